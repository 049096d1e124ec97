/*
 * A bottom bar holding up to two rounded shadowed buttons. init reads the size attributes, adds a
 * background view sized from the button height and an empty container, and hides the bar. addItem
 * only collects MenuItem2 entries. build or rebuildButtons turns them into ButtonShadowLayout
 * children with centered bold text, then shows the bar, or keeps it hidden if there are none.
 */
package com.meltevel.community.common.weiget.bottomsubmit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.shadow.ButtonShadowLayout;

import app.util2.ColorUtils;
import app.util2.DensityUtils;
import app.util.Logger;
import app.ui.menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 底部提交按钮布局
 */
public class BottomSubmitLayout extends FrameLayout {

    public final static String TAG = BottomSubmitLayout.class.getSimpleName();

    public LinearLayout container;
    /**
     * Pixel values, from attributes or from the dp defaults below.
     */
    public int buttonWidth, buttonHeight, buttonRadius, buttonMargin;
    public List<MenuItem2> buttons;
    public Drawable background;

    /**
     * The sizes are in dp, converted to pixels in init.
     */
    public int defaultWidth = 170;
    public int defaultHeight = 50;
    public int defaultRadius = 30;
    public int defaultMargin = 8;
    public int defaultTextSize = 15;
    public int defaultTextColor = Color.WHITE;
    public int defaultBackgroundColor = Color.parseColor("#478CFF");
    public int defaultShadowColor = Color.parseColor("#4D0E5BE8");

    public BottomSubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomSubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomSubmitLayout, defStyleAttr, 0);
        // The attribute values are already in pixels, and only the fallback is converted. For
        // example, a 50dp default height at density 2 gives 100px.
        buttonWidth = a.getDimensionPixelSize(R.styleable.BottomSubmitLayout_bs_buttonWidth, DensityUtils.dp2px(defaultWidth));
        buttonHeight = a.getDimensionPixelSize(R.styleable.BottomSubmitLayout_bs_buttonHeight, DensityUtils.dp2px(defaultHeight));
        buttonRadius = a.getDimensionPixelSize(R.styleable.BottomSubmitLayout_bs_buttonRadius, DensityUtils.dp2px(defaultRadius));
        buttonMargin = a.getDimensionPixelSize(R.styleable.BottomSubmitLayout_bs_buttonMargin, DensityUtils.dp2px(defaultMargin));
        background = a.getDrawable(R.styleable.BottomSubmitLayout_bs_background);

        LayoutInflater inf = LayoutInflater.from(context);
        // 添加背景
        View bgView = inf.inflate(R.layout.bottomsubmit_layout_bg, null);
        View headerView = bgView.findViewById(R.id.header_view);
        ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
        // With a 100px button the header is 50px and the bottom part is 125px, so a button
        // overlaps the edge between the two.
        headerParams.height = buttonHeight / 2;
        headerView.setLayoutParams(headerParams);
        View bottomView = bgView.findViewById(R.id.bottom_view);
        ViewGroup.LayoutParams bottomParams = bottomView.getLayoutParams();
        bottomParams.height = (int) (buttonHeight * 1.25);
        bottomView.setLayoutParams(bottomParams);
        // A custom background covers the whole bgView; otherwise only the bottom part gets the
        // default drawable.
        if (background != null)
            bgView.setBackground(background);
        else
            bottomView.setBackgroundResource(R.drawable.bg_bottom_submit);
        addView(bgView);
        // 添加容器
        container = (LinearLayout) inf.inflate(R.layout.bottomsubmit_layout_container, null);
        addView(container);

        // The bar stays hidden until rebuildButtons finds at least one item.
        setVisibility(GONE);
    }

    public BottomSubmitLayout addItem(MenuItem2 button) {
        if (buttons == null)
            buttons = new ArrayList<>();
        // The list is created on first use. A third call logs a warning and drops the item, still
        // returning this for chaining.
        if (buttons.size() >= 2) {
            Logger.w(TAG, "最多只能添加2个Button。");
            return this;
        }
        buttons.add(button);
        return this;
    }

    /**
     * addItem does not touch the views; call this afterwards to show them.
     */
    public void build() {
        rebuildButtons();
    }

    public final void rebuildButtons() {
        // Clearing first makes repeated rebuilds replace the buttons instead of adding duplicates.
        container.removeAllViews();
        if (buttons == null || buttons.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            MenuItem2 button = buttons.get(i);
            ButtonShadowLayout shadowLayout = new ButtonShadowLayout(getContext());
            shadowLayout.setCornerRadius(buttonRadius);
            shadowLayout.setShadowColor(defaultShadowColor);
            shadowLayout.setShadowLimit(DensityUtils.dp2px(15.0F));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
            // Even indices get a right margin and odd ones a left margin, so two buttons with an
            // 8dp margin sit 16dp apart. A single button gets no margin.
            if (buttons.size() > 1) {
                if ((i & 1) != 1) {
                    lp.rightMargin = buttonMargin;
                } else {
                    lp.leftMargin = buttonMargin;
                }
            }
            shadowLayout.setLayoutParams(lp);
            // A zero value counts as unset. The default is written back into the MenuItem2, so
            // later rebuilds see it too.
            if (button.getIconRes() == 0)
                button.setIconRes(defaultBackgroundColor);
            shadowLayout.setLayoutBackground(button.getIconRes());
            // The pressed-state color is derived from the same value through ColorUtils.
            shadowLayout.setLayoutBackgroundTrue(ColorUtils.getPressedColor(button.getIconRes()));

            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(button.getText());
            textView.getPaint().setFakeBoldText(true);
            if (button.getTextColor() == 0)
                button.setTextColor(defaultTextSize);
            textView.setTextSize(button.getTextColor());
            if (button.getColorRes() == 0)
                button.setColorRes(defaultTextColor);
            textView.setTextColor(button.getColorRes());

            // The click target is the whole shadow layout, not just the text.
            shadowLayout.setOnClickListener(button.getListener());
            shadowLayout.addView(textView);
            container.addView(shadowLayout);
        }
        // The bar is shown only after every button has been added.
        setVisibility(VISIBLE);
    }
}
