/*
 * Wraps the empty-state layout of the charge screen, holding typed references to its root and to
 * its image and text children. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind. Both inflate paths end in bind, which looks up each
 * child by ID and builds the holder, or throws if a child is absent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * 缴费页面空状态布局
 */

public final class PrepayViewChargeEmptyBinding implements ViewBinding {

    /**
     * Root of the layout and the view that getRoot returns, so callers can add it to the screen
     * through either this field or getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 空状态图片
     */
    @NonNull
    public final ImageView emptyImage;

    /**
     * 空状态文字
     */
    @NonNull
    public final TextView emptyText;

    public PrepayViewChargeEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage,
                                        @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrepayViewChargeEmptyBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        // A break out of this block skips the return, so control reaches the code below only when
        // a lookup came back null.
        missingId:
        {
            id = R.id.emptyImage;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout. Any other root type fails here with a
            // ClassCastException, even when both children were found.
            return new PrepayViewChargeEmptyBinding((RelativeLayout) rootView, emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrepayViewChargeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepayViewChargeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Parent is passed so the inflater can give the root layout parameters for that container,
        // but the attach argument is always false. Attaching is done below instead, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.prepay_view_charge_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
