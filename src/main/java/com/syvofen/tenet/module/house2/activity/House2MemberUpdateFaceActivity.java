/*
 * Shows a member's face-management screen built on EldaDexResultActivity and adds two actions: a
 * title-bar shortcut to the temporary-pass editor and a delete button. initView reads houseInfo
 * and installs the title-bar action, and initEvent reads the permission flags and creates
 * presenter2. The delete button shows only when the permission flags allow it. A confirmed delete
 * goes to presenter2, which reports back through the HouseOptionView callbacks. On success the
 * screen posts a member-list refresh event and closes itself.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.eldaDex.activity.EldaDexResultActivity;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import app.house.member.contract.PunitSelectView;
import app.house.member.contract.HouseOptionView;
import app.house.member.presenter.MemberDeletePresenterImpl;
import app.widget.TitleBar2;

import org.greenrobot.eventbus.EventBus;

import app.dialog.DialogFactory;

public class House2MemberUpdateFaceActivity extends EldaDexResultActivity implements HouseOptionView {

    @BindView(R.id.delete)
    public TextView btnDelete;

    public boolean modifyPermission;
    public boolean modifyMyInfo;
    public String houseInfo;
    public boolean showTempPass;
    public PunitSelectView presenter2;

    @Override
    public void initView() {
        super.initView();
        // Stored as a String but forwarded with withSerializable, which works because String is
        // Serializable.
        houseInfo = getIntent().getStringExtra("houseInfo");
        getTitleBar().setTitle("人脸管理");
        getTitleBar().setRightText("申请临时通行").setRightClickListener(new TitleBar2.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                HouseMember member = getMember();
                // The member's fields are read when the button is tapped, not when the screen
                // opens; Integer.parseInt throws NumberFormatException if getId() is not a plain
                // decimal number.
                ARouter.getInstance().build("/TempPass/Edit")
                        .withSerializable("houseInfo", houseInfo)
                        .withString("peopleName", member.getPname())
                        .withString("burId", String.valueOf(member.getBurId()))
                        .withInt("peopleId", Integer.parseInt(member.getId()))
                        .withString("punitId", String.valueOf(member.getPunitId()))
                        .navigation(getActivityInstance());
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        modifyPermission = getIntent().getBooleanExtra("modifyPermission", false);
        modifyMyInfo = getIntent().getBooleanExtra("modifyMyInfo", false);
        showTempPass = getIntent().getBooleanExtra("showTempPass", false);
        presenter2 = new MemberDeletePresenterImpl(this);

        // The two flag blocks run in this order, so modifyMyInfo wins: with modifyPermission=true
        // and modifyMyInfo=true the button ends up GONE.
        if (modifyPermission) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        if (modifyMyInfo) {
            btnDelete.setVisibility(View.GONE);
        } else {
            // The hint toast appears only when both flags are false, meaning the screen allows
            // nothing beyond the face update.
            if (!modifyPermission) {
                showToast4("当前仅能更新人脸信息，如需修改其他信息，请联系户主或物业管理处");
            }
        }

        getTitleBar().setTempPassVisible(showTempPass);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_update_face);
    }

    @OnClick(R.id.delete)
    public void onDeleteClicked(View view) {
        // Only the delete view leads here, but the id check keeps the dialog tied to that one
        // view.
        if (view.getId() == R.id.delete) {
            DialogFactory.showConfirmDialog(getAppCompatActivity(), AppConfig.AppName,
                    String.format("确定要删除%s？", getMember().getPname()),
                    getString(R.string.text_confirm), getString(R.string.text_cancel))
                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View view) {
                            // getMember() is read again inside the callback, so the delete uses
                            // the member at the moment of confirmation; numeric ids are passed as
                            // strings.
                            presenter2.deleteMember(getMember().getId(), String.valueOf(getMember().getPunitId()), String.valueOf(getMember().getBurId()));
                            // In DialogX, returning false lets the dialog close after the OK
                            // action; returning true would keep it open.
                            return false;
                        }
                    });
        }
    }

    @Override
    public void onDeleteSuccess(String message) {
        showToast4(message);
        // The event is posted before finish so that a member list listening for
        // HOUSE_MEMBER_LIST_REFRESH reloads and no longer shows the deleted member.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));
        finish();
    }

    @Override
    public void dismissAll() {
        // Maps the view contract's dismissAll onto this screen's toast cleanup.
        dismissToasts();
    }

    @Override
    public void onFailure(String message) {
        showToast4(message);
    }

    @Override
    public void showMessage(String message) {
        // Plain messages use the warning-toast style, while failures use showToast4.
        showWarningToast(message);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
