/*
 * Help screen reached through the "/FindCar/Readme" route. It shows a fixed layout and closes
 * itself through onBackPressed when its text view is tapped; that click is wired by the matching
 * view binding class.
 */
package com.syvofen.tenet.module.stairs;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

@Route(path = "/FindCar/Readme")
public class InstructionsActivity extends BaseActivity {
    @Override
    public void initParams() {
        setContentView(R.layout.activity_instructions);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.instructions_text)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.instructions_text:
                onBackPressed();
                break;
        }
    }
}
