// Stand-in for the scan kit SDK (com.huawei.hms), which no registry here serves: options for
// ScanUtil.buildBitmap; the callers use the defaults (black on white).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {

    private HmsBuildBitmapOption() {
    }

    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
