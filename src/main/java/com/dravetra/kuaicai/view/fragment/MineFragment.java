/*
 * Builds the profile screen: an account header, balance, coin and pending amounts, order
 * shortcuts, an invite-code area and a two-column grid of recommended goods. onResume reads the
 * login state each time. Logged-in users see the profile fields cached in SharedPreferences at
 * once, and getUserInfo then refreshes the amounts, the invite code and the invite-entry state
 * from the server. The balance and inviteCode fields filled by that response are later used by the
 * balance click and the copy click. Balance and order taps go through onClick, which sends
 * logged-out users to LoginActivity instead. Binding an invite code calls getUserInfo again, so
 * the entry row shows the new state.
 */
package com.dravetra.kuaicai.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.model.response.UserInfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.CashActivity;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;
import com.dravetra.kuaicai.view.activity.OrderActivity;
import com.dravetra.kuaicai.view.activity.SettingActivity;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.InputCodeDialog;
import com.dravetra.kuaicai.view.dialog.ShareDialog;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.ll_cash_back)
    LinearLayout llCashBack;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.ll_order_all)
    LinearLayout llOrderAll;
    @BindView(R.id.ll_order_cash)
    LinearLayout llOrderCash;
    @BindView(R.id.ll_order_arrive)
    LinearLayout llOrderArrive;
    @BindView(R.id.ll_order_lapse)
    LinearLayout llOrderLapse;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Adapter for the recommendation grid; onItemClick also reads its rows back.
     */
    private MainListAdapter mAdapter;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    /**
     * Built on the first invite tap and reused for later taps.
     */
    private ShareDialog shareDialog;
    @BindView(R.id.tv_input_code)
    TextView tvInputCode;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    /**
     * Balance text produced by FormatUtil.changeF2Y. It stays null until getUserInfo succeeds and
     * is passed to CashActivity.
     */
    private String balance;
    /**
     * Code copied by the copy button; it stays null until getUserInfo succeeds.
     */
    private String inviteCode;
    /**
     * Coin count from the last user-info response.
     */
    private int coin;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Two items per row in the recommendation grid.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvContent.setLayoutManager(manager);
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void obtainData() {
        // Recommendations load without any login check, and plat -1 is sent as the string "-1".
        getRecommendList(-1);
    }

    @Override
    protected void initEvent() {
        tvLogin.setOnClickListener(v -> LoginActivity.luach(getActivity()));
        ivSetting.setOnClickListener(v -> SettingActivity.luach(getActivity()));
        llBalance.setOnClickListener(this);
        llCoin.setOnClickListener(this);
        llCashBack.setOnClickListener(this);
        tvOrderAll.setOnClickListener(this);
        llOrderAll.setOnClickListener(this);
        llOrderCash.setOnClickListener(this);
        llOrderArrive.setOnClickListener(this);
        llOrderLapse.setOnClickListener(this);

        tvCopy.setOnClickListener(v -> {
            // Copies the invite code from the latest user-info response to the system clipboard
            // and confirms with a toast.
            ClipboardManager cmb = (ClipboardManager)
                    getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", inviteCode);
            cmb.setPrimaryClip(clipData);
            ToastUtil.show("复制成功");
        });

        ivInvite.setOnClickListener(v -> {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(getActivity(), 2);
            }
            shareDialog.show();
        });

        tvInputCode.setOnClickListener(v -> {
            // A new dialog is built on every tap. The confirm handler sends the entered code and
            // closes the dialog at once, without waiting for the server's reply.
            InputCodeDialog dialog = new InputCodeDialog(getActivity());
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setSureClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = dialog.getCode();
                    bindInviteCode(code);
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    @Override
    public void onClick(View v) {
        // Login is checked on each click, so a login completed elsewhere takes effect on the next
        // tap.
        boolean login = AppLoginManager.isLogin(getActivity());
        switch (v.getId()) {
            case R.id.ll_balance:
                if (login) {
                    CashActivity.luach(getActivity(), balance);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            case R.id.ll_coin:
                //更换tab
                ((MainActivity) getActivity()).showChange();
                break;
            // Both views open OrderActivity with 1; as with the other order entries, logged-out
            // users go to login instead.
            case R.id.ll_cash_back:
            case R.id.ll_order_cash:
                if (login) {
                    OrderActivity.luach(getActivity(), 1);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            // The all-orders text and the all-orders row both open OrderActivity with 0.
            case R.id.tv_order_all:
            case R.id.ll_order_all:
                if (login) {
                    OrderActivity.luach(getActivity(), 0);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            case R.id.ll_order_arrive:
                if (login) {
                    OrderActivity.luach(getActivity(), 2);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            case R.id.ll_order_lapse:
                if (login) {
                    OrderActivity.luach(getActivity(), 3);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //登录状态
        boolean login = AppLoginManager.isLogin(getActivity());
        // The cached nickname, id and avatar are shown immediately, and getUserInfo then fills the
        // balance, coin and invite fields from the server.
        if (login) {
            tvLogin.setVisibility(View.GONE);
            tvNickname.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            rlInvite.setVisibility(View.VISIBLE);

            String nickname = SharedPreferencesUtil.getSavedString(getActivity(), "nickName");
            String num = SharedPreferencesUtil.getSavedString(getActivity(), "id");
            String avatar = SharedPreferencesUtil.getSavedString(getActivity(), "avatar");
            tvNickname.setText(nickname);
            // Prefixes the saved id, so a saved "1024" is shown as "ID 1024".
            tvNum.setText("ID " + num);
            Glide.with(getActivity()).load(avatar).into(ivCircle);

            getUserInfo();
        } else {
            // When logged out, the avatar returns to the default icon, the login prompt is shown,
            // and the name, id and invite area are hidden.
            ivCircle.setImageResource(R.mipmap.icon_head);

            tvLogin.setVisibility(View.VISIBLE);
            tvNickname.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            rlInvite.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        HttpManager<UserInfoResponse> httpManager = new HttpManager<UserInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(UserInfoResponse response) {
                UserInfoResponse.UserInfo data = response.getData();
                // Cash is converted by FormatUtil.changeF2Y and kept in balance for the balance
                // click.
                balance = FormatUtil.changeF2Y(data.getCash());
                //余额
                tvBalance.setText(balance);
                //金币
                coin = data.getCoin();
                tvCoin.setText(coin + "");
                //待入账
                tvCash.setText(FormatUtil.changeF2Y(data.getWait()));
                //邀请码
                inviteCode = data.getInviteCode();
                tvInviteCode.setText(inviteCode);

                // An invited user gets a disabled, half-transparent entry labelled as filled, with
                // no arrow. Otherwise the entry is enabled at full opacity and the arrow is shown.
                // Both branches set every one of these properties, so a refresh fully switches the
                // row from either state.
                if (data.isInvited()) {
                    //禁止填写邀请码gone
                    tvInputCode.setEnabled(false);
                    tvInputCode.setText("邀请码已填写");
                    tvInputCode.setAlpha(0.5f);
                    ivNext.setVisibility(View.GONE);
                } else {
                    //允许填写邀请码
                    tvInputCode.setEnabled(true);
                    tvInputCode.setText("填写邀请码");
                    tvInputCode.setAlpha(1f);
                    ivNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(UserInfoResponse.class);
        httpManager.get("app/user/dyncinfo", params);
    }


    /**
     * 获取猜你喜欢
     */
    private void getRecommendList(int plat) {
        Map<String, String> params = new HashMap<>();
        // plat is sent as its decimal string.
        params.put("plat", plat + "");
        HttpManager<GoodNockListResponse> httpManager = new HttpManager<GoodNockListResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockListResponse response) {
                // Each load replaces the whole grid with the response list.
                mAdapter.setNewData(response.getData());
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(GoodNockListResponse.class);
        httpManager.get("app/goodnock/recommend", params);
    }

    /**
     * 绑定邀请码
     *
     * @param code 邀请码
     */
    final void bindInviteCode(String code) {
        // The code from the dialog is sent as given, as a GET parameter.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpManager<BaseResponse> httpManager = new HttpManager<BaseResponse>(getContext()) {
            // On success only the user info is reloaded. That reload switches the invite entry to
            // its filled state if the response now reports isInvited.
            @Override
            protected void onSuccess(BaseResponse response) {
                //刷新信息
                getUserInfo();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(BaseResponse.class);
        httpManager.get("app/user/bindinvitecode", params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every field is read from the adapter's item at position, so position must index the
        // current data list; after setNewData the indices refer to the new list.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String priceAfter = mAdapter.getData().get(position).getPayPrice();
        String rebatePrice = mAdapter.getData().get(position).getRebatePrice();
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();

        // Opens the detail screen with the item's id, source and price fields, passing a fixed -1
        // as the third argument.
        GoodDetailActivity.luach(getActivity(), goodId, from, -1, priceAfter, rebatePrice, couponPrice, couponEnd);
    }
}
