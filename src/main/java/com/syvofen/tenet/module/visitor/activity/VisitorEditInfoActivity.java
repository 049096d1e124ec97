/*
 * Lets the user edit one visitor's name, mobile, house, visitor type, car plate and
 * exit-confirmation switch, then returns the result to the caller. initEvent prefills the form
 * from the optional visitorInfo argument, hides it behind a spinner and asks the presenter for
 * houses; showHouses stores them and requests visitor types, and showVisitorTypes reveals the
 * form, so the loads run in sequence and onFailure leaves the form hidden. The pickers, validation
 * and commit all share the houses, visitorTypes and selected* fields. Commit builds a new
 * VisitorInfoBO and returns it as the visitorInfo extra with RESULT_OK.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.VisitorTypeBean;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.bo.visitor.VisitorInfoBO;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.view.SwitchView;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.refresh.Refreshable;
import app.permission.dialog.PermissionDialogHelper;
import app.util2.EditTextUtils;
import app.util2.StringUtils2;
import app.visitor.contract.VisitorEditPresenter;
import app.tenet.core.module.visitor.contract.VisitorEditView;
import app.visitor.presenter.VisitorTypePresenter;
import com.shared.app.permission.action.ContactsPermissionAction;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑访客信息
 */
@Route(path = "/Visitor/EditInfo")
public class VisitorEditInfoActivity extends BaseActivity implements VisitorEditView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.progressMain)
    public DotProgressBar progressMain;
    /**
     * Not bound from the layout; initView creates it in code.
     */
    public TitleBar2 titleBar;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etMobile)
    public EditText etMobile;

    @BindView(R.id.carType)
    public TextView btnCarType;
    @BindView(R.id.tvHouse)
    public TextView tvHouse;
    @BindView(R.id.inputView)
    public InputView inputVCarPlate;
    @BindView(R.id.tvVisitorType)
    public TextView tvVisitorType;
    @BindView(R.id.llOutConfirm)
    public LinearLayout llOutConfirm;
    @BindView(R.id.outConfirm)
    public SwitchView switchOutConfirm;

    /**
     * Set in initEvent; showHouses and onDestroy call into it.
     */
    public VisitorEditPresenter presenter;
    /**
     * Position of selectedHouse in houses; commit and validation read selectedHouse, not this
     * index.
     */
    public int selectedHouseIndex = 0;
    public int selectedVisitorTypeIndex = 0;
    public List<NewHouseBean.House> houses;
    public List<VisitorTypeBean> visitorTypes;
    /**
     * Null until showHouses finds a match or the user picks from the menu; validateInput refuses
     * to commit while it is null.
     */
    public NewHouseBean.House selectedHouse;
    public com.parkingwang.keyboard.PopupKeyboard keyboardHelper;
    /**
     * Same life cycle as selectedHouse, set by showVisitorTypes or the type menu.
     */
    public VisitorTypeBean selectedVisitorType;
    //编辑初始数据
    @Autowired(name = "visitorInfo")
    public VisitorInfoBO visitorInfo;
    /**
     * Filled from the intent extra of the same name by the autowired injector; when the extra is
     * absent it stays false and the exit-confirmation row is hidden.
     */
    @Autowired(name = "showOutConfirm")
    public boolean showOutConfirm = false;

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_edit_info);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle("访客信息").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View leftView) {
                finish();
            }
        }).build();

        RefreshConfig.initOfScroll(this, mRefreshLayout);
        EditTextUtils.setMaxLength(etMobile, 11);
        // The popup plate keyboard attaches to inputVCarPlate; commit and onBackPressed dismiss
        // it, so it has to exist before either runs.
        keyboardHelper = new com.parkingwang.keyboard.PopupKeyboard(getContext());
        keyboardHelper.attach(inputVCarPlate, this);
        keyboardHelper.getKeyboardView().setShowBubble(true);
        // The controller gets a CarTypeLabelListener on btnCarType as its lock-type proxy:
        // plate-type changes relabel btnCarType through onNumberTypeChanged, and
        // setOnClickListener makes that label the tap target.
        keyboardHelper.getController().setDebugEnabled(true).setSwitchVerify(false).bindLockTypeProxy(new CarTypeLabelListener(btnCarType) {
            @Override
            public void onNumberTypeChanged(boolean on) {
                super.onNumberTypeChanged(on);
            }
        });

        // 车牌输入完成后收起键盘
        keyboardHelper.getController().addOnInputChangedListener(new com.parkingwang.keyboard.OnInputChangedListener() {
            @Override
            public void onCompleted(String code, boolean isRegister) {
                keyboardHelper.dismiss(VisitorEditInfoActivity.this);
            }

            // Besides onCompleted, a change flagged isRegister also closes the keyboard, so it can
            // close before the plate is complete.
            @Override
            public void onChanged(String code, boolean isRegister) {
                if (isRegister) {
                    keyboardHelper.dismiss(VisitorEditInfoActivity.this);
                }
            }
        });

    }

    @Override
    public void initEvent() {
        // The row's visibility depends only on the injected showOutConfirm, so it is set once,
        // before loading starts.
        updateOutConfirmVisibility();
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        // INVISIBLE keeps the form laid out but hidden until showVisitorTypes finishes the second
        // load.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        if (visitorInfo != null) {
            etName.setText(visitorInfo.getName());
            etMobile.setText(visitorInfo.getMobile());
            inputVCarPlate.updateNumber(visitorInfo.getCarPlate());
            switchOutConfirm.setOpened(visitorInfo.isOutConfirm());
        }

        if (!StringUtils2.isEmpty(etName.getText().toString())) {
            etName.setSelection(etName.getText().toString().length());
        }

        // Only houses are requested here; showHouses chains the visitor-type request.
        presenter = new VisitorTypePresenter(this);
        presenter.loadHouses();
    }

    /**
     * Stops the spinner but leaves the form INVISIBLE, so the screen shows only the toast and
     * nothing retries the load.
     */
    @Override
    public void onFailure(String message) {
        showToast4(message);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the address-book screen opened with request code 101 from onViewClicked. resultCode
     * is not compared; a null intent or a missing addressBook extra does nothing. Only non-empty
     * values overwrite the fields, so a contact with a name but no mobile keeps the mobile already
     * typed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            HouseMember houseMember = (HouseMember) data.getSerializableExtra("addressBook");
            if (houseMember == null) {
                return;
            }
            if (!StringUtils2.isEmpty(houseMember.getMobile())) {
                etMobile.setText(houseMember.getMobile());
            }
            if (!StringUtils2.isEmpty(houseMember.getRealName())) {
                etName.setText(houseMember.getRealName());
            }
        }

    }

    /**
     * Without a prefilled buId and burId the first house is taken; otherwise the first house whose
     * buId and burId both equal the visitor's wins. Example: houses (buId 1, burId 2) and (1, 3)
     * with visitor (1, 3) select index 1. If nothing matches, or the list is null or empty, the
     * previous selection stays, which is null on first load, so validation will ask for a house.
     */
    @Override
    public void showHouses(List<NewHouseBean.House> houses) {
        this.houses = houses;
        if (houses != null && houses.size() > 0) {
            //默认显示第一个
            if (visitorInfo == null || StringUtils2.isEmpty(visitorInfo.getBuId()) || StringUtils2.isEmpty(visitorInfo.getBurId())) {
                selectedHouseIndex = 0;
                selectedHouse = houses.get(0);
            } else {
                for (int i = 0; i < houses.size(); i++) {
                    NewHouseBean.House house = houses.get(i);
                    if (house.buId.equals(visitorInfo.getBuId()) && house.burId.equals(visitorInfo.getBurId())) {
                        selectedHouseIndex = i;
                        selectedHouse = houses.get(i);
                        break;
                    }
                }
            }
        }
        // Runs for any list so the label matches the current selection, then starts the second
        // load.
        updateHouseText();
        presenter.loadVisitorTypes();
    }

    public final void updateHouseText() {
        if (selectedHouse != null) {
            tvHouse.setText(selectedHouse.hinfo);
        } else {
            tvHouse.setText("");
        }
    }

    /**
     * Without visitorInfo the first type is taken; with it, the first type whose getId() == the
     * visitor's type id wins, and if none matches the previous selection stays. Unlike showHouses,
     * a visitorInfo with no type id still goes through the matching loop.
     */
    @Override
    public void showVisitorTypes(List<VisitorTypeBean> visitorTypes) {
        this.visitorTypes = visitorTypes;
        if (visitorTypes != null && visitorTypes.size() > 0) {
            if (visitorInfo == null) {
                selectedVisitorTypeIndex = 0;
                selectedVisitorType = visitorTypes.get(0);
            } else {
                for (int i = 0; i < visitorTypes.size(); i++) {
                    if (visitorTypes.get(i).getId() == visitorInfo.getVisitorTypeId()) {
                        selectedVisitorTypeIndex = i;
                        selectedVisitorType = visitorTypes.get(i);
                        break;
                    }
                }
            }
        }
        updateVisitorTypeText();
        // End of the load chain: the spinner stops and the form is shown.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    public final void updateVisitorTypeText() {
        if (selectedVisitorType != null) {
            tvVisitorType.setText(selectedVisitorType.getName());
        } else {
            tvVisitorType.setText("");
        }
    }

    public final void updateOutConfirmVisibility() {
        if (showOutConfirm) {
            llOutConfirm.setVisibility(View.VISIBLE);
        } else {
            llOutConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * The four ids listed here are the ones the view binding routes to this method; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.commit, R.id.ivAddressBook, R.id.llVisitorType, R.id.llHouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (!validateInput()) {
                    return;
                }

                keyboardHelper.dismiss(this);

                // A new VisitorInfoBO is filled rather than the injected one, so fields of the
                // original not set below are not carried over; this local shadows the visitorInfo
                // field. selectedHouse and selectedVisitorType are non-null here because
                // validateInput checked them, while name and mobile go out untrimmed.
                VisitorInfoBO visitorInfo = new VisitorInfoBO();
                visitorInfo.setName(etName.getText().toString());
                visitorInfo.setMobile(etMobile.getText().toString());
                visitorInfo.setBuId(selectedHouse.buId);
                visitorInfo.setBurId(selectedHouse.burId);
                visitorInfo.setVisitorTypeId(selectedVisitorType.getId());
                visitorInfo.setCarPlate(inputVCarPlate.getNumber());
                visitorInfo.setOutConfirm(switchOutConfirm.isOpened());
                Intent intent = new Intent();
                intent.putExtra("visitorInfo", visitorInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivAddressBook:
                // Contacts access goes through the permission helper, which is given the
                // Refreshable whose refresh opens /House/AddressBook with request code 101,
                // matched in onActivityResult.
                PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper(getAppCompatActivity());
                permissionDialogHelper.show(new ContactsPermissionAction(new Refreshable() {
                    @Override
                    public void refresh() {
                        ARouter.getInstance().build("/House/AddressBook").navigation(getActivityInstance(), 101);
                    }
                }));
                break;
            case R.id.llHouse:
                // Does nothing until showHouses has stored a list.
                if (houses == null) {
                    break;
                }
                // Labels are added in list order, so the menu's which equals the index into
                // houses.
                List<CharSequence> houseStrs = new ArrayList<>();
                for (NewHouseBean.House item : houses) {
                    houseStrs.add(item.hinfo);
                }

                BottomMenu.show(houseStrs, new com.kongzue.dialogx.interfaces.OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                        selectedHouseIndex = which;
                        selectedHouse = houses.get(selectedHouseIndex);
                        updateHouseText();
                        return false;
                    }
                }).setCancelButton(R.string.close);
                break;
            case R.id.llVisitorType:
                // which indexes visitorTypes directly, so VisitorTypeBean.toList has to return
                // labels in the same order as that list.
                BottomMenu.show(VisitorTypeBean.toList(visitorTypes), new com.kongzue.dialogx.interfaces.OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                        selectedVisitorTypeIndex = which;
                        selectedVisitorType = visitorTypes.get(selectedVisitorTypeIndex);
                        updateVisitorTypeText();
                        return false;
                    }
                }).setCancelButton(R.string.close);
                break;
        }
    }

    /**
     * Checks name, mobile, visitor type, house and plate in that order and toasts only the first
     * failure. Name and mobile are trimmed first, so a mobile of three spaces counts as empty and
     * shows the mobile hint. The plate is optional, but once any character is typed it must be
     * complete.
     */
    public final boolean validateInput() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();

        if (TimeTextUtil.isEmpty(name)) {
            showToast4(getString(R.string.invite_visitor_name_hint));
            return false;
        }

        if (TimeTextUtil.isEmpty(mobile)) {
            showToast4(getString(R.string.invite_visitor_tel_hint));
            return false;
        }

        if (selectedVisitorType == null) {
            showToast4("请选择访客类型");
            return false;
        }

        if (selectedHouse == null) {
            showToast4("请选择拜访住所");
            return false;
        }

        if (!StringUtils2.isEmpty(inputVCarPlate.getNumber())) {
            if (!inputVCarPlate.isCompleted()) {
                showToast4("请输入有效的车牌号");
                return false;
            }
        }

        return true;
    }

    /**
     * A press while the plate keyboard is open only closes it; otherwise the activity finishes
     * without calling setResult, so the caller gets no visitorInfo.
     */
    @Override
    public void onBackPressed() {
        if (keyboardHelper != null && keyboardHelper.isShown()) {
            keyboardHelper.dismiss(VisitorEditInfoActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Static, so it holds only the label and no reference to the activity. onNumberTypeChanged(on) switches the
     * label text between the two car types. setOnClickListener makes the label itself the click target for the
     * given listener.
     */
    public static class CarTypeLabelListener implements com.parkingwang.keyboard.KeyboardInputController.LockNewEnergyProxy {

        public final TextView carTypeLabel;

        public CarTypeLabelListener(TextView carTypeLabel) {
            this.carTypeLabel = carTypeLabel;
        }

        @Override
        public void onNumberTypeChanged(boolean on) {
            if (on) {
                carTypeLabel.setText("新能源");
            } else {
                carTypeLabel.setText("普通车");
            }
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            carTypeLabel.setOnClickListener(listener);
        }
    }

}
