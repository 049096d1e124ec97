/*
 * Builds the personal-centre tab: the user header, two four-column grids of menu entries and a row
 * of single-action entries. lazyLoad does the setup in order: refresh layout, both grids, click
 * listeners, the presenter, the header from the cached login user, the version label, then it
 * reveals the content and hides the skeleton. The presenter reports back through showUser and
 * showVersionInfo, and onResume asks it to reload the user. showUser merges server fields into the
 * app-wide login user and persists it, so this screen and others share one record. Grid taps route
 * through ARouter after checks on house membership and the shop.
 */
package com.syvofen.tenet.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment2;
import com.syvofen.tenet.bean.AppData;
import com.syvofen.tenet.bean.VerInfoBean;
import com.syvofen.tenet.bean.common.VersionInfo;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.MainMineFragmentBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.main.MineManageEm;
import com.syvofen.tenet.em.main.MineRecordEm;

import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.data.UserManager;
import app.house.member.HouseAuthHelper;
import app.main.contract.UserInfoView;
import app.main.presenter.UserInfoPresenter;
import app.update.AppUpdater;
import app.update.UpdateInfo;
import app.util.LogUtils2;
import app.util.StatusBarHelper;
import app.util.TimeTextUtil;
import app.resource.LayoutIdPair;

