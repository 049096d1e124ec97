/*
 * Exercises the login presenter and the user API against the in-process server started by
 * HostRunner, checking where the token, the user and a log-out end up. Page plays the login view:
 * it records the success or failure callback in result and lends a real AppCompatActivity as
 * context and lifecycle owner. Requests run off the main thread, so waitFor keeps running the main
 * looper until the callback posted back there has run, and only then do the assertions read the
 * outcome.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.cache.token.TokenManager;
import app.contract.LoginView;
import app.presenter.LoginPresenterImpl;
import h.s.a.api.UserApi;

/** The HTTP layer against the backend's stand-in: signing, the envelope, tokens. */
@RunWith(HostRunner.class)
public class HttpTest {

    /** The login page's part, as the presenter sees it. */
    static class Page implements LoginView {
        /**
         * Built through setup(), so the owner is already resumed when the presenter uses it as
         * context and lifecycle owner.
         */
        final AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        /**
         * Null until a callback fires. Success sets "success" and failure sets code and message
         * joined by a colon, so "1:账号或密码错误" is code 1 with the server's message.
         */
        String result;

        @Override
        public void onLoginSuccess() {
            result = "success";
        }

        @Override
        public void onLoginFailure(String code, String msg) {
            result = code + ":" + msg;
        }

        @Override
        public Context getContextInstance() {
            return owner;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return owner;
        }

        @Override
        public void showMessage(String text) {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void dismissAll() {
        }
    }

    /**
     * Up to 200 rounds of running the main looper's due tasks and sleeping 25 ms (about five
     * seconds of sleep), ending early once done holds. It fails with "timed out" if the condition
     * is still false after the last round.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void loginStoresTheTokenAndTheUser() throws Exception {
        Page page = new Page();
        new LoginPresenterImpl(page).login("13800000001", "test1234");
        waitFor(() -> page.result != null);
        assertEquals("success", page.result);
        String token = TokenManager.getInstance().getTokenInfo().getToken();
        // The token TokenManager stored must map back, on the server, to the user with ruid 10001.
        assertEquals("10001", State.text(HostRunner.server().state().userForToken(token), "ruid"));
        assertEquals("13800000001", App.getInstance().getLoginUser().getMobile());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        Page page = new Page();
        new LoginPresenterImpl(page).login("13800000001", "wrong");
        waitFor(() -> page.result != null);
        assertEquals("1:账号或密码错误", page.result);
        // A refused login must leave no token info stored at all.
        assertEquals(null, TokenManager.getInstance().getTokenInfo());
    }

    @Test
    public void expiredTokenLogsTheUserOut() throws Exception {
        Page page = new Page();
        new LoginPresenterImpl(page).login("13800000001", "test1234");
        waitFor(() -> page.result != null);
        // The token expires only on the server, so the client still sends it and meets the
        // server's refusal on the next call.
        HostRunner.server().state().expireToken(TokenManager.getInstance().getTokenInfo().getToken());

        Throwable[] failure = new Throwable[1];
        // A one-element array lets the error lambda record the failure; the success consumer
        // ignores the user.
        UserApi.getUserInfo(page.owner).subscribe(user -> { }, e -> failure[0] = e);
        waitFor(() -> failure[0] != null);
        // The log-out shows as a broadcast with the USER_OUT action and a Type extra of out,
        // picked from every broadcast the application sent.
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.syvofen.tenet.action.USER_OUT".equals(i.getAction())).findFirst().orElse(null);
        assertNotNull(out);
        assertEquals("out", out.getStringExtra("Type"));
    }
}
