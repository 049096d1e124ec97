/*
 * Binds WorkDetailActivity's fields to views found by id under a root view and wires the two
 * cost-detail views to the activity's onViewClicked. The constructor looks up each view, casts it
 * and assigns it straight to the activity's field. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind drops the target, nulls every bound field and removes
 * both listeners; it can run only once per binding.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private WorkDetailActivity target;

    /**
     * Kept so unbind can still reach the cost_detail view after the activity's field for it has
     * been nulled.
     */
    private View costDetailView;

    private View costDetail2View;

    @UiThread
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        this.target = target;

        // Reused for the two clickable views, which are looked up untyped first so the same View
        // can be cast for its field and also given a listener.
        View view;
        // The quoted text is used only to name the field in the error message when the view is
        // missing or of the wrong class.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
        target.jobdetail_rcv = Utils.findRequiredViewAsType(source, R.id.jobdetail_rcv, "field 'jobdetail_rcv'", RecyclerView.class);
        target.jobnum_tv = Utils.findRequiredViewAsType(source, R.id.jobnum_tv, "field 'jobnum_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.writeperson_tv = Utils.findRequiredViewAsType(source, R.id.writeperson_tv, "field 'writeperson_tv'", TextView.class);
        target.writetime_tv = Utils.findRequiredViewAsType(source, R.id.writetime_tv, "field 'writetime_tv'", TextView.class);
        target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.addr_tv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addr_tv'", TextView.class);
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        target.img_iv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'img_iv'", ImageView.class);
        target.photoCount_tv = Utils.findRequiredViewAsType(source, R.id.photoCount_tv, "field 'photoCount_tv'", TextView.class);
        target.ll_emergency = Utils.findRequiredViewAsType(source, R.id.ll_emergency, "field 'll_emergency'", LinearLayout.class);
        target.emergencyLevel_tv = Utils.findRequiredViewAsType(source, R.id.emergencyLevel_tv, "field 'emergencyLevel_tv'", TextView.class);
        target.ll_faultType = Utils.findRequiredViewAsType(source, R.id.ll_faultType, "field 'll_faultType'", LinearLayout.class);
        target.faultType_tv = Utils.findRequiredViewAsType(source, R.id.faultType_tv, "field 'faultType_tv'", TextView.class);
        target.ll_indoor = Utils.findRequiredViewAsType(source, R.id.ll_indoor, "field 'll_indoor'", LinearLayout.class);
        target.indoor_tv = Utils.findRequiredViewAsType(source, R.id.indoor_tv, "field 'indoor_tv'", TextView.class);
        target.ll_wav = Utils.findRequiredViewAsType(source, R.id.ll_wav, "field 'll_wav'", LinearLayout.class);
        target.iea_iv_voiceLine = Utils.findRequiredViewAsType(source, R.id.iea_iv_voiceLine, "field 'iea_iv_voiceLine'", ImageView.class);
        target.iea_ll_singer = Utils.findRequiredViewAsType(source, R.id.iea_ll_singer, "field 'iea_ll_singer'", LinearLayout.class);
        target.iea_tv_voicetime1 = Utils.findRequiredViewAsType(source, R.id.iea_tv_voicetime1, "field 'iea_tv_voicetime1'", TextView.class);
        target.bt_op = Utils.findRequiredViewAsType(source, R.id.bt_op, "field 'bt_op'", TextView.class);
        target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
        target.total_cost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'total_cost'", TextView.class);
        // findRequiredView only checks that the view exists; castView on the next line then checks
        // its type.
        view = Utils.findRequiredView(source, R.id.cost_detail, "field 'cost_detail' and method 'onViewClicked'");
        target.cost_detail = Utils.castView(view, R.id.cost_detail, "field 'cost_detail'", TextView.class);
        costDetailView = view;
        // The debouncing listener ignores further clicks until the main thread has handled this
        // one, then passes the clicked view on, so a single onViewClicked serves both cost views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_paystate = Utils.findRequiredViewAsType(source, R.id.ll_paystate, "field 'll_paystate'", LinearLayout.class);
        target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
        // Same pattern as cost_detail: the field is assigned, the view is remembered and a
        // listener is added that calls the shared handler.
        view = Utils.findRequiredView(source, R.id.cost_detail2, "field 'cost_detail2' and method 'onViewClicked'");
        target.cost_detail2 = Utils.castView(view, R.id.cost_detail2, "field 'cost_detail2'", TextView.class);
        costDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDetailActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks this binding as spent before the fields are cleared.
        this.target = null;

        // After this the activity's view fields are null, so code that uses them after unbind must
        // check for null.
        target.gridView = null;
        target.jobdetail_rcv = null;
        target.jobnum_tv = null;
        target.type_tv = null;
        target.writeperson_tv = null;
        target.writetime_tv = null;
        target.unit_tv = null;
        target.ll_content = null;
        target.content_tv = null;
        target.ll_address = null;
        target.addr_tv = null;
        target.ll_img = null;
        target.img_iv = null;
        target.photoCount_tv = null;
        target.ll_emergency = null;
        target.emergencyLevel_tv = null;
        target.ll_faultType = null;
        target.faultType_tv = null;
        target.ll_indoor = null;
        target.indoor_tv = null;
        target.ll_wav = null;
        target.iea_iv_voiceLine = null;
        target.iea_ll_singer = null;
        target.iea_tv_voicetime1 = null;
        target.bt_op = null;
        target.ll_cost = null;
        target.total_cost = null;
        target.cost_detail = null;
        target.ll_paystate = null;
        target.pay_state = null;
        target.cost_detail2 = null;

        // Listeners are removed through the kept references, because target.cost_detail and
        // cost_detail2 were nulled above. Each listener holds the activity, so detaching them ends
        // the views' link to it.
        costDetailView.setOnClickListener(null);
        costDetailView = null;
        costDetail2View.setOnClickListener(null);
        costDetail2View = null;
    }
}
