/*
 * Startup step that configures the global Universal Image Loader singleton once, with memory and
 * disk caching on by default and debug logging enabled.
 */
package app.init2;

import android.content.Context;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderInitTask extends Task {
    public Context context;

    public ImageLoaderInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(ImageLoaderInitTask.class);

        // These defaults apply to every display call that passes no options of its own.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .writeDebugLogs()
                .build();
        // ImageLoader must be given this configuration before any image is displayed through it.
        ImageLoader.getInstance().init(config);

        TaskLog.logCompleted(ImageLoaderInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
