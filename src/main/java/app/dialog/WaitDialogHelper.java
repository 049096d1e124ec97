package app.dialog;

import com.kongzue.dialogx.dialogs.WaitDialog;

import h.k.a.a.s;

/*************************************
 * 相关等待框
 ************************************/

public class WaitDialogHelper {
    /**
     * Static shortcuts over WaitDialog. The error and success variants take either a string
     * resource id or text.
     */
    public static void dismissWait() {
        WaitDialog.y0();
    }

    public static WaitDialog showWait(String message) {
        return WaitDialog.N0(message);
    }

    /**
     * Error and success calls differ only in the WaitDialog.TYPE they pass.
     */
    public static WaitDialog showErrorRes(int id) {
        return s.Q0(id, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showError(String text) {
        return s.R0(text, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showSuccessRes(int id) {
        return s.Q0(id, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showSuccess(String text) {
        return s.R0(text, WaitDialog.TYPE.SUCCESS);
    }
}
