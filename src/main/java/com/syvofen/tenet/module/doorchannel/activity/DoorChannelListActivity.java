/*
 * Lets the user pick door channels from a list, optionally set a floor for some of them, and hands
 * the picks back to the caller as DoorChannelAuth objects. Channels come either from the
 * "doorChannel" intent extra or from the presenter, which calls showDoorChannels, where channels
 * chosen earlier ("selectedDoorChannel", read in initView) are ticked again. On commit, selected
 * positions become checkedAuths. If any chosen channel reports isExistLC, those channels go to
 * "/DoorChannel/FloorList" with request code 100, and onActivityResult copies the returned floor
 * numbers into checkedAuths before returnResult finishes with them under "data".
 */
package com.syvofen.tenet.module.doorchannel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.module.doorchannel.adapter.DoorChannelListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.door.channel.contract.DoorChannelPresenter;
import app.door.channel.contract.DoorChannelView;
import app.door.channel.presenter.DoorChannelPresenterImpl;
import app.main.core.widget.TitleBar;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 授权通道
 */
@Route(path = "/DoorChannel/List")
public class DoorChannelListActivity extends BaseActivity implements DoorChannelView {

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages appear as warning toasts, while showError uses a plain toast.
        showWarningToast(msg);
    }

    @Override
    public Context getContextInstance() {
        return getActivityInstance();
    }

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ivAllCheck)
    public ImageView ivAllCheck;

    @BindView(R.id.tvAllCheck)
    public TextView tvAllCheck;

    @BindView(R.id.btnCommit)
    public TextView btnCommit;

    //标题栏
    public TitleBar titleBar;

    /**
     * Set by the router injector from the "burId" extra, and read again from the intent in
     * initEvent.
     */
    @Autowired(name = "burId")
    public String burId;

    /**
     * Taken from the logged-in user in initEvent and passed with burId to the presenter's channel
     * query.
     */
    public String punitId;

    @Override
    public void initEvent() {
        punitId = App.getInstance().getLoginUser().getPunitId();
        burId = getIntent().getStringExtra("burId");
        // A channel list passed in by the caller skips the query entirely, so the presenter is
        // created only when that extra is absent and stays null otherwise.
        List<DoorChannel> doorChannelList = (List<DoorChannel>) getIntent().getSerializableExtra("doorChannel");
        if (null != doorChannelList) {
            showDoorChannels(doorChannelList);
        } else {
            //查询通道
            presenter = new DoorChannelPresenterImpl(this);
            presenter.loadDoorChannels(punitId, burId);
        }
    }

    public DoorChannelListAdapter adapter;
    /**
     * Backing list of the adapter; the adapter's selected positions index into this list.
     */
    public List<DoorChannel> channels = new ArrayList<DoorChannel>();
    /**
     * Auths chosen earlier; they must be set before showDoorChannels runs for their ticks and
     * floors to be restored.
     */
    public ArrayList<DoorChannelAuth> selectedAuths;
    /**
     * Built on commit with one auth per selected channel, holding only its dchId until floor
     * numbers come back from the floor page.
     */
    public ArrayList<DoorChannelAuth> checkedAuths = new ArrayList<>();
    public DoorChannelPresenter presenter;

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDoorChannels(List<DoorChannel> doorChannelList) {
        // The adapter is rebuilt on every call, so any earlier selection is dropped.
        channels = doorChannelList;
        adapter = new DoorChannelListAdapter(channels);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.data_empty_view);
        // Tapping a row's container toggles that row and refreshes the all-check label and icon.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    getChannelAdapter(DoorChannelListActivity.this).togglePosition(position);
                    refreshCheckState(DoorChannelListActivity.this);
                }
            }
        });

        //复选框归位
        if (null != channels && channels.size() > 0) {
            // Each earlier auth ticks the first channel with the same dchId and copies a non-empty
            // floor number onto it. For example, an auth with dchId 7 and fnum "3" over channels
            // with dchIds 5 and 7 ticks position 1 and sets its fnum to "3". Because this toggles,
            // two auths with the same dchId leave that row unticked.
            if (null != selectedAuths && selectedAuths.size() > 0) {
                ArrayList<Integer> selectPositions = new ArrayList<>();
                for (int i = 0; i < selectedAuths.size(); i++) {
                    int dchId = selectedAuths.get(i).getDchId();
                    String fnum = selectedAuths.get(i).getFnum();
                    for (int k = 0; k < channels.size(); k++) {
                        if (dchId == channels.get(k).getDchId()) {
                            adapter.togglePosition(k);
                            //楼层赋值
                            if (!StringUtils2.isEmpty(fnum)) {
                                channels.get(k).setFnum(fnum);
                            }
                            break;
                        }
                    }
                }
                adapter.selectPositions(selectPositions);
            }
        }
        // Runs even when the list is empty, so the all-check control then shows its unticked
        // state.
        updateCheckAllView();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.doorchannel_activity_main);
    }

    @Override
    public void initView() {
        // Read here so it is available when showDoorChannels restores ticks.
        selectedAuths = (ArrayList<DoorChannelAuth>) getIntent().getSerializableExtra("selectedDoorChannel");
        (titleBar = new TitleBar(this)).setLeftIcon(R.mipmap.back)
                .setTitle("授权通道").setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoorChannelListActivity.this.finish();
                    }
                }).build();
        //初始化上拉刷新下拉加载, 根据需要调用
        RefreshConfig.initOfScroll(this, mRefreshLayout);
        ViewUtils.applyClickEffect(btnCommit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        // With no item animator, the adapter's full redraws repaint rows without change
        // animations.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the floor-page navigation in onViewClicked. A cancelled floor
        // page leaves this page open with checkedAuths unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择楼层返回
            ArrayList<DoorChannel> selectChannels = (ArrayList<DoorChannel>) data.getSerializableExtra("data");

            // Each returned channel with a non-empty floor number sets fnum on the first checked
            // auth with the same dchId; channels returned with an empty fnum leave their auth
            // without a floor.
            for (int k = 0; k < selectChannels.size(); k++) {
                int dchId = selectChannels.get(k).getDchId();
                String fnum = selectChannels.get(k).getFnum();
                if (!StringUtils2.isEmpty(fnum)) {
                    for (int j = 0; j < checkedAuths.size(); j++) {
                        if (checkedAuths.get(j).getDchId() == dchId) {
                            checkedAuths.get(j).setFnum(fnum);
                            break;
                        }
                    }
                }
            }
            // Finishes with the auths built on commit, now carrying any floors chosen.
            returnResult();
        }
    }


    @OnClick({R.id.btnCommit, R.id.llAllCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllCheck:
                // Before channels are shown there is no adapter, so the tap does nothing.
                if (null == adapter) {
                    break;
                }
                // With any selection this clears all rows; with none it selects every row.
                adapter.toggleSelectAll();
                updateCheckAllView();
                break;
            case R.id.btnCommit:
                //提交
                if (null == adapter || adapter.getSelectedCount() == 0) {
                    showToast("请选择需要授权的通道");
                    return;
                }
                boolean isExistLC = false;
                ArrayList<DoorChannel> floorChannels = new ArrayList<>();
                Set<Integer> positions = adapter.getSelectedPositions();
                // Cleared so a second commit does not add to auths from an earlier attempt.
                checkedAuths.clear();
                Iterator<Integer> iterator = positions.iterator();
                while (iterator.hasNext()) {
                    Integer position = iterator.next();
                    DoorChannel doorChannel = channels.get(position);
                    // Channels with floors are also collected for the floor page, but every
                    // selected channel still gets an auth.
                    if (doorChannel.isExistLC()) {
                        isExistLC = true;
                        floorChannels.add(doorChannel);
                    }
                    DoorChannelAuth auth = new DoorChannelAuth();
                    auth.setDchId(doorChannel.getDchId());
                    checkedAuths.add(auth);
                }
                //跳转到楼层页面
                if (isExistLC) {
                    // The result comes back through onActivityResult with request code 100.
                    ARouter.getInstance().build("/DoorChannel/FloorList").withSerializable("data", floorChannels).navigation(getActivityInstance(), 100);
                } else {
                    returnResult();
                }
                break;
        }
    }

    /**
     * Used by the row click listener to reach the adapter from inside its anonymous class.
     */
    public static DoorChannelListAdapter getChannelAdapter(DoorChannelListActivity activity) {
        return activity.adapter;
    }


    public static void refreshCheckState(final DoorChannelListActivity activity) {
        activity.updateCheckAllView();
    }

    /**
     * The label and icon flip on any selection, not only a full one. With one of three rows
     * ticked, the control already shows "取消", and a tap clears all rows.
     */
    public final void updateCheckAllView() {
        int checkCount = adapter.getSelectedCount();
        if (checkCount > 0) {
            tvAllCheck.setText("取消");
            ivAllCheck.setImageResource(R.mipmap.selected_nor);
        } else {
            tvAllCheck.setText("全选");
            ivAllCheck.setImageResource(R.mipmap.selected_pre);
        }
    }

    /**
     * Both the floor path and the no-floor path end here, handing checkedAuths to the caller under
     * "data" and closing the page.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("data", checkedAuths);
        setResult(RESULT_OK, intent);
        finish();
    }
}
