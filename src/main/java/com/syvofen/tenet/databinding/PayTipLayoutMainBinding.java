/*
 * Binds the views of pay_tip_layout_main to typed final fields. inflate expands the layout
 * unattached, adds it to the parent when asked, and passes the root to bind. bind looks up the
 * close icon, the list and the refresh layout by id; the first one missing makes it throw a
 * NullPointerException naming that resource, so a built binding always holds all three views.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for pay_tip_layout_main: the unpaid-fee tip dialog, a close icon over a refreshable list.
 */
public final class PayTipLayoutMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyTip;

  @NonNull
  public final SmartRefreshLayout srlTip;

  public PayTipLayoutMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyTip, @NonNull SmartRefreshLayout srlTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyTip = recyTip;
    this.srlTip = srlTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTipLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTipLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose, so bind works on the layout root and not on a parent
    // returned by attaching inflate.
    View root = inflater.inflate(R.layout.pay_tip_layout_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTipLayoutMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a failed lookup names the right view in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyTip;
      RecyclerView recyTip = rootView.findViewById(id);
      if (recyTip == null) {
        break missingId;
      }

      // The refresh layout is looked up last, so its id is reported only when the close icon and
      // the list were both found.
      id = R.id.srlTip;
      SmartRefreshLayout srlTip = rootView.findViewById(id);
      if (srlTip == null) {
        break missingId;
      }

      // The cast requires the root of pay_tip_layout_main to be a LinearLayout, otherwise it
      // throws ClassCastException.
      return new PayTipLayoutMainBinding((LinearLayout) rootView, ivClose, recyTip, srlTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
