/*
 * Hosts one of three editing layouts chosen by a type extra, passes all the launch extras to it,
 * and returns its edited Bundle. Completing sends the Bundle back with RESULT_OK. Cancelling, or
 * launching without extras, finishes without setting a result.
 */
package com.lanvaro.p30.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p30.ui.widget.P30ButtonSettingLayout;
import com.lanvaro.p30.ui.widget.P30MacroSettingLayout;
import com.lanvaro.p30.ui.widget.P30StickSettingLayout;
import com.lanvaro.p30.ui.widget.P30TouchSettingLayout;

/**
 * <pre>
 *     business : 触屏设置元素属性
 * </pre>
 */
public class P30TouchSettingActivity extends ImmersiveActivity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // A missing type defaults to 1, which is the stick layout.
            int type = extras.getInt("com.lanvaro.p30.EXTRA_PROPERTY_TYPE", 1);
            P30TouchSettingLayout settingLayout = getSettingLayout(type);
            settingLayout.setData(extras);
            settingLayout.setCallback(new P30TouchSettingLayout.Callback()
            {
                @Override
                public void onCancel()
                {
                    finish();
                }

                @Override
                public void onComplete(Bundle data)
                {
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // The layout object itself becomes the content view; no layout resource is inflated
            // for this screen.
            setContentView(settingLayout);
        }
        else
        {
            finish();
        }
    }

    /**
     * Maps 0 to the button layout, 1 to the stick layout and 2 to the macro layout. Any other
     * value throws, so callers must send one of these three.
     */
    private P30TouchSettingLayout getSettingLayout(int type)
    {
        switch (type)
        {
            case 2:
                return new P30MacroSettingLayout(this);
            case 1:
                return new P30StickSettingLayout(this);
            case 0:
                return new P30ButtonSettingLayout(this);
        }
        throw new IllegalStateException("type not support yet.");
    }
}
