/*
 * Lists residential areas, found first by device location or by city, and on a tap posts the
 * chosen one on the EventBus and closes. initView prepares the residentials list and the
 * RecyclerView. initEvent creates the presenter and the adapter over that list, sends the first
 * request, and only then wires listeners, since initListeners needs the adapter. The presenter
 * answers through showResidentials, which refills the list and switches between rows and an empty
 * tip, or through showError. Edits of the filter box and taps on right_tv query again by cityId
 * and trimmed text.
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
import com.syvofen.tenet.bean.ResidentialBean;
import com.syvofen.tenet.view.ClearEditText;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.shared.core.data.AppUtil;
import app.building.select.LocationCallback;
import app.building.select.ResidentialListView;
import house.presenter.HouseChoiceResidentialPresenter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/House/ChoiceResidential")
public class MyHouseChoiceResidentialActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ResidentialListView {

    public TitleBar2 titleBar;

    /**
     * Empty tip shown in place of the list whenever a result has no rows.
     */
    @BindView(R.id.empty_tip)
    public TextView text;

    @BindView(R.id.filter_edit)
    public ClearEditText mFilterEdit;

    @BindView(R.id.residential_rv)
    public RecyclerView mResidentialRv;

    @BindView(R.id.right_tv)
    public TextView mRightTv;

    public MyHouseChoiceResidentialAdapter adapter;

    /**
     * Row data the adapter is built over; showResidentials refills this same instance so the
     * adapter and onItemClick positions stay in step.
     */
    public List<ResidentialBean> residentials;

    public List<ResidentialBean> tempResidentials;

    public List<ResidentialBean> filteredResidentials;

    public AppUtil dataManager;

    @Autowired(name = "cityId")
    public String cityId;

    /**
     * Chooses the first query: true asks by coordinates, false by cityId and filter text.
     */
    @Autowired(name = "isLocationOK")
    public boolean locationOK;

    /**
     * Typed as LocationCallback, so the activity reaches the presenter only through
     * onLocationResult and onAddressResult.
     */
    public LocationCallback presenter;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_choice_residential);
    }

    @Override
    public void initView() {
        residentials = new ArrayList<>();
        tempResidentials = new ArrayList<>();
        filteredResidentials = new ArrayList<>();
        titleBar = new TitleBar2(this);
        dataManager = AppUtil.getInstance();
        mFilterEdit.setHint(getString(R.string.my_home_choice_residential_hint));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mResidentialRv.setLayoutManager(layoutManager);
        mResidentialRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
    }

    @Override
    public void initEvent() {
        presenter = new HouseChoiceResidentialPresenter(this, this);
        // The adapter is created here, not in initView, and must exist before initListeners
        // registers the item click listener on it.
        adapter = new MyHouseChoiceResidentialAdapter(R.layout.item_choice_residential, residentials);
        mResidentialRv.setAdapter(adapter);
        showWarningToast("");
        if (locationOK) {
            // The coordinates come from the static HouseAddActivity.location, which must already
            // hold a value since it is read without a null check.
            presenter.onLocationResult(HouseAddActivity.location.getLongitude(), HouseAddActivity.location.getLatitude());
        } else {
            // Unlike the watcher and right_tv, this first city query passes the filter text
            // untrimmed.
            presenter.onAddressResult(cityId, mFilterEdit.getText().toString());
        }
        initListeners();
        loadResidentialsInBackground();
    }

    @Override
    public void showResidentials(List<ResidentialBean> list) {
        dismissToasts();
        residentials.clear();
        residentials.addAll(list);
        adapter.notifyDataSetChanged();
        // A result of three rows hides the tip and shows the list; an empty result does the
        // reverse.
        if (list.size() > 0) {
            text.setVisibility(View.GONE);
            mResidentialRv.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.VISIBLE);
            mResidentialRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        showInfoToast(errorMessage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down touch outside a focused EditText hides the keyboard, as on the entrance screen,
        // and the event is then dispatched as usual.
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

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event carries name, punitId and address as text; String.valueOf turns a null address
        // into the text "null".
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.RESIDENTIAL, residentials.get(position).getPunitName(), String.valueOf(residentials.get(position).getPunitId()), String.valueOf(residentials.get(position).getAddr())));
        finish();
    }

    @OnClick({R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is always a city query, even when the screen started from the location, so the
            // button switches to searching by cityId.
            case R.id.right_tv:
                presenter.onAddressResult(cityId, mFilterEdit.getText().toString().trim());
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
            int bottom = top + v.getHeight();
            // Edges are exclusive: for a field spanning x 100 to 500, a touch at x 100 or at x 520
            // counts as outside and returns true.
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)) || !((event.getY() > top) && (event.getY() < bottom));
        }

        return false;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Depends on adapter, which initEvent creates before calling this.
     */
    public final void initListeners() {
        mFilterEdit.addTextChangedListener(filterWatcher);
        adapter.setOnItemClickListener(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle(R.string.my_home_choice_residential).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without posting any event.
                finish();
            }
        }).build();
    }

    public final void loadResidentialsInBackground() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<ResidentialBean> residentialList = residentials;

                // Filter
                filterResidentials(residentialList);

                // handler was created along with the activity, so this empty message is delivered
                // on that thread rather than on the worker.
                handler.obtainMessage().sendToTarget();
            }
        }.start();
    }

    public final List<ResidentialBean> filterResidentials(List<ResidentialBean> list) {
        return tempResidentials;
    }

    /*
     * 响应EditText输入
     * */
    public TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // right_tv is visible only while the box has text.
            if (TextUtils.isEmpty(charSequence.toString())) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every change re-queries by cityId, so the first edit after a location-based start
            // replaces those results with a city search.
            presenter.onAddressResult(cityId, mFilterEdit.getText().toString().trim());
        }
    };
}