import java.util.Arrays;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment2<MainMineFragmentBinding> implements UserInfoView {

    /**
     * Created in lazyLoad; listener classes reach it through getPresenter.
     */
    public UserInfoPresenter presenter;

    /**
     * Static accessor that LogoutClickListener uses to reach the presenter.
     */
    public static UserInfoPresenter getPresenter(MineFragment fragment) {
        return fragment.presenter;
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void showUser(User user) {
        User loginUser = App.getInstance().getLoginUser();
        // Returns with nothing stored or redrawn if either the incoming user or the logged-in user
        // is missing.
        if (user == null || loginUser == null) {
            return;
        }
        // Only these profile fields are copied; all other fields of the login user keep their
        // stored values.
        loginUser.setHead(user.getHead());
        loginUser.setFaceImg(user.getFaceImg());
        loginUser.setPicState(user.getPicState());
        loginUser.setRealName(user.getRealName());
        loginUser.setNickName(user.getNickName());
        loginUser.setGender(user.getGender());
        LogUtils2.put("mobile", user.getMobile());
        loginUser.setMobile(user.getMobile());
        // Persists the merged login user; the header is then redrawn from the incoming user, not
        // from the merged one.
        UserManager.getInstance(getActivity()).updateUser(loginUser);
        refreshUserInfo(user);
    }

    @Override
    public void showVersionInfo(VerInfoBean bean) {
        if (bean != null) {
            VersionInfo data = bean.data;
            // An update is offered only when the URL is non-empty; a null bean, null data or blank
            // URL all fall through to the up-to-date toast.
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                UpdateInfo info = new UpdateInfo(data.getVer(), data.getContent(), data.getUrl(), data.isForceUpdate());
                // 版本更新
                AppUpdater.Builder builder = new AppUpdater.Builder(getAppCompatActivity());
                builder.setUpdateInfo(info).build();
                // Returning here keeps the up-to-date toast from also showing.
                return;
            }
        }
        // 当前为最新版本
        showToastResId(R.string.txt_new_version);
    }

    @Override
    public void lazyLoad() {
        // 刷新
        RefreshConfig.initOfScroll(getActivity(), binding.refreshLayout);
        initManageMenu();
        initRecordMenu();
        bindClickListeners();
        // The presenter is created only after the listeners are bound; the app-update listener
        // reads it only at click time.
        presenter = new UserInfoPresenter(getActivity(), this);
        // Shows the cached login user at once; the fresh copy comes later through showUser.
        refreshUserInfo(App.getInstance().getLoginUser());
        initData();
        // 显示内容
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Applied after bindClickListeners to these five of the entries that bindClickListeners
        // gave listeners.
        ViewUtils.setDebouncedClickListener(binding.modifyPassword);
        ViewUtils.setDebouncedClickListener(binding.feedback);
        ViewUtils.setDebouncedClickListener(binding.share);
        ViewUtils.setDebouncedClickListener(binding.appUpdate);
        ViewUtils.setDebouncedClickListener(binding.about);
        // Hides the skeleton described by getSkeletonConfig once the real content is visible.
        getShimmer().hide();
    }

    @Override
    public LayoutIdPair getSkeletonConfig() {
        return LayoutIdPair.of(R.layout.main_mine_fragment_skeleton, R.id.main_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the presenter from lazyLoad; reloading on every resume lets profile changes made
        // elsewhere reach the header through showUser.
        presenter.loadUser();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status-bar inset after the base class has set up the view.
        StatusBarHelper.applyStatusBarInset(getActivity(), binding.headerView);
    }

    public final void initData() {
        // Example: a version name of 2.3.1 displays as (v2.3.1).
        binding.versionName.setText(String.format("(v%s)", AppUtils.getVersionName()));
    }

    public final void bindClickListeners() {
        binding.setting.setOnClickListener(new SettingClickListener(this));
        binding.headUrl.setOnClickListener(new UserInfoClickListener(this));
        binding.modifyPassword.setOnClickListener(new ModifyPasswordClickListener(this));
        binding.feedback.setOnClickListener(new FeedbackClickListener(this));
        // 分享
        binding.shareLayout.setVisibility(AppConfig.isDeliyunK800Channel() ? View.GONE : View.VISIBLE);
        binding.share.setOnClickListener(new ShareClickListener(this));
        // The app-update entry gets LogoutClickListener, whose click runs the presenter's version
        // check.
        binding.appUpdate.setOnClickListener(new LogoutClickListener(this));
        binding.about.setOnClickListener(new AboutUsClickListener(this));
    }

    /**
     * 管理服务
     */
    public final void initManageMenu() {
        // Fixed when the grid is built; click positions index into this same list, so adapter rows
        // and the handler stay aligned.
        final List<MineManageEm> items = Arrays.asList(MineManageEm.getVisibleItems());
        // Four columns, e.g. six items fill one row of four and one of two.
        binding.manageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.manageRecyclerView.setItemAnimator(null);
        BaseQuickAdapter<MineManageEm, BaseViewHolder> adapter = new BaseQuickAdapter<MineManageEm, BaseViewHolder>(R.layout.main_mine_menu_manage_item, items) {
            @Override
            public void convert(BaseViewHolder holder, MineManageEm item) {
                holder.setText(R.id.title, item.getTitleResId());
                holder.setImageResource(R.id.image, item.getIconResId());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineManageEm item = items.get(position);
                User user = App.getInstance().getLoginUser();
                switch (item) {
                    case Member:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/House2/Main").navigation(getContext());
                        break;
                    case Face:
                        // Face needs a logged-in user; without one the tap is ignored with no
                        // feedback.
                        if (user == null) {
                            return;
                        }
                        // Only the photo state and face image go to the result page inside the
                        // HouseMember.
                        HouseMember member = new HouseMember();
                        member.setPicState(user.getPicState());
                        member.setFaceImg(user.getFaceImg());
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/EldaDex/Result")
                                .withSerializable("data", member)
                                .withString("title", getString(item.getTitleResId()))
                                .withInt("mode", 2)
                                .navigation(MineFragment.this.getActivity());
                        break;
                    case Car:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Car/Like").navigation(getContext());
                        break;
                    case Coupon:
                        // Coupon needs a logged-in user who has a house; otherwise the house auth
                        // dialog opens instead.
                        if (user == null || !user.isHasHouse()) {
                            new HouseAuthHelper().showAuthDialog(getAppCompatActivity());
                            return;
                        }
                        AppData appData = App.getInstance().getAppData();
                        // Checks run in order: still loading, then no shop, then open the coupon
                        // URL of the first shop in the list.
                        if (appData.isYouzanShopLoading()) {
                            showToastIfNotEmpty("请稍后再试，正在加载商城信息..");
                            return;
                        }
                        if (appData.getYouzanShopList() == null || appData.getYouzanShopList().isEmpty()) {
                            showToastIfNotEmpty("该项目暂未开通线上商城");
                            return;
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Main/Shop")
                                .withString("url", appData.getYouzanShopList().get(0).getCouponUrl())
                                .navigation(MineFragment.this.getActivity());
                        break;
                }
            }
        });
        binding.manageRecyclerView.setAdapter(adapter);
    }

    /**
     * 我的记录
     */
    public final void initRecordMenu() {
        final List<MineRecordEm> items = Arrays.asList(MineRecordEm.getVisibleRecords());
        binding.recordRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recordRecyclerView.setItemAnimator(null);
        BaseQuickAdapter<MineRecordEm, BaseViewHolder> adapter = new BaseQuickAdapter<MineRecordEm, BaseViewHolder>(R.layout.main_mine_menu_record_item, items) {
            @Override
            public void convert(BaseViewHolder holder, MineRecordEm item) {
                holder.setText(R.id.title, item.getTitleResId());
                holder.setImageResource(R.id.image, item.getIconResId());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineRecordEm item = items.get(position);
                User user = App.getInstance().getLoginUser();
                // Once isVisible() is true, a missing user or one without a house gets the auth
                // dialog and the switch never runs, so no record page opens.
                if (item.isVisible() && (user == null || !user.isHasHouse())) {
                    new HouseAuthHelper().showAuthDialog(getAppCompatActivity());
                    return;
                }
                switch (item) {
                    case ParkingFee:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Park/FeeList").navigation(getActivity());
                        break;
                    case PropertyFee:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/PropertyFee/BillHistoryList").navigation(getActivity());
                        break;
                    case Repair:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/WorkOrder/List").navigation(getActivity());
                        break;
                    case Visitor:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Visitor/ReservationList").navigation(getActivity());
                        break;
                    case Release:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Article/List").navigation(getActivity());
                        break;
                    case HouseApply:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/MemberRegister/List").navigation(getActivity());
                        break;
                    case Door:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/RemoteDoor/OpenDoorRecordList")
                                .withString("title", getString(item.getTitleResId()))
                                .navigation(getActivity());
                        break;
                    case ShopOrder:
                        // Same loading and empty-list checks as Coupon, but opens the first shop's
                        // order URL instead.
                        AppData appData = App.getInstance().getAppData();
                        if (appData.isYouzanShopLoading()) {
                            showToastIfNotEmpty("请稍后再试，正在加载商城信息..");
                            return;
                        }
                        if (appData.getYouzanShopList() == null || appData.getYouzanShopList().isEmpty()) {
                            showToastIfNotEmpty("该项目暂未开通线上商城");
                            return;
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Main/Shop")
                                .withString("url", appData.getYouzanShopList().get(0).getOrderUrl())
                                .navigation(getActivity());
                        break;
                }
            }
        });
        binding.recordRecyclerView.setAdapter(adapter);
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo(User user) {
        // No user: placeholder name text and the default avatar.
        if (user == null) {
            binding.userName.setText("请完善信息");
            binding.headUrl.setImageResource(R.mipmap.ic_default_head);
            return;
        }
        // The name is set only when both real name and mobile are non-blank; otherwise the label
        // keeps whatever text it had before.
        if (!TimeTextUtil.isBlankText(user.getRealName()) && !TimeTextUtil.isBlankText(user.getMobile())) {
            binding.userName.setText(user.getRealName());
        }
        // Loads the head image as a centre-cropped bitmap, with the default head shown while
        // loading and on error.
        com.bumptech.glide.Glide.with(getActivity()).asBitmap()
                .load(user.getHead())
                .centerCrop()
                .error(R.mipmap.ic_default_head)
                .placeholder(R.mipmap.ic_default_head)
                .into(binding.headUrl);
    }
}
