/*
 * Robolectric tests of the static PhoneVerify checks. isMobileNO is a plain predicate. checkPhone
 * and checkCode read an EditText, return its text when it passes and "" when it fails, and show a
 * toast on failure. lastToast idles the main looper before reading the toast.
 */
package com.example.quickdev.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyTest {
    private EditText input(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    private String lastToast() {
        // ToastUtils posts to the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mobileNumberRule() {
        // These cases pin the rule: an 11-digit number starting 138 passes, one starting 128
        // fails, ten digits fail, and null gives false rather than throwing.
        assertTrue(PhoneVerify.isMobileNO("13812345678"));
        assertFalse(PhoneVerify.isMobileNO("12812345678"));
        assertFalse(PhoneVerify.isMobileNO("1381234567"));
        assertFalse(PhoneVerify.isMobileNO(null));
    }

    @Test
    public void checkPhoneGivesEmptyAndWarnsOnAWrongNumber() {
        assertEquals("", PhoneVerify.checkPhone(input("12812345678")));
        assertEquals("请输入正确的手机号", lastToast());
        assertEquals("13812345678", PhoneVerify.checkPhone(input("13812345678")));
    }

    @Test
    public void checkCodeTakesACodeShorterThanLenAndRefusesNone() {
        // the login button is enabled from 4 characters; LoginActivity passes len 6
        assertEquals("1234", PhoneVerify.checkCode(input("1234"), 6));
        // An empty code is the one failure checked here: it gives "" and a toast, while "1234"
        // passes with len 6.
        assertEquals("", PhoneVerify.checkCode(input(""), 6));
        assertEquals("请输入验证码", lastToast());
    }
}
