/*
 * The constructor fills seven view fields on a FindCarActivity and gives each of the 39 ids in
 * CLICK_IDS a debouncing listener, keeping those views in clickViews. unbind reverses both and may
 * run only once, since it clears target and throws on any later call.
 */
package com.syvofen.tenet.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

/**
 * Binds FindCarActivity views and routes the search button, the on-screen plate keys, confirm
 * and backspace to onViewClicked. keyboard_text is optional; any other missing view throws.
 */
public class FindCarActivity_ViewBinding implements Unbinder {
	public FindCarActivity target;

	/** The views bound only for clicks, so unbind can detach their listeners. */
	public View[] clickViews;

	/**
	 * Adding an id here is enough to send its clicks to onViewClicked; find_car_but is also the
	 * butFind field, so it is looked up twice.
	 */
	public static final int[] CLICK_IDS = {R.id.find_car_but, R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
			R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.numQ, R.id.numW, R.id.numE, R.id.numR,
			R.id.numT, R.id.numY, R.id.numU, R.id.numI, R.id.numO, R.id.numP, R.id.numA, R.id.numS, R.id.numD,
			R.id.numF, R.id.numG, R.id.numH, R.id.numJ, R.id.numK, R.id.numL, R.id.numZ, R.id.numX, R.id.numC,
			R.id.numV, R.id.numB, R.id.numN, R.id.numM, R.id.sure, R.id.num_backspace};

	@UiThread
	public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
		this.target = target;

		target.butFind = Utils.findRequiredViewAsType(source, R.id.find_car_but, "field 'butFind' and method 'onViewClicked'", TextView.class);
		target.findCarRv = Utils.findRequiredViewAsType(source, R.id.find_car_rv, "field 'findCarRv'", RecyclerView.class);
		target.linearHint = Utils.findRequiredViewAsType(source, R.id.linear_hint, "field 'linearHint'", ImageView.class);
		target.linearHint1 = Utils.findRequiredViewAsType(source, R.id.linear_hint1, "field 'linearHint1'", TextView.class);
		// The only optional lookup, so keyboard_text may be null whenever the layout has no such
		// view.
		target.keyboard_text = Utils.findOptionalViewAsType(source, R.id.keyboard_text, "field 'keyboard_text'", RelativeLayout.class);
		target.plateNumET = Utils.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNumET'", EditText.class);
		target.plate_show = Utils.findRequiredViewAsType(source, R.id.plate_show, "field 'plate_show'", TextView.class);
		// The array has the same size as CLICK_IDS, so clickViews[i] is the view for CLICK_IDS[i].
		clickViews = new View[CLICK_IDS.length];
		for (int i = 0; i < CLICK_IDS.length; i++) {
			View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
			clickViews[i] = view;
			// DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onViewClicked(clickedView);
				}
			});
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		FindCarActivity target = this.target;
		// target is cleared first, so a second unbind finds it null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.butFind = null;
		target.findCarRv = null;
		target.linearHint = null;
		target.linearHint1 = null;
		target.keyboard_text = null;
		target.plateNumET = null;
		target.plate_show = null;

		// Removing the listeners drops their reference to the activity, since each anonymous
		// listener captured target.
		for (View view : clickViews) {
			view.setOnClickListener(null);
		}
		clickViews = null;
	}
}
