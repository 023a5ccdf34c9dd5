/*
 * Stand-in for the app's REST backend server (the host the app's ApiClient talks to). An HTTP
 * server on 127.0.0.1 at a free port answers every ApiService path, /api/<method name>, from the
 * in-memory state of Backend. Tests and the start command point the app at baseUrl() through the
 * system property yoga.api.baseUrl; tests read the SMS codes it "sends" and, standing in for the
 * payment provider, mark an order paid. It also serves the update packages it publishes at their
 * version_url, as the app's download host (http://www.app-host.example/) does: with the JVM's
 * http.proxyHost/http.proxyPort pointed at this server, OkHttp fetches that host's URLs from here
 * (127.0.0.1 stays direct).
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern FIELD_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private final HttpServer http;
    private final Backend backend;
    private final AtomicInteger open = new AtomicInteger(); // requests taken and not yet answered

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts a server with fresh state from the seed file, on 127.0.0.1 at a free port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http, new Backend());
        http.createContext("/api/", server::serve);
        http.createContext("/apk/", server::serve);
        http.start();
        return server;
    }

    /** The base URL of the app's ApiService, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The code of the last SMS sent, to any phone. */
    public String lastSmsCode() {
        return backend.lastSmsCode();
    }

    /** The unused code last sent to phone, or null. */
    public String smsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** The number of the last order created (the WeChat prepayid / the Alipay out_trade_no). */
    public String lastOrderNo() {
        return backend.lastOrderNo();
    }

    /** Moves every face analysis made so far back by days, as if it had been made that much earlier. */
    public void backdateAnalyses(int days) {
        backend.backdateAnalyses(days);
    }

    /** Billing stand-in: pays an unpaid order, making its user a member. Orders never pay themselves. */
    public boolean markPaid(String orderNo) {
        return backend.markPaid(orderNo);
    }

    /**
     * Publishes a new app version for every channel, as the update check will then answer it, and
     * returns the package now served at its version_url.
     */
    public byte[] publishUpdate(int versionCode, String versionName, boolean forced) {
        return backend.publishUpdate(versionCode, versionName, forced);
    }

    /** Stops once the requests it has taken are answered (waiting at most 5 s for them). */
    public void stop() {
        for (int i = 0; i < 500 && open.get() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            if (ex.getRequestURI().getPath().startsWith("/apk/")) {
                servePackage(ex);
            } else {
                answer(ex);
            }
        } finally {
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String name = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String[] file = {null};
            byte[][] fileBytes = {null};
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, file, fileBytes);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            reply = backend.handle(name, new Backend.Req(params, ex.getRequestHeaders().getFirst("token"), file[0], fileBytes[0]));
            if (reply == null) {
                status = 404;
                reply = error("接口不存在: " + name);
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            reply = error("服务器错误: " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void servePackage(HttpExchange ex) throws IOException {
        byte[] apk = backend.updatePackage(ex.getRequestURI().getPath().substring(1));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(apk == null ? 404 : 200, apk == null ? -1 : apk.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (apk != null) {
                os.write(apk);
            }
        }
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Backend.REFUSED);
        o.addProperty("msg", msg);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: file parts go to fileName/fileBytes, the others to fields. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, String[] fileName, byte[][] fileBytes) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)); // drop the CRLF before the delimiter
                Matcher file = FILE_NAME.matcher(headers);
                Matcher field = FIELD_NAME.matcher(headers);
                if (file.find()) {
                    fileName[0] = file.group(1);
                    fileBytes[0] = content;
                } else if (field.find()) {
                    fields.put(field.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
