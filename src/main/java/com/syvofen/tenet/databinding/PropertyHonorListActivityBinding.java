/*
 * Exposes the honor list screen's RecyclerView and SmartRefreshLayout under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the two children by ID and returns the holder
 * only when both are present. A missing child raises an exception carrying its resource name. The
 * shape matches the contact and news list holders and differs only in the layout inflated.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 荣誉
 */

public final class PropertyHonorListActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 刷新
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * No checks are done here. bind is the path that guarantees both views are non-null.
     */
    public PropertyHonorListActivityBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PropertyHonorListActivityBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        // A break jumps past the return to the error path, leaving id set to the lookup that
        // failed.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new PropertyHonorListActivityBinding((LinearLayout) rootView,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyHonorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyHonorListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout parameters for it. It
        // also avoids adding the view twice when attachToParent is true and addView runs below.
        View root = inflater.inflate(R.layout.property_honor_list_activity,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
