/*
 * Shows a fixed test screen from its layout resource, with a back image that closes the activity.
 */
package com.lanvaro.p30.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p30.R;

/**
 * <pre>
 *     business : 触屏测试
 * </pre>
 */
public class P30TouchTestActivity extends ImmersiveActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p30_activity_touch_test);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
