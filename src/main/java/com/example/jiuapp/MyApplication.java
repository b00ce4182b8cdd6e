package com.example.jiuapp;

import com.example.jiuapp.uibean.UserBean;

/**
 * The app's application class: holds the signed-in user and the order being paid.
 */
public class MyApplication extends BaseApplication {
    public static UserBean userBean;
    public static String buyOrderId;

    /** Forgets the signed-in user's data after logging out. */
    public static void clear() {
        // These are static and live as long as the process, so they stay set until clear runs.
        userBean = null;
        buyOrderId = null;
    }
}
