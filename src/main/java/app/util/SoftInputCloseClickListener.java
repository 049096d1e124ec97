/*
 * Throttled click handler for the close view of the floor entry dialog that
 * DialogUtil.showTakeDialog builds. onClick wraps each click in an AspectJ join point from the
 * shared static part, and throttleClick runs handleSoftInputClose only when the clicked view's
 * timestamp tag allows it. The handler hides the soft keyboard, then dismisses the dialog.
 */
package app.util;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class SoftInputCloseClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;
    /**
     * Context passed to hideKeyboard to look up the input method service.
     */
    public final Context context;

    public SoftInputCloseClickListener(DialogUtil dialogUtil, Context context) {
        this.dialogUtil = dialogUtil;
        this.context = context;
    }

    /**
     * Hides the keyboard first, using the clicked view's window token while that view is still in
     * the shown dialog, then dismisses it.
     */
    public static final void handleSoftInputClose(SoftInputCloseClickListener softInputCloseClickListener, View v, JoinPoint joinPoint) {
        softInputCloseClickListener.dialogUtil.hideKeyboard(softInputCloseClickListener.context, v);
        softInputCloseClickListener.dialogUtil.dismissDialog();
    }

    /**
     * Set once when the class loads and reused for every click on every instance.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", SoftInputCloseClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$9", "android.view.View", "v", "", "void"), 277);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the join point's only argument, which findView searches; the runtime
        // join point also implements ProceedingJoinPoint, which the cast relies on.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final SoftInputCloseClickListener softInputCloseClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                // With @SkipThrottle on the signature's Method, the keyboard is hidden and the
                // dialog closed at once, with no timestamp stored.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    handleSoftInputClose(softInputCloseClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // If no View is found among the arguments, the close runs unthrottled.
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                handleSoftInputClose(softInputCloseClickListener, v, proceedingJoinPoint);
                return;
            }
            final Long lastClickTime = (Long)view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleSoftInputClose(softInputCloseClickListener, v, proceedingJoinPoint);
                return;
            }
            // Example: with 1000 stored, a click closes and restamps only if
            // isIntervalElapsed(1000) is true; otherwise nothing runs and the window still counts
            // from 1000.
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleSoftInputClose(softInputCloseClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            // Any Throwable from the try block is printed and the close still runs, so an error in
            // the checks does not leave the dialog or the keyboard up.
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            handleSoftInputClose(softInputCloseClickListener, v, proceedingJoinPoint);
        }
    }
}
