/*
 * Checks whether a file path exists, and turns a File into a Uri that other apps can be given.
 * From API 24 it uses a FileProvider content Uri; below that, a plain file Uri.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 是否存在
     */
    public static boolean isFileExists(String filePath) {
        // Null, empty or whitespace-only paths count as missing, as does any exception while
        // checking.
        if (filePath == null || filePath.trim().length() <= 0) {
            return false;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * @param context 上下文对象
     * @param file    文件
     * @return Uri对象
     */
    public static Uri getFileUri(Context context, File file) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = getProviderUri(context, file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * 此处<strong>getPackageName+".provider"</strong>需要为您在AndroidManifest.xml中开启provider的权限的FileProvider处填写的authorities属性一致
     */
    public static Uri getProviderUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for that authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

}
