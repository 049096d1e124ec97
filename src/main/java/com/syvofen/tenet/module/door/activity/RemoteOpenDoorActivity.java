/*
 * Remote door-opening screen that lists every authorized door plus a common-use subset of them.
 * initView2 registers for events, builds the toolbar and loads the logged-in user; without a user
 * it finishes. Otherwise it sets up refresh, the loading wrappers and both lists, then asks the
 * presenter for doors with a loading view. showAuthDoors stores the full list and derives the
 * common-use subset on a background thread through CommonAuthDoorManager. showToast5 handles
 * failures according to refreshState. Tapping a door in either list asks the presenter to open it,
 * and the open progress and result are shown in the shared OpenDoorDialog. The settings button
 * passes both lists to the settings route, and a RefreshCommonUseAuthDoorEvent recomputes the
 * subset.
 */
package com.syvofen.tenet.module.door.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.door.AuthDoor;
import com.syvofen.tenet.bean.door.AuthDoorData;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.RemoteOpenDoorActivityBinding;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.empty.RemoteOpenDoorCommonUseEmptyCallback;
import com.syvofen.tenet.module.door.adapter.RemoteOpenDoorListAdapter;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.data.CommonAuthDoorManager;
import app.client.core.event.door.RefreshCommonUseAuthDoorEvent;
import app.door.guardmac.view.AuthDoorPresenter;
import app.door.guardmac.view.AuthDoorView;
import app.door.guardmac.presenter.AuthDoorPresenterImpl;
import app.widget.TitleBar2;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.door.OpenDoorDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 远程开门
 */
@Route(path = "/RemoteDoor/RemoteOpenDoor")
public class RemoteOpenDoorActivity extends BaseActivity2<RemoteOpenDoorActivityBinding> implements AuthDoorView {

    public AuthDoorPresenter presenter;
    /**
     * Bound to commonUseRecycler, and filled with the synced subset by loadCommonUseDoors.
     */
    public RemoteOpenDoorListAdapter adapter;
    /**
     * Bound to allRecycler, and filled with every authorized door by updateAllDoors.
     */
    public RemoteOpenDoorListAdapter commonUseAdapter;
    public TitleBar2 toolbar;

    /**
     * loadService wraps the whole refresh layout and shows loading, error or content. emptyService
     * wraps only the common-use container.
     */
    public LoadingWrapper loadService;
    public LoadingWrapper emptyService;

    /**
     * Becomes true after the first response, whether it succeeded or failed. The settings button
     * ignores taps until then.
     */
    public boolean loaded;
    public User user;

    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public boolean loading = false;
    /**
     * Replaced by each background sync result, which may be null.
     */
    public List<AuthDoor> commonUseDoors;
    public List<AuthDoor> allDoors;

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showToast5(String msg) {
        // This is the failure callback. On the first load it swaps the page for the error view,
        // whose reload restarts the INIT load. On a refresh it closes the refresh animation as
        // failed.
        loaded = true;
        showToast2(msg);
        loading = false;
        switch (refreshState) {
            case REFRESH:
                binding.refreshLayout.finishRefresh(false);
                break;
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
        }
    }

    @Override
    public void showAuthDoors(List<AuthDoor> doors) {
        this.loaded = true;
        // A null result becomes an empty list, so both lists and the sync see a real list.
        List<AuthDoor> authDoors = doors == null ? new ArrayList<AuthDoor>() : doors;
        switch (refreshState) {
            case INIT:
                updateAllDoors(authDoors);
                // The all-doors list gets its empty layout only on the first load.
                commonUseAdapter.setEmptyView(EmptyCallback.emptyLayoutResId);
                break;
            case REFRESH:
                updateAllDoors(authDoors);
                binding.refreshLayout.finishRefresh();
                break;
        }
        // Cleared after the lists are updated.
        loading = false;
    }

