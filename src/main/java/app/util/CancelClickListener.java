/*
 * Throttled click handler for the close view of the scanning dialog that
 * DialogUtil.showScanningLoading builds. onClick wraps each click in an AspectJ join point made
 * from the shared static part, and throttleClick decides whether handleCancel runs. The last
 * accepted click time is stored as a tag on the clicked view, so the throttle state belongs to
 * that view, not to this listener.
 */
package app.util;

import android.view.View;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import app.brake.stairs.StairsBluetooth;
import app.door.codec.GifPlayer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;

    public CancelClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    /**
     * Drops the DialogUtil's loading view reference first, releases the GifPlayer singleton, calls
     * disconnect2 on the StairsBluetooth singleton, then stops loading and dismisses the
     * DialogUtil's current dialog.
     */
    public static final void handleCancel(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
        DialogUtil.setLoadingView(cancelClickListener.dialogUtil, null);
        GifPlayer.getInstance().release();
        StairsBluetooth.getInstance().disconnect2();
        cancelClickListener.dialogUtil.stopLoading();
        cancelClickListener.dialogUtil.dismissDialog();
    }

    /**
     * Built once by the static initializer and shared by every instance; each click wraps it in a
     * fresh join point.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", CancelClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$2", "android.view.View", "v", "", "void"), 130);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the join point's only argument, and findView later searches those
        // arguments; the runtime's join point object also implements ProceedingJoinPoint, so the
        // cast holds and both parameters are the same object.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final CancelClickListener cancelClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            // Only a MethodSignature exposes a Method; when that Method carries @SkipThrottle the
            // handler runs at once and no time is stored.
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    handleCancel(cancelClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                handleCancel(cancelClickListener, v, proceedingJoinPoint);
                return;
            }
            // Example: the first click finds no tag, stores the current time, say 1000, and runs;
            // a later click runs and restamps only if isIntervalElapsed(1000) is true, otherwise
            // nothing runs and 1000 stays.
            final Long lastClickTime = (Long)view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleCancel(cancelClickListener, v, proceedingJoinPoint);
                return;
            }
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleCancel(cancelClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            handleCancel(cancelClickListener, v, proceedingJoinPoint);
        }
    }
}
