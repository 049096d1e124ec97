/*
 * Shows the door-opening progress screen: a title, either an animated GIF or a still image, tip
 * and info text, an optional countdown, and help and retry buttons. setLoadingState switches
 * between GIF and image through the GifPlayer instance returned by getInstance. setCountDown hands
 * timing to the embedded CountDownView. stopCountDown ends both the timer and the animation, and
 * each button is made visible only when a listener is given for it.
 */
package com.meltevel.door.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevel.door.R;

import app.door.codec.GifPlayer;

import pl.droidsonroids.gif.GifImageView;

public class DoorLoadingView extends RelativeLayout {

    public TextView   titleText;
    public GifImageView      gifView;
    public ImageView         loadingImage;
    public TextView          loadingTipText;
    public TextView          loadingInfoText;

    public CountDownView     countDownView;
    public TextView          againButton;
    public ImageView         helpButton;

    public DoorLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into this layout, so the findViewById calls below look up this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.m_view_open_door_loading, this);

        titleText = (TextView) findViewById(R.id.title);
        gifView = (GifImageView) findViewById(R.id.gif_view);
        loadingImage = (ImageView) findViewById(R.id.loading_img);
        loadingTipText = (TextView) findViewById(R.id.loading_tip);
        loadingInfoText = (TextView) findViewById(R.id.loading_info);
        countDownView = (CountDownView) findViewById(R.id.count_down);
        helpButton = (ImageView) findViewById(R.id.help);
        againButton = (TextView) findViewById(R.id.again);
    }

    public void setLoadingState(String title,boolean isGif, int drawableRes, int imgRes, String loadingDrawableRes, String info, View.OnClickListener helpClickListener, View.OnClickListener againClickListener) {

        // A null or empty title keeps whatever title was shown before.
        if (!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }

        if (isGif) {
            gifView.setVisibility(VISIBLE);
            loadingImage.setVisibility(GONE);
            // Every GifPlayer call goes through getInstance, so showing a GIF here and releasing
            // it in stopGifAnimation act on that one player.
            GifPlayer.getInstance().showGif(gifView, drawableRes);
            GifPlayer.getInstance().start();
        } else {
            gifView.setVisibility(GONE);
            loadingImage.setVisibility(VISIBLE);
            loadingImage.setImageResource(imgRes);
            // The still image replaces the GIF, so the player is released.
            stopGifAnimation();
        }

        // The tip text is the string passed as loadingDrawableRes, not a resource ID.
        loadingTipText.setText(loadingDrawableRes);
        loadingInfoText.setText(info);

        // A null listener leaves that button's current visibility and listener unchanged.
        if (helpClickListener != null)
            setHelpListener(helpClickListener);

        if (againClickListener != null)
            setAgainListener(againClickListener);
    }

    /**
     * 设置倒计时，并设置结束时的监听
     *
     * @param visible              是否设置倒计时
     * @param second               倒计时时长，单位：秒
     * @param tip                  倒计时的提示文本
     * @param timeFinishedListener 倒计时结束的监听
     */
    public void setCountDown(boolean visible, final int second, final String tip, final CountDownView.TimeFinishListener timeFinishedListener) {
        if (visible) {
            countDownView.setVisibility(VISIBLE);
            countDownView.setTimeTip(tip);
            countDownView.setTimeFinishListener(timeFinishedListener);
            // Goes through CountDownView.startCountDown, which cancels any running timer first, so
            // calling this twice restarts the countdown from its full length.
            startCountDown(second);
        } else {
            // Only hides the view; the timer keeps its state until stopCountDown cancels it.
            countDownView.setVisibility(GONE);
        }
    }

    /**
     * 停止gif动画
     */
    public void stopGifAnimation() {
        GifPlayer.getInstance().release();
    }

    /**
     * 设置重试的点击监听
     */
    public void setAgainListener(View.OnClickListener listener) {
        // Setting a listener is what makes the retry button visible.
        againButton.setVisibility(VISIBLE);
        againButton.setOnClickListener(listener);
    }

    /**
     * 设置帮助的点击监听
     */
    public void setHelpListener(View.OnClickListener listener) {
        helpButton.setVisibility(VISIBLE);
        helpButton.setOnClickListener(listener);
    }

    /**
     * 开启倒计时
     *
     * @param second 倒计时时长，单位：秒
     */
    public void startCountDown(final int second) {
        countDownView.startCountDown(second);
    }

    /**
     * 停止倒计时，并停止gif动画
     */
    public void stopCountDown() {
        countDownView.cancelCountDown();
        stopGifAnimation();
    }

    /**
     * 设置提示文本
     *
     * @param text 文本内容
     */
    public void setLoadingInfo(String text) {
        loadingInfoText.setText(text);
    }

    /**
     * 设置loading时gif图片下面的文字
     */
    public void setLoadingTip(String text) {
        loadingTipText.setText(text);
    }

}
