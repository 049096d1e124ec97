/*
 * Gives typed access to the layout_input_pic layout: a RelativeLayout root containing an EditText,
 * a hint TextView and an ImgAddView. inflate builds the hierarchy and passes the root to bind.
 * bind resolves the three children in a fixed order and either returns a binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.ImgAddView;

public final class LayoutInputPicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView inputHint;

    @NonNull
    public final ImgAddView repairImg;

    public LayoutInputPicBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputEt,
            @NonNull TextView inputHint, @NonNull ImgAddView repairImg) {
        this.rootView = rootView;
        this.inputEt = inputEt;
        this.inputHint = inputHint;
        this.repairImg = repairImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The addView below attaches the view and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_input_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputPicBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up. Lookups run in the order input_et,
        // input_hint, repair_img, so only the earliest missing view is reported.
        int id;
        missingId: {
            id = R.id.input_et;
            EditText inputEt = rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.input_hint;
            TextView inputHint = rootView.findViewById(id);
            if (inputHint == null) {
                break missingId;
            }

            id = R.id.repair_img;
            // The view carrying repair_img must be an ImgAddView; the lookup result is assigned
            // straight to that type.
            ImgAddView repairImg = rootView.findViewById(id);
            if (repairImg == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A missing child is therefore
            // always reported before a root that is not a RelativeLayout.
            return new LayoutInputPicBinding((RelativeLayout) rootView, inputEt, inputHint,
                    repairImg);
        }
        // For example, if input_et and input_hint exist but repair_img does not, id still holds
        // repair_img and the message ends in id/repair_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
