/*
 * Opens the presenter's order URL through WebRouter when the prepay row is clicked, behind the
 * same click throttle as the other row listeners. onClick wraps the call in a join point built
 * from the class-load static part, and onClickAroundAdvice runs onClickBody or drops the click
 * based on the time stored on the clicked view.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import app.route.WebRouter;

/**
 * 描述：防快速点击
 */
public class PayLinkClickListener implements View.OnClickListener {
    // onClick 的切面连接点
    public static JoinPoint.StaticPart clickStaticPart;

    public final TorleLix2Activity activity;

    static {
        initStaticPart();
    }

    public PayLinkClickListener(TorleLix2Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the method signature, for an onClick that takes a View and returns void, that the
     * advice inspects for SkipThrottle.
     */
    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("TorleLix2Activity.java", PayLinkClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.pay.torlelix.activity.TorleLix2Activity$4",
                                "android.view.View", "v", "", "void"), 89);
    }

    public static final void onClickBody(PayLinkClickListener listener, View view, JoinPoint joinPoint) {
        // The URL is read from the presenter at click time. initView2 creates the presenter before
        // it attaches this listener.
        WebRouter.openUrl(TorleLix2Activity.getPresenter(listener.activity).getOrderUrl());
    }

    // 点击节流：上次点击时间记在 tag -7 中，间隔过短的点击被忽略
    public static final void onClickAroundAdvice(PayLinkClickListener listener, View view, JoinPoint joinPoint,
                                                 OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onClickBody(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            // With no view found among the arguments there is no tag to keep a time on, so the
            // click runs unguarded.
            if (clickedView == null) {
                OnClickAspect.getTag();
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // The cast expects a Long under key -7. Any other value there throws, and the catch
            // below then runs the body.
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Example: a stored time of 5000 ms and a click at 5300 ms open the page only if
            // isIntervalElapsed(5000) is true, and in that case the tag becomes 5300.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Reaching here means the click is dropped, and the tag keeps the last accepted time.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            // Exceptions from the checks still lead to the body running.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener serves as both this and target, and v is the only argument that findView
        // later receives from getArgs.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
