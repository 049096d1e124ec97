/*
 * Binds one permission row of the privacy policy: an icon, a label and a title inside a
 * LinearLayout root. The inflate overloads build the row from its layout and pass it to bind. bind
 * finds the three children in order and either returns a filled holder or throws naming the first
 * missing ID.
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

/**
 * 隐私政策权限
 */

public final class PrivacyPolicyItemPermissionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * 图标
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * 权限标签
     */
    @NonNull
    public final TextView labelText;

    /**
     * 权限标题
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given, with no checks. The non-null guarantee comes from bind, which
     * calls this only after every lookup succeeded.
     */
    public PrivacyPolicyItemPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
                                              @NonNull TextView labelText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyPolicyItemPermissionBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            // tv_title is also looked up by the privacy policy screen holder. findViewById
            // searches only this root's subtree, so the same ID in another layout does not
            // interfere.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type fails with
            // ClassCastException even when all three children were found.
            return new PrivacyPolicyItemPermissionBinding((LinearLayout) rootView, iconImage,
                    labelText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrivacyPolicyItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attachment is handled here rather than by the inflater, so bind receives the same root
        // whether or not it was added to parent.
        View root = inflater.inflate(R.layout.privacy_policy_item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
