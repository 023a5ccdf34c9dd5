// Stand-in for the Aliyun log service (SLS) behind the producer SDK: issues temporary credentials
// (through the analytics server stand-in's /sls/getToken) and keeps every log sent with valid ones,
// so tests can read what reached it.
package standin.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SlsService {

    /** Temporary credentials, valid until expiresAt (epoch millis). */
    public static final class Credentials {
        public final String accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        public final String accessKeySecret = UUID.randomUUID().toString().replace("-", "");
        public final String securityToken = UUID.randomUUID().toString();
        public final long expiresAt;

        Credentials(long expiresAt) {
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<String, Credentials> issued = new HashMap<>();
    private static final List<Map<String, String>> logs = new ArrayList<>();

    public static synchronized Credentials issue(long ttlMillis) {
        Credentials c = new Credentials(System.currentTimeMillis() + ttlMillis);
        issued.put(c.accessKeyId, c);
        return c;
    }

    /**
     * Keeps the log when the credentials match ones issued and not expired; returns null then,
     * else the reason it was refused.
     */
    public static synchronized String put(String project, String logstore, String topic, Map<String, String> tags,
                                          String accessKeyId, String accessKeySecret, String securityToken,
                                          Map<String, String> content) {
        Credentials c = issued.get(accessKeyId);
        if (c == null || !c.accessKeySecret.equals(accessKeySecret) || !c.securityToken.equals(securityToken)) {
            return "Unauthorized: unknown credentials";
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            return "Unauthorized: security token expired";
        }
        Map<String, String> stored = new LinkedHashMap<>(content);
        stored.put("__project__", project);
        stored.put("__logstore__", logstore);
        stored.put("__topic__", topic);
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            stored.put("__tag__:" + tag.getKey(), tag.getValue());
        }
        logs.add(stored);
        SlsService.class.notifyAll();
        return null;
    }

    /** The logs kept so far, oldest first. */
    public static synchronized List<Map<String, String>> logs() {
        return new ArrayList<>(logs);
    }

    /** Waits up to timeoutMillis for at least count logs; returns them. */
    public static synchronized List<Map<String, String>> awaitLogs(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (logs.size() < count && System.currentTimeMillis() < end) {
            SlsService.class.wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return logs();
    }

    public static synchronized void clear() {
        logs.clear();
        issued.clear();
    }
}
