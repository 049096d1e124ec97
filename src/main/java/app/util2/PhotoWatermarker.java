/*
 * Draws a timestamp caption and an icon onto image files, saves the results as PNGs in an external
 * cache folder, and reports them through WatermarkCallback. processImages records one timestamp
 * and can compress the inputs first. It then hands the files to watermarkInBackground, which
 * decodes, stamps and saves each file on a new thread. When the saved count reaches the input
 * count, compressFiles compresses the outputs and calls onSuccess. resultFiles is shared between
 * the worker thread and the compression callback.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 照片水印添加工具
public class PhotoWatermarker {
    public Context context;

    /**
     * Decoded once in the constructor and drawn into every image of every batch.
     */
    public Bitmap watermark;
    public WatermarkCallback callback;
    public String dirPath;
    /**
     * addWatermark measures and draws this string, so it must be set by processImages before any
     * image is stamped.
     */
    public String timestamp;
    /**
     * Filled with each saved PNG. Its size is compared with the input count to decide when
     * compression starts.
     */
    public ArrayList<File> resultFiles;

    public int textColor;
    public int backgroundColor;

    /**
     * When true, inputs are compressed before watermarking as well as after it.
     */
    public boolean useCompressor;

    public interface WatermarkCallback {
        void onSuccess(ArrayList<File> files);

        void onError();
    }

    public PhotoWatermarker(Context context, int watermarkResId, WatermarkCallback callback) {
        this(context, watermarkResId, false, callback);
    }

    public PhotoWatermarker(Context context, int watermarkResId, boolean useCompressor, WatermarkCallback callback) {
        this.context = context;
        this.callback = callback;
        this.useCompressor = useCompressor;
        this.watermark = BitmapFactory.decodeResource(context.getResources(), watermarkResId);
        this.resultFiles = new ArrayList<>();

        File dir = new File(context.getExternalCacheDir(), "images/waterMark");
        if (!dir.exists())
            dir.mkdirs();
        // The trailing slash lets file names be appended directly.
        this.dirPath = dir.getAbsolutePath() + "/";

        textColor = Color.parseColor("#d59043");
        // An ARGB string with alpha 0x60 gives a translucent black box behind the text.
        backgroundColor = Color.parseColor("#60000000");
    }

    // 图片添加水印，并规整大小，如果需要规整图片，则认为选择使用规整功能
    public void processImages(final ArrayList<File> files) {
        // Null or empty input reports success at once with an empty list, and no timestamp is set.
        if (files == null || files.isEmpty()) {
            callback.onSuccess(new ArrayList<File>());
            return;
        }
        //记录添加水印时间
        this.timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            if (useCompressor) {
                final ArrayList<File> compressFiles = new ArrayList<>();
                ImageCompressUtils.compress(context, files, new ImageCompressUtils.CompressCallback() {
                    @Override
                    public void onCompressed(File... outFiles) {
                        for (File file : outFiles) {
                            compressFiles.add(file);
                            // Watermarking starts only when the number of compressed files equals
                            // the input count.
                            if (compressFiles.size() == files.size()) {
                                watermarkInBackground(compressFiles);
                            }
                        }
                    }
                });
            } else {
                watermarkInBackground(files);
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
        }
    }

    public final Bitmap addWatermark(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap bmp = bitmap;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // Portrait images use width/30 and others use height/25, e.g. 1080x1920 gives 36 and
            // 1920x1080 gives 43.
            int textSize = h > w ? w / 30 : h / 25;

            // An immutable bitmap is swapped for a copy. makeMutableCopy recycles the input, so
            // only bmp may be used after this.
            if (!bitmap.isMutable()) bmp = makeMutableCopy(bitmap);
            Canvas canvas = new Canvas(bmp);

            //添加文字
            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DEV_KERN_TEXT_FLAG);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setColor(textColor);

            //先测量文本的长度和高度
            Rect bounds = new Rect();
            textPaint.getTextBounds(timestamp, 0, timestamp.length(), bounds);

            // Twice the text height. It is used as the icon's width.
            int padding = (int) (bounds.height() * 2f);

            canvas.save();

            float marginRight = textSize;
            float marginBottom = textSize;

            // The text wraps inside w minus three margins minus padding, e.g. 1080 - 108 - 60 =
            // 912 pixels when textSize is 36 and padding is 60.
            StaticLayout myStaticLayout = new StaticLayout(timestamp, textPaint, (int) (w - marginRight * 3 - padding), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

            //添加图标
            int destH = padding * (watermark.getHeight() * 1000 / watermark.getWidth()) / 1000;
            // Places the icon to the left of the text box, centred vertically on the text block.
            RectF destRect = new RectF((float) (w - bounds.width() - padding - marginRight - marginRight / 1.5), h - marginBottom - myStaticLayout.getHeight() / 2 - destH / 2, (float) (w - bounds.width() - padding - marginRight - marginRight / 1.5 + padding), h - marginBottom - myStaticLayout.getHeight() / 2 + destH / 2);
            canvas.drawBitmap(watermark, null, destRect, null);

            //背景色
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            // The box spans the measured text width, ending one margin in from the right and
            // bottom edges.
            RectF rectF = new RectF(w - (bounds.width() + marginRight), h - myStaticLayout.getHeight() - marginBottom, w - marginRight, h - marginBottom);
            canvas.drawRect(rectF, paint);

            // Moves the origin to the box's top-left so the layout draws inside it. The earlier
            // save and the restore below undo this shift.
            canvas.translate(w - (bounds.width() + marginRight), h - myStaticLayout.getHeight() - marginBottom);
            myStaticLayout.draw(canvas);

            canvas.restore();
            //保存
            canvas.save();
            canvas.restore();
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If drawing throws partway, the bitmap is returned as far as it got, possibly without
        // some elements.
        return bmp;
    }

    /**
     * Compresses the given files. Once all outputs arrive, it replaces the contents of resultFiles
     * with them and calls onSuccess.
     */
    public final void compressFiles(final ArrayList<File> files) {
        final ArrayList<File> compressFiles = new ArrayList<>();
        ImageCompressUtils.compress(this.context, files, new ImageCompressUtils.CompressCallback() {
            @Override
            public void onCompressed(File... outFiles) {
                for (File file : outFiles) {
                    compressFiles.add(file);
                    if (compressFiles.size() == files.size()) {
                        if (resultFiles == null)
                            resultFiles = new ArrayList<>();
                        // resultFiles may be the same list passed in as files. files.size() is
                        // only read before this clear.
                        resultFiles.clear();
                        resultFiles.addAll(compressFiles);
                        callback.onSuccess(resultFiles);
                    }
                }
            }
        });
    }

    /**
     * Copies pixels through a memory-mapped temp file of w*h*4 bytes, which assumes four bytes per
     * pixel as in ARGB_8888. For 1080x1920 that is 8,294,400 bytes. The source is recycled once
     * its pixels are in the buffer, and the copy is returned.
     */
    public final Bitmap makeMutableCopy(Bitmap bitmap) {
        try {
            File tmpFile = new File(dirPath + "tmp.txt");
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.getParentFile().mkdirs();
            java.io.RandomAccessFile raf = new java.io.RandomAccessFile(tmpFile, "rw");
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            java.nio.channels.FileChannel channel = raf.getChannel();
            java.nio.MappedByteBuffer map = channel.map(java.nio.channels.FileChannel.MapMode.READ_WRITE, 0, w * h * 4);
            bitmap.copyPixelsToBuffer(map);
            bitmap.recycle();
            Bitmap mutable = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // The buffer position is rewound so the read starts at the first pixel that was
            // written.
            map.position(0);
            mutable.copyPixelsFromBuffer(map);
            channel.close();
            raf.close();
            tmpFile.delete();
            return mutable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Deletes the whole folder, including PNGs returned to earlier callers.
     */
    public static void clearWatermarkCache(Context context) {
        File file = new File(context.getExternalCacheDir(), "images/waterMark");
        FileUtils.deleteDir(file);
    }

    /**
     * Runs the whole batch on one new thread, so addWatermark and BitmapUtils.save stay off the
     * caller's thread.
     */
    public final void watermarkInBackground(final ArrayList<File> files) {
        final List<Bitmap> bitmaps = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (File file : files) {
                    // Decodes each file with requested bounds of 1080 by 1920 before stamping.
                    Bitmap bitmap = BitmapUtils.getBitmap(file, 1080, 1920);
                    Bitmap addWaterBitmap = addWatermark(bitmap);
                    bitmaps.add(addWaterBitmap);

                    if (null != bitmap && bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    // The file name comes from the current millisecond.
                    String dirPath1 = dirPath + System.currentTimeMillis() + ".png";
                    BitmapUtils.save( addWaterBitmap, dirPath1, Bitmap.CompressFormat.PNG);
                    File file1 = new File(dirPath1);
                    // Only files that exist after saving are counted. If a save fails, the count
                    // never reaches files.size() and compressFiles is not called.
                    if (file1.exists()) {
                        resultFiles.add(file1);
                    }
                    // The last saved file starts post-compression, and the list of bitmaps is
                    // walked afterwards.
                    if (resultFiles.size() == files.size()) {
                        compressFiles(resultFiles);

                        //回收资源
                        if (watermark != null && watermark.isRecycled()) {
                            watermark.recycle();
                        }
                        for (Bitmap bitmap1 : bitmaps) {
                            if (null != bitmap1 && bitmap1.isRecycled()) {
                                bitmap1.recycle();
                            }
                        }
                    }
                }
            }
        }).start();
    }
}
