/*
 * Measures and clears the app's internal cache directory and, while external storage is mounted,
 * its external cache directory. getCacheSize sums both trees through the recursive sizeOf and
 * renders the byte count with formatSize. The two clear methods empty a directory through
 * deleteContents, which leaves the cache directories themselves in place.
 */
package com.jalravel.driver.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/** The size of the app's caches (internal and external) and their clearing. */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** Both caches together, e.g. "0B", "12.50KB", "3.20MB". */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // The external cache is counted only while storage is mounted, and a null external
        // directory still adds 0 through sizeOf.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB. For example,
        // 5242880 bytes gives 5120.0 KB, then 5.00MB, and 1536 bytes gives 1.50KB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.CHINESE, "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied first because File.delete removes only empty directories.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
