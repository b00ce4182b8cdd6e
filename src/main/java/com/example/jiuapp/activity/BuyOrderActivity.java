/*
 * Shows the user's orders in six tabs, each a BuyAllOrderFragment for one order type, paged by a
 * ViewPager linked to a TabLayout. initData reads the "from" extra, then builds the fragments, the
 * adapter and the tabs; arriving with "PayOk" opens the second tab. The activity is registered
 * with EventBus. Events aimed at this class switch to a given tab and reload the lists already
 * shown.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.ViewPagerFragmentAdapter;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.fragment.BuyAllOrderFragment;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单购情购物中心的相关代码
 */

public class BuyOrderActivity extends BaseActivity {
    /**
     * May be null; only the value "PayOk" changes which tab opens first.
     */
    String INTENT_from;  //Intent的数据来源

    @BindView(R.id.rootView)
    View rootView;  //根View
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;  //tab的布局
    @BindView(R.id.viewPager)
    ViewPager viewPager;  //viewPager控件
    ViewPagerFragmentAdapter myFragmentPagerAdapter;  //viewPager适配器
    /**
     * A fragment's position in this list is the tab index used by setCurrentItem, both here and in
     * processEvent.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();  //Fragment队表

    @Override
    protected void initData() {
        initUI();
        processUI();
    }
    @Override
    public boolean useRegisterEventBus() {
        return true;
    }

    /**
     * Reacts only to events aimed at this class; obj must be an Integer tab index or the cast
     * throws. The lists already shown load again, so a signed order moves to its new tab.
     */
    @Subscribe
    public void processEvent(BaseEvent event) {
        if(event.target == BuyOrderActivity.class){
            int index = (int )event.obj;
            viewPager.setCurrentItem(index);
            for (BaseFragment fragment : fragmentList) {
                // Fragments whose view has not been created yet are skipped and load on their own
                // when first shown.
                if (fragment.getView() != null) fragment.initData();
            }
        }
    }

    /**
     * Fragment types and tab names must stay in the same order. Type 6 sits at index 4 and type 5
     * at index 5, so a tab index is not always the type minus one: type 2 is index 1, but type 6
     * is index 4.
     */
    private void processTab() {
        fragmentList.add(new BuyAllOrderFragment(1));  //添加待支付的Fragment
        fragmentList.add(new BuyAllOrderFragment(2));  //添加待发货的Fragment
        fragmentList.add(new BuyAllOrderFragment(3));  //添加待签收的Fragment
        fragmentList.add(new BuyAllOrderFragment(4));  //添加已完成的Fragment
        fragmentList.add(new BuyAllOrderFragment(6));  //添加已取消的Fragment
        fragmentList.add(new BuyAllOrderFragment(5));  //添加售后/申诉的Fragment
        tabLayout.setupWithViewPager(viewPager);  //设置viewPager的改变与Tab联动
        String[] tabNameList = new String[]{"待支付", "待发货", "待签收", "已完成", "已取消", "售后/申诉"};
        myFragmentPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), tabNameList, fragmentList);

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
        // Linking again after setAdapter lets the tab strip build its tabs from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);

        if (INTENT_from != null && INTENT_from.equals("PayOk")) {
            // Index 1 is the type 2 tab, 待发货, so a paid order shows up among orders waiting to
            // ship.
            viewPager.setCurrentItem(1);  //如果付款成功则设置显示第二个Fragment
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order;
    }
    public void initUI() {
        INTENT_from = getIntent().getStringExtra("from");  //获取Intent中的数据
    }

    public void processUI() {
        processTab();  //处理Tab
    }

    @OnClick({})  //未设置点击事件
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
