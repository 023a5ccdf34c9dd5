// Stand-in for pengjianbo OkHttpFinal 2.0.7's HttpRequest (cn.finalteam.okhttpfinal, JCenter only):
// download hands the transfer to OkHttp on a background thread and reports it on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    /** Downloads url into target (replacing it); a failed or refused transfer leaves no file behind. */
    public static void download(String url, File target, FileDownloadCallback callback) {
        new Thread(() -> {
            MAIN.post(callback::onStart);
            boolean done = false;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    copy(body, target, callback);
                    done = true;
                }
            } catch (IOException | IllegalArgumentException e) {
                done = false;
            }
            if (done) {
                MAIN.post(callback::onDone);
            } else {
                target.delete();
                MAIN.post(callback::onFailure);
            }
        }, "okhttpfinal-download").start();
    }

    private static void copy(ResponseBody body, File target, FileDownloadCallback callback) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long total = body.contentLength();
        long started = System.currentTimeMillis();
        long written = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    long elapsed = Math.max(1, System.currentTimeMillis() - started);
                    long speed = written * 1000 / elapsed;
                    MAIN.post(() -> callback.onProgress(percent, speed));
                }
            }
        }
    }
}
