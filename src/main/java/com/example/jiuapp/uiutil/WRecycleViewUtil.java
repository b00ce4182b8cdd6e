/*
 * Sets up a WRecyclerView with a LinearLayoutManager, vertical by default, and the given adapter,
 * then turns pull loading off.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.quickdev.adapter.BaseAdapter;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class WRecycleViewUtil {
    public static void commonInit(Activity activity, WRecyclerView recyclerView, BaseAdapter adapter){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullLoadEnable(false);
    }
}
