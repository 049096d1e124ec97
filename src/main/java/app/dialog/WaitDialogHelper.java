/*
 * Static shortcuts over DialogX: a waiting spinner with text, its dismissal, and error, success
 * and warning tips built from a string or a string resource id. Each of these returns the shown
 * dialog, while info messages go to ToastUtil instead.
 */
package app.dialog;

import com.kongzue.dialogx.dialogs.WaitDialog;

import com.kongzue.dialogx.dialogs.TipDialog;

/*************************************
 * 相关等待框
 ************************************/

public class WaitDialogHelper {
    /**
     * Closes the current wait dialog through WaitDialog's static dismiss, so no handle from
     * showWait is needed.
     */
    public static void dismissWait() {
        WaitDialog.dismiss();
    }

    public static WaitDialog showWait(String message) {
        return WaitDialog.show(message);
    }

    public static WaitDialog showErrorRes(int id) {
        return TipDialog.show(id, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showError(String text) {
        return TipDialog.show(text, WaitDialog.TYPE.ERROR);
    }

    public static WaitDialog showSuccessRes(int id) {
        return TipDialog.show(id, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showSuccess(String text) {
        return TipDialog.show(text, WaitDialog.TYPE.SUCCESS);
    }

    public static WaitDialog showWarningRes(int id) {
        return TipDialog.show(id, WaitDialog.TYPE.WARNING);
    }

    /**
     * WaitDialog.TYPE has no info kind (NONE keeps the spinner), so info is shown as a plain tip.
     */
    public static void showInfoRes(int id) {
        ToastUtil.showToast(id);
    }

    public static void showInfo(String text) {
        ToastUtil.showToastText(text);
    }
}
