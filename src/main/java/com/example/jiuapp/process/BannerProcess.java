/*
 * Configures a banner pager in one chained call. It loads the image list, adds an indicator,
 * starts the timer and finishes configuration, then attaches the click listener.
 */
package com.example.jiuapp.process;

import android.app.Activity;

import com.example.quickdev.util.banner.BannerViewPager;

import java.util.List;

public class BannerProcess extends BaseProcess {

    public BannerProcess(Activity activity) {
        super(activity);
    }

    public void processBanner(BannerViewPager bvp, int indicator, List<String> bannerList,
                              BannerViewPager.OnClickBannerListener listener) {
        bvp.initBanner(bannerList, false).addPointView(indicator).addStartTimer(3).finishConfig().addBannerListener(listener);
    }
}
