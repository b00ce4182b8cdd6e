/*
 * Feeds a ViewPager from two parallel inputs: the title array gives the page count and tab titles,
 * and the fragment list gives the page at each position.
 */
package com.example.jiuapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.quickdev.fragment.BaseFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"待邮寄", "待审核", "待上架",
            "在售中", "已出售"};
    List<BaseFragment> fragmentLis;

    public ViewPagerFragmentAdapter(FragmentManager fm, String[] mTitles, List<BaseFragment> fragmentLis) {
        super(fm);
        this.mTitles = mTitles;
        this.fragmentLis = fragmentLis;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentLis.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the fragment list needs at least this many entries,
        // or getItem throws for the extra positions.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
