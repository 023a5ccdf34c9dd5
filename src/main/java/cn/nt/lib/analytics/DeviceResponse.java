/*
 * A plain holder for a parsed reply. Data collects the payload fields of several endpoints, so any
 * one reply fills only some of them.
 */
package cn.nt.lib.analytics;

/**
 * 中台接口的返回：msg 与 data（证书、订阅状态、SLS 临时凭证）
 */
public class DeviceResponse {
    int code;
    String msg;
    Data data;

    static class Data {
        String secret_key;
        int exp_time;
        int subscribe_status;
        String Expiration;
        String AccessKeyId;
        String AccessKeySecret;
        String SecurityToken;

        String getSecretKey() {
            return secret_key;
        }
    }

    @Override
    public String toString() {
        // Prints only code and msg. The data object, with its keys and tokens, is left out.
        return "DeviceResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
