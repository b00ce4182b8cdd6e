/*
 * Shows a confirm dialog for signing for an order. On "yes" it sends the sign-in request for
 * orderId. On success it closes the dialog, posts an EventBus event telling the orders screen to
 * show tab 3, and finishes the calling activity unless that activity is the orders list or the
 * main screen.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;
import android.view.View;

import com.example.jiuapp.MainActivity;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.BuyOrderActivity;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.util.CenterDialogUtil;

import org.greenrobot.eventbus.EventBus;

public class ProcessSignIn {
    public static void process(Activity activity,String orderId){
        CenterDialogUtil dialog = new CenterDialogUtil();
        // The buttons can only be wired inside loadView, where the inflated dialog_sign_in view is
        // handed over. show is called after initDialog has set everything up.
        dialog.initDialog(activity, R.layout.dialog_sign_in, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only onSuccess is handled here, so the dialog stays open while the
                        // request runs and after it fails.
                        UIHttp.toSignIn(orderId, activity, new CommonInterface<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show("签收成功");
                                dialog.dismiss();
                                // The orders screen shows its 已完成 tab (index 3).
                                BaseEvent event=new BaseEvent(BuyOrderActivity.class);
                                event.obj=3
                                ;
                                // The event carries BuyOrderActivity.class, so any subscriber can
                                // tell that it is addressed to the orders screen.
                                EventBus.getDefault().post(event);
                                // A detail screen closes; a list host (the orders or the main screen) stays.
                                if (!(activity instanceof BuyOrderActivity) && !(activity instanceof MainActivity))
                                    activity.finish();
                            }
                        });
                    }
                });
            }
        });
        dialog.show();

    }
}
