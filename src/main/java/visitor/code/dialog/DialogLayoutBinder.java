/*
 * Fills the dialog layout when CustomDialog binds it. It creates the view binding, shows the unit
 * name and wires the close button, then lets VisitorCodeDialog fill either the QR section or the
 * car-plate section according to codeType.
 */
package visitor.code.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.databinding.VisitorCodeDialogBinding;

import lib.dialog.bind.BaseDialogBinder;
import app.util2.ViewUtils;

public class DialogLayoutBinder extends BaseDialogBinder<CustomDialog> {

    public final VisitorCodeDialog visitorCodeDialog;

    public DialogLayoutBinder(VisitorCodeDialog visitorCodeDialog, int layoutId) {
        super(layoutId);
        this.visitorCodeDialog = visitorCodeDialog;
    }

    @Override
    public void onBind(CustomDialog dialog, View view) {
        // The binding is stored on the dialog so that the section methods, showQrBitmap and the
        // click listeners all reach the same views. It has to be set before the switch below runs.
        visitorCodeDialog.binding = VisitorCodeDialogBinding.bind(view);
        visitorCodeDialog.binding.unitNameText.setText(visitorCodeDialog.record.getPunitName());
        visitorCodeDialog.binding.closeButton.setOnClickListener(new DismissClickListener(DialogLayoutBinder.this));
        ViewUtils.applyClickEffect(visitorCodeDialog.binding.closeButton);

        // codeType is not null here, because initDialog returns before showing the dialog when no
        // type was resolved.
        switch (visitorCodeDialog.codeType) {
            case QRCode:
                visitorCodeDialog.bindQrSection();
                break;
            case CarPlate:
                visitorCodeDialog.bindCarPlateSection();
                break;
        }
    }
}
