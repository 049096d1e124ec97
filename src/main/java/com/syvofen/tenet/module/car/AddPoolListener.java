/*
 * Handles taps on the add-car button of the pool detail screen by sending them through a
 * click-throttling around-advice before it opens the add page. onClick builds an AspectJ join
 * point from the static part that the static initializer prepares once. It passes that join point
 * and the shared OnClickAspect instance to onClickAround, which decides whether onClickBody runs.
 * onClickBody reads the pool and user identifiers from the owning activity and starts the add-pool
 * route for a result.
 */
package com.syvofen.tenet.module.car;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class AddPoolListener
        implements View.OnClickListener {

    /**
     * Set once per class load by initStaticPart. Every onClick reuses it to build its join point,
     * so it must be set before the first click.
     */
    public static JoinPoint.StaticPart onClickPart;

    public final CarPoolDetailActivity activity;

    static {
        initStaticPart();
    }

    public AddPoolListener(CarPoolDetailActivity activity) {
        this.activity = activity;
    }

    // join point describing the woven onClick method
    public static void initStaticPart() {
        Factory factory = new Factory("CarPoolDetailActivity.java", AddPoolListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.car.CarPoolDetailActivity$3", "android.view.View", "v", "",
                        "void"), 151);
    }

    // opens the add-car page for this pool
    public static final void onClickBody(AddPoolListener listener, View v, JoinPoint joinPoint) {
        // Request code 99 is what CarPoolDetailActivity.onActivityResult checks to recognise the
        // return from this page and reload the list. ruid and mobile come from the logged-in user
        // and may still be null if no user was found.
        ARouter.getInstance().build("/Car/AddPool")
                .withString("type", "pool")
                .withString("ruid", listener.activity.ruid)
                .withString("mobile", listener.activity.mobile)
                .withString("cardPoolId", listener.activity.cardPoolId)
                .withString("punitId", listener.activity.punitId)
                .navigation(listener.activity.getActivityInstance(), 99);
    }

    // throttles repeated clicks unless the method is annotated with SkipThrottle
    public static final void onClickAround(AddPoolListener listener, View v, JoinPoint joinPoint,
                                           OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Any Throwable from the checks below goes to the catch, which still runs the body, so a
        // failure in the throttle logic never drops the click.
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                }
            }
            // With no View among the arguments there is nowhere to keep a timestamp, so the click
            // goes through without throttling.
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTag();
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // The clicked view's tag under key -7 holds the time in milliseconds of the last click
            // that was let through. Null means this view has never had an accepted click.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            // The stamp is refreshed and the body run only when the aspect reports that enough
            // time has passed since that stamp. Otherwise the method ends without running the
            // body, and the click is dropped.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both the this and the target object, and v is the single
        // argument that findView later searches.
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAround(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
