/*
 * Binds the layout for one editable article row: a content field, a count field with add and
 * reduce images, a remove area and an index label under a LinearLayout root. The inflate methods
 * build R.layout.article_item_edit and pass its root to bind. bind finds the six children by id in
 * order, fails on the first one absent, and otherwise builds the binding. A list adapter can call
 * the three-argument inflate with attachToParent false to get a row sized by its parent but not
 * yet added to it.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ArticleItemEditBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the row layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final ImageView countAddImage;

  @NonNull
  public final ImageView countReduceImage;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final TextView indexText;

  public ArticleItemEditBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull EditText countEdit, @NonNull ImageView countAddImage,
      @NonNull ImageView countReduceImage, @NonNull LinearLayout removeLayout,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.countEdit = countEdit;
    this.countAddImage = countAddImage;
    this.countReduceImage = countReduceImage;
    this.removeLayout = removeLayout;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no parent layout parameters are applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned view is the row root; a given
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.article_item_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order shown, and the first miss jumps past the constructor. With
    // et_count and tv_index both absent, only et_count is reported.
    missingId: {
      id = R.id.et_content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText countEdit = rootView.findViewById(id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.iv_count_add;
      ImageView countAddImage = rootView.findViewById(id);
      if (countAddImage == null) {
        break missingId;
      }

      id = R.id.iv_count_reduce;
      ImageView countReduceImage = rootView.findViewById(id);
      if (countReduceImage == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      return new ArticleItemEditBinding((LinearLayout) rootView, contentEdit, countEdit,
          countAddImage, countReduceImage, removeLayout, indexText);
    }
    // id is the id whose lookup just returned null; getResourceName gives the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
