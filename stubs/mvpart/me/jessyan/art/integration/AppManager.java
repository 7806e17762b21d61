/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.integration;

import android.app.Application;

/** Holds the application, so that messages can be shown from anywhere. */
public final class AppManager {
    private static Application application;

    private AppManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
