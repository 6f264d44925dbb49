/*
 * An ImageView that attaches a PhotoViewAttacher to itself when constructed. Taps on the shown
 * image then reach the OnPhotoTapListener set through setOnPhotoTapListener.
 */
package com.android.zdq.utils.imageSelect.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片查看用的 ImageView，点击图片时通知 OnPhotoTapListener
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher makes itself this view's touch listener. A later setOnTouchListener on the
        // view would replace it and stop tap reporting.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
}
