/*
 * Builds a full-width dialog pinned to the window bottom, sized to its layout's height, with an
 * entry animation, that closes on a back press or an outside touch. initDialog creates the dialog
 * and inflates the layout, so show, dismiss and addToCancel need it to have run first. A listener
 * from setViewListener is only used if it is set before initDialog and none is passed to
 * initDialog.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.quickdev.R;

public class BottomDialogUtil {
    Dialog mShareDialog;
    View view;
    ViewListener listener;

    public void initDialog(Activity context, int layoutId, ViewListener listener) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottomToTop);
        view = View.inflate(context, layoutId, null);
        // loadView runs before the view becomes the window content, so it can bind child views
        // first; with no listener given here, the one set through setViewListener is used.
        if (listener == null) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.loadView(view);
        }
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        mShareDialog.show();
    }
    public void dismiss() {
        mShareDialog.dismiss();
    }
    /**
     * Binds a close action to the view with this id in the inflated layout; the id must exist
     * there, since the lookup result is used unchecked.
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

    public interface ViewListener {
        void loadView(View view);
    }
}
