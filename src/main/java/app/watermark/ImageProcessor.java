/*
 * Processes a list of image files and reports the outcome through a ProcessCallback, adding a
 * watermark logo when requested and compressing otherwise. ProcessorBuilder gathers the context,
 * files, callback and watermark flag. build() creates the processor, and its constructor starts
 * processing at once, so there is no separate start call.
 */
package app.watermark;

import android.content.Context;

import app.init3.AppInitializer;
import app.util2.ImageCompressUtils;
import app.util.Logger;
import app.util2.PhotoWatermarker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageProcessor {

    public Context context;
    public boolean useWatermark; // 是否需要添加水印
    public List<File> files; // 图片
    public ProcessCallback callback; // 结果回调

    public ImageProcessor(ProcessorBuilder builder) {
        this.context = builder.context;
        this.useWatermark = builder.watermark;
        this.files = builder.files;
        this.callback = builder.callback;
        process();
    }

    public final void process() {
        // Without a callback nothing is processed; only a log line is written.
        if (callback == null) {
            Logger.log("callback回调都不传，就不要调用我啦。");
            return;
        }

        if (files == null || files.isEmpty()) {
            callback.onResult(new ArrayList<File>());
            return;
        }

        if (useWatermark) {
            int logo = AppInitializer.waterMarkLogo;
            // A zero logo id skips watermarking and returns the input files unchanged instead of
            // reporting an error.
            if (logo == 0) {
                Logger.log("先调用CommonAs.initWaterMarkLogo()方法初始化LOGO图片再操作。");
                callback.onResult(files);
                return;
            }

            // processImages receives a separate ArrayList rather than the caller's list.
            ArrayList<File> mFiles = new ArrayList<>(files);
            // 添加水印
            new PhotoWatermarker(context, logo, new PhotoWatermarker.WatermarkCallback() {
                @Override
                public void onSuccess(ArrayList<File> files) {
                    callback.onResult(files);
                }

                @Override
                public void onError() {
                    callback.onError("添加水印失败");
                }
            }).processImages(mFiles);
        } else {
            // There is no failure callback here, so onError is reached only from the watermark
            // path. Results arrive as a fixed-size list backed by the varargs array.
            ImageCompressUtils.compress(context, files, new ImageCompressUtils.CompressCallback() {
                @Override
                public void onCompressed(File... files) {
                    callback.onResult(Arrays.asList(files));
                }
            });
        }
    }

    public static final class ProcessorBuilder {
        public Context context;
        public boolean watermark;
        public List<File> files;
        public ProcessCallback callback;

        public ProcessorBuilder(Context context, List<File> files, ProcessCallback callback) {
            this.context = context;
            this.files = files;
            this.callback = callback;
        }

        public ProcessorBuilder setWatermark(boolean watermark) {
            this.watermark = watermark;
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(this);
        }
    }
}
