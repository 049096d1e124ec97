/*
 * Closes the call-info dialog when its close view is clicked, but only after each click passes an
 * AspectJ click throttle. onClick builds a join point from the static part prepared at class load.
 * It hands that join point to onClickAdvice with the OnClickAspect instance. The advice checks a
 * timestamp kept as a tag on the clicked view and then either calls onClickBody, which dismisses
 * the CustomDialog given to the constructor, or drops the click.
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

public class CodeCloseListener implements View.OnClickListener {


    public final CodeDialog codeDialog;
    /**
     * The dialog that CodeDialog.onBind received; each bind creates a new listener holding its own
     * dialog.
     */
    public final CustomDialog dialog;

    public CodeCloseListener(CodeDialog codeDialog, CustomDialog dialog) {
        this.codeDialog = codeDialog;
        this.dialog = dialog;
    }

    // Original click body, run by the throttling advice
    public static final void onClickBody(CodeCloseListener listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }

    /**
     * Static description of the onClick execution, built once when the class loads and reused for
     * every click's join point.
     */
    public static final JoinPoint.StaticPart joinPoint;
    static {
        Factory factory = new Factory("HouseCardFragment.java", CodeCloseListener.class);
        // Describes a void onClick(View v) method, the signature the advice later reads back
        // through getSignature.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.house2.fragment.HouseCardFragment$1$1", "android.view.View", "v", "", "void"),
                117);
    }

    // Woven click-throttling advice: runs the body unless the view was clicked too recently
    public static final void onClickAdvice(CodeCloseListener listener, View view, JoinPoint point,
                                           OnClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingPoint) {
        // Every path out of this block either runs the body or drops the click; nothing is
        // returned to the caller.
        try {
            Signature signature = proceedingPoint.getSignature();
            // A method signature whose method carries SkipThrottle runs the body at once, with no
            // timing check.
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean hasAnnotation = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (hasAnnotation) {
                    OnClickAspect.getTag();
                    onClickBody(listener, view, proceedingPoint);
                    return;
                }
            }
            // Searches the join point's arguments for a View; when none is found there is nowhere
            // to keep a stamp, so this click runs unchecked.
            View target = aspect.findView(proceedingPoint.getArgs());
            if (target == null) {
                OnClickAspect.getTag();
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // The last accepted click time, from System.currentTimeMillis, is kept in the view's
            // tag under key -7, so it belongs to the view rather than to this listener; a non-Long
            // value under that key throws ClassCastException into the catch.
            Long lastClickTime = (Long) target.getTag(-7);
            // First click on this view: stamp it and run, e.g. a click at 5000 ms stores 5000 and
            // dismisses the dialog.
            if (lastClickTime == null) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            // When aspect.isIntervalElapsed accepts the stored time, the time is refreshed and the body runs.
            // Otherwise control falls through and the click is dropped.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTag();
                target.setTag(-7, System.currentTimeMillis());
                onClickBody(listener, view, proceedingPoint);
                return;
            }

            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + target.getId();
        } catch (Throwable throwable) {
            // Any throwable in the try block is printed and the body is then called from here, so
            // a failing check does not swallow the dismiss.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            onClickBody(listener, view, proceedingPoint);
        }
    }

    @Override
    public void onClick(View view) {
        // This listener is both the target and this of the join point, and the clicked view is its
        // single argument, which findView later searches.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        onClickAdvice(this, view, point, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) point);
    }


}
