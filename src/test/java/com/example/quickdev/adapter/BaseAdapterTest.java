/*
 * Checks that BaseAdapter copies the items handed to addData instead of keeping the caller's list,
 * so a list cleared and refilled for each page does not change earlier rows, and that
 * setData(null) leaves no items. The adapter under test only fills in the abstract methods with
 * empty bodies, since no view is ever made.
 */
package com.example.quickdev.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    /**
     * The smallest concrete adapter: layout id 0 and a null holder are never used, because the
     * test only adds data.
     */
    static class Adapter extends BaseAdapter<String> {
        Adapter() {
            super(new Activity());
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder getHolder(View itemView) {
            return null;
        }

        @Override
        protected void processView(RecyclerView.ViewHolder holder, int position, String item) {
        }
    }

    @Test
    public void keepsItsOwnCopyOfTheCallersReusedList() {
        Adapter adapter = new Adapter();
        // HomeFragment hands over the same list for every page, cleared and refilled
        List<String> page = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.addData(page);
        page.clear();
        page.add("c");
        adapter.addData(page);
        page.clear();
        // Both pages survive although the caller's list was cleared after each addData, so each
        // call copied the items it was given.
        assertEquals(Arrays.asList("a", "b", "c"), adapter.dataList);

        // A null list is taken as empty rather than failing, and the count drops to zero.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());
    }
}
