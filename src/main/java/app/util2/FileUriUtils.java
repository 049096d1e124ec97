/*
 * Turns a File into a Uri: a FileProvider content Uri on API 24 and above, and a plain file Uri
 * below that.
 */
package app.util2;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.meltevel.community.common.util.Utils;

import java.io.File;

public final class FileUriUtils {

    /**
     * 把file生成uri对象，自动适配7.0
     *
     */
    public static Uri toUri(@NonNull File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a provider with this exact
            // authority is declared and its paths cover the file.
            String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
            return FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
