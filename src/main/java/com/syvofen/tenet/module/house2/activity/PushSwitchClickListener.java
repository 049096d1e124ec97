/*
 * Click listener for the door-open push switch. Each click builds an AspectJ join point and passes
 * it through a throttle, and a click that gets through shows a toast that depends on the switch's
 * opened state. The static join point part is created once, when the class loads, and every click
 * reuses it.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class PushSwitchClickListener implements View.OnClickListener {

    // onClick 执行的切点信息
    public static JoinPoint.StaticPart onClickStaticPart;

    public final House2MemberModifyActivity activity;

    static {
        initJoinPoint();
    }

    public PushSwitchClickListener(House2MemberModifyActivity activity) {
        this.activity = activity;
    }

    public static void initJoinPoint() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("House2MemberModifyActivity.java", PushSwitchClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.house2.activity.House2MemberModifyActivity$2",
                "android.view.View", "v", "", "void"), 110);
    }

    /**
     * 切换开门推送按钮
     */
    public static final void onPushSwitchClick(PushSwitchClickListener listener, View view, JoinPoint joinPoint) {
        // Reads the switch state at click time and never changes the switch; the view and join
        // point arguments go unused.
        if (listener.activity.mPushMasterSwitch.isOpened()) {
            listener.activity.showToast4("您已设置开门（闸）记录推送给户主");
        } else {
            listener.activity.showToast4("户主将不会收到您的开启开门（闸）记录");
        }
    }

    /**
     * 点击节流：间隔内的重复点击被忽略
     */
    public static final void onPushSwitchClickAround(PushSwitchClickListener listener, View view, JoinPoint joinPoint,
                                                    OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A click runs when the method is marked SkipThrottle, when no view is found in the
        // arguments, when no earlier time is stored on the view, or when the interval has elapsed;
        // any other click is dropped.
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // 标记跳过节流的方法直接执行
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTag();
                    onPushSwitchClick(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTag();
                onPushSwitchClick(listener, view, proceedingJoinPoint);
                return;
            }
            // 上次点击时间
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onPushSwitchClick(listener, view, proceedingJoinPoint);
                return;
            }
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                onPushSwitchClick(listener, view, proceedingJoinPoint);
                return;
            }
            // A throttled click shows no toast and leaves the stored time unchanged, so the
            // interval is still measured from the last accepted click.
            OnClickAspect.getTag();
            String logMessage = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            onPushSwitchClick(listener, view, proceedingJoinPoint);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target, and the clicked view is the only
        // argument, which is where findView looks for it.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onPushSwitchClickAround(this, view, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
