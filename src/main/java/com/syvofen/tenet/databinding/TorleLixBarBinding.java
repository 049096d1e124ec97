/*
 * Binds a bar layout inflated from prop_fee_bar: two LinearLayout tabs, one for auth records and
 * one for door records, plus their two text views, all under a RelativeLayout root. The inflate
 * overloads create the bar and call bind, which checks the four children in order and throws
 * naming the first missing ID. prepayBar is not looked up; bind assigns the root to it, so in a
 * holder from bind, prepayBar and rootView are the same view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * 缴费
 */

public final class TorleLixBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * 授权记录标签
     */
    @NonNull
    public final LinearLayout authRecordTab;

    /**
     * 开门记录标签
     */
    @NonNull
    public final LinearLayout doorRecordTab;

    /**
     * 授权记录
     */
    @NonNull
    public final TextView authRecordText;

    /**
     * 开门记录
     */
    @NonNull
    public final TextView doorRecordText;

    /**
     * 父布局
     */
    @NonNull
    public final RelativeLayout prepayBar;

    /**
     * The constructor takes prepayBar second but stores it last. bind supplies the root for both
     * of the first two arguments.
     */
    public TorleLixBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout prepayBar,
                             @NonNull LinearLayout authRecordTab, @NonNull LinearLayout doorRecordTab,
                             @NonNull TextView authRecordText, @NonNull TextView doorRecordText) {
        this.rootView = rootView;
        this.authRecordTab = authRecordTab;
        this.doorRecordTab = doorRecordTab;
        this.authRecordText = authRecordText;
        this.doorRecordText = doorRecordText;
        this.prepayBar = prepayBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TorleLixBarBinding bind(@NonNull View rootView) {
        // Stop at the first required child that is missing and report its ID.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a RelativeLayout fails
            // here with ClassCastException, before any missing-child check.
            RelativeLayout prepayBar = (RelativeLayout) rootView;

            id = R.id.tab_auth_record;
            LinearLayout authRecordTab = rootView.findViewById(id);
            if (authRecordTab == null) {
                break missingId;
            }

            id = R.id.tab_door_record;
            LinearLayout doorRecordTab = rootView.findViewById(id);
            if (doorRecordTab == null) {
                break missingId;
            }

            // Tabs are found before their text views, so if a tab and its text are both missing,
            // the tab's ID is the one reported.
            id = R.id.text_auth_record;
            TextView authRecordText = rootView.findViewById(id);
            if (authRecordText == null) {
                break missingId;
            }

            id = R.id.text_door_record;
            TextView doorRecordText = rootView.findViewById(id);
            if (doorRecordText == null) {
                break missingId;
            }

            return new TorleLixBarBinding((RelativeLayout) rootView, prepayBar,
                    authRecordTab, doorRecordTab, authRecordText, doorRecordText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TorleLixBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorleLixBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated detached. Attaching happens below, so an attachToParent of true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.prop_fee_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
