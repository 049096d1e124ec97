/*
 * Close-button handler for the loading screen that showLoadingLayout puts into an existing dialog.
 * Clicks run through OnClickAspect's around advice, and if it proceeds, CloseLoadingClickClosure
 * calls handleCloseLoading. That method drops the loading view, releases the GIF player, resets
 * Bluetooth, dismisses and forgets the dialog, and clears OpenDoorAs.sOpening. The descriptor used
 * to build each join point is created once at class load.
 */
package app.door;

import android.view.View;

import aspect.advice.OnClickAspect;
import app.door.codec.GifPlayer;
import app.door.ble.gatt.BleManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseLoadingClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart factory = null;

    public final OpenDoorDialog openDoorDialog;

    public CloseLoadingClickListener(OpenDoorDialog openDoorDialog) {
        this.openDoorDialog = openDoorDialog;
    }

    public static void initJoinPoints() {
        final Factory src = new Factory("OpenDoorDialog.java", CloseLoadingClickListener.class);
        factory = src.makeSJP("method-execution", src.makeMethodSig("1", "onClick", "com.meltevel.door.OpenDoorDialog$8", "android.view.View", "v", "", "void"),331);
    }

    @Override
    public void onClick(View v) {
        try {
            // Joins the static descriptor with this listener and the view so the advice can
            // inspect the click.
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new CloseLoadingClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
    public static final void handleCloseLoading(CloseLoadingClickListener closeLoadingClickListener , View v, JoinPoint joinPoint) {
        closeLoadingClickListener.openDoorDialog.loadingView=null;
        //中止蓝牙操作
        GifPlayer.getInstance().release();
        // Resetting the Bluetooth connection here ends any door-open exchange before the popup
        // goes away.
        BleManager.getInstance().resetConnection();
        closeLoadingClickListener.openDoorDialog.hideLoading();
        closeLoadingClickListener.openDoorDialog.dismissDialog();
        if (closeLoadingClickListener.openDoorDialog.dialog != null) {
            // Nulling the field makes the next showDialog call create a new dialog rather than
            // reuse the dismissed one.
            closeLoadingClickListener.openDoorDialog.dialog = null;
        }
        // Cleared last, after the dialog is gone, like the other close paths.
        OpenDoorAs.sOpening = false;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets checked throwables from the advice escape onClick unwrapped; the RuntimeException
        // return type only serves the throw expression.
        throw (T) thrown;
    }
}
