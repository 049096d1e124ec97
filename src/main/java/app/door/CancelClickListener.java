/*
 * Close-button handler for the guard choice list. A click passes through OnClickAspect's around
 * advice, and when the advice proceeds, CancelClickClosure runs handleCancel. That method stops
 * GIF playback and the Bluetooth connection, dismisses the shared OpenDoorDialog and clears
 * OpenDoorAs.sOpening. The static initializer sets the join-point descriptor before any click can
 * use it.
 */
package app.door;

import android.view.View;

import aspect.advice.OnClickAspect;
import app.door.codec.GifPlayer;
import app.door.ble.gatt.BleManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart factory = null;

    public final OpenDoorDialog openDoorDialog;

    public CancelClickListener(OpenDoorDialog openDoorDialog) {
        this.openDoorDialog = openDoorDialog;
    }

    public static void initJoinPoints() {
        final Factory src = new Factory("OpenDoorDialog.java", CancelClickListener.class);
        factory = src.makeSJP("method-execution", src.makeMethodSig("1", "onClick", "com.meltevel.door.OpenDoorDialog$6", "android.view.View", "v", "", "void"),275);
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the runtime join point from the static descriptor, this listener and the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new CancelClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * 取消
     */
    public static final void handleCancel(CancelClickListener cancelClickListener , View v, JoinPoint joinPoint) {
        //关闭
        //中止蓝牙操作
        cancelClickListener.openDoorDialog.loadingView=null;
        // Playback and the Bluetooth connection are stopped before the dialog closes, which aborts
        // any open attempt still running.
        GifPlayer.getInstance().release();
        BleManager.getInstance().resetConnection();
        cancelClickListener.openDoorDialog.hideLoading();
        cancelClickListener.openDoorDialog.dismissDialog();
        // The CloseLoading, Dismiss and countdown-finish paths reset this shared flag too.
        OpenDoorAs.sOpening = false;
        if (cancelClickListener.openDoorDialog.dialog != null) {
            // With the reference gone, the next showDialog call builds a fresh CancelableDialog
            // instead of reusing this one.
            cancelClickListener.openDoorDialog.dialog = null;
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any throwable unchecked, so the advice's checked exceptions leave onClick
        // unwrapped; the call never actually returns.
        throw (T) thrown;
    }
}
