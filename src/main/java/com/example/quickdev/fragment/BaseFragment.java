package com.example.quickdev.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.quickdev.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and list page: inflates the layout, binds its views, then calls initData;
 * registers on EventBus when asked and colours the host's status bar with its own colour.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    /** A colour resource for the status bar while this page shows; 0 keeps the current one. */
    public int setThemeColor() {
        return 0;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy and survives view recreation.
        // isRegisterEventBus must return the same value at both ends.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false, because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // A new binding is made per view; onDestroyView releases it so bound fields do not keep a
        // destroyed view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, for example on return from the back stack, not once
        // per fragment.
        initData();
    }

    /** Applies this page's status-bar colour to the host. */
    public void initSystemBar() {
        if (setThemeColor() != 0 && activity != null) {
            BaseActivity.setStatusBarColor(activity, setThemeColor());
        }
    }

    public void jmpToActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
