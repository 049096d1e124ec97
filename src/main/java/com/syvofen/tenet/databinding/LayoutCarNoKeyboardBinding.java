/*
 * Holds the layout_car_no_keyboard view tree: a LinearLayout root containing a platform
 * KeyboardView. inflate builds the tree and hands the root to bind. bind finds keyboardView by ID
 * and throws a NullPointerException naming that ID when it is absent.
 */
package com.syvofen.tenet.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutCarNoKeyboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KeyboardView keyboardView;

    public LayoutCarNoKeyboardBinding(@NonNull LinearLayout rootView,
            @NonNull KeyboardView keyboardView) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCarNoKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCarNoKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. The addView below performs the
        // attach and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_car_no_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCarNoKeyboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.keyboardView;
            // findViewById searches the root and all its descendants, so the KeyboardView may sit
            // at any depth below the LinearLayout.
            KeyboardView keyboardView = rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing keyboardView is
            // reported before any type mismatch of the root.
            return new LayoutCarNoKeyboardBinding((LinearLayout) rootView, keyboardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
