/*
 * Close-button handler for the loading screen built by showLoadingDialog. A click is sent through
 * OnClickAspect's around advice, and when it proceeds, DismissClickClosure runs handleDismiss.
 * That step clears the loading view, stops the GIF player and Bluetooth connection, dismisses and
 * drops the dialog, and resets OpenDoorAs.sOpening. The join-point descriptor is prepared in the
 * static initializer before the first click.
 */
package app.door;

import android.view.View;

import aspect.advice.OnClickAspect;
import app.door.codec.GifPlayer;
import app.door.ble.gatt.BleManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart factory = null;

    public final OpenDoorDialog openDoorDialog;

    public DismissClickListener(OpenDoorDialog openDoorDialog) {
        this.openDoorDialog = openDoorDialog;
    }

    public static void initJoinPoints() {
        final Factory src = new Factory("OpenDoorDialog.java", DismissClickListener.class);
        factory = src.makeSJP("method-execution", src.makeMethodSig("1", "onClick", "com.meltevel.door.OpenDoorDialog$3", "android.view.View", "v", "", "void"),193);
    }

    @Override
    public void onClick(View v) {
        try {
            // Creates the per-click join point from the shared descriptor, this listener and the
            // view.
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new DismissClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
    public static final void handleDismiss(DismissClickListener dismissClickListener , View v, JoinPoint joinPoint) {
        dismissClickListener.openDoorDialog.loadingView=null;
        //中止蓝牙操作
        GifPlayer.getInstance().release();
        // Aborts the Bluetooth operation before hiding the screen, so no open attempt continues
        // behind a closed dialog.
        BleManager.getInstance().resetConnection();
        dismissClickListener.openDoorDialog.hideLoading();
        dismissClickListener.openDoorDialog.dismissDialog();
        if (dismissClickListener.openDoorDialog.dialog != null) {
            // Forgetting the dialog forces showDialog to build a new one on the next open.
            dismissClickListener.openDoorDialog.dialog = null;
        }
        // Resetting the flag last, after the dialog is torn down, matches the other close paths.
        OpenDoorAs.sOpening = false;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any throwable without declaring it, so checked exceptions from the advice pass
        // through onClick; it never returns normally.
        throw (T) thrown;
    }
}
