/*
 * Checks that the packaged manifest and resources reach Robolectric: the app name string, the
 * launcher activity, and a library layout's view ids. The plain framework Application is
 * configured, so the app's own startup code does not run here.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's own part: the manifest, the resource apk and the R classes that aapt writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void resourcesAndManifestReachTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Tenet", app.getString(R.string.app_name));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is resolved from the merged manifest, so this fails if the launcher
        // entry points at another activity.
        assertEquals("com.syvofen.tenet.WelcomeActivity", launch.getComponent().getClassName());
        // a library layout inflated from the apk finds its views under the ids that every R package shares
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout assigns its view the appcompat id, and findViewById searches with
        // butterknife's id; the lookup succeeds only when both R classes hold the same value.
        TextView title = (TextView) activity.getLayoutInflater().inflate(androidx.appcompat.R.layout.abc_popup_menu_item_layout, null)
                .findViewById(butterknife.R.id.title);
        assertEquals(androidx.appcompat.R.id.title, title.getId());
    }
}
