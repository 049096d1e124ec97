/*
 * Holds the eight buttons number_0 through number_7 of an already inflated view. Only bind is
 * offered, so the caller obtains the root and passes it in, and the root is kept as a plain View
 * with no cast. bind checks the buttons in ascending order and throws NullPointerException naming
 * the lowest-numbered id it cannot find.
 */
package com.meltevel.community.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;

public final class PwkInputViewBinding implements ViewBinding {
  /**
   * Stored uncast, so this binding places no requirement on the root's type.
   */
  @NonNull
  public final View rootView;

  /**
   * Each numberNButton field holds the view found under the number_N id, for N from 0 to 7.
   */
  @NonNull
  public final Button number0Button;

  @NonNull
  public final Button number1Button;

  @NonNull
  public final Button number2Button;

  @NonNull
  public final Button number3Button;

  @NonNull
  public final Button number4Button;

  @NonNull
  public final Button number5Button;

  @NonNull
  public final Button number6Button;

  @NonNull
  public final Button number7Button;

  public PwkInputViewBinding(@NonNull View rootView, @NonNull Button number0Button,
      @NonNull Button number1Button, @NonNull Button number2Button, @NonNull Button number3Button,
      @NonNull Button number4Button, @NonNull Button number5Button, @NonNull Button number6Button,
      @NonNull Button number7Button) {
    this.rootView = rootView;
    this.number0Button = number0Button;
    this.number1Button = number1Button;
    this.number2Button = number2Button;
    this.number3Button = number3Button;
    this.number4Button = number4Button;
    this.number5Button = number5Button;
    this.number6Button = number6Button;
    this.number7Button = number7Button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PwkInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If number_3 and number_6 are both absent, the lookups for number_0 to number_2 succeed and
    // number_3 returns null and breaks out. number_6 is never looked up, so the message names
    // number_3.
    missingId: {
      id = R.id.number_0;
      Button number0Button = rootView.findViewById(id);
      if (number0Button == null) {
        break missingId;
      }

      id = R.id.number_1;
      Button number1Button = rootView.findViewById(id);
      if (number1Button == null) {
        break missingId;
      }

      id = R.id.number_2;
      Button number2Button = rootView.findViewById(id);
      if (number2Button == null) {
        break missingId;
      }

      id = R.id.number_3;
      Button number3Button = rootView.findViewById(id);
      if (number3Button == null) {
        break missingId;
      }

      id = R.id.number_4;
      Button number4Button = rootView.findViewById(id);
      if (number4Button == null) {
        break missingId;
      }

      id = R.id.number_5;
      Button number5Button = rootView.findViewById(id);
      if (number5Button == null) {
        break missingId;
      }

      id = R.id.number_6;
      Button number6Button = rootView.findViewById(id);
      if (number6Button == null) {
        break missingId;
      }

      id = R.id.number_7;
      Button number7Button = rootView.findViewById(id);
      if (number7Button == null) {
        break missingId;
      }

      // Arguments follow the numeric order of the ids, matching the constructor's parameter order.
      return new PwkInputViewBinding(rootView, number0Button, number1Button, number2Button,
          number3Button, number4Button, number5Button, number6Button, number7Button);
    }
    // getResourceName gives the readable resource name for the stored id, so the message
    // identifies which button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
