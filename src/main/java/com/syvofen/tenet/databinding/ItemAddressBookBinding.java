/*
 * Binds the item_address_book row layout, exposing a name TextView and a phone TextView inside a
 * LinearLayout. inflate builds the row and calls bind. bind fills the fields from id lookups or
 * throws naming the missing id. The container field is simply the root view again.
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

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Holds the same instance as rootView. bind fills it by casting the root rather than searching
   * by id.
   */
  @NonNull
  public final LinearLayout container;

  public ItemAddressBookBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only contributes layout params. Attachment is left to
    // the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // name_tv is looked up before phone_tv. A break keeps the id of the first one not found, and
    // the exception after the block reports that id.
    missingId: {
      id = R.id.name_tv;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException. The same condition would
      // fail the cast in the constructor call below.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemAddressBookBinding((LinearLayout) rootView, nameText, phoneText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
