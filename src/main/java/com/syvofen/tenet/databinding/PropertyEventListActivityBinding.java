/*
 * Gives typed access to the property news list screen: a RecyclerView and a SmartRefreshLayout
 * under a LinearLayout root. The single-argument inflate forwards to the three-argument one, which
 * inflates the layout and calls bind. bind fails fast with the resource name of the first child it
 * cannot find.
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
 * 物业动态
 */

public final class PropertyEventListActivityBinding implements ViewBinding {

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

    public PropertyEventListActivityBinding(@NonNull LinearLayout rootView,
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
    public static PropertyEventListActivityBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // If findViewById finds a view with this ID that is not a RecyclerView, the assignment
            // throws ClassCastException before the null check is reached.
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

            return new PropertyEventListActivityBinding((LinearLayout) rootView,
                    recyclerView, refreshLayout);
        }
        // getResourceName returns the package, type and entry name, which gives a readable message
        // in place of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyEventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyEventListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated detached. The caller decides attachment through attachToParent, and bind runs
        // on the same root either way.
        View root = inflater.inflate(R.layout.property_event_list_activity,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
