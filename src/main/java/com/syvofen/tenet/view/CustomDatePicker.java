/*
 * Date picker that finds its internal NumberPicker columns so their margins and divider color can
 * be changed. It also reads and writes the date as a dash-separated year-month-day string.
 * findPickers walks the picker's first child and that child's first child, so it depends on the
 * spinner-style view hierarchy. setPickerMargin and setDividerColor act on the list findPickers
 * fills.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomDatePicker extends DatePicker {

    public List<NumberPicker> pickers;

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        findPickers();
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        findPickers();
    }

    public final void findPickers() {
        pickers = new ArrayList<NumberPicker>();

        // date picker的结构由上向下依次为线性布局LinearLayout、很多线性布局LinearLayout、NumberPicker
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);//取得主线性布局
        // Every child of this inner layout is cast to NumberPicker, so construction succeeds only
        // when the hierarchy matches that structure.
        LinearLayout childLayout = (LinearLayout)linearLayout.getChildAt(0);
        for (int i = 0; i < childLayout.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) childLayout.getChildAt(i);
            pickers.add(i, picker);
        }
    }

    public final String formatTwoDigits(int value){
        // Pads to at least two digits, so 3 becomes 03; longer values such as a four-digit year
        // are unchanged.
        return String.format("%02d", value);
    }

    /**
     * 返回时间字符串
     * @return yyyy-MM-dd
     */
    public String getDate(){
        // getMonth is zero-based, so one is added before formatting.
        return formatTwoDigits(getYear()) + "-" + formatTwoDigits(getMonth()+1) + "-" + formatTwoDigits(getDayOfMonth());
    }

    /**
     * datePicker设置时间，格式不对时使用当前日期
     * @param day yyyy-MM-dd
     */
    public void setDate(String day){
        // Only the part count is checked; non-numeric parts make Integer.parseInt throw
        // NumberFormatException, which is not caught.
        if (!TextUtils.isEmpty(day) && day.split("-").length == 3){
            String[] days = day.split("-");
            // Subtracts one because updateDate takes a zero-based month.
            updateDate(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));
        } else {
            // Empty input, or a part count other than three, falls back to the current date from
            // the device clock.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int day2 = calendar.get(Calendar.DAY_OF_MONTH);
            int month2 = calendar.get(Calendar.MONTH);
            updateDate(calendar.get(Calendar.YEAR), month2, day2);
        }
    }

    public void setPickerMargin(int margin){
        for (NumberPicker np : pickers){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) np.getLayoutParams();
            lp.setMargins(margin, 0, margin, 0);
            // Start and end margins exist from API 17; setting them as well keeps direction-aware
            // margins in step with left and right.
            if (Build.VERSION.SDK_INT >= 17){
                lp.setMarginStart(margin);
                lp.setMarginEnd(margin);
            }

            // Reassigning the params triggers a new layout pass.
            np.setLayoutParams(lp);
        }
    }

    public void setDividerColor(String color){
        for (int i = 0; i < pickers.size(); i++) {
            NumberPicker pk = (NumberPicker) pickers.get(i);
            try {
                // Reaches NumberPicker's private selection divider field by name. If the field is
                // absent, the stack trace is printed and that column keeps its divider.
                Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                // Color.parseColor throws IllegalArgumentException for an unparseable string, and
                // that exception is not caught here.
                selectionDivider.set(pk, new ColorDrawable(Color.parseColor(color)));

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

}
