/*
 * A FrameLayout banner that inflates its own content layout, exposes the text view for callers to
 * fill, and wires the close button to hide the whole banner.
 */
package com.meltevel.community.common.weiget.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevel.community.R;

public class HeadTip extends FrameLayout {
    public TextView contentView;

    public HeadTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HeadTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with a null parent drops the layout root's own layout attributes, so addView
        // later gives it the FrameLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_tip_container_view, null);
        contentView = view.findViewById(R.id.head_tip_content);
        view.findViewById(R.id.head_tip_close).setOnClickListener(new CloseClickListener(this));
        addView(view);
    }

    /**
     * Only the text view receives this listener, so tapping the close button still just hides the
     * tip instead of firing the caller's click handler.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }
}
