// Stand-in for the analytics data server that cn.nt.lib.analytics posts to (ApiUrls): a JDK HttpServer
// on 127.0.0.1 that checks each request's signature, answers from what it has stored, and keeps the
// reports and events it receives so tests can read them.
//
// Endpoints (all POST; signed with appid, timeStamp and token, in the form or, for JSON bodies, in headers):
//   /report/index/                 one report (JSON EntityLog)            -> stored
//   /report/backList/              {"list": [reports]}                    -> each stored
//   /Transfer/getSecret            form                                   -> data.secret_key (a PEM certificate, one per appid), data.exp_time
//   /sls/getToken                  form                                   -> data.Expiration, AccessKeyId, AccessKeySecret, SecurityToken (issued by SlsService)
//   /Transfer/reportEvent          JSON event (event_id/value, or type=permission) -> stored
//   /Transfer/getSubscribeStatus   {"uuid"}                               -> data.subscribe_status: 1 once an f_pay_sub_order event came for that uuid
// Any other path answers 404 (with the Date header the library reads as network time).
package standin.analytics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class AnalyticsServer {

    /** The setting the analytics library reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "nt.analytics.baseUrl";

    private static AnalyticsServer instance;

    private final HttpServer server;
    private final String baseUrl;
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final Map<String, String> secrets = new HashMap<>();
    private int failReports;

    private AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "analytics-standin");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Starts the server once per process: on the port named by the nt.analytics.baseUrl setting when
     * it points at 127.0.0.1, else on a free port, which it then writes into the setting.
     */
    public static synchronized AnalyticsServer start() throws IOException {
        if (instance == null) {
            String configured = System.getProperty(BASE_URL_PROPERTY, "");
            String prefix = "http://127.0.0.1:";
            int port = configured.startsWith(prefix) ? Integer.parseInt(configured.substring(prefix.length())) : 0;
            instance = new AnalyticsServer(port);
            System.setProperty(BASE_URL_PROPERTY, instance.baseUrl);
        }
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Reports stored so far (from /report/index/ and /report/backList/), oldest first, values as text. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** Waits up to timeoutMillis for a report with the given behavior; returns the first, or null. */
    public synchronized Map<String, String> awaitReport(String behavior, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Map<String, String> r : reports) {
                if (behavior.equals(r.get("behavior"))) {
                    return r;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    /** Events stored so far from /Transfer/reportEvent. */
    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    /** How many requests came to the path, answered or refused. */
    public synchronized int requestCount(String path) {
        int n = 0;
        for (String p : paths) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The next n requests to /report/* are answered 503 and not stored. */
    public synchronized void failNextReports(int n) {
        failReports = n;
    }

    public synchronized void clear() {
        reports.clear();
        events.clear();
        paths.clear();
        failReports = 0;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        JsonObject reply = new JsonObject();
        synchronized (this) {
            paths.add(path);
            notifyAll();
            boolean form = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
            Map<String, String> signed = form ? parseForm(body) : new HashMap<>();
            if (!form) {
                for (String key : new String[]{"appid", "timeStamp", "token"}) {
                    signed.put(key, ex.getRequestHeaders().getFirst(key));
                }
            }
            if (!path.equals("/report/index/") && !path.equals("/report/backList/") && !path.startsWith("/Transfer/")
                    && !path.equals("/sls/getToken")) {
                status = 404;
                reply.addProperty("msg", "not found");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                reply.addProperty("msg", "POST only");
            } else if (!isSigned(signed)) {
                status = 403;
                reply.addProperty("msg", "签名错误");
            } else if (path.startsWith("/report/") && failReports > 0) {
                failReports--;
                status = 503;
                reply.addProperty("msg", "service unavailable");
            } else {
                status = 200;
                reply.addProperty("msg", "success");
                JsonObject data = answer(path, body, signed.get("appid"));
                if (data == null) {
                    status = 404;
                    reply.addProperty("msg", "not found");
                } else {
                    reply.add("data", data);
                }
            }
            reply.addProperty("code", status);
            notifyAll();
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Computes the data of a signed request, storing what it carries; null for an unknown path. */
    private JsonObject answer(String path, String body, String appid) {
        JsonObject data = new JsonObject();
        switch (path) {
            case "/report/index/":
                reports.add(flat(JsonParser.parseString(body).getAsJsonObject()));
                break;
            case "/report/backList/":
                JsonElement list = JsonParser.parseString(body).getAsJsonObject().get("list");
                int n = 0;
                for (JsonElement e : list.getAsJsonArray()) {
                    reports.add(flat(e.getAsJsonObject()));
                    n++;
                }
                data.addProperty("count", n);
                break;
            case "/Transfer/getSecret":
                data.addProperty("secret_key", secrets.computeIfAbsent(appid, a -> "-----BEGIN CERTIFICATE-----\n"
                        + Base64.getEncoder().encodeToString((a + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8))
                        + "\n-----END CERTIFICATE-----\n"));
                data.addProperty("exp_time", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
                break;
            case "/sls/getToken":
                SlsService.Credentials c = SlsService.issue(3600_000L);
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                data.addProperty("Expiration", iso.format(new Date(c.expiresAt)));
                data.addProperty("AccessKeyId", c.accessKeyId);
                data.addProperty("AccessKeySecret", c.accessKeySecret);
                data.addProperty("SecurityToken", c.securityToken);
                break;
            case "/Transfer/reportEvent":
                events.add(flat(JsonParser.parseString(body).getAsJsonObject()));
                break;
            case "/Transfer/getSubscribeStatus":
                String uuid = flat(JsonParser.parseString(body).getAsJsonObject()).get("uuid");
                int status = 0;
                for (Map<String, String> e : events) {
                    if ("f_pay_sub_order".equals(e.get("event_id")) && uuid != null && uuid.equals(e.get("uuid"))) {
                        status = 1;
                    }
                }
                data.addProperty("subscribe_status", status);
                break;
            default:
                return null;
        }
        return data;
    }

    /** appid present, timeStamp in seconds, token an MD5 in hex. */
    private static boolean isSigned(Map<String, String> p) {
        String appid = p.get("appid");
        String ts = p.get("timeStamp");
        String token = p.get("token");
        return appid != null && !appid.isEmpty() && ts != null && ts.matches("\\d{9,}")
                && token != null && token.matches("[0-9a-f]{32}");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Map<String, String> flat(JsonObject o) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
