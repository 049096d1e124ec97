/*
 * A static helper that sets a BottomNavigationView to always label its items and not slide them
 * when the selection changes.
 */
package lib.navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Turns off the shifting look of a bottom navigation bar: every item keeps its label and its
 * place, whichever item is selected.
 */
public class ShiftModeHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        view.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // Keeps items from moving sideways when the selected item changes.
        view.setItemHorizontalTranslationEnabled(false);
    }
}
