/*
 * Extends Dialog so that showing it keeps an immersive full-screen activity in that state. show()
 * marks the window unfocusable, shows it, applies sticky immersive system UI flags to the decor
 * view, and only then restores focusability. setOverlay must run before show() to change the
 * window type.
 */
package com.lanvaro.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * A dialog that keeps the system bars hidden while it shows, so that a full-screen landscape
 * screen stays full screen. setOverlay(true) lets it show over other apps from an overlay.
 */
public class ImmersiveDialog extends Dialog {

    public ImmersiveDialog(@NonNull Context context) {
        super(context);
    }

    public ImmersiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Switches the window to an application overlay; call before show().
     */
    public void setOverlay(boolean overlay) {
        Window window = getWindow();
        // Only true changes the type; false leaves the window type as it was.
        if (overlay && window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        // With no window there is nothing to configure, so only the plain show runs.
        if (window == null) {
            super.show();
            return;
        }
        // Shown unfocusable first, so the system bars don't come back while it opens.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Focusability is restored only after the immersive flags are applied, so the dialog can
        // take key input again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
