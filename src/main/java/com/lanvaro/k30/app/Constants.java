/*
 * Gathers string constants: two config keys with the same values as in BundleKey, plus a group of
 * names prefixed SP_.
 */
package com.lanvaro.k30.app;

public interface Constants {
    String CONFIG_INDEX = "com.lanvaro.tool.constant.CONFIG_INDEX";
    String CONFIG_BEAN = "com.lanvaro.tool.constant.CONFIG_BEAN";

    String SP_NAME = "pxn_bbs_shared_preference";
    String SP_FIRST_CONFIG = "com.lanvaro.bbs.SP_FIRST_CONFIG";
    String SP_OVERLAY_ICON_X = "com.lanvaro.tool.SP_OVERLAY_ICON_X";
    String SP_OVERLAY_ICON_Y = "com.lanvaro.tool.SP_OVERLAY_ICON_Y";
}
