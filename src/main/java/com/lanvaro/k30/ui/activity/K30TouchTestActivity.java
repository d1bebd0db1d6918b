/*
 * Shows the static touch test layout. Its back image finishes the activity.
 */
package com.lanvaro.k30.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.R;

public class K30TouchTestActivity extends ImmersiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k30_activity_touch_test);

        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
