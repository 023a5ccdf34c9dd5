/*
 * One analytics event as LogUploader sends it and keeps it in its JSON cache.
 */
package cn.nt.lib.analytics;

public final class CacheEvent {
    String eventId;
    int isLogin;
    boolean isCache;
    String uid;
    long reportTime;
    String jsonBody;

}
