/*
 * Throttled click handler for the close view of the floor loading dialog that
 * DialogUtil.showLoadingForFloor builds. onClick turns the click into an AspectJ join point from
 * the shared static part, and throttleClick runs handleClose only when the view's stored time
 * allows it. Its teardown matches CancelClickListener's, with an added stopScan call before the
 * disconnect.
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

public class CloseClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;

    public CloseClickListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    /**
     * Clears the loading view reference, releases the GifPlayer singleton, stops the
     * StairsBluetooth scan before calling disconnect2, then stops loading and dismisses the
     * DialogUtil's current dialog.
     */
    public static final void handleClose(CloseClickListener closeClickListener, View v, JoinPoint joinPoint) {
        DialogUtil.setLoadingView(closeClickListener.dialogUtil, null);
        GifPlayer.getInstance().release();
        StairsBluetooth.getInstance().stopScan();
        StairsBluetooth.getInstance().disconnect2();
        closeClickListener.dialogUtil.stopLoading();
        closeClickListener.dialogUtil.dismissDialog();
    }

    /**
     * Set once when the class loads and reused for every click on every instance.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", CloseClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$1", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target and the view as the only argument; the
        // runtime join point also implements ProceedingJoinPoint, which the cast relies on.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final CloseClickListener closeClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                // When @SkipThrottle is present on the signature's Method, the close runs with no
                // timestamp written.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    handleClose(closeClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // If findView finds no View among the arguments, throttling cannot apply and the close
            // runs directly.
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                handleClose(closeClickListener, v, proceedingJoinPoint);
                return;
            }
            final Long lastClickTime = (Long)view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleClose(closeClickListener, v, proceedingJoinPoint);
                return;
            }
            // Example: with 1000 stored, a click runs and stores the new time only when
            // isIntervalElapsed(1000) returns true; otherwise nothing happens and the window still
            // counts from 1000, the last accepted click.
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                handleClose(closeClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            // Any Throwable in the try block is printed, then the close still runs, so a failure
            // in the checks never leaves the dialog open.
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            handleClose(closeClickListener, v, proceedingJoinPoint);
        }
    }
}