    public final void initRefresh() {
        RefreshConfig.initOfList(this, binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes a new pull at once while loading is true, instead of fetching again.
                if (loading) {
                    binding.refreshLayout.finishRefresh(false);
                    return;
                }
                refreshState = RefreshStateEm.REFRESH;
                fetchDoors(false);
            }
        });
    }

    public final void loadCommonUseDoors() {
        // With no doors there is nothing to sync, so the common-use area shows its empty state
        // directly.
        if (allDoors != null && allDoors.size() > 0) {
            ThreadUtils.execute(new ThreadUtils.Task<List<AuthDoor>>() {
                @Override
                public List<AuthDoor> doInBackground() throws Throwable {
                    // Runs on a worker thread and reads allDoors and user as they are when the
                    // task runs.
                    return CommonAuthDoorManager.getInstance().syncAuthDoors(allDoors, user.getPunitId(), user.getRuid());
                }

                @Override
                public void onSuccess(final List<AuthDoor> doors) {
                    // The adapter and wrapper updates are posted to the UI thread because this
                    // result arrives from the task.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commonUseDoors = doors;
                            adapter.setNewData(doors);

                            // An empty or null subset shows the common-use empty state; otherwise
                            // the list is shown.
                            if (doors != null && doors.size() > 0) {
                                emptyService.showSuccess();
                            } else {
                                emptyService.showCallback(RemoteOpenDoorCommonUseEmptyCallback.class);
                            }
                        }
                    });
                }

                @Override
                public void onFail(Throwable throwable) {
                    // A failed sync shows the error view in the common-use area and leaves the
                    // adapter's previous data in place.
                    emptyService.showCallback(ErrorCallback.class);
                }
            });
        } else {
            emptyService.showCallback(RemoteOpenDoorCommonUseEmptyCallback.class);
        }
    }

    public final void updateAllDoors(List<AuthDoor> authDoors) {
        // allDoors must be assigned first because loadCommonUseDoors reads it.
        this.allDoors = authDoors;
        loadCommonUseDoors();
        commonUseAdapter.setNewData(authDoors);
    }

    public final void fetchDoors(boolean showLoading) {
        // showLoading is true for the first load and for a reload from the error view, and false
        // for pull-to-refresh.
        presenter.loadAuthDoors(showLoading);
    }

    @Override
    public void showOpeningDoor(String type, String doorName) {
        // Opens the shared dialog in its loading state for this door type and name. The success
        // and failure callbacks then update that same dialog instance through showLoading.
        OpenDoorDialog.getInstance().showLoadingDialog(
                getContext(),
                true,
                R.mipmap.m_stairs_open_loading,
                R.mipmap.m_stairs_success,
                type,
                doorName,
                "开门中...",
                false,
                "",
                0,
                false,
                null,
                null
        );
    }

    @Override
    public void onOpenDoorSuccess(String type, String doorName, String flag) {
        // Updates the dialog with the success image and text; flag is not used here.
        OpenDoorDialog.getInstance().showLoading(type, false, R.mipmap.m_stairs_open_loading, R.mipmap.m_stairs_success, doorName, "开门成功", false, "", 0, false, null, null);
    }

    @Override
    public void onOpenDoorFailure(String type, String doorName, String reason) {
        // Updates the dialog with the failure image; reason is not shown.
        OpenDoorDialog.getInstance().showLoading(type, false, R.mipmap.m_stairs_open_loading, R.mipmap.m_open_failure, doorName, "开门异常", false, "", 0, false, null, null);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Registers before the user check, so the unregister in onDestroy always has a
        // registration to match.
        EventBus.getDefault().register(this);

        toolbar = new TitleBar2(this);
        toolbar.setLeftIcon(R.mipmap.back)
                .setTitle("远程开门")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("设置")
                .setRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before the first response, the door lists are not ready to hand over.
                        if (!loaded)
                            return;
                        // Parcels both lists for the settings screen; the common-use list may be
                        // null if no sync has finished yet.
                        AuthDoorData data = new AuthDoorData();
                        data.setCommonUseAuthDoorList(commonUseDoors);
                        data.setAllAuthDoorList(allDoors);
                        ARouter.getInstance()
                                .build("/RemoteDoor/RemoteOpenDoorSetting")
                                .withParcelable("data", data)
                                .navigation(RemoteOpenDoorActivity.this.getContext());
                    }
                })
                .build();

        user = App.getInstance().getLoginUser();
        // Returns before the presenter is created, which is why onDestroy checks the presenter for
        // null.
        if (user == null) {
            showToast2("加载错误");
            finish();
            return;
        }

        // The refresh layout and wrappers must exist before fetchDoors, because showLoading uses
        // loadService. The adapters must exist before any presenter callback fills them.
        initRefresh();
        initLoadService();
        initRecyclerViews();

        presenter = new AuthDoorPresenterImpl(this);
        refreshState = RefreshStateEm.INIT;
        fetchDoors(true);
    }

    public final void initLoadService() {
        // The reload from the error view restarts the first-load path, with the loading view
        // shown.
        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                refreshState = RefreshStateEm.INIT;
                fetchDoors(true);
            }
        });

        emptyService = LoadingManager.getInstance().bind(binding.commonUseContainerLayout);
    }

    public final void initRecyclerViews() {
        //常用门禁
        binding.commonUseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists use the same divider and have no item animations.
        binding.commonUseRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.commonUseRecycler.setItemAnimator(null);
        adapter = new RemoteOpenDoorListAdapter(new ArrayList<AuthDoor>());
        adapter.bindToRecyclerView(binding.commonUseRecycler);

        //所有门禁
        binding.allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.allRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.allRecycler.setItemAnimator(null);
        commonUseAdapter = new RemoteOpenDoorListAdapter(new ArrayList<AuthDoor>());
        commonUseAdapter.bindToRecyclerView(binding.allRecycler);

        // One listener serves both lists. It reads the item through the adapter that raised the
        // click, so it gets the door from whichever list was tapped. Any child click opens that
        // door.
        BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AuthDoor door = (AuthDoor) adapter.getItem(position);
                presenter.openAuthDoor(door.getDname(), door.getDcName(), door.getSn());
            }
        };

        adapter.setOnItemChildClickListener(listener);
        commonUseAdapter.setOnItemChildClickListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus register call at the start of initView2, which runs even when the activity
        // then finishes for a missing user.
        EventBus.getDefault().unregister(this);
        // The presenter is null when initView2 finished early for a missing user.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommonUseAuthDoorEvent(RefreshCommonUseAuthDoorEvent event) {
        loadCommonUseDoors();
    }
}
