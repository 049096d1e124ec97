package app.listener;

import java.util.Date;

/**
 * <pre>
 *     desc  : 日期选择监听
 * </pre>
 */
public interface DateSelectListener {
    /**
     * Receives the date the user picked in a selector.
     */
    void onDateSelected(Date date);
}
