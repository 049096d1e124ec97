/*
 * Gives typed access to layout_dialog_top_item_content: a LinearLayout root containing an AndroidX
 * RecyclerView. inflate builds the hierarchy and passes its root to bind. bind resolves the
 * RecyclerView by ID, returning the binding on success or throwing a NullPointerException that
 * names the missing ID.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class LayoutDialogTopItemContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutDialogTopItemContentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogTopItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogTopItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout params. Attaching happens through the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_top_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogTopItemContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            // The RecyclerView may be nested anywhere under the root, because findViewById walks
            // the whole subtree.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutDialogTopItemContentBinding((LinearLayout) rootView, recyclerView);
        }
        // Since recyclerView is the only lookup, a failure here always names that ID, with a
        // message ending in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
