/*
 * Carries no data, so it only signals that the lookup ended.
 */
package cn.nt.lib.analytics;

/**
 * OAID 获取结束（成功或不支持）的回调
 */
public interface OaidCallback {

    void onResult();
}
