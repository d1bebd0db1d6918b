/*
 * Runs the bbs use cases against StubServer, each one built from its Dagger factory over the
 * component that BaseApp creates. The server address goes into the lanvaro.server.url property
 * before any test runs. Every call is executed with a subscriber that writes its value or error
 * into a two-slot array, and the main Robolectric looper is idled until a slot fills or ten
 * seconds pass. Calls that need an account first sign in through login(), which keeps the returned
 * token in the component's extras so that requests made afterwards carry it.
 */
package com.lanvaro.bbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetFirmwareVersionUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_Factory;
import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.util.RxUploadFunction;
import com.lanvaro.stub.server.StubServer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bbs jobs through the app's Dagger graph (as BaseApp builds it) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BaseApp.class)
public class ServerJobsTest {

    /**
     * Base address of StubServer. File URLs are built as server + "files/" + key, so it has to end
     * with a slash.
     */
    private static String server;
    private BaseAppComponent component;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set once for the class, before setUp takes the component in any test.
        System.setProperty("lanvaro.server.url", server);
    }

    @AfterClass
    public static void forgetServer() {
        // Cleared so later test classes do not inherit this server address.
        System.clearProperty("lanvaro.server.url");
    }

    @Before
    public void setUp() {
        // Taken per test from ComponentHolder.instance; its repositories, extras and upload
        // manager feed every call below.
        component = ComponentHolder.instance.getBaseComponent();
    }

    @Test
    public void loginStoresTokenThatLaterRequestsCarry() {
        // login() both signs in and keeps the token; the emptiness check catches a reply that has
        // no token.
        String token = login();
        assertFalse(token.isEmpty());
        // the upload token is only handed to a signed-in caller
        assertEquals(200, run(GetQiNiuTokenUseCase_Factory.create(component::consoleRepository).get(), null).getStatus());
    }

    @Test
    public void listsConfigsOfTheDriveTypeByPage() {
        // Params.get(page, size, 9) asks for pages of ten configs with drive type 9. The
        // assertions show twelve such configs on the server: ten on page one with a next page, and
        // two on page two without one.
        GetGameConfigUseCase useCase = GetGameConfigUseCase_Factory.create(component::mobileRepository).get();
        CommonList<GameConfig> first = run(useCase, GetGameConfigUseCase.Params.get(1, 10, 9)).getContent();
        CommonList<GameConfig> second = run(useCase, GetGameConfigUseCase.Params.get(2, 10, 9)).getContent();
        assertEquals(10, first.getList().size());
        assertTrue(first.isHasNextPage());
        assertEquals(2, second.getList().size());
        assertFalse(second.isHasNextPage());
        // Each config on the first page must carry the requested drive type, so the filtering
        // happens on the server.
        for (GameConfig config : first.getList()) assertEquals(9, config.getDriveType());
    }

    @Test
    public void savedConfigComesBackWithItsNewId() {
        // The token is kept before the save so that the save request carries it.
        login();
        GameConfig config = new GameConfig();
        config.setKeyboardName("mine");
        config.setDriveType(9);
        config.setType(1);
        config.setStatus(2);
        // The save answers with the stored config, including the id the server assigned to it.
        String id = run(SaveGameConfigUseCase_Factory.create(component::mobileRepository).get(), config).getContent().getId();
        assertNotNull(id);
        // The repository is called directly with page 1, size 10 and the new id. The remaining
        // filters stay null, so only the id narrows the list.
        List<GameConfig> found = await(component.mobileRepository().getGameConfigs(1, 10, id, null, null, null, null, null))
                .getContent().getList();
        assertEquals(1, found.size());
        assertEquals("mine", found.get(0).getKeyboardName());
    }

    @Test
    public void uploadWithTokenEmitsTheStoredKey() throws Exception {
        login();
        // The upload token is requested only after login() has kept the account token.
        String token = run(GetQiNiuTokenUseCase_Factory.create(component::consoleRepository).get(), null).getContent();
        File image = File.createTempFile("upload", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        // The upload runs as a Flowable. await keeps the last key it emits, and that key names
        // where the server stored the file.
        String key = await(Flowable.create(new RxUploadFunction(image.getPath(), token, component.uploadManager()),
                BackpressureStrategy.ERROR));
        // Reading back server + "files/" + key must give the same four bytes that were written.
        byte[] stored = run(DownloadPicUseCase_Factory.create(component::consoleRepository).get(), server + "files/" + key).bytes();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, stored);
    }

    @Test
    public void firmwareVersionIsTheNewestAndDownloads() throws Exception {
        // Run with 7; the reply must have version code 3 and carry a download URL.
        RemoteVersion version = run(GetFirmwareVersionUseCase_Factory.create(component::mobileRepository).get(), 7).getContent();
        assertEquals(3, version.getVersionCode());
        // The firmware file is fetched through the picture download call, which takes a full URL
        // and returns the body bytes.
        byte[] file = run(DownloadPicUseCase_Factory.create(component::consoleRepository).get(), version.getDownloadUrl()).bytes();
        assertEquals("stand-in P20 Pro firmware image 2.1", new String(file, StandardCharsets.UTF_8));
    }

    @Test
    public void refusedWithoutLoginOrWithAForgedUploadToken() throws Exception {
        // The refusal arrives as a 401 status inside the reply, not through onError, because run
        // would turn an error into a failed assertion.
        RespStatus<Object> like = run(LikeGameConfigUseCase_Factory.create(component::mobileRepository).get(), "1");
        assertEquals(401, like.getStatus());
        File image = File.createTempFile("upload", ".jpg");
        Files.write(image.toPath(), new byte[]{1});
        // A token never obtained from the server, so the upload has to end in onError instead of
        // emitting a key.
        String forged = "ak:c2lnbg==:eyJzY29wZSI6InN0dWIiLCJkZWFkbGluZSI6NDEwMjQ0NDgwMH0=";
        Throwable error = awaitError(Flowable.create(new RxUploadFunction(image.getPath(), forged, component.uploadManager()),
                BackpressureStrategy.ERROR));
        assertEquals("bad token", error.getMessage());
    }

    /** Signs in as PlayLaunchPresenter does and keeps the token where the OkHttp interceptor reads it. */
    private String login() {
        LoginParams params = new LoginParams();
        params.setAccount("10000000000");
        params.setPwd("secret");
        RespStatus<LoginData> status = run(PwdLoginUseCase_Factory.create(component::mobileRepository).get(), params);
        assertEquals(200, status.getStatus());
        // getKeyOfKeep marks the key as kept, so IntelligentCache does not evict the token when
        // the cache fills.
        component.extras().put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), status.getContent().getToken());
        return status.getContent().getToken();
    }

    /**
     * Executes the use case with a recording subscriber and idles until a value or an error
     * arrives. An error is rethrown as AssertionError, so callers only ever get a value back.
     */
    private static <T, P> T run(UseCase<T, P> useCase, P params) {
        Object[] result = new Object[2];
        useCase.execute(params, subscriber(result));
        return finish(result);
    }

    /**
     * Same as run, but for a bare Flowable; subscribing is what starts it.
     */
    private static <T> T await(Flowable<T> flowable) {
        Object[] result = new Object[2];
        flowable.subscribe(subscriber(result));
        return finish(result);
    }

    /**
     * Unlike finish, this hands back the error slot without throwing. If a value arrives instead
     * of an error, the result is null.
     */
    private static Throwable awaitError(Flowable<?> flowable) {
        Object[] result = new Object[2];
        flowable.subscribe(subscriber(result));
        idleUntil(result);
        return (Throwable) result[1];
    }

    /**
     * Slot 0 holds the latest onNext value and slot 1 holds the error. onComplete is ignored, so a
     * stream that completes without emitting leaves both slots empty and idleUntil runs out its
     * ten seconds.
     */
    private static <T> DisposableSubscriber<T> subscriber(Object[] result) {
        return new DisposableSubscriber<T>() {
            @Override public void onNext(T t) { result[0] = t; }
            @Override public void onError(Throwable t) { result[1] = t; }
            @Override public void onComplete() { }
        };
    }

    /**
     * The unchecked cast holds as long as the subscriber was created for the same T.
     */
    @SuppressWarnings("unchecked")
    private static <T> T finish(Object[] result) {
        idleUntil(result);
        if (result[1] != null) throw new AssertionError((Throwable) result[1]);
        return (T) result[0];
    }

    /** Runs the main looper (where io_main and the upload callback deliver) until a result or error arrives. */
    private static void idleUntil(Object[] result) {
        // Each round idles the main looper and then sleeps 5 ms, giving work on other threads time
        // to post its result.
        long end = System.currentTimeMillis() + 10_000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in 10 s", result[0] != null || result[1] != null);
    }
}
