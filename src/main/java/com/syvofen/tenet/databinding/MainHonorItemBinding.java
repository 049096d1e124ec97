/*
 * Binds the main_honor_item layout, whose top view is a LinearLayout, exposing it together with
 * one image and three text views as final fields. inflate builds the tree and passes it to bind,
 * which throws a NullPointerException naming the first of its four ids that is not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainHonorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root, because bind assigns the top view to both fields rather than looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  public MainHonorItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout itemLayout,
      @NonNull CircleImageView image, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView tagText) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.image = image;
    this.labelText = labelText;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_honor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHonorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a top view that is not a LinearLayout throws
      // ClassCastException before id is assigned. Every break comes after an id assignment, so id
      // is always set on the error path.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new MainHonorItemBinding((LinearLayout) rootView, itemLayout, image, labelText,
          nameText, tagText);
    }
    // Reports the full resource name of whichever of image, label_text, name_text or tag_text was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
