/*
 * A ListView adapter, extending android.widget.BaseAdapter, over SearchPOIBean search results,
 * each shown as a search_list_bean row with the result title and a divider. setDatas replaces the
 * list, addDatas appends to it and clear empties it. Each calls notifyDataSetChanged so the
 * attached list redraws. getView reuses convertView when one is handed back, keeping a ViewHolder
 * in the view's tag.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jiuapp.R;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.SearchPOIBean;
import com.example.jiuapp.util.ChildOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Owned by the adapter; callers' elements are copied in by addAll, so later adds or removes on
     * the caller's list do not reach it.
     */
    private List<SearchPOIBean> list = new ArrayList<>();

    public SearchAddressAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setDatas(List<SearchPOIBean> addressList) {
        list.clear();
        list.addAll(addressList);
        notifyDataSetChanged();
    }

    public void addDatas(List<SearchPOIBean> addressList) {
        list.addAll(addressList);
        notifyDataSetChanged();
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
        // A null convertView means no row can be reused, so one is inflated and its ViewHolder is
        // stored as the tag; the getTag cast below relies on every row passing through here.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.search_list_bean, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        SearchPOIBean addressBean = list.get(position);
        holder.addressName.setText(addressBean.title);
        // The last row hides its divider with INVISIBLE, which keeps its space. With 3 results,
        // positions 0 and 1 show it and position 2 does not; the else branch is needed because a
        // reused row may have been last before.
        if (position == list.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView addressName;
        View divider;

        public ViewHolder(View rootView) {
            addressName = rootView.findViewById(R.id.addressName);
            divider = rootView.findViewById(R.id.divider);
        }
    }

    public long getId(int position) {
        return position;
    }

    private void checkAddress(View view, AddressBean itemBean) {
        new ChildOkHttpUtils();
    }

    private void deleteAddress(AddressBean itemBean) {
    }
}
