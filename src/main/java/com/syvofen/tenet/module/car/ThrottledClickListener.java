package com.syvofen.tenet.module.car;

import android.view.View;

import java.lang.reflect.Method;

import n.a.a.a;
import n.a.a.c_2;
import n.a.b.b.b_2;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

/**
 * Throttled handler for the add button: the click shows the eighth box, hides the button, focuses
 * that box and opens the custom keyboard.
 */
public class ThrottledClickListener implements View.OnClickListener {

    public final AddCarActivity activity;

    public ThrottledClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once when the class loads. handleThrottledClick reads the method from its signature to
     * look for SkipThrottle.
     */
    public static /* synthetic */ a.a_2 clickJoinPoint = null;

    static {
        initPointcuts();
    }

    public static void initPointcuts() {
        b_2 aspectFactory =
                new b_2("AddCarActivity.java", ThrottledClickListener.class);
        clickJoinPoint = aspectFactory.g("method-execution", aspectFactory.f("1", "onClick", "com.syvofen.tenet.module.car.AddCarActivity$4", "android.view.View", "v", "", "void"), 321);
    }

    @Override
    public void onClick(View v) {
        a joinPoint = b_2.c(clickJoinPoint, this, this, v);
        handleThrottledClick(this, v, joinPoint, OnClickAspect.getInstance(), (n.a.a.b_2) joinPoint);
    }

    public static final /* synthetic */ void onClickAction(ThrottledClickListener throttledClickListener, View v, a joinPoint) {
        AddCarActivity.getEdit7(throttledClickListener.activity).setVisibility(View.VISIBLE);
        AddCarActivity.getAddButton(throttledClickListener.activity).setVisibility(View.GONE);
        AddCarActivity.getEdit7(throttledClickListener.activity).setFocusable(true);
        AddCarActivity.getEdit7(throttledClickListener.activity).requestFocus();
        if (!throttledClickListener.activity.isKeyboardShowing()) {
            throttledClickListener.activity.showKeyboard();
        }
    }

    /**
     * The action runs at once when the method has SkipThrottle or no target view is found.
     * Otherwise it runs on the first click or after aspect.isIntervalElapsed, and clicks inside
     * the interval are dropped.
     */
    public static final /* synthetic */ void handleThrottledClick(ThrottledClickListener throttledClickListener, View v, a joinPoint, OnClickAspect aspect, n.a.a.b_2 proceedingJoinPoint) {
        try {
            c_2 signature = proceedingJoinPoint.a();
            if (signature instanceof n.a.a.d.a) {
                Method method = ((n.a.a.d.a) signature).getMethod();
                boolean skipThrottle = false;
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = true;
                }
                if (skipThrottle) {
                    OnClickAspect.getLogTag();
                    onClickAction(throttledClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            View targetView = aspect.findView(proceedingJoinPoint.b());
            if (targetView == null) {
                OnClickAspect.getLogTag();
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
                return;
            }
            // Tag key -7 holds the last accepted click time; other code on this view must not use
            // that key. The time is updated only when the action runs, so the interval is measured
            // from the last accepted click.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getLogTag();
                targetView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
            } else if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getLogTag();
                targetView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
            } else {
                OnClickAspect.getLogTag();
                String result = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getLogTag();
            e.getMessage();
            // Any failure in the throttle check still runs the click, so an error here never
            // swallows a press.
            onClickAction(throttledClickListener, v, proceedingJoinPoint);
        }
    }

}
