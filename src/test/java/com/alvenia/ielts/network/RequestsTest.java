/*
 * Each test starts a local Backend, points the app at it through the ielts.baseUrl system
 * property, calls SettingViewModel and waits with Wait.until for the result to arrive on a
 * callback or in the model's LiveData. Together the tests cover four cases. A good answer reaches
 * the callback, and a token the server rejects reaches both the callback's onFail and errorData. A
 * sign-out carries the stored token to the server. A stopped server leaves an error code of -1
 * with an empty version.
 */
package com.alvenia.ielts.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvenia.ielts.Wait;
import com.alvenia.ielts.base.ErrorResultBean;
import com.alvenia.ielts.bean.VersionBean;
import com.alvenia.ielts.ui.viewmodel.SettingViewModel;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** Requests go through RetrofitManager to the server and come back through BaseViewModel's two paths. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private Backend backend;

    @Before
    public void startServer() {
        // MMKV has to be initialized before MyCacheUtil reads or writes the token, so this runs
        // before any model is created.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        backend = Backend.start();
        // The URL is known only once the server runs, so the property is set after start and
        // before each test builds its model.
        System.setProperty("ielts.baseUrl", backend.url());
    }

    @After
    public void stopServer() {
        backend.stop();
        // Cleared so that a later test does not pick up the address of a server that is now
        // stopped.
        System.clearProperty("ielts.baseUrl");
    }

    @Test
    public void callbackGetsTheAnswerOrTheFailure() {
        backend.setLatestVersion("1.6.0", false);
        SettingViewModel model = new SettingViewModel();
        AtomicReference<VersionBean> answer = new AtomicReference<>();
        model.getVersionInfo(new MyHttpCallBack<VersionBean>() {
            @Override public void onSuccess(VersionBean data, String msg) { answer.set(data); }
            @Override public void onFail(String msg) {}
        });
        // The request completes asynchronously, so the test polls until the callback has filled
        // the reference.
        Wait.until("the version", () -> answer.get() != null);
        assertEquals("1.6.0", answer.get().getVersionName());

        // A token the server doesn't know: the request fails with 401 and the callback hears of it.
        MyCacheUtil.INSTANCE.setToken("stale");
        AtomicReference<String> failed = new AtomicReference<>();
        model.getVersionInfo(new MyHttpCallBack<VersionBean>() {
            // onSuccess clears the earlier answer, so the later assertNotNull shows that the
            // success path was not taken for the stale token.
            @Override public void onSuccess(VersionBean data, String msg) { answer.set(null); }
            @Override public void onFail(String msg) { failed.set(msg); }
        });
        Wait.until("the failure", () -> failed.get() != null);
        // The same 401 also lands in the model's errorData, the second path besides the callback.
        assertEquals(Integer.valueOf(401), model.getErrorData().getValue().getErrorCode());
        assertNotNull(answer.get());
    }

    @Test
    public void tokenTravelsWithTheRequest() {
        String token = backend.login("13800000001");
        MyCacheUtil.INSTANCE.setToken(token);
        SettingViewModel model = new SettingViewModel();
        model.signOut();
        // The loading status going back to FALSE marks the request as finished either way; the
        // null error that follows tells success from failure.
        Wait.until("signing out", () -> Boolean.FALSE.equals(model.getLoadingStatus().getValue()));
        assertNull(model.getErrorData().getValue());
        // The server has dropped the token, which shows that the sign-out request carried it.
        assertFalse(backend.hasToken(token));
    }

    @Test
    public void unreachableServerGivesAnError() {
        // The server is stopped before the request, so the connection fails outright instead of
        // returning an HTTP error status.
        backend.stop();
        SettingViewModel model = new SettingViewModel();
        model.getVersionInfo();
        Wait.until("the error", () -> model.getErrorData().getValue() != null);
        ErrorResultBean error = model.getErrorData().getValue();
        // -1 is the code asserted for a request that got no HTTP response, unlike the server's 401
        // above, and it comes with a non-empty message.
        assertEquals(Integer.valueOf(-1), error.getErrorCode());
        assertTrue(error.getErrorMsg() != null && !error.getErrorMsg().isEmpty());
        // On failure no version data is posted, so this LiveData stays null.
        assertNull(model.getVersionData().getValue());
    }
}
