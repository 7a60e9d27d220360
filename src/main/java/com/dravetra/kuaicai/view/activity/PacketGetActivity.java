/*
 * Runs a bubble screen where the user taps five floating bubbles to claim rewards, watches reward
 * videos for extras, and switches between two friend lists. initData loads the screen from the
 * server, and init and initBubble spread that data over the bubbles, balance labels and tab
 * fragments. Taps either claim a ready bubble or lead to a video, and the video callbacks finish
 * whichever action awardType names, using the server flag saved beforehand. Almost every finished
 * action, dialog close or GameSuccessEntity event calls initData again, so the screen is rebuilt
 * after each change. onDestroy stops the countdown timers, the EventBus subscription and the
 * bubble animations.
 */
package com.dravetra.kuaicai.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.GameSuccessEntity;
import com.dravetra.kuaicai.model.entity.JumpChangeEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.AcceleratorInfoResponse;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.model.response.OpenPacketResponse;
import com.dravetra.kuaicai.model.response.SpeedInfoResponse;
import com.dravetra.kuaicai.model.response.VideoOrderResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.DoubleCoinDialog;
import com.dravetra.kuaicai.view.dialog.DoubleMoneyDialog;
import com.dravetra.kuaicai.view.dialog.GameOneDialog;
import com.dravetra.kuaicai.view.dialog.GameSuccessDialog;
import com.dravetra.kuaicai.view.dialog.GameTwoDialog;
import com.dravetra.kuaicai.view.dialog.GetCoinDialog;
import com.dravetra.kuaicai.view.dialog.GetMoneyDialog;
import com.dravetra.kuaicai.view.dialog.LevelDialog;
import com.dravetra.kuaicai.view.dialog.ShareDialog;
import com.dravetra.kuaicai.view.dialog.WatchOneDialog;
import com.dravetra.kuaicai.view.dialog.WatchTwoDialog;
import com.dravetra.kuaicai.view.fragment.FriendRankGetFragment;
import com.dravetra.kuaicai.view.fragment.MyFriendGetFragment;
import com.dravetra.kuaicai.view.help.SigmobHelp;
import com.dravetra.kuaicai.view.listener.SigmobListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the two tab labels only; the other views get lambdas in
 * initEvent. As the video listener it receives the finish and failure callbacks that sigmobHelp
 * raises after startSigmob.
 */
