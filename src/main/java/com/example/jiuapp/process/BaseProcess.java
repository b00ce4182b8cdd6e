/*
 * Base for helpers that act on an Activity supplied at construction. Subclasses in this package
 * use the package-private field.
 */
package com.example.jiuapp.process;

import android.app.Activity;

abstract public class BaseProcess {

    Activity activity;

    public BaseProcess(Activity activity) {
        this.activity = activity;
    }

}
