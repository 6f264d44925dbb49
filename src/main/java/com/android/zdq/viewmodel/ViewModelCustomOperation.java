/*
 * Defines a nested callback interface that reports whether loading an image into an ImageView
 * succeeded or failed.
 */
package com.android.zdq.viewmodel;

import android.widget.ImageView;

public class ViewModelCustomOperation {

    /**
     * ImageView common callback interface
     */
    public interface ImageLoadCallback {
        void onSuccess(ImageView imageView);
        void onError(ImageView imageView);
    }

}
