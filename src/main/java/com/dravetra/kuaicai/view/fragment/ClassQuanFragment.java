/*
 * Shows one category of coupon goods as a single vertical list, loaded page by page from
 * "app/goodnock/quan" through CouponListAdapter. newInstance puts the category into the arguments,
 * initView reads it back, and every request carries it. The first page loads only when the views
 * are ready and the fragment is visible. Later pages come from load-more and are appended. The
 * page field is moved forward by load-more and moved back by a failed later request, and a tap
 * opens the detail screen with that row's prices and coupon data.
 */
package com.dravetra.kuaicai.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.adapter.CouponListAdapter;
import com.dravetra.kuaicai.view.base.fragment.LazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券商品列表
 */
public class ClassQuanFragment extends LazyFragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    private static final String KEY_CLASSIC = "classic";
    private String classic;
    /**
     * Stays false until onCreateView has bound the views, which keeps lazyLoad from reaching the
     * adapter too early.
     */
    private boolean isPrepared;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Counts pages from 1, and its value always names the last page requested or the one to retry
     * after a failure.
     */
    private int page = 1;
    private CouponListAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @return ClassQuanFragment
     */
    public static ClassQuanFragment newInstance(String classic) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASSIC, classic);
        ClassQuanFragment mFragment = new ClassQuanFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_class_show, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        // Raised just before lazyLoad runs, so a fragment that is already visible starts loading
        // as soon as its view exists.
        isPrepared = true;
        lazyLoad();
        return contentView;
    }

    protected void initView() {
        Bundle bundle = getArguments();
        classic = bundle.getString(KEY_CLASSIC);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // One item per row, stacked top to bottom, unlike the two-column grids of the other
        // category lists.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        mAdapter = new CouponListAdapter(R.layout.layout_list_coupon, null);
        rvContent.setAdapter(mAdapter);
        // Refreshing by pulling down is disabled, and more rows come only from loading at the end
        // of the list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Runs the request only when both the views and visibility are in place, and resets paging
        // so the reply replaces the old rows.
        if (isPrepared && isVisible) {
            page = 1;
            getQuanList(page);
        }
    }

    /**
     * Taking the page as a final argument lets the callbacks compare against the page they asked
     * for, not the field's later value.
     */
    private void getQuanList(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("classic", classic);
        map.put("page", page + "");
        HttpManager mHttpManager = new HttpManager<GoodNockListResponse>(getContext()) {

            @Override
            protected void onSuccess(GoodNockListResponse response) {
                // A reply for page 1 swaps in a new list, and a reply for any higher page is added
                // after the existing rows.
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
                // Undo the increment made by onLoadMore: with the field at 4 after a failed page
                // 4, it returns to 3 so the next pull requests 4 again. A failed page 1 only
                // toasts.
                if( page > 1){
                    smartRefreshLayout.finishLoadMore();
                    ClassQuanFragment.this.page = page - 1;
                }
            }
        };
        mHttpManager.configClass(GoodNockListResponse.class);
        mHttpManager.get("app/goodnock/quan", map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raise first, then request, so page 2 is asked for after page 1 has loaded.
        page ++;
        getQuanList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All detail fields are taken from the row at the tapped position in the adapter's current
        // data, and the detail screen is opened with a fixed 0 as its fourth argument.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();           //到手价格
        String rebatePrice =mAdapter.getData().get(position).getRebatePrice();      //预估赚
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();     //优惠券价
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(getActivity(), goodId, from, 0, payPrice, rebatePrice, couponPrice, couponEnd);
    }
}
