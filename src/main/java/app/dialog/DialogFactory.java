/*
 * Builds and shows DialogX dialogs for text input, messages, confirmations, and picking dates or
 * hour ranges, and returns each shown dialog. The picker methods inflate a layout and hand it to
 * MessageDialog.setCustomView. In onBind they build the picker on that view, then replace the OK
 * handler with one that calls the picker's confirm. The chosen value reaches the caller's listener
 * only through the picker's own callback. A null or empty title is turned into "" first. The
 * activity is used only to inflate layouts and read colours.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.listener.DateSelectListener;
import app.listener.RangeSelectListener;
import app.listener.StringSelectListener;
import app.ui.datepicker.DayHourPicker;
import app.ui.datepicker.listener.OnDateSetListener;
import app.ui.datepicker2.DatePicker2;
import app.util2.StringUtils2;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.date.data.Type;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

import java.util.Date;

public class DialogFactory {

    /**
     * Shows an input dialog with no message and an OK button. When isEmpty is true, an empty entry
     * makes the handler return true, so the dialog stays open and the listener is not called.
     * Otherwise the text, even when empty, goes to the listener if one is set.
     */
    public static InputDialog showInputDialog(@NonNull AppCompatActivity activity, String title, boolean isEmpty, String hint, StringSelectListener listener) {
        title = StringUtils2.isEmpty(title) ? "" : title;
        InputDialog dialog = InputDialog.build().setTitle(title).setMessage(null).setOkButton("确定", new OnInputDialogButtonClickListener<InputDialog>() {
            @Override
            public boolean onClick(InputDialog inputDialog, View v, String inputStr) {
                if (isEmpty && StringUtils2.isEmpty(inputStr)) {
                    return true;
                }

                if (listener != null) {
                    listener.onStringSelected(inputStr);
                }

                return false;//不返回就没有自动取消
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Title, message and bottom text are passed to MessageDialog.show with no null handling here.
     */
    public static MessageDialog showMessageDialog(@NonNull AppCompatActivity activity, String title, String messages, String bottomMessages) {
        // Orientation 1 is the same value passed by every dialog built in this class.
        MessageDialog dialog = MessageDialog
                .show(title, messages, bottomMessages)
                .setButtonOrientation(1);
        return dialog;
    }

    /**
     * Shows a message with OK and cancel buttons using the given texts; no click handlers are
     * attached here, and callers can add them on the returned dialog.
     */
    public static MessageDialog showConfirmDialog(@NonNull AppCompatActivity activity, String title, String messages, String ok, String cancel) {
        MessageDialog dialog = MessageDialog.
                show(title, messages, ok, cancel).setButtonOrientation(1);
        return dialog;
    }

    /**
     * Shows a year-month or year-month-day picker. A null startTime starts at the current time,
     * and minTime and maxTime are optional bounds. listener is called without a null check, so it
     * must be non-null.
     */
    public static MessageDialog showDatePicker(@NonNull AppCompatActivity activity, String title, Date startTime, boolean hasMD, Date minTime, Date maxTime, DateSelectListener listener) {
        title = StringUtils2.isEmpty(title) ? "" : title;
        View datePickerView = LayoutInflater.from(activity).inflate(R.layout.timepicker_layout, null);
        MessageDialog dialog = MessageDialog.show(title, null, "确定", "取消").
                setButtonOrientation(1).setCustomView(new OnBindView<MessageDialog>(datePickerView) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                // The picker is built inside onBind because build needs the inflated view; its
                // callback wraps the selected milliseconds in a Date for the listener.
                DatePicker2.Builder builder = new DatePicker2.Builder()
                        .setCallback(new OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker2 picker, long timeMillis) {
                                listener.onDateSelected(new Date(timeMillis));
                            }
                        })
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setCurrentMillis(startTime == null ? new Date().getTime() : startTime.getTime())
                        .setNormalTextColor(activity.getResources().getColor(R.color.label_selector_blue_normal))
                        .setSelectedTextColor(activity.getResources().getColor(R.color.label_selector_blue_pressd));
                if (minTime != null)
                    builder.setMinMillis(minTime.getTime());
                if (maxTime != null)
                    builder.setMaxMillis(maxTime.getTime());
                // hasMD decides whether there is a day column: true gives YEAR_MONTH_DAY and false
                // gives YEAR_MONTH. The hour and minute texts set above are passed either way.
                if (hasMD)
                    builder.setType(Type.YEAR_MONTH_DAY);
                else
                    builder.setType(Type.YEAR_MONTH);
                DatePicker2 picker = builder.build(datePickerView);
                // The OK handler is replaced here, once picker exists, so that OK runs
                // picker.confirm(); returning false lets the dialog close afterwards.
                dialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        picker.confirm();
                        return false;
                    }
                });
            }
        });
        return dialog;
    }


    /**
     * Same flow as showDatePicker, but the type is fixed to Type.ALL and there is no hasMD switch.
     */
    public static MessageDialog showDateTimePicker(@NonNull AppCompatActivity activity, String title, Date startTime, Date minTime, Date maxTime, DateSelectListener listener) {
        title = StringUtils2.isEmpty(title) ? "" : title;
        View datePickerView = LayoutInflater.from(activity).inflate(R.layout.timepicker_layout, null);
        MessageDialog dialog = MessageDialog.show(title, null, "确定", "取消").
                setButtonOrientation(1).setCustomView(new OnBindView<MessageDialog>(datePickerView) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                DatePicker2.Builder builder = new DatePicker2.Builder()
                        .setCallback(new OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker2 picker, long timeMillis) {
                                listener.onDateSelected(new Date(timeMillis));

                            }
                        })
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setType(Type.ALL)
                        .setCurrentMillis(startTime == null ? new Date().getTime() : startTime.getTime())
                        .setNormalTextColor(activity.getResources().getColor(R.color.label_selector_blue_normal))
                        .setSelectedTextColor(activity.getResources().getColor(R.color.label_selector_blue_pressd));
                if (minTime != null)
                    builder.setMinMillis(minTime.getTime());
                if (maxTime != null)
                    builder.setMaxMillis(maxTime.getTime());

                DatePicker2 picker = builder.build(datePickerView);
                dialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        picker.confirm();
                        return false;
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Untitled variant: passes "" as the title, the same value showDateTimePicker would use for a
     * null title.
     */
    public static MessageDialog showDateTimePickerUntitled(@NonNull AppCompatActivity activity, Date startTime, Date minTime, Date maxTime, DateSelectListener listener) {
        return showDateTimePicker(activity, "", startTime, minTime, maxTime, listener);
    }

    /**
     * Untitled variant of showTimeSheet, passing "" as the title.
     */
    public static MessageDialog showTimeSheetUntitled(@NonNull AppCompatActivity activity, long dateTimeMillis, RangeSelectListener onSelectedListener) {
        return showTimeSheet(activity, "", dateTimeMillis, onSelectedListener);
    }

    /**
     * Shows the datetimesheet layout driven by a DayHourPicker that starts from dateTimeMillis.
     * The picker receives onSelectedListener directly, and OK calls its confirm before the dialog
     * closes.
     */
    public static MessageDialog showTimeSheet(@NonNull AppCompatActivity activity, String title, long dateTimeMillis, RangeSelectListener onSelectedListener) {
        title = StringUtils2.isEmpty(title) ? "" : title;
        View datePickerView2 = LayoutInflater.from(activity).inflate(R.layout.datetimesheet_layout, null);
        MessageDialog dialog = MessageDialog.show(title, null, "确定", "取消").
                setButtonOrientation(1).setCustomView(new OnBindView<MessageDialog>(datePickerView2) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                DayHourPicker picker = new DayHourPicker(datePickerView2, dateTimeMillis, onSelectedListener);
                dialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog confirmDialog, View v) {
                        picker.confirm();
                        return false;//不返回就没有自动取消
                    }
                });
            }
        });
        return dialog;
    }

}
