/*
 * Lets the user edit the floor list of each door channel received from the caller and hand the
 * edited list back. The channels arrive as a serializable "data" extra in initView and fill a list
 * adapter in initEvent. A floor button on a row opens a bottom dialog that writes the trimmed
 * entry into the shared doorChannels list. The right title action returns that same list as the
 * activity result, while the back icon closes without one.
 */
package com.syvofen.tenet.module.doorchannel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.module.doorchannel.adapter.DoorChannelFloorListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.widget.TitleBar2;
import lib.dialog.bind.BaseDialogBinder;
import app.util2.KeyboardUtils;

import java.util.ArrayList;

@Route(path = "/DoorChannel/FloorList")
public class DoorChannelFloorListActivity extends BaseActivity {

    /**
     * Shared between the adapter, the floor dialog and the result intent, so edits made in the
     * dialog are what the caller receives.
     */
    public ArrayList<DoorChannel> doorChannels;
    public TitleBar2 titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public DoorChannelFloorListAdapter floorAdapter;

    @Override
    public void initEvent() {
        // Depends on doorChannels having been read in initView; if initEvent ran first, the
        // adapter would receive null.
        floorAdapter = new DoorChannelFloorListAdapter(doorChannels);
        floorAdapter.bindToRecyclerView(mRecyclerView);
        floorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the floor button opens the editor; other child clicks on the row are
                // ignored.
                if (view.getId() == R.id.btnFloor) {
                    DoorChannel channel = (DoorChannel) adapter.getItem(position);
                    showFloorDialog(position, channel);
                }
            }
        });
    }

    @Override
    public void initParams() {
        // The layout is set here so the bound views exist before initView configures them.
        setContentView(R.layout.doorchannel_activity_floor_list);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {

        // Unchecked cast of the serialized extra; a missing "data" extra leaves the list null.
        doorChannels = (ArrayList<DoorChannel>) getIntent().getSerializableExtra("data");

        titleBar = new TitleBar2(this)
                .setLeftIcon(R.mipmap.back)
                .setTitle("授权楼层")
                .setRightText("确定")
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns the same list instance under the same "data" key, now carrying
                        // any floors edited in the dialog.
                        Intent intent = new Intent();
                        intent.putExtra("data", doorChannels);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing without setResult gives the caller Android's default
                        // RESULT_CANCELED.
                        finish();
                    }
                }).build();

        RefreshConfig.initOfScroll(this, mRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        // Removing the item animator stops row changes from animating.
        mRecyclerView.setItemAnimator(null);
    }

    /**
     * position indexes doorChannels, which is where the dialog later stores the new floor value.
     */
    public final void showFloorDialog(int position, DoorChannel channel) {
        CustomDialog.show(new FloorDialog(this, R.layout.doorchannel_dialog_set_floor, channel, position))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        super.onDismiss(dialog);
                        // The floor field may leave the soft keyboard open, so it is hidden each
                        // time the dialog goes away.
                        KeyboardUtils.hideSoftInput(getActivityInstance());
                    }
                });
    }

    /**
     * Binds the floor editing dialog of one door channel.
     */
    static class FloorDialog extends BaseDialogBinder<CustomDialog> {

        /**
         * The activity is held so the dialog can write into its doorChannels list at position.
         */
        final DoorChannelFloorListActivity activity;
        final DoorChannel channel;
        final int position;

        FloorDialog(DoorChannelFloorListActivity activity,
                    int layoutId, DoorChannel channel, int position) {
            super(layoutId);
            this.activity = activity;
            this.channel = channel;
            this.position = position;
        }

        @Override
        public void bindView(CustomDialog dialog, View v) {
            // Building the holder binds the dialog's views from v via the generated binding.
            final FloorDialogViewHolder holder = new FloorDialogViewHolder(v);
            holder.title.setText(channel.getDcName());
            holder.etFloor.setText(channel.getFnum());
            holder.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace at either end of the entry is removed before the value is saved.
                    String value = holder.etFloor.getText().toString().trim();
                    // '.' is accepted as a separator and stored as ','
                    value = value.replaceAll("\\.", ",");
                    // For example, an entry of " 3.5.7 " is stored as "3,5,7" on the channel at
                    // this position.
                    activity.doorChannels.get(position).setFnum(value);
                    dialog.dismiss();
                }
            });
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel dismisses without writing, so the channel keeps its previous floor
                    // value.
                    dialog.dismiss();
                }
            });
        }
    }

    public static class FloorDialogViewHolder {
        @BindView(R.id.cancel)
        public TextView cancel;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.ok)
        public TextView ok;
        @BindView(R.id.etFloor)
        public EditText etFloor;

        /**
         * ButterKnife.bind uses the generated FloorDialogViewHolder binding to fill the four
         * annotated fields from view.
         */
        public FloorDialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
