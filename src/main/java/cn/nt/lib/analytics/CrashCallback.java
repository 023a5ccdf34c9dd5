/*
 * A single no-argument hook, so implementers get no crash details.
 */
package cn.nt.lib.analytics;

/**
 * 崩溃时先于默认处理调用
 */
public interface CrashCallback {

    void onCrash();
}
