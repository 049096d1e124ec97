/*
 * Gives typed access to the layout_hint layout: a LinearLayout root holding two TextViews, hintImg
 * and hintText. inflate builds the views and passes the root to bind. bind treats the root itself
 * as hintLayout and looks up the two TextViews in order. It either returns a binding or throws
 * naming the first ID it could not find.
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

public final class LayoutHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hintImg;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final TextView hintText;

    public LayoutHintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintImg,
            @NonNull LinearLayout hintLayout, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.hintImg = hintImg;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent here. The addView below attaches the view and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_hint_img;
            // hintImg is looked up as a TextView, so the view carrying layout_hint_img must be a
            // TextView or a subclass.
            TextView hintImg = rootView.findViewById(id);
            if (hintImg == null) {
                break missingId;
            }

            // The root doubles as hintLayout. This cast comes after the layout_hint_img check, so
            // a missing hint view is reported before a wrong root type.
            LinearLayout hintLayout = (LinearLayout) rootView;

            id = R.id.layout_hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            return new LayoutHintBinding((LinearLayout) rootView, hintImg, hintLayout, hintText);
        }
        // id still holds the last ID tried. For example, if layout_hint_img is found but
        // layout_hint_text is not, the message ends in id/layout_hint_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
