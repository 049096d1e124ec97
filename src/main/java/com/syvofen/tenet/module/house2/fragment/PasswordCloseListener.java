/*
 * Dismisses the house password dialog when its close view is clicked, but only after a
 * click-throttle check. onClick wraps the click in a join point from the static part made at class
 * load. It passes that join point to onClickAdvice with the instance from
 * OnClickAspect.getInstance. The advice reads the view's stored last-click time through the aspect
 * and either calls onClickBody, which dismisses the CustomDialog given at construction, or drops
 * the click.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class PasswordCloseListener implements View.OnClickListener {


    public final PasswordDialog passwordDialog;
    /**
     * The dialog that PasswordDialog.onBind received; dismissing it is the whole effect of a click
     * that passes.
     */
    public final CustomDialog dialog;

    public PasswordCloseListener(PasswordDialog passwordDialog, CustomDialog dialog) {
        this.passwordDialog = passwordDialog;
        this.dialog = dialog;
    }

    // Original click body, run by the throttling advice
    public static final void onClickBody(PasswordCloseListener listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }

    /**
     * Built once in the static block; each onClick pairs it with the current listener and view.
     */
    public static final JoinPoint.StaticPart joinPoint;
    static {
        Factory factory = new Factory("HouseCardFragment.java", PasswordCloseListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.house2.fragment.HouseCardFragment$2$2", "android.view.View", "v", "", "void"),
                171);
    }

    // Woven click-throttling advice: runs the body unless the view was clicked too recently
    public static final void onClickAdvice(PasswordCloseListener listener, View view, JoinPoint point,
                                           OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingPoint) {
        // Four routes run the body: an annotated method, no view among the arguments, a first
        // click, or an elapsed interval; an error in the check also runs it, from the catch.
        try {
            Signature signature = proceedingPoint.getSignature();
            // A signature that is not a method signature skips this test and goes straight to the
            // view check.
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean hasAnnotation = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (hasAnnotation) {
                    OnClickAspect.getTag();
                    onClickBody(listener, view, proceedingPoint);
                    return;
                }
            }
            // findView searches the join point arguments, which here are just the clicked view.
            View target = aspect.findView(proceedingPoint.getArgs());
            if (target == null) {
                OnClickAspect.getTag();
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // Key -7 holds a Long timestamp on the view itself; any other type stored there throws
            // into the catch.
            Long lastClickTime = (Long) target.getTag(-7);
            // Example: a first click at 8000 ms stores 8000, and then the dialog closes.
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // aspect.isIntervalElapsed decides from the stored time whether this click passes. A rejected click
            // neither dismisses nor updates the stamp.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + target.getId();
        } catch (Throwable throwable) {
            // An error in the check does not block the dismiss: the trace is printed and the body
            // is called from here.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            onClickBody(listener, view, proceedingPoint);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and the target of the join point, and the view is its only
        // argument.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        onClickAdvice(this, view, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }

}
