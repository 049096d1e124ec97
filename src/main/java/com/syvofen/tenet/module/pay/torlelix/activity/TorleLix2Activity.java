/*
 * Shows a property unit's fee summary and lets the user pay it. feeTip arrives by route injection,
 * and refreshFeeView renders it or an empty state. The click listeners reach feeTip and the
 * presenter through this activity when tapped. The presenter is created in initView2 with this
 * activity as its view, and showBillGroups turns its bill groups into a payment URL. The presenter
 * is told to destroy itself in onDestroy.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.Torlelix2ActivityBinding;
import com.syvofen.tenet.load.empty.TorleLixEmptyCallback;

import app.torlelix.contract.PunitBillPresenter;
import app.torlelix.contract.PunitBillView;
import app.torlelix.presenter.PunitBillPresenterImpl;
import app.route.WebRouter;
import app.util.MiscUtil;
import app.widget.TitleBar2;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.ui.menu.MenuItem2;
import app.util2.ViewUtils;

import java.util.List;

/**
 * 描述：缴物业费
 */
@Route(path = "/PropertyFee/Fee")
public class TorleLix2Activity extends BaseActivity2<Torlelix2ActivityBinding> implements PunitBillView {
    @Autowired(name = "feeTip")
    public PunitFee feeTip;
    public TitleBar2 titleBar;
    public PunitBillPresenter presenter;
    public LoadingWrapper loadService;

    /**
     * Static accessor that the click listeners use to reach the presenter at click time.
     */
    public static PunitBillPresenter getPresenter(TorleLix2Activity activity) {
        return activity.presenter;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        (titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back)
                .setTitle("缴物业费")
                .setOnLeftClickListener(v -> finish())
                .build();
        RefreshConfig.initOfScroll(this,binding.refreshLayout);
        // loadService must exist before refreshFeeView runs, because that method switches it
        // between success and the empty callback.
        loadService = LoadingManager.getInstance().bind(binding.infoContainer);
        refreshFeeView();
        // Created before the listeners below, which fetch it through getPresenter when clicked.
        presenter = new PunitBillPresenterImpl(this);
        binding.bottomSubmitLayout
                .addItem(MenuItem2.create("一键缴费", new OneKeyPayClickListener(this)))
                .build();
        ViewUtils.scaleOnTouch(binding.temporaryLayout);
        ViewUtils.scaleOnTouch(binding.prepayLayout);
        ViewUtils.scaleOnTouch(binding.historyLayout);
        binding.temporaryLayout.setOnClickListener(new BillHistoryUnpaidClickListener(this));
        binding.prepayLayout.setOnClickListener(new PayLinkClickListener(this));
        binding.historyLayout.setOnClickListener(new BillHistoryListClickListener(this));
    }

    public final void refreshFeeView() {
        // With no fee tip the fee fields stay unset, and the empty callback covers the container.
        if (feeTip != null) {
            binding.punitNameText.setText(feeTip.getUnitName());
            binding.moneyText.setText(MiscUtil.formatMoneyString(feeTip.getMoney(), true));
            binding.timeText.setText("最近一次发布时间：" + feeTip.getPublishDateStr());
            loadService.showSuccess();
        } else {
            loadService.showCallback(TorleLixEmptyCallback.class);
        }
    }

    //展示已生成的账单
    @Override
    public void showBillGroups(List<PunitBill> groups) {
        // Two or more groups open a menu of their labels, and picking one opens that group's pay
        // URL with appendRuid applied. Example: three groups list three entries, and choosing
        // index 2 opens groups.get(2). Exactly one group opens directly, while null or empty input
        // shows a no-data toast.
        if (groups != null && groups.size() > 1) {
            BottomMenu.showStringList(PunitBill.toList(groups), (dialog, text, index) -> {
                //打开缴费
                WebRouter.openUrl(WebRouter.appendRuid(groups.get(index).getPayUrl()));
                return false;
            }).setCancelButton(R.string.close);
        } else if (groups != null && groups.size() == 1) {
            //打开缴费
            WebRouter.openUrl(WebRouter.appendRuid(groups.get(0).getPayUrl()));
        } else {
            showToast2(getString(R.string.batch_no_data));
        }
    }

    //清除toast
    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void showError(String code, String message) {
        showToast2(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before initView2 has set it.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
