/*
 * Runs the property-fee prepay screen. It resolves a punitId, asks a PrepayPresenter for prepay
 * info and bills, and reacts through the PrepayView callbacks. Bills fill a non-looping house
 * banner, and each banner page change calls selectBill. selectBill sets selectedBill,
 * selectedNeedPay and selectedHouse, the shared selection that the pager fragments and
 * confirmPayment read through getters. A four-page ViewPager2 holds recharge, renew and
 * house-balance fragments plus a placeholder whose tab opens the charge-record page instead.
 * hideLoading builds the notice tips and banner from prepayInfo and bills, so showPrepayInfo and
 * showBills must run before it.
 */
package com.syvofen.tenet.module.pay.torlelix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.Torlelix3ActivityMainBinding;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.arrears.ArrearsDialog;
import com.syvofen.tenet.module.common.fragment.EmptyFragment;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLix3ChargeFragmentStateAdapter;
import com.syvofen.tenet.module.pay.torlelix.fragment.TorleLixHouseBalanceFragment;
import com.syvofen.tenet.module.pay.torlelix.fragment.TorleLixPayFragment;
import com.syvofen.tenet.view.banner.adapter.TorleLix3ChargeBannerAdapter;
import com.syvofen.tenet.view.banner.viewholder.TorleLix3ChargeBannerViewHolder;

import app.refresh.Refreshable;
import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;
import app.util2.StringUtils2;
import app.torlelix.contract.PrepayPresenter;
import app.torlelix.contract.PrepayView;
import app.torlelix.presenter.PrepayPresenterImpl;
import app.route.WebRouter;
import com.syvofen.app.widget.PagerScroller;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/PropertyFee/Fee3")
public class TorleLix3Activity extends BaseActivity2<Torlelix3ActivityMainBinding> implements PrepayView {

    /**
     * Wraps llContainer so the loading, error and success states can swap over it; its retry click
     * requests prepay info again for the same punitId.
     */
    public LoadingWrapper loadService;

    public TitleBar2 titleBar;

    /**
     * Unit id sent with every presenter call and route from this screen; readPunitId sets it once,
     * before anything loads.
     */
    public String punitId;

    public PrepayPresenter presenter;

    /**
     * Bills last given to showBills, never null after that call; banner positions index straight
     * into this list.
     */
    public List<PunitBill> bills;

    /**
     * Bill at the banner's current position, or null when that position is past the end of bills.
     */
    public PunitBill selectedBill;

    /**
     * 是否选中了欠费的账单
     */
    public boolean selectedNeedPay;

    /**
     * House from prepayInfo matched to selectedBill; while it is null, fragment refreshes, the
     * record tab and payment confirmation all do nothing.
     */
    public PrepayInfo.House selectedHouse;

    public PrepayInfo prepayInfo;

    public TabLayoutMediator tabLayoutMediator;
    /**
     * Titles by page index, in the same order as the fragments built in initViewPager.
     */
    public String[] tabTitles;

    public PagerScroller pagerScroller;

    public TorleLix3ChargeFragmentStateAdapter chargeAdapter;

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Order matters here: punitId is read before any request, and loadService, which
        // showLoading and hideLoading use, exists before the first load starts.
        readPunitId();
        initTitleBar();
        RefreshConfig.initOfScroll(this, binding.refreshLayout);
        initLoading();
        initNoticeTip();
        initBanner();
        initViewPager();

