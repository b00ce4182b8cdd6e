/*
 * Checks the start of the app: the splash shows its first image, swaps to the second after about
 * three seconds, then opens the main screen and finishes, all driven by advancing the main
 * looper's clock rather than waiting in real time. The main screen's bottom bar has three tabs,
 * whose text colour marks the selected one. A second test calls ToastUtils twice from one worker
 * thread and passes if neither call throws.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jiuapp.activity.WelcomeActivity;
import com.example.jiuapp.util.ToastUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash's two images in turn, then the main screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToMainScreenWhoseTabsSwitch() {
        TestServer.fresh();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome1).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.welcome2).getVisibility());

        // Advancing the clock 3100 ms runs the first timer: the first image hides, the second
        // shows and no screen has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, welcome.findViewById(R.id.welcome1).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome2).getVisibility());
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());

        // 2100 ms more, 5200 in all, reaches the second timer, which starts the main screen and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomTab);
        assertEquals(3, bar.getChildCount());
        assertEquals("首页", tabText(bar, 0).getText().toString());
        // The selected tab's text is red (#DF141F) and the others are grey (#666666); a click
        // moves the red to the tapped tab.
        assertEquals(Color.parseColor("#DF141F"), tabText(bar, 0).getCurrentTextColor());

        bar.getChildAt(2).performClick();
        assertEquals(Color.parseColor("#DF141F"), tabText(bar, 2).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), tabText(bar, 0).getCurrentTextColor());
    }

    /** ToastUtils from a worker thread, twice on the same thread */
    @Test
    public void toastsFromAWorkerThread() throws Exception {
        // A throw on the worker would not reach JUnit, so it is kept here and asserted after join.
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                ToastUtils.show("第一条");
                ToastUtils.show("第二条");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        worker.start();
        worker.join();
        assertNull(thrown[0]);
    }

    /**
     * Each tab is a ViewGroup with its label as child 1.
     */
    private static TextView tabText(ViewGroup bar, int index) {
        return (TextView) ((ViewGroup) bar.getChildAt(index)).getChildAt(1);
    }
}
