package com.evvemex.yoga.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, as BaseActivity registers them, so a logout or login can close them all.
 */
public class ActivityUtils {

    /**
     * Holds strong references, so every activity that is added must also be removed, or it stays
     * in memory until finishAll.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so a remove() during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list even for activities that were already finishing.
        activities.clear();
    }

    public static void finishAllActivities() {
        finishAll();
    }
}
