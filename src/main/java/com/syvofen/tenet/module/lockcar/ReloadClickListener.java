/*
 * Handles taps on the reload link by requesting the car list again, guarded by OnClickAspect's
 * click throttle. onClick builds a join point from the shared static part and hands it to
 * aroundClick, which decides whether click runs. It runs at once when the resolved method carries
 * SkipThrottle, when no View is found in the arguments, on the first tap of a view, or once the
 * aspect reports that the interval has passed since the stored time. Otherwise the tap is dropped,
 * and any exception during the check still leads to the reload.
 */
package com.syvofen.tenet.module.lockcar;

import android.view.View;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class ReloadClickListener implements View.OnClickListener {
    public final LockCarActivity activity;


    public ReloadClickListener(LockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }


    /**
     * Built once in the static initializer and shared by every instance; it describes the
     * onClick(View) execution that each join point refers to.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory af = new Factory("LockCarActivity.java", ReloadClickListener.class);
        staticPart = af.makeSJP("method-execution",
                af.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.lockcar.LockCarActivity$3", "android.view.View", "v", "",
                        "void"), 129);

    }


    /**
     * The actual reload: a toast, then loadCarList(0) on the activity's presenter, which must
     * already be created.
     */
    public static final void click(ReloadClickListener listener, View view, JoinPoint joinpoint) {
        listener.activity.showWarningToast("");
        listener.activity.presenter.loadCarList(0);
    }

    public static final void aroundClick(final ReloadClickListener listener, final View view, JoinPoint joinpoint, OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint jp) {
        try {
            Signature sig = jp.getSignature();
            if (sig instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) sig).getMethod();
                boolean annotationPresent = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (annotationPresent) {
                    OnClickAspect.getTag();
                    click(listener, view, jp);
                    return;
                }
            }
            View v = aspect.findView(jp.getArgs());
            if (v == null) {
                OnClickAspect.getTag();
                click(listener, view, jp);
                return;
            }
            // View tag key -7 holds the time in milliseconds of the last accepted tap. A non-Long
            // value there throws a ClassCastException, which the catch below turns into a normal
            // reload.
            Long tag = (Long) v.getTag(-7);
            if (tag == null) {
                OnClickAspect.getTag();
                // First tap on this view: the current time is stamped so the next tap is measured
                // from it.
                v.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                click(listener, view, jp);
                return;
            }
            if (aspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                // Each accepted tap stamps the time again, so the interval is always measured from
                // the last reload that ran.
                v.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                click(listener, view, jp);
                return;
            }
            // Clicked again within the throttle interval: the click is dropped
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + v.getId();
        } catch (Throwable e) {
            // A failure in the throttle check never swallows the tap: the stack trace is printed
            // and the reload still runs.
            e.printStackTrace();
            OnClickAspect.getTag();
            e.getMessage();
            click(listener, view, jp);
        }

    }
}
