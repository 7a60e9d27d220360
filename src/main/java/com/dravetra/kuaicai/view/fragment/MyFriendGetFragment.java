/*
 * Shows a vertical list of friend packets fetched from "h5/gamehbnz/index" and keeps the latest
 * accelerator info from "h5/gamehbnz/accelerator" for the speed-up dialog. Tapping an item's
 * iv_btn either opens GameActivity for that friend or opens AddSpeedDialog, whose four cycle
 * buttons create an order and then launch ShopSpeedActivity with the returned flag. The fragment
 * registers with EventBus in initView and unregisters in onDestroy. In between, a
 * SpeedSuccessEntity whose game is 0 reloads both the list and the accelerator info. The host
 * activity must be a PacketGetActivity, because the click handler casts to it.
 */
package com.dravetra.kuaicai.view.fragment;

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
import com.dravetra.kuaicai.model.response.SpeedInfoResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.GameActivity;
import com.dravetra.kuaicai.view.activity.PacketGetActivity;
import com.dravetra.kuaicai.view.activity.ShopSpeedActivity;
import com.dravetra.kuaicai.view.adapter.MyFriendGetAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.AddSpeedDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendGetFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private MyFriendGetAdapter mAdapter;
    /**
     * Set from the data of the last successful getSpeedInfo response and handed as is to each
     * AddSpeedDialog; it stays null until the first response succeeds, and a failed call keeps the
     * previous value.
     */
    private AcceleratorInfoResponse.AcceleratorInfo info;
    /**
     * Records the cycle most recently chosen in the dialog; inside addShopSpeed the parameter of
     * the same name shadows this field.
     */
    private int cycle;

    public static MyFriendGetFragment newInstance() {
        return new MyFriendGetFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my_friend_get;
    }

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy, so onEvent receives events
        // only while this fragment lives.
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // The adapter starts with no data; initData fills it through setNewData once the list
        // response arrives.
        mAdapter = new MyFriendGetAdapter(R.layout.item_my_friend_get, null);
        rvContent.setAdapter(mAdapter);
        // Child-view clicks from each row are routed to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Loads the list and the accelerator info; onEvent repeats the same two calls to refresh
        // after a speed-up succeeds.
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
                // An empty list shows the tv_none placeholder and hides nothing else, so zero
                // packets gives a visible placeholder over an empty list.
                if (friendPacket.size() > 0) {
                    tvNone.setVisibility(View.GONE);
                } else {
                    tvNone.setVisibility(View.VISIBLE);
                }
                // setNewData replaces the whole list, so the positions later read in
                // onItemChildClick index into the latest response.
                mAdapter.setNewData(friendPacket);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(InitInfoResponse.class);
        httpManager.get("h5/gamehbnz/index", map);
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
        httpManager.get("h5/gamehbnz/accelerator", map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the iv_btn child is handled; clicks on other child views are ignored.
        if (view.getId() == R.id.iv_btn) {
            int less = mAdapter.getData().get(position).getLess();
            int friendId = mAdapter.getData().get(position).getId();
            // A less of exactly 0 reports click "32" to the host and opens GameActivity with the
            // friend id. Any other value, for example 5, opens the speed-up dialog for that packet
            // instead.
            if (less == 0) {
                ((PacketGetActivity) getActivity()).clickEvent("32");
                GameActivity.luach(getActivity(), friendId);
            } else {
                showAddSpeed(mAdapter.getData().get(position));
            }
        }
    }

    //显示加速弹框
    private void showAddSpeed(InitInfoResponse.InitInfo.FriendPacket friendPacket) {
        // The dialog receives the tapped packet and whatever accelerator info is currently held.
        AddSpeedDialog addSpeedDialog = new AddSpeedDialog(getActivity(), friendPacket, info);
        addSpeedDialog.setBg(R.drawable.bg_add_speed_get);
        addSpeedDialog.setProgressBarDrawable(getResources().getDrawable(R.drawable.bg_progressbar_get));
        addSpeedDialog.oneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = 1;
                // The 1- and 3-cycle options send type 2 with shop false. The 6- and 12-cycle
                // options below send type 0 with shop true. obj is 1 in all four.
                addShopSpeed(1, 2, cycle, friendPacket.getId(), false);
                // The dialog is dismissed right after the order request is issued, so the result
                // is handled only by addShopSpeed's callbacks.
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
        // Each int is sent as its decimal string; for example, choosing 6 cycles for friend 42
        // sends obj=1, type=0, cycle=6, friendId=42.
        map.put("obj", obj + "");
        map.put("type", type + "");
        map.put("cycle", cycle + "");
        map.put("friendId", friendId + "");
        HttpManager<SpeedInfoResponse> httpManager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                String flag = response.getData().getFlag();
                // Opens ShopSpeedActivity with the returned flag, the friend id, the cycle
                // parameter, the fixed value 0 and the shop flag chosen by the dialog button.
                ShopSpeedActivity.luach(getActivity(), friendId, cycle, 0, flag, shop);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(SpeedInfoResponse.class);
        httpManager.get("h5/gamehbnz/order", map);
    }

    /**
     * 加速成功更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeedSuccessEntity successEntity) {
        // This fragment refreshes only for events whose game is 0; other values are ignored here.
        if (successEntity.getGame() == 0) {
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
}
