/*
 * Gives typed access to the item_thing layout: a RelativeLayout root holding a delete ImageView
 * and two EditTexts. inflate builds the views and hands the root to bind. bind looks up each
 * required child by ID and either returns a binding or throws naming the first ID it could not
 * find. itemLayout and rootView refer to the same RelativeLayout.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemThingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final EditText thingName;

    @NonNull
    public final EditText thingNum;

    public ItemThingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
            @NonNull RelativeLayout itemLayout, @NonNull EditText thingName,
            @NonNull EditText thingNum) {
        this.rootView = rootView;
        this.delete = delete;
        this.itemLayout = itemLayout;
        this.thingName = thingName;
        this.thingNum = thingNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_thing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so a break out of the labeled block
        // leaves it naming the view that was missing. Lookups run in the order delete, thing_name,
        // thing_num. For example, if delete and thing_num are both absent, only delete is
        // reported.
        int id;
        missingId: {
            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            // The root itself serves as itemLayout. This cast runs after the delete lookup, so a
            // root of another type fails with ClassCastException only once delete has been found.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.thing_name;
            EditText thingName = rootView.findViewById(id);
            if (thingName == null) {
                break missingId;
            }

            id = R.id.thing_num;
            EditText thingNum = rootView.findViewById(id);
            if (thingNum == null) {
                break missingId;
            }

            return new ItemThingBinding((RelativeLayout) rootView, delete, itemLayout, thingName,
                    thingNum);
        }
        // Turns the numeric ID into its resource name in package:type/entry form. For example, a
        // missing thing_num gives a message ending in id/thing_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
