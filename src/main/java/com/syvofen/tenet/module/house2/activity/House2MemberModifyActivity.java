/*
 * Lets a household member's record be edited: the member arrives as a serialized "data" extra, and
 * the name and door-open push switch are editable only when the "modifyPermission" extra is true,
 * while a face photo can always be previewed, captured or cleared. initParams supplies the layout,
 * initView builds the title bar and registers on EventBus, and initEvent fills the views from the
 * member and calls refreshFace. A newly captured face reaches facePath through a
 * CHOOSE_FACE_SUCCESS event, and refreshFace shows that local file in preference to the member's
 * stored image. Commit goes through MemberSubmitPresenter, or straight to onSubmitSuccess when
 * editing is not allowed, and onSubmitSuccess hands any pending face file to the upload screen
 * before finishing.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.view.SwitchView;

import app.house.member.contract.MemberSubmitContract;
import app.house.member.contract.MemberSubmitView;
import app.house.member.presenter.MemberSubmitPresenter;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员更新
 */
@Route(path = "/House2/ModifyMember")
public class House2MemberModifyActivity extends BaseActivity implements MemberSubmitView {

    /**
     * The view fields below are assigned by House2MemberModifyActivity_ViewBinding from these
     * layout ids and set back to null by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.addressBook)
    public ImageView mAddressBookImage;
    @BindView(R.id.name)
    public EditText mNameEdit;
    @BindView(R.id.no)
    public EditText mNoEdit;
    @BindView(R.id.type)
    public TextView mTypeText;
    @BindView(R.id.pushMasterSwitch)
    public SwitchView mPushMasterSwitch;
    @BindView(R.id.faceLabel)
    public TextView mFaceLabelText;
    @BindView(R.id.face)
    public ImageView mFaceImage;
    @BindView(R.id.deleteFace)
    public ImageView mDeleteFaceImage;

    public TitleBar2 titleBar;
    /**
     * Created in initEvent and released in onDestroy; submit results come back through
     * onSubmitSuccess or showFailure.
     */
    public MemberSubmitContract presenter;

    /**
     * Record from the "data" extra; it is never replaced, but the deleteFace click sets its
     * image-temp-empty flag, which refreshFace and the face click both read.
     */
    public HouseMember member;
    /**
     * Local path of a newly captured face that is not yet uploaded; null or blank means none, and
     * deleteFace resets it to "".
     */
    public String facePath;

    // 是否被允许修改
    // false-表示只能更新人脸信息
    public boolean canModify;

