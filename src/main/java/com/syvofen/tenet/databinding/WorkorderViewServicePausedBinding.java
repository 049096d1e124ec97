/*
 * Binds the workorder_view_service_paused layout, a LinearLayout root with three required
 * TextViews. The inflate overloads create the tree and call bind. bind finds tv_call, tv_note and
 * tv_time in that order, and the first one missing ends the search with a NullPointerException
 * naming its id. When all three exist, they go to the constructor along with the root.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class WorkorderViewServicePausedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  public WorkorderViewServicePausedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCall, @NonNull TextView tvNote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderViewServicePausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkorderViewServicePausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params, since attach is passed as false. The root
    // is added below only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.workorder_view_service_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderViewServicePausedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id always holds the id being searched for. For example, if tv_note and tv_time are both
    // absent, the break happens at tv_note and that is the name reported.
    missingId: {
      id = R.id.tv_call;
      TextView tvCall = (TextView) rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Every child was found by this point. The cast to LinearLayout is the last check, and it
      // throws ClassCastException for any other root type.
      return new WorkorderViewServicePausedBinding((LinearLayout) rootView, tvCall, tvNote, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
