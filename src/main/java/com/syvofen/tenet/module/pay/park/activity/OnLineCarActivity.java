/*
 * Hosts two lazily created fragments under a two-tab header, one for ordinary cars and one for
 * monthly cars, and switches between them in a single container. initView must run before
 * initEvent, because showTab uses the fragment manager that initView stores; initEvent then opens
 * the first tab. Tab clicks go through onViewClicked to showTab, which keeps currentTab so that
 * reselecting the open tab does nothing. The title bar either closes the screen or routes to the
 * car-adding page.
 */
package com.syvofen.tenet.module.pay.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.module.pay.park.fragment.OnLineCarFragment;
import com.syvofen.tenet.module.pay.park.fragment.OnLineMonthFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.widget.TitleBar2;

@Route(path = "/Park/OnlineCar")
public class OnLineCarActivity extends BaseActivity {
    public TitleBar2 titleBar;
    public OnLineCarFragment carFragment;
    public OnLineMonthFragment monthFragment;

    @BindView(R.id.text_auth_record)
    public TextView temporaryBut;
    @BindView(R.id.text_door_record)
    public TextView monthBut;
    @BindView(R.id.tab_auth_record)
    public LinearLayout mTabAuth;
    @BindView(R.id.tab_door_record)
    public LinearLayout mTabDoor;

    public FragmentManager fragmentManager;
    /**
     * Starts at -1 so the first showTab(0) call is not mistaken for a reselect.
     */
    public int currentTab = -1;

    @Override
    public void initEvent() {
        showTab(0);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_online_car);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitleRes(R.string.text_online_car).setRightText("添加车辆").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates by ARouter path, with this activity as the navigation context.
                ARouter.getInstance().build("/Car/Add").navigation(getActivityInstance());
            }
        }).build();
        temporaryBut.setText(R.string.text_no_car_pay_title);
        monthBut.setText(R.string.text_no_month_car_pay_title);
        // Stored here for showTab; calling showTab before this line would use a null manager.
        fragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.tab_auth_record, R.id.tab_door_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_auth_record:
                showTab(0);
                break;
            case R.id.tab_door_record:
                showTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏fragment
     */
    public final void hideFragments(FragmentTransaction fragmentTransaction) {
        if (null != carFragment) {
            fragmentTransaction.hide(carFragment);
        }
        if (null != monthFragment) {
            fragmentTransaction.hide(monthFragment);
        }
    }

    /**
     * 重置所有文本的选中状态
     */
    public final void resetTabs() {
        // Passing 0 clears the background rather than setting a resource.
        mTabAuth.setBackgroundResource(0);
        mTabDoor.setBackgroundResource(0);
        temporaryBut.setTextColor(getResources().getColor(R.color.bottom_font_color));
        monthBut.setTextColor(getResources().getColor(R.color.bottom_font_color));
    }

    /**
     * 显示点击的
     */
    public final void showTab(int i) {
        // Reselecting the tab already shown returns early, so its fragment is not reloaded.
        if (currentTab == i) {
            return;
        }
        resetTabs();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both fragments are hidden first, so only the one shown or added below ends up visible.
        hideFragments(fragmentTransaction);

        switch (i) {
            case 0:
                mTabAuth.setBackgroundResource(R.drawable.auth_record_bg);
                temporaryBut.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
                // A fragment is created and added only on its first showing; later showings call
                // reload on the kept instance and then show it.
                if (null == carFragment) {
                    carFragment = new OnLineCarFragment();
                    fragmentTransaction.add(R.id.fragment_content, carFragment);
                } else {
                    carFragment.reload();
                    fragmentTransaction.show(carFragment);
                }
                break;
            case 1:
                mTabDoor.setBackgroundResource(R.drawable.auth_record_bg);
                monthBut.setTextColor(getResources().getColor(R.color.bottom_font_color_press));
                if (null == monthFragment) {
                    monthFragment = new OnLineMonthFragment();
                    fragmentTransaction.add(R.id.fragment_content, monthFragment);
                } else {
                    monthFragment.reload();
                    fragmentTransaction.show(monthFragment);
                }
                break;
            // Any index other than 0 or 1 leaves both tabs unstyled and both fragments hidden, yet
            // that index still becomes currentTab.
            default:
                break;
        }
        currentTab = i;
        // Unlike commit, this does not throw when run after the activity state has been saved, at
        // the cost that the change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
