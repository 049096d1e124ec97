/*
 * Throttled click handler for the close view of the floor list dialog that
 * DialogUtil.showFloorListDialog builds. onClick turns each click into an AspectJ join point from
 * the shared static part, and throttleClick decides whether handleListDismiss runs by comparing
 * against a timestamp tag on the clicked view. The handler only dismisses the current dialog, so
 * floors and the adapter keep their contents.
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

public class ListDismissClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;

    public ListDismissClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    /**
     * Dismisses whichever dialog the DialogUtil stored last; loadingView and floors are left
     * unchanged.
     */
    public static final void handleListDismiss(ListDismissClickListener listDismissClickListener, View v, JoinPoint joinPoint) {
        listDismissClickListener.dialogUtil.dismissDialog();
    }

    /**
     * Built once in the static initializer and shared by every instance.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", ListDismissClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$6", "android.view.View", "v", "", "void"), 225);
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target and the view as the only argument; the
        // runtime join point also implements ProceedingJoinPoint, so the cast holds.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final ListDismissClickListener listDismissClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                // A @SkipThrottle annotation on the signature's Method makes the dismiss run at
                // once without writing a timestamp.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    handleListDismiss(listDismissClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // When findView returns null no timestamp can be kept, so the dismiss runs
            // unthrottled.
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                handleListDismiss(listDismissClickListener, v, proceedingJoinPoint);
                return;
            }
            final Long lastClickTime = (Long)view.getTag(-7);
            // First click on this view: no tag yet, so the current time, say 1000, is stored and
            // the dialog closes.
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleListDismiss(listDismissClickListener, v, proceedingJoinPoint);
                return;
            }
            // A later click closes and restamps only if isIntervalElapsed(1000) is true; otherwise
            // nothing runs and 1000 stays the reference.
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleListDismiss(listDismissClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            // Any Throwable in the try block is printed and the dismiss still runs, so an error in
            // the checks cannot keep the dialog open.
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            handleListDismiss(listDismissClickListener, v, proceedingJoinPoint);
        }
    }
}
