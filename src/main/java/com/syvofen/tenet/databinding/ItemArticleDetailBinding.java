/*
 * Binds the item_article_detail row, holding typed references to eight TextViews and one
 * TextViewBorder under a LinearLayout root. The inflate overloads create the view tree and forward
 * it to bind. bind performs nine id lookups in a fixed order and builds the holder only when all
 * of them succeed. Otherwise it throws NullPointerException naming the first id that was not
 * found. Fields come out of bind in the same order as the constructor parameters, so adding a view
 * means updating the field list, the constructor and bind together.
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
import com.syvofen.tenet.view.TextViewBorder;

public final class ItemArticleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyName;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView burName;

  @NonNull
  public final TextView checkDetail;

  @NonNull
  public final TextView currentPunit;

  @NonNull
  public final TextView releaseArticle;

  @NonNull
  public final TextView releaseState;

  @NonNull
  public final TextViewBorder typeText;

  @NonNull
  public final TextView verifyArticle;

  public ItemArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView applyName,
      @NonNull TextView applyTime, @NonNull TextView burName, @NonNull TextView checkDetail,
      @NonNull TextView currentPunit, @NonNull TextView releaseArticle,
      @NonNull TextView releaseState, @NonNull TextViewBorder typeText,
      @NonNull TextView verifyArticle) {
    this.rootView = rootView;
    this.applyName = applyName;
    this.applyTime = applyTime;
    this.burName = burName;
    this.checkDetail = checkDetail;
    this.currentPunit = currentPunit;
    this.releaseArticle = releaseArticle;
    this.releaseState = releaseState;
    this.typeText = typeText;
    this.verifyArticle = verifyArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent can still provide layout params.
    // attachToParent triggers an explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups all follow one pattern: set id, search the root's tree, break on null. The
    // order apply_name, apply_time, bur_name, check_detail, current_punit, releas_article,
    // releas_state, type_tv, verify_article decides which id is reported when several are absent.
    // For example, if bur_name and verify_article are both missing, only bur_name appears in the
    // message.
    missingId: {
      id = R.id.apply_name;
      TextView applyName = (TextView) rootView.findViewById(id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = (TextView) rootView.findViewById(id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.bur_name;
      TextView burName = (TextView) rootView.findViewById(id);
      if (burName == null) {
        break missingId;
      }

      id = R.id.check_detail;
      TextView checkDetail = (TextView) rootView.findViewById(id);
      if (checkDetail == null) {
        break missingId;
      }

      id = R.id.current_punit;
      TextView currentPunit = (TextView) rootView.findViewById(id);
      if (currentPunit == null) {
        break missingId;
      }

      id = R.id.releas_article;
      TextView releaseArticle = (TextView) rootView.findViewById(id);
      if (releaseArticle == null) {
        break missingId;
      }

      id = R.id.releas_state;
      TextView releaseState = (TextView) rootView.findViewById(id);
      if (releaseState == null) {
        break missingId;
      }

      id = R.id.type_tv;
      // The result is cast to TextViewBorder. If the view with this id is of another type, the
      // cast throws ClassCastException instead of taking the missing-id path.
      TextViewBorder typeText = (TextViewBorder) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.verify_article;
      TextView verifyArticle = (TextView) rootView.findViewById(id);
      if (verifyArticle == null) {
        break missingId;
      }

      // The constructor arguments must stay in the parameter order. Swapping two TextView
      // arguments would still compile but would put each view into the wrong field.
      return new ItemArticleDetailBinding((LinearLayout) rootView, applyName, applyTime, burName,
          checkDetail, currentPunit, releaseArticle, releaseState, typeText, verifyArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
