/*
 * Builds the bottom bar from a SelectorBean, then keeps one of three fragments visible in
 * mainContent through showTab. The first time a fragment is shown it is added; after that it is
 * only shown or hidden. The bar's selected look (switchViewHelper) and the visible page
 * (currentTab) are set by separate calls that the code makes together. Intents, both at creation
 * and later through onNewIntent, go through toWhichFragment, which can switch to the Me tab and
 * pass the wanted sale list to myFragment.
 */
package com.example.jiuapp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.example.jiuapp.fragment.HomeFragment;
import com.example.jiuapp.fragment.MyFragment;
import com.example.jiuapp.fragment.SaleFragment;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.uibean.SelectorBean;
import com.example.quickdev.view.SwitchViewHelper;

import butterknife.BindView;

/**
 * The main screen: the Home, Sale and Me tabs over a bottom bar; a tap on the bar shows that
 * tab's page. An intent with MyFragment.KEY_WHITCH_FRAGMENT opens the Me tab at that sale list.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.bottomTab)
    LinearLayout bottomTab;

    /** The page of each tab, in bar order. */
    final MyFragment myFragment = new MyFragment();
    /**
     * Index 2 is the same instance as myFragment, so toWhichFragment can reach it without a cast.
     */
    final BaseFragment[] tabs = {new HomeFragment(), new SaleFragment(), myFragment};
    final SwitchViewHelper switchViewHelper = new SwitchViewHelper();
    /**
     * -1 means no page is shown yet, so the first showTab(0) is never skipped by the equality
     * check.
     */
    int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The arrays of this bean line up by index with the bar's children and with tabs: 0 Home,
        // 1 Sale, 2 Me.
        SelectorBean selectorBean = new SelectorBean() {
            @Override
            public String[] colorSelect() {
                return new String[]{"#DF141F", "#DF141F", "#DF141F"};
            }

            @Override
            public String[] colorDefault() {
                return new String[]{"#666666", "#666666", "#666666"};
            }

            @Override
            public String[] text() {
                return new String[]{"首页", "卖酒", "我的"};
            }

            @Override
            public Integer[] resourceImgSelect() {
                return new Integer[]{R.mipmap.tab_home_select, R.mipmap.tab_sale_select, R.mipmap.tab_my_select};
            }

            @Override
            public Integer[] resourceImgNoSelect() {
                return new Integer[]{R.mipmap.tab_home, R.mipmap.tab_sale, R.mipmap.tab_my};
            }
        };
        // Labels are read by the same index, so the bar must have at most three items, each a
        // LinearLayout whose child 1 is a TextView.
        for (int i = 0; i < bottomTab.getChildCount(); i++) {
            ((TextView) ((LinearLayout) bottomTab.getChildAt(i)).getChildAt(1)).setText(selectorBean.text()[i]);
        }
        switchViewHelper.setView(bottomTab, selectorBean, new SwitchViewHelper.ItemClicListener() {
            @Override
            public void itemClicked(int index, View itemView) {
                showTab(index);
            }
        });
        // The bar's look and the shown page are set by two calls; selectItem alone would leave
        // mainContent empty.
        switchViewHelper.selectItem(0);
        showTab(0);
        // Runs after Home is shown, so a launching intent with the extra switches straight to the
        // Me tab.
        toWhichFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        toWhichFragment(intent);
    }

    /** Opens the Me tab at the sale list the intent names, if it names one. */
    void toWhichFragment(Intent intent) {
        if (!intent.hasExtra(MyFragment.KEY_WHITCH_FRAGMENT)) {
            return;
        }
        // The default value is never used, because the extra's presence was checked just above.
        int which = intent.getIntExtra(MyFragment.KEY_WHITCH_FRAGMENT, MyFragment.CONSTANT_DAI_YOU_JI);
        // Stored on the fragment so the value is in place whether the fragment is added now or was
        // added earlier.
        myFragment.key_which_fragment = which;
        switchViewHelper.selectItem(2);
        // isAdded is read before showTab, because showTab adds the fragment on first use. Only a
        // fragment that was already added gets positionToSaleTab; a newly added one only has the
        // field set.
        boolean shown = myFragment.isAdded();
        showTab(2);
        if (shown) {
            myFragment.positionToSaleTab(which);
        }
    }

    /** Shows the page of the given tab and hides the others. */
    void showTab(int index) {
        // Reselecting the shown tab, e.g. tapping Me while on Me, does nothing.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            BaseFragment tab = tabs[i];
            if (tab == null) {
                continue;
            }
            if (i == index) {
                if (tab.isAdded()) {
                    transaction.show(tab);
                } else {
                    transaction.add(R.id.mainContent, tab);
                }
            } else if (tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        // commitNow applies the changes at once, so isAdded is already true for the next showTab
        // and the page is attached before initSystemBar runs.
        transaction.commitNow();
        if (tabs[index] != null) {
            tabs[index].initSystemBar();
        }
    }
}
