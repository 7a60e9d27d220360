/*
 * Shows the user's orders in four swipeable tabs and opens on a tab the caller chooses. luach puts
 * the tab index in the intent, and initView reads it back. obtainData then builds the matching
 * title and fragment lists and wires the pager to the tab strip. initView therefore has to run
 * before obtainData, or the index is ignored and the first tab opens.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.adapter.TabFragmentAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.fragment.OrderAllFragment;
import com.dravetra.kuaicai.view.fragment.OrderArriveFragment;
import com.dravetra.kuaicai.view.fragment.OrderErrorFragment;
import com.dravetra.kuaicai.view.fragment.OrderWaitFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    private static final String KEY_PAGE = "page";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xTabLayout)
    XTabLayout tab;
    @BindView(R.id.vp_order)
    ViewPager viewPager;

    /**
     * Both lists are indexed alike: entry i in each describes the same tab, so additions must stay
     * in matching order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private int page;

    /**
     * pageIndex follows the order built in obtainData. For example, 2 opens the third tab, backed
     * by OrderArriveFragment.
     */
    public static void luach(Context context, int pageIndex) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(KEY_PAGE, pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        // If the extra is absent, page falls back to 0, the first tab.
        page = getIntent().getIntExtra(KEY_PAGE, 0);
    }

    @Override
    protected void obtainData() {
        titles.add("全部");
        titles.add("返现中");
        titles.add("已到账");
        titles.add("无返利订单");

        fragments.add(OrderAllFragment.newInstance());
        fragments.add(OrderWaitFragment.newInstance());
        fragments.add(OrderArriveFragment.newInstance());
        fragments.add(OrderErrorFragment.newInstance());

        initViewPager();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    private void initViewPager() {
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setupWithViewPager(viewPager);
        // Runs after the tab strip is attached so the selected tab follows the pager. ViewPager
        // clamps an out-of-range page into 0..3.
        viewPager.setCurrentItem(page);
    }
}
