/*
 * Runs a two-stage splash. initData stores an entry in uiMap and starts a first countdown. When it
 * finishes, welcome1 is hidden, welcome2 is shown and a second countdown starts. When that one
 * finishes, the app opens MainActivity and closes this screen. Both countdowns share the daoJiShi
 * field, so it always holds the one started last.
 */
package com.example.jiuapp.activity;

import android.Manifest;
import android.view.View;

import butterknife.BindView;

import com.example.jiuapp.MainActivity;
import com.example.jiuapp.R;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.DaoJiShi;
import com.example.quickdev.util.RunTimePermissionUtil;

public class WelcomeActivity extends BaseActivity {

    RunTimePermissionUtil permissionUtil;
    @BindView(R.id.welcome1)
    View welcome1;
    @BindView(R.id.welcome2)
    View welcome2;
    // the countdown running now, cancelled when the splash closes
    DaoJiShi daoJiShi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        // Puts a value under the "ad" key in uiMap, a map declared outside this class.
        uiMap.put("ad","https://cdn.dev.example/loading");
        CountDown();
    }

    private void getPermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (permissionUtil == null) {
            permissionUtil = new RunTimePermissionUtil();
        }
        permissionUtil.requestRuntimePermissions(activity,
                permissions,
                new RunTimePermissionUtil.PermissionListener() {
                    @Override
                    public void allGranted() {
                    }

                    @Override
                    public void denied(String permission) {

                    }
                });
        setPermissionUtil(permissionUtil);

    }

    /**
     * Only onFinish does work here; ticks are ignored. Finishing swaps the two welcome views and
     * chains into showLogo.
     */
    private void CountDown() {
        daoJiShi = new DaoJiShi(3000, 1000);
        daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
            @Override
            public void onTick(int second) {

            }

            @Override
            public void onFinish() {
                welcome1.setVisibility(View.GONE);

                welcome2.setVisibility(View.VISIBLE);
                showLogo();
            }
        });
        daoJiShi.start();
    }

    /**
     * Replaces daoJiShi with a second countdown. Its finish calls finish() after jmpToActivity,
     * which removes the splash from the back stack.
     */
    private void showLogo() {
        daoJiShi = new DaoJiShi(2000, 1000);
        daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
            @Override
            public void onTick(int second) {

            }

            @Override
            public void onFinish() {
                jmpToActivity(MainActivity.class);
                finish();
            }
        });
        daoJiShi.start();
    }

    /**
     * Cancels whichever countdown daoJiShi holds, so a pending stage switch or jump to
     * MainActivity does not run after destruction. It relies on initData having assigned the
     * field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        daoJiShi.cancel();
    }
}
