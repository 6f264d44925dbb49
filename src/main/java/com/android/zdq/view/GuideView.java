/*
 * A plain View subclass with only the code and inflation constructors; it adds no drawing or
 * behavior.
 */
package com.android.zdq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导层 View
 */
public class GuideView extends View {

    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
