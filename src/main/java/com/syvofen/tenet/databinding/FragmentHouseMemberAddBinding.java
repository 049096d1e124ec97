/*
 * Binds fragment_house_member_add, a RelativeLayout root holding sixteen views: image views,
 * relative layouts, text views, two edit texts and one linear layout. inflate builds the tree and
 * delegates to bind. bind finds each child by ID in declaration order, casts it to the declared
 * type, and throws a NullPointerException naming the first ID it cannot find. Callers use the
 * returned object's public fields to read the edit texts and update the text views without
 * searching the tree again.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class FragmentHouseMemberAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found through R.id.address_book_but; the field name shortens the ID without changing its
   * meaning.
   */
  @NonNull
  public final ImageView addressBookBut;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final RelativeLayout faceRl;

  @NonNull
  public final TextView faceTv;

  /**
   * Found through R.id.house_familily_tv; the field name and the ID are spelled differently, so
   * searching by one will not match the other.
   */
  @NonNull
  public final TextView houseFamilyTv;

  @NonNull
  public final TextView houseFriendTv;

  /**
   * Typed as EditText, so its text can be read and edited without a cast.
   */
  @NonNull
  public final EditText houseMemberNameEt;

  @NonNull
  public final RelativeLayout houseMemberNameRl;

  @NonNull
  public final TextView houseMemberNameTv;

  @NonNull
  public final EditText houseMemberPhoneEt;

  @NonNull
  public final RelativeLayout houseMemberPhoneRl;

  @NonNull
  public final TextView houseMemberPhoneTv;

  @NonNull
  public final LinearLayout houseMemberStyleLl;

  @NonNull
  public final TextView houseTenantTv;

  @NonNull
  public final TextView idSureTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Sixteen views follow the root in a fixed order; many share the TextView type, so swapping two
   * of them compiles but binds the wrong view to a field.
   */
  public FragmentHouseMemberAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressBookBut, @NonNull ImageView faceIv, @NonNull RelativeLayout faceRl,
      @NonNull TextView faceTv, @NonNull TextView houseFamilyTv, @NonNull TextView houseFriendTv,
      @NonNull EditText houseMemberNameEt, @NonNull RelativeLayout houseMemberNameRl,
      @NonNull TextView houseMemberNameTv, @NonNull EditText houseMemberPhoneEt,
      @NonNull RelativeLayout houseMemberPhoneRl, @NonNull TextView houseMemberPhoneTv,
      @NonNull LinearLayout houseMemberStyleLl, @NonNull TextView houseTenantTv,
      @NonNull TextView idSureTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addressBookBut = addressBookBut;
    this.faceIv = faceIv;
    this.faceRl = faceRl;
    this.faceTv = faceTv;
    this.houseFamilyTv = houseFamilyTv;
    this.houseFriendTv = houseFriendTv;
    this.houseMemberNameEt = houseMemberNameEt;
    this.houseMemberNameRl = houseMemberNameRl;
    this.houseMemberNameTv = houseMemberNameTv;
    this.houseMemberPhoneEt = houseMemberPhoneEt;
    this.houseMemberPhoneRl = houseMemberPhoneRl;
    this.houseMemberPhoneTv = houseMemberPhoneTv;
    this.houseMemberStyleLl = houseMemberStyleLl;
    this.houseTenantTv = houseTenantTv;
    this.idSureTv = idSureTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_house_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseMemberAddBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the failing ID, which the
    // error path turns into a name.
    missingId: {
      id = R.id.address_book_but;
      ImageView addressBookBut = (ImageView) rootView.findViewById(id);
      if (addressBookBut == null) {
        break missingId;
      }

      id = R.id.face_iv;
      ImageView faceIv = (ImageView) rootView.findViewById(id);
      if (faceIv == null) {
        break missingId;
      }

      id = R.id.face_rl;
      RelativeLayout faceRl = (RelativeLayout) rootView.findViewById(id);
      if (faceRl == null) {
        break missingId;
      }

      id = R.id.face_tv;
      TextView faceTv = (TextView) rootView.findViewById(id);
      if (faceTv == null) {
        break missingId;
      }

      // The ID spelling here must match the layout resource, not the field name houseFamilyTv.
      id = R.id.house_familily_tv;
      TextView houseFamilyTv = (TextView) rootView.findViewById(id);
      if (houseFamilyTv == null) {
        break missingId;
      }

      id = R.id.house_friend_tv;
      TextView houseFriendTv = (TextView) rootView.findViewById(id);
      if (houseFriendTv == null) {
        break missingId;
      }

      // The casts here assume the layout's view types; a view with the right ID but another type
      // raises ClassCastException instead of the missing-view error.
      id = R.id.house_member_name_et;
      EditText houseMemberNameEt = (EditText) rootView.findViewById(id);
      if (houseMemberNameEt == null) {
        break missingId;
      }

      id = R.id.house_member_name_rl;
      RelativeLayout houseMemberNameRl = (RelativeLayout) rootView.findViewById(id);
      if (houseMemberNameRl == null) {
        break missingId;
      }

      id = R.id.house_member_name_tv;
      TextView houseMemberNameTv = (TextView) rootView.findViewById(id);
      if (houseMemberNameTv == null) {
        break missingId;
      }

      id = R.id.house_member_phone_et;
      EditText houseMemberPhoneEt = (EditText) rootView.findViewById(id);
      if (houseMemberPhoneEt == null) {
        break missingId;
      }

      id = R.id.house_member_phone_rl;
      RelativeLayout houseMemberPhoneRl = (RelativeLayout) rootView.findViewById(id);
      if (houseMemberPhoneRl == null) {
        break missingId;
      }

      id = R.id.house_member_phone_tv;
      TextView houseMemberPhoneTv = (TextView) rootView.findViewById(id);
      if (houseMemberPhoneTv == null) {
        break missingId;
      }

      id = R.id.house_member_style_ll;
      LinearLayout houseMemberStyleLl = (LinearLayout) rootView.findViewById(id);
      if (houseMemberStyleLl == null) {
        break missingId;
      }

      id = R.id.house_tenant_tv;
      TextView houseTenantTv = (TextView) rootView.findViewById(id);
      if (houseTenantTv == null) {
        break missingId;
      }

      // Found through R.id.id_sure_tv; the field drops the id_ prefix.
      id = R.id.id_sure_tv;
      TextView idSureTv = (TextView) rootView.findViewById(id);
      if (idSureTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = (TextView) rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the arguments must stay in the
      // constructor's order.
      return new FragmentHouseMemberAddBinding((RelativeLayout) rootView, addressBookBut, faceIv,
          faceRl, faceTv, houseFamilyTv, houseFriendTv, houseMemberNameEt, houseMemberNameRl,
          houseMemberNameTv, houseMemberPhoneEt, houseMemberPhoneRl, houseMemberPhoneTv,
          houseMemberStyleLl, houseTenantTv, idSureTv, tipsTv);
    }
    // Names the first missing ID, e.g. face_rl when the two views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
