/*
 * Compresses one image with Luban into a target directory and reports to the caller's listener;
 * getCompressDir supplies the usual target, a compress folder under the app cache.
 */
package com.evvemex.yoga.utils;

import android.content.Context;

import com.evvemex.yoga.util.AppContextHolder;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩：用 Luban 把一张图片压缩到目标目录，结果交给监听器（在主线程回调）。
 */
public class CompressUtils {

    /**
     * 小于 100 KB 的图片原样返回，不再压缩。
     */
    public static void compress(Context context, String srcPath, String targetDir, OnCompressListener listener) {
        Luban.with(context)
                .load(srcPath)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setCompressListener(listener)
                .launch();
    }

    /**
     * 压缩目录：应用缓存下的 compress，不存在时先建好。
     */
    public static String getCompressDir() {
        // Takes the context from AppContextHolder, so callers pass none; the folder is made on the
        // first call and reused later.
        File dir = new File(AppContextHolder.getAppContext().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
