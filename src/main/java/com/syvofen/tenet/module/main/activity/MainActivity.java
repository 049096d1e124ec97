package com.syvofen.tenet.module.main.activity;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvofen.tenet.App;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.bean.common.VersionInfo;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.bean.message.PushMessage;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.databinding.MainActivityBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.main.MainTab;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.message.NotificationHandler;
import com.syvofen.tenet.module.main.adapter.MainPagerAdapter;

import app.push.PushManager;
import h.s.a.model.ValueHolder;
import h.s.a.model.shop.ShopBase;
import app.main.contract.MainPresenter;
import app.main.contract.MainView;
import app.main.presenter.MainPresenterImpl;
import app.main.presenter.RuidCleaner;
import app.route.WebRouter;
import app.push2.PushHelper;
import app.receiver.ForceOfflineReceiver;
import app.storage.CacheManager;
import app.storage.PlateData;
import app.update.AppUpdater;
import app.update.UpdateInfo;
import app.util.BadgeHelper;
import app.util.ServerUrlBuilder;
import app.util.UserHouseUtil;
import app.util.WakeLockUtil;
import com.resident.core.widget.badge.UnreadBadge;
import app.device.monitor.DeviceStateMonitor;
import app.util2.AppUtils;
import app.util2.StringUtils2;
import lib.navigation.ShiftModeHelper;

import org.android.agoo.huawei.HMSPush;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Reached through the "/Main/Home" route. The ARouter injector below fills customMessage and
 * textMessage from intent extras that have the same names.
 */
@Route(path = "/Main/Home")
public class MainActivity extends BaseActivity2<MainActivityBinding> implements MainView {

    /**
     * Time of the last back press on the home tab, in milliseconds. It is 0 until the first press,
     * so the first press always shows the hint and never exits.
     */
    public long lastBackPressTime;
    public MainPagerAdapter pagerAdapter;
    /**
     * Maps each menu item id to its menu position. It is filled in initView. SparseIntArray.get
     * returns 0 for an id that is not in the map.
     */
    public SparseIntArray tabIndexes;
    public UnreadBadge unreadBadge;
    public ForceOfflineReceiver userOutReceiver;
    public MainPresenter presenter;

    @Autowired(name = "customMessage")
    public String customMessage;
    @Autowired(name = "textMessage")
    public String textMessage;

    @Override
    public void showVersion(VersionInfo info) {
        // An updater is built only when info is present, is not a normal update and has a
        // non-empty URL. In every other case nothing is shown.
        if (info != null && !info.isNormalUpdate() && !StringUtils2.isEmpty(info.getUrl())) {
            UpdateInfo versionInfo = new UpdateInfo(info.getVer(), info.getContent(), info.getUrl(), info.isForceUpdate());
            new AppUpdater.Builder(getAppCompatActivity())
                    .setUpdateInfo(versionInfo)
                    .build();
        }
    }

