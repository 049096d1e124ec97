/*
 * Shows a seconds countdown in an inflated layout with a tip line, and notifies a listener when it
 * reaches zero. startCountDown cancels any running timer, builds a fresh CountDownTimer that ticks
 * once per second, and starts it. Each tick writes the remaining whole seconds into the text.
 * Detaching from the window cancels the timer and drops the listener, so the listener must be set
 * again after reattaching.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvofen.tenet.R;

/**
 *  计时器
 *
 */
public class CountDownView extends RelativeLayout {
    public TextView countDownText;
    public TextView tipText;
    public OnTimeFinishListener timeFinishListener;
    public CountDownTimer timer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout is added to this view and the returned view is this
        // view itself.
        View countDownView = inflater.inflate(R.layout.view_down_time, this, true);

        countDownText = (TextView) countDownView.findViewById(R.id.time_count_down);
        tipText = (TextView) countDownView.findViewById(R.id.time_tip);
    }

    public void setTimeTip(String tip){
        tipText.setText(tip);
    }

    public void setTimeFinishListener(OnTimeFinishListener listener){
        this.timeFinishListener = listener;
    }

    /**
     * 开始倒计时
     * @param seconds 倒计时秒数
     */
    public void startCountDown(long seconds){
        restartTimer(seconds);
    }

    public final void restartTimer(long seconds){
        // Cancelling first nulls the field, so getOrCreateTimer always builds a timer with the new
        // duration instead of reusing the old one.
        cancelTimer();

        timer = getOrCreateTimer(seconds);
        timer.start();
    }

    /**
     * 取消timer
     */
    public void cancelTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public final CountDownTimer getOrCreateTimer(long seconds){
        if (timer == null){

            // The duration is in milliseconds with a one-second interval; 60 seconds gives 60000
            // ms.
            timer = new CountDownTimer(seconds * 1000, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59400 ms remaining shows 59.
                    countDownText.setText(""+millisUntilFinished/1000);
                }

                @Override
                public void onFinish() {
                    // The listener is null if it was never set or was cleared on detach.
                    if (timeFinishListener != null){
                        timeFinishListener.onTimeFinish();
                    }

                }
            };

        }

        return timer;
    }

    /**
     * 回收资源
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops ticks that would otherwise keep updating views after detach.
        cancelTimer();
        timeFinishListener = null;
    }

    public interface OnTimeFinishListener{
        public void onTimeFinish();
    }
}
