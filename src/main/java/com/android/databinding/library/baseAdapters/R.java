package com.android.databinding.library.baseAdapters;

public final class R {
  public static final class id {
    public static final int dataBinding = 0x7f100009;

    public static final int onAttachStateChangeListener = 0x7f100012;

    public static final int onDateChanged = 0x7f100013;

    public static final int textWatcher = 0x7f10001e;
  }
}
