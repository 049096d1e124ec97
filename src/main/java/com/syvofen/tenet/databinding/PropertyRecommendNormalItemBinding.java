/*
 * Caches the views of one property_recommend_normal_item layout: the root LinearLayout, an
 * ImageView, and TextViews for a read count and a title. Either inflate overload creates the view
 * tree, attaches it only on request, and hands it to bind. bind searches image, read_count_text
 * and title_text in that order and stops at the first one missing. It then throws with that ID's
 * resource name instead of returning a partly filled binding.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class PropertyRecommendNormalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same view as rootView. bind fills both from the single root cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView titleText;

  public PropertyRecommendNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView image,
      @NonNull TextView readCountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.image = image;
    this.readCountText = readCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyRecommendNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyRecommendNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Attaching is done separately by
    // addView, so the returned root is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.property_recommend_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyRecommendNormalItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Every lookup writes its ID into id before searching, so after a break, id names exactly the
    // view that failed. For example, a missing read_count_text leaves R.id.read_count_text.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.read_count_text;
      TextView readCountText = (TextView) rootView.findViewById(id);
      if (readCountText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise construction
      // fails with a ClassCastException.
      return new PropertyRecommendNormalItemBinding((LinearLayout) rootView, rootLayout, image,
          readCountText, titleText);
    }
    // Reached only through a break, so id always holds an ID that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
