package com.example.quickdev.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    @Test
    public void valuesComeBackWithTheirTypeAndRemoveRestoresTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "token", "abc");
        SPUtils.put(context, "count", 3);
        SPUtils.put(context, "on", true);
        SPUtils.put(context, "time", 5L);
        assertEquals("abc", SPUtils.get(context, "token", ""));
        assertEquals(3, SPUtils.get(context, "count", 0));
        assertEquals(true, SPUtils.get(context, "on", false));
        assertEquals(5L, SPUtils.get(context, "time", 0L));

        SPUtils.remove(context, "token");
        assertEquals("", SPUtils.get(context, "token", ""));
    }
}
