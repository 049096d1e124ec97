/*
 * Handles the close button of the pay tip dialog, dropping clicks that come too fast before
 * dismissing the dialog. onClick builds a join point from the static pointcut, which the static
 * block creates when the class loads, and asks OnClickAspect for the target view. The dialog is
 * dismissed when the method carries SkipThrottle, when no view is found, on a view's first click,
 * or once OnClickAspect reports that the interval has elapsed. Otherwise the click is dropped and
 * the dialog stays open. On any exception the stack trace is printed and the dialog is still
 * dismissed.
 */
package app.jaldalor.dialog;

import android.view.View;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;

public class CloseClickListener implements View.OnClickListener {
    /**
     * Link back to the converter, which is how dismissDialog reaches the dialog.
     */
    public final PayTipConverter payTipConverter;

    public CloseClickListener(PayTipConverter payTipConverter) {
        this.payTipConverter = payTipConverter;
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(pointcut, this, this, view);

        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        OnClickAspect aspect = OnClickAspect.getInstance();
        try {
            org.aspectj.lang.Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                org.aspectj.lang.reflect.MethodSignature methodSignature = (org.aspectj.lang.reflect.MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean isSkip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (isSkip) {
                    OnClickAspect.getTag();
                    dismissDialog(this, view, joinPoint);
                    return;
                }
            }
            View targetView = aspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                dismissDialog(this, view, joinPoint);
                return;
            }
            // The last accepted click time is kept on the view itself under tag key -7, so
            // throttling state belongs to the view, not to this listener.
            Long lastTimeMill = (Long) targetView.getTag(-7);
            // No stored time means this is the first click, so the time is recorded and the click
            // goes through.
            if (lastTimeMill == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                dismissDialog(this, view, joinPoint);
                return;
            }
            // Only accepted clicks refresh the stored time, so the interval is counted from the
            // last click that went through, not from the last attempt.
            if (aspect.isIntervalElapsed(lastTimeMill)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                dismissDialog(this, view, joinPoint);
                return;
            }
            // Throttled: nothing is dismissed and the stored time is left unchanged.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            dismissDialog(this, view, joinPoint);
        }
    }

    /**
     * Shared by all instances and set once in the static block, before any onClick can run.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart pointcut = null;

    public static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("PayTipDialog.java", CloseClickListener.class);

        pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.pay.paytip.dialog.PayTipDialog$1$1", "android.view.View", "view", "", "void"), 56);
    }

    static {
        initPointcuts();
    }

    /**
     * Dismisses the CustomDialog directly, without the null and isShow checks of
     * PayTipDialog.dismiss; view and joinPoint are not used.
     */
    public static final void dismissDialog(CloseClickListener closeClickListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        closeClickListener.payTipConverter.payTipDialog.dialog.dismiss();
    }
}
