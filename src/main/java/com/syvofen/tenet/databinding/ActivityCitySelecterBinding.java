/*
 * Binds activity_city_selecter, whose root is the app's own KeyboardLayout. The binding exposes a
 * ListView, two TextViews, a SideBar, and a keyboardLayout field that is the root itself rather
 * than a child. Both inflate methods lead to bind. bind looks up four children, reuses the root
 * for keyboardLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.KeyboardLayout;
import com.syvofen.tenet.view.SideBar;

public final class ActivityCitySelecterBinding implements ViewBinding {
  @NonNull
  public final KeyboardLayout rootView;

  @NonNull
  public final ListView countryListView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final TextView locationCityText;

  @NonNull
  public final SideBar sideBar;

  public ActivityCitySelecterBinding(@NonNull KeyboardLayout rootView,
      @NonNull ListView countryListView, @NonNull TextView dialogText,
      @NonNull KeyboardLayout keyboardLayout, @NonNull TextView locationCityText,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.countryListView = countryListView;
    this.dialogText = dialogText;
    // When built by bind, keyboardLayout and rootView refer to the same object.
    this.keyboardLayout = keyboardLayout;
    this.locationCityText = locationCityText;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the new root, which bind needs as its search start. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelecterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is country_lvcountry, dialog, then location_city_text and sidrbar. A missing dialog
    // leaves id at R.id.dialog and skips the remaining lookups.
    missingId: {
      id = R.id.country_lvcountry;
      ListView countryListView = rootView.findViewById(id);
      if (countryListView == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this entry can never be the missing one and
      // id is not updated for it. The cast throws ClassCastException if the top element is not a
      // KeyboardLayout.
      KeyboardLayout keyboardLayout = (KeyboardLayout) rootView;

      id = R.id.location_city_text;
      TextView locationCityText = rootView.findViewById(id);
      if (locationCityText == null) {
        break missingId;
      }

      // The id is spelled sidrbar here while the field is sideBar. Searching by field name will
      // not find it.
      id = R.id.sidrbar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      return new ActivityCitySelecterBinding((KeyboardLayout) rootView, countryListView, dialogText,
          keyboardLayout, locationCityText, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
