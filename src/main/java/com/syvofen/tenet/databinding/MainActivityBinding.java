/*
 * Binds the views of main_activity to typed final fields. Both inflate overloads expand the layout
 * without attaching and pass the root to bind, which looks up the bottom navigation and the pager
 * by id and builds the binding. A missing view makes bind throw a NullPointerException with the
 * resource name of the first id not found.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syvofen.tenet.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Typed handles to the two views of main_activity: the tab pager above the bottom navigation,
 * under a LinearLayout root.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationViewEx navigationView;

  @NonNull
  public final ViewPager2 viewPager;

  public MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationViewEx navigationView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here, so bind always receives the layout root; inflating attached would
    // return the parent instead.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Falls through to report the first view that could not be found.
    int id;
    missingId: {
      // Checked first, so when both views are missing the exception names navigation_view.
      id = R.id.navigation_view;
      BottomNavigationViewEx navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of main_activity is not a LinearLayout.
      return new MainActivityBinding((LinearLayout) rootView, navigationView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
