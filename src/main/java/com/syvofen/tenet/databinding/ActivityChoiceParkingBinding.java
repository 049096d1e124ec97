/*
 * Binds activity_choice_parking to its LinearLayout root and nine children: three LinearLayout
 * containers, four TextViews, an EditText and a RecyclerView. Several field names differ from
 * their ids, for example cityText from R.id.city and searchParkingText from R.id.seach_parking_tv.
 * The mapping between them exists only in bind. Both inflate methods lead to bind, which resolves
 * all nine children before constructing, so an instance it returns holds no null reference.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityChoiceParkingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final EditText parkingNameEdit;

  @NonNull
  public final RecyclerView parkingRecycler;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView searchParkingText;

  public ActivityChoiceParkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLayout, @NonNull TextView areaText, @NonNull TextView cityText,
      @NonNull LinearLayout cityLayout, @NonNull EditText parkingNameEdit,
      @NonNull RecyclerView parkingRecycler, @NonNull LinearLayout provinceLayout,
      @NonNull TextView provinceText, @NonNull TextView searchParkingText) {
    // Fields are final, so the views bound here stay fixed for the life of the binding.
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaText = areaText;
    this.cityText = cityText;
    this.cityLayout = cityLayout;
    this.parkingNameEdit = parkingNameEdit;
    this.parkingRecycler = parkingRecycler;
    this.provinceLayout = provinceLayout;
    this.provinceText = provinceText;
    this.searchParkingText = searchParkingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root itself, which is the view bind
    // must search from. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceParkingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow constructor argument order. If province_layout is missing, the first six
    // lookups pass and id is left at R.id.province_layout. province_tv and seach_parking_tv are
    // then never tried.
    missingId: {
      id = R.id.area_layout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.city;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.parking_name_et;
      EditText parkingNameEdit = rootView.findViewById(id);
      if (parkingNameEdit == null) {
        break missingId;
      }

      id = R.id.parking_rv;
      RecyclerView parkingRecycler = rootView.findViewById(id);
      if (parkingRecycler == null) {
        break missingId;
      }

      id = R.id.province_layout;
      LinearLayout provinceLayout = rootView.findViewById(id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceText = rootView.findViewById(id);
      if (provinceText == null) {
        break missingId;
      }

      // The id is spelled seach_parking_tv while the field is searchParkingText. Searching the
      // code by field name will not turn up this id.
      id = R.id.seach_parking_tv;
      TextView searchParkingText = rootView.findViewById(id);
      if (searchParkingText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityChoiceParkingBinding((LinearLayout) rootView, areaLayout, areaText,
          cityText, cityLayout, parkingNameEdit, parkingRecycler, provinceLayout, provinceText,
          searchParkingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
