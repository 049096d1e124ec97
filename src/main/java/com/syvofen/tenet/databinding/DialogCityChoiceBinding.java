/*
 * Wraps the dialog_city_choice layout, a RelativeLayout root with one RecyclerView. inflate builds
 * the tree and passes the root to bind, which finds the list by id and returns the binding, or
 * throws NullPointerException naming city_dialog_recyclerView when it is absent.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class DialogCityChoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cityDialogRecyclerView;

  public DialogCityChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cityDialogRecyclerView) {
    this.rootView = rootView;
    this.cityDialogRecyclerView = cityDialogRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root itself. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_city_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.city_dialog_recyclerView;
      RecyclerView cityDialogRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (cityDialogRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. A view under the
      // id that is not a RecyclerView fails the earlier cast in the same way.
      return new DialogCityChoiceBinding((RelativeLayout) rootView, cityDialogRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
