/*
 * Receives WeChat SDK callbacks for sign-in. The launching intent, or a later one when the
 * activity is reused, goes to the SDK's handleIntent, which reports back through onResp. A
 * successful auth response passes its code to a bind request when the static isBind flag is set,
 * and to a login request otherwise. Each path through onResp ends by finishing the activity; a
 * successful login also opens MainActivity, and a successful bind shows a toast. getLayoutId
 * returns 0, so no layout is set.
 */
package com.example.jiuapp.wxapi;

import android.content.Intent;

import com.example.jiuapp.MainActivity;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.WXUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Read from the application object when the instance is created; onNewIntent reads the same
     * application field directly.
     */
    WXUtil wxUtil = MyApplication.myApp.wxUtil;
    /**
     * Static, so it outlives any single activity instance; it is read here but never set in this
     * class.
     */
    public static boolean isBind;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        wxUtil.api.handleIntent(intent,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest intent instead of the
        // launching one.
        setIntent(intent);
        MyApplication.myApp.wxUtil.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth responses are handled; this screen closes on any other response.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    getAccessToken(resp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                default:
                    finish();
                    break;

            }
        } else {
            finish();
        }
    }

    private void getAccessToken(SendAuth.Resp resp){
        // The authorization code from the auth response is what both the bind and the login
        // requests send.
        final String code = resp.code;
        if (isBind){
            toBindWx(code);
            return;
        }

        // On success the main screen opens and this activity closes; on failure it closes too.
        LoginUtil.loginRequest(false,this, 3, new LoginUtil.LoginResultListener() {
            @Override
            public void loginSuccess() {
                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                startActivity(intent);
                WXEntryActivity.this.finish();
            }

            @Override
            public void loginFailed(String errorId,String errorInfo) {
                WXEntryActivity.this.finish();
            }
        },code);
    }

    private void getWxUserInfo(String openId,String accessToken){
    }

    private void toBindWx(String code){
        // This screen closes once the bind request has answered.
        UIHttp.toBindWx(code, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("微信绑定成功");
                finish();
            }

            @Override
            public void onFailed(String errorCode, Object what) {
                finish();
            }
        });
    }
}
