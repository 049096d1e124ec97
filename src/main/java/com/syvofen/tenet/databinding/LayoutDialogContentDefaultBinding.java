/*
 * Gives typed access to layout_dialog_content_default: a LinearLayout root with a single message
 * TextView. inflate builds the views and passes the root to bind. bind looks up message by ID and
 * either returns a binding or throws a NullPointerException naming the missing ID.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutDialogContentDefaultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView message;

    public LayoutDialogContentDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogContentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogContentDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is left to the addView below,
        // so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_content_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogContentDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            // The search covers the root and every descendant, and returns null when no view
            // carries this ID.
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            return new LayoutDialogContentDefaultBinding((LinearLayout) rootView, message);
        }
        // With only one lookup, a failure always reports the message ID, for example a name ending
        // in id/message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
