/*
 * Binds the temppass_item_list layout, whose root is a CardView rather than a LinearLayout. It
 * gives typed access to an ImageView, seven TextViews and three LinearLayouts inside the card.
 * inflate builds the card and bind resolves ten ids under it in order. bind either returns a
 * holder or throws a NullPointerException naming the first missing id. getRoot returns the
 * CardView itself, so callers placing the item in a container add the card directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

public final class TemppassItemListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as TextView, whereas TemppassActivityEditBinding binds the same id remark_edit as
   * EditText. Each binding casts by its own layout, so the element here must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView remarkEdit;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  public TemppassItemListBinding(@NonNull CardView rootView, @NonNull ImageView callImage,
      @NonNull TextView createTimeText, @NonNull TextView deleteText,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperation,
      @NonNull TextView nameText, @NonNull TextView remarkEdit,
      @NonNull LinearLayout remarkLayout, @NonNull TextView timeText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.createTimeText = createTimeText;
    this.deleteText = deleteText;
    this.llContainer = llContainer;
    this.llOperation = llOperation;
    this.nameText = nameText;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemppassItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemppassItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the card layout params built
    // for that container without adding it. The inflater returns the card, not parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.temppass_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemppassItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, id names the first child that
    // was not found.
    missingId: {
      id = R.id.call_image;
      ImageView callImage = rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llOperation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      TextView remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The CardView cast matches getRoot's return type; a layout whose root is another class
      // throws ClassCastException here.
      return new TemppassItemListBinding((CardView) rootView, callImage, createTimeText,
          deleteText, llContainer, llOperation, nameText, remarkEdit, remarkLayout, timeText,
          typeText);
    }
    // For example, a missing delete_text leaves id at R.id.delete_text and the message ends in
    // id/delete_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
