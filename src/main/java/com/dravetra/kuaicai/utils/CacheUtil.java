/*
 * Measures and empties the app's two cache directories, walking each tree recursively.
 * getTotalCacheSize adds the byte counts of both trees and scales the total by 1024 per step to
 * pick a unit. clearAllCache removes everything beneath each directory but leaves the directories
 * in place. The class keeps no state of its own.
 */
package com.dravetra.kuaicai.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and, if present, external).
 */
public class CacheUtil {

    /**
     * Total size of the cache folders as text, e.g. "0.00KB" or "1.23MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // For example, 3,145,728 bytes gives 3072.0 KB. One division brings that to 3.00, shown as
        // "3.00MB". The loop stops at TB, so larger sizes are still shown in TB.
        double value = size / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f", value) + units[unit];
    }

    /**
     * Deletes the contents of the cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A null file covers getExternalCacheDir returning null when there is no external storage. A
     * plain file counts its length. When listFiles returns null, the directory adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, because File.delete fails on a directory
            // that still has contents. The result of delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
