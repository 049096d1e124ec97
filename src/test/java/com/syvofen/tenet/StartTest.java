/*
 * Checks the start path from cold under HostRunner. A fresh install stops at the privacy screen
 * and reaches login after consent. A stored valid token skips login and loads the user. A push
 * payload carried in the launch intent is parsed by the init screen.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.syvofen.tenet.module.account.activity.LoginActivity;
import com.syvofen.tenet.module.init.activity.InitActivity;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.module.privacy.activity.PrivacyPolicyActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.cache.token.TokenInfo;
import app.cache.token.TokenManager;
import app.util.LogUtils2;
import app.util.MiscUtil;

/** The start path: App, the launcher activity, /Main/Init and /Main/PrivacyPolicy. */
@RunWith(HostRunner.class)
public class StartTest {

    private final Launcher host = new Launcher();

    @Test
    public void freshInstallAsksForThePrivacyPolicyThenGoesToLogin() throws Exception {
        host.boot("", "");
        assertEquals(PrivacyPolicyActivity.class, host.top().controller.get().getClass());

        host.act("click:tv_accept");
        // Settling lets the init screen's redirect run before the checks.
        host.settle();
        assertTrue(MiscUtil.getSharedStorage().getBoolean("agreedPrivacyPolicy", false));
        // no token: InitActivity leaves for the login route and closes
        assertEquals(LoginActivity.class, host.top().controller.get().getClass());
        assertEquals(1, host.stack.size());
    }

    @Test
    public void storedValidTokenLoadsTheUserAndGoesHome() throws Exception {
        State state = HostRunner.server().state();
        // A live session on the server for the seeded user, so the token stored below is one the
        // server accepts.
        JsonObject session = state.newSession(State.text(state.userByMobile("13800000001"), "ruid"));
        // what an earlier login left: the consent, the mobile and a token that is neither old nor due
        Launcher.agreed();
        LogUtils2.e("mobile", "13800000001");
        TokenManager.getInstance().setTokenInfo(new TokenInfo(session.get("token").getAsString(),
                session.get("expireTime").getAsLong(), session.get("updateCycle").getAsLong()));

        host.boot("", "");
        // The user is loaded by a request off the main thread, so the test waits for it before
        // settling the screens.
        HttpTest.waitFor(() -> App.getInstance().getLoginUser() != null);
        host.settle();
        assertEquals("13800000001", App.getInstance().getLoginUser().getMobile());
        assertEquals(MainActivity.class, host.top().controller.get().getClass());
    }

    @Test
    public void pushPayloadReachesInitAsItsMessage() throws Exception {
        Launcher.agreed();
        // prepare is used instead of boot, so the launch can carry an intent built here with the
        // push body.
        host.prepare();
        Intent launch = new Intent().setClassName("com.syvofen.tenet", WelcomeActivity.class.getName())
                .putExtra("body", "{\"body\":{\"text\":\"Door opened\",\"custom\":\"{\\\"type\\\":1}\"}}");
        host.start(launch, -1);
        host.settle();
        // The first activity started is the welcome screen, and the second is the init screen it
        // opened.
        InitActivity init = (InitActivity) host.started.get(1);
        assertTrue(init.hasMessage);
        assertEquals("Door opened", init.textMessage);
        assertEquals("{\"type\":1}", init.customMessage);
    }
}
