/*
 * Feeds a ViewPager with fragments built by the caller. Each page pairs a fragment with a Main
 * entry at the same index, and that entry's name is the tab title.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravetra.kuaicai.model.response.GoodNockDataResponse;

import java.util.List;

public class SaveTabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<GoodNockDataResponse.GoodNockData.Main> main;

    public SaveTabFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<GoodNockDataResponse.GoodNockData.Main> main) {
        super(fm);
        this.fragmentList = fragmentList;
        this.main = main;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from main while pages come from fragmentList, so both lists must line up
        // in length and order.
        return main.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return main.get(position).getName();
    }
}
