/*
 * Names the database file, the preferences file and one preferences key.
 */
package com.lanvaro.v9.app;

public interface Constants {
    String DB_NAME = "pxn_bbs.db";
    String SP_NAME = "pxn_bbs_shared_preference";
    String SP_V9_DATA_INIT = "com.lanvaro.bbs.SP_V9_DATA_INIT";
}
