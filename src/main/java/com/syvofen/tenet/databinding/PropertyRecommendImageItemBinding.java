/*
 * Holds direct references to the views of one inflated property_recommend_image_item layout, so
 * callers do not repeat lookups. The root LinearLayout is exposed along with one ImageView and two
 * TextViews. Both inflate overloads end in bind. bind resolves each child by ID in a fixed order
 * and builds the binding, or throws a NullPointerException naming the first ID it could not find.
 * Every field is final and set only in the constructor.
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

public final class PropertyRecommendImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView titleText;

  public PropertyRecommendImageItemBinding(@NonNull LinearLayout rootView,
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
  public static PropertyRecommendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyRecommendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that suit
    // the parent's type. The view is then added by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.property_recommend_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyRecommendImageItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the ID
    // being searched for. For example, if title_text is absent, id equals R.id.title_text when the
    // block exits.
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

      return new PropertyRecommendImageItemBinding((LinearLayout) rootView, rootLayout, image,
          readCountText, titleText);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
