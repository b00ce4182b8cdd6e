/*
 * Shows an order detail layout with two actions. Clicking iv_keFu opens DialogConnectKeFu with an
 * image URL built from UrlParamUtil.baseImgUrl. Clicking editSendNumber runs a two-step dialog
 * chain: a notice dialog whose ok button dismisses it and opens a second dialog. The second dialog
 * holds the order-number input, a scan button and an ok button.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.uiutil.DialogConnectKeFu;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.CenterDialogUtil;

public class DaiYouJiOrderDetailActivity extends BaseActivity{


    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_you_ji_order_detail;
    }

    public void initUI() {

    }

    public void processUI() {
    }

    @OnClick({R.id.iv_keFu,R.id.editSendNumber})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.editSendNumber:
                editNumber();
                break;
            case R.id.iv_keFu:
                DialogConnectKeFu.showKeFu(this,UrlParamUtil.baseImgUrl + "kefu_qrcode.png");
                break;
        }
    }

    /**
     * The listener captures this local dialog, so dismiss closes the same instance before the next
     * dialog opens.
     */
    private void editNumber() {
        CenterDialogUtil dialog = new CenterDialogUtil();
        dialog.initDialog(activity, R.layout.dialog_edit_send_number_toast, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startEditNumber();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Each call builds a new dialog and rebinds inputOrderNumber to that dialog's input field, so
     * the field always points at the latest one.
     */
    private void startEditNumber() {
        CenterDialogUtil dialog = new CenterDialogUtil();
        dialog.initDialog(activity, R.layout.dialog_edit_order_number, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                inputOrderNumber = view.findViewById(R.id.inputOrderNumber);
                view.findViewById(R.id.toScan).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Opened with startActivity, not for a result; this dialog is not
                        // dismissed and stays open behind it.
                        Intent intent = new Intent(activity, BarScanActivity.class);
                        startActivity(intent);
                    }
                });

                // ok only dismisses; nothing here reads the entered number.
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    EditText inputOrderNumber;

}
