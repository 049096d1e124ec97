/*
 * Holds the list and its pull-to-refresh wrapper for the property contact list screen, under a
 * LinearLayout root. Callers inflate the screen layout through either inflate overload or bind an
 * existing tree. bind finds both children by ID and returns a holder only if both exist; otherwise
 * it throws, naming the missing one.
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
 * 物业通讯录
 */

public final class PropertyContactListActivityBinding implements ViewBinding {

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

    public PropertyContactListActivityBinding(@NonNull LinearLayout rootView,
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
    public static PropertyContactListActivityBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // recyclerView is checked first, so if both children are missing the message names
            // recyclerView and refreshLayout is never searched.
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

            // The cast to LinearLayout happens only after both lookups succeed. A root of the
            // wrong type is therefore reported as a ClassCastException, not as a missing view.
            return new PropertyContactListActivityBinding((LinearLayout) rootView,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PropertyContactListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropertyContactListActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, parent must be non-null because
        // it is used directly below.
        View root = inflater.inflate(R.layout.property_contact_list_activity,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
