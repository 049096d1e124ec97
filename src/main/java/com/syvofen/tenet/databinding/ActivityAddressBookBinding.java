/*
 * Gives typed access to the views of the activity_address_book layout: a RecyclerView, a
 * ClearEditText and the LinearLayout that holds it. inflate() inflates without attaching and adds
 * the view to the parent only on request. bind() checks the three ids in order and throws a
 * NullPointerException naming the first one that is missing.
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
import com.syvofen.tenet.view.ClearEditText;

/**
 * Instances come from bind(), which returns a binding only when all three views exist.
 */
public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressBookList;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final LinearLayout filterEditLayout;

  public ActivityAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressBookList, @NonNull ClearEditText filterEdit,
      @NonNull LinearLayout filterEditLayout) {
    this.rootView = rootView;
    this.addressBookList = addressBookList;
    this.filterEdit = filterEdit;
    this.filterEditLayout = filterEditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order address_book_re, filter_edit, filter_edit_ll, and only the first
    // failure is reported.
    missingId: {
      id = R.id.address_book_re;
      RecyclerView addressBookList = rootView.findViewById(id);
      if (addressBookList == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.filter_edit_ll;
      LinearLayout filterEditLayout = rootView.findViewById(id);
      if (filterEditLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout root is a
      // different type.
      return new ActivityAddressBookBinding((LinearLayout) rootView, addressBookList, filterEdit,
          filterEditLayout);
    }
    // For example, a missing filter_edit_ll yields "Missing required view with ID:
    // <package>:id/filter_edit_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
