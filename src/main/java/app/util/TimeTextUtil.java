/*
 * Text helpers, mostly for showing timestamps. Epoch seconds are multiplied by 1000 and shown as
 * today or yesterday with a time, as month and day within the current year, or with the full year
 * otherwise. The year test compares formatted date prefixes, and today's midnight comes from a
 * Calendar in the default time zone. The class also holds small string checks and phone masking.
 */
package app.util;

import android.text.TextUtils;

import app.util2.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeTextUtil {

    public final static Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    public final static Pattern PHONE_PATTERN = Pattern.compile("^((13[0-9])|170|(15[^4,\\D])|(18[0,2,5-9]))\\d{8}$");


    public static String removeLastChar(String textName){
        // Drops the final char, and null or empty input gives "". A surrogate pair loses only its
        // low half.
        return (textName != null && textName.length() > 0)?  textName.substring(0, textName.length() - 1):"";
    }

    public static String maskPhoneNumber(String phone){
        // Only 11-character strings are masked: 13812345678 becomes 138****5678. Strings the regex
        // does not match pass through unchanged.
        if(phone != null && phone.length() == 11)
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    public static String firstThreeSegments(String pathName){
        // Keeps the first three '/'-separated parts, each followed by '/': "a/b/c/d" gives
        // "a/b/c/", and a leading slash makes the first part empty, so "/a/b/c" gives "/a/b/". The
        // path must have at least three parts, or the index throws.
        String[] strDroppedPath = pathName.split("/");
        String temp = "";
        for(int i = 0; i < 3; i++) {
            temp += strDroppedPath[i] + "/";
        }
        return temp;
    }

    //今日 00:00 的时间戳
    public static long getTodayStartMillis(){
        Calendar calendar = Calendar.getInstance();
        // Clears the time fields to give local midnight of the current day in the default time
        // zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlankText(String str) {
        // Treats null, empty, the literals "null" and "NULL", and whitespace-only text as blank.
        return TextUtils.isEmpty(str)
                || str.equals("null")    || str.equals("NULL")
                || str.equals(" ")       ||str.trim().equals("");
    }

    /*
        判断是否为一个电话号码：
        第一个字为1
        第二个字 3 到 9
        后9位 0到9
     */
    public static boolean isPhoneNumber(String phone) {

        // Compiled on each call. It requires exactly 11 digits starting with 1 and then 3 to 9,
        // which is looser than PHONE_PATTERN.
        Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    //是否为同一年（比较 "yyyy-" 前缀）
    public static boolean isSameYear(long startTime) {
        long currentTime = System.currentTimeMillis();//毫秒时间戳

        //当前时间
        Date dateCur = new Date(currentTime);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStringCur = format1.format(dateCur);
        //比较时间
        Date dateMsg = new Date(startTime);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStringMsg = format2.format(dateMsg);

        if(isBlankText(dateStringCur) || isBlankText(dateStringMsg)){
            return false;
        }
        // Both strings begin with the four-digit year and a dash, so comparing the first five
        // characters compares the years.
        if(dateStringCur.substring(0, 5).equals(dateStringMsg.substring(0,5))){
            return true;
        }else{
            return false;
        }
    }

    public static String formatRelativeTime(long timeSeconds){
        long millis = timeSeconds*1000;
        String showTime = "";

        // A time later than the device clock skips the today and yesterday labels and always shows
        // a date.
        if(System.currentTimeMillis() - millis < 0)  {
            if(isSameYear(millis)){
                showTime = DateUtils.format(millis, "MM-dd HH:mm");
            }else {
                showTime = DateUtils.format(millis, "yyyy-MM-dd HH:mm");
            }
        } else{
            long todayStart = getTodayStartMillis();
            if(millis >= todayStart) {
                // %tR prints 24-hour hours and minutes, for example 09:05.
                showTime = String.format("今天 %tR", millis);
            } else if(millis >= todayStart - 86400000L) {
                showTime = String.format("昨天 %tR", millis);
            } else if(isSameYear(millis)) {
                showTime = DateUtils.format(millis, "MM-dd HH:mm");
            } else {
                showTime = DateUtils.format(millis, "yyyy-MM-dd HH:mm");
            }
        }
        return showTime;
    }

    public static String formatRelativeTimeString(String timeSeconds){
        // Long.parseLong throws NumberFormatException on non-numeric text; unlike formatDateOnly,
        // this method does not catch it.
        return formatRelativeTime(Long.parseLong(timeSeconds));
    }

    public static String formatChineseDateTime(long timeSeconds){
        long millis = timeSeconds*1000;
        String showTime = "";
        if(isSameYear(millis)){
            // Within the current year the year is dropped, so the text shows month, day and time
            // only.
            showTime = DateUtils.format(millis, "MM月dd日 HH:mm");
        }else {
            showTime = DateUtils.format(millis, "yyyy年MM月dd日 HH:mm");
        }
        return showTime;
    }


    public static String formatChineseDateFull(long timeSeconds){
        long millis = timeSeconds*1000;
        // Always includes the year, with no same-year shortening.
        return DateUtils.format(millis, "yyyy年MM月dd日 HH:mm");
    }


    public static String formatDateOnly(String timeSeconds){
        try {
            // Non-numeric input is caught below and returns "".
            long millis = Long.parseLong(timeSeconds)*1000;
            Date dateMsg = new Date(millis);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateStringMsg = format.format(dateMsg);
            return dateStringMsg;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

}
