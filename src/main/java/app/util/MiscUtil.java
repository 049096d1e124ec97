/*
 * Unrelated helpers: number and money formatting, a shared MMKV store, MAC address formatting,
 * process and brand checks, conversion of picked media into paths or files, and parsing of the
 * server's JSON envelope into a ResponseBean. None of them keep state. toFileList builds on
 * getMediaPaths, and the money formatters fall back to fixed zero strings rather than throwing.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.util2.StringUtils2;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvofen.tenet.bean.ResponseBean;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtil {
    public static String formatNumber(double number){
        // Casting to int and comparing back shows whether the value is whole: 3.0 gives "3" and
        // 3.5 gives "3.5". Values outside the int range saturate on the cast, so 1e10 prints as
        // "1.0E10".
        int i = (int)number;
        if(i  == number)
            return "" + i;
        else
            return "" + number;
    }

    public static String formatMoney(double money, boolean prefix) {
        // Groups thousands and keeps exactly two decimals: 1234.5 becomes "1,234.50" and 0 becomes
        // "0.00". DecimalFormat rounds half-even, so 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        String temp = df.format(money);
        if(prefix)
            return "￥" + temp;
        else
            return temp;
    }

    public static String formatMoneyString(String money, boolean prefix) {
        try {
            String temp = "";
            if(!StringUtils2.isEmpty(money)){
                DecimalFormat df = new DecimalFormat("###,##0.00");
                // Text that cannot be parsed goes to the catch and returns zero in the same shape,
                // with or without the prefix.
                temp = df.format(Double.parseDouble(money));
            }else{
                temp = "0.00";
            }
            if(prefix)
                return "￥" + temp;
            else
                return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(prefix)
            return "￥0.00";
        else
            return "0.00";
    }

    public static MMKV getSharedStorage() {
        // Opens the default MMKV store in mode 1, MMKV's single-process mode, encrypted with the
        // given fixed key string.
        return MMKV.defaultMMKV(1, "OWNER_KEY");
    }

    public static String formatMacAddress(String macAddress){
        if (!StringUtils2.isEmpty(macAddress)){
            // Expects 12 hex characters with no separators: "aabbccddeeff" becomes
            // "AA:BB:CC:DD:EE:FF". Shorter input is returned unchanged, and extra characters in
            // longer input stay after the last group.
            if (macAddress.length() >= 12){
                //AA:BB:CC:DD:EE:FF
                macAddress = macAddress.toUpperCase();
                StringBuilder sb = new StringBuilder(macAddress);
                // Each insert shifts the later characters by one, which is why the offsets step by
                // three: 2, 5, 8, 11, 14.
                sb.insert(2, ":");
                sb.insert(5, ":");
                sb.insert(8, ":");
                sb.insert(11, ":");
                sb.insert(14, ":");
                macAddress = sb.toString();
            }
        }
        return macAddress;
    }

    public static boolean isProcessRunning(Context context,String processName){
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppsList = am.getRunningAppProcesses();
        for(int i = 0; i < runningAppsList.size(); i++){
            // The process name must match exactly, so a sub-process such as "pkg:remote" does not
            // match "pkg".
            if(runningAppsList.get(i).processName.equals(processName)){
                return true;
            }
        }
        return false;
    }

    public static boolean isHuaweiDevice(){
        // Checks Build.BRAND rather than the manufacturer, lowercased so that case does not
        // matter.
        String manufacturer = Build.BRAND.toLowerCase();
        return ("huawei".equals(manufacturer) || "honor".equals(manufacturer));
    }

    public static List<File> toFileList(List<LocalMedia> selectedList){
        List<String> pathList = getMediaPaths(selectedList);
        if(selectedList == null || selectedList.isEmpty()){
            return new ArrayList<>();
        }

        List<File> listFile = new ArrayList<>();
        for(String temp : pathList){
            listFile.add(new File(temp));
        }
        return listFile;
    }

    public static List<String> getMediaPaths(List<LocalMedia> selectedList){
        if (selectedList == null || selectedList.isEmpty())
            return new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        for (LocalMedia media : selectedList) {
            // Prefers the compressed path, then the Android Q copy path, and falls back to the
            // real path when both are empty.
            String activePath = media.getRealPath();
            if (!StringUtils2.isEmpty(media.getCompressPath()))
                activePath = media.getCompressPath();
            else if (!StringUtils2.isEmpty(media.getAndroidQToPath()))
                activePath = media.getAndroidQToPath();
            pathList.add(activePath);
        }
        return pathList;
    }

    public static ResponseBean parseResponse(String result) {
        ResponseBean re = new ResponseBean();
        try {
            JSONObject jsnobjRoot = new JSONObject(result);
            // optInt and optString return 0 and "" for missing keys, so valid JSON without "ecode"
            // reads as status 0. Only text that cannot be parsed sets status 1. A nested "data"
            // object is kept as its JSON text.
            int nResultCode = jsnobjRoot.optInt("ecode");
            String msg = jsnobjRoot.optString("msg");
            String obj = jsnobjRoot.optString("data");

            re.setStatusCode(nResultCode);
            re.setMessage(msg);
            re.setData(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            re.setStatusCode(1);
        }
        return re;
    }

}
