package com.lanvaro.p20pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.ui.activity.P20ProMainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProMainV2Activity;
import com.lanvaro.p20pro.ui.activity.P20ProMainV3Activity;
import com.lanvaro.p20pro.ui.activity.P20ProProfileActivity;
import com.lanvaro.p20pro.ui.activity.P20ProThemeMainActivity;
import com.lanvaro.p20pro.ui.activity.P20ProThemeProfileActivity;
import com.lanvaro.p20pro.ui.activity.P20ProUpgradeActivity;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class P20ProJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        GreenDaoHelper.instance.init(context, "p20pro_test.db");
    }

    @Test
    public void smoke() {
        ActivityController<P20ProThemeMainActivity> c = Robolectric.buildActivity(P20ProThemeMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 vp = c.get().findViewById(R.id.vp_panel);
        for (int i = 0; i < 6; i++) { vp.setCurrentItem(i, false); shadowOf(Looper.getMainLooper()).idle(); }
        c.pause().stop().destroy();
        LocalGameConfig bean = new LocalGameConfig();
        DeviceProfile p = new DeviceProfile();
        p.unpack(sample());
        bean.setConfigJson(p.pack());
        bean.setDeviceModel(14);
        Intent intent = new Intent(context, P20ProThemeProfileActivity.class).putExtra("bean", bean);
        ActivityController<P20ProThemeProfileActivity> c2 = Robolectric.buildActivity(P20ProThemeProfileActivity.class, intent).setup();
        vp = c2.get().findViewById(R.id.vp_panel);
        for (int i = 0; i < 5; i++) { vp.setCurrentItem(i, false); shadowOf(Looper.getMainLooper()).idle(); }
        Robolectric.buildActivity(P20ProUpgradeActivity.class).setup();
        Robolectric.buildActivity(P20ProMainActivity.class).setup();
        Robolectric.buildActivity(P20ProMainV2Activity.class).setup();
        Robolectric.buildActivity(P20ProMainV3Activity.class).setup();
        Robolectric.buildActivity(P20ProProfileActivity.class, intent).setup();
    }

    static String sample() {
        StringBuilder sb = new StringBuilder("0001");
        for (int i = 1; i <= 16; i++) sb.append(String.format("%02x0000", i));
        for (int i = 0; i < 5; i++) sb.append("000a14");
        sb.append("3232").append("00").append("01").append("0f0a001400").append("003232");
        return sb.toString();
    }
}
