package com.jalravel.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the session, so that a logout can close them all.
 */
public class AppSessionManager {
    private static final AppSessionManager INSTANCE = new AppSessionManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppSessionManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen; each one removes itself again in its onDestroy.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Ends the session's screens: all of them are finished and forgotten.
     */
    public void clearSession() {
        finishAllActivity();
        activities.clear();
    }
}
