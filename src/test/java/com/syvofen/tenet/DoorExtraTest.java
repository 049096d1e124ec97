package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import com.syvofen.tenet.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The door jobs left beside DoorTest, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class DoorExtraTest {

    private final Launcher host = new Launcher();

    private void loggedIn() throws Exception {
        Launcher.agreed();
        host.boot("", "");
        acts("type:account_edit=13800000001", "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, host.top().controller.get().getClass());
    }

    private void acts(String... actions) {
        for (String action : actions) {
            host.act(action);
            host.settle();
        }
    }

    /** The pass code's QR image in whichever window shows it, or null. */
    private static ImageView shownQrCode() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(WindowManagerGlobal.getInstance()))) {
            View qr = ((View) root).findViewById(R.id.ivQrcode);
            if (qr != null && qr.isShown()) {
                return (ImageView) qr;
            }
        }
        return null;
    }

    @Test
    public void theHousePassCodeShowsAQrCodeOfTheResident() throws Exception {
        loggedIn();
        acts("click:pass_code_image");
        ImageView qr = shownQrCode();
        assertNotNull("no pass code shown", qr);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
