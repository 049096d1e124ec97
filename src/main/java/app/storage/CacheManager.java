/*
 * Finds and clears the app's image and voice cache folders. The getters resolve an "images" or
 * "voice" subfolder under the internal or external cache dir and create it if needed. The clear
 * methods delete only the internal folders, and clearAllCaches first asks the compressor and
 * watermark helpers to clear their own caches.
 */
package app.storage;

import android.content.Context;

import app.util2.FileUtils;
import app.util2.ImageCompressUtils;
import app.util2.PhotoWatermarker;

import java.io.File;

public class CacheManager {

    public static File getImageCacheDir(Context context, boolean external) {
        File dir = new File(external ? context.getExternalCacheDir() : context.getCacheDir(), "images");

        if (!dir.exists()) {

            // Creates the folder and any missing parents on first use; later calls find it already
            // there.
            dir.mkdirs();

        }

        return dir;

    }
    public static File getImageCacheDir(Context context) {
        // Defaults to internal cache storage.
        return getImageCacheDir(context, false);
    }
    public static File getVoiceCacheDir(Context context, boolean external) {
        File dir = new File(external ? context.getExternalCacheDir() : context.getCacheDir(), "voice");

        if (!dir.exists()) {

            dir.mkdirs();

        }

        return dir;

    }
    public static File getVoiceCacheDir(Context context) {
        // Defaults to internal cache storage.
        return getVoiceCacheDir(context, false);
    }
    public static void clearAllCaches(Context context) {

        // Voice files and the external images folder are left in place by this method.
        ImageCompressUtils.clearCache(context);

        PhotoWatermarker.clearWatermarkCache(context);

        // delete images cache

        FileUtils.deleteDirectory(new File(context.getCacheDir(), "images"));

    }

    /**
     * Deletes only the internal voice folder; the external one from getVoiceCacheDir(context,
     * true) stays.
     */
    public static void clearVoiceCache(Context context) {
        // delete voice cache
        FileUtils.deleteDirectory(new File(context.getCacheDir(), "voice"));
    }
}
