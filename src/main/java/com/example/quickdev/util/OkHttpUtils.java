/*
 * Abstract base for JSON requests over OkHttp that reports results to a NetResponse on the UI
 * thread. post, put, delete and get store the activity, path, body and receiver in instance
 * fields, may show a loading dialog, let the subclass's initHeader add headers, then run the call;
 * a response body goes to the subclass's parseJson, which reports through callSuccess or
 * callFailed, while transport errors go to httpFailed. Because request state lives in fields, an
 * instance serves one request at a time, and commitMethod and isSyn carry over to later calls on
 * it.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkHttpUtils {
    public Activity context;
    public boolean isSyn;
    public boolean isShowDialog = true;
    public static boolean isTest = true;
    public String path;
    public static final String NO_REAL_NAME_AUTH = "4000102";
    public static final String ACCESS_TOKEN_EXCEPTION = "4010000";
    public static final String REFRESH_TOKEN_OUT_DATE = "4010005";
    public static final String UBIND_PHONE = "4010006";
    /**
     * This has one digit fewer than the other 7-digit codes.
     */
    public static final String USER_EXCEPTION = "401007";
    public static final int LOGIN_BY_REFRESH_TOKEN = 1;
    public static final int LOGIN_BY_PHONE = 2;
    public static final int LOGIN_BY_WX = 3;
    public interface GetEntityCallBack{
        void getEntity(Object o);
    }
    /**
     * Static, so one callback is shared by every instance; setGetEntityCallBack replaces it.
     */
    public static GetEntityCallBack callBack;

    public static void setGetEntityCallBack(GetEntityCallBack getEntityCallBack){
        callBack = getEntityCallBack;
    }
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Values for commitMethod; its initial 0 matches none of them and falls through to POST in
     * post().
     */
    static int POST = 1;
    static int PUT = 2;
    static int DELETE = 3;
    static int GET = 4;
    public String encodeParam;
    int commitMethod;
    public NetResponse netResponse;
    /**
     * Static start time of the latest request from any instance, which throttles the loading
     * dialog in showDialog.
     */
    public static long progressShowTime;

    LoaddingUtil loaddingUtil;

    public void dismissDialog(){
        // Posts to the UI thread of the activity from the last request; a null loaddingUtil means
        // no dialog was shown by this instance.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loaddingUtil != null){
                    loaddingUtil.dismissDialog();
                }
            }
        });
    }


    /**
     * Returns -1 when the text is not a JSON object or has no integer code; isSuccess applies the
     * same parse and accepts only 200.
     */
    public static int getCode(String json) {
        int code = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            code =  jsonObject.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getErrorMsg(String json) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            msg =  jsonObject.getString("errorMsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
    /**
     * Returns an empty string when parsing fails or the field is absent, as getErrorMsg does for
     * errorMsg.
     */
    public static String getStringFiledValue(String json,String field) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            msg =  jsonObject.getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static boolean isSuccess(String json) {
        int code = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            code =  jsonObject.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
            return code == 200;
    }

    public abstract void parseJson(String json,NetResponse netResponse);



    /**
     * Uses the platform default charset.
     */
    public static String urlDecode(String unDecode) {
        return URLDecoder.decode(unDecode);
    }

    /**
     * Spaces become '+' and reserved characters are percent-encoded, so 'a b&c' becomes 'a+b%26c';
     * charset names ignore case, and on failure the input comes back unchanged.
     */
    public static String urlEncode(String unEncode) {
        try {
            unEncode = URLEncoder.encode(unEncode, "Utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return unEncode;
    }

    /**
     * 获取UA
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";
        // WebView's default agent needs API 17; before that, or if it throws, the http.agent
        // system property is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // Characters outside printable ASCII are written as a backslash, 'u' and four hex
            // digits, since OkHttp rejects header values containing them; 'é' becomes u00e9 after
            // the backslash.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        userAgent =  sb.toString();
        boolean isEmpty = TextUtils.isEmpty(userAgent);
        // Only an agent that came out empty is replaced by this fixed string.
        userAgent = isEmpty ? "Mozilla/5.0 (Linux; Android 6.0.1; UNKOWN) AppleWebKit/537.36 (KHTML, like Gecko) \n" +
                "Version/4.0 Chrome/51.0.2704.81 Mobile Safari/537.36" : userAgent;
        return userAgent;
    }

    public void post(Activity context,String path,String enCodeParam,NetResponse netResponse) {

        this.context = context;
        this.path = path;
        encodeParam = enCodeParam;
        this.netResponse = netResponse;
        showDialog();
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        initHeader(builder);
        Log.e("hq",path + "    rq=\n" + enCodeParam);
        // The body is built for every method but attached only for POST and PUT; DELETE and GET
        // send none.
        RequestBody body = RequestBody.create(JSON, enCodeParam);
        builder.url(path);
        if (commitMethod == PUT) {
            builder.put(body);
        } else if (commitMethod == DELETE) {
            builder.delete();
        } else if (commitMethod == GET){
            builder.get();
        } else {
            builder.post(body);
        }
        Call call = client.newCall(builder.build());

        // A synchronous call blocks the calling thread, which cannot be Android's main thread
        // since network access is refused there; results still go through the same success and
        // failure paths.
        if (isSyn) {
            try {
                postSuccess(netResponse, call.execute());
            } catch (IOException e) {
                e.printStackTrace();
                postFailed(netResponse,null,e);
            }
        } else {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    postFailed(netResponse,request,e);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    postSuccess(netResponse, response);
                }
            });
        }
    }

    private void showDialog() {
        long sysTime = System.currentTimeMillis();
        // The dialog appears only if more than 3000 ms passed since any instance last started a
        // request, and every request resets the clock, even with isShowDialog false: if the first
        // request is at t, requests at t+2000, t+4000 and t+8000 show it again only at t+8000.
        if(sysTime - progressShowTime > 3000){
            if (isShowDialog) {
                loaddingUtil = new LoaddingUtil();
                loaddingUtil.showLoadingDialog(context);
            }
        }
        progressShowTime = sysTime;
    }

    /**
     * path必须为接口全路径
     */
    public void put(Activity context,String path,String enCodeParam,NetResponse netResponse) {
        // commitMethod stays PUT afterwards, so a later plain post on this instance also sends
        // PUT.
        commitMethod = PUT;
        post(context,path,enCodeParam,netResponse);
    }
    public void delete(Activity context,String path,String enCodeParam,NetResponse netResponse) {
        commitMethod = DELETE;
        post(context,path,enCodeParam,netResponse);
    }

    /**
     * For async calls this runs on OkHttp's worker thread. The HTTP status is not checked, so
     * error responses also reach parseJson; the body can be read only once.
     */
    private void postSuccess(NetResponse netResponse, Response response) {
        try {
            if (isShowDialog) {
                dismissDialog();
            }
            String resStr = response.body().string();
            String method = response.request().method();
            Log.e("hqhttp-->",method + "--" +response.code() + "--" + response.request().urlString() + "--\n" + resStr);

            parseJson(resStr,netResponse);
        } catch (IOException e) {
            e.printStackTrace();
            httpFailed(e);
        }
    }
    private void postFailed(NetResponse netResponse,Request request, IOException e) {
        // Dismisses unconditionally, unlike postSuccess; dismissDialog tolerates a missing dialog.
        dismissDialog();
        httpFailed(e);
    }

    public abstract void initHeader(Request.Builder builder);

    /**
     * Reports status "-1" with the exception's message after a connection-failure toast.
     */
    public void httpFailed(final IOException e) {
        if (isMainThread()) {
            ToastUtils.show("连接不到远程服务器",context);
            netResponse.resFailed("-1", e.getMessage());
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("连接不到远程服务器",context);

                    if (e != null) {
                        netResponse.resFailed("-1", e.getMessage());
                    }
                }
            });
        }
    }


    /**
     * The isSync choice is stored and applies to later calls on this instance too, but get()
     * ignores it.
     */
    public void post(boolean isSync,Activity context,String path,String enCodeParam,NetResponse netResponse) {
        isSyn = isSync;
        post(context,path,enCodeParam,netResponse);
    }

    /**
     * For parseJson implementations: delivers on the UI thread whether parseJson ran there or on a
     * worker thread.
     */
    public void callSuccess(final String resStr) {
        if (isMainThread()) {
            netResponse.resSuccess(resStr);
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    netResponse.resSuccess(resStr);
                }
            });
        }
    }
    public void callFailed(final String status,final String desc) {
        if (isMainThread()) {
            // A desc mentioning "token" shows a fixed re-login message instead; desc must not be
            // null, as contains is called on it.
            ToastUtils.show(desc.contains("token") ? "登录已失效,请重新登录" : desc,context);
            netResponse.resFailed(status, desc);
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(desc.contains("token") ? "登录已失效,请重新登录" : desc,context);
                    netResponse.resFailed(status, desc);
                }
            });
        }
    }
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Receiver for results, reached on the UI thread through callSuccess, callFailed and
     * httpFailed.
     */
    public abstract static class NetResponse{
        public abstract void resSuccess(String suc);
        public abstract void resFailed(String status,String desc);
    }

    public void get(Activity context,String path,NetResponse netResponse){
        this.context = context;
        this.netResponse = netResponse;
        // Leaves commitMethod at GET, so a later post on this instance without put or delete sends
        // GET.
        commitMethod = GET;
        this.path = path;
        encodeParam = "";
        showDialog();
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        initHeader(builder);
        // Always asynchronous no matter what isSyn says.
        Call call = client.newCall(builder.url(path).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // As for post: the failure reaches the caller on the UI thread, with the toast.
                postFailed(netResponse, request, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                postSuccess(netResponse, response);
            }
        });

    }
}
