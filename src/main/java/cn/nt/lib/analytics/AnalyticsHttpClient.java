/*
 * Builds signed requests to the analytics server and sends them asynchronously on one shared
 * OkHttp client. Each post* method only builds a Request, and the caller passes it to enqueue with
 * the class the reply body should be parsed into and an optional ReportCallback. The JSON-body
 * requests carry the parameters from DeviceInfo.createSignedParams as headers, while postSimple
 * and postBasic send those same parameters as a form body. isNetworkAvailable reads
 * AppState.context, so any exception, including one from a context that is not yet set, makes it
 * report false.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 中台接口的请求（ApiUrls 中的地址）与异步发送
 */
public final class AnalyticsHttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A single client serves every request, so all calls share its connection pool and dispatcher
     * threads. A connect or read that takes longer than 10 seconds ends in onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppState.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * JSON 请求体，签名参数（appid、timeStamp、token）放在请求头
     */
    private static Request postJson(String url, Object body) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JsonUtils.toJson(body), JSON));
        // The signed form is only read here. Each name/value pair becomes a header, and
        // builder.header replaces any earlier header with the same name.
        FormBody signed = DeviceInfo.createSignedParams();
        for (int i = 0; i < signed.size(); i++) {
            builder.header(signed.name(i), signed.value(i));
        }
        return builder.build();
    }

    /** 单条日志上报 */
    public static Request postRequest(EntityLog log) {
        return postJson(ApiUrls.reportUrl, log);
    }

    /** 缓存日志批量上报 */
    public static Request postPayload(ReportBatch batch) {
        return postJson(ApiUrls.backListUrl, batch);
    }

    /** 拉取 OAID 证书 */
    public static Request postSimple() {
        // This is a form-encoded POST, so the signed parameters travel in the body instead of the
        // headers.
        return new Request.Builder().url(ApiUrls.secretUrl).post(DeviceInfo.createSignedParams()).build();
    }

    /** 拉取 SLS 临时凭证 */
    public static Request postBasic() {
        return new Request.Builder().url(ApiUrls.tokenUrl).post(DeviceInfo.createSignedParams()).build();
    }

    /** 权限使用记录上报 */
    public static Request postEvent(Map<String, Object> params) {
        return postJson(ApiUrls.reportEventUrl, params);
    }

    /** 事件上报 */
    public static Request postUpdate(Map<String, Object> params) {
        return postJson(ApiUrls.reportEventUrl, params);
    }

    /** 订阅状态查询 */
    public static Request postLog(Map<String, Object> params) {
        return postJson(ApiUrls.subscribeStatusUrl, params);
    }

    /**
     * 异步发送；HTTP 2xx 且返回能解析为 responseType 时成功，否则失败。callback 可为空
     */
    public static void enqueue(Request request, Class<?> responseType, ReportCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("请求失败 " + request.url(), e);
                try {
                    if (callback != null) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to the callback.
                        callback.failure(String.valueOf(e.getMessage()));
                    }
                } catch (Exception ex) {
                    Logger.log("回调处理出错 " + request.url(), ex);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read in full before finally closes the response, and finally
                    // runs even on the early return. If the read fails, the error goes through
                    // onFailure, so the callback still hears about it once, as a failure.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx status skips parsing entirely. A 2xx body that JsonUtils.fromJson
                // turns into null is also treated as a failure. For example, a 500 reply with body
                // "err" reaches callback.failure as "500 err".
                Object result = response.isSuccessful() ? JsonUtils.fromJson(body, responseType) : null;
                if (callback == null) {
                    return;
                }
                try {
                    if (result == null) {
                        callback.failure(response.code() + " " + body);
                    } else {
                        callback.success(result, body);
                    }
                } catch (Exception e) {
                    Logger.log("回调处理出错 " + request.url(), e);
                }
            }
        });
    }
}
