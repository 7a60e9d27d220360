/*
 * Shows one category of goods as a two-column grid, loaded page by page from
 * "app/goodnock/list99". The category string is stored in the fragment arguments, read back when
 * the view is built, and sent with every request. The first page is requested only once the views
 * are bound and the fragment is visible. After that, pulling up for more asks for the next page
 * and appends it. The page field is shared by load-more and the request callbacks, which roll it
 * back when a later page fails, and tapping a card opens the detail screen for that item.
 */
package com.dravetra.kuaicai.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.fragment.LazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 9块9包邮
 */
public class ClassJiuJiuFragment extends LazyFragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    private static final String KEY_CLASSIC = "classic";
    private String classic;
    /**
     * Becomes true only after the views are bound in onCreateView, so lazyLoad cannot touch the
     * list or adapter before they exist.
     */
    private boolean isPrepared;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Last page asked for; load-more raises it by one and a failed later page lowers it again.
     */
    private int page = 1;
    private MainListAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @return ClassJiuJiuFragment
     */
    public static ClassJiuJiuFragment newInstance(String classic) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASSIC, classic);
        ClassJiuJiuFragment mFragment = new ClassJiuJiuFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_class_show, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        // The flag is set before the lazyLoad call below, so that call can pass its check if the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
        return contentView;
    }

    protected void initView() {
        Bundle bundle = getArguments();
        classic = bundle.getString(KEY_CLASSIC);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvContent.setLayoutManager(gridLayoutManager);
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        // Pull-to-refresh is switched off, so new items arrive only through load-more at the
        // bottom.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must hold; when they do, paging restarts at 1 and the first reply replaces
        // whatever the adapter already held.
        if (isPrepared && isVisible) {
            page = 1;
            getList99(page);
        }
    }

    /**
     * The parameter hides the field and is final, so each callback below knows which page it
     * answered even if the field has moved on since.
     */
    private void getList99(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("classic", classic);
        map.put("page", page + "");
        HttpManager mHttpManager = new HttpManager<GoodNockListResponse>(getContext()) {

            @Override
            protected void onSuccess(GoodNockListResponse response) {
                // Page 1 replaces the list, and any later page is appended after the items already
                // shown.
                if( page == 1){
                    smartRefreshLayout.finishRefresh();
                    mAdapter.setNewData(response.getData());
                }else{
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(response.getData());
                }
            }

            @Override
            protected void onFail(String errorMessage) {
                ToastUtil.show(errorMessage);
                // A failed later page rolls the field back: load-more moved it from 2 to 3, this
                // sets it to 2, and the next pull asks for 3 again. A failed page 1 only shows the
                // toast.
                if( page > 1){
                    smartRefreshLayout.finishLoadMore();
                    ClassJiuJiuFragment.this.page = page - 1;
                }
            }
        };
        mHttpManager.configClass(GoodNockListResponse.class);
        mHttpManager.get("app/goodnock/list99", map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The field is raised before the call, so the request asks for the page after the last one
        // loaded.
        page ++;
        getList99(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each value is read from the adapter's current list at the tapped position, so the detail
        // screen gets the item as shown; the fourth argument passed below is always 0.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();           //到手价格
        String rebatePrice =mAdapter.getData().get(position).getRebatePrice();      //预估赚
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();     //优惠券价
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(getActivity(), goodId,from, 0, payPrice, rebatePrice, couponPrice, couponEnd);
    }
}
