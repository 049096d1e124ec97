/*
 * Binds the item_article_imgs cell: an article ImageView and a delete ImageView inside a
 * RelativeLayout root. inflate builds the cell and hands it to bind. bind resolves both images by
 * id or throws naming the first missing one. The container field repeats the root view.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class ItemArticleImgsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Holds the same object as rootView, filled by casting the root instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  public ItemArticleImgsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleImage, @NonNull ImageView deleteImage,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.deleteImage = deleteImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape layout params without adding the view. The explicit
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleImgsBinding bind(@NonNull View rootView) {
    int id;
    // item_article_img is looked up before item_article_img_delete. When both are missing, the
    // exception names only the first.
    missingId: {
      id = R.id.item_article_img;
      ImageView articleImage = (ImageView) rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.item_article_img_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, before the holder
      // is built.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemArticleImgsBinding((RelativeLayout) rootView, articleImage, deleteImage,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
