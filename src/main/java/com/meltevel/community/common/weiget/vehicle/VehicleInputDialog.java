/*
 * A bottom-anchored dialog fragment for typing a vehicle plate number on a custom plate keyboard.
 * onCreateDialog sets up the window and back-key handling, then onCreateView inflates the layout
 * and initViews binds the views, attaches a KeyboardController to the input view and installs the
 * cancel, confirm and plate-type handlers. The public fields are shared with CancelClickListener
 * and ConfirmClickListener, which read the input, keyboard and callback directly, so callback must
 * be assigned before confirm is pressed for the number to reach the caller.
 */
package com.meltevel.community.common.weiget.vehicle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.vehicle.view.InputView;

import lib.app.common.core.widget.plate.KeyboardController;
import lib.app.common.core.widget.plate.KeyboardListener;
import lib.app.common.core.widget.plate.PlateTypeSwitch;

public class VehicleInputDialog extends DialogFragment {
    public TextView cancelView, confirmView, carTypeView;
    public InputView inputView;
    public View rootView;
    public ConfirmCallback callback;
    public KeyboardController keyboard;

    /**
     * Must run after rootView is inflated; keyboard is only created here, so the back-key listener
     * sees it as null until onCreateView has run.
     */
    private void initViews() {
        cancelView = rootView.findViewById(R.id.cancel);
        inputView = rootView.findViewById(R.id.inputView);
        carTypeView = rootView.findViewById(R.id.carType);
        confirmView = rootView.findViewById(R.id.confirm);
        cancelView.setOnClickListener(new CancelClickListener(this));
        keyboard = new KeyboardController(getContext());
        // The keyboard is bound to the input view inside this fragment's Dialog, which already
        // exists because DialogFragment calls onCreateDialog before onCreateView.
        keyboard.attach(inputView, getDialog());
        keyboard.getKeyboardEngine().setEnabled(true);
        keyboard.getController()
                .setSwitchVerify(true)
                .setDebugEnabled(false)
                .useTypeButton(new CarTypeSwitch(carTypeView) {
                    @Override
                    public void onTypeChanged(boolean state) {
                        super.onTypeChanged(state);
                    }
                });
        // Hides the keyboard as soon as the plate number is complete, whether reported by
        // onCompleted or by an onChanged with complete true, leaving the confirm button in view.
        keyboard.getController().addOnInputChangedListener(new KeyboardListener() {
            @Override
            public void onCompleted(String number, boolean complete) {
                keyboard.dismiss(getDialog().getWindow());
            }

            @Override
            public void onChanged(String number, boolean complete) {
                if (complete) {
                    keyboard.dismiss(getDialog().getWindow());
                }
            }
        });

        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside do not dismiss, so the dialog closes only through cancel, confirm or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back first closes an open keyboard and consumes the event; once the keyboard is
                // hidden it returns false, so a later back press dismisses the dialog as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && keyboard != null && keyboard.isShown() && getDialog() != null) {
                    keyboard.dismiss(getDialog().getWindow());
                    return true;
                }
                return false;
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        // Clearing the decor padding lets the white background run to the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with full width and wrap-content height places the dialog as a strip
        // along the bottom of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vehicle_dialog_input, container, false);
        initViews();
        return rootView;
    }

    /**
     * Type-switch listener that writes the current plate type on the label and routes
     * PlateTypeSwitch's click listener onto that same label.
     */
    public static class CarTypeSwitch implements PlateTypeSwitch.Listener {
        public final TextView label;

        public CarTypeSwitch(TextView label) {
            this.label = label;
        }

        @Override
        public void onTypeChanged(boolean isNew) {
            if (isNew) {
                label.setText("新能源");
            } else {
                label.setText("普通车");
            }
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            label.setOnClickListener(listener);
        }
    }

    /**
     * Receives the dialog and the entered plate number when confirm is pressed on complete input;
     * the dialog is left open for the implementer to dismiss.
     */
    public interface ConfirmCallback {
        void onConfirm(Dialog dialog, String number);
    }
}
