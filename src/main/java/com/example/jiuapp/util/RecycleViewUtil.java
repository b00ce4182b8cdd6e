/*
 * Loads pages of list data into a WRecyclerView. A prepare method sets the layout, adapter,
 * request method and optional load-more, setDataListener supplies the URL, parameters and parsing,
 * and startRequest(false) fetches the first page. Load-more raises startPage and calls
 * startRequest(true), which suppresses the loading dialog. Successful pages are appended to the
 * adapter and passed to the listener, and a failed load-more rolls the page back. A prepare method
 * must run before startRequest, because activity, adapter and listView are only set there.
 */
package com.example.jiuapp.util;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.quickdev.adapter.BaseAdapter;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

/**
 * RecycleView分页请求数据,上拉加载更多
 **/

public class RecycleViewUtil {
    DataListener listener;
    /**
     * Defaults are page 1 and 100 items per page. startRequest never resets startPage, so a fresh
     * reload needs setStartPage.
     */
    int startPage = 1, pageSize = 100;
    Activity activity;
    public static final int POST = 1;
    public static final int GET = 2;
    int requestMethod;// 请求方式

    BaseAdapter adapter;
    WRecyclerView listView;

    public void prepareLinear(Activity activity, WRecyclerView recyclerView, BaseAdapter adapter, boolean isHasLoadMore) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        processPrepare(activity, recyclerView, adapter, isHasLoadMore);
    }

    public void processPrepare(Activity activity, WRecyclerView recyclerView, BaseAdapter adapter, boolean isHasLoadMore) {
        processPrepare(POST, activity, recyclerView, adapter, isHasLoadMore);
    }

    /**
     * Both of the other prepare paths end here, with POST as the default method.
     */
    public void processPrepare(int requestMethod, Activity activity, WRecyclerView recyclerView, BaseAdapter adapter, boolean isHasLoadMore) {
        this.activity = activity;
        this.requestMethod = requestMethod;
        this.adapter = adapter;
        this.listView = recyclerView;
        recyclerView.setAdapter(adapter);
        if (isHasLoadMore)
            recyclerView.setWRecyclerListener(new WRecyclerView.WRecyclerViewListener() {
                @Override
                public void onLoadMore() {
                    // Rolled back if the request fails; a page that returns nothing is not.
                    startPage++;
                    startRequest(true);
                }
            });
    }

    public void prepareGrid(int requestMethod, Activity activity, int columnNum, WRecyclerView recyclerView, BaseAdapter adapter, boolean isHasLoadMore) {
        this.requestMethod = requestMethod;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columnNum));
        processPrepare(requestMethod, activity, recyclerView, adapter, isHasLoadMore);
    }

    public void prepareGrid(Activity activity, int columnNum, WRecyclerView recyclerView, BaseAdapter adapter, boolean isHasLoadMore) {
        prepareGrid(POST, activity, columnNum, recyclerView, adapter, isHasLoadMore);
    }


    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void startRequest(boolean isLoadMore) {
        if (listener == null) {
            ToastUtils.show("请设置ListView的数据监听器");
            return;
        }
        // The listener builds the parameters from the current page; for example, after two
        // load-mores from the defaults it gets page 3 with size 100.
        String param = listener.getUrlParams(startPage, pageSize);
        String url = listener.getUrl();

        ChildOkHttpUtils okHttpUtils = new ChildOkHttpUtils();
        if (isLoadMore)
            okHttpUtils.isShowDialog = false;

        // Any method other than POST or GET only shows a toast and sends nothing.
        if (requestMethod == POST)
            startPost(okHttpUtils, url, param, isLoadMore);
        else if (requestMethod == GET)
            startGet(okHttpUtils, url, param, isLoadMore);
        else {
            ToastUtils.show("列表未知请求方式");
        }
    }

    private void startGet(ChildOkHttpUtils okHttpUtils, String url, String param, boolean isLoadMore) {
        // GET appends the listener's parameter text straight onto the URL, so that text must
        // already be in URL query form. POST passes it as the body argument instead.
        String realPath = url + param;
        okHttpUtils.get(activity, realPath, new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String json) {
                processByData(isLoadMore, json);
            }

            @Override
            public void resFailed(String strValue, String desc) {
                processFailed(isLoadMore);
            }
        });
    }

    private void startPost(ChildOkHttpUtils okHttpUtils, String url, String param, boolean isLoadMore) {
        okHttpUtils.post(activity, url, param, new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String json) {
                processByData(isLoadMore, json);
            }

            @Override
            public void resFailed(String strValue, String desc) {
                processFailed(isLoadMore);
            }
        });
    }

    /**
     * A failed load-more asks for the same page next time and lets the list ask again; the
     * failure itself is shown by the network layer's toast.
     */
    private void processFailed(boolean isLoadMore) {
        if (isLoadMore) {
            startPage--;
            listView.stopLoadMore();
        }
    }

    private void processByData(boolean isLoadMore, String json) {
        // If the listener was cleared after the request started, the response is dropped.
        if (listener == null) return;
        // getList must not return null, because its size is read next.
        List list = listener.getList(json);
        int size = list.size();
        if (isLoadMore) {
            if (size != 0) {
                adapter.addData(list);
                listener.loadMoreData(list);
            }
            // Stopped even for an empty page so the footer does not spin forever; failed requests
            // are stopped in processFailed.
            listView.stopLoadMore();
        } else {
            // On a first load, an empty page goes to processEmpty and leaves the adapter
            // untouched.
            if (size == 0) {
                listener.processEmpty();
            } else {
                adapter.addData(list);
                listener.refreshData(list);
            }
        }
    }

    public void setDataListener(DataListener listener) {
        this.listener = listener;
    }

    /**
     * 提供请求地址、参数及解析结果的列表数据回调
     */
    public interface DataListener {
        String getUrl();

        String getUrlParams(int startPage, int pageSize);

        List getList(String json);

        /**
         * refreshData gets first-page items and loadMoreData gets later pages, each only after the
         * adapter has received them.
         */
        void refreshData(List list);

        void loadMoreData(List list);

        void processEmpty();

    }
}
