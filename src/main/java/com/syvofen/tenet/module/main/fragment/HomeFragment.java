/*
 * Drives the home tab: the header, the banners, the menu grid, the notice marquee, the event
 * carousel and the recommend list, all fed by a HomePresenter through the HomeView callbacks.
 * lazyLoad wires the click listeners, helpers, loaders and banners, then creates the presenter and
 * calls initData, which requests fees, shops, the menu, the pass code and house data. Results come
 * back in the show* methods, which fill each section and switch its LoadingWrapper between the
 * loading, success and empty views; showHouseIndexError puts every section into its empty view.
 * EventBus events refresh the badge or the menu, or reload the page after a ShopBase event.
 * App-wide AppData holds the fee and shop lists that the menu and dialogs read.
 */
package com.syvofen.tenet.module.main.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.auth.AuthConfig;
import com.syvofen.tenet.auth.AuthConstant;
import com.syvofen.tenet.base.BaseFragment2;
import com.syvofen.tenet.bean.house.HouseAdvertising;
import com.syvofen.tenet.bean.house.HouseBanner;
import com.syvofen.tenet.bean.house.HouseRecommend;
import com.syvofen.tenet.bean.menu.ChannelMenu;
import com.syvofen.tenet.bean.notice.Notice;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.bean.shop.YouzanShop;
import com.syvofen.tenet.bo.property.UnpaidFeeBO;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.MainHomeFragmentBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.CommonWebEm;
import com.syvofen.tenet.em.common.SetToReadEm;
import com.syvofen.tenet.em.main.ShopState;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.empty.EventEmptyCallback;
import com.syvofen.tenet.load.empty.NoticeEmptyCallback;
import com.syvofen.tenet.load.empty.RecommendEmptyCallback;
import com.syvofen.tenet.load.loading.NoticeLoadingCallback;
import com.syvofen.tenet.module.door.ShakeOpenDoor;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.menu.adapter.ChannelMenuPreviewAdapter;
import com.syvofen.tenet.module.property.adapter.recommend.RecommendListAdapter;
import com.syvofen.tenet.view.banner.adapter.EventBannerAdapter;
import com.syvofen.tenet.view.banner.adapter.ImageBannerAdapter;
import com.syvofen.tenet.vo.house.HouseIndexInfoVO;
import app.permission.action.OpenBluetoothAction;
import app.permission.action.OpenGuardAction;
import app.permission.action.TakeStairsAction;
import app.storage.PlateData;
import h.s.a.model.shop.ShopBase;
import h.s.a.model.shop.ShopExtra;
import h.s.a.model.shop.ShopHolder;
import h.s.a.model.shop.ShopStub;
import app.jaldalor.dialog.PayTipDialog;
import app.door.guardmac.GuardMacController;
import app.main.contract.HomePresenter;
import app.main.contract.HomeView;
import property.service.evaluate.PunitServiceEvaluateView;
import app.main.presenter.HomePresenterImpl;
import app.house.member.HouseAuthHelper;
import app.route.WebRouter;
import app.util.LogUtils2;
import app.util.StatusBarHelper;
import app.util.TimeTextUtil;
import app.audio.player.AudioPlayer;
import com.resident.core.widget.badge.UnreadBadge;
import app.model.Record;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.widget.marquee.NoticeMarqueeView;
import app.refresh.Refreshable;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.permission.dialog.PermissionDialogHelper;
import app.util2.DensityUtils;
import app.util2.StringUtils2;
import app.door.OpenDoorAs;
import com.toolkit.widget.marquee.NoticeItem;
import com.zhpan.bannerview.BannerViewPager;

import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into the show* methods, which expect the loaders and banners built in
 * lazyLoad to exist already.
 */
public class HomeFragment extends BaseFragment2<MainHomeFragmentBinding> implements HomeView {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Created on the first refreshUnreadBadge call and reused after that.
     */
    public UnreadBadge badge;
    /**
     * Created by the first refreshMenu call; later calls only swap its data.
     */
    public ChannelMenuPreviewAdapter menuAdapter;
    public HomePresenter presenter;
    /**
     * Latest house index from the presenter, read by the banner click handlers. It stays null
     * until the first successful load, and until then banner taps do nothing.
     */
    public HouseIndexInfoVO houseIndex;
    /**
     * Created on the first non-empty recommend list and reused after that.
     */
    public RecommendListAdapter recommendAdapter;
    /**
     * Shows the permission step before the door, stair and Bluetooth menu actions run.
     */
    public PermissionDialogHelper navigator;
    /**
     * Set true by showAuthConfig, or to the flag given to showAuthError. While it is false,
     * refreshMenu marks every menu item as permitted instead of filtering the items.
     */
    public boolean hasAuthConfig = false;

