/*
 * Downloads an app update and installs it when it proves to come from the same publisher. Each
 * start reads a VersionUpdateBean from the "updateapp" extra and enqueues its URL with the system
 * DownloadManager. The file goes into the public Downloads folder under a fixed name, and a
 * receiver is registered for completion and notification-click broadcasts. The download id kept in
 * mId links those broadcasts to this request. On completion the APK is installed only if its
 * package name and signatures match the running app; otherwise the file is deleted and a toast is
 * shown. A notification click cancels the download.
 */
package com.android.zdq.mvp.view;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.android.zdq.mvp.model.bean.VersionUpdateBean;
import com.android.zdq.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

/**
 * app后台服务，更新下载
 *
 */
public class UpdateAppService extends Service {
    private static final String TAG = "UpdateAppService";
    /**
     * Holds the id returned by the latest enqueue. Each new start overwrites it, so only the most
     * recent download is acted on.
     */
    private long mId;
    private DownloadManager mDownManager;
    private DownLoadCompleteReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no update info, so nothing is enqueued.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        VersionUpdateBean updateAppInfoBean = (VersionUpdateBean) intent.getSerializableExtra("updateapp");
        if (updateAppInfoBean == null) {
            Toast.makeText(this, "下载失败,请进入重新更新", Toast.LENGTH_SHORT).show();
        } else {
            //下载
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateAppInfoBean.getDownloadUrl()));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("下载");
            request.setDescription("早点起正在下载");
            request.setAllowedOverRoaming(false);
            // This fixed name must match the path rebuilt in onReceive, or the finished file would
            // not be found.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "android_zdq.apk");
            mDownManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            mId = mDownManager.enqueue(request);
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            // Dropping the earlier receiver before registering a new one keeps repeated starts
            // from each handling the same broadcast.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new DownLoadCompleteReceiver();
            registerReceiver(receiver, filter);

        }
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 未开始下载时没有注册接收器
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private class DownLoadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // The completion broadcast fires for every download in the system. If the id
                    // extra is missing it defaults to -1, so unrelated or unlabelled downloads are
                    // ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mId) {
                        break;
                    }
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "android_zdq.apk";
                    if (hasSameSigner(path)) {
                        AppUtils.installApk(UpdateAppService.this.getApplicationContext(), path);
                    } else {
                        new File(path).delete();
                        Toast.makeText(UpdateAppService.this, "下载失败,请进入重新更新", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    // remove cancels the download and deletes any partial file for this id.
                    mDownManager.remove(mId);//下载时再次点击被删除
                    break;
            }
        }
    }

    /**
     * Returns true only when the APK at path parses, declares this app's package name, and carries
     * a non-empty signature array equal to the installed app's. Arrays.equals compares element by
     * element, so count and order must both match. Example: one installed certificate against two
     * in the archive gives false.
     */
    private boolean hasSameSigner(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return installed != null && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(installed, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
