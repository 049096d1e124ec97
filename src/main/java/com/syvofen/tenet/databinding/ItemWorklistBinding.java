/*
 * Gives typed access to the item_worklist layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and passes its root to bind. bind treats the root itself as
 * rootLayout, then resolves menu_iv and menu_tv in that order. It returns a binding when both are
 * found and otherwise throws with the name of the first absent ID.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemWorklistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView menuIv;

    @NonNull
    public final TextView menuTv;

    public ItemWorklistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull ImageView menuIv, @NonNull TextView menuTv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.menuIv = menuIv;
        this.menuTv = menuTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater only takes layout params from parent. The addView
        // below attaches the view and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_worklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorklistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any missing-ID check. id is still unassigned here but is
            // set before every break.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.menu_iv;
            ImageView menuIv = rootView.findViewById(id);
            if (menuIv == null) {
                break missingId;
            }

            id = R.id.menu_tv;
            TextView menuTv = rootView.findViewById(id);
            if (menuTv == null) {
                break missingId;
            }

            return new ItemWorklistBinding((LinearLayout) rootView, rootLayout, menuIv, menuTv);
        }
        // If menu_iv was found but menu_tv was not, id still holds menu_tv, and the message ends
        // in id/menu_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