public class PacketGetActivity extends BaseActivity implements View.OnClickListener, SigmobListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.rl_coin)
    RelativeLayout rlCoin;
    @BindView(R.id.tv_tree)
    TextView tvTree;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_rent)
    ImageView ivRent;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_bubble1)
    ImageView ivBubble1;
    @BindView(R.id.iv_bubble2)
    ImageView ivBubble2;
    @BindView(R.id.iv_bubble3)
    ImageView ivBubble3;
    @BindView(R.id.iv_bubble4)
    ImageView ivBubble4;
    @BindView(R.id.iv_bubble5)
    ImageView ivBubble5;
    @BindView(R.id.tv_bubble1_time)
    TextView tvBubble1;
    @BindView(R.id.tv_bubble2_time)
    TextView tvBubble2;
    @BindView(R.id.tv_bubble3_time)
    TextView tvBubble3;
    @BindView(R.id.tv_bubble4_time)
    TextView tvBubble4;
    @BindView(R.id.tv_bubble5_time)
    TextView tvBubble5;
    @BindView(R.id.rl_bubble1)
    RelativeLayout rlBubble1;
    @BindView(R.id.rl_bubble2)
    RelativeLayout rlBubble2;
    @BindView(R.id.rl_bubble3)
    RelativeLayout rlBubble3;
    @BindView(R.id.rl_bubble4)
    RelativeLayout rlBubble4;
    @BindView(R.id.rl_bubble5)
    RelativeLayout rlBubble5;

    /**
     * Both fragments are replaced with new instances on every load; currentFragment points at
     * whichever one showFragment displayed last, or is null before the first load.
     */
    private FriendRankGetFragment mFriendRankFragment;
    private MyFriendGetFragment mMyFriendFragment;
    private BaseFragment currentFragment;

    /** The bubbles' endless drift, cancelled in onDestroy. */
    private AnimatorSet[] bubbleSets;

    /**
     * A flag is true once the matching bubble's countdown reached zero, or the server reported no
     * time left. It decides whether a tap claims the bubble or offers a video instead.
     */
    private boolean isFinish1;
    private boolean isFinish2;
    private boolean isFinish3;
    private boolean isFinish4;
    private boolean isFinish5;

    /**
     * Entries from the last load; indices 0 to 4 belong to bubbles 1 to 5, and their idx values
     * are what takeRand sends back.
     */
    private List<InitInfoResponse.InitInfo.RandPacket.PacketList> bubbles;
    private ShareDialog shareDialog;
    /**
     * Remaining rent count from the last accelerator query; zero switches getSpeedInfo to the
     * "used up" dialog.
     */
    private int rentCount;
    private GameOneDialog gameOneDialog;
    private GameTwoDialog gameTwoDialog;
    /**
     * Raw cash value as the server sent it; both the label and CashActivity get it through
     * FormatUtil.changeF2Y.
     */
    private String cash;
    private String curLevel;
    private String curInviteNum;
    private int nextInviteNum;
    private String nextLevel;

    /**
     * Server token for the pending reward, written by addSpeed or by a reward dialog's again
     * button and read in onSigmobListener once the video ends.
     */
    private String flag;
    SigmobHelp sigmobHelp;
    /**
     * Chooses what onSigmobListener does: 0 (set by takeRand) calls taked, 1 (set by addSpeed)
     * calls getVideoOrder, 2 (set by the watch dialog) calls refrshRand.
     */
    int awardType;
    private LevelDialog levelDialog;
    /**
     * Date string captured on the last tap of an unfinished bubble; refrshRand stores it under
     * "hbnz" after a successful refresh.
     */
    private String today;
    /**
     * Both watch dialogs are built on first use and then reused, so the listener on mTwoDialog is
     * attached only once.
     */
    private WatchOneDialog mOneDialog;
    WatchTwoDialog mTwoDialog;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, PacketGetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // Lets the layout draw under a transparent status bar and switches the status bar to dark
        // icons.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_packet_get);
    }

    @Override
    protected void initView() {
        // The drift animations start as soon as the views are bound and do not wait for the data
        // to arrive.
        startAnim(rlBubble1, rlBubble2, rlBubble3, rlBubble4, rlBubble5);

        // Registration here matches the unregister call in onDestroy and enables onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void obtainData() {
        // Loads the screen data; every later refresh goes through the same initData call.
        initData();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // The tree and foot screens replace this one: each is started and then this activity
        // finishes, so back does not return here.
        tvTree.setOnClickListener(v -> {
            PacketTreeActivity.luach(this);
            finish();
        });

        tvFoot.setOnClickListener(v -> {
            PacketFootActivity.luach(this);
            finish();
        });

        tvRank.setOnClickListener(this);
        tvFriend.setOnClickListener(this);

        // Opens the cash screen with the displayed, converted amount rather than the raw value.
        rlCash.setOnClickListener(v -> {
            CashActivity.luach(this, FormatUtil.changeF2Y(cash));
        });

        // Opens MainActivity and posts a JumpChangeEntity to whichever subscriber handles it.
        rlCoin.setOnClickListener(v -> {
            MainActivity.luach(PacketGetActivity.this);
            EventBus.getDefault().post(new JumpChangeEntity());
        });

        llLevel.setOnClickListener(v -> {
            // A new dialog is built on each tap so it shows the level fields from the latest load.
            levelDialog = new LevelDialog(PacketGetActivity.this, curLevel, curInviteNum, nextInviteNum, nextLevel);
            levelDialog.setrlBg(R.drawable.bg_level_get);
            levelDialog.show();
        });

        // 租借临时好友
        ivRent.setOnClickListener(view -> {
            // Records the analytics event, then asks the server for the rent count; getSpeedInfo
            // picks the dialog.
            clickEvent("33");
            getSpeedInfo();
        });

        // 邀请好友
        ivInvite.setOnClickListener(view -> {
            clickEvent("34");
            // The share dialog is created once and shown again on later taps.
            if (shareDialog == null){
                shareDialog = new ShareDialog(this, 1);
            }
            shareDialog.show();
        });

        // 气泡按钮
        rlBubble1.setOnClickListener(view -> {
            clickEvent("31");
            if (isFinish1) {
                takeRand(bubbles.get(0).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(this, "hbnz");
                if (today.equals(savedString)){
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null){
                                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });

        // Same flow as bubble 1, with isFinish2 and list index 1.
        rlBubble2.setOnClickListener(view -> {
            clickEvent("31");
            if (isFinish2) {
                takeRand(bubbles.get(1).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(this, "hbnz");
                if (today.equals(savedString)){
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null){
                                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });

        // Same flow as bubble 1, with isFinish3 and list index 2.
        rlBubble3.setOnClickListener(view -> {
            clickEvent("31");
            if (isFinish3) {
                takeRand(bubbles.get(2).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(this, "hbnz");
                if (today.equals(savedString)){
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null){
                                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });

        // Same flow as bubble 1, with isFinish4 and list index 3.
        rlBubble4.setOnClickListener(view -> {
            clickEvent("31");
            if (isFinish4) {
                takeRand(bubbles.get(3).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(this, "hbnz");
                if (today.equals(savedString)){
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null){
                                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });

        // Same flow as bubble 1, with isFinish5 and list index 4.
        rlBubble5.setOnClickListener(view -> {
            clickEvent("31");
            if (isFinish5) {
                takeRand(bubbles.get(4).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(this, "hbnz");
                if (today.equals(savedString)){
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null){
                                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });
    }

    /**
     * Swaps the visible tab fragment inside fl_show, adding it the first time and merely showing
     * it afterwards. The outgoing fragment's onPause and the incoming fragment's onResume are
     * called directly, beside the normal lifecycle, so the tab content can react to being
     * switched. commitAllowingStateLoss lets a switch go through even after the activity state was
     * saved, where a plain commit would throw.
     */
    private void showFragment(BaseFragment fragment){
        // A tab tapped before the first load has no fragment to show yet.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //把正在展示的fragment隐藏起来
        if (currentFragment != null){
            currentFragment.onPause();
            transaction.hide(currentFragment);
        }
        //显示需要切换的fragment
        if (fragment.isAdded()){
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_show, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentFragment.onResume();
    }

    @Override
    public void onClick(View view) {
        // Each branch highlights the tapped label, dims the other one, and shows the matching
        // fragment.
        switch (view.getId()){
            case R.id.tv_friend:
                tvFriend.setBackgroundResource(R.drawable.bg_packet_get_my_friend);
                tvRank.setBackgroundResource(R.drawable.bg_packet_get_friend_rank_unchecked);
                showFragment(mMyFriendFragment);
                break;
            case R.id.tv_rank:
                tvFriend.setBackgroundResource(R.drawable.bg_packet_get_my_friend_unchecked);
                tvRank.setBackgroundResource(R.drawable.bg_packet_get_friend_rank);
                showFragment(mFriendRankFragment);
                break;
        }
    }

    /**
     * Fetches the full screen state from "h5/gamehbnz/index" with resp=json. A success goes to
     * init, and a failure only shows the message as a toast, which leaves the current screen as it
     * was.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("resp", "json");
        HttpManager<InitInfoResponse> manager = new HttpManager<InitInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(InitInfoResponse response) {
                init(response.getData());
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(InitInfoResponse.class);
        manager.get("h5/gamehbnz/index", map);
    }

    /**
     * Applies one server response: bubbles first, then the helper count, e.g. 3 friend packets
     * produce "3位好友正在帮你加速奖励", then the balance and level labels. The level fields are kept because
     * the level dialog reads them later.
     */
    private void init(InitInfoResponse.InitInfo data) {
        List<InitInfoResponse.InitInfo.FriendPacket> friendPacket = data.getFriendPacket();

        initBubble(data.getRandPacket());

        int size = friendPacket.size();
        if (size > 0){
            tvPoint.setText(size + "位好友正在帮你加速奖励");
        } else {
            tvPoint.setText("没有好友帮你加速，快去邀请或租好友吧");
        }

        cash = data.getUserInfo().getCash();
        String coin = data.getUserInfo().getCoin();
        curLevel = data.getUserInfo().getCurLevel();
        curInviteNum = data.getUserInfo().getCurInviteNum();
        nextInviteNum = data.getUserInfo().getNextInviteNum();
        nextLevel = data.getUserInfo().getNextLevel();

        tvCash.setText(FormatUtil.changeF2Y(cash));
        tvCoin.setText(coin);
        tvLevel.setText("Lv" + curLevel);

        // The fragments of an earlier load are removed, so reloads do not pile them up.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mMyFriendFragment).remove(mFriendRankFragment).commitAllowingStateLoss();
            currentFragment = null;
        }
        // Fresh fragments are created and the friend tab is selected through the same onClick path
        // a user tap would take.
        mMyFriendFragment = MyFriendGetFragment.newInstance();
        mFriendRankFragment = FriendRankGetFragment.newInstance();
        onClick(tvFriend);
    }

    /**
     * Sets up the first five entries one by one. Type "1" shows the coin icon, any other type
     * shows the red packet icon, and less counts the seconds left. For example, less = 90 starts a
     * 90000 ms timer that ticks every 1000 ms under the tag "bubble1" and marks the bubble
     * finished when it ends, while less = 0 marks it finished at once and hides its label.
     */
    private void initBubble(InitInfoResponse.InitInfo.RandPacket randPacket) {
        bubbles = randPacket.getList();

        InitInfoResponse.InitInfo.RandPacket.PacketList bubble1 = bubbles.get(0);
        if ("1".equals(bubble1.getType())) {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_coin_get);
        } else {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_red_get);
        }
        int time1 = bubble1.getLess();
        if (time1 == 0) {
            isFinish1 = true;
            tvBubble1.setVisibility(View.GONE);
        } else {
            isFinish1 = false;
            tvBubble1.setVisibility(View.VISIBLE);
            // The tag names the timer inside CountdownUtil, and onDestroy cancels every timer
            // through cancelAll.
            CountdownUtil.getInstance().newTimer(time1*1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble1.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish1 = true;
                    tvBubble1.setVisibility(View.GONE);
                }
            }, "bubble1");
        }

        InitInfoResponse.InitInfo.RandPacket.PacketList bubble2 = bubbles.get(1);
        if ("1".equals(bubble2.getType())) {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_coin_get);
        } else {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_red_get);
        }
        int time2 = bubble2.getLess();
        if (time2 == 0) {
            isFinish2 = true;
            tvBubble2.setVisibility(View.GONE);
        } else {
            isFinish2 = false;
            tvBubble2.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(time2 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble2.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish2 = true;
                    tvBubble2.setVisibility(View.GONE);
                }
            }, "bubble2");
        }

        InitInfoResponse.InitInfo.RandPacket.PacketList bubble3 = bubbles.get(2);
        if ("1".equals(bubble3.getType())) {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_coin_get);
        } else {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_red_get);
        }
        int time3 = bubble3.getLess();
        if (time3 == 0) {
            isFinish3 = true;
            tvBubble3.setVisibility(View.GONE);
        } else {
            isFinish3 = false;
            tvBubble3.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(time3 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble3.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish3 = true;
                    tvBubble3.setVisibility(View.GONE);
                }
            }, "bubble3");
        }

        InitInfoResponse.InitInfo.RandPacket.PacketList bubble4 = bubbles.get(3);
        if ("1".equals(bubble4.getType())) {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_coin_get);
        } else {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_red_get);
        }
        int time4 = bubble4.getLess();
        if (time4 == 0) {
            isFinish4 = true;
            tvBubble4.setVisibility(View.GONE);
        } else {
            isFinish4 = false;
            tvBubble4.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(time4 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble4.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish4 = true;
                    tvBubble4.setVisibility(View.GONE);
                }
            }, "bubble4");
        }

        InitInfoResponse.InitInfo.RandPacket.PacketList bubble5 = bubbles.get(4);
        if ("1".equals(bubble5.getType())) {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_coin_get);
        } else {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_red_get);
        }
        int time5 = bubble5.getLess();
        if (time5 == 0) {
            isFinish5 = true;
            tvBubble5.setVisibility(View.GONE);
        } else {
            isFinish5 = false;
            tvBubble5.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(time5 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble5.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish5 = true;
                    tvBubble5.setVisibility(View.GONE);
                }
            }, "bubble5");
        }
    }

    /**
     * Places a rent order with all four parameters turned into strings. Its only caller, the rent
     * dialog, passes (0, 1, 0, 0). On success the returned flag is stored and awardType becomes 1
     * before the video starts, so the video's completion leads to getVideoOrder with that flag.
     */
    private void addSpeed(int obj, int type, int cycle, int friendId){
        Map<String, String> map = new HashMap<>();
        map.put("obj", obj + "");
        map.put("type", type + "");
        map.put("cycle", cycle + "");
        map.put("friendId", friendId +"");
        HttpManager<SpeedInfoResponse> manager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                awardType = 1;
                flag = response.getData().getFlag();
                if (sigmobHelp == null){
                    sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                }
                sigmobHelp.startSigmob();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(SpeedInfoResponse.class);
        manager.get("h5/gamehbnz/order", map);
    }

    /**
     * Confirms the rent order after the video and shows the first returned friend's avatar and
     * name. Closing that dialog reloads the screen so the new friend appears.
     */
    private void getVideoOrder(String flag){
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        HttpManager<VideoOrderResponse> manager = new HttpManager<VideoOrderResponse>(getContext()) {
            @Override
            protected void onSuccess(VideoOrderResponse response) {
                GameSuccessDialog gameSuccessDialog = new GameSuccessDialog(PacketGetActivity.this, response.getData().getFriendList().get(0).getAvatar(), response.getData().getFriendList().get(0).getName());
                gameSuccessDialog.setllBg(R.drawable.bg_rent_get);
                gameSuccessDialog.getClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gameSuccessDialog.dismiss();
                        initData();
                    }
                });
                gameSuccessDialog.show();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(VideoOrderResponse.class);
        manager.get("app/h5game/videoorder", map);
    }

    /**
     * Reads the remaining rent count. At zero, a GameTwoDialog that is built once offers sharing
     * through a new ShareDialog; otherwise a new GameOneDialog shows the count and starts addSpeed
     * from its button.
     */
    private void getSpeedInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<AcceleratorInfoResponse> manager = new HttpManager<AcceleratorInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(AcceleratorInfoResponse response) {
                rentCount = response.getData().getRentCount();
                if (rentCount == 0){
                    if (gameTwoDialog == null){
                        gameTwoDialog = new GameTwoDialog(PacketGetActivity.this);
                        gameTwoDialog.setllBg(R.drawable.bg_rent_get);
                        gameTwoDialog.setTitle("今日次数已用完");
                        gameTwoDialog.setContent("今日租临时好友的次数已用完，邀请你的亲友来，两人都有红包拿！");
                        gameTwoDialog.setLeft("放弃红包");
                        gameTwoDialog.setRight("邀请好友");
                        gameTwoDialog.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gameTwoDialog.dismiss();
                            }
                        });
                        gameTwoDialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gameTwoDialog.dismiss();
                                new ShareDialog(PacketGetActivity.this, 1).show();
                            }
                        });
                    }
                    gameTwoDialog.show();
                } else {
                    gameOneDialog = new GameOneDialog(PacketGetActivity.this);
                    gameOneDialog.setllBg(R.drawable.bg_rent_get);
                    gameOneDialog.setTitle("租临时好友");
                    gameOneDialog.setContent("租借的临时好友在12小时后也会产生红包，领取后租借的好友会消失");
                    gameOneDialog.setBtnContent("看视频租借 1 人");
                    gameOneDialog.setRent(rentCount);
                    gameOneDialog.btnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gameOneDialog.dismiss();
                            addSpeed(0, 1, 0, 0);
                        }
                    });
                    gameOneDialog.show();
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(AcceleratorInfoResponse.class);
        manager.get("h5/gamehbnz/accelerator", map);
    }

    /**
     * Claims a ready bubble by its server idx. awardType is set to 0 as soon as the response
     * arrives, so a video started from the again button ends in taked. Type 0 is money and is
     * shown converted through changeF2Y, while other types are passed raw to the coin dialog.
     */
    private void takeRand(int idx) {
        Map<String, String> map = new HashMap<>();
        map.put("idx", idx + "");
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse resp) {
                awardType = 0;
                if (resp.getData().getType() == 0) {
                    GetMoneyDialog mDialog = new GetMoneyDialog(PacketGetActivity.this);
                    mDialog.setMoney(FormatUtil.changeF2Y(resp.getData().getMoney()));
                    mDialog.closeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            initData();
                        }
                    });
                    mDialog.againClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is read only when the again button is pressed, so the token
                            // belongs to the claim this dialog shows.
                            flag = resp.getData().getFlag();
                            mDialog.dismiss();
                            if (sigmobHelp == null){
                                sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });
                    mDialog.show();
                } else {
                    GetCoinDialog mDialog = new GetCoinDialog(PacketGetActivity.this);
                    mDialog.setMoney(resp.getData().getMoney());
                    mDialog.closeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            initData();
                        }
                    });
                    mDialog.againClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            flag = resp.getData().getFlag();
                            mDialog.dismiss();
                            if (sigmobHelp == null){
                                sigmobHelp = new SigmobHelp(PacketGetActivity.this, PacketGetActivity.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });
                    mDialog.show();
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(OpenPacketResponse.class);
        manager.get("h5/gamehbnz/takerand", map);
    }

    /**
     * Collects the extra reward tied to flag after the video finished. Type 0 shows the converted
     * money amount, other types the raw coin amount, and the dialog button reloads the screen.
     */
    private void taked(String flag){
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                if (response.getData().getType() == 0){
                    DoubleMoneyDialog doubleDialog = new DoubleMoneyDialog(PacketGetActivity.this);
                    doubleDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    doubleDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                            doubleDialog.dismiss();
                        }
                    });
                    doubleDialog.show();
                } else {
                    DoubleCoinDialog doubleDialog = new DoubleCoinDialog(PacketGetActivity.this);
                    doubleDialog.setMoney(response.getData().getMoney());
                    doubleDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                            doubleDialog.dismiss();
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
        manager.configClass(OpenPacketResponse.class);
        manager.get("h5/game/taked", map);
    }

    /**
     * Sends gameId "0" to refresh the bubble set. On success it reloads and stores the date
     * captured at the last bubble tap under "hbnz", so later taps on unfinished bubbles that day
     * show WatchOneDialog instead of the video offer.
     */
    private void refrshRand(){
        Map<String, String> map = new HashMap<>();
        map.put("gameId", "0");
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                initData();
                SharedPreferencesUtil.saveString(PacketGetActivity.this, "hbnz", today);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/refreshrand", map);
    }

    /**
     * Makes each bubble drift within ±10 px on both axes. The Y animators pass through 0 as a
     * middle keyframe, bubbles 2 and 4 start on the opposite side, and with REVERSE and INFINITE
     * each set swings back and forth without end. The durations of 2000, 3000, 2500, 3500 and 1500
     * ms keep the five bubbles out of step.
     */
    private void startAnim(RelativeLayout rlBubble1, RelativeLayout rlBubble2, RelativeLayout rlBubble3, RelativeLayout rlBubble4, RelativeLayout rlBubble5) {

        // 创建气泡一的动画
        ObjectAnimator anim1X = ObjectAnimator.ofFloat(rlBubble1, "translationX", -10f, 10f);
        ObjectAnimator anim1Y = ObjectAnimator.ofFloat(rlBubble1, "translationY", -10f, 0f, 10f);

        // 创建气泡二的动画
        ObjectAnimator anim2X = ObjectAnimator.ofFloat(rlBubble2, "translationX", 10f, -10f);
        ObjectAnimator anim2Y = ObjectAnimator.ofFloat(rlBubble2, "translationY", 10f, 0f, -10f);

        // 创建气泡三的动画
        ObjectAnimator anim3X = ObjectAnimator.ofFloat(rlBubble3, "translationX", -10f, 10f);
        ObjectAnimator anim3Y = ObjectAnimator.ofFloat(rlBubble3, "translationY", -10f, 0f, 10f);

        // 创建气泡四的动画
        ObjectAnimator anim4X = ObjectAnimator.ofFloat(rlBubble4, "translationX", 10f, -10f);
        ObjectAnimator anim4Y = ObjectAnimator.ofFloat(rlBubble4, "translationY", 10f, 0f, -10f);

        // 创建气泡五的动画
        ObjectAnimator anim5X = ObjectAnimator.ofFloat(rlBubble5, "translationX", -10f, 10f);
        ObjectAnimator anim5Y = ObjectAnimator.ofFloat(rlBubble5, "translationY", -10f, 0f, 10f);

        anim1X.setRepeatCount(ObjectAnimator.INFINITE);
        anim1Y.setRepeatCount(ObjectAnimator.INFINITE);

        anim2X.setRepeatCount(ObjectAnimator.INFINITE);
        anim2Y.setRepeatCount(ObjectAnimator.INFINITE);

        anim3X.setRepeatCount(ObjectAnimator.INFINITE);
        anim3Y.setRepeatCount(ObjectAnimator.INFINITE);

        anim4X.setRepeatCount(ObjectAnimator.INFINITE);
        anim4Y.setRepeatCount(ObjectAnimator.INFINITE);

        anim5X.setRepeatCount(ObjectAnimator.INFINITE);
        anim5Y.setRepeatCount(ObjectAnimator.INFINITE);

        anim1X.setRepeatMode(ObjectAnimator.REVERSE);
        anim1Y.setRepeatMode(ObjectAnimator.REVERSE);

        anim2X.setRepeatMode(ObjectAnimator.REVERSE);
        anim2Y.setRepeatMode(ObjectAnimator.REVERSE);

        anim3X.setRepeatMode(ObjectAnimator.REVERSE);
        anim3Y.setRepeatMode(ObjectAnimator.REVERSE);

        anim4X.setRepeatMode(ObjectAnimator.REVERSE);
        anim4Y.setRepeatMode(ObjectAnimator.REVERSE);

        anim5X.setRepeatMode(ObjectAnimator.REVERSE);
        anim5Y.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anim1X, anim1Y);
        animatorSet1.setDuration(2000);
        animatorSet1.start();

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(anim2X, anim2Y);
        animatorSet2.setDuration(3000);
        animatorSet2.start();

        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(anim3X, anim3Y);
        animatorSet3.setDuration(2500);
        animatorSet3.start();

        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.playTogether(anim4X, anim4Y);
        animatorSet4.setDuration(3500);
        animatorSet4.start();

        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.playTogether(anim5X, anim5Y);
        animatorSet5.setDuration(1500);
        animatorSet5.start();
        // The sets are kept in the field so onDestroy can stop them.
        bubbleSets = new AnimatorSet[]{animatorSet1, animatorSet2, animatorSet3, animatorSet4, animatorSet5};
    }

    /**
     * A GameSuccessEntity posted from anywhere reloads the screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameSuccessEntity entity){
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops all countdown timers, including the five bubble timers, so none fires into a
        // destroyed view.
        CountdownUtil.getInstance().cancelAll();
        EventBus.getDefault().unregister(this);
        for (AnimatorSet set : bubbleSets) {
            set.cancel();
        }
    }

    /**
     * Called after a reward video finishes. The branch follows the awardType set by the action
     * that started the video, and branches 0 and 1 send the flag that action stored.
     */
    @Override
    public void onSigmobListener() {
        if (awardType == 0){
            taked(flag);
        } else if (awardType == 1){
            getVideoOrder(flag);
        } else if (awardType == 2){
            refrshRand();
        }
    }

    /**
     * When a video fails, the screen is only reloaded and no reward request is sent.
     */
    @Override
    public void onSigmobFailListener() {
        initData();
    }

    /**
     * Reports an analytics event with the given id and a fixed "game" attribute through
     * MobclickAgent.
     */
    public void clickEvent(String id){
        Map<String,Object>map=new HashMap<>();
        map.put("game","红包拿走");
        MobclickAgent.onEventObject(this,id,map);
    }

}
