/*
 * Shows a filterable list of entrances for the punitId and buId it was opened with, and on a tap
 * posts the chosen entrance on the EventBus and closes. initView builds the entrances list and the
 * adapter that draws from it. initEvent then creates the presenter, wires listeners and asks for
 * the first load, so initView has to run first or initListeners finds no adapter. The presenter
 * answers through showEntrances or showError. Each edit of the filter box and each tap on right_tv
 * asks again with the trimmed filter text.
 */
package com.syvofen.tenet.module.house;

import android.app.Activity;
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
import com.syvofen.tenet.bean.house.Entrance;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.shared.core.data.AppUtil;
import app.building.select.EntranceListView;
import house.presenter.HouseChoiceEntrancePresenter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/House/ChoiceEntrance")
public class MyHouseChoiceEntranceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, EntranceListView {

    @BindView(R.id.filter_edit)
    public ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    public TextView mRightTv;
    @BindView(R.id.building_rv)
    public RecyclerView mEntranceNoRv;
    @Autowired(name = "punitId")
    public String punitId;
    @Autowired(name = "buId")
    public String buId;

    public TitleBar2 titleBar;
    /**
     * Row data for the adapter, which is built over this same instance. It is refilled in place
     * rather than reassigned, so the adapter keeps seeing the current rows and onItemClick
     * positions match.
     */
    public List<Entrance> entrances;
    public List<Entrance> tempEntrances;
    public List<Entrance> filteredEntrances;
    public MyHouseChoiceEntranceAdapter adapter;

    public AppUtil dataManager;

    public HouseChoiceEntrancePresenter presenter;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_choice_building);
    }

    @Override
    public void initView() {
        tempEntrances = new ArrayList<>();
        entrances = new ArrayList<>();
        filteredEntrances = new ArrayList<>();
        titleBar = new TitleBar2(this);
        dataManager = AppUtil.getInstance();
        mFilterEdit.setHint(getString(R.string.my_home_choice_entrance_hint));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mEntranceNoRv.setLayoutManager(layoutManager);
        mEntranceNoRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        adapter = new MyHouseChoiceEntranceAdapter(R.layout.item_choice_building, entrances);
        mEntranceNoRv.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        presenter = new HouseChoiceEntrancePresenter(this, this);
        initListeners();
        // The toast raised here stays until showEntrances calls dismissToasts; showError adds an
        // info toast without dismissing it.
        showWarningToast("");
        // The first request uses whatever the filter box holds, trimmed, so it matches the later
        // requests from the watcher and right_tv.
        presenter.loadEntrances(punitId, buId, mFilterEdit.getText().toString().trim());
    }

    @Override
    public void showError(String errorMessage) {
        showInfoToast(errorMessage);
    }

    /**
     * Replaces the whole list with the presenter's result; an empty result simply leaves no rows.
     */
    @Override
    public void showEntrances(List<Entrance> list) {
        dismissToasts();
        entrances.clear();
        entrances.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard; the event is still dispatched normally
        // afterwards, so the tap also reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev) && v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window's views first and fall back to onTouchEvent when none
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes entrances directly, which holds because the adapter shows that same
        // list; the event carries the entrance name and its id as text.
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.ENTRANCE, entrances.get(position).getBueName(), String.valueOf(entrances.get(position).getId())));
        finish();
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Runs the same query as the text watcher, so the button reloads without the text
            // changing.
            case R.id.right_tv:
                presenter.loadEntrances(punitId, buId, mFilterEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            // Bounds are in window coordinates and exclusive. A field at left 0, top 200, sized
            // 1080 by 150 spans y 200 to 350, so a touch at y 400, or exactly at y 200, returns
            // true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)) || !((event.getY() > top) && (event.getY() < bottom));
        }

        return false;
    }

    /**
     * Needs adapter and titleBar from initView and mFilterEdit from the view binding.
     */
    public final void initListeners() {
        adapter.setOnItemClickListener(this);
        mFilterEdit.addTextChangedListener(filterWatcher);
        titleBar.setLeftImage(R.mipmap.back).setTitle(R.string.my_home_choice_entrance).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without posting any event.
                finish();
            }
        }).build();
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /*
     * 响应EditText输入
     * */
    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // right_tv is shown only while the box holds text; clearing the box hides it again.
            if (TextUtils.isEmpty(charSequence.toString())) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every change, so typing "ab" sends two requests and clearing the box sends
            // one with an empty filter.
            presenter.loadEntrances(punitId, buId, mFilterEdit.getText().toString().trim());
        }
    };
}
