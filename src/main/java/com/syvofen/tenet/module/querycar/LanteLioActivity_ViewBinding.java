/*
 * Wires LanteLioActivity's seven view fields and three click targets, des, left_bt and text, each
 * forwarding through a debouncing listener to onViewClicked with the clicked view.
 */
package com.syvofen.tenet.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

/**
 * Binds LanteLioActivity views and click handlers. A required view missing from the layout throws
 * during construction. Call unbind only once.
 */
public class LanteLioActivity_ViewBinding implements Unbinder {
	public LanteLioActivity target;

	/**
	 * Click targets are kept so unbind can remove their listeners; left_bt and text have no
	 * matching field.
	 */
	public View desView;
	public View leftBtView;
	public View textView;

	@UiThread
	public LanteLioActivity_ViewBinding(final LanteLioActivity target, View source) {
		this.target = target;

		View view;
		target.buttomTv = Utils.findRequiredViewAsType(source, R.id.buttom_tv, "field 'buttomTv'", TextView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ImageView.class);
		// BleMapView is cast directly, so the view at this id must be of that type.
		target.mBlemapview = Utils.findRequiredViewAsType(source, R.id.blemapview, "field 'mBlemapview'", BleMapView.class);
		target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", TextView.class);
		// des is both a field and a click target, so the view is found once, cast into mDes and
		// given a listener.
		view = Utils.findRequiredView(source, R.id.des, "field 'mDes' and method 'onViewClicked'");
		target.mDes = Utils.castView(view, R.id.des, "field 'mDes'", TextView.class);
		desView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ble_navi_rg, "field 'radioGroup'", RadioGroup.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
		view = Utils.findRequiredView(source, R.id.left_bt, "method 'onViewClicked'");
		leftBtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
		textView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LanteLioActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, so a repeated call fails at the check above.
		this.target = null;

		target.buttomTv = null;
		target.mEmptyView = null;
		target.mBlemapview = null;
		target.mAdd = null;
		target.mDes = null;
		target.radioGroup = null;
		target.editText = null;

		// Removing the listeners drops the references from these views back to the activity.
		desView.setOnClickListener(null);
		desView = null;
		leftBtView.setOnClickListener(null);
		leftBtView = null;
		textView.setOnClickListener(null);
		textView = null;
	}
}
