/*
 * Hosts the property repair editor: two tabs of WorkOrderEditFragment, home repair built with type
 * 1 and public report with type 2, under a title bar whose right text opens the work-order list.
 * initEvent creates a WorkOrderPresenter from this activity, which implements the view callbacks
 * below. showEditData keeps the edit data and calls presenter.onFinish; showHouses later writes
 * the house list into that same object and pushes it into every tab. Unpaid job fees arrive
 * through showJobFees and can send the user to that job's detail screen.
 */
package com.syvofen.tenet.module.property.activity.workOrder;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.workorder.view.WorkOrderCallback;
import app.workorder.view.WorkOrderEditView;
import app.workorder.WorkOrderPresenter;
import app.util.MiscUtil;
import app.main.core.widget.TitleBar;
import app.refresh.Refreshable;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.UnpaidFeeBean;
import com.syvofen.tenet.bean.WorkOrderEditData;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.module.arrears.ArrearsDialog;
import com.syvofen.tenet.module.property.fragment.workOrder.WorkOrderEditFragment;

import java.util.List;

/**
 * <p>
 * des:编辑个人报修
 */

@Route(path = "/WorkOrder/Edit")
public class WorkOrderEditMainActivity extends BaseActivity implements WorkOrderEditView {

    @BindView(R.id.tabLayout)
    public SmartTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public TitleBar titleBar;
    public WorkOrderCallback presenter;
    /**
     * Stays null until showEditData runs; showHouses writes the house list into this object rather
     * than making a new one.
     */
    public WorkOrderEditData editData;

    /**
     * Kept as a field so showHouses can reach each tab's fragment by index.
     */
    public FragmentPagerItemAdapter pagerAdapter;

    @Override
    public void showEditData(WorkOrderEditData data) {
        this.editData = data;
        presenter.onFinish();
    }

    @Override
    public void showMessage(String message) {
        showWarningToast(message);
    }

    @Override
    public void showMessage2(String message) {
        showToast4(message);
    }

    @Override
    public void showError(String message) {
        showToast4(message);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_property_work_order_edit);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("物业报修")
                .setRightText("我的报修")
                .setOnLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnRightClickListener(new TitleBar.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/WorkOrder/List").navigation(getActivityInstance());
                    }
                })
                .build();
        setupViewPager();
    }

    @Override
    public void initEvent() {
        presenter = new WorkOrderPresenter(this);
        presenter.onError();
        presenter.onStart();
    }

    /**
     * Needs mViewPager and mTabLayout already bound; setViewPager comes after setAdapter because
     * the tab strip builds its tabs from the pager's adapter.
     */
    public final void setupViewPager() {
        // Arguments 1 and 2 give each tab its own type, and the order of add calls is the page
        // index that showHouses walks.
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("居家报修", WorkOrderEditFragment.class, WorkOrderEditFragment.createArguments(1))
                        .add("公共报事", WorkOrderEditFragment.class, WorkOrderEditFragment.createArguments(2))
                        .create());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void showHouses(List<HouseBean> list) {
        // Requires showEditData to have stored editData first; the one object, now holding the
        // houses, goes to both pages.
        this.editData.setHouseList(list);
        // Casting each page to WorkOrderEditFragment holds because that is the only class
        // setupViewPager adds.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ((WorkOrderEditFragment) pagerAdapter.getPage(i)).handleEditData(editData);
        }
    }

    /**
     * 待支付工单费用提示
     */
    @Override
    public void showJobFees(List<UnpaidFeeBean.Data.JobFee> jobFees) {
        // A null or empty list shows nothing; with several fees, only the first one is offered in
        // the dialog.
        if (jobFees != null && jobFees.size() > 0) {
            final UnpaidFeeBean.Data.JobFee jobFee = jobFees.get(0);
            ArrearsDialog.ArrearsInfo arrearsInfo = new ArrearsDialog.ArrearsInfo();
            arrearsInfo.setTitle("待支付工单");
            arrearsInfo.setInfo("您有一笔报修工单费用未支付，为了不影响您的使用，请及时缴费");
            // The confirm button text carries the first fee's amount as formatted by
            // MiscUtil.formatMoneyString.
            arrearsInfo.setConfirmText(String.format("去支付(%s)", MiscUtil.formatMoneyString(jobFee.money, true)));
            arrearsInfo.setCallback(new Refreshable() {
                @Override
                public void refresh() {
                    // Confirming opens the detail of that fee's job by its jobId and closes this
                    // editor.
                    ARouter.getInstance().build("/WorkOrder/JobDetail").withString("jobId", jobFee.jobId).navigation(getActivityInstance());
                    finish();
                }
            });
            arrearsInfo.setType(ArrearsDialog.ArrearsType.Force);
            new ArrearsDialog(getAppCompatActivity()).showDialog(arrearsInfo);
        }
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
