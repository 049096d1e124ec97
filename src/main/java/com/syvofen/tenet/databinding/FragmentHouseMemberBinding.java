/*
 * Binds fragment_house_member, a RelativeLayout root holding text views, two LinearLayouts and a
 * RecyclerView. inflate inflates the layout and hands its root to bind. bind finds the eight
 * children by ID in declaration order, casts each, and throws a NullPointerException naming the
 * first absent ID. The returned object gives callers direct typed references to those views.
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

public final class FragmentHouseMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView houseAddressTv;

  @NonNull
  public final LinearLayout houseLinear;

  @NonNull
  public final RecyclerView houseMemberRv;

  @NonNull
  public final TextView houseMoney;

  @NonNull
  public final TextView houseRecharge;

  /**
   * Found through R.id.id_add_member_tv; the field drops the id_ prefix, as does checkMemberTv.
   */
  @NonNull
  public final TextView addMemberTv;

  @NonNull
  public final TextView checkMemberTv;

  /**
   * Found as a child with R.id.layout, unlike the root-based rootLayout fields in other bindings.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Five of the eight arguments are TextViews; their order must match the fields, since a swap
   * still compiles.
   */
  public FragmentHouseMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseAddressTv, @NonNull LinearLayout houseLinear,
      @NonNull RecyclerView houseMemberRv, @NonNull TextView houseMoney,
      @NonNull TextView houseRecharge, @NonNull TextView addMemberTv,
      @NonNull TextView checkMemberTv, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.houseAddressTv = houseAddressTv;
    this.houseLinear = houseLinear;
    this.houseMemberRv = houseMemberRv;
    this.houseMoney = houseMoney;
    this.houseRecharge = houseRecharge;
    this.addMemberTv = addMemberTv;
    this.checkMemberTv = checkMemberTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params; whoever adds it to a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so bind always gets the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_house_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup skips to the error path with id holding that lookup's ID.
    missingId: {
      id = R.id.house_address_tv;
      TextView houseAddressTv = (TextView) rootView.findViewById(id);
      if (houseAddressTv == null) {
        break missingId;
      }

      id = R.id.house_linear;
      LinearLayout houseLinear = (LinearLayout) rootView.findViewById(id);
      if (houseLinear == null) {
        break missingId;
      }

      // Cast to RecyclerView so callers can set an adapter without casting; another view type
      // under this ID raises ClassCastException.
      id = R.id.house_member_rv;
      RecyclerView houseMemberRv = (RecyclerView) rootView.findViewById(id);
      if (houseMemberRv == null) {
        break missingId;
      }

      id = R.id.house_money;
      TextView houseMoney = (TextView) rootView.findViewById(id);
      if (houseMoney == null) {
        break missingId;
      }

      id = R.id.house_recharge;
      TextView houseRecharge = (TextView) rootView.findViewById(id);
      if (houseRecharge == null) {
        break missingId;
      }

      // With several children absent, only the first in this order is reported.
      id = R.id.id_add_member_tv;
      TextView addMemberTv = (TextView) rootView.findViewById(id);
      if (addMemberTv == null) {
        break missingId;
      }

      id = R.id.id_check_member_tv;
      TextView checkMemberTv = (TextView) rootView.findViewById(id);
      if (checkMemberTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // All eight children were found; the root cast fails with ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentHouseMemberBinding((RelativeLayout) rootView, houseAddressTv, houseLinear,
          houseMemberRv, houseMoney, houseRecharge, addMemberTv, checkMemberTv, layout);
    }
    // Turns the failing ID into its resource name, e.g. house_money, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
