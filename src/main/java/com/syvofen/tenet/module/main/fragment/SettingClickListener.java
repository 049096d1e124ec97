/*
 * Opens the settings page from the mine screen, behind a click throttle that is kept per view.
 * Each click becomes a join point built from a static part created at class load, and handleClick
 * decides whether navigateToSetting is called. The time of the last accepted click is kept as a
 * tag on the view itself, not in this listener. Any throwable during that decision still ends in
 * navigation, so a tap is not lost to an error.
 */
package com.syvofen.tenet.module.main.fragment;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置
 */
public class SettingClickListener implements View.OnClickListener {

    /**
     * Fragment whose activity is passed to the router.
     */
    public final MineFragment fragment;

    public SettingClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The cast requires the object from makeJP to implement ProceedingJoinPoint as well;
        // otherwise this line throws.
        handleClick(this, v, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

    /**
     * One static part for all instances, assigned in the static initializer before any instance
     * exists.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        createJoinPoint();
    }

    public static void createJoinPoint() {
        Factory factory = new Factory("MineFragment.java", SettingClickListener.class);
        // handleClick later reads this onClick(View) signature to look for SkipThrottle.
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.syvofen.tenet.module.main.fragment.MineFragment$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                91
        );
    }

    public static final void navigateToSetting(SettingClickListener client, View view, JoinPoint joinPoint) {
        // Routes to /Common/Setting with the fragment's current activity as the context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/Setting").navigation(client.fragment.getActivity());
    }

    /**
     * Runs the click unless the same view was clicked again too soon; methods marked with
     * {@link SkipThrottle} always run. The view tag -7 holds the time of the last accepted click.
     */
    public static final void handleClick(SettingClickListener client, View view, JoinPoint joinPoint, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                // An annotated method skips the throttle and does not write the view tag.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    navigateToSetting(client, view, proceedingJoinPoint);
                    return;
                }
            }
            // If no View can be found among the arguments, the click runs unthrottled.
            View viewById = aspect.findView(proceedingJoinPoint.getArgs());
            if (viewById == null) {
                OnClickAspect.getTag();
                navigateToSetting(client, view, proceedingJoinPoint);
                return;
            }
            // The cast assumes that only Long values are stored under this tag.
            Long triggerLastTime = (Long) viewById.getTag(-7);
            if (triggerLastTime == null) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToSetting(client, view, proceedingJoinPoint);
                return;
            }
            // Only accepted clicks restamp. Example: stamp 8000 ms; repeated taps before the
            // interval has elapsed are all dropped, and the window still counts from 8000.
            if (aspect.isIntervalElapsed(triggerLastTime)) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToSetting(client, view, proceedingJoinPoint);
                return;
            }
            // Dropped tap: no navigation, and the stored time stays the same.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + viewById.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            navigateToSetting(client, view, proceedingJoinPoint);
        }
    }
}
