/*
 * Binds the datetimesheet_layout layout: a LinearLayout root holding two NumberPicker widgets from
 * the app's own numberpicker package. inflate produces the view tree. bind looks up numberPicker1
 * and then numberPicker2, storing them as firstPicker and secondPicker.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.numberpicker.NumberPicker;

public final class DatetimesheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  public DatetimesheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker) {
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimesheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimesheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by the inflater, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.datetimesheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimesheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing numberPicker1 stops the search at once, leaving id on it. secondPicker is searched
    // only after firstPicker is found.
    missingId: {
      id = R.id.numberPicker1;
      NumberPicker firstPicker = rootView.findViewById(id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.numberPicker2;
      NumberPicker secondPicker = rootView.findViewById(id);
      if (secondPicker == null) {
        break missingId;
      }

      return new DatetimesheetLayoutBinding((LinearLayout) rootView, firstPicker, secondPicker);
    }
    // Reached only through a break, with id naming the absent picker for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
