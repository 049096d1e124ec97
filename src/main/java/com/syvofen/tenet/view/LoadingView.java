/*
 * Panel built in code as a vertical stack of a title, an image, a tip text, a countdown and two
 * text buttons. setup stores the success image and text, then shows either the loading image and
 * text or the success content. setCountDown shows and starts the CountDownView, or hides it and
 * cancels its timer. stop cancels the countdown and switches to the stored success content. setup
 * must therefore run before stop or a non-loading display, or no success image or text has been
 * stored.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading panel of the stairs dialogs: a title, a loading or success image with its text, an
 * optional countdown and two buttons. stop() switches from the loading state to the success state.
 */
public class LoadingView extends LinearLayout {
    public TextView titleText;
    public ImageView image;
    public TextView tipText;
    public CountDownView countDown;
    public TextView firstButton;
    public TextView secondButton;
    /**
     * A value of 0 means showSuccess keeps whatever image is already showing.
     */
    public int successImg;
    public String successText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        image = new ImageView(context);
        tipText = new TextView(context);
        // Hidden until setCountDown is called with show set to true.
        countDown = new CountDownView(context, null);
        countDown.setVisibility(GONE);
        firstButton = new TextView(context);
        secondButton = new TextView(context);
        addView(titleText);
        addView(image);
        addView(tipText);
        addView(countDown);
        addView(firstButton);
        addView(secondButton);
    }

    /**
     * Fills the panel. A null listener hides its button.
     */
    public void setup(String title, boolean isLoading, int gifImg, int successImg, String loadingText,
                      String successText, View.OnClickListener firstButtonListener,
                      View.OnClickListener secondButtonListener) {
        // Stored before branching, because showSuccess reads these values now when isLoading is
        // false, or later from stop.
        this.successImg = successImg;
        this.successText = successText;
        titleText.setText(title);
        if (isLoading) {
            image.setImageResource(gifImg);
            tipText.setText(loadingText);
        } else {
            showSuccess();
        }
        firstButton.setOnClickListener(firstButtonListener);
        // Each button's visibility follows its listener, so a panel can show zero, one or two
        // buttons.
        firstButton.setVisibility(firstButtonListener != null ? VISIBLE : GONE);
        secondButton.setOnClickListener(secondButtonListener);
        secondButton.setVisibility(secondButtonListener != null ? VISIBLE : GONE);
    }

    /**
     * Shows and starts the countdown when show is true; the listener runs when it reaches zero.
     */
    public void setCountDown(boolean show, int seconds, String text,
                             CountDownView.OnTimeFinishListener listener) {
        if (!show) {
            // Turning the countdown off both hides it and cancels its timer.
            countDown.setVisibility(GONE);
            countDown.cancelTimer();
            return;
        }
        countDown.setVisibility(VISIBLE);
        // The tip text and the finish listener are set before the count starts.
        countDown.setTimeTip(text);
        countDown.setTimeFinishListener(listener);
        countDown.startCountDown(seconds);
    }

    /**
     * Ends the loading state: the countdown stops and the success image and text are shown.
     */
    public void stop() {
        countDown.cancelTimer();
        countDown.setVisibility(GONE);
        showSuccess();
    }

    public final void showSuccess() {
        // With no success image the current one stays, for example the loading image.
        if (successImg != 0) {
            image.setImageResource(successImg);
        }
        // The tip text is set even when successText is null.
        tipText.setText(successText);
    }
}
