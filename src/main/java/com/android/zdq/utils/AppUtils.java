/*
 * Static helpers that read an installed package's versionCode and open the system installer for an
 * APK file.
 */
package com.android.zdq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AppUtils {

    /**
     * 已安装应用的 versionCode，未安装时返回 0
     */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details, since only versionCode is read.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 lets callers treat a missing package as older than any real version.
            return 0;
        }
    }

    /**
     * 打开系统安装界面安装 path 处的 apk
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK is needed so the call also works from a context that is not an Activity, such
        // as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
