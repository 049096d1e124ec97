/*
 * Binds a small layout whose LinearLayout root contains one required TextView, the one with id
 * house. The inflate methods build R.layout.article_view_add_house and pass the root to bind. bind
 * looks up that child, and it exposes the root twice: as rootView and as containerLayout.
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

public final class ArticleViewAddHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final LinearLayout containerLayout;

  public ArticleViewAddHouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseText, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.houseText = houseText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewAddHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewAddHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; addView below attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.article_view_add_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewAddHouseBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so on failure the message always names the house id.
    missingId: {
      id = R.id.house;
      TextView houseText = rootView.findViewById(id);
      if (houseText == null) {
        break missingId;
      }

      // The root is the container itself, so no extra lookup is needed; the cast requires the root
      // to be a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ArticleViewAddHouseBinding((LinearLayout) rootView, houseText, containerLayout);
    }
    // Reached only when the house view is missing; id still holds R.id.house for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
