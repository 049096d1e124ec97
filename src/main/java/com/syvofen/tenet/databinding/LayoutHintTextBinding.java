/*
 * Gives typed access to layout_hint_text: a LinearLayout root with a close ImageView and a message
 * TextView. inflate builds the tree and passes the root to bind. bind treats the root itself as
 * contentLayout, then resolves tipClose and tipMessage in that order. It returns the binding when
 * both exist and otherwise throws naming the first absent ID.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutHintTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView tipClose;

    @NonNull
    public final TextView tipMessage;

    public LayoutHintTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView tipClose,
            @NonNull TextView tipMessage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tipClose = tipClose;
        this.tipMessage = tipMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHintTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHintTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the addView below, so
        // parent cannot be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_hint_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHintTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before either lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing-ID check. id is assigned before every later
            // break.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.tipClose;
            ImageView tipClose = rootView.findViewById(id);
            if (tipClose == null) {
                break missingId;
            }

            id = R.id.tipMessage;
            TextView tipMessage = rootView.findViewById(id);
            if (tipMessage == null) {
                break missingId;
            }

            return new LayoutHintTextBinding((LinearLayout) rootView, contentLayout, tipClose,
                    tipMessage);
        }
        // If both tipClose and tipMessage are missing, the lookup order means only tipClose is
        // named, with a message ending in id/tipClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
