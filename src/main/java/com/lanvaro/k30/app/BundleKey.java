/*
 * Defines the string keys that other classes use to store and read entries, so writers and readers
 * refer to one shared constant instead of each repeating the literal. Because these are interface
 * fields, each one is implicitly public, static and final, and any class can reach it by name
 * without creating an instance.
 */
package com.lanvaro.k30.app;

public interface BundleKey {
    /**
     * CONFIG_INDEX and CONFIG_BEAN have exactly the same values as the fields of the same names in
     * Constants, so a key taken from either interface addresses the same entry.
     */
    String CONFIG_INDEX = "com.lanvaro.tool.constant.CONFIG_INDEX";
    String CONFIG_BEAN = "com.lanvaro.tool.constant.CONFIG_BEAN";

    String CONNECTION_NAME = "com.lanvaro.tool.constant.BundleKey.CONNECTION_NAME";
    String CONNECTION_ADDRESS = "com.lanvaro.tool.constant.BundleKey.CONNECTION_ADDRESS";
    String CONNECTION_STATE = "com.lanvaro.tool.constant.BundleKey.CONNECTION_STATE";

    String BOND_RESULT = "com.lanvaro.tool.constant.BundleKey.BOND_RESULT";
    String BOND_ADDRESS = "com.lanvaro.tool.constant.BundleKey.BOND_ADDRESS";
    String BOND_BOOLEAN = "com.lanvaro.tool.constant.BundleKey.BOND_BOOLEAN";

    String DEVICE_MAC = "com.lanvaro.tool.constant.BundleKey.DEVICE_MAC";
    String DEVICE_NAME = "com.lanvaro.tool.constant.BundleKey.DEVICE_NAME";
    String DEVICE_STATE = "com.lanvaro.tool.constant.BundleKey.DEVICE_STATE";

    String SEARCH_ADDRESS = "com.lanvaro.tool.constant.BundleKey.SEARCH_ADDRESS";
    String SEARCH_NAME = "com.lanvaro.tool.constant.BundleKey.SEARCH_NAME";
    String SEARCH_BOOLEAN = "com.lanvaro.tool.constant.BundleKey.SEARCH_BOOLEAN";
    String SEARCH_STATE = "com.lanvaro.tool.constant.BundleKey.SEARCH_STATE";

    String COMMUNICATION_DATA = "com.lanvaro.tool.constant.BundleKey.COMMUNICATION_DATA";
    String COMMUNICATION_STATE = "com.lanvaro.tool.constant.BundleKey.COMMUNICATION_STATE";

    /**
     * These four keys use a different prefix from the ones above; if two fields ever held equal
     * strings, they would silently address the same entry.
     */
    String FRAGMENT_INDEX = "com.lanvaro.p30.EXTRA_FRAGMENT_INDEX";
    String PROPERTY_TYPE = "com.lanvaro.p30.EXTRA_PROPERTY_TYPE";
    String PROPERTY_DATA = "com.lanvaro.p30.EXTRA_PROPERTY_DATA";
    String MACRO_COUNT = "com.lanvaro.p30.EXTRA_MACRO_COUNT";
}
