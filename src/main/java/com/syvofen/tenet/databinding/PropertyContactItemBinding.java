/*
 * Binds one entry of the property contact list: a call icon, a container, and name and phone text
 * views under a FrameLayout root. Both inflate overloads create the entry from its layout and
 * delegate to bind. bind checks the four children in declaration order and throws on the first
 * absent one. The fields are final, so a holder keeps referring to the views it was built with.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * 物业通讯录
 */

public final class PropertyContactItemBinding implements ViewBinding {

    /**
     * Returned by getRoot. This is the view a caller adds to a list or parent.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * 手机图标
     */
    @NonNull
    public final ImageView callImage;

    /**
     * 容器
     */
    @NonNull
    public final LinearLayout container;

    /**
     * 人名
     */
    @NonNull
    public final TextView nameText;

    /**
     * 电话号码
     */
    @NonNull
    public final TextView telText;

    public PropertyContactItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView callImage,
                                      @NonNull LinearLayout container, @NonNull TextView nameText,
                                      @NonNull TextView telText) {
        this.rootView = rootView;
        this.callImage = callImage;
        this.container = container;
        this.nameText = nameText;
        this.telText = telText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PropertyContactItemBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // Lookups run in the order call_image, container, name_text, tel_text. If both
            // name_text and tel_text were missing, only name_text would be reported.
            id = R.id.call_image;
            ImageView callImage = rootView.findViewById(id);
            if (callImage == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tel_text;
            TextView telText = rootView.findViewById(id);
            if (telText == null) {
                break missingId;
            }

            return new PropertyContactItemBinding((FrameLayout) rootView, callImage,
                    container, nameText, telText);
        }
        // Only the first missing ID reaches the message, so correcting one layout error can reveal
        // the next one on the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyContactItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, this call fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.property_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
