/*
 * Shows a countdown in seconds, inflated from a layout, with a tip line that the caller sets. Each
 * start cancels any running timer and builds a new CountDownTimer. That timer writes the whole
 * seconds left into timeText on every tick and calls the listener when it finishes. Detaching from
 * the window cancels the timer and drops the listener.
 */
package com.meltevel.door.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevel.door.R;

public class CountDownView extends RelativeLayout {

    public TextView   timeText;
    public TextView   tipText;
    public CountDownTimer timer;

    /**
     * Called once when a timer runs out; it is cleared on detach, so it must be set again after
     * the view is reattached.
     */
    public TimeFinishListener timeFinishListener;

    /**
     * 设置倒计时结束时的监听
     */
    public void setTimeFinishListener(TimeFinishListener timeFinishListener) {
        this.timeFinishListener = timeFinishListener;
    }

    /**
     * 倒计时结束后的回调
     */
    public interface TimeFinishListener{
        void onFinish2();
    }

    public CountDownView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    // 初始化布局
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so root is this view itself and the lookups below search its newly
        // inflated children.
        View root = inflater.inflate(R.layout.m_view_down_time,this,true);
        timeText = (TextView)root.findViewById(R.id.time_count_down);
        tipText = (TextView)root.findViewById(R.id.time_tip);
    }

    // 开始倒计时
    public void startCountDown(long countDownSecond) {
        restartCountDown(countDownSecond);
    }

    public final void restartCountDown(long countDownSecond) {
        // Cancelling first sets timer to null, so getOrCreateTimer always builds a fresh timer
        // with the new length instead of reusing the old one.
        cancelCountDown();
        timer = getOrCreateTimer(countDownSecond);
        timer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final CountDownTimer getOrCreateTimer(long countDownSecond) {
        if (timer == null) {
            timer = new CountDownTimer(countDownSecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction: with 4500 ms left the text shows "4".
                    String currentTiming = (millisUntilFinished / 1000) + "";
                    timeText.setText(currentTiming);
                }

                @Override
                public void onFinish() {
                    if (timeFinishListener != null) {
                        timeFinishListener.onFinish2();
                    }
                }
            };
        }
        return timer;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer here keeps one that outlives the view from updating its text or
        // calling a stale listener.
        cancelCountDown();
        this.timeFinishListener = null;
    }
    public void setTimeTip(String tip){
        tipText.setText(tip);

    }
}
