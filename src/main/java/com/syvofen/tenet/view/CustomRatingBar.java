/*
 * Draws a row of star bitmaps and lets a single tap choose how many are filled. rating holds the
 * zero-based index of the last filled star. onDraw paints every empty star, then paints filled
 * stars over indexes 0 through rating. onSingleTapUp maps the tap's x position to an index and
 * reports it to the listener as a one-based count. Touches reach the GestureDetector only when one
 * pointer is down and the bar is not read-only; the other gesture callbacks do nothing.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.syvofen.tenet.R;

public class CustomRatingBar extends View {
    public Context context;
    public int starWidth = 90;   // 星星宽度：单位为像素
    public int starHeight = 90; // 星星高度：单位为像素
    public int starSpacing = 20; //星星间的距离
    public int starCount = 5;   // StarBar中显示的星星个数
    public int rating = 4;      // 选中的最后一颗星星的下标，-1表示未选中
    public boolean readOnly = false; // 是否是只读状态
    public OnStarClickListener starClickListener;

    public Bitmap emptyStarBitmap; // 空状态下的StarBitmap
    public Bitmap starBitmap;      // 选中状态下的StarBitmap
    public Paint paint;

    public int measuredHeight;
    public int measuredWidth;
    public GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not block the tap callback, because onTouchEvent feeds
            // every event to the detector itself.
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float x = e.getX();
            // Each star owns its width plus the gap after it. With the default 90 px stars and 20
            // px gaps, a tap at x = 250 gives 250 / 110 = 2, the third star. A tap in a gap
            // selects the star before it, and taps past the last star are clamped to starCount -
            // 1.
            rating = Math.min((int) (x / (starSpacing + starWidth)), starCount - 1);
            if (starClickListener != null) {
                // The listener receives a count one more than the index.
                starClickListener.onStarClick(rating + 1);
            }
            // Redraws so the filled stars match the new rating.
            invalidate();
            return false;
        }
    });

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.starClickListener = listener;
    }

    public final void initResources(Context context) {
        this.context = context;
        // Both casts require the star resources to be BitmapDrawable.
        emptyStarBitmap = getBitmapFromDrawable((BitmapDrawable) context.getResources().getDrawable(R.mipmap.star_default));
        starBitmap = getBitmapFromDrawable((BitmapDrawable) this.context.getResources().getDrawable(R.mipmap.star));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Bitmap getBitmapFromDrawable(BitmapDrawable drawable) {
        return drawable.getBitmap();
    }

    public CustomRatingBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initResources(context);
    }

    public CustomRatingBar(Context context, AttributeSet attr) {
        super(context, attr);
        initResources(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 画出空的星形
        super.onDraw(canvas);
        // Star i spans x from i * (starWidth + starSpacing) over starWidth pixels, so the third
        // star covers 220 to 310. Each bitmap is scaled into its rectangle.
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(
                    emptyStarBitmap,
                    null,
                    new Rect(i * (starWidth + starSpacing), 0, (i * (starWidth + starSpacing) + starWidth), 0 + starHeight),
                    paint
            );
        }
        // Filled stars are drawn over the empty ones. -1 leaves every star empty, and rating 4
        // fills all five default stars.
        if (rating != -1) {
            for (int i = 0; i < rating + 1; i++) {
                // int left, int top, int right, int bottom
                canvas.drawBitmap(starBitmap, null, new Rect(i * (starWidth + starSpacing), 0, (i * (starWidth + starSpacing) + starWidth), 0 + starHeight), paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY uses the given size. AT_MOST uses the content size regardless of the limit, e.g.
        // 5 * 90 + 4 * 20 = 530 px wide. UNSPECIFIED uses the content size too.
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            measuredWidth = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                measuredWidth = starCount * starWidth + (starSpacing * (starCount - 1));
            }
        }

        specMode = MeasureSpec.getMode(heightMeasureSpec);
        specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            measuredHeight = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                measuredHeight = starHeight;
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch and read-only mode skip the detector, but the event is still consumed.
        if (event.getPointerCount() == 1 && !readOnly) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the event stream after ACTION_DOWN coming, so the detector sees the
        // matching ACTION_UP.
        return true;
    }

    public interface OnStarClickListener {
        /**
         * rating here is the one-based star count.
         */
        void onStarClick(int rating);
    }
}
