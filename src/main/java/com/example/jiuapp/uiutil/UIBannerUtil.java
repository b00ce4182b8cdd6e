/*
 * Loads banner entries for a BannerViewPager and opens a web page when a banner is tapped.
 * getBannerList fetches the URL given to it without a loading dialog, uses the subclass's
 * parseJson to build bannerBeans, and collects their image URLs. It then configures the banner
 * only when that list is non-empty. A click uses its position to look up the entry in bannerBeans.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.jiuapp.uibean.BannerBean;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.quickdev.WebViewHtmlActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.banner.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class UIBannerUtil {
    Activity activity;
    BannerViewPager banner;
    /**
     * Kept after parsing so that a click position can be mapped back to its entry. The image list
     * is built in the same order.
     */
    List<BannerBean> bannerBeans;

    public UIBannerUtil(Activity activity,BannerViewPager banner){
        this.activity=activity;
        this.banner=banner;
    }




    /**
     * 请求并解析banner列表
     * @param path
     */
    public void getBannerList(String path){
        ChildOkHttpUtils httpUtils=new ChildOkHttpUtils();
        // The loading dialog is turned off for this request.
        httpUtils.isShowDialog=false;
        httpUtils.get(activity, path, new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String result) {
                bannerBeans=parseJson(result);

                //构建地址列表
                List<String> lists=new ArrayList<>();
                for (int i=0;i<bannerBeans.size();i++){
                    lists.add(bannerBeans.get(i).imgUrl);
                }
                // With no image URLs the banner is left unconfigured, and a failed request is
                // ignored the same way.
                if (lists.size()!=0){
                    initBanner(lists);
                }

            }

            @Override
            public void resFailed(String code, String errorMsg) {

            }
        });
    }

    /**
     * The builder chain must end with finishConfig before the click listener is attached.
     */
    private void initBanner(List<String> lists){
        //初始化banner的引导点
        banner.initBanner(lists,false)
                .addPoint(6)
                .addPointBottom(8)
                .addStartTimer(3)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // The position indexes bannerBeans directly, which holds because the image
                        // list was built from it in order.
                        BannerBean bannerBean=bannerBeans.get(position);
                        //webView跳转
                        WebViewHtmlActivity.jumpToSelf(bannerBean.toPath,bannerBean.name,activity);

                    }

                    @Override
                    public void onPageSelected(int position, int positionOffset, ViewGroup
                            container) {

                    }
                });

    }


    /**
     * Subclasses turn the raw response into the list. Returning null would make the size loop in
     * getBannerList throw.
     */
    abstract public  List<BannerBean> parseJson(String result);

}
