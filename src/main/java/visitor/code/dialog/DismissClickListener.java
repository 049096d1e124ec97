/*
 * Closes the visitor code dialog when its close button is tapped, and passes each tap through the
 * same per-view click throttle as the other listeners in this package. onClick wraps the tap in an
 * AspectJ join point built from a static descriptor and calls aroundClick. aroundClick runs
 * onClickBody when the method carries SkipThrottle, when no view is found, when the view has no
 * stored click time, when enough time has passed since that time, or when the gate itself throws.
 * The listener reaches the dialog through the DialogLayoutBinder that created it.
 */
package visitor.code.dialog;

import android.view.View;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {

    public final DialogLayoutBinder dialogLayoutBinder;

    public DismissClickListener(DialogLayoutBinder dialogLayoutBinder) {
        this.dialogLayoutBinder = dialogLayoutBinder;
    }

    // Throttles repeated clicks on the same view unless the clicked method is marked to skip the check
    public static void aroundClick(DismissClickListener dismissClickListener, View view, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTag();
                    {
                        dismissClickListener.onClickBody(dismissClickListener, view, proceedingJoinPoint);
                    }
                    return;
                }
            }

            // With no view to hold the timestamp there is nothing to throttle against, so the
            // close runs directly.
            View targetView = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                {
                    dismissClickListener.onClickBody(dismissClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // view tag -7 holds the time of the last accepted click
            Long tag = (Long) targetView.getTag(-7);
            // The first accepted tap on this view records the current time, then dismisses.
            if (tag == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    dismissClickListener.onClickBody(dismissClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // A second tap that arrives before the interval has elapsed falls through without
            // calling onClickBody, so dismissDialog is not called twice in quick succession.
            if (onClickAspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    dismissClickListener.onClickBody(dismissClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // An exception in the gate still leads to dismissal.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            {
                dismissClickListener.onClickBody(dismissClickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point carries v as its only argument, which aroundClick later reads back
        // through getArgs.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public void onClickBody(DismissClickListener dismissClickListener, View view, JoinPoint joinPoint) {
        // The call goes from the binder to the dialog to dismissDialog, which does nothing if no
        // CustomDialog was created.
        dismissClickListener.dialogLayoutBinder.visitorCodeDialog.dismissDialog();
    }

    public static JoinPoint.StaticPart joinPointFactory;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        // Static descriptor for onClick(View). aroundClick reads it back to look for SkipThrottle.
        Factory factory = new Factory("VisitorCodeDialog.java", DismissClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.visitor.dialog.VisitorCodeDialog$1$1", "android.view.View", "v", "", "void"),
                77);
    }
}
