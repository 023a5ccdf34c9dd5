/*
 * A single uncaught-exception handler that runs an optional CrashCallback and then passes the
 * crash on to the handler it replaced.
 */
package cn.nt.lib.analytics;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    /**
     * Assigned by AnalyticsCore.onForeground from the previous default handler before this one is
     * installed.
     */
    Thread.UncaughtExceptionHandler defaultHandler;
    CrashCallback callback;

    private CrashHandler() {}

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The callback runs only when both the throwable and the callback are non-null; forwarding
        // always follows.
        if (e != null && callback != null) {
            callback.onCrash();
        }
        defaultHandler.uncaughtException(t, e);
    }

}