    /**
     * initLoaders starts the three loaders in their loading views, and the show* callbacks switch
     * them to success or empty.
     */
    public LoadingWrapper noticeLoader;
    public LoadingWrapper eventLoader;
    public LoadingWrapper recommendLoader;

    /**
     * Door-opening helper used by the shake listener, the menu and activity results; it is
     * released in onDestroyView.
     */
    public OpenDoorAs commonPresenter;
    /**
     * Evaluation helper loaded by refreshHouseData and released in onDestroy.
     */
    public PunitServiceEvaluateView doorHelper;

    /**
     * The setup order matters. commonPresenter must exist before a shake can fire, the loaders and
     * banners must exist before any presenter callback arrives, and the presenter must exist
     * before initData issues its first loads.
     */
    @Override
    public void lazyLoad() {
        // Header的范围为状态栏图层宽度
        StatusBarHelper.fitStatusBar(getActivity(), binding.headerLayout);

        // Registered here and unregistered in onDestroyView, so the subscriber methods run only
        // while the view exists.
        EventBus.getDefault().register(this);
        setClickListeners();

        User user = App.getInstance().getLoginUser();
        // Takes the login user's mobile directly, so a logged-in user is expected here.
        commonPresenter = new OpenDoorAs(HomeFragment.this,
                new GuardMacController(), user.getMobile());

        navigator = new PermissionDialogHelper(getAppCompatActivity());

        initScrollListener();

        initShakeDoor();

        initRefresh();

        initLoaders();

        initBanners();

        initDoorHelper();
        presenter = new HomePresenterImpl(this);
        initData();
    }

