/*
 * Empties the app's internal cache directory and, when external storage is mounted, the external
 * cache directory as well, by recursive deletion.
 */
package com.nordavel.lijiang.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CleanMessageUtil {

    /**
     * 清除内部和外部缓存目录里的内容
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory.
                // The cache roots themselves are kept, and failed deletes are ignored.
                deleteDir(file);
            }
            file.delete();
        }
    }
}
