/*
 * Shows the car pools of the logged-in user and opens a pool's detail screen when its row supports
 * that. initEvent takes ruid and mobile from the login user, creates the presenter and adapter,
 * and wires the row and reload clicks. onResume asks the presenter for data on every resume, or
 * shows the network-error panel when offline. The CarPoolView callbacks dismiss toasts and switch
 * among the list, the empty view and the error panel. poolData holds the last result, which the
 * row click handler reads. The static getters let CarPoolActivity$ReloadClickListener reach the
 * presenter and the user fields.
 */
package com.syvofen.tenet.module.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.carpool.CarPoolBean;
import com.syvofen.tenet.db.bean.User;

import app.car.presenter.CarPoolPresenter;
import app.car.presenter.CarPoolView;
import app.util.NetworkUtils;
import app.widget.TitleBar2;

@Route(path = "/Car/PoolList")
public class CarPoolActivity extends BaseActivity implements CarPoolView {
    public CarPoolPresenter presenter;
    public CarPoolAdapter adapter;

   /**
    * Stay null when no user is logged in, and are then passed as null to loadCarPool.
    */
   public String ruid;
  public   String mobile;

    @BindView(R.id.layout_net_err)
  public   LinearLayout lay_net_err;
    @BindView(R.id.no_data_view)
  public    TextView no_data_view;
    @BindView(R.id.tv_reload)
  public   TextView tv_reload;
    public TitleBar2 titleBar;
    @BindView(R.id.car_pool_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_hint_linear)
    public LinearLayout mHintLinear;
    @BindView(R.id.tipMessage)
    public TextView mHintMessageText;
    /**
     * Last result given to showCarPool, used by row clicks to map a position to its entry. Null
     * until the first load returns.
     */
    public CarPoolBean poolData;

    public static CarPoolBean getPoolData(CarPoolActivity activity) {
        return activity.poolData;
    }

    public static String getRuid(CarPoolActivity activity) {
        return activity.ruid;
    }

    public static String getMobile(CarPoolActivity activity) {
        return activity.mobile;
    }

    public static CarPoolPresenter getPresenter(CarPoolActivity activity) {
        return activity.presenter;
    }

    @OnClick({R.id.tipClose})
    public void onViewClicked(View view) {
        // Only tipClose is bound to this method. Once hidden, the hint bar is not shown again by
        // this class.
        switch (view.getId()) {
            case R.id.tipClose:
                mHintLinear.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoadError(String errorMsg) {
        dismissToasts();
        lay_net_err.setVisibility(View.VISIBLE);
        no_data_view.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        dismissToasts();
        lay_net_err.setVisibility(View.GONE);
        no_data_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCarPool(CarPoolBean poolBean) {
        dismissToasts();
        poolData = poolBean;
        // The adapter holds the same object as poolData, so row positions line up with
        // poolData.data indexes.
        adapter.setPoolData(poolBean);
        adapter.notifyDataSetChanged();
        // A null result, a null list and an empty list all count as empty. For example, 0 entries
        // shows "暂无信息" and the empty view, while 3 entries hides the empty view and sets the hint
        // to a total of 3.
        if (poolBean==null||poolBean.data==null||poolBean.data.size()<=0){
            mHintMessageText.setText("暂无信息");
            no_data_view.setVisibility(View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);
            mHintMessageText.setText(String.format("车位池总数：%d个",poolBean.data.size()));
        }
        lay_net_err.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
      User customer =  App.getInstance().getLoginUser();
      if (customer!=null){
        ruid=customer.getRuid();
        mobile=customer.getMobile();
      }
        presenter = new CarPoolPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarPoolAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CarPoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A click before any data arrives, or on a row whose isCardPool is neither "1" nor
                // "0", does nothing.
                if (poolData != null && "1".equals(poolData.data.get(pos).isCardPool)) {//"1"代表车场支持此功能
                    CarPoolBean.Body body = poolData.data.get(pos);
                    ARouter.getInstance().build("/Car/PoolDetail")
                            .withString("punitId", body.punitId)
                            .withString("cardPoolId", body.cardPoolId)
                            .withString("cpName", body.cpName)
                            .navigation(getActivityInstance());
                } else if (poolData != null && "0".equals(poolData.data.get(pos).isCardPool)) {//"0"代表车场不支持此功能
                    showToast4("此停车场暂不支持该功能");
                }
            }
        });
        // Reload clicks go through the throttling listener, not through a ButterKnife binding, so
        // the binding class never touches this listener.
        tv_reload.setOnClickListener(new CarPoolActivity$ReloadClickListener(this));
        // Placeholder text until showCarPool sets the total.
        mHintMessageText.setText("暂无信息");
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_car_pool);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("车位池列表").
                setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // The empty warning toast is shown before the request, and each result callback begins
            // with dismissToasts to clear it.
            showWarningToast("");
            presenter.loadCarPool(ruid, mobile);
        } else {
            // When offline, no request is sent and the list keeps whatever it last showed.
            lay_net_err.setVisibility(View.VISIBLE);
            cancelToast(R.string.is_ok_network);
        }
    }
}
