/*
 * Plain holder for the arguments that OverlayManager.startOverlay reads. Class and context are
 * required, while tag and bundle are handed to the new overlay.
 */
package com.lanvaro.common.ui.overlay;

import android.content.Context;
import android.os.Bundle;

/**
 * OverlayIntent.
 */
public class OverlayIntent {
    /**
     * With this default flag, each start creates a new overlay even if one of the same class is
     * open.
     */
    public static final int FLAG_NORMAL = 0;
    /**
     * 启动一个单实例的Overlay.
     */
    public static final int FLAG_SINGLE_INSTANCE = 1;
    public Bundle bundle;
    public int flag = FLAG_NORMAL;
    public Class<? extends BaseOverlay> targetClass;
    public String tag;
    public Context context;

    public OverlayIntent(Context context, Class<? extends BaseOverlay> targetClass) {
        this.context = context;
        this.targetClass = targetClass;
    }
}
