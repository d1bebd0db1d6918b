/*
 * Shows the editor for one touch-mapping item, chosen by the "type" extra, and returns what the
 * editor produced. The whole launch bundle goes to the chosen layout. Its onComplete bundle
 * becomes the RESULT_OK extras, which K30TouchMapActivity reads as "setting" and "count".
 * Cancelling finishes without setting a result. While started, the D-pad editor also receives
 * keyboard and mouse test events through EventBus.
 */
package com.lanvaro.k30.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.device.Key;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;
import com.lanvaro.k30.ui.widget.K30DpadSettingLayout;
import com.lanvaro.k30.ui.widget.K30KeySettingLayout;
import com.lanvaro.k30.ui.widget.K30MacroSettingLayout;
import com.lanvaro.k30.ui.widget.K30MouseSettingLayout;
import com.lanvaro.k30.ui.widget.K30TouchSettingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class K30TouchSettingActivity extends ImmersiveActivity {

    private K30TouchSettingLayout contentView;
    public static final int TYPE_KEY = 0;
    public static final int TYPE_DPAD = 1;
    public static final int TYPE_MOUSE = 2;
    public static final int TYPE_MACRO = 3;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras the screen finishes at once. The map activity sends none for a key or
        // macro view with key code -1.
        if (bundle != null) {
            // A missing type falls back to the key editor.
            type = bundle.getInt("type", TYPE_KEY);
            contentView = getSettingLayout(type);
            contentView.setData(bundle);
            contentView.setCallback(new K30TouchSettingLayout.Callback() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onComplete(Bundle bundle) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            setContentView(contentView);
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the D-pad type registers. onStop unregisters under the same condition, so register
        // and unregister stay paired.
        if (type == TYPE_DPAD) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (type == TYPE_DPAD) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30KbTestEvent(K30KbTestEvent event) {
        // Only presses are forwarded. The second Key argument is 1 for keyboard events and 2 for
        // mouse events.
        if (event.pressed && contentView instanceof K30DpadSettingLayout) {
            ((K30DpadSettingLayout) contentView).onKeyReceive(new Key(event.code, 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onK30MsTestEvent(K30MsTestEvent event) {
        if (event.pressed && contentView instanceof K30DpadSettingLayout) {
            ((K30DpadSettingLayout) contentView).onKeyReceive(new Key(event.code, 2));
        }
    }

    private K30TouchSettingLayout getSettingLayout(int type) {
        switch (type) {
            case TYPE_KEY:
                return new K30KeySettingLayout(this);
            case TYPE_DPAD:
                return new K30DpadSettingLayout(this);
            case TYPE_MOUSE:
                return new K30MouseSettingLayout(this);
            case TYPE_MACRO:
                return new K30MacroSettingLayout(this);
        }
        // An unknown type throws from onCreate, so callers must send one of the four TYPE_
        // constants.
        throw new IllegalStateException("type not support yet.");
    }

}
