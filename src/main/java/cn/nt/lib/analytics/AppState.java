/*
 * Process-wide static holders for the app context, current activity and feature switches, read
 * across the SDK.
 */
package cn.nt.lib.analytics;

import android.app.Activity;
import android.content.Context;

public final class AppState {
    public static Activity activity;
    public static Context context;
    public static boolean initOaidEnabled = true;
    public static boolean initLocalOaidEnabled = true;
    public static boolean channelSdkEnabled = true;
}
