/*
 * Robolectric tests of the Me tab and account screens. Before each test a fresh stub server is set
 * up and the demo phone is signed in. Tests drive real activities by clicking views and feed each
 * started intent into the next screen built. They check the screens and also the server state read
 * over the HTTP API. The helpers poll with waitUntil because server replies, toasts and started
 * activities arrive asynchronously.
 */
package com.example.jiuapp;

import static com.example.jiuapp.TestServer.DEMO_PHONE;
import static com.example.jiuapp.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jiuapp.activity.BindZfbActivity;
import com.example.jiuapp.activity.EditNickNameActivity;
import com.example.jiuapp.activity.GetMoneyActivity;
import com.example.jiuapp.activity.LoginActivity;
import com.example.jiuapp.activity.MyAccountActivity;
import com.example.jiuapp.activity.PersonCenterActivity;
import com.example.jiuapp.activity.PrototalInfoActivity;
import com.example.jiuapp.activity.RealNameAuthActivity;
import com.example.jiuapp.activity.SettingActivity;
import com.example.jiuapp.fragment.MyFragment;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.wxapi.WXEntryActivity;
import com.example.quickdev.WebViewHtmlActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Me tab and the account: profile, wallet, withdrawal account, real name, linking, log-out. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Set up anew for each test; read for the last SMS code it sent, and locked in the wallet test
     * to hold back its replies.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.signIn(DEMO_PHONE);
    }

    /**
     * Reads the profile from the server rather than from the screen, so assertions check what was
     * actually saved.
     */
    private static JsonObject me() throws Exception {
        return TestServer.call("GET", "user/info", null).getAsJsonObject("data");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the rightText child inside the row with the given id, which is where these rows show
     * their current value.
     */
    private static String rightText(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.rightText)).getText().toString();
    }

    /**
     * Polls until the activity has started something. The one-element array lets the lambda store
     * the intent, since a captured local must be effectively final. Each call takes the intent off
     * Robolectric's queue, so a second call waits for the next start.
     */
    private static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits until the latest toast has exactly this text, since toasts follow server replies.
     */
    private static void assertToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A new intent that names the on-sale list switches the Me tab's pager to that page. The
     * header then waits for the server's nickname. The second shortcut only shows a no-messages
     * toast, and the first opens the wallet.
     */
    @Test
    public void meTabShowsTheProfileAndItsShortcuts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // an intent naming a sale list opens the Me tab at that list
        controller.newIntent(new Intent().putExtra(MyFragment.KEY_WHITCH_FRAGMENT, MyFragment.CONSTANT_ZAI_SHOU_ZHONG));
        assertEquals(MyFragment.CONSTANT_ZAI_SHOU_ZHONG, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        TextView nickName = main.findViewById(R.id.nickName);
        String expected = me().get("nickName").getAsString();
        waitUntil(() -> expected.equals(nickName.getText().toString()));

        ViewGroup nav = main.findViewById(R.id.navTab);
        nav.getChildAt(1).performClick();
        assertToast("您暂时没有新的消息哦");
        nav.getChildAt(0).performClick();
        assertEquals(MyAccountActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void editNickNameSexAndBirthday() throws Exception {
        // the Me tab is shown, then left for the profile
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottomTab)).getChildAt(2).performClick();
        TextView header = main.get().findViewById(R.id.nickName);
        String old = me().get("nickName").getAsString();
        waitUntil(() -> old.equals(header.getText().toString()));
        // Pausing MainActivity here and resuming it at 312 checks that the header picks up the new
        // nickname when the Me tab returns.
        main.pause();

        PersonCenterActivity first = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitUntil(() -> rightText(first, R.id.setNickName).length() > 0);
        click(first, R.id.setNickName);
        Intent edit = started(first);
        // The editor is built from the very intent the profile screen started, so it gets whatever
        // extras the screen passed.
        EditNickNameActivity editor = Robolectric.buildActivity(EditNickNameActivity.class, edit).setup().get();
        EditText input = editor.findViewById(R.id.inputNickName);
        input.setText("老酒客");
        click(editor, R.id.sure);
        // Confirming the name starts the profile screen again, and the server already holds the
        // new nickname.
        Intent back = started(editor);
        assertEquals(PersonCenterActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("老酒客", me().get("nickName").getAsString());
        PersonCenterActivity center = Robolectric.buildActivity(PersonCenterActivity.class, back).setup().get();
        waitUntil(() -> "老酒客".equals(rightText(center, R.id.setNickName)));
        // back on the Me tab, the header shows the new name
        main.resume();
        waitUntil(() -> "老酒客".equals(header.getText().toString()));

        // an emptied field keeps the old name
        EditNickNameActivity again = Robolectric.buildActivity(EditNickNameActivity.class, edit).setup().get();
        ((EditText) again.findViewById(R.id.inputNickName)).setText("");
        // Submitting an empty field still starts the next screen, but the stored name stays 老酒客.
        click(again, R.id.sure);
        started(again);
        assertEquals("老酒客", me().get("nickName").getAsString());

        // Confirming the sex dialog without changing it stores MALE, which the row then shows as
        // 男.
        click(center, R.id.selectSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> "MALE".equals(me().get("gender").getAsString()));
        waitUntil(() -> "男".equals(rightText(center, R.id.selectSex)));
    }

    @Test
    public void changeAvatarAndBirthday() throws Exception {
        // Camera and storage permissions are granted first so that the photo choice goes on to
        // start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonCenterActivity center = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitUntil(() -> rightText(center, R.id.setNickName).length() > 0);
        click(center, R.id.headPhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.selectPhoto).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        File photo = new File(center.getCacheDir(), "head.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 64×64 PNG written to the cache directory is returned as the picker's result. The test
        // passes once the server's avatar name begins with up_.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> me().get("avatar").getAsString().startsWith("up_"));

        click(center, R.id.selectBirthDay);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the stored and shown birthday is
        // 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "1990-05-20".equals(me().get("birthday").getAsString()));
        waitUntil(() -> "1990-05-20".equals(rightText(center, R.id.selectBirthDay)));
    }

    @Test
    public void bindWithdrawalAccountWithTheSmsCode() throws Exception {
        // The user bean with the demo phone is set before the screen is built; the SMS code is
        // then checked for that same phone on the server.
        MyApplication.userBean = new com.example.jiuapp.uibean.UserBean();
        MyApplication.userBean.phone = DEMO_PHONE;
        BindZfbActivity bind = Robolectric.buildActivity(BindZfbActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.inputZfbAccount)).setText("new@example.com");
        ((EditText) bind.findViewById(R.id.inputRealName)).setText("张三");
        click(bind, R.id.getCode);
        waitUntil(() -> server.lastSmsCode(DEMO_PHONE) != null);
        ((EditText) bind.findViewById(R.id.inputVeriCode)).setText("000000".equals(server.lastSmsCode(DEMO_PHONE)) ? "111111" : "000000");
        click(bind, R.id.bindZfb);
        assertToast("验证码错误");
        ((EditText) bind.findViewById(R.id.inputVeriCode)).setText(server.lastSmsCode(DEMO_PHONE));
        click(bind, R.id.bindZfb);
        waitUntil(bind::isFinishing);
        assertEquals("new@example.com", TestServer.call("GET", "wallet/account", null)
                .getAsJsonObject("data").get("account").getAsString());
    }

    @Test
    public void walletShowsBalanceAndMovementsAndWithdraws() throws Exception {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView balance = account.findViewById(R.id.balance);
        // Both "¥5000.0" and "¥5000" are accepted as the balance display.
        waitUntil(() -> "¥5000.0".equals(balance.getText().toString()) || "¥5000".equals(balance.getText().toString()));
        click(account, R.id.toWithDrawa);
        GetMoneyActivity early;
        synchronized (server) { // the server holds its answers: no balance yet
            // A withdrawal screen built while replies are held back has no balance yet. Pressing
            // withdraw-all must then leave the amount empty, as checked at 382.
            early = Robolectric.buildActivity(GetMoneyActivity.class).setup().get();
            click(early, R.id.allWithDrawa);
        }
        assertEquals("", ((EditText) early.findViewById(R.id.inputMoney)).getText().toString());
        // This screen is built from the intent started by the click at 376, which the earlier
        // early screen did not consume.
        GetMoneyActivity getMoney = Robolectric.buildActivity(GetMoneyActivity.class, started(account)).setup().get();
        TextView canUse = getMoney.findViewById(R.id.canUseBalance);
        TextView accountText = getMoney.findViewById(R.id.withDrawlAccount);
        waitUntil(() -> canUse.getText().toString().contains("5000") && accountText.getText().length() > 0);
        EditText input = getMoney.findViewById(R.id.inputMoney);
        // Asking for 6000 exceeds the 5000 balance and is refused with a toast, while 100.5 is
        // accepted.
        input.setText("6000");
        click(getMoney, R.id.toWithDrawa);
        assertToast("提现金额超过可提现余额");
        input.setText("100.5");
        click(getMoney, R.id.toWithDrawa);
        waitUntil(getMoney::isFinishing);
        // 489950 equals 500000 − 10050, which is 5000 minus 100.5 counted in hundredths.
        assertEquals(489950, TestServer.call("GET", "wallet/balance", null).get("data").getAsInt());
        // records[0] on the first page is expected to be this withdrawal.
        JsonObject flow = TestServer.call("POST", "wallet/flow", page()).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("WITHDRAWAL", flow.get("type").getAsString());
    }

    @Test
    public void walletShowsAWithdrawalAsOutgoingAndRowsRegainTheirDivider() throws Exception {
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("account", "demo@example.com");
        withdraw.addProperty("amount", 100);
        // The withdrawal is made through the API before the wallet opens, so its list holds 7
        // entries.
        TestServer.call("POST", "wallet/withdraw", withdraw);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        RecyclerView list = account.findViewById(R.id.accountList);
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        // One holder is bound to the last row, which hides its divider, and then rebound to row 0.
        // The divider must come back, so binding has to reset its visibility.
        adapter.bindViewHolder(row, 6);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.deviderView).getVisibility());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.deviderView).getVisibility());
        TextView price = row.itemView.findViewById(R.id.price);
        // The 100 withdrawal shows as an outgoing amount beginning with -1, in color #333436.
        assertTrue(price.getText().toString().startsWith("-1"));
        assertEquals(Color.parseColor("#333436"), price.getCurrentTextColor());
    }

    @Test
    public void realNameVerification() throws Exception {
        TestServer.signIn("13900000004");
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.inputRealName)).setText("李四");
        ((EditText) auth.findViewById(R.id.inputShenFenZheng)).setText("110101199003070000");
        click(auth, R.id.quRenZheng);
        // The first ID number is rejected with a toast and the second is accepted. The name 李四 is
        // then stored as the account's authentication name.
        assertToast("输入的身份证不正确");
        ((EditText) auth.findViewById(R.id.inputShenFenZheng)).setText("11010119900307803X");
        click(auth, R.id.quRenZheng);
        assertToast("实名认证成功");
        assertEquals("李四", TestServer.call("GET", "user/bind-state", null).getAsJsonObject("data")
                .getAsJsonObject("authentication").get("name").getAsString());
    }

    @Test
    public void settingsOpenAgreementsLinkAccountsAndLogOut() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.protocol);
        PrototalInfoActivity protocols = Robolectric.buildActivity(PrototalInfoActivity.class, started(setting)).setup().get();
        click(protocols, R.id.privateProtocol);
        Intent page = started(protocols);
        assertEquals(WebViewHtmlActivity.class.getName(), page.getComponent().getClassName());

        click(setting, R.id.bindZfb);
        assertToast("支付宝绑定成功");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm with a one-byte signature is installed, so the device
        // reports WeChat as present when linking starts.
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(setting, R.id.bindWx);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx_new_code";
        // The WeChat entry screen is built with an auth reply carrying errCode 0 and a new code.
        // That reply completes the link and shows the success toast.
        Robolectric.buildActivity(WXEntryActivity.class, SignInTest.fromWeChat(resp, 1)).setup();
        assertToast("微信绑定成功");

        // Logging out starts LoginActivity, finishes settings and leaves the stored access token
        // empty.
        click(setting, R.id.loginOut);
        assertEquals(LoginActivity.class.getName(), started(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertTrue(LoginUtil.accessTokenIsEmpty(setting));
    }

    /**
     * Asks for the first page with 10 records.
     */
    private static JsonObject page() {
        JsonObject page = new JsonObject();
        page.addProperty("current", 1);
        page.addProperty("size", 10);
        return page;
    }
}
