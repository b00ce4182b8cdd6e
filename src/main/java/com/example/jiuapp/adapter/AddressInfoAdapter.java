/*
 * Lists the user's addresses, each with the same body layout. Tapping a row posts a BaseEvent
 * addressed to AddressManager that carries the row's bean. "Set default" sends an update request,
 * and delete sends a delete request; on success both reload the current page through
 * AddressManager.requestAddressInfo. Edit opens EditAddressActivity with the bean and finishes the
 * host. Those callbacks cast activity to AddressManager, so this adapter must be created by an
 * AddressManager. setData replaces the list and addData appends to it.
 */
package com.example.jiuapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.R;
import com.example.jiuapp.activity.AddressManager;
import com.example.jiuapp.activity.EditAddressActivity;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.util.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressInfoAdapter extends RecyclerView.Adapter {
    public static final int TYPE_FOOT = 2;
    public static final int TYPE_BODY = 1;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter. addAll copies the references into this list, so later changes to the
     * caller's list do not appear here, but the beans themselves are shared and isCheck is changed
     * on them.
     */
    private List<AddressBean> bodyList = new ArrayList<>();

    private Activity activity;

    public AddressInfoAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Holds the holder most recently created by onCreateViewHolder; binding uses its own
     * parameter, not this field.
     */
    RecyclerView.ViewHolder holder;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row, at every position, gets a BodyViewHolder.
        holder = new BodyViewHolder(inflater.inflate(R.layout.address_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyHolder = (BodyViewHolder) holder;

        // getItemCount returns bodyList.size(), so position is always a valid index here.
        final AddressBean bean = bodyList.get(position);


        // All listeners are set again on every bind and capture this row's final bean, so a
        // recycled holder acts on its current row, not the row it showed before.
        bodyHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseEvent baseEvent = new BaseEvent();
                // target names the intended receiver; which subscriber handles the event is
                // decided outside this adapter.
                baseEvent.target = AddressManager.class;
                baseEvent.obj = bean;
                EventBus.getDefault().post(baseEvent);
            }
        });

        // Both states are set, since a recycled holder may have shown a default address.
        if (bean.isCheck) {
            bodyHolder.check.setChecked(true);

            bodyHolder.checkText.setText("默认地址");
        } else {
            bodyHolder.check.setChecked(false);
            bodyHolder.checkText.setText("设为默认");
        }

        bodyHolder.name.setText(bean.name);
        bodyHolder.phone.setText(bean.phone);
        bodyHolder.addressDetail.setText(bean.detail);

        bodyHolder.setAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is marked before the request so that updateAddressParams sends it as
                // the default; checkAddress clears the mark again if the request fails.
                bean.isCheck = true;
                checkAddress(view, bean);
            }
        });

        bodyHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success, requests the same page (startPage, pageSize) that AddressManager
                // currently holds, so the list shows the server's state after the delete.
                UIHttp.deleteAddress(activity, bean, new CommonInterface<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ((AddressManager) activity).requestAddressInfo(((AddressManager) activity).startPage, ((AddressManager) activity).pageSize, false);
                    }
                });
            }
        });

        bodyHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EditAddressActivity.class);
                // The bean travels inside the Intent, so AddressBean has to be Serializable or
                // Parcelable for this putExtra call.
                intent.putExtra("KEY_ADDRESS_BEAN", bean);
                activity.startActivity(intent);

                // The host is closed after starting the editor, so leaving the editor does not
                // return to this list.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bodyList.size();
    }

    /**
     * Appends the new items after the current ones, then redraws the whole list.
     */
    public void addData(List<AddressBean> list) {
        bodyList.addAll(list);

        notifyDataSetChanged();
    }

    public void setData(List<AddressBean> list) {
        // Clears the list first, so an empty argument leaves the list empty.
        bodyList.clear();

        bodyList.addAll(list);
        notifyDataSetChanged();
    }

    private void checkAddress(final View view, final AddressBean bean) {
        // A fresh ChildOkHttpUtils is created for each request, so no request state is shared
        // between clicks.
        ChildOkHttpUtils okHttpUtils = new ChildOkHttpUtils();
        okHttpUtils.put(activity, UrlParamUtil.updateAddress(), UrlParamUtil.updateAddressParams(bean), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String result) {
                ((AddressManager) activity).requestAddressInfo(((AddressManager) activity).startPage, ((AddressManager) activity).pageSize, false);
            }

            @Override
            public void resFailed(String code, String tip) {
                // The failure is already shown as a toast; the bean was marked checked only for
                // the request, so the mark is taken back.
                bean.isCheck = false;
            }
        });
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        View root;

        CheckBox check;
        TextView checkText;

        ImageView delete;
        ImageView edit;
        TextView name;
        TextView phone;
        TextView addressDetail;
        RelativeLayout setAddress;

        public BodyViewHolder(View itemView) {
            super(itemView);

            root = itemView;

            check = (CheckBox) itemView.findViewById(R.id.check);
            checkText = (TextView) itemView.findViewById(R.id.checkText);

            delete = (ImageView) itemView.findViewById(R.id.delete);
            edit = (ImageView) itemView.findViewById(R.id.edit);

            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone);
            addressDetail = (TextView) itemView.findViewById(R.id.addressDetail);

            setAddress = (RelativeLayout) itemView.findViewById(R.id.setAddress);
        }
    }



    class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