    @Override
    public void initEvent() {
        // Created before the member check, so it already exists when the activity finishes early,
        // and onDestroy can still release it.
        presenter = new MemberSubmitPresenter(this);
        // 接受业主信息
        member = (HouseMember) getIntent().getSerializableExtra("data");
        // true-能修改户主信息
        // false-只能更新人脸数据
        canModify = getIntent().getBooleanExtra("modifyPermission", false);
        // Without a member there is nothing to show or submit; the return keeps the lines below
        // from dereferencing null.
        if (member == null) {
            finish();
            return;
        }
        mNameEdit.setText(member.getPname());
        mTypeText.setText(member.getTypeStr());
        // Type and mobile are shown in the label colour because neither is editable here; mNoEdit
        // is disabled in initView.
        mTypeText.setTextColor(ContextCompat.getColor(this, R.color.item_label));
        mNoEdit.setText(member.getMobile());
        mNoEdit.setTextColor(ContextCompat.getColor(this, R.color.item_label));
        // 开门推送
        mPushMasterSwitch.setOpened(member.isOpenDoorPush());
        // The listener only shows a toast that depends on the switch's opened state; a disabled
        // switch is set up the same way.
        mPushMasterSwitch.setOnClickListener(new PushSwitchClickListener(this));
        // canModify decides whether the name field and the push switch are editable; type and
        // mobile stay read-only in both branches.
        if (canModify) {
            mNameEdit.setEnabled(true);
            mNameEdit.setTextColor(ContextCompat.getColor(this, R.color.color_main_text));
            mPushMasterSwitch.setEnabled(true);
        } else {
            mNameEdit.setEnabled(false);
            mNameEdit.setTextColor(ContextCompat.getColor(this, R.color.item_label));
            mPushMasterSwitch.setEnabled(false);
            showToast4("当前仅能更新人脸信息，如需修改其他信息，请联系户主或物业管理处");
        }
        // 刷新人脸信息
        refreshFace();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_modify);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar2(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("编辑信息")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        // 事件总线
        EventBus.getDefault().register(this);
        // 通讯录禁用
        mAddressBookImage.setImageResource(R.mipmap.ic_visitor_address_book_disable);
        // 输入禁用
        mNoEdit.setEnabled(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSubmitSuccess(String message) {
        // The message is "" when the commit click arrives here without modify permission.
        showToast4(message);
        // 发送刷新事件
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        // A non-blank facePath means the new face still has to be uploaded; only the id, punitId
        // and burId are copied into a fresh HouseMember for the result screen, together with the
        // file path and initUpload set to true.
        if (!TimeTextUtil.isBlankText(facePath)) {
            // 存在下一步操作
            HouseMember memberData = new HouseMember();
            memberData.setId(member.getId());
            memberData.setPunitId(Long.valueOf(member.getPunitId()));
            memberData.setBurId(Long.valueOf(member.getBurId()));
            // 图片尚未上传
            ARouter.getInstance()
                    .build("/EldaDex/Result")
                    .withSerializable("data", memberData)
                    .withBoolean("initUpload", true)
                    .withString("uploadFilePath", facePath)
                    .navigation(getActivityInstance());
            finish();
        } else {
            // 不存在下一步操作
            finish();
        }
    }

    @Override
    public void showLoading(String message) {
        // Loading is shown as a warning toast carrying the message, and hideLoading clears it with
        // dismissToasts.
        showWarningToast(message);
    }

    @Override
    public void showFailure(String message) {
        showToast4(message);
    }

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 is handled and requestCode is ignored; data is read without a null
        // check in that case.
        if (resultCode == 100) {
            HouseMember mem = (HouseMember) data.getSerializableExtra("addressBook");
            if (mem != null) {
                // Blank fields from the picked contact leave the current text unchanged, e.g. a
                // contact with a name but a blank mobile only updates the name.
                if (!TimeTextUtil.isBlankText(mem.getRealName())) {
                    mNameEdit.setText(mem.getRealName());
                }
                if (!TimeTextUtil.isBlankText(mem.getMobile())) {
                    mNoEdit.setText(mem.getMobile());
                }
                // Puts the cursor at the end of the name, whichever field changed.
                mNameEdit.setSelection(mNameEdit.getText().toString().length());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // Runs on the main thread, so refreshFace can touch views; event types other than
        // CHOOSE_FACE_SUCCESS are ignored.
        switch (event.getType()) {
            case CHOOSE_FACE_SUCCESS:
                // The event data is cast to String and taken as the local file path of the
                // captured face.
                facePath = (String) event.getData();
                // 刷新图像
                refreshFace();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // 事件总线解绑
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.commit, R.id.deleteFace, R.id.face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // 更新数据
                if (canModify) {
                    if (!checkName()) {
                        return;
                    }
                    String name = mNameEdit.getText().toString();
                    String houseId = String.valueOf(member.getPunitId());
                    String burId = String.valueOf(member.getBurId());
                    String buId = String.valueOf(member.getBuId());
                    presenter.submit(
                            member.getId(),
                            houseId,
                            buId,
                            burId,
                            name,
                            member.getType(),
                            member.getMobile(),
                            mPushMasterSwitch.isOpened()
                    );
                } else {
                    // 仅更新人脸信息
                    onSubmitSuccess("");
                }
                break;
            // Three outcomes: a local face opens the preview in file mode, a stored face that is
            // neither cleared nor blank opens a URL preview, and otherwise face capture starts.
            case R.id.face:
                // 人脸录入
                if (!TimeTextUtil.isBlankText(facePath)) {
                    // 本地图片
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(facePath);
                    ARouter.getInstance()
                            .build("/Common/PhotoPreview")
                            .withSerializable("url", strings)
                            .withInt("position", 0)
                            .withBoolean("fileModel", true)
                            .navigation(getActivityInstance());
                } else {
                    // 网络图片
                    if (!member.isImageTempEmpty() && !TimeTextUtil.isBlankText(member.getFaceImg())) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(member.getFaceImg());
                        ARouter.getInstance()
                                .build("/Common/PhotoPreview")
                                .withSerializable("url", strings)
                                .withInt("position", 0)
                                .navigation(getActivityInstance());
                    } else {
                        // 开始采集
                        ARouter.getInstance()
                                .build("/EldaDex/Start")
                                .navigation(getActivityInstance());
                    }
                }
                break;
            case R.id.deleteFace:
                // 删除图片
                facePath = "";
                member.setImageTempEmpty(true);
                refreshFace();
                break;
        }
    }

    /**
     * 验证姓名
     */
    public final boolean checkName() {
        // Only an empty or blank name fails this check, and the toast tells the user to enter one.
        if (TimeTextUtil.isBlankText(mNameEdit.getText().toString())) {
            showToast4("请输入姓名");
            return false;
        }
        return true;
    }

    /**
     * 刷新图像
     */
    public final void refreshFace() {
        // A local facePath wins; the stored face URL is used only when no local file is set and
        // the stored face has not been cleared.
        if (!TimeTextUtil.isBlankText(facePath)) {
            // 人员头像
            ((RequestBuilder) Glide.with(this)
                    .asBitmap()
                    .load(new File(facePath))
                    .centerCrop()).into(mFaceImage);
            // 删除图片按钮
            mDeleteFaceImage.setVisibility(View.VISIBLE);
            // 人脸信息
            mFaceLabelText.setText("(非必填)");
            mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
        } else {
            // The status label is checked in the order invalid, success, overdue, then optional,
            // so the first flag that is true decides the text and colour.
            if (!member.isImageTempEmpty()) {
                // 人员头像
                if (!TimeTextUtil.isBlankText(member.getFaceImg())) {
                    ((RequestBuilder) Glide.with(this)
                            .asBitmap()
                            .load(member.getFaceImg())
                            .centerCrop()).into(mFaceImage);
                    // 删除图片按钮
                    mDeleteFaceImage.setVisibility(View.VISIBLE);
                } else {
                    // 默认
                    mFaceImage.setImageResource(R.mipmap.ic_into_face_add);
                    // 删除图片按钮
                    mDeleteFaceImage.setVisibility(View.GONE);
                }
                // 人脸信息
                if (member.isFaceInvalid()) {
                    // 不合格
                    mFaceLabelText.setText("(不合格)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_red));
                } else if (member.isFaceSuccess()) {
                    // 合格
                    mFaceLabelText.setText("(合格)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_green));
                } else if (member.isFaceOverdue()) {
                    // 已过期
                    mFaceLabelText.setText("(已过期)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.state_red));
                } else {
                    // 非必填
                    mFaceLabelText.setText("(非必填)");
                    mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
                }
            } else if (member.isImageTempEmpty()) {
                // 默认
                mFaceImage.setImageResource(R.mipmap.ic_into_face_add);
                // 删除图片按钮
                mDeleteFaceImage.setVisibility(View.GONE);
                // 人脸信息
                // 非必填
                mFaceLabelText.setText("(非必填)");
                mFaceLabelText.setTextColor(getResources().getColor(R.color.item_label));
            }
        }
    }
}
