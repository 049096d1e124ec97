package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;
import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Collects the widgets of the visitor info editing screen, among them name and mobile fields, an
 * InputView, a SwitchView and a nested progress binding, into final fields. inflate builds the
 * layout and delegates to bind. bind checks the ids one by one and either returns a fully filled
 * binding or throws for the first id that has no view. Callers get no partial binding.
 */
public final class VisitorActivityEditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llOutConfirm;

  @NonNull
  public final LinearLayout llVisitorType;

  @NonNull
  public final SwitchView outConfirm;

  /**
   * Held as a nested binding, so its own views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ViewDotProgressBinding progressMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvVisitorType;

  /**
   * Only assigns the fields; no argument is checked here, so nulls passed directly by a caller
   * would be kept as they are.
   */
  public VisitorActivityEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carType, @NonNull TextView commit, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull InputView inputView, @NonNull ImageView ivAddressBook,
      @NonNull LinearLayout llHouse, @NonNull LinearLayout llOutConfirm,
      @NonNull LinearLayout llVisitorType, @NonNull SwitchView outConfirm,
      @NonNull ViewDotProgressBinding progressMain, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tvHouse,
      @NonNull TextView tvVisitorType) {
    this.rootView = rootView;
    this.carType = carType;
    this.commit = commit;
    this.etMobile = etMobile;
    this.etName = etName;
    this.inputView = inputView;
    this.ivAddressBook = ivAddressBook;
    this.llHouse = llHouse;
    this.llOutConfirm = llOutConfirm;
    this.llVisitorType = llVisitorType;
    this.outConfirm = outConfirm;
    this.progressMain = progressMain;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvHouse = tvHouse;
    this.tvVisitorType = tvVisitorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching; the parent is given only so the inflater can create
    // fitting layout params, and the real add happens just below.
    View root = inflater.inflate(R.layout.visitor_activity_edit_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorActivityEditInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the code after the labeled block can report which
    // view was not found.
    int id;
    // Each break leaves this block early, so the return is skipped and control reaches the
    // exception at the end.
    missingId: {
      id = R.id.carType;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.inputView;
      // Typed assignment from findViewById casts the found view; if the layout uses a different
      // class under this id, a ClassCastException is thrown at this point.
      InputView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivAddressBook;
      ImageView ivAddressBook = rootView.findViewById(id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.llHouse;
      LinearLayout llHouse = rootView.findViewById(id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.llOutConfirm;
      LinearLayout llOutConfirm = rootView.findViewById(id);
      if (llOutConfirm == null) {
        break missingId;
      }

      id = R.id.llVisitorType;
      LinearLayout llVisitorType = rootView.findViewById(id);
      if (llVisitorType == null) {
        break missingId;
      }

      id = R.id.outConfirm;
      SwitchView outConfirm = rootView.findViewById(id);
      if (outConfirm == null) {
        break missingId;
      }

      id = R.id.progressMain;
      // Fetched as a plain View because it is turned into its own binding right after the null
      // check.
      View progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }
      ViewDotProgressBinding binding_progressMain = ViewDotProgressBinding.bind(progressMain);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvVisitorType;
      TextView tvVisitorType = rootView.findViewById(id);
      if (tvVisitorType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top-level view has that type.
      return new VisitorActivityEditInfoBinding((LinearLayout) rootView, carType, commit, etMobile,
          etName, inputView, ivAddressBook, llHouse, llOutConfirm, llVisitorType, outConfirm,
          binding_progressMain, refreshLayout, scrollView, tvHouse, tvVisitorType);
    }
    // Example: with tvHouse absent but every earlier view present, id holds R.id.tvHouse here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
