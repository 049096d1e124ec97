/*
 * Draws the timeline beside the review-track list. For each visible row it draws a hollow circle,
 * a vertical line above and below it, and the check's date and time in the left margin.
 * getItemOffsets reserves that margin. onDraw reads checkList by adapter position, so checkList
 * must be the same object the track adapter shows.
 */
package com.syvofen.tenet.module.article;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleCheckBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArticleDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;    //画笔
    public Paint circlePaint;    //画笔
    public Paint linePaint;    //画笔
    public Paint timePaint;
    public Paint datePaint;
    /**
     * Fixed pixel values set in the constructor: a 350 px left margin, a 50 px top gap and a 15 px
     * circle radius.
     */
    public int leftOffset;
    public int topOffset;
    public int radius;
    public List<ArticleCheckBean> checkList;

    public String TAG = ArticleDividerItemDecoration.class.getName();

    public ArticleDividerItemDecoration(Context context, List<ArticleCheckBean> list) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.color_999999)); //设置颜色
        dividerPaint.setStrokeWidth(2);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(context.getResources().getColor(R.color.color_face_state));
        circlePaint.setAntiAlias(false); //抗锯齿
        circlePaint.setStrokeWidth(4);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(context.getResources().getColor(R.color.color_face_state));
        linePaint.setAntiAlias(false); //抗锯齿
        linePaint.setStrokeWidth(4);

        timePaint = new Paint();
        timePaint.setColor(context.getResources().getColor(R.color.color_333333)); //设置颜色
        timePaint.setTextSize(40);

        datePaint = new Paint();
        datePaint.setColor(context.getResources().getColor(R.color.color_999999)); //设置颜色
        datePaint.setTextSize(45);

        leftOffset = 350;
        topOffset = 50;
        radius = 15;

        this.checkList = list;
    }

    /**
     * 对间距进行填充
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every row gets a 350 px left gap and a 50 px top gap for the timeline to draw into.
        outRect.set(leftOffset, topOffset, -50, 0);
    }

    /**
     * 画分割线
     *
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Nothing is drawn while the check list is empty, even if rows are laid out.
        if (checkList == null || checkList.size() <= 0) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // For a row with left L and top T: the circle centre is at x = L - 17 (350 / 20 in
            // integer maths) and y = T + 35. The upper line runs from T - 50 to T + 20, and the
            // lower line from T + 50 to the row's bottom, leaving a gap around the circle.
            float left = view.getLeft() - leftOffset / 20;
            float top = view.getTop() + topOffset - radius;
            c.drawCircle(left, top, radius, circlePaint);
            float linetop = view.getTop() - topOffset;
            float linecoltop = top - radius;

            //先绘制上边
            c.drawLine(left, linetop, left, linecoltop, dividerPaint);
            float linebottom = view.getBottom();
            float linecolbottom = top + radius;
            //绘制下边
            c.drawLine(left, linecolbottom, left, linebottom, dividerPaint);

            // Rows whose adapter position falls outside checkList, such as a row being removed,
            // still get their circle and lines but no text.
            int position = parent.getChildAdapterPosition(view);
            // timeLeft = L - 291, since 350 * 5 / 6 truncates to 291.
            float timeLeft = view.getLeft() - leftOffset * 5 / 6;
            if (position < 0 || position >= checkList.size()) {
                continue;
            }
            String date = String.valueOf(checkList.get(position).getDate());
            // A date of 0 means no time was recorded, so no text is drawn for that row.
            if (TextUtils.isEmpty(date) || date.equals("0")) {
                continue;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hfmat = new SimpleDateFormat("HH:mm");
            // The stored value is in seconds, so it is multiplied by 1000 for Date; both formats
            // use the device's default time zone.
            String dateStr = sdf.format(new Date(Long.parseLong(date) * 1000));
            String hourStr = hfmat.format(new Date(Long.parseLong(date) * 1000));
            // The date baseline is T + 85 and the time baseline is T + 40, so the time sits above
            // the date.
            c.drawText(dateStr, timeLeft, 65 + linecoltop, datePaint);
            c.drawText(hourStr, timeLeft, linecoltop + 20, timePaint);
        }
    }
}
