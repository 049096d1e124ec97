/*
 * compress copies the input list and starts one thread that runs compressOne on each file in
 * order. The thread then posts the result array to the main looper, where both callback methods
 * receive it. compressOne measures the image, doubles the sample size until the longer side fits
 * MAX_SIDE, decodes at that size and writes a JPEG into the cache directory. A file that can't be
 * measured, decoded or written comes back as its source, so there is always one output per input.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compresses photos to JPEG copies in the cache directory "compress": each is sampled down to at
 * most 1280 px on its longer side and written at quality 80. The work runs on a background thread
 * and the callback gets all copies at once on the UI thread; a file that cannot be compressed is
 * passed on unchanged.
 */
public final class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ImageCompressUtils() {
    }

    public static void compress(Context context, File file, CompressCallback callback) {
        compress(context, Collections.singletonList(file), callback);
    }

    public static void compress(Context context, final List<File> files, final CompressCallback callback) {
        final File dir = getCacheDir(context);
        // Copied so changes the caller makes to its list after this call do not reach the worker
        // thread.
        final List<File> input = new ArrayList<>(files);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each array index matches its input index, so callers can pair every copy with
                // its source.
                final File[] out = new File[input.size()];
                for (int i = 0; i < input.size(); i++) {
                    out[i] = compressOne(input.get(i), dir, i);
                }
                // Posted to the main looper so the callback runs on the UI thread and may touch
                // views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompressed(out);
                        callback.onSuccess(out);
                    }
                });
            }
        }, "ImageCompress").start();
    }

    /**
     * Deletes every compressed copy.
     */
    public static void clearCache(Context context) {
        FileUtils.deleteDirectory(new File(context.getCacheDir(), "compress"));
    }

    private static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File compressOne(File source, File dir, int index) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            // The bounds come back non-positive when the file is not a decodable image, and the
            // source is then returned unchanged.
            if (side <= 0) {
                return source;
            }
            int sample = 1;
            // Ceiling division gives the longer side after sampling. For 4000 px, sample 1 gives
            // 4000, 2 gives 2000 and 4 gives 1000, which fits, so sample ends at 4.
            while ((side + sample - 1) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                return source;
            }
            // The copy is named by the current milliseconds plus the input index, e.g.
            // <millis>_2.jpg for the third file.
            File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            OutputStream os = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                // The stream is closed and the bitmap recycled even when compress throws, so both
                // are released before the exception reaches the outer catch.
                os.close();
                bitmap.recycle();
            }
            return target;
        } catch (Exception e) {
            Log.e("ImageCompressUtils", "compress " + source, e);
            return source;
        }
    }

    /**
     * Receives the compressed copies, in the order of the input. Both methods are called; override
     * the one needed.
     */
    public abstract static class CompressCallback {

        /**
         * Called just before onSuccess, with the same array.
         */
        public void onCompressed(File... files) {
        }

        public void onSuccess(File... files) {
        }
    }
}
