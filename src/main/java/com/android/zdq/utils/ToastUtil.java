/*
 * Shows a centered custom toast with a message and an icon, reusing one lazily built Toast for
 * every call. Each public method first makes sure the Toast and its message and icon views exist,
 * then sets a short duration. It then fills in the text and icon and shows the toast.
 */
package com.android.zdq.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zdq.R;
import com.android.zdq.global.ConstantTag;

public class ToastUtil {
    public ToastUtil() {
    }
    /**
     * Shared across all calls, so a new message updates this same instance instead of creating
     * another Toast.
     */
    private static Toast toast;
    protected static TextView msg;
    protected static ImageView img;
    private static void createToast() {
        if (toast == null) {
            View view = LayoutInflater.from(UIUtil.getContext()).inflate(R.layout.view_toast,null);
            msg = (TextView) view.findViewById(R.id.msg);
            img = (ImageView) view.findViewById(R.id.img);

            toast = new Toast(UIUtil.getContext());
            toast.setGravity(Gravity.CENTER,0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        }
    }
    /**
     * Must run after createToast, since msg, img and toast stay null until it has.
     */
    private static void show(String s,int type) {
        msg.setText(s);
        // TOAST_TYPE_FALSE shows the attention icon, and every other value shows the tick.
        if(type==ConstantTag.TOAST_TYPE_FALSE) {
            img.setBackgroundResource(R.mipmap.ic_attention);
        }else {
            img.setBackgroundResource(R.mipmap.ic_tick);
        }
        toast.show();
    }
    public static void showShort(String s, int type) {
        createToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        show(s,type);
    }
    public static void showShortFalse(String s) {
        createToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        show(s, ConstantTag.TOAST_TYPE_FALSE);
    }
    public static void showShortTrue(String s) {
        createToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        show(s, ConstantTag.TOAST_TYPE_TRUE);
    }
}
