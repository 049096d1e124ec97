/*
 * Shows NoticeItem objects as single-line TextViews in a ViewFlipper, sliding each line up out of
 * view as the next rises from below. setData rebuilds every child from the given list and starts
 * the automatic flip only when there are at least two lines. Each line's click handler reads
 * onItemClickListener at tap time, so the listener may be set before or after the data.
 */
package com.meltevel.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.toolkit.widget.marquee.NoticeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices scrolling up one line at a time. Each line shows the item's tag (if any) before its
 * title; a click hands the item's id and url to the OnItemClickListener.
 */
public class NoticeMarqueeView extends ViewFlipper {
    /**
     * Milliseconds each line stays before the flipper moves on; the 500 ms slide runs within this
     * time.
     */
    public static final int INTERVAL = 3000;
    public final List<NoticeItem> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public NoticeMarqueeView(Context context) {
        this(context, null);
    }

    public NoticeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming line starts one full own height below (1.0) and ends in place (0.0), and
        // the outgoing one moves from place to one height above (-1.0), so lines rise.
        setInAnimation(slide(1.0f, 0.0f));
        setOutAnimation(slide(0.0f, -1.0f));
    }

    public static Animation slide(float fromY, float toY) {
        // All four values are fractions of the animated view's own size, so the slide fits
        // whatever height a line has; x stays at 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the shown notices; scrolling runs only with more than one notice.
     */
    public void setData(List<NoticeItem> data) {
        // Stopping first keeps the flipper from advancing while its children are being replaced.
        stopFlipping();
        removeAllViews();
        items.clear();
        // A null list leaves the view empty.
        if (data != null) {
            items.addAll(data);
        }
        for (int i = 0; i < items.size(); i++) {
            final NoticeItem item = items.get(i);
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            String tag = item.getTag();
            // With tag A and title B the line reads 【A】B; an empty or null tag shows only the
            // title.
            line.setText(TextUtils.isEmpty(tag) ? item.getTitle() : "【" + tag + "】" + item.getTitle());
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The first argument is item.getId(), not the loop index i.
                        onItemClickListener.onItemClick(item.getId(), item.getUrl());
                    }
                }
            });
            addView(line);
        }
        // A single line stays still, and an empty list shows nothing.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }
}
