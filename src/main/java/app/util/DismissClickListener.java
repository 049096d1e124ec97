/*
 * Throttled click handler for the close view of the centred floor dialog that
 * DialogUtil.showFloorDialog builds. onClick wraps each click in an AspectJ join point from the
 * shared static part, and throttleClick runs handleDismiss only when the timestamp tag on the
 * clicked view allows it. The handler just dismisses the dialog, leaving the floors list and
 * adapter untouched.
 */
package app.util;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;

    public DismissClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    /**
     * Hides the dialog only; loadingView, floors and the adapter keep their values.
     */
    public static final void handleDismiss(DismissClickListener dismissClickListener, View v, JoinPoint joinPoint) {
        dismissClickListener.dialogUtil.dismissDialog();
    }

    /**
     * Built once in the static initializer and shared by every instance of this listener.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", DismissClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$4", "android.view.View", "v", "", "void"), 199);
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's only argument, which findView searches; the
        // runtime join point also implements ProceedingJoinPoint, so the cast succeeds.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final DismissClickListener dismissClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                // When @SkipThrottle is present on the signature's Method, the dismiss runs
                // immediately and nothing is stored on the view.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    handleDismiss(dismissClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // A null result from findView means there is no view to hold a timestamp, so the
            // dismiss runs unthrottled.
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                handleDismiss(dismissClickListener, v, proceedingJoinPoint);
                return;
            }
            final Long lastClickTime = (Long)view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleDismiss(dismissClickListener, v, proceedingJoinPoint);
                return;
            }
            // Example: with 1000 stored, a click dismisses and restamps only if
            // isIntervalElapsed(1000) is true; otherwise nothing runs and 1000 stays as the
            // reference.
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleDismiss(dismissClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            // Any Throwable from the try block is printed and the dismiss still runs, so an error
            // in the checks cannot block closing.
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            handleDismiss(dismissClickListener, v, proceedingJoinPoint);
        }
    }
}
