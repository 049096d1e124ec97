/*
 * Screen for adding a member to a housing unit, where the user types name, mobile and card number,
 * picks gender, card type and person type from bottom menus, and submits everything through the
 * presenter. Tapping a picker row only asks the presenter for options, and the presenter answers
 * through showPeopleAttrs. That callback either opens this screen's own menu or passes the list on
 * to the embedded MemberInfoEditView. A menu pick stores the chosen PeopleAttr and refreshes its
 * label. On commit the fields, the selections and the extra details from MemberInfoEditView go to
 * addMember; on success the screen broadcasts a list refresh, opens the result screen with the new
 * member, and closes.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.refresh.Refreshable;
import app.permission.dialog.PermissionDialogHelper;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberInfoEditResult;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.common.view.MemberInfoEditView;
import com.syvofen.tenet.view.SwitchView;
import member.view.RequiredFieldsPanel;
import app.house.member.contract.PeopleAddContract;
import app.house.member.contract.PeopleAttrView;
import app.house.member.presenter.PeopleAttrPresenter;
import com.shared.app.permission.action.ContactsPermissionAction;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.util.List;

@Route(path = "/House2/AddMember")
public class House2MemberAddActivity extends BaseActivity implements PeopleAttrView {
    /**
     * These bound views are assigned by House2MemberAddActivity_ViewBinding when it is constructed
     * and set back to null by its unbind.
     */
    @BindView(R.id.name)
    public EditText mNameEdit;
    @BindView(R.id.mobile)
    public EditText mMobileEdit;
    @BindView(R.id.type)
    public TextView mPeopleTypeText;
    @BindView(R.id.cardNo)
    public EditText mCardNoEdit;
    @BindView(R.id.gender)
    public TextView mGenderText;
    @BindView(R.id.cardType)
    public TextView mCardTypeText;
    @BindView(R.id.pushMasterSwitch)
    public SwitchView mPushMasterSwitch;
    /**
     * Holds the RequiredFieldsPanel content; the whole container is hidden once the panel has
     * shown its photos.
     */
    @BindView(R.id.requiredView)
    public FrameLayout mRequiredLoadingView;

    /**
     * Read from the intent extras in initView and passed unchanged to addMember; punitId and burId
     * are also parsed as longs in onSubmitSuccess.
     */
    private String punitId;
    private String buId;
    private String burId;

    /**
     * Created in initView; it replies to requests through the PeopleAttrView callbacks this
     * activity implements.
     */
    private PeopleAddContract presenter;

    private RequiredFieldsPanel requiredPresenter;
    private MemberInfoEditView memberInfoEditView;
    private TitleBar2 titleBar;

    /**
     * Current selections, which start as the PeopleAttr defaults in initView and are replaced by
     * bottom-menu picks; a null gender or card type is sent as id -1.
     */
    private PeopleAttr gender;
    private PeopleAttr cardType;
    private PeopleAttr peopleType;

    /**
     * One handler for five clickable views, told apart by view id.
     */
    @OnClick({R.id.genderLayout, R.id.cardTypeLayout, R.id.addressBook, R.id.typeLayout, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressBook:
                // Navigation runs only from the permission action's refresh callback, and request
                // code 100 is the value onActivityResult checks to fill in the picked contact.
                new PermissionDialogHelper(getAppCompatActivity())
                        .show(new ContactsPermissionAction(new Refreshable() {
                            @Override
                            public void refresh() {
                                ARouter.getInstance().build("/House/AddressBook").navigation(getActivityInstance(), 100);
                            }
                        }));
                break;
            case R.id.genderLayout:
                // No menu opens here; the presenter loads the options and calls showPeopleAttrs,
                // which routes these three types to showAttrMenu.
                presenter.requestPeopleAttrs(PeopleAttrType.Gender);
                break;
            case R.id.cardTypeLayout:
                presenter.requestPeopleAttrs(PeopleAttrType.CardType);
                break;
            case R.id.typeLayout:
                presenter.requestPeopleAttrs(PeopleAttrType.PeopleType);
                break;
            case R.id.commit:
                // Text is read as typed and no field is checked here; the remaining details come
                // from the embedded MemberInfoEditView.
                MemberInfoEditResult result = memberInfoEditView.collectResult();
                String name = mNameEdit.getText().toString();
                String mobile = mMobileEdit.getText().toString();
                String cardNo = mCardNoEdit.getText().toString();

                // -1 stands for no selection, for example when a default factory returned null.
                int cardTypeId = cardType != null? cardType.getId(): -1;
                int genderId = gender != null? gender.getId(): -1;

                presenter.addMember(
                        punitId, buId, burId,
                        name, peopleType.getId(),
                        mobile,
                        mPushMasterSwitch.isOpened(),
                        cardNo,
                        cardTypeId,
                        genderId,
                        result.getNationCode(), result.getNationalityCode(),
                        result.getBirthPlace(), result.getDateOfBirth(),
                        result.getHouseType(),
                        result.getCheckInTime(), result.getPeopleCategory(),
                        result.getHouseSepState(), result.getComeTime(),
                        result.getEngLastName(), result.getEngName(),
                        result.getVisaValidPeriod()
                );
                break;
        }
    }

    /**
     * The anonymous subclass sends its picker requests to this activity's presenter, so its option
     * lists return through the default branch of showPeopleAttrs. The presenter is looked up at
     * call time, so creating it later in initView is fine.
     */
    private void initMemberInfoEdit() {
        memberInfoEditView = new MemberInfoEditView(getAppCompatActivity()) {
            @Override
            public void openPicker(PeopleAttrType peopleAttrType) {
                House2MemberAddActivity.this.presenter
                        .requestPeopleAttrs(peopleAttrType);
            }
        };
        FrameLayout container = findViewById(R.id.memberInfoEditContainer);
        // Clearing the container first keeps exactly one edit view in it if this runs again.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(memberInfoEditView.getRootView());
    }

    private void initRequiredView() {
        requiredPresenter = new RequiredFieldsPanel(getAppCompatActivity(), getWindow().getDecorView()) {
            @Override
            public void showPhotos(String[] res) {
                super.showPhotos(res);
                mRequiredLoadingView.setVisibility(View.GONE);
            }
        };
        // Same clearing as for the member info container, so repeated calls do not stack panels.
        if (mRequiredLoadingView.getChildCount() > 0) {
            mRequiredLoadingView.removeAllViews();
        }
        mRequiredLoadingView.addView(requiredPresenter.getContentView());
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_add);
    }

    @Override
    public void initView() {
        // The back icon closes the screen without submitting.
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("添加成员")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // The message is chosen by the switch state read at click time.
        mPushMasterSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPushMasterSwitch.isOpened()) {
                    showToast4("您已设置开门（闸）记录推送给户主");
                } else {
                    showToast4("户主将不会收到您的开启开门（闸）记录");
                }
            }

        });

        // The panels must exist before the defaults and presenter are set. The ids must be read
        // before loadRequiredFields, which needs punitId.
        initRequiredView();
        initMemberInfoEdit();

        gender = PeopleAttr.defaultOfGender();
        updateGenderText();

        cardType = PeopleAttr.defaultOfCardType();
        updateCardTypeText();

        peopleType = PeopleAttr.defaultOfPeopleType();
        updatePeopleTypeText();

        presenter = new PeopleAttrPresenter(this);

        // getStringExtra returns null for a missing extra, so these ids can be null.
        this.punitId = getIntent().getStringExtra("punitId");
        this.buId = getIntent().getStringExtra("buId");
        this.burId = getIntent().getStringExtra("burId");

        // load the required fields of the unit
        requiredPresenter.loadRequiredFields(punitId);
    }

    /**
     * These label updaters show an empty string when no selection is held.
     */
    private void updateCardTypeText() {
        mCardTypeText.setText(cardType != null? cardType.getName(): "");
    }

    private void updateGenderText() {
        mGenderText.setText(gender != null? gender.getName(): "");
    }

    private void updatePeopleTypeText() {
        mPeopleTypeText.setText(peopleType != null? peopleType.getName(): "");
    }

    @Override
    public void initEvent() {

    }

    /**
     * The menu labels come from PeopleAttr.toList(list), and the tapped index `which` is used
     * directly on list. The labels must therefore keep the list's order; for example, tapping the
     * second label selects list.get(1).
     */
    private void showAttrMenu(final PeopleAttrType type, final List<PeopleAttr> list) {
        BottomMenu.show(PeopleAttr.toList(list), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu menu, CharSequence text, int which) {
                switch (type) {
                    case Gender:
                        gender = list.get(which);
                        updateGenderText();
                        break;
                    case CardType:
                        cardType = list.get(which);
                        updateCardTypeText();
                        break;
                    case PeopleType:
                        peopleType = list.get(which);
                        updatePeopleTypeText();
                        break;
                }
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void onSubmitSuccess(String msg, String id, int idType) {
        showToast4(msg);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_MEMBER_LIST_REFRESH));

        HouseMember member = new HouseMember();
        member.setId(id);
        member.setPunitId(Long.valueOf(this.punitId));
        member.setBurId(Long.valueOf(this.burId));
        member.setIdType(idType);

        ARouter.getInstance().build("/House2/AddMemberResult")
                .withSerializable("data", member)
                .navigation(getActivityInstance());
        finish();
    }

    @Override
    public void showPeopleAttrs(PeopleAttrType peopleAttrType, List<PeopleAttr> list) {
        // Gender, card type and person type belong to this screen; every other type belongs to the
        // member info edit view.
        switch (peopleAttrType) {
            case PeopleType:
            case Gender:
            case CardType:
                showAttrMenu(peopleAttrType, list);
                break;
            default:
                // The edit view is created in initView; the check skips a reply that arrives
                // without it.
                if (memberInfoEditView != null) {
                    memberInfoEditView.showAttrMenu(peopleAttrType, list);
                }
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showWarningToast(message);
    }

    @Override
    public void showFailure(String msg) {
        showToast4(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showWarning(String msg) {
        showToast4(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // contact picked from the address book
        if (resultCode == 1002 && requestCode == 100) {
            HouseMember ab = (HouseMember) data.getSerializableExtra("addressBook");
            if (ab == null) return;

            if (!TimeTextUtil.isBlankText(ab.getRealName())) {
                mNameEdit.setText(ab.getRealName());
            }
            if (!TimeTextUtil.isBlankText(ab.getMobile())) {
                mMobileEdit.setText(ab.getMobile());
            }
            mNameEdit.setSelection(mNameEdit.getText().toString().length());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requiredPresenter != null) {
            requiredPresenter.destroy();
        }
        if (memberInfoEditView != null) {
            memberInfoEditView.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
