/*
 * Holds the list of events that LogUploader saves to preferences as JSON.
 */
package cn.nt.lib.analytics;

import java.util.List;

public class CacheBatch {
    List<CacheEvent> events;
}
