/*
 * Shows every channel menu in a four-column preview grid, with a row of icons for the selected
 * menus above it, and switches to a drag-sortable edit grid. initView finds the views and builds
 * the title bar and door presenter. initEvent then loads the selected and full menu lists, sets
 * their permissions and calls setupPreview, which needs those views, so initView has to run first.
 * A tap on a preview item first checks house authorisation, then permission, then either follows
 * the menu's route or runs an action chosen by its index. The title bar's finish button saves the
 * edit order, and the edit adapter's order callback switches back to preview.
 */
package com.syvofen.tenet.module.menu.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.menu.ChannelMenu;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.CommonWebEm;
import com.syvofen.tenet.module.menu.ItemDragHelperCallback;
import com.syvofen.tenet.module.menu.adapter.ChannelMenuEditAdapter;
import com.syvofen.tenet.module.menu.adapter.ChannelMenuPreviewAdapter;

import app.storage.PlateData;
import h.s.a.model.shop.ShopStub;
import app.house.member.HouseAuthHelper;
import app.door.guardmac.GuardMacController;
import app.route.WebRouter;
import app.permission.action.OpenBluetoothAction;
import app.permission.action.OpenGuardAction;
import app.permission.action.TakeStairsAction;
import app.widget.TitleBar2;
import app.refresh.Refreshable;
import app.permission.dialog.PermissionDialogHelper;
import app.door.OpenDoorAs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Main/ChannelMenu")
public class ChannelMenuActivity extends BaseActivity {

    public RecyclerView editRecyclerView;
    public LinearLayout previewLayout;
    public LinearLayout headMenuLayout;
    public TextView editText;
    public RecyclerView previewRecyclerView;
    public OpenDoorAs presenter;
    public PermissionDialogHelper permissionChecker;

