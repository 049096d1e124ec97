/*
 * Finishes activities taken from Utils.getActivityList(): one given activity, every activity of
 * one exact class, all of them, or all except one class. Each variant can drop the exit animation
 * by calling overridePendingTransition(0, 0) right after finish(). getTopActivity asks the
 * lifecycle tracker from Utils for the current top activity.
 */
package app.util2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meltevel.community.common.util.Utils;

import java.util.List;

public final class ActivityUtils {

    public static void finishActivity(@NonNull Activity activity, boolean isLoadAnim) {
        // The transition override must come after finish() so that it replaces the animation of
        // this exit. Zero for both resources means no animation.
        activity.finish();
        if (!isLoadAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 关闭指定类名的activity
     *
     */
    public static void finishActivitiesOf(@NonNull Class<? extends Activity> clz) {
        finishActivitiesOfClass(clz, false);
    }

    public static void finishActivitiesOfClass(@NonNull Class<? extends Activity> clz, boolean isLoadAnim) {
        List<Activity> activities = Utils.getActivityList();
        for (Activity activity : activities) {
            // The class must match exactly, so subclasses of clz are left open.
            if (activity.getClass().equals(clz)) {
                activity.finish();
                if (!isLoadAnim) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * 当前任务栈中的所有activity finish掉
     *
     */
    public static void finishAllActivities() {
        finishAllActivities(false);
    }

    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> activities = Utils.getActivityList();
        // Walks indices from the last entry down to zero, so each activity in the list is
        // finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            activity.finish();
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 除指定类名的activity外都finish掉
     *
     */
    public static void finishOtherActivities(@NonNull Class<? extends Activity> clz) {
        finishOtherActivities(clz, false);
    }

    public static void finishOtherActivities(@NonNull Class<? extends Activity> clz, boolean isLoadAnim) {
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Only an exact class match is kept open, so a subclass of clz is finished too.
            if (!activity.getClass().equals(clz)) {
                // Delegates to finishActivity so the animation rule matches the single-activity
                // case.
                finishActivity(activity, isLoadAnim);
            }
        }
    }

    /**
     * 获取当前的activity对象
     *
     */
    public static Activity getTopActivity() {
        return Utils.getActivityLifecycle().getTopActivity();
    }
}
