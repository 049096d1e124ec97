/*
 * Thin wrappers over ImageUtils for decoding and saving, plus two helpers that work with sizes.
 * getImageSize reads a resource's pixel dimensions without decoding the image, and resizeByWidth
 * uses such dimensions to fit an ImageView to a width while keeping the image's aspect ratio.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Loads, saves and sizes bitmaps; loading and saving go through AndroidUtilCode's ImageUtils.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the resource.
     */
    public static Bitmap getBitmap(int resId) {
        return ImageUtils.getBitmap(resId);
    }

    /**
     * Decodes the file, sampled down to about the given size.
     */
    public static Bitmap getBitmap(File file, int maxWidth, int maxHeight) {
        return ImageUtils.getBitmap(file, maxWidth, maxHeight);
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, path, format);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, file, format);
    }

    /**
     * Saves the bitmap; with recycle true the bitmap is recycled afterwards.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle) {
        return ImageUtils.save(bitmap, path, format, recycle);
    }

    /**
     * Saves the bitmap at the path, as PNG when the path ends in ".png" and JPEG otherwise.
     * Returns the file, or null when saving failed.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String path) {
        // The extension picks the format regardless of case, so "a.PNG" saves as PNG, while
        // "a.webp" or a name with no extension saves as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File file = new File(path);
        // The File object is returned only when ImageUtils reports success.
        return ImageUtils.save(bitmap, file, format) ? file : null;
    }

    /**
     * The resource image's {width, height} in pixels, read without decoding it.
     */
    public static int[] getImageSize(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated, yet outWidth and outHeight
        // are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // When the resource cannot be decoded, BitmapFactory sets the sizes to -1.
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Sizes the view to the width and the height that keeps the image's aspect ratio.
     */
    public static void resizeByWidth(ImageView view, int width, int imageWidth, int imageHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A zero or negative image width would divide by zero, so the view is left unchanged.
        if (lp == null || imageWidth <= 0) {
            return;
        }
        lp.width = width;
        // Computed in long so width times image height cannot overflow int before the division.
        // For example, width 1080 with a 1920x1080 image gives 1080*1080/1920 = 607, truncated
        // from 607.5.
        lp.height = (int) ((long) width * imageHeight / imageWidth);
        view.setLayoutParams(lp);
    }
}
