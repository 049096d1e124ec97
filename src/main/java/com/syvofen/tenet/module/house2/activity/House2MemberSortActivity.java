/*
 * Screen that lists a household's members and lets the user reorder them by dragging. initEvent
 * reads punitId and burId from the Intent, builds a HouseMemberPresenterImpl and a drag-enabled
 * adapter, then asks the presenter to load members, and the results return through the
 * MemberSelectView callbacks. Each finished drag sends the current order to the presenter, and a
 * successful sort reloads the list and posts a member-list refresh event.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.house2.adapter.House2MemberSortAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.house.member.contract.HouseMemberContract;
import app.house.member.contract.MemberSelectView;
import app.house.member.presenter.HouseMemberPresenterImpl;
import app.widget.TitleBar2;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/House2/MemberSort")
public class House2MemberSortActivity extends BaseActivity implements MemberSelectView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tipMessage)
    public TextView mTipMessageText;
    @BindView(R.id.layout_hint_linear)
    public LinearLayout mTipLayout;

    public TitleBar2 titleBar;

    public HouseMemberContract presenter;

    /**
     * Read straight from the Intent extras in initEvent; they are null when those extras are
     * absent.
     */
    public String punitId;
    public String burId;

    /**
     * The adapter is built over this list, and each drag end passes this field to the presenter,
     * so it must refer to the list the adapter shows; showMembers updates both together.
     */
    public List<HouseMember> members = new ArrayList<>();
    public House2MemberSortAdapter adapter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_sort);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("成员排序")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        mTipMessageText.setText("长按排序按钮上下拖动排序。");
    }

    @Override
    public void initEvent() {
        punitId = getIntent().getStringExtra("punitId");
        burId = getIntent().getStringExtra("burId");
        presenter = new HouseMemberPresenterImpl(this);

        // Setup order: the layout manager and divider first, then the adapter with its touch
        // helper attached and its drag listener set, and the adapter is in place before the first
        // load starts.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        adapter = new House2MemberSortAdapter(R.layout.item_house2_member_sort, members);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);

        // Only the view with id sort acts as a drag handle, and the true argument makes a long
        // press on it start the drag.
        adapter.enableDragItem(helper, R.id.sort, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                presenter.sortMembers(punitId, burId, members);
            }
        });
        mRecyclerView.setAdapter(adapter);

        presenter.loadMembers(punitId, burId);
    }

    @Override
    public void showMembers(List<HouseMember> members) {
        // A null result is replaced by an empty list so that the adapter and later sortMembers
        // calls get a list.
        this.members = members;
        if (members == null) {
            this.members = new ArrayList<>();
        }

        adapter.setNewData(this.members);
    }

    @Override
    public void showError(String error) {
        showToast4(error);
    }

    @Override
    public void showSortError(String message) {
        showToast4(message);
    }

    @Override
    public void showSortSuccess(String respMsg) {
        // After a successful sort the list is reloaded from the presenter so the screen shows the
        // stored order, and other screens are told to refresh their member lists.
        showToast4(respMsg);
        presenter.loadMembers(punitId, burId);

        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
    }

    @Override
    public void dismissLoading() {
        dismissToasts();
    }

    @Override
    public void showLoading(String warning) {
        showWarningToast(warning);
    }

    @OnClick(R.id.tipClose)
    public void onViewClicked() {
        // Hides the whole tip bar; nothing on this screen shows it again.
        mTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter created in initEvent.
        super.onDestroy();
        presenter.onDestroy();
    }
}
