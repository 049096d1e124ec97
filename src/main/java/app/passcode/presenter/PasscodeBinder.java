/*
 * Fills the pass code dialog's layout when the CustomDialog creates its view. It stores the
 * generated binding on the owning PasscodeDialog and sets the title to the logged-in user's punit
 * name. It then wires the close icon to dismiss the dialog, sends one notify through the dialog's
 * heartbeat and starts its refresh timer.
 */
package app.passcode.presenter;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.syvofen.tenet.App;
import com.syvofen.tenet.databinding.PasscodeDialogBinding;

import app.util2.ViewUtils;

public class PasscodeBinder extends OnBindView<CustomDialog> {
    private final PasscodeDialog passcodeDialog;

    public PasscodeBinder(PasscodeDialog passcodeDialog, int layoutId) {
        super(layoutId);
        this.passcodeDialog = passcodeDialog;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        // The dialog's view methods use this binding, so it has to be set here before the
        // heartbeat sends its first notify.
        passcodeDialog.binding = PasscodeDialogBinding.bind(v);

        // Requires a logged-in user, because the result of getLoginUser is used without a check.
        String puintName = App.getInstance().getLoginUser().getPunitName();
        passcodeDialog.binding.tvTitle.setText(puintName);
        passcodeDialog.binding.ivClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
            if (null != passcodeDialog.dialog)passcodeDialog.dialog.dismiss();
            }
        });

        ViewUtils.applyDebounce(passcodeDialog.binding.ivClose);
        passcodeDialog.heartbeat.sendNotify();
        passcodeDialog.startTimer();
    }
}