    @Override
    public void showUnreadCount(int count) {
        // The count is stored before the event is posted, so subscribers such as
        // updateMessageBadge read the new value.
        App.getInstance().getAppData().setUnreadMessageCount(count);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_UPDATE));
    }

    /**
     * Links the bottom navigation to the pager. Swiping is disabled, so pages change only through
     * menu taps or setCurrentItem. Each page change is pushed back to the navigation view.
     */
    public final void initView() {
        // 防止页面滑动切换
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // bottomNavigationView
        binding.navigationView.enableAnimation(false);
        binding.navigationView.enableItemShiftingMode(false);
        binding.navigationView.enableShiftingMode(false);

        binding.navigationView.setItemBackgroundResource(android.R.color.transparent);
        binding.navigationView.setIconSize(25f);
        Menu menu = binding.navigationView.getMenu();
        int size = menu.size();
        // Built in menu order, so position i here must be the same as pager page i in
        // MainPagerAdapter.
        tabIndexes = new SparseIntArray(size);
        for (int i = 0; i < size; i++) {
            int itemId = menu.getItem(i).getItemId();
            tabIndexes.put(itemId, i);
        }
        ShiftModeHelper.disableShiftMode(binding.navigationView);

        this.pagerAdapter = new MainPagerAdapter(this);

        // The offscreen limit equals the tab count, so every tab page stays alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(MainTab.getCount());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.navigationView.setCurrentItem(position);
            }
        });

        binding.navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The shop tab never becomes the current page. Depending on the channel it opens
                // the shop route or a web page, or nothing at all. Returning false keeps the
                // previous tab selected.
                int get = tabIndexes.get(item.getItemId());
                if (get == MainTab.toIndex(MainTab.Shop)) {
                    if(AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
                        ARouter.getInstance().build("/Main/Shop").navigation();
                    } else if(AppConfig.isXerenoChannel()){
                        WebRouter.openWebUrl("示例商城", PlateData.SHOP_PLATE, true, true);
                    }
                    return false;
                } else {
                    binding.viewPager.setCurrentItem(get);
                }
                return true;
            }
        });
    }

    @Override
    public void initView2(Bundle savedInstanceState) {

        // The locks are acquired only on this channel. onDestroy releases them under the same
        // check, so the two checks must stay the same.
        if (AppConfig.isDeliyunK800Channel()) {
            WakeLockUtil.acquireLocks(this);
        }

        //设备监控
        DeviceStateMonitor.getInstance().register(this);
        // Registered here and unregistered at the end of onDestroy. The three @Subscribe handlers
        // depend on this registration.
        EventBus.getDefault().register(this);
        if (App.getInstance().getLoginUser() != null) {
            User user = App.getInstance().getLoginUser();
            ServerUrlBuilder.buildServerUrl(user.getMobile(),user.getNickName());
        }

        // The presenter must exist before the load calls below and before any event handler that
        // calls it.
        presenter = new MainPresenterImpl(this);
        initView();
        //申请应用权限 如：READ_PHONE_STATE 权限
        requestPhonePermission();

        handlePushMessage();

        //动态注册用户被踢的广播
        registerUserOutReceiver();

        //HMS 注册 Push SDK获取token
        registerPush();

        presenter.loadDoorChannel();
        presenter.loadVersion();
        // 获取物业信息
        presenter.loadPunitInfo();
        //处理华为：接口升级错误弹框
        PushHelper.handleHmsCoreUpdate(this);
    }

    @Override
    public void onBackPressed() {
        // On this channel every back press is ignored, so back can never leave this screen.
        if (AppConfig.isDeliyunK800Channel()) {
            return;
        }
        int home = MainTab.toIndex(MainTab.Home);
        if (binding.viewPager.getCurrentItem() != home) {
            binding.navigationView.setCurrentItem(home);
            binding.viewPager.setCurrentItem(home);
        } else if (binding.viewPager.getCurrentItem() == home) {
            // Two presses within 2000 ms on the home tab exit the app. For example, presses at t
            // and t+1500 exit. Presses at t and t+2500 show the hint again and start a new window.
            if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
                AppUtils.exitApp();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast2("再按一次退出应用");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(
            BaseEvent event
    ) {
        switch (event.getType()) {
            case MESSAGE_SET_READED:
                // The cast requires MESSAGE_SET_READED events to carry an Integer. Any other
                // payload type throws ClassCastException. Event types not listed here are ignored.
                presenter.markMessageRead((Integer) event.getData());
                break;
            case MESSAGE_COUNT_REQUEST:
                refreshMessageCount();
                break;
            case MESSAGE_COUNT_UPDATE:
                updateMessageBadge();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the acquire in initView2.
        if (AppConfig.isDeliyunK800Channel()) {
            WakeLockUtil.releaseLocks(this);
        }
        //断开推送服务连接
        PushManager.disconnect(true);

        //设备监控
        DeviceStateMonitor.getInstance().unregister(this);
        //析构动态注册用户被踢的广播
        if (userOutReceiver != null) {
            // userOutReceiver is set only by registerUserOutReceiver, so the check skips
            // unregistering if registration never ran.
            unregisterReceiver(userOutReceiver);
        }

        presenter.onDestroy();

        //清除所有缓存
        CacheManager.clearAllCaches(this);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHMSRequestTokenEvent(
            ValueHolder valueHolder
    ) {
        // A token event with an empty value is ignored. Only a non-empty token clears the RUID
        // again. registerPush already cleared it once before requesting the token.
        if (StringUtils2.isEmpty(valueHolder.getValue())) {
            return;
        }

        RuidCleaner cleaner = new RuidCleaner(this);
        cleaner.clearRuid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseChangeEvent(
            EventHome homeEvent
    ) {
        switch (homeEvent.getEvent()) {
            case ADD_HOME:
                showToast2("您已被邀请加入到" + homeEvent.getPunitName() + "小区");
                // The shop refresh event is posted only when getHaveHouse() is 0.
                if(homeEvent.getHaveHouse() == 0) {
                    EventBus.getDefault().post(new ShopBase());
                }
                break;
            case DEL_HOME:
                showToast2("您已被移出" + homeEvent.getPunitName() + "小区");
                // The reloaded list comes back through showHouseList, which binds the user's house
                // again.
                presenter.loadHouseList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so reconnecting and refreshing the unread count happen each
        // time the screen comes back.
        App.getInstance().connectRongIm();
        //请求系统通知权限
        PushHelper.requestNotificationPermission(this);

        refreshMessageCount();
    }

    //申请应用权限 如：READ_PHONE_STATE 权限
    public final void requestPhonePermission() {
        // The runtime request is made only from API 23 upward. Below that, the permission comes
        // from the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    0
            );
        }
    }


    //处理推送消息
    public final void handlePushMessage() {
        // The detail page opens only when the activity was launched with a non-empty
        // customMessage. textMessage may still be null.
        if (!StringUtils2.isEmpty(customMessage)) {
            //跳转至详情页面
            NotificationHandler handler = new NotificationHandler();
            handler.toDetail(this, new PushMessage(textMessage, customMessage));
        }

        // The alias is bound on every creation that has a logged-in user.
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            //绑定别名
            PushHelper.setAlias2(this, user.getAlias(), user.getAliasType());
        }
    }

    @Override
    public void showHouseList(List<HouseBean> list) {
        User user = App.getInstance().getLoginUser();
        // With no user or a null list, nothing is bound and no ShopBase is posted. Zero houses
        // binds null. One house binds that house. With several houses, the house matching the
        // user's punit id is chosen, falling back to the first.
        if (user != null && list != null) {
            if (list.size() == 0) {
                //未绑定房屋
                UserHouseUtil.bindHouseToUser(user, null, getContext());
            } else if (list.size() == 1) {
                //单个房屋
                UserHouseUtil.bindHouseToUser(user, list.get(0), getContext());
                presenter.updateCurPunit(String.valueOf(list.get(0).getPunitId()));
            } else {
                //从返回数据中找到当前登录用户所在项目
                HouseBean house = UserHouseUtil.findHouseById(list, user.getPunitId());
                if (house == null) {
                    //默认为首位
                    house = list.get(0);
                }
                UserHouseUtil.bindHouseToUser(user, house, getContext());
                //设置选中的物业单位
                presenter.updateCurPunit(String.valueOf(house.getPunitId()));
            }

            // Posted through runOnUiThread so the event is posted from the main thread even if
            // this callback runs on another thread.
            runOnUiThread(()->{
                EventBus.getDefault().post(new ShopBase());
            });
        }
    }

    @Override
    public void showMessageMarked() {

    }

    //注册 Push SDK
    public final void registerPush() {
        //清除RUID
        RuidCleaner cleaner = new RuidCleaner(this);
        // The RUID is cleared before the token is requested.
        cleaner.clearRuid();

        //获取Push SDK中的token
        HMSPush.requestToken(this);
    }

    //注册被踢的广播接收器
    public final void registerUserOutReceiver() {
        userOutReceiver = new ForceOfflineReceiver();
        // Registered for the lifetime of this activity and unregistered in onDestroy.
        IntentFilter outFilter = new IntentFilter("com.syvofen.tenet.action.USER_OUT");
        registerReceiver(userOutReceiver, outFilter);
    }

    //更新消息徽标
    public final void updateMessageBadge() {
        // The badge is created once, on the first update, and attached to the home tab item. Later
        // calls only change the count.
        if (unreadBadge == null) {
            unreadBadge = new UnreadBadge(getAppCompatActivity());
            unreadBadge.setOffset(24f, 0f, true);
            unreadBadge.attachTo(binding.navigationView.getBottomNavigationItemView(MainTab.toIndex(MainTab.Home)));
            unreadBadge.setVisible(true);
        }
        int badge = App.getInstance().getAppData().getUnreadMessageCount();
        // The same count drives both the in-app badge and the launcher icon badge.
        unreadBadge.setCount(badge);
        //更新桌面图标徽标
        BadgeHelper.setBadgeCount(getContextInstance(), badge);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public void refreshMessageCount() {
        presenter.loadUnreadCount();
    }

    public void refreshData() {
        presenter.loadLcFnum();
    }
}
