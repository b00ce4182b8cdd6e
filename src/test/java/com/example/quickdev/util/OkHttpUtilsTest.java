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

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    @Test
    public void getFailureReachesTheCallerOnTheMainThreadWithTheToast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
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
        for (int i = 0; i < 100 && failedOn[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), failedOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接不到远程服务器", ShadowToast.getTextOfLatestToast());
    }
}
