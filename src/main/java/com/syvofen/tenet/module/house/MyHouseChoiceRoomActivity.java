/*
 * Shows the rooms of one building unit in a searchable list and returns the one the user picks.
 * The route extras punitId, buildingId and buildingUnitId go, with the trimmed filter text, to
 * HouseChoiceRoomPresenter.loadRooms, which answers through showRooms or showError. Every edit and
 * every tap on right_tv repeats that load. Tapping a row posts an EventHome of type ROOM on
 * EventBus and closes the screen. initView must run before initEvent, because setListeners uses
 * the adapter and title bar built there.
 */
package com.syvofen.tenet.module.house;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.bean.RoomBean;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.RecycleViewDivider;

import house.presenter.HouseChoiceRoomPresenter;
import app.building.select.RoomListView;
import app.common.core.util.PinyinConverter;
import app.widget.TitleBar2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/House/ChoiceRoom")
public class MyHouseChoiceRoomActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener , RoomListView {

    /**
     * Filled by the ARouter injector from the "punitId" extra; together with the two fields below
     * it is sent unchanged with every loadRooms call.
     */
    @Autowired(name = "punitId")
    public String punitId;

    @Autowired(name = "buId")
    public String buildingId;

    @Autowired(name = "bueId")
    public String buildingUnitId;

    @BindView(R.id.filter_edit)
    public ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    public TextView mRightTv;
    @BindView(R.id.building_rv)
    public RecyclerView mRoomNoRv;

    public List<RoomBean> allRooms;
    //根据输入框输入值的改变来过滤搜索
    public List<RoomBean> rooms;
    public List<RoomBean> searchRooms;

    public TitleBar2 titleBar;
    public MyHouseChoiceRoomAdapter adapter;
    public PinyinConverter settings;
    public HouseChoiceRoomPresenter presenter;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void initParams() {
        setContentView(R.layout.activity_choice_building);
    }

    @Override
    public void initView() {
        allRooms = new ArrayList<>();
        rooms = new ArrayList<>();
        searchRooms = new ArrayList<>();

        titleBar = new TitleBar2(this);
        settings = PinyinConverter.getInstance();

        mFilterEdit.setHint(getString(R.string.my_home_choice_room_hint));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRoomNoRv.setLayoutManager(layoutManager);
        mRoomNoRv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL));
        // The adapter is given the rooms list itself, so showRooms has to change that list in
        // place rather than assign a new one, or the view would not update.
        adapter = new MyHouseChoiceRoomAdapter(R.layout.item_choice_building, rooms);
        mRoomNoRv.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        presenter = new HouseChoiceRoomPresenter(this, this);
        setListeners();

        showWarningToast("");
        // The first load uses whatever the filter field already holds, trimmed; an empty field
        // gives an empty query string.
        presenter.loadRooms(punitId, buildingId, buildingUnitId, mFilterEdit.getText().toString().trim());
    }

    @Override
    public void showRooms(List<RoomBean> roomBeans) {
        dismissToasts();
        rooms.clear();
        rooms.addAll(roomBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        showInfoToast(msg);
    }

    /**
     * 判断点击的位置是否在获得焦点的EditText之外
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the press lies outside its
        // window rectangle. Example: a field at window (40, 100) sized 200×50 spans x 40–240 and y
        // 100–150, so a press at (250, 120) fails x < 240 and gives true. The bounds are strict,
        // so a press exactly on an edge also counts as outside. Null or non-EditText focus gives
        // false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1];
            int bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can close the keyboard, and the press is still dispatched afterwards so
        // the tapped view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                //收起键盘
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (null != inputMethodManager) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        } else {
            // Other actions go to the window's views first and reach onTouchEvent only if none of
            // them consumed the event.
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            return onTouchEvent(event);
        }
    }

    /**
     * Wires the row click, the filter watcher and the title bar; build() is chained after the
     * icon, title and back listener are set, and the back action just finishes this screen.
     */
    public final void setListeners() {
        adapter.setOnItemClickListener(this);
        mFilterEdit.addTextChangedListener(filterWatcher);
        titleBar.setLeftIcon(R.mipmap.back).setTitle(R.string.my_home_choice_room).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                MyHouseChoiceRoomActivity.this.finish();
            }
        }).build();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's name and its id, turned into a String, go to subscribers; position indexes
        // rooms, which is the adapter's own data list, so the two stay in step.
        EventBus.getDefault().post(new EventHome(
                EventHome.EventHomeType.ROOM,
                rooms.get(position).getBurName(),
                String.valueOf(rooms.get(position).getBurId())));
        finish();
    }

    @OnClick(R.id.right_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_tv) {
            presenter.loadRooms(punitId, buildingId, buildingUnitId, mFilterEdit.getText().toString().trim());
        }
    }

    //监听输入文本框
    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Visibility is decided on the untrimmed text, so a field holding only spaces still
            // shows right_tv while the query sent is empty.
            if (TextUtils.isEmpty(s.toString())) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field again rather than s, and trims it, so "  a" and "a" send the same
            // query; one load is requested per edit.
            presenter.loadRooms(punitId, buildingId, buildingUnitId, mFilterEdit.getText().toString().trim());
        }
    };

}
