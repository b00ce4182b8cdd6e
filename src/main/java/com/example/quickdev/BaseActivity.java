/*
 * onCreate runs a fixed order: it records the screen in the static list shared by every instance,
 * sets and binds the layout, colours the status bar, registers on EventBus and only then calls
 * initData, so initData can use bound views and receive events. onDestroy undoes these steps
 * through the same overridable flags. Permission and activity results reach a helper or listener
 * only once one has been set.
 */
package com.example.quickdev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.quickdev.util.RunTimePermissionUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout and binds its views, colours the status bar, registers on
 * EventBus when asked, forwards permission and activity results, and keeps the stack of live
 * screens so that all but one can be closed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it is one list for every screen in the process; onCreate adds each screen and
     * onDestroy removes it, so it holds the screens not yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    protected Activity activity;
    protected Context appContext;
    protected Map<String, String> uiMap = new HashMap<>();
    /**
     * Non-null only when a layout was set and bound; onDestroy unbinds and clears it.
     */
    private Unbinder unbinder;
    private RunTimePermissionUtil permissionUtil;
    private OnActivityResultListener onActivityResultListener;

    /** The layout to show; 0 shows none. */
    public abstract int getLayoutId();

    /** Runs once the views are bound. */
    protected abstract void initData();

    /** A colour resource for the status bar; 0 keeps the theme's. */
    public int setThemeColor() {
        return 0;
    }

    /**
     * Read in both onCreate and onDestroy, so it must give the same answer both times or register
     * and unregister will not pair up.
     */
    public boolean useRegisterEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appContext = getApplicationContext();
        // Added before initData runs, so a destroyActivityOtherAll call made from initData already
        // sees this screen.
        activities.add(this);
        // A layout id of 0 skips both setContentView and binding, which leaves unbinder null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        if (setThemeColor() != 0) {
            setStatusBarColor(this, setThemeColor());
        }
        if (useRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    /** Colours the status bar, with dark icons on a light colour. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The light-status-bar flag exists only from API 23, so older devices keep the theme's bar
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Weighted brightness of the red, green and blue bytes; the masks drop alpha. White gives
        // 255 and counts as light, so icons turn dark. Pure red gives 0.299 * 255 = 76.2 and mid
        // grey 0x808080 gives 128, so both keep light icons.
        boolean light = (0.299 * ((color >> 16) & 0xff) + 0.587 * ((color >> 8) & 0xff) + 0.114 * (color & 0xff)) > 186;
        // Only the light-status-bar bit changes; every other system UI flag already on the decor
        // view is kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (useRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removing the screen here keeps the shared list from holding destroyed screens.
        activities.remove(this);
    }

    public void jmpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jmpToActivity(Class<?> cls, boolean finishSelf) {
        // Starts from an empty Intent, so the target gets no extras.
        jmpToActivity(new Intent(), cls, finishSelf);
    }

    public void jmpToActivity(Intent intent, Class<?> cls, boolean finishSelf) {
        // setClass replaces any component already on the intent but keeps its extras and flags.
        intent.setClass(this, cls);
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /** Finishes every live screen except those of the class with this full name. */
    public void destroyActivityOtherAll(String keepName) {
        // The loop runs over a copy, so it does not fail if onDestroy changes the shared list
        // while it runs. Names are compared in full, for example
        // "com.example.quickdev.WebViewHtmlActivity", and every instance of that class stays open.
        // If no screen matches, every screen finishes, including this one.
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.getClass().getName().equals(keepName)) {
                a.finish();
            }
        }
    }

    public void setPermissionUtil(RunTimePermissionUtil permissionUtil) {
        this.permissionUtil = permissionUtil;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            // Every request code is forwarded; the helper ignores codes that are not its own.
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.onActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            // Every request code is passed on, so the listener has to check requestCode itself.
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }
}
