package com.syvofen.tenet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The door jobs left beside DoorTest, each from the program's start as a user would go through them. */
@RunWith(HostRunner.class)
public class DoorExtraTest {

    private final Launcher host = new Launcher();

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
        host.logIn("13800000001");
        host.acts("click:pass_code_image");
        ImageView qr = shownQrCode();
        assertNotNull("no pass code shown", qr);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
