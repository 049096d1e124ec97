/*
 * Binds one honor entry: a rounded image plus time and title texts within a LinearLayout root. The
 * inflate overloads create the entry and call bind, which checks the three children in order and
 * throws naming the first missing one. containerLayout is never looked up. bind sets it to the
 * root itself, so in a holder from bind, rootView and containerLayout are the same object.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvofen.tenet.R;

/**
 * 荣誉
 */

public final class PropertyHonorItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * 容器布局
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * 图片
     */
    @NonNull
    public final RoundedImageView image;

    /**
     * 时间
     */
    @NonNull
    public final TextView timeText;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;

    public PropertyHonorItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout containerLayout,
                                    @NonNull RoundedImageView image,
                                    @NonNull TextView timeText,
                                    @NonNull TextView titleText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.image = image;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PropertyHonorItemBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when all children exist. The same object is cast again for
            // the constructor's first argument.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.image;
            // RoundedImageView comes from an external library. A plain ImageView with this ID
            // would fail the implicit cast on assignment.
            RoundedImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new PropertyHonorItemBinding((LinearLayout) rootView,
                    containerLayout, image, timeText, titleText);
        }
        // Reached only after a break. For example, a missing title_text leaves id at
        // R.id.title_text, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyHonorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The root is added at the end of
        // parent's children through addView.
        View root = inflater.inflate(R.layout.property_honor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
