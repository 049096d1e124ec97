/*
 * Binds fragment_car_fee, a RelativeLayout holding a RecyclerView, a LinearLayout for a
 * network-error state, a no-data TextView and a reload TextView. inflate produces the view tree
 * and hands it to bind. bind resolves the four children in declaration order and fails with a
 * NullPointerException naming the first absent ID. The resulting object keeps direct references
 * that callers use instead of searching the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class FragmentCarFeeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found through R.id.id_contact_rv; the field name drops the id_ prefix.
   */
  @NonNull
  public final RecyclerView contactRv;

  /**
   * Found through R.id.layout_net_err; the field name reverses the word order of the ID.
   */
  @NonNull
  public final LinearLayout netErrLayout;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final TextView tvReload;

  /**
   * The three trailing views are a LinearLayout and two TextViews in that order; the two TextViews
   * can be swapped without a compile error.
   */
  public FragmentCarFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactRv, @NonNull LinearLayout netErrLayout,
      @NonNull TextView noDataView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.contactRv = contactRv;
    this.netErrLayout = netErrLayout;
    this.noDataView = noDataView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below so bind always
    // gets the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_car_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarFeeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the error path, leaving id set to the
    // ID that failed.
    missingId: {
      id = R.id.id_contact_rv;
      RecyclerView contactRv = (RecyclerView) rootView.findViewById(id);
      if (contactRv == null) {
        break missingId;
      }

      id = R.id.layout_net_err;
      LinearLayout netErrLayout = (LinearLayout) rootView.findViewById(id);
      if (netErrLayout == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = (TextView) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = (TextView) rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentCarFeeBinding((RelativeLayout) rootView, contactRv, netErrLayout,
          noDataView, tvReload);
    }
    // The numeric ID is turned into its resource name so the message names the view, e.g.
    // tv_reload when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
