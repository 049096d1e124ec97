/*
 * Draws a vertical timeline to the left of each RecyclerView row and labels each row with a date
 * and time. getItemOffsets reserves a 350-pixel left margin and a 50-pixel top gap for every
 * child. onDraw fills that space for each visible child: a circle, a line above and below it, and
 * the date and time from the ProcessBean at the child's adapter position. The processes list must
 * be indexed the same way as the adapter's data, and the row at position 0 gets a circle in a
 * different color.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ProcessBean;

import app.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used as the prefix of every log line written in onDraw.
     */
    public String tag = DividerItemDecoration.class.getName();
    public Paint circlePaint;
    public Paint firstCirclePaint;
    public Paint linePaint;
    public Paint timePaint;
    public Paint datePaint;
    public int circleRadius;
    public int leftOffset;
    public int topOffset;
    public List<ProcessBean> processes;

    public DividerItemDecoration(Context context, List<ProcessBean> processes) {

        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.color_999999));
        linePaint.setStrokeWidth(2);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(context.getResources().getColor(R.color.color_999999));
        circlePaint.setAntiAlias(false);
        circlePaint.setStrokeWidth(4);

        firstCirclePaint = new Paint();
        firstCirclePaint.setStyle(Paint.Style.STROKE);
        firstCirclePaint.setColor(context.getResources().getColor(R.color.color_face_state));
        firstCirclePaint.setAntiAlias(false);
        firstCirclePaint.setStrokeWidth(4);

        timePaint = new Paint();
        timePaint.setColor(context.getResources().getColor(R.color.color_333333));
        timePaint.setTextSize(40);

        datePaint = new Paint();
        datePaint.setColor(context.getResources().getColor(R.color.color_999999));
        datePaint.setTextSize(45);


        // These are raw pixels and are not scaled by screen density.
        leftOffset = 350;
        topOffset = 50;
        circleRadius = 15;

        this.processes = processes;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The negative right value of -50 makes the row 50 pixels wider on the right instead of
        // insetting it.
        outRect.set(leftOffset, topOffset, -50, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (null != processes && processes.size() > 0) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // leftOffset / 20 uses integer division, 350 / 20 = 17, so the circle's center
                // sits 17 pixels left of the child. cy is top + 50 - 15, which is 35 pixels below
                // the child's top.
                float cx = view.getLeft() - leftOffset / 20;
                float cy = view.getTop() + topOffset - circleRadius;

                // The circle and the process both follow the adapter position of the child.
                int position = parent.getChildAdapterPosition(view);
                // A child that is being removed or animated can report NO_POSITION, and skipping
                // it avoids calling processes.get(-1).
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                // The upper line starts topOffset above the child, inside the reserved gap, and
                // stops at the top of the circle. The lower line runs from the bottom of the
                // circle to the child's bottom.
                if (position == 0) {
                    c.drawCircle(cx, cy, circleRadius, firstCirclePaint);
                } else {
                    c.drawCircle(cx, cy, circleRadius, circlePaint);
                }
                // 画上半部分
                c.drawLine(cx, view.getTop() - topOffset, cx, cy - circleRadius, linePaint);
                // 画下半部分
                c.drawLine(cx, cy + circleRadius, cx, view.getBottom(), linePaint);

                parent.getChildAdapterPosition(view);

                // Integer arithmetic gives 350 * 5 / 6 = 291, so the text starts 291 pixels left
                // of the child. y is level with the top of the circle.
                float x = view.getLeft() - leftOffset * 5 / 6;
                float y = cy - circleRadius;
                String updateTime = processes.get(position).getTime();
                // The time is in seconds and is multiplied by 1000 to get milliseconds. An empty
                // value or "0" draws no text.
                if (!TextUtils.isEmpty(updateTime) && !updateTime.equals("0")) {
                    // SimpleDateFormat formats in the device's default time zone.
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(updateTime) * 1000));
                    String time = new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(updateTime) * 1000));

                    Logger.log(tag + "NodeName" + processes.get(position).getNodeName());
                    Logger.log(tag + "date" + date);
                    Logger.log(tag + "time" + time);
                    // The time is drawn 20 pixels below y and the date 65 pixels below y, so the
                    // date sits under the time.
                    c.drawText(date, x, y + 65, datePaint);
                    c.drawText(time, x, y + 20, timePaint);
                }
            }
        }
    }
}
