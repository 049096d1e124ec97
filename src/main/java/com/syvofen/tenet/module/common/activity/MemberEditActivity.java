/*
 * Shows a member's details and, unless mode is 1, lets the user edit and submit them. initEvent
 * creates the presenter and shows a progress bar. It then builds the required-fields panel, which
 * starts loading fields for punitId, builds the info sub-view and sets each control's state from
 * mode. The presenter reports back through the MemberAttrView methods: showApplyResult stores the
 * bean and fills the form, showAttrs opens pickers, and the other callbacks show toasts or close
 * the page. The gender, cardType and peopleType fields hold the current picker choices that
 * fillForm, the menus and the commit branch all share.
 */
package com.syvofen.tenet.module.common.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.MemberInfoEditResult;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.common.view.MemberInfoEditView;
import com.syvofen.tenet.module.memberReg.activity.MemberRegItemDetailActivity;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.member.apply.MemberAttrPresenter;
import app.member.apply.MemberAttrView;
import member.presenter.MemberInfoPresenterImpl;
import member.view.RequiredFieldsPanel;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.util2.ActivityUtils;
import app.util2.DateUtils;
import app.util2.StringUtils2;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 成员信息查看/编辑页
 */
@Route(path = "/Common/MemberEdit")
public class MemberEditActivity extends BaseActivity implements MemberAttrView {

