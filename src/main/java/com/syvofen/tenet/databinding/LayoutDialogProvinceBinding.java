/*
 * Gives typed access to layout_dialog_province: a LinearLayout root containing a GridView. inflate
 * builds the view tree and hands the root to bind. bind finds the GridView and stores it as
 * plateChoice, throwing a NullPointerException with the ID's resource name if the view is missing.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutDialogProvinceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GridView plateChoice;

    public LayoutDialogProvinceBinding(@NonNull LinearLayout rootView,
            @NonNull GridView plateChoice) {
        this.rootView = rootView;
        this.plateChoice = plateChoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here provides only layout params. The addView below does the attaching, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogProvinceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_plate_choice;
            // The lookup uses dialog_plate_choice, not a plate_choice ID. A failure message
            // therefore names dialog_plate_choice, even though the field is called plateChoice.
            GridView plateChoice = rootView.findViewById(id);
            if (plateChoice == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a missing GridView is reported before any
            // mismatch in the root's type.
            return new LayoutDialogProvinceBinding((LinearLayout) rootView, plateChoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
