/*
 * Shows the logged-in user's houses as a swipeable card pager and, for the selected house, the
 * user's own member card above a list of the other members. Work goes through MemberListPresenter:
 * initEvent creates it and asks for houses, showHouses picks the current house and asks for its
 * members, and showMembers splits out the user's own entry and then asks for the unit config that
 * decides the temp-pass entry. The callbacks share currentHouse, currentMember, memberList,
 * houseList and tempPassEnabled. Each path that loads members first resets tempPassEnabled and
 * hides the temp-pass text until showPunitConfig answers. Page swipes, EventBus refresh events and
 * a successful delete all re-enter this same load chain.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.data.UserManager;
import h.s.a.model.shop.ShopBase;
import app.house.member.contract.HouseListView;
import app.house.member.presenter.MemberListPresenter;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.dialog.DialogFactory;
import app.util2.StringUtils2;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.PunitConfig;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.module.house2.adapter.House2MemberAdapter;
import com.syvofen.tenet.module.house2.adapter.HouseCardFragmentPagerAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.syvofen.tenet.view.roomCard.ShadowTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：住户住宅列表页
 */
@Route(path = "/House2/Main")
public class House2MainActivity extends BaseActivity implements HouseListView {

    /**
     * Built in code by initView, not bound from the layout, so it stays null until initView has
     * run.
     */
    public TitleBar2 titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.addMember)
    public TextView mAddMemberText;
    @BindView(R.id.checkMember)
    public TextView mCheckMemberText;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.noDataLayout)
    public LinearLayout mNoDataLayout;

    /**
     * Created in initEvent before any listener or load can use it; released in onDestroy.
     */
    public MemberListPresenter presenter;

    public HouseCardFragmentPagerAdapter pagerAdapter;
    public ShadowTransformer shadowTransformer;

    public House2MemberAdapter memberAdapter;
    /**
     * Starts as the empty list handed to the adapter in initEvent. showMembers replaces the
     * reference, so the adapter only sees new members through setNewData. After a load it holds
     * every member except the logged-in user's own entry.
     */
    public List<HouseMember> memberList = new ArrayList<>();

    /**
     * The house whose members are on screen. It is set from the first house on first load and from
     * page swipes. It is cleared after a delete so that showHouses picks the first house again.
     */
    public HouseBean currentHouse;
    /**
     * The logged-in user's own entry among the current house's members, matched by mobile number;
     * null when no member matches.
     */
    public HouseMember currentMember;
    /**
     * True only after the unit config reports its rule enabled; set back to false before every
     * member load.
     */
    public boolean tempPassEnabled;
    /**
     * Kept as the presenter delivered it and may be null.
     */
    public List<HouseBean> houseList;

    @BindView(R.id.llMemberListContainer)
    public View llMemberContainer;

    @BindView(R.id.userMemberLayout)
    public LinearLayout mUserMemberLayout;
    @BindView(R.id.image)
    public CircleImageView mFaceImage;
    @BindView(R.id.name)
    public TextView mNameText;
    @BindView(R.id.type)
    public TextView mTypeText;
    @BindView(R.id.faceStatusImage)
    public ImageView mFaceStatusImage;
    @BindView(R.id.faceStatusLabel)
    public TextView mFaceStatusLabel;
    @BindView(R.id.select_temp_pass)
    public TextView mSelectTempPassText;
    @BindView(R.id.memberCount)
    public TextView mMemberCountText;

    @BindView(R.id.tvLabel)
    public TextView tvLabel;
    /**
     * Caller-supplied non-blank ids select that house and reload its members; blank ids keep
     * whatever currentHouse is. Example: with ids "", "", "" and currentHouse already set, the ids
     * are filled from currentHouse and the pager returns to its page without a member reload. With
     * the ids of a newly added house, isAddNew is true, so the pager jumps to it and its members
     * are loaded.
     */
    @Override
    public void showHouses(List<HouseBean> houses, String punitId, String burId, String buId, boolean updateUser) {
        houseList = houses;

        boolean hasHouse = houses != null && houses.size() > 0;
        // With three houses the title becomes 住所列表（3）; with none it is the bare title.
        titleBar.setTitle("住所列表" + (hasHouse ? "（" + houseList.size() + "）" : ""));

        // A house is only auto-picked when nothing is selected yet, which happens on first load or
        // after a delete. The else branch dismisses the loading toast because no member load
        // follows to do it.
        if (hasHouse && currentHouse == null) {
            currentHouse = houseList.get(0);
            tempPassEnabled = false;
            mSelectTempPassText.setVisibility(View.INVISIBLE);
            presenter.loadMembers(String.valueOf(currentHouse.getPunitId()), String.valueOf(currentHouse.getBurId()));
        } else {
            dismissToasts();
        }

        // The adapter and transformer are rebuilt on every call, which puts the pager back on page
        // 0 unless the loop below moves it.
        pagerAdapter = new HouseCardFragmentPagerAdapter(this, getSupportFragmentManager(), houseList);
        shadowTransformer = new ShadowTransformer(mViewPager, pagerAdapter);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, shadowTransformer);
        mViewPager.setOffscreenPageLimit(3);

        mNoDataLayout.setVisibility(hasHouse ? View.GONE : View.VISIBLE);

        // Computed before the ids are filled from currentHouse, so it reflects only what the
        // caller passed.
        boolean isAddNew = !TimeTextUtil.isBlankText(punitId) && !TimeTextUtil.isBlankText(burId) && !TimeTextUtil.isBlankText(buId);

        if (currentHouse != null && TimeTextUtil.isBlankText(punitId) && TimeTextUtil.isBlankText(burId) && TimeTextUtil.isBlankText(buId)) {
            punitId = String.valueOf(currentHouse.getPunitId());
            buId = String.valueOf(currentHouse.getBuId());
            burId = String.valueOf(currentHouse.getBurId());
        }

        if (hasHouse && !TimeTextUtil.isBlankText(punitId) && !TimeTextUtil.isBlankText(burId) && !TimeTextUtil.isBlankText(buId)) {
            for (int i = 0; i < houseList.size(); i++) {
                HouseBean houseBean = houseList.get(i);
                // All three ids must match, and each must parse as a decimal long, since
                // Long.parseLong throws otherwise. If no house matches, the pager stays on page 0.
                if (houseBean.getPunitId() == Long.parseLong(punitId) && houseBean.getBurId() == Long.parseLong(burId) && houseBean.getBuId() == Long.parseLong(buId)) {
                    // Moving to a page other than the current one also fires onPageSelected, which
                    // sets currentHouse and loads that house's members.
                    mViewPager.setCurrentItem(i);

                    if (isAddNew) {
                        tempPassEnabled = false;
                        mSelectTempPassText.setVisibility(View.INVISIBLE);
                        presenter.loadMembers(punitId, burId);
                    }

                    break;
                }
            }
        }

        if (hasHouse) {
            shadowTransformer.setEnlarged(true);
        }

        // Mirrors currentHouse into the stored login user, or blanks those fields when there is no
        // house, then posts a ShopBase event.
        if (updateUser) {
            User user = App.getInstance().getLoginUser();
            // With no logged-in user, neither the stored user is changed nor the event posted.
            if (user == null) {
                return;
            }

            if (hasHouse && currentHouse != null) {
                user.setIsHasHouse(String.valueOf(1));
                user.setPunitId(String.valueOf(currentHouse.getPunitId()));
                user.setPunitName(currentHouse.getPunitName());
                user.setBurId(String.valueOf(currentHouse.getBurId()));
                user.setHinfo(currentHouse.getHinfo());
                user.setAddr(currentHouse.getAddr());

                presenter.unbindMember(String.valueOf(currentHouse.getPunitId()));
            } else {
                user.setIsHasHouse(String.valueOf(0));
                user.setPunitId("");
                user.setPunitName("");
                user.setBurId("");
                user.setHinfo("");
                user.setAddr("");
            }

            UserManager.getInstance(this).updateUser(user);
            EventBus.getDefault().post(new ShopBase());
        }
    }

    /**
     * Asks for confirmation, naming the house's hinfo, before calling the presenter's deleteMember
     * with the house's punit and bur ids. The result arrives in onDeleteSuccess or onDeleteError.
     */
    public void confirmDeleteHouse(final HouseBean house) {
        DialogFactory.showConfirmDialog(getAppCompatActivity(), AppConfig.AppName, String.format("确定要删除%s？", house.getHinfo()), getString(R.string.text_confirm), getString(R.string.text_cancel))
            .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog dialog, View v) {
                    presenter.deleteMember(String.valueOf(house.getPunitId()), String.valueOf(house.getBurId()));
                    return false;
                }
            });
    }

    /**
     * Renders the user's own card from currentMember and sets the add and check controls from the
     * current house's isCanAddPeople. The face checks are tried in order and the first match wins;
     * if none matches, the previous icon and label stay. An isCanAddPeople value other than 0, 1
     * or 2 leaves the controls as they were.
     */
    public final void refreshCurrentMemberView() {
        if (currentMember == null) {
            mUserMemberLayout.setVisibility(View.INVISIBLE);
            return;
        }

        mUserMemberLayout.setVisibility(View.VISIBLE);
        Glide.with(this)
            .asBitmap()
            .load(currentMember.getFaceImg())
            .placeholder(R.mipmap.ic_house_default_face)
            .error(R.mipmap.ic_house_default_face)
            .circleCrop()
            .into(mFaceImage);

        mNameText.setText(currentMember.getPname());
        mTypeText.setText(currentMember.getTypeStr());
        mTypeText.setBackgroundResource(currentMember.isMaster() ? R.drawable.bg_house_member_master : R.drawable.bg_house_member_normal);

        if (currentMember.isFaceNoEntry()) {
            mFaceStatusImage.setImageResource(R.mipmap.face_icon_1);
            mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_no));
            mFaceStatusLabel.setText("未采集人脸信息");
        } else if (currentMember.isFaceSuccess()) {
            mFaceStatusImage.setImageResource(R.mipmap.face_icon_3);
            mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_success));
            mFaceStatusLabel.setText("人脸采集正常");
        } else if (currentMember.isFaceInvalid()) {
            mFaceStatusImage.setImageResource(R.mipmap.face_icon_2);
            mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_failure));
            mFaceStatusLabel.setText("人脸不合格");
        }else if (currentMember.isFaceOverdue()) {
            mFaceStatusImage.setImageResource(R.mipmap.face_icon_2);
            mFaceStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.face_failure));
            mFaceStatusLabel.setText("人脸已过期");
        }

        if (currentHouse != null) {
            switch (currentHouse.getIsCanAddPeople()) {
                // 0: anyone may add, and only a master sees the member check entry.
                case 0:
                    mAddMemberText.setEnabled(true);
                    mCheckMemberText.setVisibility(currentMember.isMaster() ? View.VISIBLE : View.GONE);
                    if (currentMember.isMaster()) {
                        tvLabel.setText("当前小区支持在线添加和审核成员");
                    }else{
                        tvLabel.setText("当前添加信息需要物业审核");
                    }
                    break;
                // 1: adding is disabled for everyone.
                case 1:
                    mAddMemberText.setEnabled(false);
                    mCheckMemberText.setVisibility(View.GONE);
                    if (currentMember.isMaster()) {
                        tvLabel.setText("当前小区不支持户主添加成员");
                    }else{
                        tvLabel.setText("当前小区不支持在线添加成员");
                    }
                    break;
                // 2: adding is allowed but the check entry is hidden, even for a master.
                case 2:
                    mAddMemberText.setEnabled(true);
                    mCheckMemberText.setVisibility(View.GONE);
                    if (currentMember.isMaster()) {
                        tvLabel.setText("当前小区不支持在线审核成员");
                    }else{
                        tvLabel.setText("当前添加信息需要物业审核");
                    }
                    break;
            }
        } else {
            // With no current house, adding is turned off.
            mAddMemberText.setEnabled(false);
            mCheckMemberText.setVisibility(View.GONE);
            tvLabel.setText("当前小区不支持在线添加成员");
        }
    }

    @Override
    public void showMembers(List<HouseMember> members) {
        User user = App.getInstance().getLoginUser();
        // Without a login user there is no mobile to match, so the loading toast is dismissed and
        // nothing is shown.
        if (user == null) {
            dismissToasts();
            return;
        }

        memberList = members;

        if (memberList == null) {
            memberList = new ArrayList<>();
        }

        // 为成员填入当前住所的标识
        for (int i = 0; i < memberList.size(); i++) {
            HouseMember member = memberList.get(i);
            // Stamps the current house's ids onto each member; the item follow click later sends
            // these ids to saveMember.
            member.setPunitId(currentHouse.getPunitId());
            member.setBurId(currentHouse.getBurId());
            member.setBuId(currentHouse.getBuId());
            memberList.set(i, member);
        }

        String mobile = user.getMobile();
        int index = -1;
        // The first member whose mobile matches the login user's is taken as the user's own entry.
        for (int i = 0; i < memberList.size(); i++) {
            if (StringUtils2.isSameText(mobile, memberList.get(i).getMobile())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            currentMember = memberList.get(index);
            memberList.remove(index);
        } else {
            currentMember = null;
        }

        llMemberContainer.setVisibility(currentMember == null || !currentMember.isMaster() ? View.GONE : View.VISIBLE);
        refreshCurrentMemberView();

        mMemberCountText.setText(String.format("(%d人)", memberList.size()));

        // The list is handed to the adapter 300 ms later. The isDestroyed check stops a late run
        // from touching an adapter whose activity has already been destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }

                memberAdapter.setNewData(memberList);

                dismissToasts();
            }
        }, 300);

        presenter.loadPunitConfig(String.valueOf(currentHouse.getPunitId()));
    }

    /**
     * The card's code editor is started from this activity (SetPasswordListener), so its result
     * comes here and is handed on to the card on show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is forwarded, and only when the adapter has at least one card, to
        // avoid reaching into an empty pager.
        if (requestCode == 100 && pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores a new house code on the houseList entry at index; the call is ignored when the list
     * is null or empty or the index is past its end.
     */
    public void updateHouseCode(int index, String code) {
        if (houseList == null || houseList.isEmpty() || index >= houseList.size()) {
            return;
        }

        HouseBean houseBean = houseList.get(index);
        houseBean.setHouseCode(code);
        houseList.set(index, houseBean);
    }

    @Override
    public void showHouseError(String msg) {
        showToast4(msg);
    }

    @Override
    public void onSaveSuccess(String success, boolean isPush, int position) {
        // Ignores a position that no longer exists, such as after the list shrank during the
        // request.
        if (memberList == null || memberList.size() <= position) {
            return;
        }

        if (isPush) {
            showToast4(String.format("您将收到%s进出门禁/通道闸的推送提醒", memberList.get(position).getPname()));
        } else {
            showToast4(String.format("您已取消%s进出门禁/通道闸的推送提醒", memberList.get(position).getPname()));
        }

        memberList.get(position).setOpenDoorPush(isPush ? 1 : 0);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(String success) {
        // Clearing currentHouse lets showHouses select the first remaining house. Passing true
        // rewrites the stored login user from the new selection.
        currentHouse = null;
        presenter.loadHouses("", "", "", true);
    }

    @Override
    public void showErrorToast(String error) {
        showToast4(error);
    }

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void showLoading(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void showPunitConfig(PunitConfig config) {
        // The temp-pass entry shows only when all four conditions hold: the user has an own entry,
        // that entry is a master, there is at least one other member, and the rule is enabled.
        // Example: a master with no other members keeps it INVISIBLE.
        tempPassEnabled = config != null && config.isRuleEnable();
        mSelectTempPassText.setVisibility(currentMember != null && currentMember.isMaster() && memberList != null && memberList.size() > 0 && tempPassEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_main);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar2(this))
            .setLeftIcon(R.mipmap.back)
            .setTitle("住所列表")
            .setRightText(R.string.add_home)
            .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            })
            .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/House/Add").navigation(getActivityInstance());
                }
            })
            .build();

        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // activity.
        EventBus.getDefault().register(this);

        //成员登记
        findViewById(R.id.applyForRecord).setOnClickListener(new MemberRegisterClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case HOUSE_LIST_REFRESH:
                if (event.getData() != null && event.getData() instanceof HouseBean) {
                    HouseBean houseBean = (HouseBean) event.getData();
                    presenter.loadHouses(String.valueOf(houseBean.getPunitId()), String.valueOf(houseBean.getBurId()), String.valueOf(houseBean.getBuId()), false);
                } else {
                    presenter.loadHouses("", "", "", false);
                }

                break;
            case HOUSE_MEMBER_LIST_REFRESH:
                if (currentHouse == null) {
                    return;
                }

                tempPassEnabled = false;
                mSelectTempPassText.setVisibility(View.INVISIBLE);
                presenter.loadMembers(String.valueOf(currentHouse.getPunitId()), String.valueOf(currentHouse.getBurId()));
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void onSaveError(String msg) {
        showToast4(msg);
    }

    @Override
    public void onDeleteError(String msg) {
        showToast4(msg);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void initEvent() {
        // Order matters. The presenter must exist before the adapter and pager listeners can call
        // it, and the house load runs last, after every listener is attached.
        presenter = new MemberListPresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

        // Built on the initial empty memberList; later data arrives through setNewData in
        // showMembers.
        memberAdapter = new House2MemberAdapter(R.layout.item_house2_member, memberList);
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (currentHouse == null) {
                    return;
                }

                // A stale position past the list end is dropped before memberList.get.
                if (memberList == null || position > memberList.size()) {
                    return;
                }

                HouseMember member = memberList.get(position);

                switch (view.getId()) {
                    case R.id.llContainer:
                        // Opens the member editor. modifyPermission is true only when the user's
                        // own entry is a master, and showTempPass passes on the current config
                        // result.
                        Intent intent = new Intent(getActivityInstance(), House2MemberUpdateFaceActivity.class);
                        intent.putExtra("data", member);
                        intent.putExtra("houseInfo", currentHouse.getHinfo());
                        intent.putExtra("modifyPermission", currentMember != null && currentMember.isMaster());
                        intent.putExtra("showTempPass", tempPassEnabled);
                        startActivity(intent);
                        break;
                    case R.id.image:
                        // A member without a face image has nothing to preview.
                        if (TimeTextUtil.isBlankText(member.getFaceImg())) {
                            return;
                        }

                        ArrayList<String> resources = new ArrayList<>();
                        resources.add(member.getFaceImg());

                        //预览照片
                        ARouter.getInstance()
                            .build("/Common/PhotoPreview")
                            .withSerializable("url", resources)
                            .withInt("position", 0)
                            .withBoolean("fileModel", false)
                            .navigation(getActivityInstance());
                        break;
                    case R.id.llFollow:
                        // Sends the member's data with the push flag inverted, plus the position;
                        // onSaveSuccess then applies the new flag to that row.
                        presenter.saveMember(member.getId(), String.valueOf(member.getPunitId()), String.valueOf(member.getBuId()), String.valueOf(member.getBurId()), member.getPname(), member.getType(), member.getMobile(), !member.isOpenDoorPush(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(memberAdapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Ignores a page index outside houseList, then switches the current house and
                // reloads its members with temp pass reset.
                if (houseList == null || houseList.isEmpty() || i >= houseList.size()) {
                    return;
                }

                currentHouse = houseList.get(i);
                tempPassEnabled = false;
                mSelectTempPassText.setVisibility(View.INVISIBLE);
                presenter.loadMembers(String.valueOf(currentHouse.getPunitId()), String.valueOf(currentHouse.getBurId()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Initial load: blank ids, so the first house is picked, and no rewrite of the stored
        // user.
        presenter.loadHouses("", "", "", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter after the base teardown.
        presenter.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.userMemberLayout, R.id.image, R.id.select_temp_pass, R.id.addMember, R.id.checkMember})
    public void onViewClicked(View view) {
        if (currentHouse == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.userMemberLayout:
                if (currentMember == null) {
                    return;
                }

                Intent intent = new Intent(getActivityInstance(), House2MemberUpdateFaceActivity.class);
                intent.putExtra("data", currentMember);
                intent.putExtra("houseInfo", currentHouse.getHinfo());
                intent.putExtra("modifyMyInfo", true);
                startActivity(intent);
                break;

            case R.id.image:
                if (currentMember == null || TimeTextUtil.isBlankText(currentMember.getFaceImg())) {
                    return;
                }

                ArrayList<String> resources = new ArrayList<>();
                resources.add(currentMember.getFaceImg());

                //预览照片
                ARouter.getInstance()
                    .build("/Common/PhotoPreview")
                    .withSerializable("url", resources)
                    .withInt("position", 0)
                    .withBoolean("fileModel", false)
                    .navigation(getActivityInstance());
                break;

            case R.id.select_temp_pass:
                ARouter.getInstance().build("/TempPass/List").withString("punitId", String.valueOf(currentHouse.getPunitId())).withString("burId", String.valueOf(currentHouse.getBurId())).navigation(getContext());
                break;
            case R.id.addMember:
                ARouter.getInstance().build("/House2/AddMember")
                    .withString("punitId", String.valueOf(currentHouse.getPunitId()))
                    .withString("buId", String.valueOf(currentHouse.getBuId()))
                    .withString("burId", String.valueOf(currentHouse.getBurId()))
                    .navigation(getContext());
                break;
            case R.id.checkMember:
                ARouter.getInstance().build("/MemberCheck/List").withString("punitId", String.valueOf(currentHouse.getPunitId())).withString("burId", String.valueOf(currentHouse.getBurId())).navigation(getContext());
                break;
        }
    }
}
