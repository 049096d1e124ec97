package com.syvofen.tenet.module.main.fragment;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import n.a.a.a;
import n.a.a.c_2;
import n.a.b.b.b_2;

/**
 * 关于我们
 */
public class AboutUsClickListener implements View.OnClickListener {

    /**
     * Used only for its activity when navigating.
     */
    public final MineFragment fragment;

    public AboutUsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 关于我们
        a point = b_2.c(joinPoint, this, this, v);
        // Every click passes through handleClick, which decides whether navigation runs.
        handleClick(this, v, point, OnClickAspect.aspectOf(), (n.a.a.b_2) point);
    }

    public static a.a_2 joinPoint;

    static {
        // joinPoint is built once per class, before any onClick can read it.
        createJoinPoint();
    }

    public static void createJoinPoint() {
        b_2 factory = new b_2("MineFragment.java", AboutUsClickListener.class);
        // Shared by all instances. It describes the onClick signature that the aspect inspects.
        joinPoint = factory.g("method-execution",
                factory.f("1", "onClick",
                        "com.syvofen.tenet.module.main.fragment.MineFragment$7",
                        "android.view.View", "v", "", "void"), 141);
    }

    public static final void navigateToAboutUs(AboutUsClickListener client, View view, a joinPoint) {
        h.b.a.a.b.a.c().a("/Common/AboutUs").navigation(client.fragment.getActivity());
    }

    /**
     * Runs the click unless the same view was clicked again too soon; methods marked with
     * {@link SkipThrottle} always run. The view tag -7 holds the time of the last accepted click.
     */
    public static final void handleClick(AboutUsClickListener client, View view, a joinPoint, OnClickAspect aspect, n.a.a.b_2 proceedingJoinPoint) {
        // Any Throwable in the checks is caught and the navigation still runs, so a failure never
        // swallows the click.
        try {
            c_2 signature = proceedingJoinPoint.a();
            if (signature instanceof n.a.a.d.a) {
                Method method = ((n.a.a.d.a) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    navigateToAboutUs(client, view, proceedingJoinPoint);
                    return;
                }
            }
            View viewById = aspect.findView(proceedingJoinPoint.b());
            // With no view to keep the time on, the click is not throttled.
            if (viewById == null) {
                OnClickAspect.getTag();
                navigateToAboutUs(client, view, proceedingJoinPoint);
                return;
            }
            // Tag -7 must hold a Long. Any other type throws, and the catch below then runs the
            // click.
            Long triggerLastTime = (Long) viewById.getTag(-7);
            if (triggerLastTime == null) {
                OnClickAspect.getTag();
                // The time is stored before navigating, so the next tap is measured from this one.
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToAboutUs(client, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(triggerLastTime)) {
                OnClickAspect.getTag();
                viewById.setTag(-7, System.currentTimeMillis());
                navigateToAboutUs(client, view, proceedingJoinPoint);
                return;
            }
            // Too soon: nothing runs and the stored time stays, so the interval counts from the
            // last accepted click.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + viewById.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            navigateToAboutUs(client, view, proceedingJoinPoint);
        }
    }
}
