/*
 * Maps a range index to epoch milliseconds counted back from now, keeping the current time of day.
 * Index 0 goes back 6 days and index 1 goes back 7 days. Indexes 2 to 5 go back 1, 3, 6 or 12
 * months, and any other index returns now. Calendar normalizes negative fields, so subtracting one
 * month from January lands in December of the year before.
 */
package app.util;

import java.util.Calendar;

public class PastTimeUtil {
    public static long getPastTimeMillis(int timeSelectedIndex){
        Calendar calendar = Calendar.getInstance();
        switch (timeSelectedIndex){
            case 0:
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 6 );
                break;
            case 1:
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7 );
                break;
            case 2:
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1 );
                break;
            case 3:
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 3 );
                break;
            case 4:
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 6 );
                break;
            case 5:
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 12 );
                break;
        }
        return calendar.getTimeInMillis();
    }
}
