package com.lanvaro.p50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p50.app.P50_App;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.bean.GameProfile;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = P50_App.class, qualifiers = "w800dp-h400dp-land")
public class P50JobsTest {

    @Test
    public void mainScreenSavesTheEditedProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P50MainActivity.class).putExtra("model", 9);
        P50MainActivity activity = Robolectric.buildActivity(P50MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().post(new DevKeymapEvent(4194304, 2));
        activity.findViewById(R.id.tv_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("mine");
        dialog.findViewById(R.id.tv_confirm).performClick();
        List<LocalGameConfig> saved = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().loadAll();
        assertEquals(1, saved.size());
        GameProfile profile = new GameProfile();
        profile.unpack(saved.get(0).getConfigJson());
        assertEquals(2, profile.keymap.get(4194304));
    }
}
