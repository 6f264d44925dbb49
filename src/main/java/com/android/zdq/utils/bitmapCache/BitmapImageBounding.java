/*
 * Holds an ImageView together with the bitmap loaded for it; a null bitmap marks a failed
 * download.
 */
package com.android.zdq.utils.bitmapCache;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 *
 * 需要绑定的参数实体
 *
 */
public class BitmapImageBounding {
    ImageView iv;
    Bitmap bitmap;

    public BitmapImageBounding(ImageView iv, Bitmap bitmap){
        this.iv=iv;
        this.bitmap=bitmap;
    }
}
