package com.dravetra.kuaicai.view.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates setContentLayout(), binds its views, then runs initView, obtainData and
 * initEvent once, in the same order as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        obtainData();
        initEvent();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int setContentLayout();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 获取数据
     */
    protected abstract void obtainData();

    /**
     * 设置Listener
     */
    protected abstract void initEvent();
}
