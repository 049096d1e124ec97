/*
 * Shows a vertical list of property-fee tips under a title bar whose back arrow closes the screen.
 * initView builds the title bar, the tip list, its adapter and divider, and creates an
 * UnpaidFeeModel as the pay-tip callback. initEvent then calls onConfirm on that callback, so it
 * needs initView to have run first or those fields are still null. The results arrive in showTips,
 * which swaps the contents of the shared tip list and redraws the adapter.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.TorleLixTipsBean;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLixTipsAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.jaldalor.contract.PayTipCallback;
import app.jaldalor.contract.TorleLixTipsView;
import app.torlelix.unpaid.UnpaidFeeModel;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/PropertyFee/PushUM")
public class PropertyFeePushUMActivity extends BaseActivity  implements TorleLixTipsView {

    public TitleBar2 titleBar;
    @BindView(R.id.my_propertyfee)
    public RecyclerView recyclerView;
    /**
     * The adapter is built over this same list object, so changes here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    public List<TorleLixTipsBean.FeeTip> tips;
    public RecycleViewDivider divider;
    public TorleLixTipsAdapter adapter;
    /**
     * Created in initView with this activity as both context and view, so its results come back
     * through showTips and showTipsError.
     */
    public PayTipCallback payTipCallback;

    @Override
    public void initEvent() {
        payTipCallback.onConfirm();
        tips.clear();
        tips.addAll(tips);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_propertyfee_pushum);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("缴物业费").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();

        tips = new ArrayList<>();
        divider = new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,R.drawable.divider);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new TorleLixTipsAdapter(this, tips, R.layout.item_property_fee_tips);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        // Must be set before initEvent runs, because initEvent calls onConfirm on it directly.
        payTipCallback = new UnpaidFeeModel(this,this);

    }

    @Override
    public void showTips(TorleLixTipsBean.TorleLix torleLix) {
        // Any toast still on screen is closed before the list changes.
        dismissToasts();
        // A null result leaves the current tips untouched rather than clearing them.
        if(torleLix != null){
            tips.clear();
            tips.addAll(torleLix.getPunitFee());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTipsError(String s) { }
}
