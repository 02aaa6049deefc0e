/*
 * Resolves one SDK cache root, a "dpsdk" folder under the app's external cache or else its
 * internal cache, and hands out named subfolders of it for video, images, news pages, network data
 * and crash files. The root path is computed on the first call with a usable context and then kept
 * in a static field, so later calls ignore their context. Two file helpers sit alongside: reading
 * a whole stream into bytes and deleting a file tree bottom-up.
 */
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * @Description 获取缓存文件的工具类
 */
public final class CacheDirUtils {
    /**
     * Absolute path of the dpsdk root once resolved; while it is empty, getCachePath computes it
     * again.
     */
    private static String cacheDirPath;

    /**
     * 获取视频文件存储目录
     */
    public static File getVodDir(Context context) {
        return getSubDir(context, "vod");
    }

    /**
     * 获取图片文件存储目录
     */
    public static File getImgDir(Context context) {
        return getSubDir(context, "img");
    }

    /**
     * 获取新闻网页文件存储目录
     */
    public static File getWebNewsDir(Context context) {
        return getSubDir(context, "web-news");
    }

    /**
     * 网络数据存储目录
     */
    public static File getNetDir(Context context) {
        return getSubDir(context, "net");
    }

    /**
     * 获取崩溃文件存储目录
     */
    public static File getCrashDir(Context context) {
        return getSubDir(context, "crash");
    }

    /**
     * 获取缓存目录
     */
    public static String getCachePath(Context context) {
        if (!TextUtils.isEmpty(cacheDirPath)) {
            return cacheDirPath;
        }
        if (context == null) {
            return null;
        }
        File cacheDir = null;
        // External cache is tried when media is mounted or the storage is built in;
        // getExternalCacheDir can still return null, which the next check handles by falling back
        // to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        File dpCacheDir = new File(cacheDir, "dpsdk");
        // The path is stored before mkdirs runs, so it stays cached even if creating the folder
        // fails.
        cacheDirPath = dpCacheDir.getAbsolutePath();
        if (!dpCacheDir.exists()) {
            dpCacheDir.mkdirs();
        }
        return cacheDirPath;
    }

    /**
     * 流转为字节
     */
    public static byte[] readStreamBytes(InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            // Reads in 4 KB chunks; a 10,000-byte stream takes reads of 4096, 4096 and 1808 bytes
            // before read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            return result.toByteArray();
        } catch (Throwable e) {
            IOUtil.closeIOQuietly(is);
            return null;
        }
    }

    /**
     * 递归删除文件或目录
     */
    public static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            try {
                dir.delete();
            } catch (Throwable e) {

            }
            return;
        }

        // listFiles gives null on an I/O error, and then only the final delete of dir is tried.
        File[] list = dir.listFiles();
        if (list != null && list.length > 0) {
            for (File file : list) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    try {
                        file.delete();
                    } catch (Throwable e) {

                    }
                }
            }
        }
        // Runs after the children are removed, since File.delete does not remove a non-empty
        // directory.
        try {
            dir.delete();
        } catch (Throwable e) {

        }
    }

    private static File getSubDir(Context context, String subDir) {
        // If getCachePath returns null, File treats the parent as absent and the result is a
        // relative path such as just "vod".
        File fileDir = new File(getCachePath(context), subDir);
        try {
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        } catch (Throwable e) {

        }
        return fileDir;
    }

}
