/*
 * Turns single taps on an ImageView into callbacks in image coordinates. The attacher registers as
 * the view's touch listener and passes every event to a GestureDetector. A confirmed single tap
 * goes to onTap. onTap works out where the picture sits by mapping the drawable bounds through the
 * image matrix and padding. It ignores taps outside that area and reports the position as
 * fractions of it.
 */
package com.android.zdq.utils.imageSelect.photo;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上单击识别：点在图片显示区域内时回调，坐标为相对图片显示区域的比例（0~1）
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the rest of the gesture coming to this
                // listener. Without it, a single tap could never be confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private boolean onTap(float x, float y) {
        RectF rect = getDisplayRect();
        if (mPhotoTapListener == null || rect == null || !rect.contains(x, y)) {
            return false;
        }
        // Example: a display rect from (100,50) to (500,350) and a tap at (300,200) give x =
        // 200/400 = 0.5 and y = 150/300 = 0.5.
        mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }

    /**
     * 图片在 View 中实际显示的区域，没有图片时返回 null
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null || d.getBounds().isEmpty()) {
            return null;
        }
        // ImageView 按 scaleType 设置了 drawable 的 bounds 与 imageMatrix，二者合起来即显示区域
        RectF rect = new RectF(d.getBounds());
        mImageView.getImageMatrix().mapRect(rect);
        // The image matrix works inside the padded content area, so padding is added to match
        // touch coordinates, which are relative to the view.
        rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return rect.width() > 0 && rect.height() > 0 ? rect : null;
    }

    public interface OnPhotoTapListener {
        /**
         * @param x 点击位置在图片宽度上的比例
         * @param y 点击位置在图片高度上的比例
         */
        void onPhotoTap(View view, float x, float y);
    }
}
