/*
 * Deletes the app's databases and internal cache files, and measures a directory's size for
 * display. clearDatabases uses the stored context, while the static helpers use UIUtil's context
 * or a File passed in. Size is summed recursively over files and formatted in 1024-based units.
 */
package com.android.zdq.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 清除应用数据库与缓存
 */
public class ClearData {

    private Context context;

    /**
     * 只保存 context，不在构造时使用（Activity 的字段初始化时其 Context 尚未可用）
     */
    public ClearData(Context context) {
        this.context = context;
    }

    /**
     * 删除本应用的全部数据库
     */
    public void clearDatabases() {
        // Each name the context lists is deleted through the same context.
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /**
     * 目录总大小，格式如 "1.25MB"
     */
    public static String getCacheSize(File dir) {
        // A null or missing directory gives "0B".
        return formatSize(getFolderSize(dir));
    }

    /**
     * 清空应用内部缓存目录中的内容（保留目录本身）
     */
    public static void clearInternalCache() {
        File cacheDir = UIUtil.getContext().getCacheDir();
        // listFiles returns null for a non-directory or on an I/O error, hence the guard.
        File[] files = cacheDir == null ? null : cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
    }

    private static long getFolderSize(File file) {
        // A null or absent file adds nothing to a total.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // An unreadable directory contributes 0 rather than failing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFile(File file) {
        // Children are removed first because File.delete fails on a non-empty directory; failures
        // are not reported.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    private static String formatSize(long size) {
        // Values under 1024 print as whole bytes, such as "512B".
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int i = -1;
        // Example: 1,310,720 bytes becomes 1280 with i=0, then 1.25 with i=1, which gives
        // "1.25MB". The loop stops at TB, so 2^50 bytes shows as "1024.00TB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }
}
