/*
 * Base class for a floating window. OverlayManager creates it, calls performCreate, adds
 * getRootView to the WindowManager with getLayoutParams, and later removes the view before calling
 * performDestroy. Subclasses build the view in onCreateView and may adjust the window parameters
 * in onLayoutParamsCreated. Tag and bundle are set from the launching intent before creation.
 */
package com.lanvaro.common.ui.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StringRes;

/**
 * 浮窗的基类.
 */
public abstract class BaseOverlay {
    private String mTag;
    private Bundle mBundle;
    private View mRootView;
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * 启动时触发 create 流程.
     *
     * @param context context
     */
    public void performCreate(Context context) {
        // Order matters: onCreate runs before any view exists, onCreateView must return the root
        // view, and the parameters are built last so the hook sees the defaults.
        onCreate(context);
        mRootView = onCreateView(context);
        mLayoutParams = new WindowManager.LayoutParams();
        // An application-overlay window needs the overlay permission and API 26 or later. The
        // transparent format lets areas the views leave uncovered show what lies behind.
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mLayoutParams.format = PixelFormat.TRANSPARENT;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mLayoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        onLayoutParamsCreated(mLayoutParams);
    }

    /**
     * 关闭时触发 destroy 流程.
     */
    public void performDestroy() {
        // Cleared before onDestroy runs, so inside onDestroy getRootView returns null and
        // getContext throws.
        mRootView = null;
        onDestroy();
    }

    /**
     * 创建流程开始时调用,此时还未创建rootView.
     *
     * @param context context
     */
    public void onCreate(Context context) {
    }

    /**
     * 创建Overlay的rootView.
     *
     * @param context A context
     * @return rootView
     */
    protected abstract View onCreateView(Context context);

    protected void onLayoutParamsCreated(WindowManager.LayoutParams params) {
    }

    /**
     * 关闭时调用.
     */
    public void onDestroy() {
    }

    /**
     * 把浮窗切换到前台时调用.
     */
    public void onEnterForeground() {
    }

    /**
     * 把浮窗切换到后台时调用.
     */
    public void onEnterBackground() {
    }

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mRootView.getContext();
    }

    public String getString(@StringRes int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    /**
     * Delegates to the manager, which removes the view from the window, runs performDestroy and
     * drops this overlay from its list.
     */
    public void finish() {
        OverlayManager.getInstance().remove(this);
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }
}
