/*
 * Lets the user search for a place by name with Android's Geocoder, then pick one either from the
 * results or from a history of earlier picks. On Android 13 and up a search uses the asynchronous
 * Geocoder API, and below that it runs on a worker thread. Both paths end in showResult, which
 * turns each Address into a SearchPOIBean and fills the result list on the main thread. A pick is
 * stored in the local database and posted on EventBus in a BaseEvent tagged with
 * EditAddressActivity, and then the screen closes.
 */
package com.example.jiuapp.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.SearchAddressAdapter;
import com.example.jiuapp.adapter.SearchPOIAdapter;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.greendao.util.DBUtil;
import com.example.jiuapp.uibean.SearchPOIBean;
import com.example.jiuapp.uibean.SearchPOIBeanDao;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择所在地区: 用系统的 Geocoder 搜索地点, 选中的地点记入本地数据库的搜索历史, 并发给
 * EditAddressActivity, 然后关闭.
 */
public class SelectAreaFromMap extends BaseActivity {
    EditText searchInput;
    SearchPOIAdapter poiAdapter;
    SearchAddressAdapter historyAdapter;
    Geocoder geocoder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_area_from_map;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    protected void initData() {
        // Results are requested for the Chinese locale.
        geocoder = new Geocoder(activity, Locale.CHINA);
        searchInput = findViewById(R.id.searchInput);
        poiAdapter = new SearchPOIAdapter(activity);
        historyAdapter = new SearchAddressAdapter(activity);
        ListView poiList = findViewById(R.id.poiList);
        ListView historyList = findViewById(R.id.historyList);
        poiList.setAdapter(poiAdapter);
        historyList.setAdapter(historyAdapter);
        poiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPOI(poiAdapter.getItem(position));
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPOI(historyAdapter.getItem(position));
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // 搜索历史, 最近的在前
        historyAdapter.setDatas(DBUtil.getDao(appContext).getSearchPOIBeanDao().queryBuilder()
                .orderDesc(SearchPOIBeanDao.Properties.Id).list());
    }

    private void search() {
        String keyword = searchInput.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入要搜索的地点");
            return;
        }
        // The listener overload does not block; older versions have only the blocking call, which
        // therefore runs on a new thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(keyword, 20, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    showResult(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    // A failed lookup is treated like an empty result, so it ends in the not-found
                    // toast.
                    showResult(null);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    // Asks for up to 20 results; an IOException leaves addresses null, which also
                    // ends in the not-found toast.
                    addresses = geocoder.getFromLocationName(keyword, 20);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showResult(addresses);
            }
        }).start();
    }

    /**
     * Geocoder 可能在别的线程回调, 结果回到主线程再显示.
     */
    private void showResult(List<Address> addresses) {
        List<SearchPOIBean> list = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                SearchPOIBean bean = new SearchPOIBean();
                // Joins the province, city and district names, e.g. 北京市, 北京市, 朝阳区 gives 北京市朝阳区
                // because the repeated part is skipped.
                bean.area = join(address.getAdminArea(), address.getLocality(), address.getSubLocality());
                // getMaxAddressLineIndex is -1 when the address has no lines, and then the area is
                // used as the detail.
                bean.detail = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : bean.area;
                // Without a feature name, the title falls back to the detail text.
                bean.title = address.getFeatureName() != null ? address.getFeatureName() : bean.detail;
                bean.lat = address.getLatitude() + "";
                bean.lng = address.getLongitude() + "";
                list.add(bean);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                poiAdapter.setDatas(list);
                // An empty list also clears the previous results before the toast appears.
                if (list.isEmpty()) {
                    ToastUtils.show("没有找到相关地点");
                }
            }
        });
    }

    /**
     * Concatenates the parts in order with no separator, skipping nulls; the check searches the
     * whole string built so far, so a part contained in an earlier one is dropped as well.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && sb.indexOf(part) < 0) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private void selectPOI(SearchPOIBean bean) {
        // Each pick is written to the history before the event is posted.
        DBUtil.insertSearchPOIBean(appContext, bean);
        BaseEvent baseEvent = new BaseEvent(EditAddressActivity.class);
        baseEvent.obj = bean;
        // The bean travels in the obj field of a BaseEvent built with EditAddressActivity.class,
        // on the default EventBus; the screen closes right after posting.
        EventBus.getDefault().post(baseEvent);
        finish();
    }
}
