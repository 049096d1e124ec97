/*
 * Screen for registering a household member: it builds a title bar, a required-fields panel and an
 * embedded member-info editor, shows default gender, card type and member type, and hands
 * attribute lookups and the final submission to a PeopleRegisterPresenter. The presenter answers
 * through the PeopleListView callbacks here, and showPeopleAttrs sends each option list either to
 * a local bottom menu or to the embedded editor. On success it broadcasts a house-list refresh,
 * closes house-adding and result screens, and opens the add-result screen. The punitId, buId and
 * burId fields must be filled from the launching Intent before setupViews runs, because they feed
 * the required-fields load and the submission.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.MemberInfoEditResult;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.module.common.view.MemberInfoEditView;
import com.syvofen.tenet.module.house.HouseAddActivity;

import member.view.RequiredFieldsPanel;
import app.house.member.contract.PeopleListView;
import app.house.member.contract.PeopleRegisterContract;
import app.house.member.presenter.PeopleRegisterPresenter;
import app.widget.TitleBar2;
import app.util2.ActivityUtils;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/House2/RegisterMember")
public class House2MemberRegisterActivity extends BaseActivity implements PeopleListView {

    @BindView(R.id.name)
    public EditText mNameEdit;
    @BindView(R.id.type)
    public TextView mPeopleTypeText;
    @BindView(R.id.cardNo)
    public EditText mCardNoEdit;
    @BindView(R.id.gender)
    public TextView mGenderText;
    @BindView(R.id.cardType)
    public TextView mCardTypeText;
    @BindView(R.id.requiredView)
    public FrameLayout mRequiredLoadingView;

    /**
     * Created in initRequiredView and released in onDestroy; setupViews asks it to load the
     * required fields for punitId.
     */
    public RequiredFieldsPanel requiredLoader;
    /**
     * Embedded editor for the remaining member attributes; its picker requests go to the presenter
     * and their answers come back through showPeopleAttrs.
     */
    public MemberInfoEditView memberInfoEditView;

    /**
     * Current selections for the three pickers handled on this screen; each starts at its default
     * in setupViews and is replaced when a bottom-menu item is chosen.
     */
    public PeopleAttr gender;
    public PeopleAttr cardType;
    public PeopleAttr peopleType;

    public TitleBar2 titleBar;

    /**
     * Built in setupViews; click handling and the embedded editor call into it, so they rely on
     * setupViews having run.
     */
    public PeopleRegisterContract presenter;

    @Autowired(name = "punitId")
    public String punitId;
    @Autowired(name = "buId")
    public String buId;
    @Autowired(name = "burId")
    public String burId;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house2_member_register);
    }

    @Override
    public void initView() {
        // Runs inside an around advice woven in at build time
        setupViews(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void showFailure(String error) {
        showToast4(error);
    }

    @Override
    public void showWarning(String message) {
        showToast4(message);
    }

    @Override
    public void hideLoading() {
        dismissToasts();
    }

    @Override
    public void showLoading(String warning) {
        showWarningToast(warning);
    }

    /**
     * Gender, card type and member type options go to this screen's bottom menu; every other
     * attribute type is passed to the embedded editor, and dropped if that editor has not been
     * created.
     */
    @Override
    public void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> options) {
        switch (type) {
            case Gender:
            case CardType:
            case PeopleType:
                showAttrPicker(type, options);
                break;
            default:
                if (memberInfoEditView != null) {
                    memberInfoEditView.showAttrMenu(type, options);
                }
                break;
        }
    }

    @Override
    public void showSuccess(String respMsg) {
        // Posted before this screen closes so screens listening on the default EventBus reload
        // their house lists.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));

        // Earlier house-adding and result screens are finished before the new result screen is
        // opened, so the one launched below is not among them.
        ActivityUtils.finishActivitiesOf(HouseAddActivity.class);
        ActivityUtils.finishActivitiesOf(House2AddResultActivity.class);

        // Opens the add-result route with an int extra status of 1, then this screen finishes.
        ARouter.getInstance()
                .build("/House2/AddResult")
                .withInt("status", 1)
                .navigation(getActivityInstance());

        finish();
    }

    /**
     * Shows the option names in a bottom menu titled by the type's hint; on a pick it stores
     * list.get(position) in the field for that type and refreshes its label. The position indexes
     * the original list, so PeopleAttr.toList must keep its order. Any other type still shows the
     * menu but stores nothing.
     */
    public final void showAttrPicker(PeopleAttrType type, List<PeopleAttr> list) {
        //提取数组
        List<CharSequence> nameList = PeopleAttr.toList(list);

        BottomMenu.show(type.getHint(), null, nameList,
                new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu baseDialog, CharSequence charSequence, int position) {
                        switch (type) {
                            case Gender:
                                gender = list.get(position);
                                showGender();
                                break;
                            case CardType:
                                cardType = list.get(position);
                                showCardType();
                                break;
                            case PeopleType:
                                peopleType = list.get(position);
                                showPeopleType();
                                break;
                        }
                        return false;
                    }
                }).setCancelButton(R.string.close);
    }

    /**
     * Each show method writes the current selection's name into its label, or clears the label
     * when the selection is null.
     */
    public final void showGender() {
        mGenderText.setText(gender != null ? gender.getName() : "");
    }

    public final void showCardType() {
        mCardTypeText.setText(cardType != null ? cardType.getName() : "");
    }

    public final void showPeopleType() {
        mPeopleTypeText.setText(peopleType != null ? peopleType.getName() : "");
    }

    /**
     * Order matters here: the required panel and the embedded editor are attached before the
     * defaults are shown, and loadRequiredFields needs requiredLoader from initRequiredView
     * together with the injected punitId.
     */
    private void setupViews(final House2MemberRegisterActivity activity) {

        // 标题
        activity.titleBar = new TitleBar2(this);
        activity.titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("登记信息")
                .setOnLeftClickListener(new BackClickListener(this))
                .build();

        activity.initRequiredView();
        activity.initMemberInfoView();

        // 性别
        activity.gender = PeopleAttr.defaultOfGender();
        activity.showGender();

        // 证件类型
        activity.cardType = PeopleAttr.defaultOfCardType();
        activity.showCardType();

        // 成员类型
        activity.peopleType = PeopleAttr.defaultOfPeopleType();
        activity.showPeopleType();

        // init
        activity.presenter = new PeopleRegisterPresenter(activity);
        activity.requiredLoader.loadRequiredFields(activity.punitId);
    }

    /**
     * Attribute requests from the embedded view go through the presenter, whose reply comes back
     * through showPeopleAttrs.
     */
    public final void initMemberInfoView() {
        // openPicker reads the presenter field at call time, so it still works although the
        // presenter is assigned after this editor is built.
        memberInfoEditView = new MemberInfoEditView(getAppCompatActivity()) {
            @Override
            public void openPicker(PeopleAttrType type) {
                presenter.openAttrPicker(type);
            }
        };
        FrameLayout viewContainer = findViewById(R.id.memberInfoEditContainer);
        // Clearing the container first keeps repeated calls from stacking a second editor view.
        if (viewContainer.getChildCount() > 0) {
            viewContainer.removeAllViews();
        }
        viewContainer.addView(memberInfoEditView.getRootView());
    }

    public final void initRequiredView() {
        // Once the panel has shown its photos, the requiredView container, which holds this
        // panel's own content view, is hidden.
        requiredLoader = new RequiredFieldsPanel(getAppCompatActivity(), getWindow().getDecorView()) {
            @Override
            public void showPhotos(String[] photos) {
                super.showPhotos(photos);
                mRequiredLoadingView.setVisibility(View.GONE);
            }
        };

        // Earlier content is removed so the container holds only the current panel's view.
        if (mRequiredLoadingView.getChildCount() > 0) {
            mRequiredLoadingView.removeAllViews();
        }
        mRequiredLoadingView.addView(requiredLoader.getContentView());
    }

    /**
     * Each layout click asks the presenter for that attribute's options, which come back through
     * showPeopleAttrs; commit gathers the form and submits it.
     */
    @OnClick({R.id.genderLayout, R.id.cardTypeLayout, R.id.typeLayout, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.genderLayout:
                presenter.openAttrPicker(PeopleAttrType.Gender);
                break;
            case R.id.cardTypeLayout:
                presenter.openAttrPicker(PeopleAttrType.CardType);
                break;
            case R.id.typeLayout:
                presenter.openAttrPicker(PeopleAttrType.PeopleType);
                break;
            case R.id.commit:
                MemberInfoEditResult memberInfoEditResult = memberInfoEditView.collectResult();

                String name = mNameEdit.getText().toString();
                String cardNo = mCardNoEdit.getText().toString();
                // A missing card type or gender is sent as -1; for example, with no gender chosen,
                // sex is -1 while cardTypeId still carries the chosen card type's id.
                int cardTypeId = cardType != null ? cardType.getId() : -1;
                int sex = gender != null ? gender.getId() : -1;
                // Arguments are positional: the three ids, then name, member type id, card number,
                // card type id and sex, then the editor's values in the order listed.
                presenter.registerMember(punitId, buId, burId,
                        name, peopleType.getId(), cardNo, cardTypeId, sex,
                        memberInfoEditResult.getNationCode(),
                        memberInfoEditResult.getNationalityCode(),
                        memberInfoEditResult.getBirthPlace(),
                        memberInfoEditResult.getDateOfBirth(),
                        memberInfoEditResult.getHouseType(),
                        memberInfoEditResult.getCheckInTime(),
                        memberInfoEditResult.getPeopleCategory(),
                        memberInfoEditResult.getHouseSepState(),
                        memberInfoEditResult.getComeTime(),
                        memberInfoEditResult.getEngLastName(),
                        memberInfoEditResult.getEngName(),
                        memberInfoEditResult.getVisaValidPeriod());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover the case where setupViews did not run and left these fields unset.
        if (requiredLoader != null) {
            requiredLoader.destroy();
        }
        if (memberInfoEditView != null) {
            memberInfoEditView.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
