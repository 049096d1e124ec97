/*
 * Screen where the logged-in user edits which authorised doors are marked for common use.
 * initView2 builds the title bar, checks the login, binds the loading wrapper, schedules list
 * setup and creates the presenter. Both lists come from the AuthDoorData passed in the "data"
 * extra. Swipe-row buttons in either list call the presenter to add or remove a door. The
 * presenter reports back through onAddedToCommon or onRemovedFromCommon, which update the door's
 * flag and the common-use list and broadcast a refresh event, and it is released in onDestroy.
 */
package com.syvofen.tenet.module.door.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.syvofen.tenet.bean.door.AuthDoorData;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.RemoteOpenDoorSettingActivityBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.module.door.adapter.RemoteOpenDoorMenuListAdapter;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;
import com.meltevel.widget.swipe.SwipeLayout;

import app.client.core.event.door.RefreshCommonUseAuthDoorEvent;
import app.door.guardmac.view.AuthDoorEditPresenter;
import app.door.guardmac.view.AuthDoorEditView;
import app.door.guardmac.presenter.AuthDoorEditPresenterImpl;
import app.widget.TitleBar2;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @description: 编辑常用开门
 */
@Route(path = "/RemoteDoor/RemoteOpenDoorSetting")
public class RemoteOpenDoorSettingActivity extends BaseActivity2<RemoteOpenDoorSettingActivityBinding>
        implements AuthDoorEditView {
    /**
     * Filled from the "data" Intent extra; setupRecyclerViews reads it without a null check, so
     * the screen expects the extra to be present.
     */
    @Autowired(name = "data")
    public AuthDoorData authDoorData;
    public User currentUser;

    public TitleBar2 titleBar;
    public List<AuthDoor> commonUseDoors, allDoors;

    public RemoteOpenDoorMenuListAdapter commonUseAdapter, allDoorAdapter;

    public AuthDoorEditPresenter presenter;
    /**
     * Wraps the refresh layout so a loading state covers it until the delayed list setup switches
     * it to the success state.
     */
    public LoadingWrapper loadService;

    public final void initLoadService() {
        loadService = LoadingManager.getInstance().bindWithListener(binding.
                refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    /**
     * Takes both door lists from authDoorData at once, but defers all RecyclerView and adapter
     * work by 200 ms through a Handler on the current thread; the deferred block ends by showing
     * the success state on loadService.
     */
    public final void setupRecyclerViews() {
        commonUseDoors = authDoorData.getCommonUseAuthDoorList();
        allDoors = authDoorData.getAllAuthDoorList();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.commonUseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.commonUseRecycler.addItemDecoration(new RecyclerViewDivider(
                        getContext(), 0, R.drawable.divider));
                // Disables item animations so added and removed rows change in place.
                binding.commonUseRecycler.setItemAnimator(null);
                binding.commonUseRecycler.getLayoutManager().setAutoMeasureEnabled(false);
                commonUseAdapter = new RemoteOpenDoorMenuListAdapter(commonUseDoors, 2);
                commonUseAdapter.bindToRecyclerView(binding.commonUseRecycler);

                binding.allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.allRecycler.addItemDecoration(new RecyclerViewDivider(
                        getContext(), 0, R.drawable.divider));
                binding.allRecycler.setItemAnimator(null);
                binding.allRecycler.getLayoutManager().setAutoMeasureEnabled(false);
                allDoorAdapter = new RemoteOpenDoorMenuListAdapter(allDoors, 1);
                // Only the full list gets an empty view; the common-use list has none set here.
                allDoorAdapter.bindToRecyclerView(binding.allRecycler);
                //没有数据的时候显示的view
                allDoorAdapter.setEmptyView(EmptyCallback.emptyLayoutResId);

                // Long-pressing a row's container opens its swipe layout if it is not already open
                // and consumes the event by returning true. Long presses on any other child return
                // false, so they pass on. One instance serves both lists because it finds the row
                // through the adapter it is given.
                BaseQuickAdapter.OnItemChildLongClickListener itemChildLongClickListener = new BaseQuickAdapter.OnItemChildLongClickListener() {
                    @Override
                    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.container_layout:
                                SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipeLayout);
                                if (swipeLayout.getOpenStatus() != SwipeLayout.Status.Open) {
                                    swipeLayout.open();
                                }
                                return true;
                        }
                        return false;
                    }
                };
                // Any child click first closes that row's swipe layout, then passes the door at
                // that position to the presenter: the add button marks it common, the remove
                // button unmarks it, and other ids only close the row. presenter is read at click
                // time, so it is already assigned even though initView2 sets it after scheduling
                // this block.
                BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
                        new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipeLayout);
                                swipeLayout.close();
                                AuthDoor door = (AuthDoor) adapter.getItem(position);
                                switch (view.getId()) {
                                    case R.id.add_common_use_layout:
                                        presenter.addCommonAuthDoor(position, door);
                                        break;
                                    case R.id.remove_common_use_layout:
                                        presenter.removeCommonAuthDoor(position, door);
                                        break;
                                }
                            }
                        };
                commonUseAdapter.setOnItemChildLongClickListener(itemChildLongClickListener);
                allDoorAdapter.setOnItemChildLongClickListener(itemChildLongClickListener);
                commonUseAdapter.setOnItemChildClickListener(itemChildClickListener);
                allDoorAdapter.setOnItemChildClickListener(itemChildClickListener);
                // The wrapper leaves its loading state only after both lists are bound and wired.
                loadService.showCallback(SuccessCallback.class);
            }

        }, 200);

    }


    /**
     * Presenter callback for an add: flags the door as common, posts a refresh event for other
     * subscribers, then appends the door to the end of the common-use list.
     */
    @Override
    public void onAddedToCommon(int position, AuthDoor door) {
        door.setCommonUse(true);
        EventBus.getDefault().post(new RefreshCommonUseAuthDoorEvent());
        commonUseAdapter.addData(door);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * Presenter callback for a removal: clears the flag, posts the same refresh event and removes
     * the row at that position from the common-use list.
     */
    @Override
    public void onRemovedFromCommon(int position, AuthDoor door) {
        door.setCommonUse(false);
        EventBus.getDefault().post(new RefreshCommonUseAuthDoorEvent());
        commonUseAdapter.remove(position);
    }


    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("设置")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        // Without a logged-in user the screen shows an error toast and finishes before any setup,
        // so loadService, the lists and presenter stay null.
        currentUser = App.getInstance().getLoginUser();
        if (currentUser == null) {
            showToast2("加载错误");
            finish();
            return;
        }

        RefreshConfig.initOfScroll(this, binding.refreshLayout);

        // The wrapper must be bound before setupRecyclerViews schedules the block that calls
        // showCallback on it.
        initLoadService();
        setupRecyclerViews();
        presenter = new AuthDoorEditPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null when initView2 returned early for lack of a logged-in user.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showToast(String msg) {
        showToast2(msg);
    }
}
