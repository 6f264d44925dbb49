/*
 * Pairs an ImageView with the url to load into it, as the download task's input.
 */
package com.android.zdq.utils.bitmapCache;

import android.widget.ImageView;

/**
 *
 * 需要绑定的参数实体
 *
 */
public class ImageViewUrl {
    public ImageView iv;
    public String url;

    public ImageViewUrl(ImageView iv, String url){
        this.iv=iv;
        this.url=url;
    }
}
