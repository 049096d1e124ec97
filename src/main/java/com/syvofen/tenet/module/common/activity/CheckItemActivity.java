/*
 * Shows a list of CheckItem objects passed in the launch intent and returns the one the user taps.
 * title and id arrive from extras before the views are built. initParams sets the layout, and
 * initView builds the title bar, list and adapter using the bound fields and the injected values.
 * Tapping an item's llContainer returns RESULT_OK with that item under "data". The back icon
 * finishes with no result set.
 */
package com.syvofen.tenet.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.common.CheckItem;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.module.common.adapter.CheckItemAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.widget.TitleBar2;

import java.util.ArrayList;

@Route(path = "/Common/CheckItem")
public class CheckItemActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;
    /**
     * Handed unchanged to CheckItemAdapter; it is 0 when the extra is missing.
     */
    @Autowired(name = "id")
    public int id;

    public TitleBar2 titleBar;
    public CheckItemAdapter adapter;
    public ArrayList<CheckItem> checkItems;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @Override
    public void initParams() {
        setContentView(R.layout.check_activity_main);
    }

    @Override
    public void initView() {

        titleBar = new TitleBar2(this);
        // The title comes straight from the "title" extra and is null if the caller did not send
        // one.
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle(title)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing without setResult leaves the result as RESULT_CANCELED, so the
                        // caller receives no selection.
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfScroll(this, mRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        // With no item animator, list changes redraw immediately without animation.
        mRecyclerView.setItemAnimator(null);

        checkItems = (ArrayList<CheckItem>) getIntent().getSerializableExtra("data");
        // A missing "data" extra gives an empty list, so the adapter is never built with null.
        if (checkItems == null) {
            checkItems = new ArrayList<>();
        }
        adapter = new CheckItemAdapter(checkItems, id);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckItem item = (CheckItem) adapter.getItem(position);
                // Only taps on llContainer select an item; clicks on any other child view are
                // ignored.
                if (view.getId() == R.id.llContainer) {
                    Intent intent = new Intent();
                    // The chosen item travels back under the same "data" key that carried the list
                    // in.
                    intent.putExtra("data", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void initEvent() {
    }
}
