/*
 * Startup step that registers the app's loading, error and empty-state callbacks with
 * LoadingManager in one chained configuration. createConfig starts the chain, each addCallback
 * returns the same builder, and apply closes it, so the whole set is configured in a single pass.
 * The step logs its start and completion and flags itself async.
 */
package app.init2;

import android.app.Application;

import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.load.empty.EventEmptyCallback;
import com.syvofen.tenet.load.empty.HonorEmptyCallback;
import com.syvofen.tenet.load.empty.LifeEmptyCallback;
import com.syvofen.tenet.load.empty.NewsEmptyCallback;
import com.syvofen.tenet.load.empty.NoticeEmptyCallback;
import com.syvofen.tenet.load.empty.TorleLixEmptyCallback;
import com.syvofen.tenet.load.empty.RecommendEmptyCallback;
import com.syvofen.tenet.load.empty.RemoteOpenDoorCommonUseEmptyCallback;
import com.syvofen.tenet.load.empty.WorkOrderServicePausedCallback;
import com.syvofen.tenet.load.error.ShopEmptyCallback;
import com.syvofen.tenet.load.loading.NoticeLoadingCallback;

import app.loading.LoadingManager;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class LoadingCallbackInitTask extends Task {

    public Application application;

    public LoadingCallbackInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(LoadingCallbackInitTask.class);
        // The order is fixed: generic error, empty and loading states come first, then
        // screen-specific empty states, a notice loading state, a paused work-order state, and a
        // shop state imported from the error package. Any new state needs another addCallback
        // before apply.
        LoadingManager.createConfig()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new EventEmptyCallback())
                .addCallback(new RecommendEmptyCallback())
                .addCallback(new HonorEmptyCallback())
                .addCallback(new NewsEmptyCallback())
                .addCallback(new NoticeEmptyCallback())
                .addCallback(new LifeEmptyCallback())
                .addCallback(new RemoteOpenDoorCommonUseEmptyCallback())
                .addCallback(new NoticeLoadingCallback())
                .addCallback(new TorleLixEmptyCallback())
                .addCallback(new WorkOrderServicePausedCallback())
                .addCallback(new ShopEmptyCallback())
                .apply();

        TaskLog.logCompleted(LoadingCallbackInitTask.class);
    }

    /**
     * Returns true so the step is marked async like most of its siblings.
     */
    @Override
    public boolean isAsync() {
        return true;
    }
}
