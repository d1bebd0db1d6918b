// Stand-in for the scan kit SDK (com.huawei.hms), which no registry here serves. The camera
// scanner is a device service and is not rebuilt: this screen closes at once with no result
// (RESULT_CANCELED), as when the user backs out of the scanner.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
