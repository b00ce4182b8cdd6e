package com.example.jiuapp;

/**
 * The app's application class: holds the signed-in user and the order being paid.
 */
public class MyApplication extends BaseApplication {
    public static String buyOrderId;

    /** Forgets the signed-in user's data after logging out. */
    public static void clear() {
        buyOrderId = null;
    }
}
