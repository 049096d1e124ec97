/*
 * Binds activity_cmprep_record to its LinearLayout root, a RecyclerView and a SwipeRefreshLayout.
 * Both inflate methods hand the new root to bind. bind checks the two ids in order and either
 * builds the instance or throws a NullPointerException with the missing view's resource name.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ActivityCmprepRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cmprepairRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityCmprepRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cmprepairRecycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cmprepairRecycler = cmprepairRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmprepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmprepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // A true attachToParent needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.activity_cmprep_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmprepRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cmprep_rcv is tried first. If it is absent, id stays at R.id.cmprepair_rcv and
    // swipeRefreshLayout is never looked up.
    missingId: {
      id = R.id.cmprepair_rcv;
      RecyclerView cmprepairRecycler = rootView.findViewById(id);
      if (cmprepairRecycler == null) {
        break missingId;
      }

      // R.id constants are app-wide, so this is the same int the car pool detail binding uses.
      // findViewById only searches inside rootView, so the two layouts never mix.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout as the layout's top element and throws ClassCastException
      // otherwise.
      return new ActivityCmprepRecordBinding((LinearLayout) rootView, cmprepairRecycler,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
