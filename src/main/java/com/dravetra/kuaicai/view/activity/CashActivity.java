/*
 * Withdrawal screen that shows the balance and six fixed amounts in a three-column grid. The
 * balance first shows the text the caller passed, then dyncinfo's cash converted from fen. Tapping
 * an amount stores its position in selectPosition and highlights it through the adapter. The cash
 * button reads that same field, sends the amount in fen to app/user/draw, and on success shows a
 * toast and calls obtainData again to reload the balance. When either request fails, the message
 * it returns is shown.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.model.response.UserInfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.CashListAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Withdrawal: the balance (yuan) given by the caller and then loaded from dyncinfo, the amounts to
 * choose, the withdrawal of the chosen amount (app/user/draw, in fen) and the records.
 */
public class CashActivity extends BaseActivity {

    private static final String KEY_BALANCE = "balance";
    /**
     * The amounts are in yuan. A grid position indexes straight into this list, so its order must
     * match the grid.
     */
    private static final List<String> AMOUNTS = Arrays.asList("1", "5", "10", "20", "50", "100");

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_cash)
    RecyclerView rvCash;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    private CashListAdapter mAdapter;
    /**
     * selectPosition starts at 0, so pressing cash before any tap withdraws the first amount, 1
     * yuan, sent as 100 fen.
     */
    private int selectPosition;

    public static void luach(Context context, String balance) {
        Intent intent = new Intent(context, CashActivity.class);
        intent.putExtra(KEY_BALANCE, balance);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_cash);
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现");
        // The caller's balance text is shown as it is, until dyncinfo replies and replaces it.
        tvBalance.setText(getIntent().getStringExtra(KEY_BALANCE));
        rvCash.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CashListAdapter(R.layout.layout_list_cash, AMOUNTS);
        rvCash.setAdapter(mAdapter);
    }

    @Override
    protected void obtainData() {
        HttpManager<UserInfoResponse> manager = new HttpManager<UserInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(UserInfoResponse response) {
                // cash arrives in fen. changeF2Y turns "500" into "5.00".
                tvBalance.setText(FormatUtil.changeF2Y(response.getData().getCash()));
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(UserInfoResponse.class);
        manager.get("app/user/dyncinfo", new HashMap<>());
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
        tvRecord.setOnClickListener(view -> CashRecordActivity.luach(this));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            mAdapter.select(position);
        });
        // For example, position 2 gives "10", and 10 * 100 sends 1000 fen. Every entry is a fixed
        // whole number, so parseInt cannot fail here.
        tvCash.setOnClickListener(view -> draw(Integer.parseInt(AMOUNTS.get(selectPosition)) * 100));
    }

    private void draw(int money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money + "");
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                ToastUtil.show("提现申请已提交");
                // Reloading after a successful request refreshes the balance shown from the
                // server.
                obtainData();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(BaseResponse.class);
        // The withdrawal is sent with get, the same as the balance request.
        manager.get("app/user/draw", map);
    }
}
