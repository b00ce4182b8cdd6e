/*
 * Checks every way into an account and the session rules the network layer enforces: phone with
 * SMS code, WeChat through its entry activity, Alipay with a first-time phone binding, then
 * expired tokens, an abnormal account, a missing real name and a bind-phone code with no data.
 * Each test starts from a fresh stub server; most sign in through TestServer rather than the
 * screens. Screens are started from intents the previous screen queued, read one at a time with
 * waitForStart, so the flow advances exactly as the app hands it on. Answers arrive on other
 * threads, so every check waits on the main looper.
 */
package com.example.jiuapp;

import static com.example.jiuapp.TestServer.DEMO_PHONE;
import static com.example.jiuapp.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuapp.activity.BindPhoneActivity;
import com.example.jiuapp.activity.LoginActivity;
import com.example.jiuapp.activity.RealNameAuthActivity;
import com.example.jiuapp.activity.SendCodeActivity;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.UserBean;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.wxapi.WXEntryActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Signing in by phone, WeChat and Alipay, binding a phone, and the session rules of the network layer. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The same stub server for the whole run, reset to its seed data before each test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // A cached user left from an earlier session; a successful login must drop it so the
        // profile is fetched again.
        MyApplication.userBean = new UserBean(); // a previous user, signed out by an expired token
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(DEMO_PHONE);
        // The code button is enabled only for a well-formed phone number.
        assertTrue(login.findViewById(R.id.getCode).isEnabled());
        login.findViewById(R.id.getCode).performClick();
        // The stub server records the code it would send, so the test reads it back instead of
        // receiving an SMS.
        waitUntil(() -> server.lastSmsCode(DEMO_PHONE) != null);
        ((EditText) login.findViewById(R.id.etCode)).setText(server.lastSmsCode(DEMO_PHONE));
        ((CheckBox) login.findViewById(R.id.checkAgree)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        assertOpens(login, MainActivity.class);
        assertFalse(LoginUtil.accessTokenIsEmpty(login));
        assertFalse(LoginUtil.refreshTokenIsEmpty(login));
        // The cached user is cleared after login, matching what TestServer.signIn does.
        assertNull(MyApplication.userBean);
    }

    @Test
    public void loginRefusesWhatTheChecksRefuse() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhoneNumber);
        // With nothing filled in, the agreement is checked first, ahead of the phone and the code.
        login.findViewById(R.id.login).performClick();
        assertToast("请先同意《用户协议》 和 《隐私政策》");
        ((CheckBox) login.findViewById(R.id.checkAgree)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        assertToast("请输入手机号");
        phone.setText("12345678901");
        // The format toast shows on typing alone, with no tap on login, and the code button stays
        // disabled.
        assertToast("请输入正确的手机号");
        assertFalse(login.findViewById(R.id.getCode).isEnabled());
        phone.setText(DEMO_PHONE);
        login.findViewById(R.id.login).performClick();
        assertToast("请输入验证码");
        // None of the refused attempts started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wxLogin).performClick();
        // The package manager has no WeChat yet, so the app stops at its install check.
        assertToast("您还未安装微信，请先安装微信");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a bare package under WeChat's name is enough to get past that check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx_demo_code";
        // WeChat answers by starting the entry activity with an authorisation result; errCode 0
        // means success, and the code is what the app trades for tokens.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, 1)).setup().get();
        assertOpens(entry, MainActivity.class);
        assertFalse(LoginUtil.accessTokenIsEmpty(entry));
    }

    @Test
    public void alipayFirstLoginBindsAPhoneThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.zfbLogin).performClick();
        // A first Alipay login of an unknown account comes back with a bind code, so the app asks
        // for a phone before signing in.
        Intent bind = waitForStart(login);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertNotNull(bind.getStringExtra("bindCode"));

        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPhone.findViewById(R.id.etPhoneNumber)).setText(DEMO_PHONE);
        bindPhone.findViewById(R.id.getCode).performClick();
        // Asking for the code on the bind screen moves to a separate code screen rather than
        // staying put.
        Intent sendCode = waitForStart(bindPhone);
        assertEquals(SendCodeActivity.class.getName(), sendCode.getComponent().getClassName());

        SendCodeActivity codeScreen = Robolectric.buildActivity(SendCodeActivity.class, sendCode).setup().get();
        ((EditText) codeScreen.findViewById(R.id.etCode)).setText(server.lastSmsCode(DEMO_PHONE));
        codeScreen.findViewById(R.id.login).performClick();
        assertOpens(codeScreen, MainActivity.class);

        // the Alipay account is now the demo account's: the next Alipay login goes straight in
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.zfbLogin).performClick();
        // The second Alipay login needs no binding because the first one tied the account to the
        // demo phone.
        assertOpens(again, MainActivity.class);
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestReplayed() throws Exception {
        TestServer.signIn(DEMO_PHONE);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String oldToken = LoginUtil.getAccessToken(activity);
        // Only access tokens expire here; the refresh token still works, so the request can be
        // repeated after a refresh.
        server.expireAccessTokens();
        // A one-slot array lets the callback, which may only capture effectively final locals,
        // hand its result back.
        String[] realName = new String[1];
        UIHttp.getBindState(activity, new CommonInterface<com.example.jiuapp.resbean.BindStateRes>() {
            @Override
            public void onSuccess(com.example.jiuapp.resbean.BindStateRes res) {
                realName[0] = res.getData().getAuthentication().getName();
            }
        });
        waitUntil(() -> realName[0] != null);
        // The request succeeded and the stored access token changed, showing the refresh ran
        // before the replay.
        assertNotEquals(oldToken, LoginUtil.getAccessToken(activity));
    }

    @Test
    public void sessionCodesOpenTheirScreens() throws Exception {
        TestServer.signIn(DEMO_PHONE);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        server.expireAccessTokens();
        // With both tokens expired nothing can be refreshed, so the next request sends the user
        // back to login with the refresh-token-expired flag.
        server.expireRefreshTokens();
        LoginUtil.toRequestUserBaseInfo(activity, null);
        Intent relogin = waitForStart(activity);
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        assertTrue(relogin.getBooleanExtra(LoginActivity.KEY_REFRESH_TOKEN_OUT_DATE, false));

        TestServer.signIn(DEMO_PHONE);
        // An account marked abnormal gets a login intent carrying the exception flag and its
        // details.
        server.setAbnormal(DEMO_PHONE, true);
        LoginUtil.toRequestUserBaseInfo(activity, null);
        Intent abnormal = waitForStart(activity);
        assertTrue(abnormal.getBooleanExtra(LoginActivity.KEY_USER_EXCEPTION, false));
        Robolectric.buildActivity(LoginActivity.class, abnormal).setup();
        TextView detail = ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail);
        // Built from that intent, the login screen shows the details in a dialog, word for word.
        assertEquals(abnormal.getStringExtra(LoginActivity.KEY_USER_EXCEPTION_INFO), detail.getText().toString());

        // This account has no real name, so a withdrawal both opens real-name authentication and
        // reports the failure to the caller.
        TestServer.signIn("13900000004");
        String[] failure = new String[1];
        UIHttp.toWithDrawa("alipay@example.com", "张三", "100", activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String msg, Object o) {
                failure[0] = msg;
            }
        });
        Intent realName = waitForStart(activity);
        assertEquals(RealNameAuthActivity.class.getName(), realName.getComponent().getClassName());
        waitUntil(() -> failure[0] != null);
        assertEquals("请去实名认证", failure[0]);

        // the bind-phone code with no data: no bind code, so no bind screen; the caller hears of it
        ChildOkHttpUtils http = new ChildOkHttpUtils();
        http.context = activity;
        // isSyn is set and the result is asserted straight after parseJson with no looper wait, so
        // the failure must already have reached the callback when parseJson returns.
        http.isSyn = true;
        http.parseJson("{\"code\":{\"value\":4010006,\"desc\":\"请绑定手机\"}}", new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String json) {
            }

            @Override
            public void resFailed(String status, String desc) {
                failure[0] = status;
            }
        });
        // The failure reports the code value as the status, not the description.
        assertEquals("4010006", failure[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The response intent WeChat sends back to the app's entry activity. */
    static Intent fromWeChat(com.tencent.mm.opensdk.modelbase.BaseResp resp, int command) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent().putExtras(bundle);
        String content = "weixin://sendresp?appid=wx";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_wxapi_command_type", command);
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x27000D00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        return intent;
    }

    /**
     * getNextStartedActivity removes each intent it returns, so the intent is kept from the call
     * that found it; calling again would give the next one or null.
     */
    private static Intent waitForStart(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertOpens(Activity from, Class<?> target) throws Exception {
        // Compares full class names, as waitForStart hands back the started intent unchanged.
        assertEquals(target.getName(), waitForStart(from).getComponent().getClassName());
    }

    private static void assertToast(String text) throws Exception {
        // Polls until the latest toast reads exactly this text, since the toast is often raised
        // after an answer arrives on another thread.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
