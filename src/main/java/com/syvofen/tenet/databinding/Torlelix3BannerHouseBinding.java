/*
 * Binds torlelix3_banner_house, a FrameLayout holding a container and four text views for a label,
 * money, name and pay, so a banner page can fill them through fields. inflate creates the tree and
 * bind validates it, throwing on the first child that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Binding for torlelix3_banner_house. Its root is a FrameLayout, so getRoot and the constructor use
 * that type rather than LinearLayout.
 */
public final class Torlelix3BannerHouseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Every child field is final and set once by the constructor, so the binding cannot be pointed
   * at a different view later.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  public Torlelix3BannerHouseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.container = container;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3BannerHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3BannerHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout parameters without
    // attaching. Attachment then depends on attachToParent, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.torlelix3_banner_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3BannerHouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, not only its direct children, so
      // these views may be nested at any depth.
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Casting to FrameLayout matches this layout's root type. If bind is handed a tree with
      // another root type, it throws ClassCastException here, after all five children were found.
      return new Torlelix3BannerHouseBinding((FrameLayout) rootView, container, tvLabel, tvMoney,
          tvName, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
