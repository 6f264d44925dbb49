/*
 * Application subclass that, at process start, records the screen size and keeps static references
 * to itself, its Context, a main-thread Handler and the main thread id, so other classes can reach
 * them without being passed a Context. These statics are filled in only in onCreate, so the
 * getters return null or 0 if called before it runs. getCachePath picks a cache directory on
 * demand.
 */
package com.android.zdq.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;

import java.io.File;

public class BaseApplication extends Application{
	private static BaseApplication mInstance = null;
	public static final String UserCacheDir ="/UserCache";
	private static Handler mHandler;
	private static Context mContext;
	private static int mainThreadId;
	public static Bitmap bitmapAd;
	public static int screenWidth;
	public static int screenHeight;
	
	@Override
	public void onCreate() {
		
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Point outSize = new Point();
		// getSize writes the display size in pixels into outSize; the values go into static fields
		// shared by every caller.
		wm.getDefaultDisplay().getSize(outSize);
		screenWidth = outSize.x;
		screenHeight = outSize.y;
		
		mInstance = this;
		mContext = this;
		// Created on the thread running Application.onCreate, which is the main thread, so work
		// posted to this Handler runs on the main looper.
		mHandler = new Handler();
		mainThreadId = android.os.Process.myTid();
		initBaduSDK();
		initUniViewSDK();

		super.onCreate();
	}
	
	public void initBaduSDK() {
	}

	public void initUniViewSDK() {
	}

	public static BaseApplication getInstance() {
		return mInstance;
	}
	
	public static Handler getHandler() {
		return mHandler;
	}

	public static Context getContext() {
		return mContext;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}
	
	public int getScreenWidth(){
		return screenWidth;
	}
	
	public int getScreenHeight(){
		return screenHeight;
	}

	/**
	 * Prefers external cache when storage is mounted and falls back to internal cache otherwise
	 * or when the external cache is unavailable;
	 * the directory is created if it is missing.
	 */
	public String getCachePath() {
		File dir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir = getExternalCacheDir();
		}
		if (dir == null) {
			dir = getCacheDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
	
}
