/*
 * Binds the item_article_add_goods row: a delete ImageView and two EditTexts for name and sum
 * inside a LinearLayout. inflate creates the row and passes it to bind. bind resolves each child
 * by id, then constructs the holder or throws naming the first missing id. Callers with an already
 * inflated row can call bind directly.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemArticleAddGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText sumEdit;

  public ItemArticleAddGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull EditText nameEdit, @NonNull EditText sumEdit) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.nameEdit = nameEdit;
    this.sumEdit = sumEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent from receiving the view during inflation while still letting it
    // set layout params. attachToParent adds the view explicitly, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_article_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById. After a break it still holds the id that failed,
    // and getResourceName turns that into readable text for the exception.
    missingId: {
      id = R.id.item_article_add_goods_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.item_article_add_goods_name;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // The sum field is looked up last, so it is reported only when the delete and name views
      // were both found.
      id = R.id.item_article_add_goods_sum;
      EditText sumEdit = (EditText) rootView.findViewById(id);
      if (sumEdit == null) {
        break missingId;
      }

      // The root is cast here; a top element other than LinearLayout throws ClassCastException.
      return new ItemArticleAddGoodsBinding((LinearLayout) rootView, deleteImage, nameEdit, sumEdit
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
