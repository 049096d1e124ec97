/*
 * Lists the buildings of one residential area for picking. The area id arrives by ARouter
 * injection, and initEvent asks HouseChoiceBuildingPresenter for the buildings matching the filter
 * text. The reply in showBuildings refills the list the adapter shows, and every edit of the
 * filter box reloads it. Tapping a row posts an EventHome BUILD pick, which the add-house screen
 * consumes, and then closes this screen. Touching outside the focused text box hides the keyboard.
 */
package com.syvofen.tenet.module.house;

import android.content.Context;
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
import com.syvofen.tenet.bean.BuildingBean;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.building.select.BuildingListView;
import house.presenter.HouseChoiceBuildingPresenter;
import app.data.UserManager;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/House/ChoiceBuilding")
public class MyHouseChoiceBuildingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
        , BuildingListView {
    public static String TAG = MyHouseChoiceBuildingActivity.class.getName();

    public TitleBar2 titleBar;
    public HouseChoiceBuildingPresenter presenter;

    @BindView(R.id.filter_edit)
    public ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    public TextView mRightTv;
    @BindView(R.id.building_rv)
    public RecyclerView mBuildingRv;


    public List<BuildingBean> allBuildings;
    /**
     * Shared with the adapter, which was built on this same list object, so showBuildings must
     * refill it in place rather than replace it.
     */
    public List<BuildingBean> buildings;
    public MyHouseChoiceBuildingAdapter adapter;

    public List<BuildingBean> searchResults;

    public UserManager userManager;

    @Autowired(name = "punitId")
    public String punitId;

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

        allBuildings = new ArrayList<>();
        buildings = new ArrayList<>();
        searchResults = new ArrayList<>();

        userManager = UserManager.getInstance(this);

        titleBar = new TitleBar2(this);

        mFilterEdit.setHint(getString(R.string.my_home_choice_build_hint));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBuildingRv.setLayoutManager(layoutManager);


        // 添加Item分割线
        RecycleViewDivider divider = new RecycleViewDivider(this
                , LinearLayoutManager.HORIZONTAL);


        mBuildingRv.addItemDecoration(divider);

        adapter = new MyHouseChoiceBuildingAdapter(R.layout.item_choice_building, buildings);

        //绑定RecyclerView
        adapter.bindToRecyclerView(mBuildingRv);

    }

    @Override
    public void initEvent() {

        presenter = new HouseChoiceBuildingPresenter(this, this);

        //添加监听
        initListeners();
        // Raises the waiting toast that showBuildings dismisses.
        showWarningToast("");

        // The first load uses the filter text as it stands, normally empty.
        presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus. It hides the keyboard when the press lands outside the
        // focused EditText, then dispatches the event normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.BUILD,
                buildings.get(position).getBuName(),
                String.valueOf(buildings.get(position).getBuId())));

        finish();
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked() {
        presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());
    }

    @Override
    public void showBuildings(List<BuildingBean> res) {
        // Replaces the rows and sets the empty layout, which the adapter shows whenever the result
        // has no items.
        dismissToasts();
        buildings.clear();
        buildings.addAll(res);
        adapter.notifyDataSetChanged();

        adapter.setEmptyView(R.layout.data_empty_view, mBuildingRv);
    }

    @Override
    public void showError(String msg) {
        showToast4(msg);
    }

    /**
     * 判断触摸点是否在输入框之外，用于决定是否隐藏软键盘
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        // Compares the touch with the field's rectangle in window coordinates using strict bounds,
        // so the edges count as outside. For example, a field at (0, 200) sized 1080×120 contains
        // a touch only when 200 < y < 320. A focus that is null or not an EditText returns false.
        if (v != null && (v instanceof EditText)) {
            int leftViewTop[] = {0, 0};

            //获取输入框当前的location位置
            v.getLocationInWindow(leftViewTop);
            int left = leftViewTop[0];
            int top = leftViewTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public final void initListeners() {
        // Uses the adapter and titleBar created in initView, so it must run after initView.
        adapter.setOnItemClickListener(this);

        // 为过滤的EditText添加TextChangedListener监听
        mFilterEdit.addTextChangedListener(filterWatcher);

        titleBar.setLeftImage(R.mipmap.back)
                .setTitleText(R.string.my_home_choice_build)
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }


    /**
     * Shows the right button only while the box has text, and reloads the list on every change.
     */
    public TextWatcher filterWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (TextUtils.isEmpty(s.toString())) {
                mRightTv.setVisibility(View.GONE);

            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Each keystroke sends a new query with the trimmed text.
            presenter.loadBuildings(punitId, mFilterEdit.getText().toString().trim());
        }
    };
}
