/*
 * Loads the category list from app/goodnock/classic, then builds one list page and one
 * SortListEntity per category in step. Both lists go to a pager whose tabs follow it. The back
 * button leaves, and the category button opens SortDialog over the same sorts list and moves the
 * pager to the chosen position. Title and page type come from two protected hooks that a subclass
 * may override.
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
import com.dravetra.kuaicai.model.entity.SortListEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GoodNockDataResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.SortFragmentAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.dialog.SortDialog;
import com.dravetra.kuaicai.view.fragment.ClassJiuJiuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The 9.9 free-shipping list: one page per category (app/goodnock/classic) in a tab pager; the
 * category button opens SortDialog, whose choice moves the pager there.
 */
public class JiuJiuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * sorts and fragments are filled together in onSuccess, so index i in each names the same
     * category. This is what lets a SortDialog position select the matching pager page.
     */
    private final List<SortListEntity> sorts = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public static void luach(Context context) {
        Intent intent = new Intent(context, JiuJiuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_class_goods);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getPageTitle());
    }

    @Override
    protected void obtainData() {
        HttpManager<GoodNockDataResponse> manager = new HttpManager<GoodNockDataResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockDataResponse response) {
                // Adds categories in response order; an empty main list leaves the pager with no
                // pages.
                for (GoodNockDataResponse.GoodNockData.Main main : response.getData().getMain()) {
                    sorts.add(new SortListEntity(main.getName()));
                    fragments.add(newPage(main.getName()));
                }
                // The adapter is set only after both lists are full. The tab layout is linked
                // afterwards so its tabs are built from that adapter.
                viewPager.setAdapter(new SortFragmentAdapter(getSupportFragmentManager(), fragments, sorts));
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        // Tells the manager which class to parse the reply into, before the request is sent.
        manager.configClass(GoodNockDataResponse.class);
        manager.get("app/goodnock/classic", new HashMap<>());
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
        // The dialog reads sorts at click time, so a click before the reply arrives hands it an
        // empty list.
        tvSort.setOnClickListener(view -> new SortDialog(this, sorts, position -> viewPager.setCurrentItem(position)).show());
    }

    protected String getPageTitle() {
        return "9块9包邮";
    }

    protected Fragment newPage(String classic) {
        return ClassJiuJiuFragment.newInstance(classic);
    }
}