    /**
     * 模式：1为查看（不可编辑），2、3、4按模式提交
     */
    @Autowired(name = "mode")
    public int mode;
    /**
     * Passed to loadRequiredFields, to setMemberType and to the mode 2 and mode 4 submit calls.
     */
    @Autowired(name = "punitId")
    public String punitId;
    /**
     * Read from the "id" extra. It is used by setMemberType and, in place of punitId and buId, by
     * the mode 3 submitHousehold call.
     */
    @Autowired(name = "id")
    public int memberId;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.name)
    public EditText etName;
    @BindView(R.id.llMobile)
    public LinearLayout llMobile;
    @BindView(R.id.mobile)
    public EditText etMobile;
    @BindView(R.id.type)
    public TextView tvPeopleType;
    @BindView(R.id.gender)
    public TextView tvGender;
    @BindView(R.id.cardType)
    public TextView tvCardType;
    @BindView(R.id.cardNo)
    public EditText etCardNo;
    /**
     * Hosts the required-fields panel. fillForm shows it while no bean has arrived and hides it
     * once the form is filled.
     */
    @BindView(R.id.requiredView)
    public FrameLayout mRequiredLoadingView;
    @BindView(R.id.commit)
    public TextView btnCommit;
    @BindView(R.id.typeLabel)
    public ImageView typeLabel;
    @BindView(R.id.genderLabel)
    public ImageView genderLabel;
    @BindView(R.id.cardTypeLabel)
    public ImageView cardTypeLabel;
    @BindView(R.id.progressMain)
    public DotProgressBar progressMain;

    /**
     * Created in initEvent, so click handlers and the panel's showPhotos override rely on
     * initEvent having run first.
     */
    public MemberAttrPresenter presenter;

    /**
     * 必填项加载框
     */
    public RequiredFieldsPanel requiredHelper;

    /**
     * 人员信息页
     */
    public MemberInfoEditView infoEditView;
    /**
     * Its right-hand face action stays hidden until showApplyResult sees a non-empty face image.
     */
    public TitleBar2 titleBar;

    /**
     * 申请详情
     */
    public MemberApplyBean applyBean;

    /**
     * Copied from applyBean in fillForm and 0 until then. They are sent as decimal strings, so an
     * unfilled form sends "0".
     */
    public long buId, burId;

    /**
     * 界面是否可编辑
     */
    public boolean editable;

    /**
     * The sub-view's openPicker is routed to presenter.loadAttrs, so lists for its own attribute
     * types come back through the default branch of showAttrs. The container is emptied first so
     * that a repeated call does not stack two sub-views.
     */
    public final void initInfoView() {
        infoEditView = new MemberInfoEditView(getAppCompatActivity()) {
            @Override
            public void openPicker(PeopleAttrType attrType) {
                presenter.loadAttrs(attrType);
            }
        };
        FrameLayout childView = findViewById(R.id.memberInfoEditContainer);
        if (childView.getChildCount() > 0) {
            childView.removeAllViews();
        }
        childView.addView(infoEditView.getRootView());
    }

    /**
     * The overridden showPhotos lets the panel do its own display first and then asks the
     * presenter for the member type of punitId and memberId. Field loading starts only after the
     * panel's view is attached.
     */
    public final void initRequiredView() {
        requiredHelper = new RequiredFieldsPanel(getAppCompatActivity(), getWindow().getDecorView()) {
            @Override
            public void showPhotos(String[] photos) {
                super.showPhotos(photos);
                MemberEditActivity.this.presenter.setMemberType(punitId, memberId);
            }
        };
        if (mRequiredLoadingView.getChildCount() > 0) {
            mRequiredLoadingView.removeAllViews();
        }
        mRequiredLoadingView.addView(requiredHelper.getContentView());
        requiredHelper.loadRequiredFields(punitId);
    }

    /**
     * A null choice sets empty text, so the TextView shows its hint instead.
     */
    public final void showCardType() {
        tvCardType.setText(cardType != null ? cardType.getName() : "");
    }

    public final void showGender() {
        tvGender.setText(gender != null ? gender.getName() : "");
    }

    /**
     * With no bean it only shows the required panel and leaves every field untouched. Otherwise it
     * copies the bean into the inputs and the three picker fields, builds the optional attributes
     * and parses dates with the "yyyy-MM-dd" pattern, hands them to the sub-view and hides the
     * panel.
     */
    public final void fillForm() {
        if (null == applyBean) {
            mRequiredLoadingView.setVisibility(View.VISIBLE);
            return;
        }
        buId = applyBean.getBuId();
        burId = applyBean.getBurId();
        etName.setText(applyBean.getName());
        etMobile.setText(applyBean.getMobile());
        etCardNo.setText(applyBean.getIdCard());
        gender = new PeopleAttr(Integer.valueOf(applyBean.getGender()), applyBean.getGenderStr());
        showGender();
        cardType = new PeopleAttr(applyBean.getCardType(), applyBean.getCardTypeStr());
        showCardType();
        peopleType = new PeopleAttr(applyBean.getType(), applyBean.getTypeStr());
        showPeopleType();

        // Nationality, nation, house separation state and the dates become null when their code or
        // text is empty, so the sub-view receives null for them. House type and person category
        // are always wrapped, even when empty.
        PeopleAttr nationality = !StringUtils2.isEmpty(applyBean.getNationalityCode()) ? new PeopleAttr(applyBean.getNationalityCode(), applyBean.getNationality()) : null;
        PeopleAttr nation = !StringUtils2.isEmpty(applyBean.getNationCode()) ? new PeopleAttr(applyBean.getNationCode(), applyBean.getNation()) : null;
        String birthPlace = applyBean.getBirthPlace();
        Date birthday = !StringUtils2.isEmpty(applyBean.getDateOfBirth()) ? DateUtils.parse(applyBean.getDateOfBirth(), "yyyy-MM-dd") : null;
        PeopleAttr houseType = new PeopleAttr(applyBean.getHouseType(), applyBean.getHouseTypeStr());
        Date rzTime = !StringUtils2.isEmpty(applyBean.getCheckInTime()) ? DateUtils.parse(applyBean.getCheckInTime(), "yyyy-MM-dd") : null;
        PeopleAttr pcategory = new PeopleAttr(applyBean.getPcategory(), applyBean.getPcategoryStr());
        PeopleAttr houseSepState = !StringUtils2.isEmpty(applyBean.getHouseSepState()) ? new PeopleAttr(applyBean.getHouseSepState(), applyBean.getHouseSepStateStr()) : null;
        Date qzTime = !StringUtils2.isEmpty(applyBean.getComeTime()) ? DateUtils.parse(applyBean.getComeTime(), "yyyy-MM-dd") : null;
        //有效期
        Date yxTime = !StringUtils2.isEmpty(applyBean.getVisaValidPeriod()) ? DateUtils.parse(applyBean.getVisaValidPeriod(), "yyyy-MM-dd") : null;
        String engLastName = applyBean.getEngLastName();
        String engName = applyBean.getEngName();
        infoEditView.fillData(nationality, nation, birthPlace, birthday, houseType, rzTime, pcategory, houseSepState, qzTime, yxTime, engLastName, engName);

        mRequiredLoadingView.setVisibility(View.GONE);
    }

    public final void showPeopleType() {
        tvPeopleType.setText(peopleType != null ? peopleType.getName() : "");
    }

    /**
     * The menu shows the names from PeopleAttr.toList(list), and the clicked index is read back
     * from the same list, so both must keep the same order.
     */
    public final void showAttrMenu(PeopleAttrType type, List<PeopleAttr> list) {
        BottomMenu.show(PeopleAttr.toList(list), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                // Only the three types that showAttrs routes here are handled; any other type is
                // ignored.
                switch (type) {
                    case Gender:
                        gender = list.get(index);
                        showGender();
                        break;
                    case PeopleType:
                        peopleType = list.get(index);
                        showPeopleType();
                        break;
                    case CardType:
                        cardType = list.get(index);
                        showCardType();
                        break;
                }
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    //<editor-fold desc="属性选择">
    public PeopleAttr gender;
    public PeopleAttr cardType;
    public PeopleAttr peopleType;

    /**
     * Does nothing when the page is not editable, as in mode 1, so neither pickers nor submit can
     * be reached.
     */
    @OnClick({R.id.genderLayout,
            R.id.cardTypeLayout,
            R.id.typeLayout,
            R.id.commit})
    public void onViewClicked(View view) {
        if (!editable) {
            return;
        }
        switch (view.getId()) {
            case R.id.typeLayout://展示业主类型选择
                presenter.loadAttrs(PeopleAttrType.PeopleType);
                break;
            case R.id.genderLayout://展示性别选择
                presenter.loadAttrs(PeopleAttrType.Gender);
                break;
            case R.id.cardTypeLayout://展示证件类型选择
                presenter.loadAttrs(PeopleAttrType.CardType);
                break;
            case R.id.commit://编辑信息 提交
                MemberInfoEditResult result = infoEditView.collectResult();
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String cardNo = etCardNo.getText().toString();
                // -1 is sent for a card type, gender or people type that was never chosen.
                int idCard = cardType != null ? cardType.getId() : -1;
                int gendR = gender != null ? gender.getId() : -1;
                // Mode 2 submits without a mobile number, matching the hidden mobile row. Mode 3
                // sends memberId and burId but no punitId, buId or mobile. Mode 4 also sends the
                // mobile. Any other mode submits nothing.
                if (mode == 2) {
                    presenter.submitPeople(punitId, buId + "", burId + "", name, peopleType != null ? peopleType.getId() : -1, cardNo, idCard, gendR,
                            result.getNationCode(),
                            result.getNationalityCode(), result.getBirthPlace(),
                            result.getDateOfBirth(), result.getHouseType(), result.getCheckInTime(),
                            result.getPeopleCategory(), result.getHouseSepState(), result.getComeTime(), result.getEngLastName(), result.getEngName(),
                            result.getVisaValidPeriod());
                } else if (mode == 3) {
                    presenter.submitHousehold(memberId, burId + "", name, peopleType != null ? peopleType.getId() : -1, cardNo, idCard, gendR,
                            result.getNationCode(),
                            result.getNationalityCode(), result.getBirthPlace(),
                            result.getDateOfBirth(), result.getHouseType(), result.getCheckInTime(),
                            result.getPeopleCategory(), result.getHouseSepState(), result.getComeTime(), result.getEngLastName(), result.getEngName(),
                            result.getVisaValidPeriod());
                } else if (mode == 4) {
                    presenter.submitMember(punitId, buId + "", burId + "", name, peopleType != null ? peopleType.getId() : -1, mobile, cardNo, idCard, gendR,
                            result.getNationCode(),
                            result.getNationalityCode(), result.getBirthPlace(),
                            result.getDateOfBirth(), result.getHouseType(), result.getCheckInTime(),
                            result.getPeopleCategory(), result.getHouseSepState(), result.getComeTime(), result.getEngLastName(), result.getEngName(),
                            result.getVisaValidPeriod());
                }
                break;
        }
    }
    //</editor-fold>


    //<editor-fold desc="组件">
    @Override
    public void showSuccess(String msg) {
        // Posts a refresh event for the member check list, shows the message and closes the page.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_CHECK_LIST_REFRESH));
        showToast4(msg);
        finish();
    }

    @Override
    public void showWarning(String msg) {
        // Refreshes the registration list and closes any open MemberRegItemDetailActivity. It then
        // opens the add-result page with status -1 and closes itself.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
        ActivityUtils.finishActivitiesOf(MemberRegItemDetailActivity.class);
        ARouter.getInstance().build("/House2/AddResult")
                .withInt("status", -1)
                .navigation(getActivityInstance());
        finish();
    }

    @Override
    public void showApplyResult(MemberApplyBean result) {
        applyBean = result;
        // The face action appears only when the result has a non-empty face image.
        if (result == null || TimeTextUtil.isEmpty(result.getFaceImg())) {
            titleBar.setRightVisible(false);
        } else {
            titleBar.setRightVisible(true);
        }
        // The form is filled before the content replaces the progress bar.
        fillForm();
        mRefreshLayout.setVisibility(View.VISIBLE);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
    }

    @Override
    public void showAddressError(String msg) {
        showToast4(msg);
    }

    @Override
    public void showRoomError(String msg) {
        // The content stays hidden and the page closes after the message, so nothing is shown for
        // a room error.
        mRefreshLayout.setVisibility(View.INVISIBLE);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        showToast4(msg);
        finish();
    }

    @Override
    public void showPhoneError(String msg) {
        showToast4(msg);
    }

    @Override
    public void showNameError(String msg) {
        // Takes the same steps as showWarning: it refreshes the registration list, closes the
        // detail pages, opens the add-result page with status -1 and finishes.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MEMBER_REG_LIST_REFRESH));
        ActivityUtils.finishActivitiesOf(MemberRegItemDetailActivity.class);
        ARouter.getInstance().build("/House2/AddResult")
                .withInt("status", -1)
                .navigation(getActivityInstance());
        finish();
    }

    @Override
    public void showIdError(String msg) {
        showToast4(msg);
    }

    @Override
    public void showMessage(String msg) {
        showWarningToast(msg);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showAttrs(PeopleAttrType type, List<PeopleAttr> list) {
        // Gender, people type and card type open this page's bottom menu. Every other type belongs
        // to the info sub-view.
        switch (type) {
            case Gender:
            case PeopleType:
            case CardType:
                showAttrMenu(type, list);
                break;
            default:
                // Guards against results arriving before initEvent has created the sub-view.
                if (infoEditView != null) {
                    infoEditView.showAttrMenu(type, list);
                }
                break;
        }
    }

    @Override
    public void showToast3(String msg) {
        showToast4(msg);
    }
    //</editor-fold>

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void initParams() {
        setContentView(R.layout.member_activity_edit);
    }

    @Override
    public void initView() {
        // Only mode 1 is read-only. A missing extra leaves mode at 0, which is still editable, yet
        // commit then sends nothing because 0 matches none of 2, 3 or 4.
        editable = mode != 1;//模式为查看时，不可编辑
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle(mode == 1 ? "详细信息" : "编辑信息")//模式为查看时的标题和其他模式不同
                .setRightText("查看人脸")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap until a bean has been loaded.
                        if (applyBean == null) {
                            return;
                        }
                        HouseMember houseMember = new HouseMember();
                        houseMember.setPicState(applyBean.getPicState());
                        houseMember.setFaceImg(applyBean.getFaceImg());
                        // Opens the face result page with the bean's face image and picture state,
                        // mode 3, and the same title as the button.
                        ARouter.getInstance().build("/EldaDex/Result")
                                .withSerializable("data", houseMember)
                                .withString("title", "查看人脸")
                                .withInt("mode", 3)
                                .navigation(getActivityInstance());
                    }
                }).build();
        // Hidden at first and shown by showApplyResult only when a face image exists.
        titleBar.setRightVisible(false);

        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    public void initEvent() {
        // The order matters. The presenter must exist before the panel's showPhotos can call it,
        // and infoEditView must exist before updateViewState calls setEditable on it.
        presenter = new MemberInfoPresenterImpl(this);
        //SmartRefreshLayout 隐藏主容器
        mRefreshLayout.setVisibility(View.INVISIBLE);
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();

        //初始化必填项编辑界面
        initRequiredView();
        //初始化用户信息编辑界面
        initInfoView();
        //初始化用户可点击的数据
        updateViewState();
    }

    /**
     * 按模式设置各控件的显示与可编辑状态
     */
    public final void updateViewState() {

        //模式2时隐藏手机号
        if (mode == 2) {
            // Mode 2 hides the mobile row, since submitPeople takes no mobile number.
            llMobile.setVisibility(View.GONE);
        } else {
            llMobile.setVisibility(View.VISIBLE);
        }

        //模式3、4时手机号不可修改
        if (mode == 3 || mode == 4) {
            // In modes 3 and 4 the mobile number is shown but cannot be edited. In mode 4 the
            // value is still submitted.
            etMobile.setEnabled(false);
        } else {
            etMobile.setEnabled(true);
        }
        //编辑模式可提交
        if (editable) {
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            //非编辑模式不可提交
            btnCommit.setVisibility(View.GONE);
            //禁用所有控件点击
            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etCardNo.setEnabled(false);

            //输入框提示前缀变更
            etName.setHint(etName.getHint().toString().replaceAll("请输入", "未输入"));
            etMobile.setHint(etMobile.getHint().toString().replaceAll("请输入", "未输入"));
            etCardNo.setHint(etCardNo.getHint().toString().replaceAll("请输入", "未输入"));

            tvPeopleType.setHint(tvPeopleType.getHint().toString().replaceAll("请选择", "未选择"));
            tvGender.setHint(tvGender.getHint().toString().replaceAll("请选择", "未选择"));
            tvCardType.setHint(tvCardType.getHint().toString().replaceAll("请选择", "未选择"));

            // The picker labels are hidden because onViewClicked ignores taps while the page is
            // not editable.
            typeLabel.setVisibility(View.GONE);
            genderLabel.setVisibility(View.GONE);
            cardTypeLabel.setVisibility(View.GONE);
        }

        // The sub-view follows the same editable flag as the rest of the page.
        infoEditView.setEditable(editable);
    }
}
