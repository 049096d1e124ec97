/*
 * Handles clicks on PFRecordActivity's reload view by querying payment history again, but lets a
 * click through only when enough time has passed since the last one on the same view. onClick
 * builds an AspectJ join point from the static part and passes it, with the OnClickAspect
 * singleton, to handleThrottle, which decides whether to call performClick. The last click time is
 * kept in the target view's tag, so the throttle state travels with the view rather than with this
 * listener.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class ThrottledClickListener implements View.OnClickListener {

    public final PFRecordActivity activity;

    public ThrottledClickListener(PFRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        handleThrottle(this, v, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Does the actual click work: it queries history with 0 through the activity's presenter and
     * calls showWarningToast, the same pair of calls that initEvent makes.
     */
    public static final void performClick(ThrottledClickListener listener, View v, JoinPoint joinPoint) {
        PFRecordActivity.getPresenter(listener.activity).queryHistory(0L);
        listener.activity.showWarningToast("");
    }

    public static final JoinPoint.StaticPart staticPart;

    static {
        // Built once in the static initializer, so staticPart exists before any onClick can read
        // it.
        Factory factory = new Factory("PFRecordActivity.java", ThrottledClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.pay.park.activity.PFRecordActivity$3", "android.view.View", "v", "", "void"), 128);
    }

    public static final void handleThrottle(ThrottledClickListener listener,
                                            View view,
                                            JoinPoint joinPoint,
                                            OnClickAspect aspect,
                                            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        try {
            boolean skip = false;
            // 取出方法的注解
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                org.aspectj.lang.reflect.MethodSignature methodSignature = (org.aspectj.lang.reflect.MethodSignature) signature;
                Method method = methodSignature.getMethod();
                if (method != null) {
                    // A method carrying SkipThrottle bypasses every timing check.
                    skip = method.isAnnotationPresent(SkipThrottle.class);
                }
            }
            if (skip) {
                aspect.getTag();
                performClick(listener, view, proceedingJoinPoint);
                return;
            }

            View targetView = aspect.findView(proceedingJoinPoint.getArgs());

            // If the aspect finds no view in the click arguments, there is nothing to store a time
            // on, so the click runs unthrottled.
            if (targetView == null) {
                aspect.getTag();
                performClick(listener, view, proceedingJoinPoint);
                return;
            }

            // 上次点击时间保存在 view 的 tag 中
            Long lastClickTime = (Long) targetView.getTag(-7);

            // The first click on a view has no stored time; it stores the current time under tag
            // key -7 and runs.
            if (lastClickTime == null) {
                aspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                performClick(listener, view, proceedingJoinPoint);
                return;
            }

            // A later click runs and refreshes the stored time only when the aspect reports that
            // the interval has elapsed. Otherwise the click is dropped and the stored time stays,
            // so the interval counts from the last click that ran.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                aspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                performClick(listener, view, proceedingJoinPoint);
            } else {
                aspect.getTag();
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            aspect.getTag();
            e.getMessage();
            performClick(listener, view, proceedingJoinPoint);
        }
    }

}
