/*
 * Process-wide registry of open overlays. startOverlay creates an overlay by reflection, records
 * it, runs its create flow and adds its root view to the WindowManager; the remove methods detach
 * the view, destroy the overlay and drop it from the list. The notify methods broadcast foreground
 * and background changes to every open overlay. init must run before any overlay is started or
 * removed, because every window call uses the WindowManager it stores.
 */
package com.lanvaro.common.ui.overlay;

import android.content.Context;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * OverlayManager.
 */
public class OverlayManager {
    private WindowManager mWindowManager;
    private final List<BaseOverlay> mOverlays = new ArrayList<>();

    /**
     * The nested Holder class creates the instance on first use, and class initialisation makes
     * that happen only once.
     */
    public static OverlayManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 启动一个Overlay.
     *
     * @param overlayIntent intent
     * @param <T>           T of Object
     * @return T
     */
    public <T extends BaseOverlay> T startOverlay(OverlayIntent overlayIntent) {
        BaseOverlay overlay = null;
        try {
            if (overlayIntent.targetClass == null || overlayIntent.context == null) {
                throw new RuntimeException("Intent illegal.");
            }

            // The single-instance check matches subclasses too. It returns the first open match as
            // it is, without applying the new tag or bundle.
            if (overlayIntent.flag == OverlayIntent.FLAG_SINGLE_INSTANCE) {
                for (BaseOverlay overlayWindow : mOverlays) {
                    if (overlayIntent.targetClass.isInstance(overlayWindow)) {
                        return (T) overlayWindow;
                    }
                }
            }

            //等同于 startActivity()
            overlay = overlayIntent.targetClass.newInstance();

            // 在此处交给 overlay. 后续可以在生命周期里获取
            overlay.setTag(overlayIntent.tag);
            overlay.setBundle(overlayIntent.bundle);

            // Added before performCreate so the catch block can drop it again if creation or
            // addView throws. newInstance needs a public no-arg constructor, or the failure ends
            // in that catch.
            mOverlays.add(overlay);

            overlay.performCreate(overlayIntent.context);

            //addView() --> add to window.
            mWindowManager.addView(overlay.getRootView(), overlay.getLayoutParams());
            return (T) overlay;
        } catch (Exception e) {
            // Every failure, including the illegal-intent check, is caught here and reported to
            // the caller as a null return.
            e.printStackTrace();
            // An overlay that never reached the window leaves the list again.
            mOverlays.remove(overlay);
        }
        return null;
    }

    /**
     * Returns the first open overlay that is an instance of the class, subclasses included, or
     * null.
     */
    public <T extends BaseOverlay> T get(Class<T> aClass) {
        for (BaseOverlay overlayWindow : mOverlays) {
            if (aClass.isInstance(overlayWindow)) {
                return (T) overlayWindow;
            }
        }
        return null;
    }

    public void remove(BaseOverlay overlay) {
        // 把View移除掉
        mWindowManager.removeView(overlay.getRootView());
        overlay.performDestroy();

        mOverlays.remove(overlay);
    }

    public void remove(Class<? extends BaseOverlay> aClass) {
        // The explicit iterator allows entries to be removed while the list is walked. Every
        // instance of the class is closed, subclasses included.
        Iterator<BaseOverlay> iterator = mOverlays.iterator();
        while (iterator.hasNext()) {
            BaseOverlay overlayWindow = iterator.next();
            if (aClass.isInstance(overlayWindow)) {
                mWindowManager.removeView(overlayWindow.getRootView());
                overlayWindow.performDestroy();
                iterator.remove();
            }
        }
    }

    public void removeAll() {
        Iterator<BaseOverlay> iterator = mOverlays.iterator();
        while (iterator.hasNext()) {
            BaseOverlay overlayWindow = iterator.next();
            mWindowManager.removeView(overlayWindow.getRootView());
            overlayWindow.performDestroy();
            iterator.remove();
        }
    }

    /**
     * 所有浮窗都要切换到前台时调用.
     */
    public void notifyForeground() {
        for (BaseOverlay overlay : mOverlays) {
            overlay.onEnterForeground();
        }
    }

    /**
     * 所有浮窗都要切换到后台时调用.
     */
    public void notifyBackground() {
        for (BaseOverlay overlay : mOverlays) {
            overlay.onEnterBackground();
        }
    }

    private static class Holder {
        private static final OverlayManager INSTANCE = new OverlayManager();
    }
}
