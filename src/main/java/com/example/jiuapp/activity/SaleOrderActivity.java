/*
 * Shows a seller's orders split into five swipeable tabs, one HasSaleFragment per order state,
 * with a TabLayout that follows the ViewPager. initData runs initUI, which is empty here, and then
 * processUI, which only calls processTab. processTab fills fragmentList and builds a
 * ViewPagerFragmentAdapter from the label array and that list. It then attaches the adapter to
 * viewPager and links tabLayout to it. tabLayout and viewPager must already be bound when
 * processTab runs, because it calls methods on both directly.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.ViewPagerFragmentAdapter;
import com.example.jiuapp.fragment.HasSaleFragment;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderActivity extends BaseActivity {
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages in tab order; processTab only appends to it, so it is meant to run once per activity
     * instance or the pages would repeat.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    @Override
    protected void initData() {
        // initUI comes first so any setup it does is in place before processUI builds the tabs;
        // here it does nothing.
        initUI();
        processUI();
    }

    private void processTab() {
        // Each fragment gets one HasSaleFragment state constant, and the order of these five adds
        // fixes which tab shows which state.
        fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_WAIT_SEND));
        fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_WAIT_AUTHTICATION));
        fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_SALE));
        fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_FINISH));
        fragmentList.add(new HasSaleFragment(HasSaleFragment.ORDER_HAS_CLOSE));


        tabLayout.setupWithViewPager(viewPager);

        // One label per fragment, in the same order as fragmentList: index i labels the fragment
        // added i-th, five labels for five fragments.
        String[] TAGS = new String[]{"待邮寄","待鉴定","已售出", "已完成","已关闭"};

        myFragmentPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),TAGS,fragmentList);
        // All three callbacks are empty, so swiping or selecting a page triggers no extra work in
        // this activity.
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
        // Linking after setAdapter lets the tabs be built from the adapter that is now attached,
        // using its page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
    ViewPagerFragmentAdapter myFragmentPagerAdapter;

    public void processUI() {
        processTab();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_order;
    }

    /**
     * The id list is empty, so no view is wired to this handler and any call would fall through to
     * default.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    /**
     * This screen reads nothing from its intent, so there is nothing to set up before the tabs are
     * built.
     */
    public void initUI() {}

    //需要一个适配器
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles = new String[]{"待邮寄","待审核","待上架","在售中","已出售"};
        //必须有一个构造函数
        public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Reads the outer activity's fragmentList, so it depends on processTab having filled
            // that list first.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from mTitles, not fragmentList, so both must have the same
            // length or getItem would index past the end of the list.
            return mTitles.length;
        }

        /**
         * 用来获取Title的内容
         * @param position
         * @return
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title at a position is the mTitles entry with the same index.
            return mTitles[position];
        }
    }
}
