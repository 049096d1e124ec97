/*
 * Binds ArticleDetailActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up each view under source by id and stores it on the target. unbind drops
 * those references once; a second call fails.
 */
package com.syvofen.tenet.module.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.TextViewBorder;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout, and the AsType variant also checks the view's class.
    target.articledetail_rcv = Utils.findRequiredViewAsType(source, R.id.articledetail_rcv, "field 'articledetail_rcv'", RecyclerView.class);
    target.release_rcv = Utils.findRequiredViewAsType(source, R.id.release_rcv, "field 'release_rcv'", RecyclerView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
    target.photoCount_tv = Utils.findRequiredViewAsType(source, R.id.photoCount_tv, "field 'photoCount_tv'", TextView.class);
    // view_photo needs no particular class, so the plain View lookup is used.
    target.view_photo = Utils.findRequiredView(source, R.id.view_photo, "field 'view_photo'");
    target.apply_name = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'apply_name'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextViewBorder.class);
    target.releas_state = Utils.findRequiredViewAsType(source, R.id.releas_state, "field 'releas_state'", TextView.class);
    // punit_name is filled from the view with id current_punit; a rename on either side must keep
    // this pairing.
    target.punit_name = Utils.findRequiredViewAsType(source, R.id.current_punit, "field 'punit_name'", TextView.class);
    target.bur_name = Utils.findRequiredViewAsType(source, R.id.bur_name, "field 'bur_name'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.bt_op = Utils.findRequiredViewAsType(source, R.id.bt_op, "field 'bt_op'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields, so this
    // check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.articledetail_rcv = null;
    target.release_rcv = null;
    target.ll_img = null;
    target.img_iv = null;
    target.photoCount_tv = null;
    target.view_photo = null;
    target.apply_name = null;
    target.type_tv = null;
    target.releas_state = null;
    target.punit_name = null;
    target.bur_name = null;
    target.apply_time = null;
    target.bt_op = null;
  }
}
