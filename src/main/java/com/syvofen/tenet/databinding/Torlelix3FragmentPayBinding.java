/*
 * Binds torlelix3_fragment_pay, exposing a charge container, a RecyclerView of charges, a commit
 * text view and a remark text view under a FrameLayout root. inflate builds the tree and passes it
 * to bind. bind requires all four children and builds the binding only when every one of them is
 * present.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Binding for torlelix3_fragment_pay: a FrameLayout root and four required children, including the
 * charge list.
 */
public final class Torlelix3FragmentPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout chargeContainer;

  /**
   * The binding only finds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chargeRecyclerView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRemark;

  public Torlelix3FragmentPayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chargeContainer, @NonNull RecyclerView chargeRecyclerView,
      @NonNull TextView tvCommit, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.chargeContainer = chargeContainer;
    this.chargeRecyclerView = chargeRecyclerView;
    this.tvCommit = tvCommit;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout parameters without
    // attaching. Attachment then depends on attachToParent, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.torlelix3_fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3FragmentPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.charge_container;
      LinearLayout chargeContainer = (LinearLayout) rootView.findViewById(id);
      if (chargeContainer == null) {
        break missingId;
      }

      // A missing list stops the lookups here, so neither tv_commit nor tv_remark is checked and
      // only charge_recycler_view is reported.
      id = R.id.charge_recycler_view;
      RecyclerView chargeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (chargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new Torlelix3FragmentPayBinding((FrameLayout) rootView, chargeContainer,
          chargeRecyclerView, tvCommit, tvRemark);
    }
    // The message joins a fixed prefix with the resource name. For example, a missing remark view
    // yields "Missing required view with ID: " followed by the package-qualified name of
    // tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
