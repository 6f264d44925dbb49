/*
 * Loads images into ImageViews through three tiers: an in-memory LruCache, files in an images
 * folder under the app cache directory, and an HTTP download with OkHttp on an AsyncTask. display
 * shows the default drawable first, then tries the memory cache, then the disk file, and starts a
 * download only when both miss. Each tier keys a url by the value Md5Utils.encode returns for it,
 * so the same string serves as the memory key and the file name. One shared instance holds the
 * default drawable and callback set by options, and each display or finished download reads
 * whatever values are set at that moment.
 */
package com.android.zdq.utils.bitmapCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.android.zdq.utils.UIUtil;
import com.android.zdq.viewmodel.ViewModelCustomOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *
 * 图片缓存工具类
 *
 */
public class BitmapUtils {
    private Context context;
    /**
     * 加载图片消息
     */
    private final int LOAD_PICTURE_SUCCESS = 0;
    private static BitmapUtils mInstance = null;
    private ViewModelCustomOperation.ImageLoadCallback callback;
    private String clazz;
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * Maximum heap in kilobytes; the cache gets one eighth of it, so a 256 MB heap gives 262144 KB
     * and a 32768 KB cache.
     */
    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    int cacheSize = maxMemory / 8;
    private File dir;
    private Drawable defaultDrawable;

