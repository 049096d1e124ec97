/*
 * Binds torlelix3_activity_record, a LinearLayout holding a SmartTabLayout and a ViewPager, so
 * callers can wire the tabs to the pager without looking them up. Inflation goes through bind,
 * which requires both children.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syvofen.tenet.R;

/**
 * Binding for torlelix3_activity_record: a LinearLayout root with a SmartTabLayout and a ViewPager,
 * both required.
 */
public final class Torlelix3ActivityRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout tabState;

  @NonNull
  public final ViewPager viewPager;

  public Torlelix3ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout tabState, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabState = tabState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterward gives the same result as attaching during
    // inflation. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.torlelix3_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The tab strip is found first; if it is missing, the pager is never looked up and only
      // tabState is reported.
      id = R.id.tabState;
      SmartTabLayout tabState = (SmartTabLayout) rootView.findViewById(id);
      if (tabState == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx.viewpager ViewPager, not ViewPager2, so the layout must declare that
      // class for the cast to hold.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new Torlelix3ActivityRecordBinding((LinearLayout) rootView, tabState, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
