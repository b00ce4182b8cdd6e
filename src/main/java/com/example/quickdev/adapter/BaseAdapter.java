package com.example.quickdev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base: one item layout, a holder made by the subclass, and a list of its own
 * that addData appends to and setData replaces. The items are copied in, so a caller may clear and
 * reuse the list it passed.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity activity;
    /**
     * The adapter owns this list; it never holds the caller's list.
     */
    protected List<T> dataList = new ArrayList<>();

    public BaseAdapter(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getLayoutId();

    /**
     * The holder returned here is the one later passed to processView, so the subclass may cast it
     * back.
     */
    public abstract RecyclerView.ViewHolder getHolder(View itemView);

    protected abstract void processView(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * A null list adds nothing but still triggers a refresh.
     */
    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        // Full refresh, with no per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * null empties the list.
     */
    public void setData(List<T> list) {
        // Clearing first and then reusing addData gives a single notify.
        dataList.clear();
        addData(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return getHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        processView(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
