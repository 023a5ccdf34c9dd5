/*
 * Measures and empties the app cache, counting the internal cache directory and, only while
 * external storage is mounted, the external one. folderSize and deleteContents walk the tree
 * recursively, and formatSize turns the byte total into a unit string.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：内部缓存目录加上（已挂载时的）外部缓存目录。
 */
public class CacheUtils {

    /**
     * 缓存总大小，如 "0K"、"12.50KB"、"3.20MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清空缓存目录里的内容，目录本身保留。
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Size in bytes, summed recursively; a null or missing path counts as 0, and a directory that
     * cannot be listed adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null dir, or a directory that cannot be listed, ends the walk here.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first, because a directory can only be deleted once it is
                // empty; delete results are not checked.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // Worked example: 13107 bytes is 12.80KB and 1023 bytes gives 0K; Locale.US keeps the
        // decimal point a dot.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
