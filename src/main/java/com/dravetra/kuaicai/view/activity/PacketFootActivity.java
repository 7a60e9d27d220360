/*
 * Runs a reward screen with five timed bubbles, the user's cash, coin and level, and a pair of
 * friend tabs, all filled from one "h5/gamezlz/index" request that initData sends again after most
 * reward dialogs close. A ready bubble is claimed through takeRand; a bubble still counting down
 * offers a video that, once watched, refreshes the bubbles through refrshRand. The rent button
 * checks the remaining rent count, then calls addSpeed, plays a video and shows the rented friend
 * through getVideoOrder. Every video is started through the shared sigmobHelp, and
 * onSigmobListener picks its follow-up from awardType and flag. Both fields must therefore be set
 * before startSigmob is called.
 */
package com.dravetra.kuaicai.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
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
import com.dravetra.kuaicai.view.fragment.FriendRankFootFragment;
import com.dravetra.kuaicai.view.fragment.MyFriendFootFragment;
import com.dravetra.kuaicai.view.help.SigmobHelp;
import com.dravetra.kuaicai.view.listener.SigmobListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SigmobListener so that the one SigmobHelp can report back to this activity when a
 * video ends or fails.
 */
public class PacketFootActivity extends BaseActivity implements View.OnClickListener, SigmobListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.rl_coin)
    RelativeLayout rlCoin;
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
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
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
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_rent)
    ImageView ivRent;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_animal)
    ImageView ivAnimal;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_tree)
    TextView tvTree;

    /**
     * Created on the first invite tap and reused after that. The out-of-rent dialog opens its own
     * new ShareDialog instead of this one.
     */
    private ShareDialog shareDialog;
    private GameTwoDialog gameTwoDialog;//租借次数已用完
    private GameOneDialog gameOneDialog;//可租借临时好友
    /**
     * The fragment now shown in R.id.fl_show, or null before the first load and just after init
     * removes the old pair.
     */
    private BaseFragment currentFragment;

    /** The bubbles' endless drift, cancelled in onDestroy. */
    private AnimatorSet[] bubbleSets;
    /**
     * A new instance is made on every successful load, so each reload shows a new pair of tab
     * fragments.
     */
    private FriendRankFootFragment mFriendRankFragment;
    private MyFriendFootFragment mMyFriendFragment;
    /**
     * Holds the server's bubble entries. Entries 0 to 4 map to bubble views 1 to 5, so the list
     * needs at least five items.
     */
    private List<InitInfoResponse.InitInfo.RandPacket.PacketList> bubbles;
    private LevelDialog levelDialog;
    /**
     * Built on the first need and shown whenever the saved "zlz" date equals today.
     */
    private WatchOneDialog mOneDialog;
    /**
     * Built once, so its watch listener is set only once and is shared by all five bubble
     * handlers.
     */
    WatchTwoDialog mTwoDialog;
    /**
     * Set on each tap of a bubble that is not ready. refrshRand saves this value later, so it must
     * be set before the refresh video starts.
     */
    private String today;

    /**
     * Each flag is true once its bubble's countdown is zero or its timer has finished. A tap then
     * claims the reward instead of offering the video. All five flags start false, so no tap reads
     * bubbles before initBubble has filled it.
     */
    private boolean isFinish1;
    private boolean isFinish2;
    private boolean isFinish3;
    private boolean isFinish4;
    private boolean isFinish5;

    /**
     * The last rent count from the accelerator request. Zero picks the used-up dialog.
     */
    private int rentCount;

    /**
     * Server token kept from takeRand or addSpeed and handed to taked or getVideoOrder once the
     * video ends.
     */
    private String flag;
    /**
     * The raw cash value from the server. It is always passed through FormatUtil.changeF2Y before
     * it is shown or sent to CashActivity.
     */
    private String cash;
    private String curLevel; // 当前等级;
    private String nextLevel; // 下个等级;
    private String curInviteNum; // 当前已邀请人数;
    /**
     * Kept with the other level fields only so that LevelDialog can be built on demand. It stays 0
     * until the first load finishes.
     */
    private int nextInviteNum; // 还差多少人下个等级;
    /**
     * Created lazily in several places and then shared, so every video reports back to this
     * activity's SigmobListener methods.
     */
    SigmobHelp sigmobHelp;
    /**
     * Selects what onSigmobListener does after a video: 0 means doubling a claimed reward, 1 means
     * finishing a rent, and 2 means refreshing the bubbles.
     */
    int awardType;

    /**
     * 页面跳转
     *
     * @param context 环境
     */
    public static void luach(Context context) {
        // Only a plain start intent with no extras. Everything on the screen is loaded from the
        // network afterwards.
        Intent intent = new Intent(context, PacketFootActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // A transparent status bar with light-mode icons, so the screen's background image shows
        // behind dark status icons.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_packet_foot);
    }

    @Override
    protected void initView() {
        // The drift starts before any data arrives, so bubbles move even while their images and
        // timers are still empty.
        startAnim(rlBubble1, rlBubble2, rlBubble3, rlBubble4, rlBubble5);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost. The cast needs the layout to give ivAnimal
        // an AnimationDrawable, or it throws ClassCastException. The window is attached by the
        // time focus changes.
        super.onWindowFocusChanged(hasFocus);
        ((AnimationDrawable) ivAnimal.getDrawable()).start();
    }

    @Override
    protected void obtainData() {
        // The first page load. Later loads come from dialog callbacks and from a failed video.
        initData();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
        // Finishing after the launch swaps this screen for the tree screen instead of stacking the
        // two.
        tvTree.setOnClickListener(view -> {
            PacketTreeActivity.luach(this);
            finish();
        });
        tvGet.setOnClickListener(view -> {
            PacketGetActivity.luach(this);
            finish();
        });
        // Both tabs go through onClick(View), which also sets which tab looks selected.
        tvRank.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        // A tap before the first load passes a null cash to changeF2Y.
        rlCash.setOnClickListener(view -> CashActivity.luach(this, FormatUtil.changeF2Y(cash)));
        // Opens MainActivity and then posts a JumpChangeEntity for any EventBus subscriber to act
        // on.
        rlCoin.setOnClickListener(view -> {
            MainActivity.luach(this);
            EventBus.getDefault().post(new JumpChangeEntity());
        });
        llLevel.setOnClickListener(view -> {
            // Built anew on each tap, so it always shows the level fields stored by the latest
            // init.
            levelDialog = new LevelDialog(this, curLevel, curInviteNum, nextInviteNum, nextLevel);
            levelDialog.setrlBg(R.drawable.bg_level_foot);
            levelDialog.show();
        });
        // 租赁
        ivRent.setOnClickListener(view -> {
            // The strings passed to clickEvent are analytics event ids. "33" is the rent tap, "34"
            // the invite tap and "31" any bubble tap.
            clickEvent("33");
            //查询可租借次数
            getSpeedInfo();
        });
        // 邀请
        ivInvite.setOnClickListener(view -> {
            // The dialog is created on the first tap and reused on later taps.
            clickEvent("34");
            if (shareDialog == null) {
                shareDialog = new ShareDialog(PacketFootActivity.this, 1);
            }
            shareDialog.show();
        });
        // 红包1
        rlBubble1.setOnClickListener(view -> {
            // The five bubble handlers are the same except for the list index and the isFinish
            // flag. This one uses index 0 and isFinish1.
            clickEvent("31");
            // Claims the reward with the server's idx for this bubble. takeRand then shows the
            // result and can offer a doubling video.
            if (isFinish1) {
                takeRand(bubbles.get(0).getIdx());
            } else {
                // A later successful refrshRand saves this date under "zlz". If the saved date
                // equals today, a refresh has already succeeded today, and WatchOneDialog is shown
                // instead of another video offer.
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketFootActivity.this, "zlz");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(this);
                    }
                    mOneDialog.show();
                } else {
                    // mTwoDialog is built on the first need of any bubble, and the same listener
                    // then serves all of them.
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // awardType 2 makes onSigmobListener call refrshRand once the
                                // video ends.
                                awardType = 2;
                                if(sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
                                }
                                sigmobHelp.startSigmob();
                                // The dialog closes after the video is asked for, so a later tap
                                // shows it again.
                                mTwoDialog.dismiss();
                            }
                        });
                    }
                    mTwoDialog.show();
                }
            }
        });
        // 红包2
        rlBubble2.setOnClickListener(view -> {
            // Same flow as bubble 1, using list index 1 and isFinish2.
            clickEvent("31");
            if (isFinish2) {
                takeRand(bubbles.get(1).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketFootActivity.this, "zlz");
                if (today.equals(savedString)) {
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
                                if(sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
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
        // 红包3
        rlBubble3.setOnClickListener(view -> {
            // Same flow as bubble 1, using list index 2 and isFinish3.
            clickEvent("31");
            if (isFinish3) {
                takeRand(bubbles.get(2).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketFootActivity.this, "zlz");
                if (today.equals(savedString)) {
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
                                if(sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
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
        // 红包4
        rlBubble4.setOnClickListener(view -> {
            // Same flow as bubble 1, using list index 3 and isFinish4.
            clickEvent("31");
            if (isFinish4) {
                takeRand(bubbles.get(3).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketFootActivity.this, "zlz");
                if (today.equals(savedString)) {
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
                                if(sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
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
        // 红包5
        rlBubble5.setOnClickListener(view -> {
            // Same flow as bubble 1, using list index 4 and isFinish5.
            clickEvent("31");
            if (isFinish5) {
                takeRand(bubbles.get(4).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketFootActivity.this, "zlz");
                if (today.equals(savedString)) {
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
                                if(sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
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
     * Fragment替换
     */
    private void showFragment(BaseFragment fragment) {
        // A tab tapped before the first load has no fragment to show yet.
        if (fragment == null) {
            return;
        }
        // One transaction hides the old tab and shows or adds the new one, so both changes take
        // effect together.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Hiding a fragment does not change its lifecycle, so onPause here and onResume below
            // are called by hand to tell each tab when it goes in or out of view.
            currentFragment.onPause();
            ft.hide(currentFragment);
        }
        // A fragment goes into fl_show on its first show. Later shows only unhide it.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_show, fragment);
        }
        // The commit is allowed after state has been saved, because init can run from a network
        // callback late in the lifecycle. Such a transaction can be lost if the activity is
        // restored.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
        fragment.onResume();
    }

    @Override
    public void onClick(View view) {
        // Swaps the two tab backgrounds before showing the matching fragment, so the selected look
        // follows the fragment shown.
        switch (view.getId()) {
            case R.id.tv_friend:
                tvFriend.setBackgroundResource(R.drawable.bg_foot_my_friend);
                tvRank.setBackgroundResource(R.drawable.bg_foot_friend_rank_unchecked);
                showFragment(mMyFriendFragment);
                break;
            case R.id.tv_rank:
                tvFriend.setBackgroundResource(R.drawable.bg_foot_my_friend_unchecked);
                tvRank.setBackgroundResource(R.drawable.bg_foot_friend_rank);
                showFragment(mFriendRankFragment);

                break;
            // Any other view id does nothing.
            default:
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The index request sends only resp=json, and the server's reply alone decides what the
        // screen shows.
        Map<String, String> params = new HashMap<>();
        params.put("resp", "json");
        // A failed load only shows a toast and leaves the old values on screen.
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
        // The parse class passed here matches the manager's type argument, the same as in every
        // other request in this activity.
        manager.configClass(InitInfoResponse.class);
        manager.get("h5/gamezlz/index", params);
    }

    /**
     * 绑定页面数据
     */
    private void init(InitInfoResponse.InitInfo data) {
        // init expects friendPacket to be a list, since size() is called on it directly.
        List<InitInfoResponse.InitInfo.FriendPacket> friendPacket = data.getFriendPacket();

        // 初始气泡
        initBubble(data.getRandPacket());
        // 加速提示
        int size = friendPacket.size();
        // The hint counts helping friends. For example, a list of 3 gives "3位好友正在帮你加速奖励", and an
        // empty list gives the invite hint.
        if (size > 0) {
            tvPoint.setText(size + "位好友正在帮你加速奖励");
        } else {
            tvPoint.setText("没有好友帮你加速，快去邀请或租好友吧");
        }
        // 基础信息
        cash = data.getUserInfo().getCash();
        String coin = data.getUserInfo().getCoin();
        // These level values are stored only for the LevelDialog built in initEvent.
        curLevel = data.getUserInfo().getCurLevel();
        curInviteNum = data.getUserInfo().getCurInviteNum();
        nextInviteNum = data.getUserInfo().getNextInviteNum();
        nextLevel = data.getUserInfo().getNextLevel();
        // cash stays raw in the field and is converted only for display. The coin value is shown
        // as it arrives.
        tvCash.setText(FormatUtil.changeF2Y(cash));
        tvCoin.setText(coin);
        // For example, a curLevel of "3" is shown as "Lv3".
        tvLevel.setText("Lv" + curLevel);

        // The fragments of an earlier load are removed, so reloads do not pile them up.
        if (currentFragment != null) {
            // A non-null currentFragment means an earlier load added fragments, and both of them
            // are removed in one commit.
            getSupportFragmentManager().beginTransaction().remove(mMyFriendFragment).remove(mFriendRankFragment).commitAllowingStateLoss();
            currentFragment = null;
        }
        // The new fragments are not yet added, and isAdded() in showFragment decides to add them.
        mMyFriendFragment = MyFriendFootFragment.newInstance();
        mFriendRankFragment = FriendRankFootFragment.newInstance();
        // Reuses the tab click handler, so every load ends with the friend tab selected and its
        // fragment shown.
        onClick(tvFriend);
    }

    /**
     * 初始气泡
     */
    private void initBubble(InitInfoResponse.InitInfo.RandPacket data) {
        // Bubble views are bound by position. A list with fewer than five entries throws
        // IndexOutOfBoundsException at the get calls below.
        bubbles = data.getList();

        // 第一个气泡
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList1 = bubbles.get(0);
        // Type "1" gets the coin icon. Any other type, null included, gets the red packet icon.
        if ("1".equals(packetList1.getType())) {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_coin_foot);
        } else {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_red_foot);
        }
        // getLess is a count of seconds, since it is multiplied by 1000 to get the timer length in
        // milliseconds.
        int countdown1 = packetList1.getLess();
        // Zero means the bubble is ready now, so its time label is hidden and a tap claims it. Any
        // other value starts a timer.
        if (countdown1 == 0) {
            isFinish1 = true;
            tvBubble1.setVisibility(View.GONE);
        } else {
            isFinish1 = false;
            tvBubble1.setVisibility(View.VISIBLE);
            // For example, a less of 90 gives a 90000 ms timer that ticks each 1000 ms, and each
            // tick shows millisToMinute of the time left. The tag "bubble1" names this timer
            // inside CountdownUtil.
            CountdownUtil.getInstance().newTimer(countdown1 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long untilFinished) {
                    tvBubble1.setText(FormatUtil.millisToMinute(untilFinished));
                }

                @Override
                public void onFinish() {
                    // When the timer ends, the flag is set so the next tap claims the reward, and
                    // the label is hidden to match a bubble that was ready on load.
                    isFinish1 = true;
                    tvBubble1.setVisibility(View.GONE);
                }
            }, "bubble1");
        }

        // 第二个气泡
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList2 = bubbles.get(1);
        // Bubble 2 follows the same steps with list index 1 and the tag "bubble2".
        if ("1".equals(packetList2.getType())) {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_coin_foot);
        } else {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_red_foot);
        }
        int countdown2 = packetList2.getLess();
        if (countdown2 == 0) {
            isFinish2 = true;
            tvBubble2.setVisibility(View.GONE);
        } else {
            isFinish2 = false;
            tvBubble2.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(countdown2 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long untilFinished) {
                    tvBubble2.setText(FormatUtil.millisToMinute(untilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish2 = true;
                    tvBubble2.setVisibility(View.GONE);
                }
            }, "bubble2");
        }

        // 第三个气泡
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList3 = bubbles.get(2);
        // Bubble 3 follows the same steps with list index 2 and the tag "bubble3".
        if ("1".equals(packetList3.getType())) {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_coin_foot);
        } else {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_red_foot);
        }
        int countdown3 = packetList3.getLess();
        if (countdown3 == 0) {
            isFinish3 = true;
            tvBubble3.setVisibility(View.GONE);
        } else {
            isFinish3 = false;
            tvBubble3.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(countdown3 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long untilFinished) {
                    tvBubble3.setText(FormatUtil.millisToMinute(untilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish3 = true;
                    tvBubble3.setVisibility(View.GONE);
                }
            }, "bubble3");
        }

        // 第四个气泡
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList4 = bubbles.get(3);
        // Bubble 4 follows the same steps with list index 3 and the tag "bubble4".
        if ("1".equals(packetList4.getType())) {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_coin_foot);
        } else {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_red_foot);
        }
        int countdown4 = packetList4.getLess();
        if (countdown4 == 0) {
            isFinish4 = true;
            tvBubble4.setVisibility(View.GONE);
        } else {
            isFinish4 = false;
            tvBubble4.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(countdown4 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long untilFinished) {
                    tvBubble4.setText(FormatUtil.millisToMinute(untilFinished));
                }

                @Override
                public void onFinish() {
                    isFinish4 = true;
                    tvBubble4.setVisibility(View.GONE);
                }
            }, "bubble4");
        }

        // 第五个气泡
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList5 = bubbles.get(4);
        // Bubble 5 follows the same steps with list index 4 and the tag "bubble5".
        if ("1".equals(packetList5.getType())) {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_coin_foot);
        } else {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_red_foot);
        }
        int countdown5 = packetList5.getLess();
        if (countdown5 == 0) {
            isFinish5 = true;
            tvBubble5.setVisibility(View.GONE);
        } else {
            isFinish5 = false;
            tvBubble5.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(countdown5 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long untilFinished) {
                    tvBubble5.setText(FormatUtil.millisToMinute(untilFinished));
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
     * 添加加速目标
     */
    private void addSpeed(int obj, int type, int cycle, int friendId) {
        // All four ints are sent as strings. The rent dialog is the only caller and passes (0, 1,
        // 0, 0).
        Map<String, String> params = new HashMap<>();
        params.put("obj", obj + "");
        params.put("type", type + "");
        params.put("cycle", cycle + "");
        params.put("friendId", friendId + "");
        HttpManager<SpeedInfoResponse> manager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                // awardType and flag are set before the video starts, so onSigmobListener calls
                // getVideoOrder with this flag once the video ends.
                awardType = 1;
                flag = response.getData().getFlag();
                if(sigmobHelp == null) {
                    sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
                }
                sigmobHelp.startSigmob();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(SpeedInfoResponse.class);
        manager.get("h5/gamezlz/order", params);
    }

    /**
     * 租赁后弹窗
     */
    private void getVideoOrder(String flag) {
        // The flag from addSpeed tells the server which rent order to finish.
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        HttpManager<VideoOrderResponse> manager = new HttpManager<VideoOrderResponse>(getContext()) {
            @Override
            protected void onSuccess(VideoOrderResponse response) {
                // Shows the first friend in the returned list, so the reply must hold at least one
                // friend.
                GameSuccessDialog gameSuccessDialog = new GameSuccessDialog(PacketFootActivity.this, response.getData().getFriendList().get(0).getAvatar(), response.getData().getFriendList().get(0).getName());
                gameSuccessDialog.setllBg(R.drawable.bg_rent_foot);
                gameSuccessDialog.getClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gameSuccessDialog.dismiss();
                        // Reloading after the dialog closes brings in the bubbles and friend
                        // counts that changed after the rent.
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
        manager.get("app/h5game/videoorder", params);
    }

    /**
     * 好友租用信息
     */
    private void getSpeedInfo() {
        // The accelerator request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpManager<AcceleratorInfoResponse> manager = new HttpManager<AcceleratorInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(AcceleratorInfoResponse response) {
                rentCount = response.getData().getRentCount();
                // With no rents left, the dialog is built once with fixed texts and buttons and
                // then only shown again.
                if (rentCount == 0) {
                    if (gameTwoDialog == null) {
                        gameTwoDialog = new GameTwoDialog(PacketFootActivity.this);
                        gameTwoDialog.setllBg(R.drawable.bg_rent_foot);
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
                                // Opens a new ShareDialog and leaves the shareDialog field unused.
                                new ShareDialog(PacketFootActivity.this, 1).show();
                            }
                        });
                    }
                    gameTwoDialog.show();
                } else {
                    // Rebuilt on every check so that setRent shows the count just returned.
                    gameOneDialog = new GameOneDialog(PacketFootActivity.this);
                    gameOneDialog.setllBg(R.drawable.bg_rent_foot);
                    gameOneDialog.setTitle("租临时好友");
                    gameOneDialog.setContent("租借的临时好友在12小时后也会产生红包，领取后租借的好友会消失");
                    gameOneDialog.setBtnContent("看视频租借 1 人");
                    gameOneDialog.setRent(rentCount);
                    gameOneDialog.btnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gameOneDialog.dismiss();
                            // The dialog closes first, then the rent order is placed, and its
                            // success starts the video.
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
        manager.get("h5/gamezlz/accelerator", params);
    }

    /**
     * 红包领取
     */
    private void takeRand(int idx) {
        // idx is the server index of the tapped bubble, taken from bubbles.
        Map<String, String> params = new HashMap<>();
        params.put("idx", idx + "");
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // awardType 0 is set before the dialog's "again" button can start a video, so
                // onSigmobListener then calls taked.
                awardType = 0;
                // Type 0 is shown as money through changeF2Y, and any other type is shown as coins
                // with no conversion.
                if (response.getData().getType() == 0) {
                    GetMoneyDialog mDialog = new GetMoneyDialog(PacketFootActivity.this);
                    mDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    mDialog.closeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            // Closing without the doubling video reloads the page, so the claimed
                            // bubble gets its new state.
                            initData();
                        }
                    });
                    mDialog.againClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // flag is read when "again" is pressed, so the doubling request uses
                            // the token of the reward in this dialog.
                            flag = response.getData().getFlag();
                            mDialog.dismiss();
                            if(sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });
                    mDialog.show();
                } else {
                    GetCoinDialog mDialog = new GetCoinDialog(PacketFootActivity.this);
                    mDialog.setMoney(response.getData().getMoney());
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
                            // Same as the money branch: the token is read on press and the video
                            // is started through the shared helper.
                            flag = response.getData().getFlag();
                            mDialog.dismiss();
                            if(sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(PacketFootActivity.this, PacketFootActivity.this);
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
        manager.get("h5/gamezlz/takerand", params);
    }

    /**
     * 翻倍红包领取
     */
    private void taked(String flag) {
        // The flag from takeRand tells the server which reward to double.
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // Type 0 uses the money dialog with changeF2Y. Any other type uses the coin dialog
                // with the raw value.
                if (response.getData().getType() == 0) {
                    DoubleMoneyDialog doubleDialog = new DoubleMoneyDialog(PacketFootActivity.this);
                    doubleDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    doubleDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The reload starts before the dialog is dismissed. Both happen on the
                            // same tap.
                            initData();
                            doubleDialog.dismiss();
                        }
                    });
                    doubleDialog.show();
                } else {
                    DoubleCoinDialog doubleDialog = new DoubleCoinDialog(PacketFootActivity.this);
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
        manager.get("h5/game/taked", params);
    }

    /**
     * 红包再次激活（看激励视频）
     */
    private void refrshRand() {
        // The refresh request sends a fixed gameId of "2".
        Map<String, String> params = new HashMap<>();
        params.put("gameId", "2");
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                initData();
                // The date is saved only after success, so a failed refresh leaves the video offer
                // open for today. The date is the today field set by the bubble tap that started
                // the video.
                SharedPreferencesUtil.saveString(PacketFootActivity.this, "zlz", today);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/refreshrand", params);
    }

    /**
     * 开启气泡动画
     */
    private void startAnim(RelativeLayout bubble1, RelativeLayout bubble2, RelativeLayout bubble3, RelativeLayout bubble4, RelativeLayout bubble5) {

        // Each bubble moves across a range of 10 px either way on both axes. Odd bubbles start at
        // -10 and even ones at +10, so neighbours move opposite ways.
        ObjectAnimator moveX1 = ObjectAnimator.ofFloat(bubble1, "translationX", -10, 10);
        ObjectAnimator moveY1 = ObjectAnimator.ofFloat(bubble1, "translationY", -10, 0, 10);
        ObjectAnimator moveX2 = ObjectAnimator.ofFloat(bubble2, "translationX", 10, -10);
        ObjectAnimator moveY2 = ObjectAnimator.ofFloat(bubble2, "translationY", 10, 0, -10);
        ObjectAnimator moveX3 = ObjectAnimator.ofFloat(bubble3, "translationX", -10, 10);
        ObjectAnimator moveY3 = ObjectAnimator.ofFloat(bubble3, "translationY", -10, 0, 10);
        ObjectAnimator moveX4 = ObjectAnimator.ofFloat(bubble4, "translationX", 10, -10);
        ObjectAnimator moveY4 = ObjectAnimator.ofFloat(bubble4, "translationY", 10, 0, -10);
        ObjectAnimator moveX5 = ObjectAnimator.ofFloat(bubble5, "translationX", -10, 10);
        ObjectAnimator moveY5 = ObjectAnimator.ofFloat(bubble5, "translationY", -10, 0, 10);
        // INFINITE with REVERSE makes each animator go back and forth forever instead of jumping
        // back to its start.
        moveX1.setRepeatCount(ValueAnimator.INFINITE);
        moveY1.setRepeatCount(ValueAnimator.INFINITE);
        moveX2.setRepeatCount(ValueAnimator.INFINITE);
        moveY2.setRepeatCount(ValueAnimator.INFINITE);
        moveX3.setRepeatCount(ValueAnimator.INFINITE);
        moveY3.setRepeatCount(ValueAnimator.INFINITE);
        moveX4.setRepeatCount(ValueAnimator.INFINITE);
        moveY4.setRepeatCount(ValueAnimator.INFINITE);
        moveX5.setRepeatCount(ValueAnimator.INFINITE);
        moveY5.setRepeatCount(ValueAnimator.INFINITE);
        moveX1.setRepeatMode(ValueAnimator.REVERSE);
        moveY1.setRepeatMode(ValueAnimator.REVERSE);
        moveX2.setRepeatMode(ValueAnimator.REVERSE);
        moveY2.setRepeatMode(ValueAnimator.REVERSE);
        moveX3.setRepeatMode(ValueAnimator.REVERSE);
        moveY3.setRepeatMode(ValueAnimator.REVERSE);
        moveX4.setRepeatMode(ValueAnimator.REVERSE);
        moveY4.setRepeatMode(ValueAnimator.REVERSE);
        moveX5.setRepeatMode(ValueAnimator.REVERSE);
        moveY5.setRepeatMode(ValueAnimator.REVERSE);
        // The set's duration applies to both child animators. The durations differ (2000, 3000,
        // 2500, 3500 and 1500 ms), so the bubbles never move in step.
        AnimatorSet mAnimatorSet1 = new AnimatorSet();
        mAnimatorSet1.playTogether(moveX1, moveY1);
        mAnimatorSet1.setDuration(2000);
        mAnimatorSet1.start();
        AnimatorSet mAnimatorSet2 = new AnimatorSet();
        mAnimatorSet2.playTogether(moveX2, moveY2);
        mAnimatorSet2.setDuration(3000);
        mAnimatorSet2.start();
        AnimatorSet mAnimatorSet3 = new AnimatorSet();
        mAnimatorSet3.playTogether(moveX3, moveY3);
        mAnimatorSet3.setDuration(2500);
        mAnimatorSet3.start();
        AnimatorSet mAnimatorSet4 = new AnimatorSet();
        mAnimatorSet4.playTogether(moveX4, moveY4);
        mAnimatorSet4.setDuration(3500);
        mAnimatorSet4.start();
        AnimatorSet mAnimatorSet5 = new AnimatorSet();
        mAnimatorSet5.playTogether(moveX5, moveY5);
        mAnimatorSet5.setDuration(1500);
        mAnimatorSet5.start();
        // Kept only so onDestroy can cancel the infinite animations.
        bubbleSets = new AnimatorSet[]{mAnimatorSet1, mAnimatorSet2, mAnimatorSet3, mAnimatorSet4, mAnimatorSet5};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer callbacks write to this activity's views, so the shared CountdownUtil is told
        // to cancel them when the activity goes away.
        CountdownUtil.getInstance().cancelAll();
        // The sets repeat forever and would keep running and holding the bubble views if they were
        // not cancelled here.
        for (AnimatorSet set : bubbleSets) {
            set.cancel();
        }
    }

    @Override
    public void onSigmobListener() {
        // SigmobHelp calls this through SigmobListener. The awardType set when the video started
        // picks the follow-up, and it uses the stored flag for the doubling or rent cases. Any
        // other value does nothing.
        if(awardType == 0){
            taked(flag);
        }else if(awardType == 1){
            getVideoOrder(flag);
        }else if(awardType == 2){
            refrshRand();
        }
    }

    @Override
    public void onSigmobFailListener() {
        // After a failed video the page is reloaded, which shows the state again without giving a
        // reward.
        initData();
    }

    /**
     * 获取事件埋点
     */
    public void clickEvent(String eventId) {
        // Every event from this screen carries the same "game" property, so the event id alone
        // tells the taps apart.
        Map<String, Object> map = new HashMap<>();
        map.put("game", "走路赚");//key 是属性名称 ，对应umeng管理后台获取的key;value是属性值

        //参数1：容器上下文，参数2：事件ID，参数3：map集合传递的属性 ，以此顺序传递
        MobclickAgent.onEventObject(this, eventId, map);
    }
}
