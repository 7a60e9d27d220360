/*
 * Shows one category of goods in a two-column grid, paged from "app/goodnock/list", and tells the
 * parent HomeFragment when the list starts being dragged and when it comes to rest. It plugs into
 * BaseFragment through four overrides. setContentLayout names the layout, initView builds the grid
 * and reads the category from the arguments, obtainData starts at page 1, and initEvent attaches
 * the scroll listener. Load-more raises the shared page field and the request callbacks append
 * results, or roll the field back when a later page fails.
 */
package com.dravetra.kuaicai.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类商品列表
 */
public class ClassShowFragment extends BaseFragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * Argument key shared by newInstance, which writes the category, and initView, which reads it.
     */
    private static final String KEY_CLASSIC = "classic";
    private String classic;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Last page requested, kept in step with the list contents by onLoadMore and the failure
     * callback.
     */
    private int page = 1;
    private MainListAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @return ClassShowFragment
     */
    public static ClassShowFragment newInstance(String classic) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASSIC, classic);
        ClassShowFragment mFragment = new ClassShowFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The category is read on every view build, so each rebuilt view keeps asking for the same
        // category.
        classic = bundle.getString(KEY_CLASSIC);
        // Two cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvContent.setLayoutManager(gridLayoutManager);
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        // Only load-more is wired, so the list grows at the bottom and is never pulled down to
        // refresh.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void obtainData() {
        // Runs for each new view, also when the pager remakes it after a visit two categories
        // away, so it starts over from page 1, which replaces the adapter data.
        page = 1;
        getGoodNockList(page);
    }

    /**
     * The page parameter is final and hides the field, so each callback acts on the page it
     * requested.
     */
    private void getGoodNockList(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("classic", classic);
        map.put("page", page + "");
        HttpManager mHttpManager = new HttpManager<GoodNockListResponse>(getContext()) {

            @Override
            protected void onSuccess(GoodNockListResponse response) {
                // A first-page reply replaces the adapter data, and any later page is appended.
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
                // Only later pages roll back: after a failed page 3 the field returns to 2, so the
                // next load-more retries 3 rather than skipping to 4.
                if( page > 1){
                    smartRefreshLayout.finishLoadMore();
                    ClassShowFragment.this.page = page - 1;
                }
            }
        };
        mHttpManager.configClass(GoodNockListResponse.class);
        mHttpManager.get("app/goodnock/list", map);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_class_show;
    }

    @Override
    protected void initEvent() {
        // Only the idle and dragging states are handled, and settling after a fling triggers
        // nothing, so the parent reacts when a finger first moves and again when motion stops.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    // The cast requires this fragment to be hosted inside a HomeFragment; any
                    // other parent would throw ClassCastException on the first scroll.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ((HomeFragment)getParentFragment()).reduction();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ((HomeFragment)getParentFragment()).translate();
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raise the page before requesting, so the call asks for the next one after those shown.
        page ++;
        getGoodNockList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's fields come from the adapter's current data, and the detail screen gets
        // 0 as its fourth argument.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();           //到手价格
        String rebatePrice =mAdapter.getData().get(position).getRebatePrice();      //预估赚
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();     //优惠券价
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(getActivity(), goodId, from, 0, payPrice, rebatePrice, couponPrice, couponEnd);
    }
}
