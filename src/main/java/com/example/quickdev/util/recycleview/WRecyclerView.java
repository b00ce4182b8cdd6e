package com.example.quickdev.util.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that asks its listener for the next page once the last item scrolls into view.
 * Load-more is on by default; while a load runs it does not ask again until stopLoadMore is
 * called.
 */
public class WRecyclerView extends RecyclerView {
    private boolean pullLoadEnable = true;
    private boolean loading;
    private WRecyclerViewListener listener;

    public WRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setWRecyclerListener(WRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called when a load ends, whether it succeeded or failed, or no further page is ever
     * requested.
     */
    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dx and dy are 0 on the pass after a layout: only a real scroll asks for more.
        if ((dx == 0 && dy == 0) || !pullLoadEnable || loading || listener == null || getAdapter() == null) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so both list forms are covered.
        LayoutManager manager = getLayoutManager();
        int count = getAdapter().getItemCount();
        // Other layout managers and an empty adapter never ask for more.
        if (manager instanceof LinearLayoutManager && count > 0
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1) {
            // Set before the callback, so a scroll while onLoadMore runs cannot ask a second time.
            loading = true;
            listener.onLoadMore();
        }
    }

    public interface WRecyclerViewListener {
        void onLoadMore();
    }
}
