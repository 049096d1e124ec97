/*
 * Base activity for photo-picking screens. onCreate sets a shared layout with a title bar and a
 * centre container, inflates the subclass's getContentLayoutId layout into that container, and
 * then binds views with ButterKnife. It then registers with EventBus and calls initView, initData
 * and initListener in that order. Title-bar clicks go through onViewClicked: the left icon
 * finishes the activity, and the right icon and right text call overridable hooks. onDestroy
 * undoes the binding and the EventBus registration.
 */
package com.syvofen.tenet.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvofen.tenet.R;
import com.syvofen.tenet.event.BaseEvent;
import com.umeng.message.PushAgent;

import app.util.TimeTextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：选图的baseactivity
 */
public abstract class PhonePickerBaseActivity<E extends BaseEvent> extends AppCompatActivity {

    @BindView(R.id.title_left_iv)
    public ImageView mTitleLeftIv;
    @BindView(R.id.title_center_tv)
    public TextView mTitleCenterTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    //中间的layout
    @BindView(R.id.base_center_ll)
    public LinearLayout mBaseCenterLl;
    @BindView(R.id.base_relative)
    public RelativeLayout base_relative;
    @BindView(R.id.title_right_tv)
    public TextView mTitleRightTv;
    //基础的layout
    @BindView(R.id.base_layout)
    public LinearLayout baseLayout;
    @BindView(R.id.title_right_two_iv)
    public ImageView mTitleRightTwoIv;

    public Unbinder unbinder;

    /**
     * 设置标题内容
     */
    public void setCenterTitle(String centerTitlt) {
        // A blank title is ignored, so the text already in the layout stays.
        if (!TimeTextUtil.isBlankText(centerTitlt))
            mTitleCenterTv.setText(centerTitlt);
    }

    /**
     * 添加中间的View
     */
    public final void addCenterView(int layoutId) {
        // The view is inflated with no parent, so its root layout params from XML are dropped and
        // the LinearLayout's default params apply when it is added.
        View centerView = LayoutInflater.from(this).inflate(layoutId, null);
        mBaseCenterLl.addView(centerView);
    }

    /**
     * 设置右侧按钮文字
     */
    public void setRightTitle(String rightTitle) {
        // The right text view is shown only when it gets non-blank text, and a blank value leaves
        // its visibility unchanged.
        if (!TimeTextUtil.isBlankText(rightTitle)) {
            mTitleRightTv.setText(rightTitle);
            mTitleRightTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonepickerbase);
        // This lookup is needed because addCenterView runs before ButterKnife.bind, when the bound
        // field is still unset.
        mBaseCenterLl = (LinearLayout) findViewById(R.id.base_center_ll);
        addCenterView(getContentLayoutId());
        // 集成推送统计
        PushAgent.getInstance(this).onAppStart();
        // Binding runs after the content layout is added, so bindings can reach views inside it,
        // and the init hooks below can use the bound fields.
        unbinder = ButterKnife.bind(this);
        //EventBus
        EventBus.getDefault().register(this);
        // These three hooks run after binding and registration, so subclasses can use views and
        // receive events in them.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(E event) {
        handleUserEvent(event);
    }

    /**
     * EventBus统一处理
     */
    public void handleUserEvent(E event) {
    }

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * Runs between initView and initListener.
     */
    public abstract void initData();

    /**
     * 事件监听、回调
     */
    public abstract void initListener();

    @OnClick({R.id.title_left_iv, R.id.title_right_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // title_right_two_iv is not routed here and needs its own listener.
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_iv:
                onRightIconClick();
                break;
            case R.id.title_right_tv:
                onRightTextClick();
                break;
        }
    }

    /**
     * 右侧图标的点击事件
     */
    public void onRightIconClick() {

    }

    /**
     * 右侧文字的点击事件
     */
    public void onRightTextClick() {
    }

    /**
     * 设置页面的布局
     */
    public abstract int getContentLayoutId();
}