        // The retry lambda in initLoading reads this field when it is clicked, not when it is
        // registered, so assigning the presenter after initLoading still reaches it.
        presenter = new PrepayPresenterImpl(this);
        presenter.loadPrepayInfo(punitId);
    }

    public final void initLoading() {
        loadService = LoadingManager.getInstance().bindWithListener(binding.llContainer, v -> {
            presenter.loadPrepayInfo(punitId);
        });
    }

    public final void initNoticeTip() {
        binding.tipLayout.setOnTipClickListener((position, tipView) -> {
            // Ignores taps that arrive before prepay info has loaded, or for a position past the
            // end of the current notice list.
            if (prepayInfo != null && prepayInfo.getNoticeList() != null && position < prepayInfo.getNoticeList().size()) {
                String url = prepayInfo.getNoticeList().get(position).getDetailUrl();
                WebRouter.openUrl(url);
            }
        });
    }

    public final void initTitleBar() {
        (titleBar = new TitleBar2(this))
                .setLeftIcon(R.mipmap.back)
                .setTitle("缴物业费")
                .setOnLeftClickListener(v -> {
                    finish();
                })
                .setRightText("缴费记录")
                .setOnRightClickListener(v -> {
                    ARouter.getInstance().build("/PropertyFee/BillHistoryList")
                            .withString("punitId", punitId)
                            .withString("title", "缴费记录")
                            .navigation();
                })
                .build();
    }

    public final void initViewPager() {
        tabTitles = new String[]{"充值", "续费", "房间余额", "我的记录"};

        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment = new TorleLixPayFragment();

        // The Recharge and Renew pages share one fragment class and differ only in the charge type
        // passed in their arguments.
        fragment.setArguments(TorleLixPayFragment.newArguments(TorleLixChargeType.Recharge));

        fragments.add(fragment);

        fragment = new TorleLixPayFragment();
        fragment.setArguments(TorleLixPayFragment.newArguments(TorleLixChargeType.Renew));
        fragments.add(fragment);

        fragment = new TorleLixHouseBalanceFragment();
        fragment.setArguments(TorleLixHouseBalanceFragment.newArguments());
        fragments.add(fragment);

        // Placeholder for index 3; the record tab's touch handler below keeps taps from selecting
        // this page.
        fragments.add(new EmptyFragment());

        pagerScroller = new PagerScroller();
        pagerScroller.attach(binding.viewPager);

        AppCompatActivity activity = getAppCompatActivity();
        chargeAdapter = new TorleLix3ChargeFragmentStateAdapter(activity, fragments);

        // Swiping is off, so pages change only through tab taps or setCurrentPage.
        binding.viewPager.setUserInputEnabled(false);
        // A limit equal to the page count (four) keeps every page's fragment alive once it has
        // been created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(chargeAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With no house selected the fragments have nothing to request, so page changes
                // before a banner selection do nothing.
                if (getSelectedHouse() != null) {
                    // Looks up the fragment for the current index and refreshes it by type; the
                    // EmptyFragment page matches neither branch.
                    Fragment fragment = chargeAdapter.createFragment(binding.viewPager.getCurrentItem());
                    if (fragment instanceof TorleLixPayFragment) {
                        ((TorleLixPayFragment) fragment).requestCharges();
                    } else if (fragment instanceof TorleLixHouseBalanceFragment) {
                        ((TorleLixHouseBalanceFragment) fragment).requestBalance();
                    }
                }
            }
        });

        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
            tab.setText(tabTitles[position]);

            // The record tab opens a separate page instead of switching pages
            if (position == 3) {
                // Returning true for every touch event consumes the tap, so this tab is never
                // selected and the pager stays on its current page.
                tab.view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            PrepayInfo.House house = getSelectedHouse();
                            // With no house selected there is no burId to send, so the tap is
                            // swallowed without navigating.
                            if (house == null) {
                                return true;
                            }

                            // These extras fill the autowired fields of
                            // TorleLix3ChargeRecordActivity, so the key names must match there.
                            ARouter.getInstance().build("/PropertyFee/ChargeRecord")
                                    .withString("punitId", getPunitId())
                                    .withInt("burId", house.getBurId())
                                    .withString("houseInfo", house.getHinfo())
                                    .navigation();
                        }

                        return true;
                    }
                });
            }
        };

        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, strategy);
        tabLayoutMediator.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching stops the tab layout from following the pager and its adapter once the screen
        // is gone.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }

    public String getPunitId() {
        return punitId;
    }

    public PrepayInfo.House getSelectedHouse() {
        return selectedHouse;
    }

    /**
     * 列举所有房间的充值情况
     */
    @Override
    public void showBills(List<PunitBill> bills) {
        // A null list becomes an empty one, so selectBill and the banner can index it without a
        // null check.
        this.bills = bills;
        if (this.bills == null) {
            this.bills = new ArrayList<>();
        }

        // Stamps each bill with the punitId this screen was opened with.
        for (PunitBill bill : this.bills) {
            bill.setPunitId(punitId);
        }
    }

    @Override
    public void showPrepayInfo(PrepayInfo prepayInfo) {
        this.prepayInfo = prepayInfo;
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        if (prepayInfo != null) {
            // A missing notice list is replaced with an empty one, so the tip-click guard then
            // sees a size of 0.
            if (prepayInfo.getNoticeList() == null) {
                prepayInfo.setNoticeList(new ArrayList<>());
            }

            // Titles are collected in list order, so tip position n maps back to noticeList index
            // n in the click handler.
            final List<PrepayInfo.Notice> noticeList = new ArrayList(prepayInfo.getNoticeList());
            List<String> noticeTipList = new ArrayList<>();
            for (PrepayInfo.Notice notice : noticeList) {
                noticeTipList.add(notice.getTitle());
            }

            // The tip strip shows only when there is at least one notice; zero notices, or no
            // prepay info at all, hides it.
            if (noticeTipList.size() > 0) {
                binding.tipLayout.setVisibility(View.VISIBLE);
                binding.tipLayout.setTipText(noticeTipList);
            } else {
                binding.tipLayout.setVisibility(View.GONE);
            }
        } else {
            binding.tipLayout.setVisibility(View.GONE);
        }

        // Replaces the banner data and moves it back to the first bill.
        binding.houseBannerView.refreshData(bills);
        binding.houseBannerView.setCurrentItem(0);

        loadService.showSuccess();
    }

    @Override
    public void showPrepayError(String title, String message) {
        // Shows the error view first, then sets its message text once that view is attached.
        loadService.showCallback(ErrorCallback.class);
        loadService.withCallback(ErrorCallback.class, new ContextViewListener() {
            @Override
            public void onViewAttached(Context context, View view) {
                TextView messageText = view.findViewById(R.id.message_text);
                messageText.setText(message);
            }
        });
    }

    @Override
    public void showPayUrl(String payUrl) {
        openUrl(payUrl);
    }

    @Override
    public void showPayError(String code, String message) {
        showToast2(message);
    }

    public final void readPunitId() {
        // A PunitFee passed in the intent takes priority; without one, or when its punitId is
        // empty, the logged-in user's punitId is used.
        if (getIntent().hasExtra("punitFee")) {
            PunitFee punitFee = (PunitFee) getIntent().getSerializableExtra("punitFee");
            if (punitFee != null) {
                punitId = punitFee.getPunitId();
            }
        }

        if (StringUtils2.isEmpty(punitId)) {
            punitId = App.getInstance().getLoginUser().getPunitId();
        }
    }

    public final void initBanner() {
        binding.houseBannerView.setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_24))
                .setPageStyle(8)
                .setIndicatorVisibility(8)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new TorleLix3ChargeBannerAdapter(new TorleLix3ChargeBannerViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, PunitBill bill) {
                        // Tapping a banner card pays only when its bill is marked as needing
                        // payment; taps on other cards do nothing.
                        if (bill.isNeedPay()) {
                            payBill(bill);
                        }
                    }
                }))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Each banner page change rebuilds the whole selection from the new
                        // position.
                        selectBill(position);
                    }
                })
                .create();
    }

    public final void payBill(PunitBill bill) {
        if (bill == null) {
            showToast2("没有待缴费信息");
            return;
        }

        openUrl(bill.getPayUrl());
    }

    public final void selectBill(int currentItem) {
        // Cleared first, so a position with no bill or no matching house leaves no stale selection
        // behind.
        selectedBill = null;
        selectedHouse = null;

        // Example: with two bills, position 1 selects bills.get(1), while position 2 leaves
        // selectedBill null.
        if (bills != null && currentItem < bills.size()) {
            selectedBill = bills.get(currentItem);
        }

        // False whenever no bill is selected.
        selectedNeedPay = selectedBill != null && selectedBill.isNeedPay();

        if (prepayInfo != null && selectedBill != null) {
            // Looks up the house for the bill's roomId in prepayInfo's house list, passing the
            // roomId as an int.
            selectedHouse = PrepayInfo.House.getHouseByBurId(prepayInfo.getHouseList(), (int) selectedBill.getRoomId());
        }

        if (selectedHouse != null) {
            // Runs the same refresh as the pager callback, so the visible page reloads for the
            // newly selected house.
            Fragment fragment = chargeAdapter.createFragment(binding.viewPager.getCurrentItem());
            if (fragment instanceof TorleLixPayFragment) {
                ((TorleLixPayFragment) fragment).requestCharges();
            } else if (fragment instanceof TorleLixHouseBalanceFragment) {
                ((TorleLixHouseBalanceFragment) fragment).requestBalance();
            }
        }
    }

    public void setCurrentPage(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public void resetPageScroll() {
        // Asks pagerScroller to settle on the current page at offset 0.
        pagerScroller.scrollTo(binding.viewPager.getCurrentItem(), 0.0F);
    }

    public void openUrl(String url) {
        WebRouter.openUrl(url);
    }

    public void confirmPayment(PrepayChargeInfo.Template template) {
        // The house is checked before the template, so when both are missing only the house toast
        // appears.
        if (getSelectedHouse() == null) {
            showToast2("没有房间信息");
            return;
        }

        if (template == null) {
            showToast2("没有模板信息");
            return;
        }

        ArrearsDialog dialog = new ArrearsDialog(getAppCompatActivity());
        ArrearsDialog.ArrearsInfo arrearsInfo = new ArrearsDialog.ArrearsInfo();
        arrearsInfo.setTitle("请核对付款信息");

        // Example: for house info "A" and template info "B", the dialog text is the house label
        // with A, then a newline, then B; empty template info leaves only the house line.
        StringBuffer sb = new StringBuffer();
        sb.append("房间信息: ")
                .append(getSelectedHouse().getHinfo());

        String info = template.getInfo();
        if (!StringUtils2.isEmpty(info)) {
            sb.append("\n")
                    .append(info);
        }

        arrearsInfo.setInfo(sb.toString());
        // The confirm button label carries the template's pay amount string.
        arrearsInfo.setConfirmText(String.format("付款(%s)", template.getPayMoneyStr()));
        arrearsInfo.setCallback(new Refreshable() {
            @Override
            public void refresh() {
                // The house is read again at confirm time, so the order uses whichever house is
                // selected when the user taps, not when the dialog opened.
                presenter.createPrepayOrder(getPunitId(), getSelectedHouse().getBurId(), template.getId());
                dialog.dismissDialog(false);
            }
        });
        arrearsInfo.setType(ArrearsDialog.ArrearsType.Normal);
        dialog.showDialog(arrearsInfo);
    }

}
