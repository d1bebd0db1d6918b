/*
 * Holds string constants named as keys, grouped by subject: search, connection, bonding,
 * communication and device values, plus fragment index, property, config and macro count.
 */
package com.lanvaro.p30.app;

/**
 * Interface fields are implicitly public, static and final, so each key is a compile-time
 * constant.
 */
public interface BundleKey {
    String SEARCH_STATE = "com.lanvaro.tool.constant.BundleKey.SEARCH_STATE";
    String SEARCH_NAME = "com.lanvaro.tool.constant.BundleKey.SEARCH_NAME";
    String SEARCH_ADDRESS = "com.lanvaro.tool.constant.BundleKey.SEARCH_ADDRESS";
    String CONNECTION_STATE = "com.lanvaro.tool.constant.BundleKey.CONNECTION_STATE";
    String CONNECTION_NAME = "com.lanvaro.tool.constant.BundleKey.CONNECTION_NAME";
    String CONNECTION_ADDRESS = "com.lanvaro.tool.constant.BundleKey.CONNECTION_ADDRESS";
    String SEARCH_BOOLEAN = "com.lanvaro.tool.constant.BundleKey.SEARCH_BOOLEAN";
    String BOND_BOOLEAN = "com.lanvaro.tool.constant.BundleKey.BOND_BOOLEAN";
    String BOND_RESULT = "com.lanvaro.tool.constant.BundleKey.BOND_RESULT";
    String BOND_ADDRESS = "com.lanvaro.tool.constant.BundleKey.BOND_ADDRESS";
    String COMMUNICATION_STATE = "com.lanvaro.tool.constant.BundleKey.COMMUNICATION_STATE";
    String COMMUNICATION_DATA = "com.lanvaro.tool.constant.BundleKey.COMMUNICATION_DATA";
    String DEVICE_MAC = "com.lanvaro.tool.constant.BundleKey.DEVICE_MAC";
    String DEVICE_STATE = "com.lanvaro.tool.constant.BundleKey.DEVICE_STATE";
    String DEVICE_NAME = "com.lanvaro.tool.constant.BundleKey.DEVICE_NAME";

    /**
     * These keys use a different prefix from the ones above. Every value in the interface is a
     * distinct string, so no two keys collide in one map.
     */
    String FRAGMENT_INDEX = "com.lanvaro.p30.EXTRA_FRAGMENT_INDEX";

    String PROPERTY_TYPE = "com.lanvaro.p30.EXTRA_PROPERTY_TYPE";

    String PROPERTY_DATA = "com.lanvaro.p30.EXTRA_PROPERTY_DATA";

    String CONFIG_INDEX = "com.lanvaro.tool.constant.CONFIG_INDEX";

    String CONFIG_BEAN = "com.lanvaro.tool.constant.CONFIG_BEAN";

    String MACRO_COUNT = "com.lanvaro.p30.EXTRA_MACRO_COUNT";
}