    private BitmapUtils(Context context) {
        this.context = context;
        // Downloaded images are stored in this folder as files named by getFileName; the
        // constructor creates it if it is absent.
        dir = new File(context.getCacheDir() + File.separator + "images/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // sizeOf reports each bitmap in kilobytes, so each entry's cost is in the same unit as
        // cacheSize; once the total passes it, the least recently used entries are evicted first.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            protected int sizeOf(String key, Bitmap bitmap) {
                //单位搞成k
                return bitmap.getByteCount() / 1024;
            }
        };
    }
    /**
     * Creates the single instance on the first call with that context; later calls return it and
     * ignore their context argument.
     */
    public static BitmapUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BitmapUtils(context);
        }
        return mInstance;
    }
    /**
     * Sets the tag, placeholder and callback on the shared instance and returns it so display can
     * be chained; the values stay in force for every later call until options is called again.
     */
    public BitmapUtils options(String clazz, Drawable defaultDrawable, ViewModelCustomOperation.ImageLoadCallback callback) {
        this.clazz = clazz;
        this.defaultDrawable = defaultDrawable;
        this.callback = callback;
        return mInstance;
    }
    /**
     * Keeps the first bitmap stored for a key; a later bitmap for the same key is not stored.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }

    }
    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    public void display(ImageView iv, String url){
        //设置默认图片
        if (defaultDrawable instanceof NinePatchDrawable) {
            // A nine-patch placeholder is set as the background, and the image is cleared so
            // nothing covers it.
            iv.setBackgroundDrawable(defaultDrawable);
            iv.setImageDrawable(null);
        } else {
            iv.setImageDrawable(defaultDrawable);
        }
        // Tries memory first, then the disk file (which on a hit is also put into memory), then
        // the network; a hit at either cache shows the bitmap at once and calls onSuccess.
        Bitmap bitmap = getPictureFromCache(url);
        if (bitmap != null) {
            setBitrmapToUrl(iv, bitmap);
        } else {
            Bitmap bp = getPictureFromSdcard(url);
            if (bp != null) {
                setBitrmapToUrl(iv, bp);
            } else {
                getPictureFromInternet(iv,url);
            }
        }
    }
    public Bitmap getPictureFromCache(String url) {
        System.out.println("当前正在从内存缓存中获取图片");
        Bitmap bitmap = null;
        if(mMemoryCache!=null){
            bitmap = getBitmapFromMemCache(getFileName(url));
        }
        return bitmap;
    }
    /**
     * Returns null when the file is missing or cannot be decoded, since BitmapFactory then yields
     * null; a decoded bitmap is added to the memory cache under the same key.
     */
    public Bitmap getPictureFromSdcard(String url) {
        System.out.println("当前正在从sd卡中获取图片");
        File file = new File(dir, getFileName(url));
        Bitmap bitmap = decodeFile(file.getAbsolutePath());
        if(bitmap!=null){
            addBitmapToMemoryCache(getFileName(url), bitmap);
        }
        return bitmap;
    }

    /***
     * 根据文件路径,获取图片
     */

    private Bitmap decodeFile(String absolutePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;

        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight without
        // allocating pixels, so the bitmap it returns is null.
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
        int sampleSize = calculateSampleSize(options);
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels, reduced by the sample size computed from the real
        // dimensions.
        bitmap = BitmapFactory.decodeFile(absolutePath, options);
        return bitmap;
    }
    /***
     * 如果图片的大小超过屏幕的宽高,则对所获取图片进行压缩
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int sampleSize = 1;
        int w = options.outWidth;
        int h = options.outHeight;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Integer division rounds the factor down. A 2160x3840 image on a 1080x1920 screen gives 2
        // and 2, so every second pixel is kept, while 1500 wide on a 1080 wide screen gives 1 and
        // no reduction.
        if (w > widthPixels || h > heightPixels) {
            int sampleSizeW = w / widthPixels;
            int sampleSizeH = h / heightPixels;
            sampleSize = sampleSizeW > sampleSizeH ? sampleSizeW : sampleSizeH;
        }
        return sampleSize;
    }
    public void getPictureFromInternet(ImageView iv,String url) {
        // Starts a download only for a non-empty url and a non-null view; otherwise it reports
        // onError at once on the calling thread.
        if (!TextUtils.isEmpty(url) && iv!=null) {
            System.out.println("当前正在从网络中获取图片");
            MyAsyncTask asyncTask = new MyAsyncTask();
            asyncTask.execute(new ImageViewUrl(iv,url));
        }else{
            if (callback != null) {
                callback.onError(iv);
            }
        }
    }
    /**
     * Runs the download and file write in doInBackground and binds the result to the view on the
     * main thread in onPostExecute.
     */
    private class MyAsyncTask extends AsyncTask<ImageViewUrl, Integer, BitmapImageBounding> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected BitmapImageBounding doInBackground(ImageViewUrl... params) {
            String url = params[0].url;
            ImageView iv = params[0].iv;
            Bitmap bitmap = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // This call blocks, which is allowed here because doInBackground runs off the main
                // thread.
                Response response = client.newCall(request).execute();
                ResponseBody body = response.body();
                InputStream inputStream = body.byteStream();
                // decodeStream yields null when the body is not a decodable image.
                bitmap = BitmapFactory.decodeStream(inputStream);
                response.close();
                if(bitmap==null){  //当请求返回的图片有误时，不缓存到sd
                    return new BitmapImageBounding(iv,null);
                }
                // A good image goes into memory and is then written to the disk file as JPEG at
                // quality 100, so a later getPictureFromSdcard finds it under the same name.
                addBitmapToMemoryCache(getFileName(url), bitmap);
                File file = new File(dir, getFileName(url));
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new BitmapImageBounding(iv,bitmap);
        }

        @Override
        protected void onPostExecute(final BitmapImageBounding result) {
            super.onPostExecute(result);
            // A null bitmap reports onError through UIUtil.runOnUIThread; otherwise the bitmap is
            // bound and onSuccess is called.
            if(result.bitmap==null){
                if (callback != null) {
                    UIUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(result.iv);
                        }
                    });
                }
            }else{
                setBitrmapToUrl(result.iv, result.bitmap);
            }

        }
    }
    /**
     * The key is whatever Md5Utils.encode returns for the url; it serves both as the memory cache
     * key and as the file name in dir.
     */
    public String getFileName(String url) {
        return Md5Utils.encode(url);
    }
    /**
     * Shows the bitmap, then calls onSuccess on the callback set at this moment, if one is set.
     */
    public void setBitrmapToUrl(ImageView iv, Bitmap bp) {
        iv.setImageBitmap(bp);
        if (callback != null) {
            callback.onSuccess(iv);
        }
    }

}
