/*
 * Shows an update dialog for an UpdateInfo, downloads the APK over OkHttp when the user taps
 * update, and installs it once progress reports completion. The constructor builds a
 * progress-tracking client and opens the dialog at once. UpdateDialogBinder fills the views and
 * wires the update and close buttons, whose clicks pass through OnClickAspect before reaching
 * handleUpdateClick or handleCloseClick. startDownloadFrom stores a Call and runs DownloadTask on
 * a background thread, which streams the body into apkFile while DownloadProgressListener drives
 * the button and starts the install. The shared downloading flag tells the close handler whether
 * to cancel the call.
 */
package app.update;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.update.R;
import com.syvofen.tenet.update.widget.AnimButtonLayout;
import com.syvofen.tenet.update.widget.AnimDownloadProgressButton;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.common.util.Utils;

import aspect.advice.OnClickAspect;
import app.dialog.ToastUtil;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import com.kongzue.dialogx.interfaces.OnBindView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class AppUpdater {
    public AppCompatActivity activity;
    public UpdateInfo updateInfo;
    /**
     * Built through ProgressManager.with, so responses for URLs registered with
     * addResponseListener report progress to those listeners.
     */
    public OkHttpClient client;
    /**
     * Target file for the download; it is set in checkAndShowDialog and stays null when updateInfo
     * is null.
     */
    public File apkFile;
    /**
     * Newest progress snapshot seen; onProgress compares ids against it to drop reports from older
     * requests.
     */
    public ProgressInfo progressInfo;
    /**
     * Assigned by startDownloadFrom before DownloadTask runs; the task executes it, and the close
     * handler cancels it while downloading.
     */
    public Call call;
    /**
     * True from startDownloadFrom until the download finishes, errors or fails.
     */
    public boolean downloading;

    public AppUpdater(AppCompatActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        // The dialog is shown straight from the constructor, so creating an AppUpdater is enough
        // to prompt the user; activity and updateInfo are assigned first because
        // checkAndShowDialog reads both.
        checkAndShowDialog();
    }

    /**
     * For a forced update, the tip is shown and the close button hidden, leaving the
     * non-cancelable dialog with no way out; otherwise the reverse. The version gets a "v" prefix,
     * so "1.2.0" shows as "v1.2.0".
     */
    public final void bindDialogView(final DialogViewHolder holder, UpdateInfo updateInfo) {
        if (updateInfo.isForceUpdate()) {
            holder.forceUpdateTip.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.GONE);
        } else {
            holder.forceUpdateTip.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.VISIBLE);
        }
        holder.versionName.setText("v" + updateInfo.getVersion());
        holder.note.setText(updateInfo.getNote());
    }

    /**
     * Returns the button to idle: enabled, zero progress, the start label, state 0, and a 15dp
     * text size converted to pixels. The error paths restore state 0 as well, while
     * startDownloadFrom sets 1 and a finished download sets 2.
     */
    public final void resetButtonState(AnimButtonLayout button) {
        button.setEnabled(true);
        button.setProgress(0.0F);
        button.setCurrentText(activity.getString(R.string.start_update));
        button.setState(0);
        button.setTextSize(DensityUtils.dpToPx(15.0F));
    }

    /**
     * With no update info, this only shows a toast and returns, leaving apkFile null. Otherwise
     * the file name comes from the version, so "2.1" gives update-2.1.apk in the app's external
     * Downloads folder, and then a centered, non-cancelable dialog with a #8D000000 mask is shown.
     */
    public final void checkAndShowDialog() {
        if (this.updateInfo == null) {
            ToastUtil.showToastText("获取更新信息无效");
            return;
        }
        apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-" + this.updateInfo.getVersion() + ".apk");
        CustomDialog.build(new UpdateDialogBinder(this, R.layout.dialog_app_update))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#8D000000"))
                .show();
    }

    /**
     * The clicked view is either the progress button itself or an AnimButtonLayout whose first
     * child is cast to the button; any other view returns without starting anything.
     */
    public final void startDownloadFrom(String url, View from) {
        AnimDownloadProgressButton button;
        if (from instanceof AnimDownloadProgressButton) {
            button = (AnimDownloadProgressButton) from;
        } else if (from instanceof AnimButtonLayout) {
            button = (AnimDownloadProgressButton) ((ViewGroup) from).getChildAt(0);
        } else {
            button = null;
        }
        if (null == button) {
            return;
        }
        downloading = true;
        button.setState(1);
        // The listener is registered for this url before the request is built, so the
        // progress-tracking client reports to it for this download.
        ProgressManager.getInstance().addResponseListener(url, new DownloadProgressListener(button));
        Request request = new Request.Builder()
                .url(url)
                .build();
        // The call is stored in the field before the background task starts, because DownloadTask
        // executes this same call and the close handler cancels it.
        call = client.newCall(request);

        ThreadUtils.execute(new DownloadTask(url, button));
    }

    /**
     * Receives ProgressManager reports for the download url and mirrors the percentage onto the
     * button.
     */
    public class DownloadProgressListener implements ProgressListener {
        public AnimDownloadProgressButton button;

        public DownloadProgressListener(AnimDownloadProgressButton button) {
            this.button = button;
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            // The first report seeds progressInfo. A lower id than the stored one comes from an
            // older request and is ignored, and a higher id replaces it; with id 5 stored, a
            // report with id 3 is dropped and one with id 7 becomes current.
            if (AppUpdater.this.progressInfo == null) {
                AppUpdater.this.progressInfo = progressInfo;
            }
            if (progressInfo.getId() < AppUpdater.this.progressInfo.getId()) {
                return;
            } else if (progressInfo.getId() > AppUpdater.this.progressInfo.getId()) {
                AppUpdater.this.progressInfo = progressInfo;
            }
            int progress = AppUpdater.this.progressInfo.getPercent();
            button.updateProgress("", progress);
            // On finish, the flag is cleared, the button moves to state 2 with an installing
            // label, and installApk is handed apkFile.
            if (AppUpdater.this.progressInfo.isFinish()) {
                downloading = false;
                button.setState(2);
                button.setCurrentText("安装中");
                AppUtils.installApk(apkFile);
            }
        }

        /**
         * Covers errors including those DownloadTask forwards through notifyOnErorr; the flag and
         * the button are reset on the UI thread, and unlike DownloadFailedRunnable no toast is
         * shown.
         */
        @Override
        public void onError(long id, Exception e) {
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    button.setEnabled(true);
                    button.setProgress(0.0F);
                    button.setCurrentText(activity.getString(R.string.start_update));
                    button.setState(0);
                }
            });
        }
    }

    /**
     * Executes the stored call synchronously on a ThreadUtils background thread and copies the
     * response body into apkFile in 1024-byte chunks.
     */
    public class DownloadTask extends ThreadUtils.Task<Boolean> {

        public final String url;
        public final AnimDownloadProgressButton button;

        public DownloadTask(String url, AnimDownloadProgressButton button) {
            this.url = url;
            this.button = button;
        }

        @Override
        public Boolean doInBackground() {
            try {
                InputStream is = call.execute().body().byteStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                bis.close();
                is.close();
            } catch (Exception e) {
                // Exceptions are sent to ProgressManager's error callback for this url instead of
                // being thrown, so the listener's onError resets the button, and TRUE is still
                // returned.
                ProgressManager.getInstance().notifyOnErorr(url, e);
            }
            return Boolean.TRUE;
        }

        @Override
        public void onFail(Throwable throwable) {
            downloading = false;
            Utils.runOnUiThread(new DownloadFailedRunnable());
        }

        /**
         * Does nothing; completion is handled by DownloadProgressListener when progress reports
         * finish.
         */
        @Override
        public void onSuccess(Boolean aBoolean) {
        }

        public class DownloadFailedRunnable implements Runnable {

            @Override
            public void run() {
                ToastUtil.showToastText("下载失败");
                button.setEnabled(true);
                button.setProgress(0.0F);
                button.setCurrentText(activity.getString(R.string.start_update));
                button.setState(0);
            }
        }
    }

    /**
     * Collects the activity and update info; build() creates the AppUpdater, which shows the
     * dialog right away. Without setUpdateInfo, updateInfo stays null and only the invalid-info
     * toast appears.
     */
    public static class Builder {
        public AppCompatActivity activity;
        public UpdateInfo updateInfo;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public AppUpdater build() {
            return new AppUpdater(activity, updateInfo);
        }

        public Builder setUpdateInfo(UpdateInfo updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }
    }

    /**
     * Binds the dialog_app_update layout for the dialog, holding the updater so the click handlers
     * can reach its state.
     */
    public static class UpdateDialogBinder extends OnBindView<CustomDialog> {
        public final AppUpdater updater;

        public UpdateDialogBinder(AppUpdater updater, int layoutId) {
            super(layoutId);
            this.updater = updater;
        }

        @Override
        public void onBind(final CustomDialog dialog, View v) {
            DialogViewHolder holder = new DialogViewHolder(v);
            // Each bind resets the button to idle before filling the texts and attaching the
            // update and close listeners.
            updater.resetButtonState(holder.updateButton);
            updater.bindDialogView(holder, updater.updateInfo);
            v.findViewById(R.id.update).setOnClickListener(new UpdateClickListener(this));
            v.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this, dialog));
        }

        /**
         * Keeps the binder so the static handler can reach the updater through
         * inst.binder.updater.
         */
        public static class UpdateClickListener implements View.OnClickListener {
            public static JoinPoint.StaticPart staticPart = null;
            public final UpdateDialogBinder binder;

            static {
                // Fills staticPart when the class loads, so every onClick builds its join point
                // from the same metadata.
                preClinit();
            }

            public UpdateClickListener(UpdateDialogBinder binder) {
                this.binder = binder;
            }

            // Join point metadata for the woven onClick execution
            public static void preClinit() {
                Factory factory = new Factory("AppUpdateAs.java", UpdateClickListener.class);
                staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.update.AppUpdateAs$1$1", "android.view.View", "view", "", "void"),
                        65);
            }

            // Hands the click to the click aspect, which runs handleUpdateClick through ClickAdvice
            @Override
            public void onClick(final View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                    OnClickAspect aspect = OnClickAspect.getInstance();
                    // The order of listener, view and join point must match the indices that
                    // ClickAdvice.run reads.
                    Object[] state = {this, v, joinPoint};
                    aspect.aroundClick(new ClickAdvice(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            /**
             * Disables the clicked view so repeat taps cannot start a second download, then
             * downloads from the info's url.
             */
            public static final void handleUpdateClick(UpdateClickListener inst,View v,JoinPoint joinPoint) {
                v.setEnabled(false);
                AppUpdater updater = inst.binder.updater;
                updater.startDownloadFrom(updater.updateInfo.getUrl(), v);
            }

            // Rethrows a checked throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Close handler wired the same way as UpdateClickListener; it also keeps the dialog so it
         * can dismiss it.
         */
        public static class CloseClickListener implements View.OnClickListener {
            public static JoinPoint.StaticPart staticPart = null;
            public final UpdateDialogBinder binder;
            public final CustomDialog dialog;

            static {
                preClinit();
            }

            public CloseClickListener(UpdateDialogBinder binder, CustomDialog dialog) {
                this.binder = binder;
                this.dialog = dialog;
            }

            // Join point metadata for the woven onClick execution
            public static void preClinit() {
                Factory factory = new Factory("AppUpdateAs.java", CloseClickListener.class);
                staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.update.AppUpdateAs$1$2", "android.view.View", "view", "", "void"),
                        72);
            }

            // Hands the click to the click aspect, which runs handleCloseClick through CloseClickAdvice
            @Override
            public void onClick(final View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                    OnClickAspect aspect = OnClickAspect.getInstance();
                    // Listener, view and join point are packed in the order that
                    // CloseClickAdvice.run reads them.
                    Object[] state = {this, v, joinPoint};
                    aspect.aroundClick(new CloseClickAdvice(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            /**
             * An active download is cancelled before the dismiss. The flag guards the cancel
             * because call stays null until a download has started.
             */
            public static final void handleCloseClick(CloseClickListener inst,View v,JoinPoint joinPoint) {
                if (inst.binder.updater.downloading) {
                    inst.binder.updater.call.cancel();
                }
                inst.dialog.dismiss();
            }

            // Rethrows a checked throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Looks up the dialog's views once by id; R.id.update and R.id.close are the same ids the
     * binder attaches its listeners to.
     */
    public static class DialogViewHolder {
        public TextView versionName;
        public TextView note;
        public AnimButtonLayout updateButton;
        public TextView forceUpdateTip;
        public ImageView closeButton;

        public DialogViewHolder(final View container) {
            versionName = (TextView) container.findViewById(R.id.versionName);
            note = (TextView) container.findViewById(R.id.note);
            updateButton = (AnimButtonLayout) container.findViewById(R.id.update);
            forceUpdateTip = (TextView) container.findViewById(R.id.forceUpdateTip);
            closeButton = (ImageView) container.findViewById(R.id.close);
        }
    }
}
