/*
 * The flag is static and is read and set under the class lock, so two concurrent first calls still
 * log only once.
 */
package com.evvemex.yoga.photo;

import com.evvemex.yoga.util.LogUtils;

/**
 * 拍照/录制模块的初始化：只做一次，之后的调用直接返回。
 */
public class PhotoModule {

    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        LogUtils.logInfo("PhotoModule", "photo module initialized");
    }
}
