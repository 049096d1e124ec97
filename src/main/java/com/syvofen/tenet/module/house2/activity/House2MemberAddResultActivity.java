/*
 * Result screen opened after a member is added, holding the added HouseMember injected from the
 * "data" extra. Confirm forwards that same member under the same key to "/EldaDex/Start" and
 * closes this screen. The back icon only closes it.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import app.widget.TitleBar2;

@Route(path = "/House2/AddMemberResult")
public class House2MemberAddResultActivity extends BaseActivity {
    /**
     * Filled by the ARouter autowired injector from the "data" extra before use.
     */
    @Autowired(name = "data")
    public HouseMember member;

    private TitleBar2 titleBar;

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // finish() follows the navigation, so Back from the next screen skips this one.
        ARouter.getInstance().build("/EldaDex/Start")
                .withSerializable("data", member)
                .navigation(getActivityInstance());
        finish();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_add_result);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("提交结果")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void initEvent() {

    }
}
