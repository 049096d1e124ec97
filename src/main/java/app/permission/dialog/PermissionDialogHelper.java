/*
 * Shows a dialog listing the modules of a PermissionPage with each module's current grant state,
 * and lets the user enable the missing ones. show builds entries from the modules. If every module
 * is already enabled and the page has a helper, it calls refresh and shows nothing; otherwise it
 * opens a CustomDialog whose bind step fills the views through bindViews and updateConfirmButton.
 * While the dialog is showing, the Bluetooth and location listeners are registered with
 * DeviceStateMonitor and recheck the matching entry when device state changes.
 */
package app.permission.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.monitor.BluetoothStateListener;
import app.device.monitor.DeviceStateMonitor;
import app.device.monitor.LocationStateListener;
import app.dialog.ToastUtil;
import app.permission.callback.PermissionCallback;
import app.permission.data.PermissionItem2;
import app.permission.data.PermissionPage;
import app.permission.gate.BluetoothGate;
import app.permission.gate.LocationGate;
import app.permission.gate.DeviceGate;
import app.util2.StringUtils2;
import app.util2.ViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.meltevel.community.R;
import com.meltevel.community.common.permission.adapter.PermissionItemAdapter;
import com.meltevel.community.common.permission.bean.PermissionModule;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import lib.dialog.bind.BaseDialogBinder;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialogHelper {


    /**
     * Null until the dialog binds its layout; bindViews, updateConfirmButton and the state
     * listeners all read it.
     */
    public PermissionViewHolder viewHolder;
    /**
     * Set by show and not cleared on dismiss, which is why the listeners also check isShow.
     */
    public CustomDialog dialog;
    public PermissionPage permissionPage;
    public PermissionItemAdapter adapter;
    /**
     * One entry per page module, in module order; the adapter is built from this list, and the
     * state listeners change checked flags on it before calling notifyDataSetChanged.
     */
    public List<PermissionItem2> entries;
    public AppCompatActivity activity;

    public PermissionDialogHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void show(PermissionPage permissionPage) {
        // A null page is ignored and leaves any earlier state untouched.
        if (permissionPage == null) {
            return;
        }
        this.permissionPage = permissionPage;

        // Starts true and stays false from the first disabled module on, yet every module is still
        // queried so each entry gets its own state. For example, states true, false, true give
        // false; with no modules it stays true.
        boolean isAllPermissionsGranted = true;
        entries = new ArrayList<>();
        List<PermissionModule> modules = permissionPage.getModules();
        for (PermissionModule module : modules) {
            PermissionItem2 entry = new PermissionItem2(module);
            boolean enabled = module.getPermissionChecker().isEnabled(getActivity());
            entry.setChecked(enabled);
            if (isAllPermissionsGranted) {
                isAllPermissionsGranted = enabled;
            }
            entries.add(entry);
        }
        //如果所有权限都同意了，就直接回调成功了
        if (permissionPage.getHelper() != null && isAllPermissionsGranted) {
            permissionPage.getHelper().refresh();
            return;
        }

        // The binder's onBind runs when the layout is inflated and creates viewHolder before
        // bindViews and updateConfirmButton read it.
        dialog = CustomDialog.show(new BaseDialogBinder<CustomDialog>(R.layout.permission_layout) {

            @Override
            public void onBind(CustomDialog dialog, View root) {
                viewHolder = new PermissionViewHolder(root);
                bindViews();
                updateConfirmButton();
            }
        })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#4D000000"))
                .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>(){

                    // Removing the same listener objects added in onShow stops state callbacks
                    // once the dialog is gone.
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        DeviceStateMonitor.getInstance().removeBluetoothListener(stateListener);
                        DeviceStateMonitor.getInstance().removeLocationListener(retryListener);
                    }

                    @Override
                    public void onShow(CustomDialog dialog) {
                        super.onShow(dialog);
                        DeviceStateMonitor.getInstance().addBluetoothListener(stateListener);
                        DeviceStateMonitor.getInstance().addLocationListener(retryListener);
                    }
                });

    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public final void bindViews() {
        viewHolder.titleView.setText(permissionPage.getKey());
        viewHolder.infoView.setText(permissionPage.getTitle());
        // The close icon gets ConfirmClickListener, which only dismisses; the confirm text gets
        // CloseClickListener, which dismisses and then refreshes the page helper.
        viewHolder.closeView.setOnClickListener(new ConfirmClickListener(this));
        viewHolder.confirmView.setOnClickListener(new CloseClickListener(this));
        ViewUtils.setupClickView(viewHolder.closeView);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewHolder.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_permission_item));
        adapter = new PermissionItemAdapter(entries);
        adapter.bindToRecyclerView(viewHolder.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { // 整个条目的点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                if (id == R.id.llContainer) { // 外层容器
                    PermissionItem2 item = (PermissionItem2) adapter.getItem(position);

                    // Entries already granted do nothing, so only missing permissions start a
                    // request.
                    if (item.isChecked()) {
                        return;
                    }

                    PermissionModule module = item.getModule();
                    module.getPermissionChecker().enable(getActivity(), new PermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions) {
                            // The module's position is looked up again when the result arrives
                            // instead of reusing position; that entry is marked checked and pushed
                            // back through setData before the button is recomputed.
                            int index = -1;
                            if (PermissionDialogHelper.this.adapter != null) {
                                index = PermissionDialogHelper.this.adapter.findPositionOf(module);
                            }
                            PermissionItem2 item = (PermissionItem2) PermissionDialogHelper.this.adapter.getItem(index);
                            item.setChecked(true);
                            PermissionDialogHelper.this.adapter.setData(index, item);
                            updateConfirmButton();
                        }

                        // A plain denial leaves the entry unchecked with no message; only
                        // never-ask-again shows a toast pointing to settings.
                        @Override
                        public void onDenied(List<String> permissions) {
                        }

                        @Override
                        public void onNeverAskAgain(List<String> permissions) {
                            ToastUtil.showToast(R.string.please_to_setting_open_permission);
                        }
                    });
                }
            }
        });
    }

    /**
     * If the page isEnabled, the button is enabled only when every entry is checked; otherwise it
     * is always enabled. The text is the tip when all entries are checked and a tip exists, else
     * the description. For example, two of three checked on an enabled page gives a disabled
     * button showing the description. An empty entries list counts as all checked.
     */
    public final void updateConfirmButton() {
        boolean equalsAll = true;
        for (PermissionItem2 item : entries) {
            if (!item.isChecked()) {
                equalsAll = false;
                break;
            }
        }
        viewHolder.confirmView.setEnabled(permissionPage.isEnabled() ? equalsAll : true);
        if (!StringUtils2.isEmpty(permissionPage.getTip())) {
            //已全部同意时显示tip，否则显示description
            viewHolder.confirmView.setText(equalsAll ? permissionPage.getTip() : permissionPage.getDescription());
        } else {
            viewHolder.confirmView.setText(permissionPage.getDescription());
        }

    }


    public static class PermissionViewHolder {
        public TextView titleView;
        public ImageView closeView;
        public RecyclerView recyclerView;
        public TextView infoView;
        public TextView confirmView;

        public PermissionViewHolder(View root) {
            titleView = root.findViewById(R.id.tvTitle);
            closeView = root.findViewById(R.id.ivClose);
            recyclerView = root.findViewById(R.id.recyPermission);
            infoView = root.findViewById(R.id.tvInfo);
            confirmView = root.findViewById(R.id.tvConfirm);
        }
    }


    /**
     * Ignored unless the dialog is showing. Only the first entry with a BluetoothGate is updated,
     * and its state is read back from the gate through isEnabled; when no such entry exists,
     * nothing is redrawn.
     */
    public BluetoothStateListener stateListener = new BluetoothStateListener() {
        @Override
        public void onStateChanged(boolean enable) {
            if (dialog == null || !dialog.isShow()) {
                return;
            }

            boolean refresh = false;
            for (PermissionItem2 element : entries) {
                DeviceGate checker = element.getModule().getPermissionChecker();
                if (checker instanceof BluetoothGate) {
                    refresh = true;
                    element.setChecked(checker.isEnabled(getActivity()));
                    break;
                }
            }

            if (!refresh) {
                return;
            }

            // Redraws the whole list because the updated entry's position is not tracked.
            adapter.notifyDataSetChanged();
            updateConfirmButton();
        }
    };

    /**
     * Same flow as stateListener, but for the first LocationGate entry: skipped when the dialog is
     * not showing, otherwise the entry is rechecked and the list and button are refreshed.
     */
    public LocationStateListener retryListener = new LocationStateListener() {
        @Override
        public void onStateChanged(boolean enable) {

            if (dialog == null || !dialog.isShow()) {
                return;
            }

            boolean refresh = false;
            for (PermissionItem2 element : entries) {
                DeviceGate checker = element.getModule().getPermissionChecker();
                if (checker instanceof LocationGate) {
                    refresh = true;
                    element.setChecked(checker.isEnabled(getActivity()));
                    break;
                }
            }
            if (!refresh) {
                return;
            }
            adapter.notifyDataSetChanged();
            updateConfirmButton();
        }
    };

}
