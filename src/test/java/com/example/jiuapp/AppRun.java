package com.example.jiuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.jiuapp.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the server replacement and points the app at it, runs
 * the app as Robolectric hosts it, from the splash through its timers into the main screen, and
 * draws the screen into target/run/NN-step.png after each step. Not part of the test suite (run
 * with -Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private int step;

    @Test
    public void run() throws Exception {
        // fresh() returns the server; its address is printed so it can be opened by hand.
        System.out.println("server replacement at " + TestServer.fresh().baseUrl());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shot(welcome, "splash1");
        // Robolectric's paused main looper moves fake time, so the splash timers fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shot(welcome, "splash2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The splash starts the main screen only as an intent; it is built here from that intent.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shot(main, "main");
    }

    private void shot(Activity activity, String name) throws Exception {
        // 40 × 50 ms gives background threads about 2 s of real time to post their results, and
        // each idle runs what they posted.
        for (int i = 0; i < 40; i++) { // network answers and images arrive on other threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // The qualifiers give 360×640 dp at xhdpi, twice the base density, so the screen is
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The counter keeps files in run order, e.g. 01-splash1.png, 02-splash2.png.
        File out = new File(String.format("target/run/%02d-%s.png", ++step, name));
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
