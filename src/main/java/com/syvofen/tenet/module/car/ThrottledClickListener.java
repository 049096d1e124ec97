/*
 * Handles the add button on AddCarActivity by running a throttle check from OnClickAspect before
 * the action, which reveals edit7 and shows the in-app keyboard. A static AspectJ join-point
 * description is built once when the class loads. Each click wraps it into a join point for the
 * click and passes it to handleThrottledClick. That method decides whether the click runs, based
 * on a SkipThrottle annotation and on the last-click time stored in a view tag.
 */
package com.syvofen.tenet.module.car;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

public class ThrottledClickListener implements View.OnClickListener {

    public final AddCarActivity activity;

    public ThrottledClickListener(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static initializer and reused by every click.
     */
    public static /* synthetic */ JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initPointcuts();
    }

    public static void initPointcuts() {
        Factory aspectFactory =
                new Factory("AddCarActivity.java", ThrottledClickListener.class);
        clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.car.AddCarActivity$4", "android.view.View", "v", "", "void"), 321);
    }

    @Override
    public void onClick(View v) {
        // Each click gets its own join point carrying the clicked view, so OnClickAspect.findView
        // can find it among the arguments.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleThrottledClick(this, v, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Swaps the add button for edit7, focuses edit7 and opens the in-app keyboard if it is hidden.
     */
    public static final /* synthetic */ void onClickAction(ThrottledClickListener throttledClickListener, View v, JoinPoint joinPoint) {
        AddCarActivity.getEdit7(throttledClickListener.activity).setVisibility(View.VISIBLE);
        AddCarActivity.getAddButton(throttledClickListener.activity).setVisibility(View.GONE);
        AddCarActivity.getEdit7(throttledClickListener.activity).setFocusable(true);
        AddCarActivity.getEdit7(throttledClickListener.activity).requestFocus();
        if (!throttledClickListener.activity.isKeyboardShowing()) {
            throttledClickListener.activity.showKeyboard();
        }
    }

    /**
     * The click runs at once if the method carries SkipThrottle or if no view is found among the
     * join point's arguments. Otherwise, tag key -7 on the view holds the time of the last click
     * that ran. The first click stores the time and runs. A later click runs and refreshes the
     * time only once OnClickAspect reports the interval as elapsed, and otherwise it is dropped.
     */
    public static final /* synthetic */ void handleThrottledClick(ThrottledClickListener throttledClickListener, View v, JoinPoint joinPoint, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean skipThrottle = false;
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = true;
                }
                if (skipThrottle) {
                    OnClickAspect.getTag();
                    onClickAction(throttledClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            View targetView = aspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                // The time is stored only when the click runs, so dropped clicks do not push the
                // next allowed time further out.
                targetView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
            } else if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickAction(throttledClickListener, v, proceedingJoinPoint);
            } else {
                OnClickAspect.getTag();
                String result = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onClickAction(throttledClickListener, v, proceedingJoinPoint);
        }
    }

}
