/*
 * Stand-in for the Alipay SDK's AuthTask (a sign-in service, not rebuilt here): written from the
 * app's calls. It signs in at once and answers with an auth code made from the auth info it is
 * given: "auth_" and the hex SHA-1 of that text.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Answers 9000 at once with no sign-in, unlike Alipay, which runs its own authorisation flow.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        StringBuilder code = new StringBuilder("auth_");
        try {
            for (byte b : MessageDigest.getInstance("SHA-1").digest(authInfo.getBytes(StandardCharsets.UTF_8))) {
                code.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + code);
        return result;
    }
}
