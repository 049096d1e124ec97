/*
 * Profile screen that shows the user's avatar, real name, nickname, gender and masked phone, and
 * lets the user edit and save them. initEvent creates a ProfilePresenter and asks it to load the
 * profile; the presenter answers through ProfileView callbacks. showProfile fills the screen and
 * copies the fields into the logged-in user saved by UserManager. Edits collect locally until
 * Save: names come back from the edit route through onActivityResult, gender from a bottom menu,
 * and the avatar from the picture selector as filePath. showUpdateSuccess writes the screen's
 * values into the login user, then closes the screen.
 */
package com.syvofen.tenet.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.em.common.GenderEm;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import app.data.UserManager;
import h.s.a.l.feedback.view.ProfileEditor;
import h.s.a.l.feedback.view.ProfileView;
import h.s.a.l.feedback.presenter.ProfilePresenter;
import app.util.MiscUtil;
import app.util.LogUtils2;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.util2.StringUtils2;
import common.tools.base.lib.media.picture.PictureImageEngine;
import app.shared.common.lib.widget.picture.PictureStyleFactory;

import java.io.File;
import java.util.List;

@Route(path = "/Common/UserInfo2")
public class UserInfo2Activity extends BaseActivity implements ProfileView {

    public TitleBar2 titleBar;
    @BindView(R.id.accountFace)
    public CircleImageView mAccountFaceImage;
    @BindView(R.id.realName)
    public TextView mRealNameText;
    @BindView(R.id.nickName)
    public TextView mNickNameText;
    @BindView(R.id.sex)
    public TextView mSexText;
    @BindView(R.id.tel)
    public TextView mTelText;

    /**
     * The last profile delivered by showProfile. While it is null, bindUserInfo blanks the text
     * fields.
     */
    public User user;
    public ProfileEditor presenter;
    /**
     * The menu index is mapped back through GenderEm.values(), so this list has to keep the enum's
     * order.
     */
    public List<String> genderOptions;
    /**
     * filePath holds the local path of a newly picked avatar and stays null until one is chosen.
     * gender holds the code shown by refreshGender, such as "1", "2" or "0".
     */
    public String filePath, gender;

