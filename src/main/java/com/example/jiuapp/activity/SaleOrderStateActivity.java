/*
 * Shows sale orders in two swipeable tabs, each backed by a SaleOrderStateFragment. The only
 * difference between the two is the boolean given to the fragment. The flow matches the five-tab
 * order screen. initData calls initUI, which is empty, and then processUI, which calls processTab.
 * processTab fills fragmentList, builds a ViewPagerFragmentAdapter with the labels and attaches it
 * to viewPager. Finally it links tabLayout so that the tabs follow the pages.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.ViewPagerFragmentAdapter;
import com.example.jiuapp.fragment.SaleOrderStateFragment;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderStateActivity extends BaseActivity {
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Only appended to by processTab, so the page list is built once per activity instance.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    private void processTab() {
        // The first tab gets false and the second true; this order must match TAGS, where index 0
        // and 1 label the same two pages.
        fragmentList.add(new SaleOrderStateFragment(false));
        fragmentList.add(new SaleOrderStateFragment(true));
        tabLayout.setupWithViewPager(viewPager);
        String[] TAGS = new String[]{"待售中","已结束"};
        myFragmentPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), TAGS, fragmentList);
        // Empty callbacks: changing pages does nothing extra here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Linking after setAdapter builds the two tabs from the adapter that is now attached.
        tabLayout.setupWithViewPager(viewPager);
    }
    ViewPagerFragmentAdapter myFragmentPagerAdapter;

    public void processUI() {
        processTab();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_order_state;
    }

    /**
     * No ids are listed, so this handler is never wired to a view.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    public void initUI() {}

}
