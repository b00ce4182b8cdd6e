package com.example.jiuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The selling tests: the server at its seed, the demo seller signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class SellTestBase {
    /**
     * Reset to its seed before every test, so a test may change it freely.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // spinners report a selection when they lay out, as on a device (not at once on setSelection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Reset before signing in, since signIn goes through the server's own calls.
        server = TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        // Lets calls still in flight land during this test rather than the next.
        settle();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** lets the answers still on their way arrive */
    static void settle() throws Exception {
        // Ten rounds of idle plus 20 ms, about 200 ms; an answer slower than that is not waited
        // for.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static String text(Object root, int id) {
        // root must be an Activity, a Dialog or a View, and the found view must be a TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static String screen(Intent intent) {
        // Keeps what follows the last dot, e.g. ".activity.SaleResultActivity" gives
        // "SaleResultActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
