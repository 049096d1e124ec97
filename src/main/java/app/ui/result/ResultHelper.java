/*
 * Starts activities for a result through a headless AsOnResultFragment attached to the activity.
 * getOrCreateFragment finds or adds that fragment under a fixed tag. Both start methods hand the
 * intent, bundle and callback to the fragment's startActivityWithCallback.
 */
package app.ui.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meltevel.community.common.result.AsOnResultFragment;

public class ResultHelper {

    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(@NonNull String[] per, @NonNull int[] result);
    }

    public static AsOnResultFragment getOrCreateFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fixed tag lets repeated calls reuse one fragment per activity.
        AsOnResultFragment fragment = (AsOnResultFragment) fm.findFragmentByTag("RYAvoidOnResultHelper");
        if (fragment == null) {
            fragment = new AsOnResultFragment();
            // Committing now attaches the fragment before it is used. Allowing state loss lets
            // this also work after the activity has saved its state.
            fm.beginTransaction().add(fragment, "RYAvoidOnResultHelper").commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static void startForResultWithBundle(@NonNull FragmentActivity activity, @NonNull Intent intent
            , Bundle bundle, @NonNull ActivityResultCallback resultCallback) {
        getOrCreateFragment(activity).startActivityWithCallback(intent, bundle, resultCallback);
    }

    public static void startForResult(@NonNull FragmentActivity activity, @NonNull Intent intent
            , @NonNull ActivityResultCallback resultCallback) {
        startForResultWithBundle(activity, intent, null, resultCallback);
    }

}
