/*
 * Shows the user's orders from "app/user/orders" with status "2", one page at a time, and adds a
 * page at each load-more gesture. onCreateView binds the views, sets up the list in initView,
 * marks the fragment prepared and calls lazyLoad, which asks for page 1 only when the fragment is
 * both prepared and visible. onLoadMore moves the shared page counter forward, and the callbacks
 * in getOrderArrive replace or extend the adapter's data. If a later page fails, the callbacks
 * move the counter back.
 */
package com.dravetra.kuaicai.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.OrderInfoResponse;
import com.dravetra.kuaicai.utils.IntentUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.OrderCashListAdapter;
import com.dravetra.kuaicai.view.base.fragment.LazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class OrderArriveFragment extends LazyFragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    private int page;
    private OrderCashListAdapter mAdapter;
    /**
     * Set only after the views are bound, so lazyLoad can never reach rvOrder or mAdapter before
     * they exist.
     */
    private boolean  isPrepared;

    public static OrderArriveFragment newInstance() {
        return new OrderArriveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // initView has to come before lazyLoad, because a page-1 reply writes into the mAdapter
        // that initView creates.
        initView();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvOrder.setLayoutManager(manager);
        mAdapter = new OrderCashListAdapter(R.layout.layout_list_order_cash, null);
        rvOrder.setAdapter(mAdapter);
        // With pull-to-refresh off, the list loads only through lazyLoad (page 1) and the
        // load-more gesture.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        page = 1;
        getOrderArrive(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page=page+1;
        getOrderArrive(page);
    }

    /**
     * 获取已到账订单
     */
    private void getOrderArrive(int page){
        Map<String, String> map = new HashMap<>();
        map.put("status", "2");
        map.put("page",page+"");
        HttpManager<OrderInfoResponse> httpManager = new HttpManager<OrderInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(OrderInfoResponse orderInfoResponse) {
                // This tests the captured page argument, not the field, so each reply is handled
                // as the page it was asked for. Page 1 replaces the list; later pages append to it
                // and end the load-more animation.
                if(page==1){
                    mAdapter.setNewData(orderInfoResponse.getData());
                }else {
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(orderInfoResponse.getData());
                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
                // A failed page 1 only shows the toast. If page 3 fails, the field goes back to 2,
                // so the next load-more asks for 3 again.
                if(page>1){
                    smartRefreshLayout.finishLoadMore();
                    OrderArriveFragment.this.page=page-1;
                }
            }
        };
        httpManager.configClass(OrderInfoResponse.class);
        httpManager.get("app/user/orders", map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both values are read before the view id is checked, so getF must be a decimal integer
        // string for any clicked child view, or Integer.valueOf throws NumberFormatException.
        String url  = mAdapter.getData().get(position).getUrl();
        int type = Integer.valueOf(mAdapter.getData().get(position).getF());
        switch (view.getId()) {
            case R.id.ll_detail:
                // The same url is passed as both of the last two arguments.
                IntentUtil.intentMerchant(getActivity(), type, url,url);
                break;
        }
    }
}
