/*
 * Adapter for a ListView of SearchPOIBean results, each shown as a list_search_address_item row
 * with its title and detail text. setDatas replaces the internal list and addDatas appends to it,
 * and both then call notifyDataSetChanged. getCount, getItem and getView all read that same list.
 * Rows are reused through convertView, with a ViewHolder kept in the view's tag.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jiuapp.R;
import com.example.jiuapp.uibean.SearchPOIBean;

import java.util.ArrayList;
import java.util.List;

public class SearchPOIAdapter extends BaseAdapter {
    private List<SearchPOIBean> list = new ArrayList<>();
    private Activity activity;

    public SearchPOIAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchPOIBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false sizes the row from the parent's layout params
        // without attaching it; the list attaches the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.list_search_address_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        SearchPOIBean poiBean = list.get(position);
        holder.title.setText(poiBean.title);
        holder.detail.setText(poiBean.detail);
        return convertView;
    }

    /**
     * Clears before copying, so passing an empty list empties the adapter.
     */
    public void setDatas(List<SearchPOIBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addDatas(List<SearchPOIBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView title;
        TextView detail;

        public ViewHolder(View rootView) {
            title = rootView.findViewById(R.id.title);
            detail = rootView.findViewById(R.id.detail);
        }
    }

    public long getId(int position) {
        return position;
    }
}
