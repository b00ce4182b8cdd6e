/*
 * Robolectric tests that call ChildOkHttpUtilsDefault.get against local sockets and check how a
 * failed request reaches the caller's NetResponse. The request finishes off the main thread, so
 * each test polls by sleeping and idling the main looper until resFailed has recorded something.
 * The first test uses a port with nothing listening. The second uses a one-shot server that sends
 * a response shorter than it promised.
 */
package com.example.quickdev.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    @Test
    public void getFailureReachesTheCallerOnTheMainThreadWithTheToast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int closedPort;
        // The socket is closed when this block ends, so the port number stays free and a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A one-element array lets the anonymous callback store the thread, since a local variable
        // captured by it must be effectively final.
        final Thread[] failedOn = new Thread[1];
        ChildOkHttpUtilsDefault http = new ChildOkHttpUtilsDefault();
        http.isShowDialog = false;
        http.get(activity, "http://127.0.0.1:" + closedPort + "/", new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String suc) {
            }

            @Override
            public void resFailed(String status, String desc) {
                failedOn[0] = Thread.currentThread();
            }
        });
        // This loop runs at most 100 rounds of 50 ms, about 5 s. Each round idles the main looper
        // because Robolectric runs posted main-looper tasks only when the test idles it.
        for (int i = 0; i < 100 && failedOn[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), failedOn[0]);
        // The looper is idled once more after the callback because the toast can be queued behind
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接不到远程服务器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBodyCutShortReachesTheCallerAsAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServerSocket server = new ServerSocket(0);
        // This single-use server reads the request, answers with a Content-Length of 100 but only
        // one body byte, and then closes the socket when the try block ends.
        new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                // The header loop stops at the blank line that ends the headers. If the client
                // hangs up first, readLine gives null, and the resulting exception is swallowed by
                // the empty catch.
                while (!in.readLine().isEmpty()) {
                }
                // promises 100 bytes and stops after one
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }).start();
        String[] failed = new String[1];
        ChildOkHttpUtilsDefault http = new ChildOkHttpUtilsDefault();
        http.isShowDialog = false;
        http.get(activity, "http://127.0.0.1:" + server.getLocalPort() + "/", new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String suc) {
            }

            @Override
            public void resFailed(String status, String desc) {
                failed[0] = status;
            }
        });
        for (int i = 0; i < 100 && failed[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is closed here by hand because it was not opened in a try-with-resources
        // block.
        server.close();
        assertEquals("-1", failed[0]);
    }
}
