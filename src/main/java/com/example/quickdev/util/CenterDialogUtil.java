/*
 * Builds a full-width, vertically centred dialog from a layout that, unlike the bottom variant,
 * ignores back presses and outside touches until setCancelable(true). initDialog creates the
 * dialog and inflates the view, handing it to a ViewListener before it becomes the window content,
 * so every other method depends on initDialog having run. A listener from setViewListener only
 * applies if it is set before initDialog and none is passed to it.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.quickdev.R;

public class CenterDialogUtil {
    Dialog mShareDialog;
    ViewListener listener;
    View view;

    public interface ViewListener {
        void loadView(View view);
    }

    public void initDialog(Activity context,int layoutId, ViewListener listener) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        view = View.inflate(context, layoutId, null);
        // With no listener given here, the one set through setViewListener loads the view.
        if (listener == null) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.loadView(view);
        }
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With cancelling off by default, a button bound here is the dialog's own way to close; the id
     * must exist in the inflated layout.
     */
    public void addToCancel(int id) {

        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
    }

    public void setViewListener(ViewListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        mShareDialog.dismiss();
    }

    public void show() {
        mShareDialog.show();
    }

    public void setCancelable(boolean flag) {
        mShareDialog.setCancelable(flag);
        mShareDialog.setCanceledOnTouchOutside(flag);
    }
}
