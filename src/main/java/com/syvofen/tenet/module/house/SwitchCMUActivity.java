/*
 * Shows the user's current residence and a list of PunitBeanNew entries, and lets the user pick
 * one to make current. The list starts from the local PunitBeanNewManager store in initView, then
 * initHouseInfo asks SwitchCmuPresenter to reload it. showPunits, as the PunitListView callback,
 * replaces the list, rewrites the local store and refreshes the adapter. Picking a row saves it
 * through the presenter and, when online, asks it to switch; showResult then posts a ShopBase
 * event and closes the screen.
 */
package com.syvofen.tenet.module.house;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.data.PunitBeanNewManager;
import h.s.a.model.shop.ShopBase;
import house.presenter.SwitchCmuPresenter;
import app.building.select.PunitListView;
import app.util.NetworkUtils;
import app.widget.TitleBar2;
import app.util2.StringUtils2;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.PunitBeanNew;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.view.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换常用住所
 */
@Route(path = "/House/SwitchCMU")
public class SwitchCMUActivity extends BaseActivity implements PunitListView, BaseAdapter.OnItemClickListener {
    @BindView(R.id.now_house_name)
    public TextView houseNameText;

    @BindView(R.id.now_house_info)
    public TextView houseinfoText;

    @BindView(R.id.my_home_rv)
    public RecyclerView mMyHomeRv;

    @BindView(R.id.now_house)
    public LinearLayout nowHouseLinear;

    @BindView(R.id.layout_no_data)
    public LinearLayout layout_no_data;

    @BindView(R.id.layout_no_data_img)
    public ImageView layout_no_data_img;

    @BindView(R.id.layout_no_data_text)
    public TextView layout_no_data_text;

    @BindView(R.id.switch_cmu_linear)
    public LinearLayout switch_cmu_linear;

    @BindView(R.id.switchCmuLabel)
    public TextView mSwitchCmuLabelText;

    /**
     * An empty or missing value is replaced with a default title in initView.
     */
    @Autowired(name = "title")
    public String title;

    /**
     * Defaults to true when the extra is absent; when false, rows ignore clicks and the tip view
     * is hidden.
     */
    @Autowired(name = "switchEnable")
    public boolean switchEnable = true;

    public TitleBar2 titleBar;

    public SwitchCmuPresenter presenter;

    /**
     * The same list object is handed to the adapter, and showPunits refills it in place.
     */
    public List<PunitBeanNew> houseList;
    public SwitchCMUAdapter adapter;
    public RecycleViewDivider divider;

    @Override
    public void initView() {
        if (StringUtils2.isEmpty(title)) {
            title = "切换小区";
        }
        titleBar = new TitleBar2(this);
        presenter = new SwitchCmuPresenter(this, this);
        houseList = new ArrayList<>();
        // Rows can show from local storage straight away; initHouseInfo then asks the presenter to
        // reload.
        houseList = PunitBeanNewManager.getInstance(this).loadAll();
        adapter = new SwitchCMUAdapter(this, houseList, R.layout.item_choice_residential);
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_1dp);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mMyHomeRv.setLayoutManager(llm);
        mMyHomeRv.setAdapter(adapter);
        mMyHomeRv.addItemDecoration(divider);
        adapter.setOnItemClickListener(this);

        initHouseInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent leaves the screen as it was; request code 100 is the one
        // onViewClicked uses to open the add screen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                initHouseInfo();
                break;
        }
    }

    @Override
    public void initEvent() {
        // switchEnable sets both the tip and the label, in step with whether onItemClick reacts.
        findViewById(R.id.tip).setVisibility(switchEnable ? View.VISIBLE : View.GONE);
        mSwitchCmuLabelText.setText(switchEnable ? "选择我的小区" : "所有小区");
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_switch_cmu);
    }

    /**
     * Called from initView and when the add screen returns. It reloads the list and fills the
     * header from the logged-in user, with placeholder text when the name or address is empty; it
     * assumes a logged-in user is present.
     */
    public final void initHouseInfo() {
        presenter.loadHouseList();
        User user = App.getInstance().getLoginUser();
        String houseName = user.getPunitName();
        String houseInfo = user.getAddr();
        houseNameText.setText(StringUtils2.isEmpty(houseName) ? "您还未添加住所或在线小区" : houseName);
        houseinfoText.setText(StringUtils2.isEmpty(houseInfo) ? "住所或在线小区地址暂无" : houseInfo);
        layout_no_data_text.setText("暂未添加小区");
        titleBar.setLeftImage(R.mipmap.back).setTitle(title).setLeftClickListener(new TitleBar2.OnLeftClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add action is offered only when the user's punit id is neither empty nor "0".
        if (StringUtils2.isEmpty(user.getPunitId()) || user.getPunitId().equals("0")) {
        } else {
            titleBar.setRightText("添加小区").setRightClickListener(new TitleBar2.OnRightClickListener(){
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/House/Add").navigation(SwitchCMUActivity.this.getActivityInstance());
                }
            });
        }
        titleBar.build();
    }

    @Override
    public void onItemClick(View view, final int position) {
        // When switching is disabled, the list is view-only.
        if (!switchEnable) {
            return;
        }
        // The header and the saved selection are updated before the network check, so both happen
        // in either branch.
        houseNameText.setText(houseList.get(position).getPunitName());
        houseinfoText.setText(houseList.get(position).getAddr());
        presenter.saveSelectedPunit(houseList.get(position));
        // Offline, the ShopBase event is posted and the screen closes without the server switch;
        // online, closing waits for showResult.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showToast4(getString(R.string.error_no_network));
            EventBus.getDefault().post(new ShopBase());
            finish();
        } else {
            showWarningToast("正在切换...");
            // Concatenating with "" turns the id into a String, whatever type getPunitId returns.
            presenter.switchCmu(houseList.get(position).getPunitId() + "");
        }
    }

    @Override
    public void showPunits(List<PunitBeanNew> punits) {
        // A null reply is treated as empty, so size and addAll below always get a list.
        if (punits == null) {
            punits = new ArrayList<>();
        }
        // An empty reply clears the right title action and hides the list area in favour of the
        // no-data text; a non-empty reply restores the add action and the list.
        if (punits == null || punits.size() == 0) {
            titleBar.setRightText("").build();
            switch_cmu_linear.setVisibility(View.GONE);
            layout_no_data_text.setVisibility(View.VISIBLE);
        } else {
            titleBar.setRightText("添加小区")
                    .setRightClickListener(new TitleBar2.OnRightClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/House/Add").navigation(SwitchCMUActivity.this.getActivityInstance());
                        }
                    }).build();
            switch_cmu_linear.setVisibility(View.VISIBLE);
            layout_no_data_text.setVisibility(View.GONE);
        }
        // The list is filled in place rather than replaced, so the adapter, which was built with
        // this same object, sees the new rows.
        houseList.clear();
        houseList.addAll(punits);
        adapter.setHouseList(houseList);
        String s = " data size = " + punits.size();
        String s1 = " mHomeBeanList size = " + houseList.size();

        // Clearing first keeps older entries from mixing with this reply in the local store.
        PunitBeanNewManager.getInstance(this).clearAll();
        PunitBeanNewManager.getInstance(this).saveAll(punits);
        // Posting to the UI thread keeps the refresh valid even if the presenter calls back from
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Dismissing first clears any earlier toast, such as the one shown while switching.
        dismissToasts();
        showToast4(errorMsg);
    }

    @Override
    public void showWarning(String warningMsg) {
        showToast4(warningMsg);
    }

    @Override
    public void showResult(CommonBean data) {
        // After a successful switch, listeners for ShopBase are told, then the screen closes.
        dismissToasts();
        EventBus.getDefault().post(new ShopBase());
        finish();
    }

    @OnClick(R.id.id_add_tv)
    public void onViewClicked() {
        // Request code 100 makes onActivityResult reload the list when the add screen returns with
        // data.
        ARouter.getInstance().build("/House/Add").navigation(getActivityInstance(), 100);
    }

}
