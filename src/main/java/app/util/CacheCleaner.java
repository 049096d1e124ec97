/*
 * Deletes the app's internal and external cache directories recursively, including the directories
 * themselves. clearAppCache ignores whether each deletion succeeded.
 */
package app.util;

import android.content.Context;

import java.io.File;

/**
 *缓存清理工具类
 */
public class CacheCleaner {
    /**
     * 清除缓存
     */
    public static void clearAppCache(Context context) {
        // 清除一般缓存
        deleteDir(context.getCacheDir());
        // 清除外部缓存
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 清除缓存文件夹
     */
    public static boolean deleteDir(File dir) {
        // Deletion is depth-first: children go before their directory, and the first child that
        // fails stops the walk with false. A plain file goes straight to delete.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
        }

        return dir != null && dir.delete();
    }

}
