/*
 * Appends timestamped lines to a per-user log file in the app cache. init must run first to set
 * logDir; otherwise writeLog returns without writing. The path and line are first built into
 * shared static fields, then written in a separate step that opens, appends to and closes the file
 * on every call.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.syvofen.tenet.App;
import com.syvofen.tenet.db.bean.User;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss:SSS", Locale.US);
    public static Date date = new Date();
    public static String tag = "LogToFile"; // 日志标记
    public static String logDir;
    public static String logFilePath = "";  // 日志路径字符串
    public static String logLine = "";  // 每行日志的内容

    public static void logError(String eventName, String text) {
        writeLog('e', eventName, text);
    }

    public static void logInfo(String eventName, String text) {
    }

    public static void writeLog(char mLevelLetter, String eventName, String text) {
        if (logDir == null)return ;
        String subName = "door";
        try {
            // Any event name other than "door" goes to the elevator file. If getPunitId() returns
            // 12, event "door" writes to log_12door.txt and any other event writes to
            // log_12elevator.txt.
            if(!eventName.equals(subName)){
                subName="elevator";
            }
            User user = App.getInstance().getLoginUser();
            logFilePath = logDir + "/log_" + user.getPunitId()+subName + ".txt";  // 获取日志文件路径
            // Each line holds the timestamp, level letter, event name and text, separated by
            // single spaces and ending in a newline.
            logLine = timeFormat.format(System.currentTimeMillis()) + " " + mLevelLetter + " " + eventName + " " + text + "\n";  // 拼接日志内容logLine
            File mLogFileDir = new File(logDir);  // 获取日志文件的抽象路径 Abstract Logfile Dir
            if (!mLogFileDir.exists()) {  // 如果抽象日志路径不存在
                mLogFileDir.mkdirs();  // 创建文件夹
            }
        } catch (Exception e) {
            // If building the path or line throws, for example on a null event name, the write
            // below still runs with the path and line left from the previous call.
            e.printStackTrace();
        }
        BufferedWriter mBufferedWriter = null;  // 声明输出流对象
        try {
            // The file is opened in append mode, so existing log lines are kept.
            mBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFilePath, true)));  // 初始化输出流对象
            mBufferedWriter.write(logLine);  // 输出日志
        } catch (FileNotFoundException e) {  // 如果log文件没找到
            Log.e(tag, "FileNotFoundException---" + e.toString());
            e.printStackTrace();
        } catch (IOException e) {  // 如果log文件在写入时发生错误
            Log.e(tag, "IOException---" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (mBufferedWriter != null)
                    mBufferedWriter.close();  // 关闭输出流
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(Context context){
        logDir = context.getCacheDir().getAbsolutePath() + "/Logs";
    }
}
