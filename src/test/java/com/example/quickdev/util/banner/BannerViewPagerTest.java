/*
 * Builds a BannerViewPager over three image URLs and clicks the page the pager shows plus the
 * pages on either side. It checks that onBannerClick gets each page's index in the URL list rather
 * than its pager position.
 */
package com.example.quickdev.util.banner;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerViewPagerTest {
    @Test
    public void clickGivesTheIndexInTheUrlListOnEitherSideOfTheLoop() {
        BannerViewPager banner = new BannerViewPager(RuntimeEnvironment.getApplication(), null);
        final List<Integer> clicks = new ArrayList<>();
        banner.initBanner(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg"), false)
                .addPoint(6)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        clicks.add(position);
                    }

                    @Override
                    public void onPageSelected(int position, int count, ViewGroup pointView) {
                    }
                });
        // The test expects the ViewPager to be the banner's first child.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int current = pager.getCurrentItem();
        // With three URLs, the next page should give index 1 and the page before should wrap to
        // the last URL, index 2, so the expected clicks are 0, 1, 2.
        for (int page : new int[]{current, current + 1, current - 1}) {
            ((View) pager.getAdapter().instantiateItem(pager, page)).performClick();
        }
        assertEquals(Arrays.asList(0, 1, 2), clicks);
    }
}
