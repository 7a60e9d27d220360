/*
 * Supplies pager pages from fragments built by the caller. Each page is titled by the
 * SortListEntity at the same index.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravetra.kuaicai.model.entity.SortListEntity;

import java.util.List;

public class SortFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<SortListEntity> sort;

    public SortFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<SortListEntity> sort) {
        super(fm);
        this.fragmentList = fragmentList;
        this.sort = sort;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Count and titles come from sort and pages from fragmentList, so each position must be
        // valid in both lists.
        return sort.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return sort.get(position).getTitle();
    }
}
