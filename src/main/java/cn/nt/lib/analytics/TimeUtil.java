/*
 * Adds the saved offset, in seconds, to the device clock. While AppState.context is unset, the
 * offset counts as 0.
 */
package cn.nt.lib.analytics;

/**
 * 按网络时间校正过的时间（差值由 NTAnalytics.getNetTime 保存）
 */
public final class TimeUtil {

    public static long currentTimeMillis() {
        long diffSeconds = AppState.context == null ? 0
                : AnalyticsPrefs.getInstance().preferences.getLong("sp_key_net_time_diff", 0);
        // For example, an offset of -3 gives device time minus 3000 ms.
        return System.currentTimeMillis() + diffSeconds * 1000L;
    }

    /**
     * 秒级时间戳
     */
    public static long getTimestamp() {
        return currentTimeMillis() / 1000L;
    }
}
