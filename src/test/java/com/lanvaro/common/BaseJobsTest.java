/*
 * Exercises the shared layer under Robolectric with BaseApp. It covers the GreenDao database
 * behind DBHelper, the OkHttp client's Authorization header, IntelligentCache eviction,
 * name-to-model matching in DeviceModel, and OverlayManager's handling of an overlay that fails to
 * build. Device names are read from DeviceModel's private devices array by reflection, so the
 * matching tests follow whatever names that array holds rather than fixed strings.
 */
package com.lanvaro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.module.BaseAppModule_ProvideOkHttpClientFactory;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.ui.overlay.BaseOverlay;
import com.lanvaro.common.ui.overlay.OverlayIntent;
import com.lanvaro.common.ui.overlay.OverlayManager;
import com.lanvaro.common.util.DBHelper;
import com.lanvaro.common.util.http.FormatPrinterImpl;
import com.lanvaro.common.util.http.LogInterceptor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shared base that every device screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BaseJobsTest {

    /**
     * The Robolectric application, which is a BaseApp per the class config.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contractAndConfigsRoundTripThroughTheDatabase() {
        // Opens base_test.db before any DBHelper or DAO call in this test.
        GreenDaoHelper.instance.init(context, "base_test.db");
        DBHelper.updateContract("AA:BB", "{\"configName\":\"one\"}");
        // Writing the same address twice must leave one contract row that holds the latest detail.
        DBHelper.updateContract("AA:BB", "{\"configName\":\"two\"}");
        DBHelper.updateContract("CC:DD", "{}");
        // One row per address: the second update replaced the first.
        assertEquals("{\"configName\":\"two\"}", DBHelper.queryContractByAddress("AA:BB").getConfigDetail());
        // An address that was never written gives null rather than an empty row.
        assertNull(DBHelper.queryContractByAddress("EE:FF"));

        LocalGameConfigDao dao = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao();
        // Inserts two K30 rows and one P30 row; only the P30 row is marked recommended.
        for (int model : new int[]{DeviceModel.MODEL_K30, DeviceModel.MODEL_P30, DeviceModel.MODEL_K30}) {
            LocalGameConfig config = new LocalGameConfig();
            config.setDeviceModel(model);
            config.setConfigName("game " + model);
            config.setRecommended(model == DeviceModel.MODEL_P30);
            dao.insert(config);
        }
        List<LocalGameConfig> k30 = dao.queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(DeviceModel.MODEL_K30)).list();
        // Filtering on the device model finds both K30 rows and nothing else.
        assertEquals(2, k30.size());
        // unique() expects exactly one P30 row. Its id is looked up again through DBHelper to
        // check that the recommended flag was stored.
        LocalGameConfig p30 = DBHelper.queryConfigById(dao.queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(DeviceModel.MODEL_P30)).unique().getId());
        assertTrue(p30.getRecommended());
    }

    @Test
    public void clientSendsTheKeptTokenAsAuthorization() throws Exception {
        // A fresh cache of ten entries is passed as the extras that the client reads the token
        // from.
        Cache<String, Object> extras = new IntelligentCache<>(10);
        // The factory's static provide method builds the client from a logging interceptor and
        // those extras, without the rest of the graph.
        OkHttpClient client = BaseAppModule_ProvideOkHttpClientFactory.provideOkHttpClient(new LogInterceptor(new FormatPrinterImpl()), extras);
        AtomicReference<String> seen = new AtomicReference<>();
        // Application interceptors run in order, so this one sees the request after the token one.
        OkHttpClient capturing = client.newBuilder().addInterceptor(chain -> {
            seen.set(chain.request().header("Authorization"));
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
        }).build();
        Request request = new Request.Builder().url("http://127.0.0.1:9/").build();

        // With nothing kept under the token key, no Authorization header is added.
        capturing.newCall(request).execute().close();
        assertNull(seen.get());

        // The same client sends token-1 once it is kept, so the token is read from the extras on
        // each request rather than when the client is built.
        extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), "token-1");
        capturing.newCall(request).execute().close();
        assertEquals("token-1", seen.get());
    }

    @Test
    public void cacheEvictsOnlyUnkeptKeys() {
        // Capacity 2 bounds only the unkept keys; after the kept entry is stored, a and b fill the
        // cache.
        IntelligentCache<Object> cache = new IntelligentCache<>(2);
        String kept = IntelligentCache.getKeyOfKeep("token");
        cache.put(kept, "t");
        cache.put("a", 1);
        cache.put("b", 2);
        // Reading a makes it more recent than b, so b is the entry evicted when c arrives.
        cache.get("a");
        cache.put("c", 3);
        // "b" was the least recently used of the bounded keys.
        assertFalse(cache.containsKey("b"));
        assertTrue(cache.containsKey("a"));
        assertTrue(cache.containsKey("c"));
        // The kept entry survives even though three other keys passed through.
        assertEquals("t", cache.get(kept));
        // getKeyOfKeep gives a key different from the plain name, so "token" itself was never
        // stored.
        assertFalse(cache.containsKey("token"));
    }

    @Test
    public void deviceNamesMapToModels() throws Exception {
        // P30PRO and K30 names still match with a suffix after them, and the P30S name maps to
        // P30, not to the PRO model.
        assertEquals(DeviceModel.MODEL_P30_PRO, DeviceModel.getModelByName(name("P30PRO") + "-x"));
        assertEquals(DeviceModel.MODEL_P30, DeviceModel.getModelByName(name("P30S")));
        assertEquals(DeviceModel.MODEL_K30, DeviceModel.getModelByName(name("K30") + "-2"));
        assertEquals(DeviceModel.MODEL_V9, DeviceModel.getModelByName(name("V9")));
        // V9 is an exact match, P50 an exact match of any case.
        assertEquals(DeviceModel.MODEL_UNKNOWN, DeviceModel.getModelByName(name("V9") + "x"));
        assertEquals(DeviceModel.MODEL_P50, DeviceModel.getModelByName(name("P50").toLowerCase()));
        // A null name gives MODEL_UNKNOWN rather than an exception.
        assertEquals(DeviceModel.MODEL_UNKNOWN, DeviceModel.getModelByName(null));
        // A K5 name with a suffix is supported, while the bare text K30 is not.
        assertTrue(DeviceModel.isSupportDevice(name("K5") + "-1"));
        assertFalse(DeviceModel.isSupportDevice("K30"));
    }

    @Test
    public void overlayThatFailsToShowIsNotKept() {
        OverlayManager.getInstance().init(context);
        OverlayIntent intent = new OverlayIntent(context, FailingOverlay.class);
        // With FLAG_SINGLE_INSTANCE the manager looks the overlay up by class. After onCreateView
        // throws, startOverlay must return null and get must find nothing, so the exception does
        // not escape.
        intent.flag = OverlayIntent.FLAG_SINGLE_INSTANCE;
        assertNull(OverlayManager.getInstance().startOverlay(intent));
        assertNull(OverlayManager.getInstance().get(FailingOverlay.class));
        // removeAll clears the manager for the other tests in this process.
        OverlayManager.getInstance().removeAll();
    }

    /**
     * An overlay whose view creation always throws.
     */
    public static class FailingOverlay extends BaseOverlay {
        @Override
        protected View onCreateView(Context context) {
            throw new IllegalStateException("no view");
        }
    }

    /** The supported device name that ends with the given model, as DeviceModel lists it. */
    private static String name(String model) throws Exception {
        // Reads the private static devices array by reflection, and the first name ending with the
        // given text wins. For example, name("V9") returns the first entry ending in V9; no match
        // fails the test.
        Field field = DeviceModel.class.getDeclaredField("devices");
        field.setAccessible(true);
        for (String device : (String[]) field.get(null)) {
            if (device.endsWith(model)) return device;
        }
        throw new AssertionError(model);
    }
}
