package com.android.zdq.utils;

import android.view.View;

public class ViewFindUtil {

    /**
     * 在 view 及其子 View 中按 id 查找，找不到返回 null
     */
    public static View find(View view, int id) {
        // findViewById also returns view itself when its own id equals id.
        return view == null ? null : view.findViewById(id);
    }
}
