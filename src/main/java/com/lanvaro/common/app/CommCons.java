/*
 * Shared constant names for the database file, the preferences file and its keys, two cached-token
 * keys and an image host prefix.
 */
package com.lanvaro.common.app;

public interface CommCons {
    String DB_NAME = "pxn_bbs.db";

    String SP_NAME = "pxn_bbs_shared_preference";
    String SP_LANGUAGE = "com.lanvaro.common.SP_LANGUAGE";

    String SP_TOKEN = "com.lanvaro.common.SP_TOKEN";
    String CACHE_TOKEN = "com.lanvaro.bbs.CACHE_TOKEN";
    String CACHE_QINIU_TOKEN = "com.lanvaro.bbs.CACHE_QINIU_TOKEN";

    String IMAGE_HOST = "http://img.vendor.example/";
}
