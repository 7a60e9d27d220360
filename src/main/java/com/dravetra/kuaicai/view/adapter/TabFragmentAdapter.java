/*
 * Serves a pager from a list of fragments, with a parallel list of tab titles; the page count
 * comes from the fragment list alone.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager with tab titles; super(fm) keeps delivering setUserVisibleHint, which the lazy pages need.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept as the caller's own references, not copied.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every fragment position; a shorter list makes this throw
        // IndexOutOfBoundsException for the tabs without one.
        return titles.get(position);
    }
}