    /**
     * Stays null until edit mode is first entered. Each switch into edit mode replaces it.
     */
    public ChannelMenuEditAdapter editAdapter;
    /**
     * The edit adapter and the head menu row both read this same list instance, so order changes
     * made during editing show up in the head row once it is rebuilt.
     */
    public List<ChannelMenu> selectedList;
    public List<ChannelMenu> allList;
    public TitleBar2 titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_channel);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("全部")
                .setRightText(R.string.finish)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the case where no edit adapter has been built yet.
                if (editAdapter == null) {
                    return;
                }
                // The order is saved before ShopStub is posted, so EventBus subscribers already
                // see the new order when they react.
                editAdapter.saveMenuOrder();
                EventBus.getDefault().post(new ShopStub());
            }
        }).build();
        // Finish is only offered in edit mode, and switchMode shows or hides it.
        titleBar.setRightVisible(false);
        editRecyclerView = findViewById(R.id.editRecyclerView);
        previewLayout = findViewById(R.id.previewLayout);
        headMenuLayout = findViewById(R.id.headMenuLayout);
        editText = findViewById(R.id.editText);
        previewRecyclerView = findViewById(R.id.previewRecyclerView);
        // Blue marks the edit entry as usable for users with a house. ThrottleClickListener also
        // ignores clicks from users without one.
        editText.setTextColor(ContextCompat.getColor(getContext(),
                App.getInstance().getLoginUser().isHasHouse() ? R.color.btn_blue_normal : R.color.item_label));
        editText.setOnClickListener(new ThrottleClickListener(this));
        presenter = new OpenDoorAs(this, new GuardMacController(), App.getInstance().getLoginUser().getMobile());
        permissionChecker = new PermissionDialogHelper(this);
    }

    @Override
    public void initEvent() {
        selectedList = ChannelMenu.selectedList();
        allList = ChannelMenu.allList();
        // Users with a house get per-menu permission from formatPermission. Everyone else gets
        // every menu marked permitted, but house-auth menus still show the auth dialog on tap.
        if (App.getInstance().getLoginUser().isHasHouse()) {
            selectedList = ChannelMenu.formatPermission(selectedList);
            allList = ChannelMenu.formatPermission(allList);
        } else {
            for (ChannelMenu menu : selectedList) {
                menu.setHasPermission(true);
            }
            for (ChannelMenu menu : allList) {
                menu.setHasPermission(true);
            }
        }
        setupPreview();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the door-opening presenter can finish flows it started.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entering edit mode builds a new edit adapter and touch helper each time. Returning to
     * preview rebuilds the head row from the current selected list.
     */
    public final void switchMode(boolean editMode) {
        if (editMode) {
            previewLayout.setVisibility(View.GONE);
            setupEditList();
            editRecyclerView.setVisibility(View.VISIBLE);
            titleBar.setRightVisible(true);
        } else {
            editRecyclerView.setVisibility(View.GONE);
            setupHeadMenu();
            previewLayout.setVisibility(View.VISIBLE);
            titleBar.setRightVisible(false);
        }
    }

    public final void setupPreview() {
        // The head row is built before the preview grid gets its adapter.
        switchMode(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        previewRecyclerView.setLayoutManager(layoutManager);
        ChannelMenuPreviewAdapter adapter = new ChannelMenuPreviewAdapter(allList);
        adapter.bindToRecyclerView(previewRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                User localData = App.getInstance().getLoginUser();
                // Counts as unnotified when there is no logged-in user or the user has no house.
                boolean unnotified = localData == null || !localData.isHasHouse();
                ChannelMenu menu = (ChannelMenu) adapter.getItem(position);
                if (view.getId() == R.id.container) {
                    // The house-auth check comes before the permission check, so a house-auth menu
                    // shows the auth dialog to users without a house even though initEvent marked
                    // it permitted.
                    if (menu.isHouseAuth() && unnotified) {
                        HouseAuthHelper helper = new HouseAuthHelper();
                        helper.showAuthDialog(getAppCompatActivity());
                    } else if (menu.isHasPermission()) {
                        // A menu with a route always navigates there, and its index is only used
                        // when the route is null.
                        if (menu.getActivityRoute() != null) {
                            ARouter.getInstance().build(menu.getActivityRoute()).navigation(getActivityInstance());
                        } else {
                            // Indices 1, 2 and 15 run behind a permission dialog action, 4 and 17
                            // open web pages, and 6 opens the fee page. Any other index without a
                            // route does nothing.
                            switch (menu.getIndex()) {
                                case 1:
                                    permissionChecker.show(new OpenGuardAction(new Refreshable() {
                                        @Override
                                        public void refresh() {
                                            presenter.onDoorClick();
                                        }
                                    }));
                                    break;
                                case 2:
                                    permissionChecker.show(new TakeStairsAction(new Refreshable() {
                                        @Override
                                        public void refresh() {
                                            ARouter.getInstance().build("/FindCar/TakeStairs").navigation(getActivityInstance());
                                        }
                                    }));
                                    break;
                                case 4:
                                    WebRouter.openWebUrl("示例商店", PlateData.SHOP_TYPE, true, true);
                                    break;
                                case 6:
                                    // The fee entry is looked up by the logged-in user's punit id
                                    // in the app's property fee list and passed on as a
                                    // serializable extra.
                                    PunitFee bean = PunitFee.getOfPunitId(App.getInstance().getAppData().getPropertyFeeList(), App.getInstance().getLoginUser().getPunitId());
                                    ARouter.getInstance().build("/PropertyFee/Fee3")
                                            .withSerializable("punitFee", bean).navigation(getActivityInstance());
                                    break;
                                case 15:
                                    permissionChecker.show(new OpenBluetoothAction(new Refreshable() {
                                        @Override
                                        public void refresh() {
                                            openBluetooth();
                                        }
                                    }));
                                    break;
                                case 17:
                                    WebRouter.openUrlWithFlag(CommonWebEm.FinancialService.url, true);
                                    break;
                            }
                        }
                    } else {
                        showToast("请联系物业开通");
                    }
                }
            }
        });
    }

    public void openBluetooth() {
        //判断手机版本--小于18不支持蓝牙的使用
        if (Build.VERSION.SDK_INT < 18) {
            showToast(getString(R.string.no_use_note));
        } else {
            BluetoothManager blManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            //获取到蓝牙适配器
            BluetoothAdapter bluetoothAdapter = blManager.getAdapter();
            //蓝牙适配器为空  证明没有蓝牙硬件或者没有蓝牙驱动
            if (bluetoothAdapter != null) {
                //查看蓝牙适配器是否可用(没有开启就为不可用) true 可用 false 不可用
                if (!bluetoothAdapter.isEnabled()) {
                    // When Bluetooth is off, this call only enables it and does not navigate, so
                    // the user has to tap again to reach the open-brake page. A null adapter does
                    // nothing.
                    bluetoothAdapter.enable();
                } else {
                    ARouter.getInstance().build("/Ble/OpenBrake").navigation(getActivityInstance());
                }
            }
        }
    }

    public final void setupEditList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        editRecyclerView.setLayoutManager(layoutManager);
        // Long press drag is off in the callback, so the touch helper is handed to the edit
        // adapter, which can start drags.
        ItemDragHelperCallback itemDragHelperCallback = new ItemDragHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
        itemTouchHelper.attachToRecyclerView(editRecyclerView);
        editAdapter = new ChannelMenuEditAdapter(this, itemTouchHelper, selectedList, allList, new ChannelMenuEditAdapter.OnOrderChangedListener() {
            @Override
            public void onOrderChanged() {
                // A finished reorder goes back to preview, and the head row is rebuilt there from
                // the reordered selected list.
                switchMode(false);
            }
        });
        // View types 1 and 3 take one of the four columns and every other type fills a whole row.
        // For example, an item of type 1 sits four to a row, while a type 0 item takes all four
        // spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = editAdapter.getItemViewType(position);
                switch (type) {
                    case 1:
                    case 3:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        editRecyclerView.setAdapter(editAdapter);
    }

    public final void setupHeadMenu() {
        // Called on every switch to preview, so the old slots are removed first to avoid piling
        // up.
        headMenuLayout.removeAllViews();
        boolean hasSelectedMenu = selectedList != null && selectedList.size() > 0;
        boolean hasMoreMenu = selectedList != null && selectedList.size() >= 5;
        // One params object is shared by every slot. Weight 1 on zero width gives each slot an
        // equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        params.gravity = Gravity.CENTER;
        // Always adds five slots. With three selected menus, slots 0 to 2 get their icons, slot 3
        // stays visible with no icon set and clears the flag, and slot 4 hides its image. With an
        // empty or null list, all five images are gone.
        for (int i = 0; i < 5; i++) {
            // Inflated with no parent, so the layout params are set by hand before adding.
            View itemView = getLayoutInflater().inflate(R.layout.item_channel_head_menu, null);
            itemView.setLayoutParams(params);
            ImageView image = itemView.findViewById(R.id.image);
            if (hasSelectedMenu) {
                image.setVisibility(View.VISIBLE);
                if (i < selectedList.size()) {
                    image.setImageResource(selectedList.get(i).getIcon());
                } else {
                    hasSelectedMenu = false;
                }
            } else {
                image.setVisibility(View.GONE);
            }
            headMenuLayout.addView(itemView);
        }
        // With five or more selected menus, a sixth slot with the more icon follows the first
        // five.
        if (hasMoreMenu) {
            View moreItemView = getLayoutInflater().inflate(R.layout.item_channel_head_menu, null);
            moreItemView.setLayoutParams(params);
            ImageView image = moreItemView.findViewById(R.id.image);
            image.setImageResource(R.mipmap.ic_label_more);
            headMenuLayout.addView(moreItemView);
        }
    }
}
