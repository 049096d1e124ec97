/*
 * Holds the application and the list configurations as static state, which any list code can read
 * once init has run.
 */
package ext.list.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Global setup of the list pages: the application and the list configurations registered at start.
 */
public class ListManager {

    public static Application application;

    /**
     * Empty until init runs; init then stores the caller's list itself, so later changes to that
     * list show here.
     */
    public static List configs = new ArrayList<>();

    public static void init(Application application, ArrayList configs) {
        ListManager.application = application;
        ListManager.configs = configs;
    }
}
