/*
 * Scans the device's external image store on a background thread for JPEG and PNG files, newest
 * first, and hands the results to a callback. getImages resets the shared path list and folder map
 * and starts a worker that fills them from a MediaStore query. The worker then posts a message to
 * handler, which passes both collections to the stored ScanCallback.
 */
package com.android.zdq.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：后台扫描手机所有照片
 */

public class ImageScannerUtil {
    Context mContext = null;
    private Map<String, List<String>> mGruopMap = new HashMap<String, List<String>>();
    private List<String> allPhotoPath = new ArrayList<>();
    //自定义回调接口，接口的实现通过getImages传递过来
    public ScanCallback scanCallback = null;
    /**
     * Created with no explicit Looper, so the constructing thread must have one, and onScanDone
     * runs on that thread rather than on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scanCallback.onScanDone(mGruopMap, allPhotoPath);
            super.handleMessage(msg);
        }
    };

    public ImageScannerUtil(Context context) {
        mContext = context;
    }

    public void getImages(ScanCallback scanCallback) {
        // Without mounted external storage the scan is skipped with a toast, and the callback is
        // never called.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        //保存本地回调接口
        this.scanCallback = scanCallback;
        // Fresh collections for each call, so results from an earlier scan are not mixed into this
        // one.
        mGruopMap = new HashMap<String, List<String>>();
        allPhotoPath = new ArrayList<>();
        new Thread(new Runnable() {
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = mContext.getContentResolver();
                // 只查询jpg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // 获取该图片的父路径名
                    String parentName = new File(path).getParentFile().getName();
                    // Each path goes into the full list and into a folder list keyed by the parent
                    // folder's name alone, so same-named folders under different parents share one
                    // list.
                    allPhotoPath.add(path);
                    //根据父路径名将图片放入到mGruopMap中
                    if (!mGruopMap.containsKey(parentName)) {
                        List<String> chileList = new ArrayList<String>();
                        chileList.add(path);
                        mGruopMap.put(parentName, chileList);
                    } else {
                        mGruopMap.get(parentName).add(path);
                    }
                }
                mCursor.close();
                //通知Handler扫描图片完成
                handler.sendEmptyMessage(1);

            }
        }).start();
    }


    public interface ScanCallback {
        void onScanDone(Map<String, List<String>> map, List<String> list);
    }
}
