/*
 * Binds torlelix3_fragment_house_balance, giving typed access to a balance container, money and
 * name text, and a commit text view under a FrameLayout root. inflate creates the tree from the
 * layout and delegates to bind, which looks up the four children by id and throws if any is
 * absent. bind also accepts a tree inflated by other means.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;

/**
 * Binding for torlelix3_fragment_house_balance: a FrameLayout root and four required children. The
 * binding never holds a null field.
 */
public final class Torlelix3FragmentHouseBalanceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvCommit;

  public Torlelix3FragmentHouseBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balanceContainer, @NonNull TextView moneyText,
      @NonNull TextView nameText, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix3FragmentHouseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither supplies a parent nor attaches, so the caller adds getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix3FragmentHouseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout parameters without
    // attaching. Attachment then depends on attachToParent, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.torlelix3_fragment_house_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix3FragmentHouseBalanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // With balance_container and money_text present but name_text absent, the message names
      // name_text.
      id = R.id.balance_container;
      LinearLayout balanceContainer = (LinearLayout) rootView.findViewById(id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      return new Torlelix3FragmentHouseBalanceBinding((FrameLayout) rootView, balanceContainer,
          moneyText, nameText, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