    @Override
    public void initEvent() {
        (this.presenter = new ProfilePresenter(this)).loadProfile();
        this.genderOptions = GenderEm.getLabels(this);
        bindUserInfo();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_user_info2);
    }

    @Override
    public void initView() {
        (this.titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitleText("个人信息").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK updates the text, so a cancelled edit leaves it unchanged. Codes 101 and
        // 102 match the request codes passed when opening the edit route for real name and
        // nickname.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mRealNameText.setText(data.getStringExtra("result"));
                    break;
                case 102:
                    mNickNameText.setText(data.getStringExtra("result"));
                    break;
            }
        }
    }

    @Override
    public void showProfile(User user) {
        this.user = user;
        bindUserInfo();

        // The fetched fields are copied onto the login user, the mobile number is also stored
        // under "mobile" in LogUtils2, and the user is persisted through UserManager.
        User loginUser = App.getInstance().getLoginUser();
        if (this.user != null && loginUser != null) {

            loginUser.setHead(this.user.getHead());
            loginUser.setFaceImg(this.user.getFaceImg());
            loginUser.setPicState(this.user.getPicState());
            loginUser.setRealName(this.user.getRealName());
            loginUser.setNickName(this.user.getNickName());
            loginUser.setGender(this.user.getGender());
            LogUtils2.putValue("mobile", this.user.getMobile());
            loginUser.setMobile(this.user.getMobile());
            UserManager.getInstance(this).updateUser(loginUser);
        }
    }

    @Override
    public void showLoadError(String message) {
        // Without a profile the screen is unusable, so a load error closes it.
        showToast(message);
        finish();
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showWarningToast(message);
    }

    @Override
    public void showUpdateSuccess(String message) {
        // The saved values come from the screen's text and this.gender, not from a server reply.
        // The mobile number comes from the loaded user because this screen cannot edit it.
        User loginUser = App.getInstance().getLoginUser();
        if (this.user != null && loginUser != null) {
            loginUser.setRealName(mRealNameText.getText().toString());
            loginUser.setNickName(mNickNameText.getText().toString());
            loginUser.setMobile(this.user.getMobile());
            loginUser.setGender(this.gender);
            LogUtils2.putValue("mobile", this.user.getMobile());
            UserManager.getInstance(this).updateUser(loginUser);
        }
        finish();
    }

    @Override
    public void showUpdateError(String code, String message) {
        // The screen stays open after a failed update, so the edits are kept for another try.
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initEvent has assigned the presenter.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @OnClick({R.id.accountFaceLayout, R.id.realNameLayout, R.id.save, R.id.nickNameLayout, R.id.sexLayout, R.id.telLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountFaceLayout:

                // Opens the gallery for one image, with camera, preview and compression enabled
                // and cropping off.
                PictureSelector.create(getActivityInstance())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.create())
                        .setPictureUIStyle(PictureStyleFactory.createStyle(getContext()))
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .setRecyclerAnimationMode(2)// 列表动画效果
                        .isMaxSelectEnabledMask(true)// 选择数到了时候是否开启遮罩
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .isGif(false)// 是否显示gif图片
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first path is used. An empty or null result leaves
                                // filePath and the avatar as they were.
                                List<String> paths = MiscUtil.getMediaPaths(result);
                                if (paths != null && ! paths.isEmpty()) {
                                    filePath = paths.get(0);
                                    // This only previews the local file; the upload happens when
                                    // Save passes the file to the presenter.
                                    Glide.with(getActivityInstance())
                                            .load(new File(filePath)).centerCrop()
                                            .into(mAccountFaceImage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.realNameLayout:

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/Edit")
                        .withString("title", getString(R.string.account_modify_name))
                        .withString("content", mRealNameText.getText().toString())
                        .navigation(getActivityInstance(), 101);
                break;
            case R.id.nickNameLayout:

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/Edit")
                        .withString("title", getString(R.string.account_modify_nick))
                        .withString("content", mNickNameText.getText().toString())
                        .navigation(getActivityInstance(), 102);
                break;
            case R.id.sexLayout:

                GenderEm curGenderEm = GenderEm.fromValue(gender);
                if (curGenderEm == null) {
                    curGenderEm = GenderEm.MALE;
                }
                BottomMenu.showStringList(genderOptions, new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu menu, CharSequence text, int index) {
                        // The tapped index selects the GenderEm at the same position; its value
                        // becomes the pending gender and is shown at once.
                        gender = GenderEm.values()[index].getValue();
                        refreshGender();
                        return false;
                    }
                }).setCancelButton(R.string.close);
                break;
            case R.id.telLayout:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Account/ModifyMobile").navigation(getActivityInstance());
                break;

            case R.id.save:

                String realName = mRealNameText.getText().toString();
                String nickName = mNickNameText.getText().toString();
                // A null gender is sent as an empty string. The file is null when no new picture
                // was picked this session.
                String gender = this.gender == null ? "" : this.gender;
                final File file = ! StringUtils2.isEmpty(this.filePath) ? new File(this.filePath) : null;

                presenter.updateProfile(realName, nickName, gender, file);
                break;
        }
    }

    /**
     * A blank gender returns early and leaves the previous text on screen. Otherwise "1" shows 男,
     * "2" shows 女 and "0" shows 保密; any other code, for example "3", clears the text.
     */
    public final void refreshGender() {
        if (TimeTextUtil.isBlankText(gender)) {
            return;
        }
        if (gender.equals("1")) {
            mSexText.setText("男");
        } else if (gender.equals("2")) {
            mSexText.setText("女");
        } else if (gender.equals("0")) {
            mSexText.setText("保密");
        } else {
            mSexText.setText("");
        }
    }

    /**
     * With no user, the four text fields are blanked and the avatar is left untouched. Otherwise
     * the fields are filled, the phone is masked, and the avatar loads with the default head as
     * placeholder and as error image.
     */
    public final void bindUserInfo() {
        User userInfo = this.user;
        if (userInfo == null) {
            mNickNameText.setText("");
            mRealNameText.setText("");
            mSexText.setText("");
            mTelText.setText("");
        } else {
            mNickNameText.setText(this.user.getNickName());
            mRealNameText.setText(this.user.getRealName());
            mTelText.setText(TimeTextUtil.maskPhoneNumber(this.user.getMobile()));

            // Adopting the loaded gender here replaces any choice made in the menu that has not
            // been saved yet.
            this.gender = this.user.getGender();
            refreshGender();

            Glide.with(this).asBitmap().load(this.user.getHead()).centerCrop()
                    .error(R.mipmap.ic_default_head).placeholder(R.mipmap.ic_default_head).into(mAccountFaceImage);
        }
    }

}
