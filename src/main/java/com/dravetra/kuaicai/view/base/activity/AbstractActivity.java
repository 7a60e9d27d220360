package com.dravetra.kuaicai.view.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * BaseActivity抽象类
 */
public abstract class AbstractActivity extends AppCompatActivity {
    /**
     * 添加布局
     */
    protected abstract void setContentLayout();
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
