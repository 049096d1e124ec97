/*
 * Startup step that installs the shared HTTP client and sets up AppContext with the factory's base
 * URL, the directory names and the app info. It then registers a token-expiry listener that
 * broadcasts a logout intent.
 */
package app.init2;

import android.app.Application;
import android.content.Intent;

import h.s.a.network.HttpClientFactory;
import app.core.AppContext;
import app.cache.token.TokenListener;
import app.cache.token.TokenManager;
import app.http.HttpRequest;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class UserOutReceiverInitTask extends Task {
    public Application application;

    public UserOutReceiverInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(UserOutReceiverInitTask.class);

        // The client from HttpClientFactory is installed with the false flag passed through
        // unchanged, and the next line gives AppContext that factory's baseUrl.
        HttpRequest.installClient(HttpClientFactory.createHttpClient(), false);
        AppContext.init(application, HttpClientFactory.baseUrl);
        AppContext.initDirs("personal2", "apis");
        AppContext.initAppInfo("personal-xereno", "Xereno");
        // Tells the app that the user has been logged out
        TokenManager.getInstance().setListener(new TokenListener() {
            @Override
            public void onExpired() {
                // Receivers match on this USER_OUT action with the Type extra "out"; sending it
                // through the application context means the listener needs no activity.
                Intent intent = new Intent("com.syvofen.tenet.action.USER_OUT");
                intent.putExtra("Type", "out");
                application.sendBroadcast(intent);
            }
        });

        TaskLog.logCompleted(UserOutReceiverInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
