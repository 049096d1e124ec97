/*
 * Bottom-sheet dialog with one text field, a cancel and an OK button; the caller passes "required"
 * and "hint" as arguments and sets listener to receive the text. onCreate reads the arguments
 * before onCreateDialog builds the view and applies the hint, and onStart then expands the sheet
 * through the behavior found there. CancelClickListener and ConfirmClickListener receive this
 * fragment and read its public fields.
 */
package com.meltevel.community.common.dialog.edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meltevel.community.R;

import app.listener.StringSelectListener;
import app.util2.KeyboardUtils;

public class BottomEditDialogFragment extends BottomSheetDialogFragment {
    public boolean required;
    public String hint;
    public BottomSheetBehavior behavior;
    public StringSelectListener listener;
    public EditText editText;
    public TextView cancelView;
    public TextView okView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without these keys the field is optional with an empty hint; with no arguments
            // bundle at all, hint stays null.
            required = getArguments().getBoolean("required", false);
            hint = getArguments().getString("hint", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Touches outside the sheet do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_edit, null);
        cancelView = contentView.findViewById(R.id.cancel);
        okView = contentView.findViewById(R.id.ok);
        editText = contentView.findViewById(R.id.editText);
        editText.setHint(hint);
        cancelView.setOnClickListener(new CancelClickListener(this));
        okView.setOnClickListener(new ConfirmClickListener(this));
        dialog.setContentView(contentView);
        // The behavior lives on the sheet container that wraps the content, so it is looked up
        // from the parent after setContentView.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (editText != null) {
            KeyboardUtils.hideKeyboard(editText);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
