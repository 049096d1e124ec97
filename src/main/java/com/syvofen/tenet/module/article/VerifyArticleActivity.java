/*
 * Lets a reviewer pass or reject an article and submit an optional note. The pass and reject
 * buttons only set checkState and swap their styles. The commit button sends articleId, checkState
 * and the trimmed note to VerifyPresenter, which reports back through the VerifyView callbacks. On
 * success the screen posts an ARTICLE_STATE event and closes; on failure it shows the returned
 * message and stays open. The article id is read from the intent in initEvent, so commit relies on
 * initEvent having run.
 */
package com.syvofen.tenet.module.article;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import app.article.presenter.VerifyPresenter;
import app.article.presenter.VerifyView;

import app.main.core.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Article/Verify")
public class VerifyArticleActivity extends BaseActivity implements VerifyView {
    public VerifyPresenter presenter;
    public String articleId = "";
    /**
     * Defaults to pass ("1"); reject is "2", and the value is sent to the presenter as a string.
     */
    public String checkState = "1";
    public TitleBar titleBar;

    @BindView(R.id.et_desc)
    public TextView et_desc;
    @BindView(R.id.bt_pass)
    public TextView bt_pass;
    @BindView(R.id.bt_donotpass)
    public TextView bt_donotpass;

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitle("审核意见").setLeftClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setLeftClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    public void initEvent() {
        presenter = new VerifyPresenter(this, this);
        // Null if the launching intent has no id extra, which replaces the empty default.
        articleId = getIntent().getStringExtra("id");
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_verifyarticle);
    }

    @OnClick({R.id.bt_commit, R.id.bt_donotpass, R.id.bt_pass})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.bt_pass:
                // The selected button gets the filled selector style with white text and the other
                // reverts to the white style with black text, so the pair behaves like a single
                // radio choice.
                checkState = "1";
                bt_donotpass.setBackgroundResource(R.drawable.bg_corners3_white);
                bt_donotpass.setTextColor(Color.BLACK);
                bt_pass.setBackgroundResource(R.drawable.app_bt_selector);
                bt_pass.setTextColor(Color.WHITE);
                break;
            case R.id.bt_donotpass:
                checkState = "2";
                bt_donotpass.setBackgroundResource(R.drawable.app_bt_selector);
                bt_donotpass.setTextColor(Color.WHITE);
                bt_pass.setBackgroundResource(R.drawable.bg_corners3_white);
                bt_pass.setTextColor(Color.BLACK);
                break;
            case R.id.bt_commit:
                if (checkState.equals("")){
                    showToast4("请选择审核状态");
                    return;
                }
                presenter.verifyArticle(articleId, checkState, et_desc.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showVerifyError(String result) {
        showToast4(result);
    }

    @Override
    public void showVerifySuccess() {
        showToast4("已完成审核手续");
        // Subscribers to ARTICLE_STATE are notified before this screen closes.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.ARTICLE_STATE));
        finish();
    }
}
