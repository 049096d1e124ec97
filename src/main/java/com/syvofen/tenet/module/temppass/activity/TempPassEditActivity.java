/*
 * Form screen for requesting a temporary pass. It shows the house and person received as route
 * extras, lets the user pick a pass type and start and end times, then submits them through a
 * LeaveApplyPresenter. The presenter answers through the LeaveApplyView methods here.
 * showPeopleAttrs opens the type menu, showSubmitSuccess opens the history list and closes the
 * form, and the error callbacks show toasts. Each picked value lives in a field (peopleAttr,
 * startTime, endTime) and has an update…View method that redraws its text.
 */
package com.syvofen.tenet.module.temppass.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.PeopleAttr;
import com.syvofen.tenet.bean.PeopleAttrType;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.TemppassActivityEditBinding;

import app.dialog.DialogFactory;
import app.leave.contract.LeaveApplyPresenter;
import app.leave.contract.LeaveApplyView;
import app.leave.presenter.LeaveApplyPresenterImpl;
import app.listener.DateSelectListener;
import app.ui.menu.MenuItem2;
import app.util2.DateUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import app.widget.TitleBar2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/TempPass/Edit")
public class TempPassEditActivity extends BaseActivity2<TemppassActivityEditBinding> implements LeaveApplyView {
    /**
     * These route extras are filled in by the generated injector. The house and name strings are
     * only displayed; the three ids go to the presenter and to the history-list route.
     */
    @Autowired(name = "houseInfo")
    public String houseInfo;
    @Autowired(name = "peopleName")
    public String peopleName;
    @Autowired(name = "burId")
    public String burId;
    @Autowired(name = "peopleId")
    public int peopleId;
    @Autowired(name = "punitId")
    public String punitId;
    /**
     * Stays null until a date is picked, and validateForm blocks submission while it is null.
     */
    public Date startTime;
    public TitleBar2 titleBar;
    public LeaveApplyPresenter presenter;
    public Date endTime;
    /**
     * Lower bound handed to both time pickers, captured as the current time at the end of
     * initView2.
     */
    public Date minDate;
    /**
     * Pass type chosen in the bottom menu; its id is what gets submitted.
     */
    public PeopleAttr peopleAttr;

    /**
     * Shows the time to the minute, or clears the text when no end time is chosen.
     */
    public final void updateEndTimeView() {
        if (endTime != null) {
            binding.endTimeText.setText(DateUtils.format(endTime, "yyyy-MM-dd HH:mm"));
        } else {
            binding.endTimeText.setText("");
        }

    }

    public final void updatePeopleView() {
        binding.typeText.setText(peopleAttr != null ? peopleAttr.getName() : "");
    }

    public final void updateStartTimeView() {
        if (startTime != null) {
            binding.beginTimeText.setText(DateUtils.format(startTime, "yyyy-MM-dd HH:mm"));
        } else {
            binding.beginTimeText.setText("");
        }
    }

    /**
     * Checks the required picks in a fixed order: type, then start, then end. It toasts only the
     * first one missing, and the remark is optional. For example, with nothing picked, only the
     * type prompt appears.
     */
    public final boolean validateForm() {
        if (peopleAttr == null) {
            showToast2("请选择类型");
            return false;
        }
        if (startTime == null) {
            showToast2("请选择开始时间");
            return false;
        }
        if (endTime == null) {
            showToast2("请选择结束时间");
            return false;
        }
        return true;
    }

    /**
     * @param title 错误标题
     * @param msg   错误消息
     */
    @Override
    public void showLoadError(String title, String msg) {
        showToast2(msg);
    }

    @Override
    public void showSubmitError(String title, String msg) {
        // Uses a generic failure message when the presenter supplies an empty one.
        showToast2(StringUtils2.isEmpty(msg) ? "提交失败" : msg);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showPeopleAttrs(PeopleAttrType type, List<PeopleAttr> peopleAttrs) {
        // The clicked position `which` indexes straight into peopleAttrs, so the menu rows must
        // keep the list's order.
        BottomMenu.show(type.getHint(), null, PeopleAttr.toList(peopleAttrs), new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                // Only TempPassType changes the form; a menu opened for any other type leaves the
                // fields untouched.
                switch (type) {
                    case TempPassType:
                        peopleAttr = peopleAttrs.get(which);
                        updatePeopleView();
                        break;
                }

                return false;
            }
        }).setCancelButton(R.string.close);

    }

    @Override
    public void showSubmitSuccess(String msg) {
        showToast2(StringUtils2.isEmpty(msg) ? "提交成功" : msg);
        // Opens the history list with the same three ids and then finishes, so going back from the
        // list skips this form.
        ARouter.getInstance().build("/TempPass/List")
                .withString("punitId", punitId)
                .withInt("peopleId", peopleId)
                .withString("burId", burId)
                .navigation(getContext());

        finish();
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);
        (titleBar = new TitleBar2(this))
                .setLeftImage(R.mipmap.back)
                .setTitle("临时通行")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("历史记录")
                .setRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/TempPass/List")
                                .withString("punitId", punitId)
                                .withInt("peopleId", peopleId)
                                .withString("burId", burId).navigation(getContext());
                    }
                })
                .build();
        // Created before any listener can fire, and released in onDestroy.
        presenter = new LeaveApplyPresenterImpl(this);
        binding.houseText.setText(houseInfo);
        binding.nameText.setText(peopleName);
        binding.bottomSubmitLayout.addItem(MenuItem2.create("提交", new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                if (validateForm()) {
                    String remark = binding.remarkEdit.getText().toString().trim();
                    // The three fields are non-null here because validateForm passed. Times are
                    // sent in seconds: getTime milliseconds divided by 1000, so 1700000000123
                    // becomes 1700000000.
                    presenter.submitLeave(punitId, burId, peopleId, peopleAttr.getId(), remark, startTime.getTime() / 1000, endTime.getTime() / 1000);
                }
            }
        }))
                .build();
        binding.typeLayout.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // The loaded types come back through showPeopleAttrs.
                presenter.loadPeopleAttrs(PeopleAttrType.TempPassType);
            }
        });
        binding.beginTimeLayout.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // This local shadows the field so the picker can open at now without changing the
                // field. The field is set only when a date is selected.
                Date startTime = TempPassEditActivity.this.startTime;
                if (startTime == null) {
                    startTime = new Date();
                }
                DialogFactory.showDateTimePicker(getAppCompatActivity(),
                        "选择开始时间",
                        startTime,
                        minDate,
                        null, new DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                TempPassEditActivity.this.startTime = date;
                                updateStartTimeView();
                            }
                        });
            }
        });

        binding.endTimeLayout.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // With no end time yet, the picker opens one hour ahead, so 14:20 opens at 15:20.
                Date endTime = TempPassEditActivity.this.endTime;
                if (endTime == null) {
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.HOUR, 1);
                    date = calendar.getTime();
                    endTime = date;
                }
                DialogFactory.showDateTimePicker(getAppCompatActivity(),
                        "选择结束时间",
                        endTime,
                        minDate,
                        null, new DateSelectListener() {

                            @Override
                            public void onDateSelected(Date date) {
                                TempPassEditActivity.this.endTime = date;
                                updateEndTimeView();
                            }
                        });
            }
        });

        // Assigned last, but read only inside picker click handlers, which cannot run before setup
        // ends.
        minDate = Calendar.getInstance().getTime();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is assigned only in initView2.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Both the lifecycle owner and the context the view interface asks for are this activity
        // itself.
        return this;
    }

    @Override
    public Context getContextInstance() {
        return this;
    }
}
