/*
 * Gives typed access to layout_dialog_date_pick_content: a LinearLayout root containing a
 * DatePicker. inflate creates the hierarchy and passes its root to bind. bind finds the DatePicker
 * by ID and either returns the binding or throws a NullPointerException that includes the resource
 * name of the missing ID.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutDialogDatePickContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    public LayoutDialogDatePickContentBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogDatePickContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogDatePickContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below attaches the view, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_date_pick_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogDatePickContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.datePicker;
            // If the layout has no view with this ID, the result is null and control breaks to the
            // error path below.
            DatePicker datePicker = rootView.findViewById(id);
            if (datePicker == null) {
                break missingId;
            }

            // This cast runs after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once the DatePicker has been found.
            return new LayoutDialogDatePickContentBinding((LinearLayout) rootView, datePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
