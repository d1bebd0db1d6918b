package com.lanvaro.common.ui.overlay;

import android.os.Bundle;

/**
 * Implemented by a receiver of the result bundle an overlay hands back.
 */
public interface OverlayCallback {
    /**
     * 设置返回结果.
     *
     * @param result bundle
     */
    void onOverlayResult(Bundle result);
}
