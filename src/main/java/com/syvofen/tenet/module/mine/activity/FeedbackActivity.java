/*
 * Collects a feedback form (a type, required text and up to nine photos) and hands it to a
 * presenter, which reports back through the FeedbackSubmitView callbacks. initView2 builds the
 * title bar, the presenter and three form widgets under keys 1 to 3. checkInput and updateTypeText
 * look widgets up by those keys, so they work only after initView2. The static accessors let the
 * separate click listener classes read and write the chosen type, the image files, the binding and
 * the presenter. When the page is launched with onlyProperty set, the type is fixed to property
 * service and its selector is hidden.
 */
package com.syvofen.tenet.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.FeedbackActivityBinding;
import com.syvofen.tenet.em.common.FeedbackTypeEm;

import h.s.a.l.feedback.view.FeedbackSubmitter;
import h.s.a.l.feedback.view.FeedbackSubmitView;
import h.s.a.l.feedback.presenter.FeedbackPresenter;
import app.widget.TitleBar2;
import app.util.MiscUtil;
import app.util2.StringUtils2;
import app.ui.menu.MenuItem2;
import app.ui.form.widget.FormWidget;
import app.ui.form.widget.CustomFormWidget;
import app.ui.form.widget.InputFormWidget;
import app.ui.form.widget.PhotoFormWidget;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */
@Route(path = "/Common/Feedback")
public class FeedbackActivity extends BaseActivity2<FeedbackActivityBinding> implements FeedbackSubmitView{
    /**
     * Null until the user picks a type, or preset in initView2 for property-only feedback;
     * checkInput refuses to submit while it is null.
     */
    public FeedbackTypeEm mFeedbackType;
    /**
     * Stays null until the photo widget returns a result, and each result replaces the whole list
     * rather than adding to it.
     */
    public List<File> mImageFiles;
    public FeedbackSubmitter mPresenter;
    public TitleBar2 mTitleBar;
    @Autowired(name = "onlyProperty")
    public boolean mOnlyProperty=false;

    public static FeedbackTypeEm getFeedbackType(FeedbackActivity host) {
        return host.mFeedbackType;
    }

    /**
     * Returns the value it stores, so a caller can assign the type and use it in one expression.
     */
    public static FeedbackTypeEm setFeedbackType(FeedbackActivity host, FeedbackTypeEm type) {
        host.mFeedbackType = type;
        return type;
    }

    public static void refreshTypeView(FeedbackActivity host) {
        host.updateTypeText();
    }

    public static List getImageFiles(FeedbackActivity host) {
        return host.mImageFiles;
    }

    public static List setImageFiles(FeedbackActivity host, List files) {
        host.mImageFiles = files;
        return files;
    }

    public static boolean checkInputOf(FeedbackActivity host) {
        return host.checkInput();
    }

    public static ViewBinding getBinding(FeedbackActivity host) {
        return host.binding;
    }

    public static FeedbackSubmitter getPresenter(FeedbackActivity host) {
        return host.mPresenter;
    }

    @Override
    public void showSubmitError(String code, String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        // An empty message falls back to the built-in success text, and the page closes in either
        // case.
        showToastMessage(StringUtils2.isEmpty(msg) ? getString(R.string.feedback_commit_success) : msg);
        //关闭页面
        finish();
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);
        //标题栏
        mTitleBar = new TitleBar2(this);
        mTitleBar.setLeftIcon(R.mipmap.back)
                .setTitle(mOnlyProperty?R.string.mine_suggest_2:R.string.mine_suggest)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("提交记录")
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the list of earlier submissions on top of this page.
                        ARouter.getInstance().build("/Common/FeedbackList").navigation(getActivityInstance());
                    }
                })
                .build();
        //意见反馈创建者
        mPresenter = new FeedbackPresenter(this);
        //表单
        //反馈类型选择
        FormWidget vTypeForm = new CustomFormWidget(getLayoutInflater().inflate(R.layout.feedback_view_type, null));
        // The selector row opens the type menu through TypeClickListener, and the choice comes
        // back through setFeedbackType and refreshTypeView.
        vTypeForm.getView().findViewById(R.id.type_layout).setOnClickListener(new TypeClickListener(this));
        if (mOnlyProperty){
            // Property-only mode presets the type so that checkInput passes without a choice, and
            // hides the selector so the type cannot be changed.
            mFeedbackType = FeedbackTypeEm.PropertyService;
            vTypeForm.getView().setVisibility(View.GONE);
        }else {
            vTypeForm.getView().setVisibility(View.VISIBLE);

        }

        //反馈内容
        FormWidget vContentForm = new InputFormWidget("请简要描述",5)
                .setText("反馈内容")
                .setRequired(true);
        //照片
        PhotoFormWidget vPhotoForm = new PhotoFormWidget(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Each pick replaces the list; cancelling leaves the previous list in place.
                mImageFiles = MiscUtil.toFileList(result);
            }

            @Override
            public void onCancel() {
            }
        }) .setTitle("图片")
                .setMaxCount(9);
        //表单
        binding.formContainer
                .addWidget(1, vTypeForm)
                .addWidget(2, vContentForm)
                .addWidget(3, vPhotoForm)
               .attachActivity(this);

        //提交按钮
        binding.bottomSubmitLayout.addItem(MenuItem2.create("提交", new SubmitClickListener(this))).build();
    }

    /**
     * Checks the type before the content and stops at the first failure with a toast: with no type
     * and no text, only the type hint is shown.
     */
    public final boolean checkInput() {
        // Key 2 must hold the InputFormWidget added in initView2; any other widget under that key
        // makes this cast fail.
        InputFormWidget vContentForm = (InputFormWidget) binding.formContainer.getWidget(2);
        EditText etContent = vContentForm.getEditText();
        if (mFeedbackType == null) {
            showToastMessage(getString(R.string.feedback_target_hint));
            return false;
        }
        //内容不能为空
        if (StringUtils2.isEmpty(etContent.getText().toString())) {
            showToastMessage(getString(R.string.please_enter_feedback_content));
            return false;
        }
        return true;
    }

    /**
     * 更新反馈类型文本
     */
    public final void updateTypeText() {
        // Widget 1 is the type selector added in initView2.
        CustomFormWidget vTypeForm = (CustomFormWidget) binding.formContainer.getWidget(1);
        TextView type = vTypeForm.getView().findViewById(R.id.type);
        if (mFeedbackType != null) {
            // The label text comes from the chosen type's string resource; the empty branch clears
            // the label when no type is set.
            type.setText(mFeedbackType.getTitleResId());
        } else {
            type.setText("");
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
