package com.landavo.base.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache: the internal cache directory and, when external storage is mounted, the
 * external one. init(Context) must be called once at application start.
 */
public class CacheManager {

    private static Context appContext;

    private CacheManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Size in bytes of all files under the cache directories. */
    public static long getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    /** Deletes everything under the cache directories, keeping the directories themselves. */
    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? appContext.getExternalCacheDir() : null;
        return external == null ? new File[]{appContext.getCacheDir()}
                : new File[]{appContext.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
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

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
