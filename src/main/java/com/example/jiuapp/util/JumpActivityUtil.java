/*
 * Starts an activity by class from another activity and, when asked, finishes the caller right
 * after launching it.
 */
package com.example.jiuapp.util;

import android.app.Activity;
import android.content.Intent;

public class JumpActivityUtil {
    public static void jmpToActivity(Activity activity, Class cls){
        jmpToActivity(activity, cls, false);
    }
    public static void jmpToActivity(Activity activity, Class cls, boolean isFinish){
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }
}