    public final void initBanners() {
        // Starts the main banner on a single default image, so it shows something before the house
        // index arrives.
        List<Object> list = new ArrayList<>();
        list.add(new Record(R.mipmap.bg_default_banner));
        binding.mainBannerView
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(5000)
                .setIndicatorStyle(0)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5),
                        getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
                .setOrientation(0)
                .setAdapter(new ImageBannerAdapter()) // adapter
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // The size check keeps the default placeholder page, which has no matching
                        // HouseBanner, from being looked up. Taps with a blank href open nothing.
                        if (houseIndex != null && houseIndex.getBannerList() != null && houseIndex.getBannerList().size() > position) {
                            HouseBanner banner = houseIndex.getBannerList().get(position);
                            if (!TimeTextUtil.isBlankText(banner.getHref())) {
                                WebRouter.openUrlWithFlag(banner.getHref(), true);
                            }
                        }
                    }
                }) // 监听
                .create(list);

        // Created with no pages; showHouseIndex fills it when adverts exist and hides it
        // otherwise.
        binding.propertyBannerView
                .setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(7000)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5),
                        getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getColor(R.color.item_label), getColor(R.color.white))
                .setOrientation(0)
                .setRoundRect(DensityUtils.dpToPx(30.0F))
                .setAdapter(new ImageBannerAdapter()) // adapter
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (houseIndex != null && houseIndex.getAdvertisingList() != null && houseIndex.getAdvertisingList().size() > position) {
                            HouseAdvertising advertising = houseIndex.getAdvertisingList().get(position);
                            // An advert without a link is neither marked as read nor opened.
                            if (StringUtils2.isEmpty(advertising.getLink())) {
                                return;
                            }
                            // 标记已读
                            WebRouter.markAsRead(SetToReadEm.PropertyAdvertising, advertising.getId());
                            WebRouter.openUrlWithFlag(advertising.getLink(), true);
                        }
                    }
                }) // 监听
                .create();

        // Event carousel: pages change only by swiping, there is no looping and the indicator is
        // hidden.
        binding.eventBannerView
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        ScreenUtils.getScreenSize(getContext())[0] - AutoSizeUtils.dp2px(getContext(), 272.0F))
                .setIndicatorVisibility(8)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(0)
                .setAdapter(new EventBannerAdapter()) // adapter
                .create();
    }

    /**
     * With no login user, pull-to-refresh fails at once. Otherwise it reloads the house index
     * without the overlay, the fees, the auth config, the shops on the channels AppConfig checks,
     * and the activity's data and message count.
     */
    public final void initRefresh() {
        RefreshConfig.initOfMain(getActivity(), binding.refreshLayout);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (App.getInstance().getLoginUser() == null) {
                    binding.refreshLayout.finishRefresh(false);
                    return;
                }
                presenter.loadHouseIndex(false);
                presenter.loadUnpaidFees();
                presenter.loadAuthConfig();

                if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
                    presenter.loadYouzanShops();
                }
                ((MainActivity) getActivity()).refreshData();
                ((MainActivity) getActivity()).refreshMessageCount();
                // Closes the indicator as soon as the loads have been requested. A failed house
                // index load later calls finishRefresh(false) from showHouseIndexError.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fades the header from a dark translucent tint to white with dark text as the page scrolls
     * through the first 130 dp.
     */
    public final void initScrollListener() {
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // lastY holds the previous clamped distance, and threshold is 130 dp converted to
            // pixels. alpha never drops below 35, so the header always keeps a faint tint.
            public int lastY = 0;
            public int threshold = SmartUtil.dp2px(130.0F);
            public int colorValue = 0;
            public int alpha = 35;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int distanceY = scrollY;
                // Clamps only while the previous distance was under the threshold. Once lastY
                // reaches it, the raw scrollY is used, which is how distanceY can exceed the
                // threshold and reach the fully white case.
                if (lastY < threshold) {
                    distanceY = Math.min(threshold, scrollY);
                }
                lastY = distanceY;

                // 将Y轴的距离，换算成透明度0~255
                if (distanceY <= 0) {
                    colorValue = 0;
                    alpha = 35;
                } else if (distanceY > threshold) {
                    colorValue = 255;
                    alpha = 255;
                } else {
                    // Maps 0..threshold linearly onto 0..255. With a 390 px threshold, scrollY 195
                    // gives 127 for both values, and scrollY 20 gives 13, which the floor below
                    // lifts to 35.
                    colorValue = (distanceY * 255) / threshold;
                    alpha = (distanceY * 255) / threshold;
                    if (alpha < 35) {
                        alpha = 35;
                    }
                }

                int background = 0;
                int titleColor = 0;

                // At zero the header is dark and translucent with a white title, and at 255 it is
                // white with the item_title colour. In between, the grey background and its alpha
                // follow colorValue and the title takes the inverse grey: 127 gives
                // rgb(128,128,128).
                if (colorValue <= 0) {
                    background = Color.argb(alpha, 0, 0, 0);
                    titleColor = getColor(R.color.white);
                } else if (colorValue >= 255) {
                    background = getColor(R.color.white);
                    titleColor = getColor(R.color.item_title);
                } else {
                    background = Color.argb(alpha, colorValue, colorValue, colorValue);
                    titleColor = Color.rgb(255 - colorValue, 255 - colorValue, 255 - colorValue);
                }

                // 这里就可以设置HeaderColor了
                setHeaderColors(background, titleColor);
            }
        });

        // Applies the unscrolled header look before the first scroll event.
        setHeaderColors(Color.argb(35, 0, 0, 0), getColor(R.color.white));
    }

    public final void initDoorHelper() {
        doorHelper = new PunitServiceEvaluateView(getAppCompatActivity());
    }

    /**
     * A shake triggers the same door opening as the menu's door item; the shake detection is tied
     * to this fragment's lifecycle.
     */
    public final void initShakeDoor() {
        new ShakeOpenDoor(getAppCompatActivity()).attachLifecycle(this)
                .setListener(new ShakeOpenDoor.ShakeListener() {
                    @Override
                    public void onShake() {
                        commonPresenter.onDoorClick();
                    }
                });
    }

    /**
     * Rebuilds the menu grid from the selected channel menus, plus a trailing "more" item, on
     * every call.
     */
    public final void refreshMenu() {
        List<ChannelMenu> menuList = ChannelMenu.selectedList();
        // With a loaded auth config, formatPermission decides each item's permission; without one,
        // every item is allowed.
        if (hasAuthConfig) {
            menuList = ChannelMenu.formatPermission(menuList);
        } else {
            if (menuList.size() > 0) {
                for (ChannelMenu menu : menuList) {
                    menu.setHasPermission(true);
                }
            }
        }
        menuList.add(ChannelMenu.moreItem());

        if (menuAdapter == null) {

            // Four columns with vertical scrolling disabled, so the grid scrolls with the outer
            // scroll view.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.menuRecycler.setLayoutManager(layoutManager);

            menuAdapter = new ChannelMenuPreviewAdapter(menuList);
            menuAdapter.bindToRecyclerView(binding.menuRecycler);

            menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    User user = App.getInstance().getLoginUser();

                    ChannelMenu menu = (ChannelMenu) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.container: {
                            // An item that needs house auth shows the auth dialog when there is no
                            // user or the user has no house, before any permission check.
                            if (menu.isHouseAuth() && (user != null && !user.isHasHouse()
                                    || user == null)) {
                                new HouseAuthHelper().showAuthDialog(getAppCompatActivity());
                                return;
                            }

                            if (menu.isHasPermission()) {
                                // A configured activity route takes precedence over the index
                                // switch below.
                                if (menu.getActivityRoute() != null) {
                                    ARouter.getInstance().build(menu.getActivityRoute()).navigation(getActivity());
                                    return;
                                }

                                // Indexes not listed here do nothing. -1 is the "more" item added
                                // above and opens the full channel menu page.
                                switch (menu.getIndex()) {

                                    case -1: {
                                        ARouter.getInstance().build("/Main/ChannelMenu").navigation(getActivity());
                                        break;
                                    }

                                    // The door, stair and Bluetooth items go through navigator,
                                    // and their Refreshable callback performs the actual action.
                                    case 1: {
                                        navigator.show(new OpenGuardAction(new Refreshable() {
                                            @Override
                                            public void refresh() {
                                                commonPresenter.onDoorClick();
                                            }
                                        }));
                                        break;
                                    }

                                    case 2: {
                                        navigator.show(new TakeStairsAction(new Refreshable() {

                                            @Override
                                            public void refresh() {
                                                ARouter.getInstance().build("/FindCar/TakeStairs").navigation(getActivity());
                                            }
                                        }));
                                        break;
                                    }

                                    // Finds the fee entry for the login user's punit in the
                                    // property fee list that showUnpaidFees stored, and passes it
                                    // to the fee page.
                                    case 6: {
                                        PunitFee ofPunitId = PunitFee.getOfPunitId(App.getInstance().getAppData().getPropertyFeeList(),
                                                App.getInstance().getLoginUser().getPunitId());
                                        ARouter.getInstance().build("/PropertyFee/Fee3")
                                                .withSerializable("punitFee", ofPunitId)
                                                .navigation();
                                        break;
                                    }

                                    case 15: {
                                        navigator.show(new OpenBluetoothAction(new Refreshable() {
                                            @Override
                                            public void refresh() {
                                                openBleBrake();
                                            }
                                        }));
                                        break;
                                    }
                                    case 17: {
                                        WebRouter.openUrlWithFlag(CommonWebEm.FinancialService.url, true);
                                        break;

                                    }
                                    case 4: {
                                        WebRouter.openWebUrl("示例店铺", PlateData.shopUrl, true, true);
                                        break;
                                    }
                                }
                            } else {
                                // An item without permission shows only a toast.
                                showToastIfNotEmpty("请联系物业开通");
                            }
                            break;
                        }
                    }
                }
            });
        } else {
            // With an adapter already in place, only the list is swapped; the click listener set
            // above stays.
            menuAdapter.setNewData(menuList);
        }
    }

    /**
     * Turns the notices into marquee items, giving important ones a label, then switches the
     * notice loader to success or empty.
     */
    public final void setNotices(List<Notice> noticeList) {
        List<NoticeItem> noticeItems = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            Notice notice = noticeList.get(i);
            noticeItems.add(new NoticeItem(notice.important() ? "重要" : null, notice.getTitle(), notice.getId(), notice.getDetailUrl()));
        }

        binding.noticeMarquee.setData(noticeItems);
        binding.noticeMarquee.setOnItemClickListener(new NoticeMarqueeView.OnItemClickListener() {

            @Override
            public void onItemClick(int position, String url) {
                // A marquee item with an empty url is neither marked as read nor opened.
                if (StringUtils2.isEmpty(url)) {
                    return;
                }
                // 标记已读
                WebRouter.markAsRead(SetToReadEm.PropertyNotice, position);
                WebRouter.openUrlWithFlag(url, true);
            }
        });
        if (noticeItems.size() > 0) {
            noticeLoader.showSuccess();
        } else {
            noticeLoader.showCallback(NoticeEmptyCallback.class);
        }
    }

    /**
     * First load after setup. ChannelMenu.compatibleOld runs before the first refreshMenu builds
     * the grid.
     */
    public final void initData() {
        refreshPunitName();

        presenter.loadCars();

        presenter.loadUnpaidFees();

        if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
            presenter.loadYouzanShops();
        }

        ChannelMenu.compatibleOld();
        refreshMenu();

        refreshPassCode();

        // Loads the house data with the loading overlay shown.
        refreshHouseData(true);
    }

    /**
     * The badge is built and attached to the message icon once. The count comes from AppData, and
     * the badge hides at zero.
     */
    public final void refreshUnreadBadge() {
        if (this.badge == null) {
            this.badge = new UnreadBadge(getActivity());
            badge.bindTo(binding.messageImage);
            badge.setOffsetX(8.0F, true);

            badge.setOffsetY(2.0F, true);
            badge.setHideWhenZero(true);
        }
        int unreadCount = App.getInstance().getAppData().getUnreadMessageCount();
        badge.setCount(unreadCount);
    }

    /**
     * The pass-code icon is visible only when the stored auth config grants PassCode; with no
     * config it is hidden.
     */
    public final void refreshPassCode() {
        AuthConfig authConfig = App.getInstance().getAuthConfig();

        binding.passCodeImage.setVisibility((authConfig != null && authConfig.hasPermission(AuthConstant.PassCode)) ? View.VISIBLE : View.GONE);
    }

    /**
     * With no login user the label is left as it is. A blank punit name shows a fixed prompt text
     * instead.
     */
    public final void refreshPunitName() {
        User user = App.getInstance().getLoginUser();
        if (user == null) {
            return;
        }

        if (!TimeTextUtil.isBlankText(user.getPunitName())) {
            binding.currentPunit.setText(user.getPunitName());
        } else {
            binding.currentPunit.setText("请选择小区");
        }
    }

    /**
     * Each header and section entry gets its own listener, which throttles the tap and checks for
     * a house before navigating.
     */
    public final void setClickListeners() {
        binding.switchPunitLayout.setOnClickListener(new SwitchCmuClickListener(this));

        binding.messageImage.setOnClickListener(new MessageListClickListener(this));

        binding.passCodeImage.setOnClickListener(new HouseAuthClickListener(this));

        binding.noticeMore.setOnClickListener(new NoticeListClickListener(this));

        binding.eventMore.setOnClickListener(new EventListClickListener(this));

        binding.recommendMore.setOnClickListener(new RecommendListClickListener(this));
    }

    /**
     * Binds a loader to each section container and starts it in its loading view.
     */
    public final void initLoaders() {
        noticeLoader = LoadingManager.getInstance().bind(binding.noticeContainerLayout);
        noticeLoader.showCallback(NoticeLoadingCallback.class);

        eventLoader = LoadingManager.getInstance().bind(binding.eventContainerLayout);
        eventLoader.showCallback(LoadingCallback.class);

        recommendLoader = LoadingManager.getInstance().bind(binding.recommendContainerLayout);
        recommendLoader.showCallback(LoadingCallback.class);
    }

    /**
     * Applies the colours worked out from the scroll: the background goes on the header, and the
     * title colour becomes the text colour and the tint of every header icon.
     */
    public final void setHeaderColors(int headerBackground, int headerTitle) {
        binding.headerLayout.setBackgroundColor(headerBackground);

        binding.currentPunit.setTextColor(headerTitle);
        binding.currentPunitLocationImage.setColorFilter(headerTitle);
        binding.currentPunitMoreImage.setColorFilter(headerTitle);
        binding.messageImage.setColorFilter(headerTitle);
        binding.passCodeImage.setColorFilter(headerTitle);
    }

    /**
     * The presenter is tied to the activity's lifecycle, not the fragment's.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return getActivity();
    }

    @Override
    public Context getContextInstance() {
        return getAppCompatActivity();
    }

    @Override
    public void showLoading() {
    }

    /**
     * Only makes the refresh layout visible; showLoading does nothing.
     */
    @Override
    public void hideLoading() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Error path for shop loading: it clears the shop loading flag and posts an error ShopHolder
     * so subscribers can react.
     */
    @Override
    public void showError(String code, String error) {
        showToastIfNotEmpty("获取商城信息失败，" + error);

        App.getInstance().getAppData().setYouzanShopLoading(false);

        EventBus.getDefault().post(new ShopHolder(ShopState.Error, error));
    }

    /**
     * If Bluetooth is off, it is only switched on, and the user must tap again to reach the brake
     * page. With no adapter, nothing happens.
     */
    public void openBleBrake() {
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            } else {
                ARouter.getInstance().build("/Ble/OpenBrake").navigation(getActivity());
            }
        }
    }

    public final void refreshGuardMacs() {
        presenter.loadGuardMacs(true);
    }

    /**
     * Reloads the auth config, the house index and the activity's data, and also the evaluation
     * when doorHelper exists. showLoading affects only the house index load.
     */
    public final void refreshHouseData(boolean showLoading) {
        presenter.loadAuthConfig();
        presenter.loadHouseIndex(showLoading);
        ((MainActivity) getActivity()).refreshData();

        if (doorHelper != null) {
            doorHelper.loadEvaluate();
        }
    }

    /**
     * Marks the config as loaded and stores it app-wide, then rebuilds the menu and the pass-code
     * icon so both use it.
     */
    @Override
    public void showAuthConfig(AuthConfig authConfig) {
        hasAuthConfig = true;
        App.getInstance().setAuthConfig(authConfig);

        refreshMenu();

        refreshPassCode();
    }

    /**
     * Only sets the flag; the menu is rebuilt with it on the next refreshMenu call.
     */
    @Override
    public void showAuthError(boolean show, String error) {
        hasAuthConfig = show;
    }

    /**
     * Stores the shops, clears the loading flag and posts a refresh ShopHolder for its
     * subscribers.
     */
    @Override
    public void showYouzanShops(List<YouzanShop> shopList) {
        App.getInstance().getAppData().setYouzanShopList(shopList);

        App.getInstance().getAppData().setYouzanShopLoading(false);

        EventBus.getDefault().post(new ShopHolder(ShopState.RefreshData));
    }

    /**
     * A null result clears only the stored property fee list. Otherwise both lists are stored, and
     * the pay tip dialog opens when either list is non-empty.
     */
    @Override
    public void showUnpaidFees(UnpaidFeeBO fee) {
        if (fee == null) {
            App.getInstance().getAppData().setPropertyFeeList(null);
            return;
        }

        App.getInstance().getAppData().setPropertyFeeList(fee.getPropertyFeeList());
        App.getInstance().getAppData().setJobFeeList(fee.getJobFeeList());

        if ((fee.getPropertyFeeList() != null && fee.getPropertyFeeList().size() > 0) ||
                (fee.getJobFeeList() != null && fee.getJobFeeList().size() > 0)) {
            PayTipDialog dialog = new PayTipDialog((AppCompatActivity) getActivity(), fee.getPropertyFeeList(), fee.getJobFeeList());
            dialog.show();
        }
    }

    @Override
    public void showUnpaidError(String error) {
    }

    /**
     * Fills every section from the index. The main banner falls back to one default image, and the
     * property banner is hidden when there are no adverts.
     */
    @Override
    public void showHouseIndex(HouseIndexInfoVO houseIndex) {
        this.houseIndex = houseIndex;

        List<Object> list = new ArrayList<>();
        for (HouseBanner banner : houseIndex.getBannerList()) {
            list.add(new Record(banner.getPicUrl(), R.mipmap.bg_default_banner));
        }
        if (list.size() == 0) {
            list.add(new Record(R.mipmap.bg_default_banner));
        }
        binding.mainBannerView.refreshData(list);

        List<Object> list1 = new ArrayList<>();
        for (HouseAdvertising advertising : houseIndex.getAdvertisingList()) {
            list1.add(new Record(advertising.getPicUrl(), R.mipmap.bg_punit_property_banner_default));
        }

        if (list1.size() > 0) {
            binding.propertyBannerView.setVisibility(View.VISIBLE);
            binding.propertyBannerView.refreshData(list1);
        } else {
            binding.propertyBannerView.setVisibility(View.GONE);
        }

        setNotices(houseIndex.getNoticeList());

        if (houseIndex.getEventList() != null && houseIndex.getEventList().size() > 0) {
            binding.eventBannerView.setVisibility(View.VISIBLE);
            binding.eventBannerView.refreshData(houseIndex.getEventList());
            // Returns to the first card, so a reload does not leave the carousel partway through
            // the list.
            binding.eventBannerView.setCurrentItem(0);

            eventLoader.showSuccess();
        } else {
            binding.eventBannerView.setVisibility(View.GONE);
            eventLoader.showCallback(EventEmptyCallback.class);
        }

        if (houseIndex.getRecommendList() != null && houseIndex.getRecommendList().size() > 0) {
            // The adapter, layout manager and divider are set up once; later loads only swap the
            // data, so dividers do not pile up.
            if (recommendAdapter == null) {
                recommendAdapter = new RecommendListAdapter(houseIndex.getRecommendList());
                recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        HouseRecommend houseRecommend = (HouseRecommend) adapter.getItem(position);
                        if (view.getId() == R.id.container) {
                            if (StringUtils2.isEmpty(houseRecommend.getLink())) {
                                return;
                            }
                            // 标记已读
                            WebRouter.markAsRead(SetToReadEm.PropertyRecommend, houseRecommend.getId());

                            WebRouter.openUrlWithFlag(houseRecommend.getLink(), true);
                        }
                    }
                });

                binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recommendRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), 0, R.drawable.divider));
                binding.recommendRecycler.setAdapter(recommendAdapter);
            } else {
                recommendAdapter.setNewData(houseIndex.getRecommendList());
            }
            binding.recommendRecycler.setVisibility(View.VISIBLE);

            recommendLoader.showSuccess();
        } else {
            binding.recommendRecycler.setVisibility(View.GONE);
            recommendLoader.showCallback(RecommendEmptyCallback.class);
        }
    }

    /**
     * Shows the error, puts every section into its empty view with the main banner back on the
     * default image, and ends the refresh as failed.
     */
    @Override
    public void showHouseIndexError(boolean show, String error) {
        showToastIfNotEmpty(error);

        List<Object> list = new ArrayList<>();
        list.add(new Record(R.mipmap.bg_default_banner));
        binding.mainBannerView.refreshData(list);
        binding.propertyBannerView.setVisibility(View.GONE);

        noticeLoader.showCallback(NoticeEmptyCallback.class);
        eventLoader.showCallback(EventEmptyCallback.class);
        recommendLoader.showCallback(RecommendEmptyCallback.class);

        binding.refreshLayout.finishRefresh(false);
    }

    /**
     * Forwards results to the door helper as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only MESSAGE_COUNT_UPDATE is handled; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case MESSAGE_COUNT_UPDATE: {
                refreshUnreadBadge();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChannelMenuEvent(ShopStub shopStub) {
        refreshMenu();
    }

    /**
     * Reloads everything that depends on the current punit: the name, the menu, the guard macs,
     * the house data with the overlay, and the shops on the channels AppConfig checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPunitEvent(ShopBase shopBase) {
        refreshPunitName();
        refreshMenu();

        refreshGuardMacs();

        refreshHouseData(true);

        if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
            presenter.loadYouzanShops();
        }
    }

    /**
     * Only requests the shops, and only on the channels AppConfig checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestShopEvent(ShopExtra shopExtra) {
        if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
            presenter.loadYouzanShops();
        }
    }

    /**
     * Releases the audio player only while it is playing, then the evaluation helper and the
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (AudioPlayer.isPlaying()) {
            AudioPlayer.release();
        }

        if (doorHelper != null) {
            doorHelper.release();
        }

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * The door helper and the EventBus registration are torn down with the view, matching their
     * setup in lazyLoad.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commonPresenter != null) {
            commonPresenter.onDestroy();
        }

        EventBus.getDefault().unregister(this);

        if (LogUtils2.hasFlag("commonGuard")) {
            LogUtils2.clearFlag("commonGuard");
        }
    }
}
