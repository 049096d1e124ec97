/*
 * Holds typed references to the privacy policy screen: a refreshable list plus title, read, accept
 * and refuse text views under a LinearLayout root. Either inflate overload creates the view tree
 * and hands it to bind, and bind can also be called on an existing tree. bind checks the six
 * children in a fixed order and throws on the first one it cannot find, so a holder built by bind
 * has every field non-null.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 隐私政策
 */

public final class PrivacyPolicyActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * 点击同意
     */
    @NonNull
    public final TextView acceptText;

    /**
     * 点击查看
     */
    @NonNull
    public final TextView readmeText;

    /**
     * 点击拒绝
     */
    @NonNull
    public final TextView refuseText;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;

    /**
     * RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * SmartRefreshLayout
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter order differs from field declaration order. bind passes its arguments in the
     * constructor's order, so any reordering here must be mirrored there.
     */
    public PrivacyPolicyActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                        @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView acceptText,
                                        @NonNull TextView readmeText, @NonNull TextView refuseText,
                                        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.acceptText = acceptText;
        this.readmeText = readmeText;
        this.refuseText = refuseText;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrivacyPolicyActivityBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // The ID is stored before each lookup so that, after a break, id still names the child
            // that was not found. For example, if tv_accept is absent, the exception reports that
            // name and tv_readme is never searched.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // findViewById returns any view with this ID. If that view is not a
            // SmartRefreshLayout, the implicit cast on assignment throws ClassCastException before
            // the null check is reached.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView acceptText = rootView.findViewById(id);
            if (acceptText == null) {
                break missingId;
            }

            id = R.id.tv_readme;
            TextView readmeText = rootView.findViewById(id);
            if (readmeText == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            TextView refuseText = rootView.findViewById(id);
            if (refuseText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new PrivacyPolicyActivityBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, acceptText, readmeText, refuseText,
                    titleText);
        }
        // Reached only through a break. The numeric ID is turned into its full resource name so
        // the message says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added
        // afterwards, so parent must be non-null in that case or the call on it fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.privacy_policy_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
