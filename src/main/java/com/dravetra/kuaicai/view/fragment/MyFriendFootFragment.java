/*
 * Lists friend-packet entries, and for each entry either claims a finished one or sells a speed-up
 * for an unfinished one, then shows a reward dialog from the server's answer. initView registers
 * with EventBus and installs the adapter. obtainData then loads the list (initData) and the
 * accelerator data (getSpeedInfo), which is kept in info for AddSpeedDialog. takeFriend stores the
 * returned flag in redFlag; if the user picks "again", an ad is started through SigmobHelp, and
 * its success callback passes that flag to taked to fetch the doubled reward. Most success paths
 * reload both this list and the host activity, which the code casts to PacketFootActivity.
 */
package com.dravetra.kuaicai.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SpeedSuccessEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.AcceleratorInfoResponse;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.model.response.OpenPacketResponse;
import com.dravetra.kuaicai.model.response.SpeedInfoResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.PacketFootActivity;
import com.dravetra.kuaicai.view.activity.ShopSpeedActivity;
import com.dravetra.kuaicai.view.adapter.MyFriendFootAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.AddSpeedDialog;
import com.dravetra.kuaicai.view.dialog.DoubleCoinDialog;
import com.dravetra.kuaicai.view.dialog.DoubleMoneyDialog;
import com.dravetra.kuaicai.view.dialog.GetMoney2Dialog;
import com.dravetra.kuaicai.view.dialog.GetMoneyDialog;
import com.dravetra.kuaicai.view.help.SigmobHelp;
import com.dravetra.kuaicai.view.listener.SigmobListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendFootFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, SigmobListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Holds the currently shown packets. The positions passed to onItemChildClick index into its
     * data list.
     */
    private MyFriendFootAdapter mAdapter;
    /**
     * The last speed-up cycle chosen in the dialog (1, 3, 6 or 12). addShopSpeed gets it as an
     * argument, so this field only records the choice.
     */
    private int cycle;
    /**
     * Accelerator data from the last successful getSpeedInfo. It is null until that request
     * succeeds, and AddSpeedDialog receives whatever value it holds at click time.
     */
    private AcceleratorInfoResponse.AcceleratorInfo info;
    /**
     * The flag from the latest takeFriend response. onSigmobListener reads it, so a newer claim
     * replaces the flag an ad will redeem.
     */
    private String redFlag;

    /**
     * Created on the first "again" click and reused for later ads.
     */
    private SigmobHelp sigmobHelp;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my_friend_foot;
    }


    public static MyFriendFootFragment newInstance() {
        return new MyFriendFootFragment();
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy; both must stay, or the event
        // bus keeps calling a destroyed fragment.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        // The adapter starts with no data. initData later fills it through setNewData.
        mAdapter = new MyFriendFootAdapter(R.layout.item_my_friend_foot, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void obtainData() {
        // The two requests run independently, and their responses may arrive in either order.
        initData();
        getSpeedInfo();

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resp", "json");
        HttpManager httpManager = new HttpManager<InitInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(InitInfoResponse response) {
                // A code of 0 means success; any other code only shows the server's message, and
                // the list stays as it was.
                if (response.getCode() == 0) {
                    List<InitInfoResponse.InitInfo.FriendPacket> list = response.getData().getFriendPacket();
                    // An empty list shows the tvNone placeholder and a non-empty one hides it.
                    // setNewData runs in both cases, so an empty answer also removes old rows.
                    if (list.size() > 0) {
                        tvNone.setVisibility(View.GONE);
                    } else {
                        tvNone.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setNewData(list);
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        httpManager.configClass(InitInfoResponse.class);
        httpManager.get("h5/gamezlz/index", map);
    }

    private void getSpeedInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager httpManager = new HttpManager<AcceleratorInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(AcceleratorInfoResponse response) {
                if (response.getCode() == 0) {
                    // Stored for the next AddSpeedDialog. An error code leaves the previous value
                    // in place.
                    info = response.getData();
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        httpManager.configClass(AcceleratorInfoResponse.class);
        httpManager.get("h5/gamezlz/accelerator", map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_btn:
                // A less value of 0 marks a packet that can be claimed now. Any other value, for
                // example 3, opens the speed-up dialog for that packet instead.
                if (mAdapter.getData().get(position).getLess() == 0) {
                    ((PacketFootActivity) getActivity()).clickEvent("32");
                    takeFriend(mAdapter.getData().get(position).getId());
                } else {
                    showAddSpeed(mAdapter.getData().get(position));
                }
                break;
        }
    }

    private void showAddSpeed(InitInfoResponse.InitInfo.FriendPacket packet) {
        AddSpeedDialog dialog = new AddSpeedDialog(getActivity(), packet, info);
        dialog.setBg(R.drawable.bg_add_speed_foot);
        dialog.setProgressBarDrawable(getResources().getDrawable(R.drawable.bg_progressbar_foot));
        // All four options send obj 1. Cycles 1 and 3 send type 2 with shop false; cycles 6 and 12
        // send type 0 with shop true, and that boolean is passed on to ShopSpeedActivity.
        dialog.oneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 1;
                addShopSpeed(1, 2, cycle, packet.getId(), false);
                dialog.dismiss();
            }
        });
        dialog.threeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 3;
                addShopSpeed(1, 2, cycle, packet.getId(), false);
                dialog.dismiss();
            }
        });
        dialog.sixClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 6;
                addShopSpeed(1, 0, cycle, packet.getId(), true);
                dialog.dismiss();
            }
        });
        dialog.twelveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 12;
                addShopSpeed(1, 0, cycle, packet.getId(), true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends all values as strings. For example, choosing three cycles for packet 57 gives obj=1,
     * type=2, cycle=3, friendId=57 with shop false.
     */
    private void addShopSpeed(int obj, int type, int cycle, int friendId, boolean shop) {
        Map<String, String> map = new HashMap<>();
        map.put("obj", "" + obj);
        map.put("type", "" + type);
        map.put("cycle", "" + cycle);
        map.put("friendId", "" + friendId);
        HttpManager httpManager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                if (response.getCode() == 0) {
                    String flag = response.getData().getFlag();
                    // On success, opens ShopSpeedActivity with the friend id, the cycle, the
                    // constant 2, the flag from the server and the shop choice.
                    ShopSpeedActivity.luach(getActivity(), friendId, cycle, 2, flag, shop);
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            // Network failures here, as in the other requests, show no message and change no
            // state.
            @Override
            protected void onFail(String message) {

            }
        };
        httpManager.configClass(SpeedInfoResponse.class);
        httpManager.get("h5/gamezlz/order", map);
    }

    @Override
    protected void initEvent() {

    }

    private void takeFriend(int id) {
        Map<String, String> map = new HashMap<>();
        // The packet id is sent under the key "idx".
        map.put("idx", id + "");
        HttpManager httpManager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                if (response.getCode() == 0) {
                    // The flag is saved before a dialog is chosen. An empty flag shows
                    // GetMoney2Dialog, which has only a confirm button. A non-empty flag shows
                    // GetMoneyDialog, which also offers the ad-based "again" option.
                    redFlag = response.getData().getFlag();
                    if (TextUtils.isEmpty(redFlag)) {
                        GetMoney2Dialog dialog = new GetMoney2Dialog(getActivity());
                        dialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                        dialog.putClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Reloads this list and the host activity, so the claimed packet
                                // and the totals update.
                                initData();
                                ((PacketFootActivity) getActivity()).initData();
                            }
                        });
                        dialog.show();
                    } else {
                        GetMoneyDialog dialog = new GetMoneyDialog(getActivity());
                        dialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                        dialog.closeClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                                dialog.dismiss();
                                ((PacketFootActivity) getActivity()).initData();
                            }
                        });
                        dialog.againClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // the reward is doubled once the ad has been watched (onSigmobListener)
                                if (sigmobHelp == null) {
                                    // Passes this fragment as the listener, so the ad outcome
                                    // comes back through onSigmobListener or onSigmobFailListener.
                                    sigmobHelp = new SigmobHelp(getActivity(), MyFriendFootFragment.this);
                                }
                                sigmobHelp.startSigmob();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        httpManager.configClass(OpenPacketResponse.class);
        httpManager.get("h5/gamezlz/takefriend", map);
    }

    /**
     * Redeems the flag saved by takeFriend at "h5/game/taked". A response type of 0 shows a money
     * dialog with the amount formatted by changeF2Y; any other type shows a coin dialog with the
     * raw amount.
     */
    private void taked(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        HttpManager httpManager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                if (response.getCode() == 0) {
                    if (response.getData().getType() == 0) {
                        DoubleMoneyDialog dialog = new DoubleMoneyDialog(getActivity());
                        dialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                        dialog.putClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                                dialog.dismiss();
                                ((PacketFootActivity) getActivity()).initData();
                            }
                        });
                        dialog.show();
                    } else {
                        DoubleCoinDialog dialog = new DoubleCoinDialog(getActivity());
                        // Unlike the money branch, the amount is passed on without changeF2Y.
                        dialog.setMoney(response.getData().getMoney());
                        dialog.putClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                                dialog.dismiss();
                                ((PacketFootActivity) getActivity()).initData();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        httpManager.configClass(OpenPacketResponse.class);
        httpManager.get("h5/game/taked", map);
    }

    /**
     * 事件总线：加速成功
     *
     * @param speedSuccessEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeedSuccessEntity speedSuccessEntity) {
        // Only events whose game is 2 refresh the list and the accelerator data; events for other
        // games are ignored.
        if (speedSuccessEntity.getGame() == 2) {
            initData();
            getSpeedInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all countdowns on the shared CountdownUtil instance.
        CountdownUtil.getInstance().cancelAll();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSigmobListener() {
        // Called when the ad finishes; it redeems the most recent claim flag for the doubled
        // reward.
        taked(redFlag);
    }

    @Override
    public void onSigmobFailListener() {
        // When the ad fails, no doubled reward is requested; the list is only reloaded.
        initData();
    }
}
