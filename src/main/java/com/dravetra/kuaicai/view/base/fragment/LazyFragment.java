package com.dravetra.kuaicai.view.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Fragment for pager pages that load only once shown. The host adapter must deliver
 * setUserVisibleHint (FragmentPagerAdapter(fm)); subclasses check isVisible in lazyLoad.
 */
public abstract class LazyFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
