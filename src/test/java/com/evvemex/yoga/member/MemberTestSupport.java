package com.evvemex.yoga.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The backend stand-in for the member and message screen tests, and a signed-in user. */
public abstract class MemberTestSupport {

    static final String PHONE = "13900139000";
    BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        SpUtils.create().clear2();
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    ApiService api() {
        return ApiClient.getInstance().getService();
    }

    /** Signs in by SMS code and saves the token as the login screen does. */
    void signIn() {
        assertEquals(1, api().postRegister(PHONE, "").blockingFirst().getCode());
        String token = api().postLogin(PHONE, server.smsCode(PHONE), "", "").blockingFirst().getData().getUserinfo().getToken();
        BaseActivity.setToken(token);
    }

    /** Idles the main looper until the replies on their way make the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
