/*
 * Drives a coin-exchange screen made of four parts: the user's coin count, a grid of red-packet
 * exchange offers, a grid of phone-bill top-up offers and a grid of recommended goods. Each part
 * is filled by its own HttpManager request. The BaseFragment hooks setContentLayout, initView,
 * obtainData and initEvent set the screen up. onResume re-reads the login state and reloads the
 * user info and both offer grids whenever the fragment resumes, while obtainData loads the
 * recommendations. The coin and balance fields set by getUserInfo are read later by the cash
 * button and the exchange check. Item taps branch on which adapter raised them.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BillInfoResponse;
import com.dravetra.kuaicai.model.response.ChangeInfoResponse;
import com.dravetra.kuaicai.model.response.ChargeBillResponse;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.model.response.UserInfoResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.CashActivity;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.activity.KuaiCaiWebViewActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.adapter.BillListAdapter;
import com.dravetra.kuaicai.view.adapter.ChangeListAdapter;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.ChangeDialog;
import com.dravetra.kuaicai.view.dialog.ChangeStatusDialog;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import java.util.HashMap;
import java.util.Map;

public class ChangeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.rv_change)
    RecyclerView rvChange;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.tv_recommend)
    TextView tvRecommned;

    /**
     * Created on the first failed exchange and reused for later ones, with its title set only
     * once.
     */
    private ChangeStatusDialog changeFailDialog;

    public static ChangeFragment newInstance() {
        return new ChangeFragment();
    }

    private ChangeListAdapter mChangeAdapter;
    private BillListAdapter mBillAdapter;
    private MainListAdapter mAdapter;
    /**
     * The cash value from user info, passed through FormatUtil.changeF2Y and handed to
     * CashActivity.
     */
    private String balance;
    /**
     * Refreshed on every onResume; it decides whether the cash button and offer taps proceed or
     * open login.
     */
    private boolean isLogin;
    /**
     * The coin count from the last successful getUserInfo, compared with an offer's coin cost
     * before exchanging. onResume leaves it unchanged when logged out and only zeroes the labels.
     */
    private int coin;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_change;
    }

    @Override
    protected void initView() {
        // All three lists use two-column grids and start with null data; their requests later fill
        // them through setNewData.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvChange.setLayoutManager(manager);
        mChangeAdapter = new ChangeListAdapter(R.layout.layout_list_cash_change, null);
        rvChange.setAdapter(mChangeAdapter);
        // The offer grids listen for child-view clicks and the goods grid for whole-item clicks;
        // both lead to this fragment's handlers.
        mChangeAdapter.setOnItemChildClickListener(this);

        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2);
        rvBill.setLayoutManager(manager2);
        mBillAdapter = new BillListAdapter(R.layout.layout_list_bill, null);
        rvBill.setAdapter(mBillAdapter);
        mBillAdapter.setOnItemChildClickListener(this);

        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
        rvContent.setLayoutManager(manager3);
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        tvRecommned.setText("猜你喜欢");

    }

    @Override
    protected void obtainData() {
        // The value -1 is sent unchanged as the plat parameter of the recommendation request.
        getRecommendList(-1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state is re-read on each resume, so returning from LoginActivity updates the
        // screen.
        isLogin = AppLoginManager.isLogin(getActivity());
        if (isLogin) {
            getUserInfo();
        } else {
            // A logged-out user sees zero coins, and no request is made.
            tvCoinCount.setText("0");
            tvCoin.setText("0");
        }
        // Both offer lists load whether or not the user is logged in.
        getChange();
        getBill();
    }

    @Override
    protected void initEvent() {
        tvCash.setOnClickListener(v -> {
            if (isLogin) {
                // Passes the last loaded balance, which stays null until getUserInfo has succeeded
                // at least once.
                CashActivity.luach(getActivity(), balance);
            } else {
                LoginActivity.luach(getActivity());
            }

        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar fades in as the page scrolls, measured in dp, with alpha = dp ×
                // 0.0165. For example, 30 dp gives 0.495 and 60 dp gives 0.99. Beyond 60 dp the
                // header background is hidden.
                int dpY = CommonUtil.px2dp(getActivity(), scrollY);
                rlToolbar.setAlpha((float) (dpY * 0.0165));
                if (dpY > 60) {
                    ivBg.setVisibility(View.GONE);
                } else {
                    ivBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<UserInfoResponse> manager = new HttpManager<UserInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(UserInfoResponse result) {
                coin = result.getData().getCoin();
                // Stored for the cash button, which reads it later.
                balance = FormatUtil.changeF2Y(result.getData().getCash());
                // Both coin labels show the same count.
                tvCoinCount.setText(coin + "");
                tvCoin.setText(coin + "");

            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(UserInfoResponse.class);
        manager.get("app/user/dyncinfo", map);


    }

    private void getChange() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<ChangeInfoResponse> manager = new HttpManager<ChangeInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(ChangeInfoResponse result) {
                // Replaces the whole offer grid with each response.
                mChangeAdapter.setNewData(result.getData());
            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(ChangeInfoResponse.class);
        manager.get("app/usernock/packetlist", map);

    }

    private void getExchange(int money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money + "");
        HttpManager<ChargeBillResponse> manager = new HttpManager<ChargeBillResponse>(getContext()) {
            @Override
            protected void onSuccess(ChargeBillResponse result) {
                ChangeStatusDialog dialog = new ChangeStatusDialog(getActivity());
                dialog.setTitle(money + "元红包兑换成功", "已入账到您的余额");
                dialog.show();
                // After a successful exchange, the coin count and offer list are reloaded so the
                // screen shows the coins just spent.
                getUserInfo();
                getChange();
            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(ChargeBillResponse.class);
        manager.get("app/user/exchangecoin", map);

    }

    private void getBill() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<BillInfoResponse> manager = new HttpManager<BillInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(BillInfoResponse result) {
                mBillAdapter.setNewData(result.getData());
            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(BillInfoResponse.class);
        manager.get("app/usernock/telebill", map);

    }

    private void getChargeBill(int money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money + "");
        HttpManager<ChargeBillResponse> manager = new HttpManager<ChargeBillResponse>(getContext()) {
            @Override
            protected void onSuccess(ChargeBillResponse result) {
                // The top-up is finished in a web page whose URL the server returns.
                KuaiCaiWebViewActivity.luach(getActivity(), result.getData().getUrl());
            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(ChargeBillResponse.class);
        manager.get("app/user/telecharge", map);

    }

    private void getRecommendList(int plat) {
        Map<String, String> map = new HashMap<>();
        map.put("plat", plat + "");
        HttpManager<GoodNockListResponse> manager = new HttpManager<GoodNockListResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockListResponse result) {
                // Replaces the goods grid with the server's recommendations.
                mAdapter.setNewData(result.getData());
            }

            @Override
            protected void onFail(String failMsg) {
                ToastUtil.show(failMsg);
            }
        };
        manager.configClass(GoodNockListResponse.class);
        manager.get("app/goodnock/recommend", map);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped goods item from mAdapter, the only adapter with an item-click listener.
        // The -1 is passed through as the fourth argument.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();
        String rebatePrice = mAdapter.getData().get(position).getRebatePrice();
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();
        String couponEndTime = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(getActivity(), goodId, from, -1, payPrice, rebatePrice, couponPrice, couponEndTime);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapters are compared by identity to tell which offer grid raised the click.
        if (adapter == mChangeAdapter) {
            if (isLogin) {
                int money = mChangeAdapter.getData().get(position).getMoney();
                int consumeCoin = mChangeAdapter.getData().get(position).getCoin();
                // The dialog receives the offer's money and money × 10000, so money 5 gives 50000.
                // The check below compares against the offer's own coin field.
                ChangeDialog mChangeDialog = new ChangeDialog(getActivity(), money, money * 10000);
                mChangeDialog.setChangeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares against the coin count from the latest getUserInfo. The
                        // exchange dialog closes in both branches. If the balance is too low, the
                        // failure dialog appears and no request is sent.
                        if (coin < consumeCoin) {
                            mChangeDialog.dismiss();
                            if (changeFailDialog == null) {
                                changeFailDialog = new ChangeStatusDialog(getActivity());
                                changeFailDialog.setTitle("您的金币余额不足", "再去多领一些金币吧~");
                            }
                            changeFailDialog.show();

                        } else {
                            mChangeDialog.dismiss();
                            getExchange(money);
                        }
                    }
                });
                mChangeDialog.show();
            } else {
                LoginActivity.luach(getActivity());
            }
        } else if (adapter == mBillAdapter) {
            if (isLogin) {
                int money = mBillAdapter.getData().get(position).getMoney();
                // Bill offers skip confirmation and request the top-up page right away.
                getChargeBill(money);

            } else {
                LoginActivity.luach(getActivity());
            }
        }


    }

}
