/*
 * Shows the red-packet-tree list of friend packets from "h5/gamehbs/index" and keeps accelerator
 * info from "h5/gamehbs/accelerator" for the speed-up dialog. Tapping an item's iv_btn either
 * picks the packet through takeFriend or opens AddSpeedDialog, whose cycle buttons create an order
 * and launch ShopSpeedActivity. A picked packet with an empty flag shows a single-button money
 * dialog. Otherwise a dialog offers an "again" action that starts SigmobHelp. Its success callback
 * claims the doubled reward through taked with the stored redFlag, and its failure callback
 * reloads the list. EventBus events whose game is 1 reload the list and info; the host must be a
 * PacketTreeActivity.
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
import com.dravetra.kuaicai.view.activity.PacketTreeActivity;
import com.dravetra.kuaicai.view.activity.ShopSpeedActivity;
import com.dravetra.kuaicai.view.adapter.MyFriendTreeAdapter;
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

/**
 * 红包树
 */
public class MyFriendTreeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, SigmobListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private MyFriendTreeAdapter mAdapter;
    /**
     * Set from the last successful getSpeedInfo response and passed as is to AddSpeedDialog; it is
     * null until the first success.
     */
    private AcceleratorInfoResponse.AcceleratorInfo info;
    /**
     * Records the last cycle chosen in the dialog; addShopSpeed reads its own parameter of the
     * same name, not this field.
     */
    private int cycle;
    /**
     * Holds the flag from the most recent successful takeFriend response, so the later Sigmob
     * success callback can hand it to taked. Each new pick overwrites it.
     */
    private String redFlag;
    /**
     * Created on the first "again" click and reused afterwards, so later clicks restart the same
     * helper.
     */
    private SigmobHelp sigmobHelp;

    public static MyFriendTreeFragment newInstance() {
        return new MyFriendTreeFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my_friend_tree;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; onEvent receives events only between the two calls.
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // Starts empty; initData supplies rows through setNewData.
        mAdapter = new MyFriendTreeAdapter(R.layout.item_my_friend, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void obtainData() {
        // Loads the list and accelerator info; onEvent repeats both calls after a successful
        // speed-up.
        initData();
        getSpeedInfo();
    }

    /**
     * 获取好友列表信息
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resp", "json");
        HttpManager<InitInfoResponse> httpManager = new HttpManager<InitInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(InitInfoResponse response) {
                List<InitInfoResponse.InitInfo.FriendPacket> friendPacket = response.getData().getFriendPacket();
                // Zero packets shows the tv_none placeholder; one or more hides it.
                if (friendPacket.size() > 0) {
                    tvNone.setVisibility(View.GONE);
                } else {
                    tvNone.setVisibility(View.VISIBLE);
                }
                // Replaces the whole list, so click positions refer to the latest response.
                mAdapter.setNewData(friendPacket);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(InitInfoResponse.class);
        httpManager.get("h5/gamehbs/index", map);
    }

    //获取加速收益信息
    private void getSpeedInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<AcceleratorInfoResponse> httpManager = new HttpManager<AcceleratorInfoResponse>(getContext()) {

            @Override
            protected void onSuccess(AcceleratorInfoResponse response) {
                info = response.getData();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(AcceleratorInfoResponse.class);
        httpManager.get("h5/gamehbs/accelerator", map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_btn) {
            int less = mAdapter.getData().get(position).getLess();
            // A less of exactly 0 reports click "32" to the host and picks the packet by its id.
            // Any other value opens the speed-up dialog.
            if (less == 0) {
                ((PacketTreeActivity) getActivity()).clickEvent("32");
                takeFriend(mAdapter.getData().get(position).getId());
            } else {
                showAddSpeed(mAdapter.getData().get(position));
            }
        }
    }

    //显示加速弹框
    private void showAddSpeed(InitInfoResponse.InitInfo.FriendPacket friendPacket) {
        // Uses the tree background and progress-bar drawables; otherwise the dialog is driven the
        // same way as in the list of the other fragment.
        AddSpeedDialog addSpeedDialog = new AddSpeedDialog(getActivity(), friendPacket, info);
        addSpeedDialog.setBg(R.drawable.bg_add_speed_tree);
        addSpeedDialog.setProgressBarDrawable(getResources().getDrawable(R.drawable.bg_progressbar_tree));
        addSpeedDialog.oneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 1;
                // Cycles 1 and 3 send type 2 with shop false; cycles 6 and 12 below send type 0
                // with shop true.
                addShopSpeed(1, 2, cycle, friendPacket.getId(), false);
                addSpeedDialog.dismiss();
            }
        });
        addSpeedDialog.threeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 3;
                addShopSpeed(1, 2, cycle, friendPacket.getId(), false);
                addSpeedDialog.dismiss();
            }
        });
        addSpeedDialog.sixClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 6;
                addShopSpeed(1, 0, cycle, friendPacket.getId(), true);
                addSpeedDialog.dismiss();
            }
        });
        addSpeedDialog.twelveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 12;
                addShopSpeed(1, 0, cycle, friendPacket.getId(), true);
                addSpeedDialog.dismiss();
            }
        });
        addSpeedDialog.show();
    }

    //创建加速订单
    private void addShopSpeed(int obj, int type, int cycle, int friendId, boolean shop) {
        Map<String, String> map = new HashMap<>();
        // Ints are sent as decimal strings; for example, 12 cycles for friend 7 sends obj=1,
        // type=0, cycle=12, friendId=7.
        map.put("obj", obj + "");
        map.put("type", type + "");
        map.put("cycle", cycle + "");
        map.put("friendId", friendId + "");
        HttpManager<SpeedInfoResponse> httpManager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                String flag = response.getData().getFlag();
                // Passes the fixed value 1 in the fourth position, together with the returned flag
                // and the dialog's shop choice.
                ShopSpeedActivity.luach(getActivity(), friendId, cycle, 1, flag, shop);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(SpeedInfoResponse.class);
        httpManager.get("h5/gamehbs/order", map);
    }

    //摘树上的红包
    private void takeFriend(int idx) {
        // The packet's id is sent as "idx".
        Map<String, String> map = new HashMap<>();
        map.put("idx", idx + "");
        HttpManager<OpenPacketResponse> httpManager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // Stored in the field rather than a local because the Sigmob callback that claims
                // the double reward runs later, outside this response.
                redFlag = response.getData().getFlag();
                // TextUtils.isEmpty treats both null and "" as empty. Either leads to
                // GetMoney2Dialog; any other flag leads to GetMoneyDialog with close and again
                // buttons.
                if (TextUtils.isEmpty(redFlag)) {
                    GetMoney2Dialog money2Dialog = new GetMoney2Dialog(getActivity());
                    // The amount is shown after FormatUtil.changeF2Y; the coin dialog in taked
                    // receives the raw value instead.
                    money2Dialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    money2Dialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            money2Dialog.dismiss();
                            // Reloads both this list and the host activity's data after the user
                            // confirms.
                            initData();
                            ((PacketTreeActivity) getActivity()).initData();
                        }
                    });
                    money2Dialog.show();
                } else {
                    GetMoneyDialog moneyDialog = new GetMoneyDialog(getActivity());
                    moneyDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    moneyDialog.closeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                            moneyDialog.dismiss();
                            ((PacketTreeActivity) getActivity()).initData();
                        }
                    });
                    moneyDialog.againClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moneyDialog.dismiss();
                            // The fragment itself is the listener, so the helper's result arrives
                            // at onSigmobListener or onSigmobFailListener.
                            if (sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(getActivity(), MyFriendTreeFragment.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });
                    moneyDialog.show();
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(OpenPacketResponse.class);
        httpManager.get("h5/gamehbs/takefriend", map);
    }

    //领取双倍红包
    private void taked(String redFlag) {
        Map<String, String> map = new HashMap<>();
        // The flag stored by takeFriend is sent unchanged as "flag".
        map.put("flag", redFlag);
        HttpManager<OpenPacketResponse> httpManager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // A type of 0 shows the formatted money amount; any other type shows a coin dialog
                // with the unformatted money value.
                if (response.getData().getType() == 0) {
                    DoubleMoneyDialog doubleDialog = new DoubleMoneyDialog(getActivity());
                    doubleDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    doubleDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each dialog's button reloads this list and the host data, the same
                            // as after a normal pick.
                            initData();
                            doubleDialog.dismiss();
                            ((PacketTreeActivity) getActivity()).initData();
                        }
                    });
                    doubleDialog.show();
                } else {
                    DoubleCoinDialog doubleDialog = new DoubleCoinDialog(getActivity());
                    doubleDialog.setMoney(response.getData().getMoney());
                    doubleDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                            doubleDialog.dismiss();
                            ((PacketTreeActivity) getActivity()).initData();
                        }
                    });
                    doubleDialog.show();
                }

            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(OpenPacketResponse.class);
        httpManager.get("h5/game/taked", map);
    }

    /**
     * 加速成功更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeedSuccessEntity successEntity) {
        // Only events whose game is 1 refresh this fragment.
        if (successEntity.getGame() == 1) {
            initData();
            getSpeedInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Countdowns are cancelled through CountdownUtil's shared instance before the EventBus
        // subscription is removed.
        CountdownUtil.getInstance().cancelAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSigmobListener() {
        // Claims the double reward using the redFlag saved by the most recent successful
        // takeFriend.
        taked(redFlag);
    }

    @Override
    public void onSigmobFailListener() {
        // On failure only this fragment's list is reloaded; the host activity's data is left as it
        // is.
        initData();
    }
}
