package com.example.jiuapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.adapter.BaseAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * The server replacement for the tests: one per test sandbox, started before the app reads its
 * address (the jiuapp.server setting), back to its seed data for each test.
 */
public final class TestServer {
    public static final String DEMO_PHONE = "13800138000";
    /**
     * Static, so it lives as long as this class does; fresh starts it only once.
     */
    private static StubServer server;

    private TestServer() {
    }

    /** The server, reset to its seed data. */
    public static StubServer fresh() {
        if (server == null) {
            server = StubServer.start(0);
            // Set before the app reads the setting, for classes that load it later.
            System.setProperty("jiuapp.server", server.baseUrl());
            // the app may have read its setting already (a test class run before without a server)
            UrlParamUtil.baseUrl = server.baseUrl();
            UrlParamUtil.baseImgUrl = UrlParamUtil.baseUrl + "img/";
            UrlParamUtil.userProtocol = UrlParamUtil.baseUrl + "page/user";
            UrlParamUtil.privateProtocol = UrlParamUtil.baseUrl + "page/private";
            UrlParamUtil.buyProtocol = UrlParamUtil.baseUrl + "page/buy";
            UrlParamUtil.identifyProtocol = UrlParamUtil.baseUrl + "page/identify";
        }
        // Every call returns the server to its seed, whether it was just started or not.
        server.reset();
        // ButterKnife ignores a click until the looper has run after the one before; a test that
        // ended right after a click must not leave the next one's clicks ignored
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms, about 5 s; the final check after the loop fails with the message.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /** One holder of a list of these two rows, bound to the first and then, as scrolling reuses it, to the second; answers its view. */
    public static <T> View rebound(BaseAdapter<T> adapter, Activity activity, T first, T second) {
        adapter.setData(Arrays.asList(first, second));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        // Binding position 1 into the same holder is what scrolling does; any state left from the
        // first row shows in the returned view.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    /** Signs in as this phone through the server's own calls; stores the tokens and forgets the cached user as the app does. */
    public static void signIn(String phone) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("scene", "LOGIN");
        post("sms/code", sms);
        JsonObject login = new JsonObject();
        login.addProperty("loginType", 2);
        login.addProperty("phone", phone);
        // The code is read from the stub, since no SMS is really sent.
        login.addProperty("code", server.lastSmsCode(phone));
        JsonObject data = post("auth/login", login).getAsJsonObject("data");
        Context app = RuntimeEnvironment.getApplication();
        LoginUtil.putAccessToken(app, data.get("accessToken").getAsString());
        LoginUtil.putRefreshToken(app, data.get("refreshToken").getAsString());
        // Cleared so the app loads the user for this phone on its next request.
        MyApplication.userBean = null;
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        return call("POST", path, body);
    }

    /** A call to the server as the signed-in user (the stored access token), answering the whole envelope. */
    public static JsonObject call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Assumes the stored token is never null; with none stored, no Authorization header is
        // sent.
        String token = LoginUtil.getAccessToken(RuntimeEnvironment.getApplication());
        if (!token.isEmpty()) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException here on HTTP error statuses, so only envelopes
        // sent with a success status are returned.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
