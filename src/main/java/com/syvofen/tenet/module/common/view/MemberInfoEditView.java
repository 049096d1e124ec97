/*
 * Backs an Android form for editing a member's personal attributes, such as nationality, nation,
 * birth data, housing and person category, as an inflated view that a host screen embeds through
 * getRootView. Construction inflates the layout, binds the views and applies defaults. Callers can
 * then preload values with fillData, lock the form with setEditable, and read it back with
 * collectResult. Taps either open date pickers directly or ask the subclass's openPicker to load
 * options, which showAttrMenu presents. The selected values live in public fields shared by the
 * click handlers, the menu callback and the refresh methods, and the person category decides which
 * extra rows are shown and which values are kept.
 */
package com.syvofen.tenet.module.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberInfoEditResult;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;

import support.kit.menu.callback.MenuClickListener;
import app.dialog.DialogFactory;
import app.listener.DateSelectListener;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply only openPicker. Everything else, including view binding and result
 * collection, is done here.
 */
public abstract class MemberInfoEditView {
    public AppCompatActivity activity;
    public View rootView;
    public Unbinder unbinder;

    /**
     * Field initializers run before this body, so editable is already true and infoExpanded false
     * when initView runs. Views are usable as soon as the constructor returns.
     */
    public MemberInfoEditView(AppCompatActivity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Inflates with a null parent, so the caller must attach getRootView to its own container.
     */
    public final void initView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_member_info_edit, null);
        // Binding must come before initDefaults, because every refresh method writes to the
        // @BindView fields filled here.
        unbinder = ButterKnife.bind(this, rootView);
        initDefaults();
    }

    /**
     * Because infoExpanded starts false, the info section opens collapsed. Because peopleCategory
     * starts null, all four category-dependent rows start hidden.
     */
    public final void initDefaults() {
        updateInfoContainer();
        nationality = PeopleAttr.defaultOfNationality();
        updateNationalityText();
        nation = PeopleAttr.defaultOfNation();
        updateNationText();
        // With peopleCategory still null here, this call hides the house-separation, arrival-time,
        // English-name and visa rows.
        updatePeopleCategoryViews();
    }

    /**
     * 用户数据填充
     */
    public void fillData(PeopleAttr nationality, PeopleAttr nation, String birthPlace,
                            Date birthday, PeopleAttr houseType, Date checkInTime,
                            PeopleAttr peopleCategory, PeopleAttr houseSepState, Date comeTime,
                            Date visaValidPeriod, String engLastName, String engName) {
        // Each attribute is stored first and then its text is refreshed. A null attribute shows
        // empty text. A null date leaves its TextView as it was. collectResult later reads dates
        // from these TextViews, not from the Date fields.
        this.nationality = nationality;
        updateNationalityText();
        this.nation = nation;
        updateNationText();
        etBirthPlace.setText(birthPlace);
        this.birthday = birthday;
        if (birthday != null) {
            // Dates are shown as yyyy-MM-dd, and collectResult returns that same text.
            tvBirthday.setText(DateUtils.format(birthday, "yyyy-MM-dd"));
        }
        this.houseType = houseType;
        updateHouseTypeText();
        this.checkInTime = checkInTime;
        if (checkInTime != null) {
            tvCheckInTime.setText(DateUtils.format(checkInTime, "yyyy-MM-dd"));
        }

        // Setting the category also switches which optional rows are visible, through
        // updatePeopleCategoryViews.
        this.peopleCategory = peopleCategory;
        updatePeopleCategoryViews();
        this.houseSepState = houseSepState;
        updateHouseSepStateText();
        this.comeTime = comeTime;
        if (comeTime != null) {
            tvComeTime.setText(DateUtils.format(comeTime, "yyyy-MM-dd"));
        }
        this.visaValidPeriod = visaValidPeriod;
        if (visaValidPeriod != null) {
            tvVisaValidPeriod.setText(DateUtils.format(visaValidPeriod, "yyyy-MM-dd"));
        }
        etEngLastName.setText(engLastName);
        etEngName.setText(engName);
    }

    public final void updateHouseSepStateText() {
        tvHouseSepState.setText(this.houseSepState != null ? this.houseSepState.getName() : "");
    }

    public final void updateHouseTypeText() {
        tvHouseType.setText(this.houseType != null ? this.houseType.getName() : "");
    }

    /**
     * Toggled by the llInfoContainerVisible click. GONE removes the container from layout entirely
     * rather than just hiding it.
     */
    public final void updateInfoContainer() {
        if (infoExpanded) {//展开
            llInfoContainer.setVisibility(View.VISIBLE);
            tvInfoContainerVisible.setText("点击收起");
            ivInfoContainerVisible.setImageResource(R.mipmap.arrow_top);
        } else {//收起
            llInfoContainer.setVisibility(View.GONE);
            tvInfoContainerVisible.setText("点击展开");
            ivInfoContainerVisible.setImageResource(R.mipmap.arrow_bottom);
        }
    }

    public final void updateNationText() {
        tvNation.setText(this.nation != null ? this.nation.getName() : "");
    }

    public final void updateNationalityText() {
        tvNationality.setText(this.nationality != null ? this.nationality.getName() : "");
    }

    /**
     * Row visibility must stay in step with the clearing switch in collectResult, which blanks
     * exactly the values whose rows are hidden here for the same category id.
     */
    public final void updatePeopleCategoryViews() {
        tvPeopleCategory.setText(this.peopleCategory != null ? this.peopleCategory.getName() : "");
        if (this.peopleCategory != null) {
            // Id 1 shows only the house-separation row. Id 2 shows arrival time, English name and
            // visa. Any other id shows only arrival time.
            switch (this.peopleCategory.getId()) {
                case 1: {
                    llHouseSepStateContainer.setVisibility(View.VISIBLE);
                    llComeTimeContainer.setVisibility(View.GONE);
                    llEngNameContainer.setVisibility(View.GONE);
                    llVisaValidPeriodContainer.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    llHouseSepStateContainer.setVisibility(View.GONE);
                    llComeTimeContainer.setVisibility(View.VISIBLE);
                    llEngNameContainer.setVisibility(View.VISIBLE);
                    llVisaValidPeriodContainer.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    llHouseSepStateContainer.setVisibility(View.GONE);
                    llComeTimeContainer.setVisibility(View.VISIBLE);
                    llEngNameContainer.setVisibility(View.GONE);
                    llVisaValidPeriodContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // With no category chosen, none of the optional rows is shown.
            llHouseSepStateContainer.setVisibility(View.GONE);
            llComeTimeContainer.setVisibility(View.GONE);
            llEngNameContainer.setVisibility(View.GONE);
            llVisaValidPeriodContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 设置页面是否为可编辑状态，仅限于查看
     */
    public void setEditable(boolean editable) {
        // Only the false case changes views. Passing true afterwards sets the flag again but does
        // not re-enable the text fields or restore hints and icons. Click handling does honour the
        // flag, though.
        this.editable = editable;
        if (!editable) {
            etBirthPlace.setEnabled(false);
            etEngLastName.setEnabled(false);
            etEngName.setEnabled(false);
            // Requires each of these views to have a hint set in the layout, since getHint() is
            // converted with toString(). The input prompt wording is swapped for "not entered/not
            // selected" wording.
            etBirthPlace.setHint(etBirthPlace.getHint().toString().replaceAll("请输入", "未输入"));
            etEngLastName.setHint(etEngLastName.getHint().toString().replaceAll("请输入", "未输入"));
            etEngName.setHint(etEngName.getHint().toString().replaceAll("请输入", "未输入"));
            tvNationality.setHint(tvNationality.getHint().toString().replaceAll("请选择", "未选择"));
            tvNation.setHint(tvNation.getHint().toString().replaceAll("请选择", "未选择"));
            tvBirthday.setHint(tvBirthday.getHint().toString().replaceAll("请选择", "未选择"));
            tvHouseType.setHint(tvHouseType.getHint().toString().replaceAll("请选择", "未选择"));
            tvCheckInTime.setHint(tvCheckInTime.getHint().toString().replaceAll("请选择", "未选择"));
            tvPeopleCategory.setHint(tvPeopleCategory.getHint().toString().replaceAll("请选择", "未选择"));
            tvHouseSepState.setHint(tvHouseSepState.getHint().toString().replaceAll("请选择", "未选择"));
            tvComeTime.setHint(tvComeTime.getHint().toString().replaceAll("请选择", "未选择"));
            tvVisaValidPeriod.setHint(tvVisaValidPeriod.getHint().toString().replaceAll("请选择", "未选择"));
            // Hides the label icons beside the selectable rows, presumably the marks that show a
            // row can be tapped or changed.
            ivNationalityLabel.setVisibility(View.GONE);
            ivNationLabel.setVisibility(View.GONE);
            ivBirthdayLabel.setVisibility(View.GONE);
            ivHouseTypeLabel.setVisibility(View.GONE);
            ivCheckInTimeLabel.setVisibility(View.GONE);
            ivPeopleCategoryLabel.setVisibility(View.GONE);
            ivHouseSepStateLabel.setVisibility(View.GONE);
            ivComeTimeLabel.setVisibility(View.GONE);
            ivVisaValidPeriodLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh result on each call from the current fields and view texts. It does not
     * change the form.
     */
    public MemberInfoEditResult collectResult() {
        MemberInfoEditResult result = new MemberInfoEditResult();
        // Missing attributes become "" for code-based values and -1 for id-based values. For
        // example, a null houseType gives houseType -1, and a null nation gives nationCode "".
        result.setNationalityCode(nationality != null ? nationality.getCode() : "");
        result.setNationCode(nation != null ? nation.getCode() : "");
        result.setBirthPlace(etBirthPlace.getText().toString());
        // Dates are taken as the displayed yyyy-MM-dd text, or "" if never set, rather than from
        // the Date fields.
        result.setDateOfBirth(tvBirthday.getText().toString());
        result.setHouseType(houseType != null ? houseType.getId() : -1);
        result.setCheckInTime(tvCheckInTime.getText().toString());
        result.setPeopleCategory(peopleCategory != null ? peopleCategory.getId() : -1);
        result.setHouseSepState(houseSepState != null ? houseSepState.getCode() : "");
        result.setComeTime(tvComeTime.getText().toString());
        result.setVisaValidPeriod(tvVisaValidPeriod.getText().toString());
        result.setEngLastName(etEngLastName.getText().toString());
        result.setEngName(etEngName.getText().toString());
        //根据人员类别，清除无用的数据
        if (peopleCategory != null) {
            // Blanks the values whose rows are hidden for the category. For id 2, only
            // houseSepState is cleared. For id 1, arrival time, English names and visa are
            // cleared. A null category clears nothing.
            switch (this.peopleCategory.getId()) {
                case 1: {
                    result.setComeTime("");
                    result.setEngLastName("");
                    result.setEngName("");
                    result.setVisaValidPeriod("");
                    break;
                }
                case 2: {
                    result.setHouseSepState("");
                    break;
                }
                default: {
                    result.setHouseSepState("");
                    result.setEngLastName("");
                    result.setEngName("");
                    result.setVisaValidPeriod("");
                }
            }
        }
        return result;
    }


    /**
     * One handler serves the expand toggle and all selectable rows. Each tap builds its date
     * bounds anew.
     */
    @OnClick({R.id.llInfoContainerVisible, R.id.llNationality, R.id.llNation, R.id.llBirthday, R.id.llHouseType,
            R.id.llCheckInTime, R.id.llPeopleCategory, R.id.llHouseSepState, R.id.llComeTime, R.id.llVisaValidPeriod})
    public void onViewClicked(View view) {
        // In read-only mode, only expanding or collapsing the info section still responds.
        if (!editable && view.getId() != R.id.llInfoContainerVisible) return;
        Date now = new Date();
        Calendar min = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1920. The time of day is kept from
        // now.
        min.set(1920, 0, 1);
        Date minDate = min.getTime();
        // Birth, check-in and arrival dates cannot be later than the moment of the tap.
        Date maxDate = new Date();
        switch (view.getId()) {
            case R.id.llInfoContainerVisible:
                infoExpanded = !infoExpanded;
                updateInfoContainer();
                break;
            case R.id.llNationality:
                openPicker(PeopleAttrType.Nationality);
                break;
            case R.id.llNation:
                openPicker(PeopleAttrType.Nation);
                break;
            case R.id.llBirthday: {
                // The picker opens at the stored date if there is one, otherwise today. The chosen
                // date updates both the field and the shown text.
                Date defaultDate = this.birthday != null ? this.birthday : now;
                DialogFactory.showDatePicker(activity, "选择出生日期", defaultDate, true, minDate, maxDate, new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        birthday = date;
                        tvBirthday.setText(DateUtils.format(date, "yyyy-MM-dd"));
                    }
                });
                break;
            }
            case R.id.llHouseType: {
                openPicker(PeopleAttrType.HouseType);
                break;
            }
            case R.id.llCheckInTime: {
                Date defaultDate = this.checkInTime != null ? this.checkInTime : now;
                DialogFactory.showDatePicker(activity, "选择入住时间", defaultDate, true, minDate, maxDate, new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        checkInTime = date;
                        tvCheckInTime.setText(DateUtils.format(date, "yyyy-MM-dd"));
                    }
                });
                break;
            }
            case R.id.llPeopleCategory: {
                openPicker(PeopleAttrType.PeopleCategory);
                break;
            }
            case R.id.llHouseSepState: {
                openPicker(PeopleAttrType.HouseSepState);
                break;
            }
            case R.id.llComeTime: {
                Date defaultDate = this.comeTime != null ? this.comeTime : now;
                DialogFactory.showDatePicker(activity, "选择来本市时间", defaultDate, true, minDate, maxDate, new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        comeTime = date;
                        tvComeTime.setText(DateUtils.format(date, "yyyy-MM-dd"));
                    }
                });
                break;
            }
            case R.id.llVisaValidPeriod: {
                Date defaultDate = this.visaValidPeriod != null ? this.visaValidPeriod : now;
                Calendar nowCalendar = Calendar.getInstance();
                Calendar max = Calendar.getInstance();
                // The visa date may go up to the same month and day fifty years ahead. The lower
                // bound is still 1920, as for the other dates.
                max.set(nowCalendar.get(Calendar.YEAR) + 50, nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
                Date maxDate2 = max.getTime();
                DialogFactory.showDatePicker(activity, "选择签证有效期", defaultDate, true, minDate, maxDate2, new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        visaValidPeriod = date;
                        tvVisaValidPeriod.setText(DateUtils.format(date, "yyyy-MM-dd"));
                    }
                });
                break;
            }
        }
    }

    /**
     * Called with the attribute type of the tapped row. The subclass supplies that type's options,
     * which showAttrMenu can present.
     */
    public abstract void openPicker(PeopleAttrType attrType);

    /**
     * The menu lists the labels from PeopleAttr.toList(attrs). The tapped index is used to read
     * attrs back, so those labels must keep the same order and count as attrs.
     */
    public void showAttrMenu(PeopleAttrType type, List<PeopleAttr> attrs) {
        BottomMenu.show(PeopleAttr.toList(attrs), new MenuClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu bottomMenu, CharSequence text, int which) {
                // The type and attrs captured from the call decide which field the selection
                // replaces. Any type not listed changes nothing.
                switch (type) {
                    case Nationality: {//国籍
                        nationality = attrs.get(which);
                        updateNationalityText();
                        break;
                    }
                    case Nation: {//民族
                        nation = attrs.get(which);
                        updateNationText();
                        break;
                    }
                    case HouseType: {//住房类型
                        houseType = attrs.get(which);
                        updateHouseTypeText();
                        break;
                    }
                    case PeopleCategory: {//人口类别
                        // Choosing a category immediately re-runs the row visibility switch, so
                        // the form matches the new category.
                        peopleCategory = attrs.get(which);
                        updatePeopleCategoryViews();
                        break;
                    }
                    case HouseSepState: {//是否有商品房分隔
                        houseSepState = attrs.get(which);
                        updateHouseSepStateText();
                        break;
                    }
                }
                return false;
            }
        }).setCancelButton(R.string.close);
    }

    /**
     * The host adds this view to its layout, since it was inflated without a parent.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Call once when the host is destroyed. After ButterKnife unbinds, the bound view fields are
     * null, so the refresh and collect methods can no longer be used.
     */
    public void unbind() {
        unbinder.unbind();
    }

    /**
     * Filled by ButterKnife.bind in initView. The IDs must exist in view_member_info_edit or
     * binding fails.
     */
    @BindView(R.id.ivInfoContainerVisible)
    public ImageView ivInfoContainerVisible;

    @BindView(R.id.llInfoContainer)
    public LinearLayout llInfoContainer;
    @BindView(R.id.tvInfoContainerVisible)
    public TextView tvInfoContainerVisible;

    @BindView(R.id.tvNationality)
    public TextView tvNationality;
    @BindView(R.id.tvNation)
    public TextView tvNation;
    @BindView(R.id.etBirthPlace)
    public EditText etBirthPlace;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.tvHouseType)
    public TextView tvHouseType;
    @BindView(R.id.tvCheckInTime)
    public TextView tvCheckInTime;
    @BindView(R.id.tvPeopleCategory)
    public TextView tvPeopleCategory;
    @BindView(R.id.tvHouseSepState)
    public TextView tvHouseSepState; //商品房分隔状态（PeopleCategory=1）
    @BindView(R.id.tvComeTime)
    public TextView tvComeTime; //来本市时间（PeopleCategory!=1）
    @BindView(R.id.tvVisaValidPeriod)
    public TextView tvVisaValidPeriod; //签证有效期（PeopleCategory=2）
    @BindView(R.id.etEngLastName)
    public EditText etEngLastName; //英文姓（PeopleCategory=2）
    @BindView(R.id.etEngName)
    public EditText etEngName; //英文名（PeopleCategory=2）

    /**
     * Row containers whose visibility is switched by updatePeopleCategoryViews according to the
     * person category.
     */
    @BindView(R.id.llHouseSepStateContainer)
    public LinearLayout llHouseSepStateContainer;
    @BindView(R.id.llComeTimeContainer)
    public LinearLayout llComeTimeContainer;
    @BindView(R.id.llVisaValidPeriodContainer)
    public LinearLayout llVisaValidPeriodContainer;
    @BindView(R.id.llEngNameContainer)
    public LinearLayout llEngNameContainer;

    /**
     * Icons hidden by setEditable(false).
     */
    @BindView(R.id.ivNationalityLabel)
    public ImageView ivNationalityLabel;
    @BindView(R.id.ivNationLabel)
    public ImageView ivNationLabel;
    @BindView(R.id.ivBirthdayLabel)
    public ImageView ivBirthdayLabel;
    @BindView(R.id.ivHouseTypeLabel)
    public ImageView ivHouseTypeLabel;
    @BindView(R.id.ivCheckInTimeLabel)
    public ImageView ivCheckInTimeLabel;
    @BindView(R.id.ivPeopleCategoryLabel)
    public ImageView ivPeopleCategoryLabel;
    @BindView(R.id.ivHouseSepStateLabel)
    public ImageView ivHouseSepStateLabel;
    @BindView(R.id.ivComeTimeLabel)
    public ImageView ivComeTimeLabel;
    @BindView(R.id.ivVisaValidPeriodLabel)
    public ImageView ivVisaValidPeriodLabel;

    /**
     * Starts false, so the info section opens collapsed.
     */
    public boolean infoExpanded;
    /**
     * Read by onViewClicked to block every tap except the expand toggle when false.
     */
    public boolean editable = true;//是否可编辑页面，仅限于查看
    public PeopleAttr nationality;//国籍
    public PeopleAttr nation; //民族
    public Date birthday; //出生日期
    public PeopleAttr houseType;//住房类型
    public Date checkInTime;//入住时间
    public PeopleAttr peopleCategory; //人员类别
    public PeopleAttr houseSepState;//商品房分隔状态（PeopleCategory=1）
    public Date comeTime;//来本市时间（PeopleCategory!=1）
    public Date visaValidPeriod;//签证有效期（PeopleCategory=2）
}
