/*
 * Binds the activity_car_pool_detail layout to typed, final references for its LinearLayout root
 * and nine child views, so callers read fields instead of repeating findViewById. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated tree to
 * bind. Both routes end in bind, which resolves every child first and only then calls the
 * constructor. getRoot returns the top view, for example to pass to setContentView.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityCarPoolDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addCarText;

  @NonNull
  public final RecyclerView carPoolDetailRecycler;

  @NonNull
  public final ImageView civImage;

  @NonNull
  public final TextView ctvText;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final RelativeLayout publicTitleBar;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final FrameLayout searchCarPoolLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityCarPoolDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCarText, @NonNull RecyclerView carPoolDetailRecycler,
      @NonNull ImageView civImage, @NonNull TextView ctvText, @NonNull Button leftButton,
      @NonNull RelativeLayout publicTitleBar, @NonNull Button rightButton,
      @NonNull FrameLayout searchCarPoolLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    // The constructor stores the references exactly as given and checks nothing. bind is the path
    // that makes sure none of them is null.
    this.rootView = rootView;
    this.addCarText = addCarText;
    this.carPoolDetailRecycler = carPoolDetailRecycler;
    this.civImage = civImage;
    this.ctvText = ctvText;
    this.leftButton = leftButton;
    this.publicTitleBar = publicTitleBar;
    this.rightButton = rightButton;
    this.searchCarPoolLayout = searchCarPoolLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML have no container to be
    // resolved against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the new root, and bind would then search from the wrong view. parent is passed
    // only so the root gets layout params built from it. A true attachToParent needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_car_pool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPoolDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so when a break fires, id still names the
    // view that failed. For example, if left_bt is absent, the first four lookups pass and id
    // holds R.id.left_bt. The message then ends with a name of the form package:id/left_bt, and
    // the later lookups are never tried.
    missingId: {
      id = R.id.add_car;
      TextView addCarText = rootView.findViewById(id);
      if (addCarText == null) {
        break missingId;
      }

      id = R.id.car_pool_detail_rv;
      RecyclerView carPoolDetailRecycler = rootView.findViewById(id);
      if (carPoolDetailRecycler == null) {
        break missingId;
      }

      id = R.id.civ;
      ImageView civImage = rootView.findViewById(id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.ctv;
      TextView ctvText = rootView.findViewById(id);
      if (ctvText == null) {
        break missingId;
      }

      id = R.id.left_bt;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.public_title_bar;
      RelativeLayout publicTitleBar = rootView.findViewById(id);
      if (publicTitleBar == null) {
        break missingId;
      }

      id = R.id.right_bt;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.searchCarPoolLayout;
      FrameLayout searchCarPoolLayout = rootView.findViewById(id);
      if (searchCarPoolLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. The cast assumes the layout's
      // top element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityCarPoolDetailBinding((LinearLayout) rootView, addCarText,
          carPoolDetailRecycler, civImage, ctvText, leftButton, publicTitleBar, rightButton,
          searchCarPoolLayout, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
