/*
 * Binds one property news entry: title, label, time and address texts, an image and a container
 * inside a FrameLayout root. The inflate overloads build the entry and pass it to bind. bind walks
 * the six child IDs in a fixed order and either constructs the holder with all of them or throws
 * for the first one missing. Each field is final and annotated non-null, but that guarantee rests
 * on bind's checks, since the public constructor checks nothing.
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
 * 物业动态
 */

public final class PropertyEventItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * 地址
     */
    @NonNull
    public final TextView addressText;

    /**
     * 容器
     */
    @NonNull
    public final LinearLayout container;

    /**
     * 图片
     */
    @NonNull
    public final ImageView imageView;

    /**
     * 标签
     */
    @NonNull
    public final TextView labelText;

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

    /**
     * Arguments are taken in the same order that bind looks them up, which keeps the two in step.
     */
    public PropertyEventItemBinding(@NonNull FrameLayout rootView, @NonNull TextView addressText,
                                    @NonNull LinearLayout container, @NonNull ImageView imageView,
                                    @NonNull TextView labelText, @NonNull TextView timeText,
                                    @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.container = container;
        this.imageView = imageView;
        this.labelText = labelText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PropertyEventItemBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            id = R.id.address_text;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            // The IDs container and time_text also appear in the contact and honor item holders.
            // Each lookup searches only this root's subtree.
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The layout ID is image while the field is imageView. The field name does not have to
            // match the ID.
            id = R.id.image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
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

            return new PropertyEventItemBinding((FrameLayout) rootView, addressText,
                    container, imageView, labelText, timeText, titleText);
        }
        // Example: if time_text is missing, id holds R.id.time_text when the block is left, and
        // the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyEventItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters. The root is added to parent below when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.property_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
