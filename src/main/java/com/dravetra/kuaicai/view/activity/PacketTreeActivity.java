/*
 * Runs a reward-tree screen. initData fetches the tree state from "h5/gamehbs/index", and init
 * then fills in the balance, level and friend text, rebuilds the two friend-tab fragments and
 * passes the packet list to initBubble, which sets up five bubbles and a countdown for each bubble
 * that is not yet ready. Tapping a ready bubble claims it through takeRand; other taps, the rent
 * button and the claim dialogs start SigmobHelp, whose callbacks return to onSigmobListener or
 * onSigmobFailListener. The shared fields awardType and flag decide which request follows that
 * callback, so both must be set before startSigmob is called: 0 leads to taked, 1 to getVideoOrder
 * and 2 to refrshRand. Each of those follow-ups ends in initData, either directly or from its
 * dialog's button, so the screen reloads its state from the server after every step.
 */
package com.dravetra.kuaicai.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import com.dravetra.kuaicai.view.fragment.FriendRankTreeFragment;
import com.dravetra.kuaicai.view.fragment.MyFriendTreeFragment;
import com.dravetra.kuaicai.view.help.SigmobHelp;
import com.dravetra.kuaicai.view.listener.SigmobListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the two tab labels and as the SigmobListener passed to every
 * SigmobHelp it creates, so both kinds of callback land on this one instance.
 */
public class PacketTreeActivity extends BaseActivity implements View.OnClickListener, SigmobListener {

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
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.rl_coin)
    RelativeLayout rlCoin;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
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
    @BindView(R.id.iv_rent)
    ImageView ivRent;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds the friend-count message that init writes after every load.
     */
    @BindView(R.id.tv_point)
    TextView tvPoint;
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
    @BindView(R.id.tv_level)
    TextView tvLevel;


    /**
     * init creates both tab fragments afresh on every load. currentFragment is the one
     * showFragment last displayed; it is null before the first load and again right after a reload
     * removes the old pair.
     */
    private MyFriendTreeFragment mMyFriendTreeFragment;
    private FriendRankTreeFragment mFriendRankTreeFragment;
    private BaseFragment currentFragment;

    /** The bubbles' endless drift, cancelled in onDestroy. */
    private AnimatorSet[] bubbleSets;
    /**
     * gameTwoDialog is built once and reused. gameOneDialog is rebuilt on each rent tap so that it
     * receives the current rentCount.
     */
    private GameTwoDialog gameTwoDialog;
    private GameOneDialog gameOneDialog;
    /**
     * Packet entries from the latest load. Bubble N reads index N-1, so initBubble and the tap
     * handlers need at least five entries.
     */
    private List<InitInfoResponse.InitInfo.RandPacket.PacketList> bubbles;
    /**
     * Server token sent to taked or getVideoOrder after the SigmobHelp callback. addSpeed's
     * success writes it, and so does the second button of a claim dialog.
     */
    private String flag;
    private ShareDialog shareDialog;
    /**
     * Raw cash value from the last load. It goes through FormatUtil.changeF2Y both for tvCash and
     * when CashActivity is opened.
     */
    private String cash;
    /**
     * The level fields are copied from the user info on each load and are read only when llLevel
     * opens a LevelDialog.
     */
    private String curLevel;
    private String curInviteNum;
    private int nextInviteNum;
    private String nextLevel;
    /**
     * Both watch dialogs are created lazily by whichever bubble is tapped first and then shared by
     * all five bubbles. The listener on mTwoDialog is attached only when it is created.
     */
    private WatchOneDialog mOneDialog;
    WatchTwoDialog mTwoDialog;
    /**
     * Selects the follow-up in onSigmobListener: 0 taked, 1 getVideoOrder, 2 refrshRand. Being an
     * int field, it starts at 0.
     */
    int awardType;
    /**
     * Created on first need by any path that starts it, then reused for the life of the activity.
     */
    SigmobHelp sigmobHelp;
    /**
     * Date string captured at bubble-tap time. refrshRand later saves this exact value under
     * "hbs".
     */
    private String today;
    private LevelDialog levelDialog;
    /**
     * The rent count from the most recent accelerator response.
     */
    private int rentCount;

    /**
     * Starts this screen from any Context without extras.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, PacketTreeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Makes the status bar transparent over the layout, and puts it in light mode so its icons are
     * drawn dark.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_packet_tree);
    }


    /**
     * Only the bubble drift starts here; bubble icons, timers and text arrive later from initData.
     */
    @Override
    protected void initView() {
        startAnim(rlBubble1, rlBubble2, rlBubble3, rlBubble4, rlBubble5);
    }

    /**
     * Delegates to initData so that the first load and every later reload follow one path.
     */
    @Override
    protected void obtainData() {
        initData();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(v -> onBackPressed());
        // tvGet and tvFoot open their own screens and finish this one, so this activity is not
        // left underneath them.
        tvGet.setOnClickListener(v -> {
            PacketGetActivity.luach(PacketTreeActivity.this);
            finish();
        });
        tvFoot.setOnClickListener(v -> {
            PacketFootActivity.luach(PacketTreeActivity.this);
            finish();
        });
        tvRank.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        // Hands CashActivity the balance from the last load, formatted at the moment of the tap.
        rlCash.setOnClickListener(v -> CashActivity.luach(PacketTreeActivity.this, FormatUtil.changeF2Y(cash)));
        // Opens MainActivity and posts a JumpChangeEntity on the default EventBus for any
        // subscriber registered for that event.
        rlCoin.setOnClickListener(v -> {
            MainActivity.luach(PacketTreeActivity.this);
            EventBus.getDefault().post(new JumpChangeEntity());
        });
        // Builds a new LevelDialog on every tap so it always shows the latest level values;
        // nextInviteNum is passed as an int and the other values as strings.
        llLevel.setOnClickListener(v -> {
            levelDialog = new LevelDialog(PacketTreeActivity.this, curLevel, curInviteNum, nextInviteNum, nextLevel);
            levelDialog.setrlBg(R.drawable.bg_level_tree);
            levelDialog.show();
        });
        // Logs event "33", then asks the server how many rents are left before any dialog appears.
        ivRent.setOnClickListener(v -> {
            clickEvent("33");
            getSpeedInfo();
        });
        // Logs event "34" and reuses one ShareDialog after the first tap.
        ivInvite.setOnClickListener(v -> {
            clickEvent("34");
            if (shareDialog == null) {
                shareDialog = new ShareDialog(PacketTreeActivity.this, 1);
            }
            shareDialog.show();
        });
        // All five bubbles share this logic, each with its own ready flag and list index. A ready
        // bubble is claimed by its idx. Otherwise the saved "hbs" date picks the dialog: if it
        // equals today, WatchOneDialog opens with no listener attached here; if not,
        // WatchTwoDialog's button sets awardType to 2 and starts SigmobHelp, and that flow ends in
        // refrshRand saving today, so later taps on the same day take the first branch.
        rlBubble1.setOnClickListener(v -> {
            clickEvent("31");
            if (isFinish1) {
                takeRand(bubbles.get(0).getIdx());
            } else {
                // Kept in a field because refrshRand, which runs only after the callback, saves
                // this value instead of reading the date again.
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketTreeActivity.this, "hbs");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(PacketTreeActivity.this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(PacketTreeActivity.this);
                        // The listener is attached only when the dialog is created. Whichever
                        // bubble creates it sets it, and since all five handlers attach identical
                        // code, the behaviour is the same.
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Must be set before startSigmob so that the success callback
                                // routes to refrshRand.
                                awardType = 2;
                                if (sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
        // Same steps as bubble 1, using isFinish2 and list index 1.
        rlBubble2.setOnClickListener(v -> {
            clickEvent("31");
            if (isFinish2) {
                takeRand(bubbles.get(1).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketTreeActivity.this, "hbs");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(PacketTreeActivity.this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(PacketTreeActivity.this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
        // Same steps as bubble 1, using isFinish3 and list index 2.
        rlBubble3.setOnClickListener(v -> {
            clickEvent("31");
            if (isFinish3) {
                takeRand(bubbles.get(2).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketTreeActivity.this, "hbs");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(PacketTreeActivity.this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(PacketTreeActivity.this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
        // Same steps as bubble 1, using isFinish4 and list index 3.
        rlBubble4.setOnClickListener(v -> {
            clickEvent("31");
            if (isFinish4) {
                takeRand(bubbles.get(3).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketTreeActivity.this, "hbs");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(PacketTreeActivity.this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(PacketTreeActivity.this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
        // Same steps as bubble 1, using isFinish5 and list index 4.
        rlBubble5.setOnClickListener(v -> {
            clickEvent("31");
            if (isFinish5) {
                takeRand(bubbles.get(4).getIdx());
            } else {
                today = FormatUtil.today();
                String savedString = SharedPreferencesUtil.getSavedString(PacketTreeActivity.this, "hbs");
                if (today.equals(savedString)) {
                    if (mOneDialog == null) {
                        mOneDialog = new WatchOneDialog(PacketTreeActivity.this);
                    }
                    mOneDialog.show();
                } else {
                    if (mTwoDialog == null) {
                        mTwoDialog = new WatchTwoDialog(PacketTreeActivity.this);
                        mTwoDialog.setWatchListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                awardType = 2;
                                if (sigmobHelp == null) {
                                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
     * Switches tabs in a single transaction: hides the previous fragment, then shows or adds the
     * new one in R.id.fl_show. commitAllowingStateLoss lets this run even after state has been
     * saved, for example from a network callback, but then the change is not kept in saved state.
     * Hide and show alone do not move a fragment through its lifecycle, so onPause and onResume
     * are called directly to tell each fragment it was hidden or shown.
     */
    private void showFragment(BaseFragment fragment) {
        // A tab tapped before the first load has no fragment to show yet.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            currentFragment.onPause();
            transaction.hide(currentFragment);
        }
        // A fragment is added on its first display only; after that it is just shown again, which
        // keeps its view and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_show, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentFragment.onResume();
    }

    /**
     * Marks the chosen tab by swapping the background drawables of both labels, then shows the
     * matching fragment. init also calls this with tvFriend after each load, which selects the
     * friend tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rank:
                tvFriend.setBackgroundResource(R.drawable.bg_tree_my_friend_unchecked);
                tvRank.setBackgroundResource(R.drawable.bg_tree_friend_rank);
                showFragment(mFriendRankTreeFragment);
                break;
            case R.id.tv_friend:
                tvFriend.setBackgroundResource(R.drawable.bg_tree_my_friend);
                tvRank.setBackgroundResource(R.drawable.bg_tree_friend_rank_unchecked);
                showFragment(mMyFriendTreeFragment);
                break;
        }

    }

    /**
     * Requests the tree state with resp=json. On success the data goes to init; on failure only
     * the message is toasted and the screen keeps its old state. This runs on the first load and
     * after every finished reward step, so each call rebuilds the fragments and restarts the
     * countdowns.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("resp", "json");
        HttpManager<InitInfoResponse> manager = new HttpManager<InitInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(InitInfoResponse resp) {
                init(resp.getData());
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(InitInfoResponse.class);
        manager.get("h5/gamehbs/index", params);
    }

    /**
     * Applies one load: bubbles first, then text, then the fragment pair. The order matters
     * because onClick(tvFriend) at the end needs the new fragments to exist.
     */
    private void init(InitInfoResponse.InitInfo initInfo) {
        List<InitInfoResponse.InitInfo.FriendPacket> friendPackets = initInfo.getFriendPacket();
        initBubble(initInfo.getRandPacket());
        // The message depends on the friend list size: a count of 3 gives a text that starts with
        // "3", and an empty list selects the second message.
        int num = friendPackets.size();
        if (num > 0) {
            tvPoint.setText(num + "位好友正在帮你加速奖励");
        } else {
            tvPoint.setText("没有好友帮你加速，快去邀请或租好友吧");
        }
        // cash is stored unformatted because the tvCash text and the CashActivity tap both format
        // it separately.
        cash = initInfo.getUserInfo().getCash();
        String coin = initInfo.getUserInfo().getCoin();
        curLevel = initInfo.getUserInfo().getCurLevel();
        curInviteNum = initInfo.getUserInfo().getCurInviteNum();
        nextInviteNum = initInfo.getUserInfo().getNextInviteNum();
        nextLevel = initInfo.getUserInfo().getNextLevel();
        tvCash.setText(FormatUtil.changeF2Y(cash));
        tvCoin.setText(coin);
        // The level label is the prefix plus the raw value, so curLevel "2" is shown as "Lv2".
        tvLevel.setText("Lv" + curLevel);

        // The fragments of an earlier load are removed, so reloads do not pile them up.
        if (currentFragment != null) {
            // The old pair is removed only if a tab was shown; both fields are then replaced by
            // new instances.
            getSupportFragmentManager().beginTransaction().remove(mMyFriendTreeFragment).remove(mFriendRankTreeFragment).commitAllowingStateLoss();
            currentFragment = null;
        }
        mMyFriendTreeFragment = MyFriendTreeFragment.newInstance();
        mFriendRankTreeFragment = FriendRankTreeFragment.newInstance();
        // Selecting the friend tab through onClick commits the first showFragment for the new
        // fragments.
        onClick(tvFriend);
    }

    /**
     * A flag is true once its bubble's countdown has finished or the server reported zero seconds
     * left; a tap then claims the bubble instead of opening a watch dialog. The flags are written
     * by initBubble and by the timer callbacks.
     */
    private boolean isFinish1 = false;
    private boolean isFinish2 = false;
    private boolean isFinish3 = false;
    private boolean isFinish4 = false;
    private boolean isFinish5 = false;

    /**
     * Configures bubbles from list entries 0 to 4. A type of "1" shows the coin icon and any other
     * value the red icon; less is the remaining time in seconds. If less is 0, the bubble is
     * marked ready and its label hidden; otherwise a CountdownUtil timer tagged per bubble ticks
     * once a second into the label and marks the bubble ready when it finishes. For example, less
     * 125 starts a 125000 ms timer whose labels come from millisToMinute counting down from
     * 125000.
     */
    private void initBubble(InitInfoResponse.InitInfo.RandPacket randPacket) {
        bubbles = randPacket.getList();
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList1 = bubbles.get(0);
        if ("1".equals(packetList1.getType())) {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_coin_tree);
        } else {
            ivBubble1.setImageResource(R.mipmap.icon_bubble_red_tree);
        }
        int less1 = packetList1.getLess();
        if (less1 == 0) {
            isFinish1 = true;
            tvBubble1.setVisibility(View.GONE);
        } else {
            isFinish1 = false;
            tvBubble1.setVisibility(View.VISIBLE);
            // less1 * 1000 is computed in int arithmetic, so the value stays exact only for up to
            // 2147483 seconds.
            CountdownUtil.getInstance().newTimer(less1 * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvBubble1.setText(FormatUtil.millisToMinute(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // On finish only the flag and the label change; the icon stays the same until
                    // the next load.
                    isFinish1 = true;
                    tvBubble1.setVisibility(View.GONE);
                }
            }, "bubble1");
        }

        // Bubble 2 follows the same steps with entry 1 and the tag "bubble2".
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList2 = bubbles.get(1);
        if ("1".equals(packetList2.getType())) {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_coin_tree);
        } else {
            ivBubble2.setImageResource(R.mipmap.icon_bubble_red_tree);
        }
        int less2 = packetList2.getLess();
        if (less2 == 0) {
            isFinish2 = true;
            tvBubble2.setVisibility(View.GONE);
        } else {
            isFinish2 = false;
            tvBubble2.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(less2 * 1000, 1000, new CountdownUtil.ICountDown() {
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

        // Bubble 3 follows the same steps with entry 2 and the tag "bubble3".
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList3 = bubbles.get(2);
        if ("1".equals(packetList3.getType())) {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_coin_tree);
        } else {
            ivBubble3.setImageResource(R.mipmap.icon_bubble_red_tree);
        }
        int less3 = packetList3.getLess();
        if (less3 == 0) {
            isFinish3 = true;
            tvBubble3.setVisibility(View.GONE);
        } else {
            isFinish3 = false;
            tvBubble3.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(less3 * 1000, 1000, new CountdownUtil.ICountDown() {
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

        // Bubble 4 follows the same steps with entry 3 and the tag "bubble4".
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList4 = bubbles.get(3);
        if ("1".equals(packetList4.getType())) {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_coin_tree);
        } else {
            ivBubble4.setImageResource(R.mipmap.icon_bubble_red_tree);
        }
        int less4 = packetList4.getLess();
        if (less4 == 0) {
            isFinish4 = true;
            tvBubble4.setVisibility(View.GONE);
        } else {
            isFinish4 = false;
            tvBubble4.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(less4 * 1000, 1000, new CountdownUtil.ICountDown() {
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

        // Bubble 5 follows the same steps with entry 4 and the tag "bubble5".
        InitInfoResponse.InitInfo.RandPacket.PacketList packetList5 = bubbles.get(4);
        if ("1".equals(packetList5.getType())) {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_coin_tree);
        } else {
            ivBubble5.setImageResource(R.mipmap.icon_bubble_red_tree);
        }
        int less5 = packetList5.getLess();
        if (less5 == 0) {
            isFinish5 = true;
            tvBubble5.setVisibility(View.GONE);
        } else {
            isFinish5 = false;
            tvBubble5.setVisibility(View.VISIBLE);
            CountdownUtil.getInstance().newTimer(less5 * 1000, 1000, new CountdownUtil.ICountDown() {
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
     * Sends the four ints as strings to "h5/gamehbs/order"; getSpeedInfo's call addSpeed(0, 1, 0,
     * 0) sends obj=0, type=1, cycle=0, friendId=0. On success it stores the returned flag and sets
     * awardType to 1 before starting SigmobHelp, so the callback leads to getVideoOrder with that
     * flag. On failure it only shows a toast and starts nothing.
     */
    private void addSpeed(int obj, int type, int cycle, int friendId) {
        Map<String, String> params = new HashMap<>();
        params.put("obj", "" + obj);
        params.put("type", "" + type);
        params.put("cycle", "" + cycle);
        params.put("friendId", "" + friendId);
        HttpManager<SpeedInfoResponse> manager = new HttpManager<SpeedInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SpeedInfoResponse response) {
                awardType = 1;
                flag = response.getData().getFlag();
                if (sigmobHelp == null) {
                    sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
                }
                sigmobHelp.startSigmob();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(SpeedInfoResponse.class);
        manager.get("h5/gamehbs/order", params);
    }

    /**
     * Reports the flag to "app/h5game/videoorder", then shows a success dialog with the avatar and
     * name of the first friendList entry, so the response must contain at least one friend. The
     * dialog's button reloads the screen through initData.
     */
    private void getVideoOrder(String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        HttpManager<VideoOrderResponse> manager = new HttpManager<VideoOrderResponse>(getContext()) {
            @Override
            protected void onSuccess(VideoOrderResponse response) {
                GameSuccessDialog gameSuccessDialog = new GameSuccessDialog(PacketTreeActivity.this,
                        response.getData().getFriendList().get(0).getAvatar(),
                        response.getData().getFriendList().get(0).getName());
                gameSuccessDialog.setllBg(R.drawable.bg_rent_tree);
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
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(VideoOrderResponse.class);
        manager.get("app/h5game/videoorder", params);
    }

    /**
     * Fetches rentCount from "h5/gamehbs/accelerator" with no parameters. Zero shows the cached
     * gameTwoDialog, whose right button opens a new ShareDialog. Any other value, including a
     * negative one, shows a new gameOneDialog with that count, whose button calls addSpeed(0, 1,
     * 0, 0).
     */
    private void getSpeedInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager<AcceleratorInfoResponse> manager = new HttpManager<AcceleratorInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(AcceleratorInfoResponse response) {
                rentCount = response.getData().getRentCount();
                if (rentCount == 0) {
                    // Titles, texts and listeners are set only on the first build, because this
                    // dialog is reused afterwards.
                    if (gameTwoDialog == null) {
                        gameTwoDialog = new GameTwoDialog(PacketTreeActivity.this);
                        gameTwoDialog.setllBg(R.drawable.bg_rent_tree);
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
                                new ShareDialog(PacketTreeActivity.this, 1).show();
                            }
                        });
                    }
                    gameTwoDialog.show();
                } else {
                    // Built fresh each time so that setRent receives the count from this response.
                    gameOneDialog = new GameOneDialog(PacketTreeActivity.this);
                    gameOneDialog.setllBg(R.drawable.bg_rent_tree);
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
        manager.get("h5/gamehbs/accelerator", params);
    }

    /**
     * Claims the bubble with index idx at "h5/gamehbs/takerand". A response type of 0 shows a
     * money dialog with the amount passed through changeF2Y; any other type shows a coin dialog
     * with the raw amount. Closing either dialog reloads the screen; its second button stores the
     * response flag and starts SigmobHelp, so the callback leads to taked(flag).
     */
    private void takeRand(int idx) {
        Map<String, String> params = new HashMap<>();
        params.put("idx", "" + idx);
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse resp) {
                // awardType is set as soon as the response arrives, before the user chooses, while
                // flag is written only when the second button is pressed.
                awardType = 0;
                if (resp.getData().getType() == 0) {
                    GetMoneyDialog mDialog = new GetMoneyDialog(PacketTreeActivity.this);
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
                            flag = resp.getData().getFlag();
                            mDialog.dismiss();
                            if (sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });

                    mDialog.show();
                } else {
                    GetCoinDialog mDialog = new GetCoinDialog(PacketTreeActivity.this);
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
                            if (sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(PacketTreeActivity.this, PacketTreeActivity.this);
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
        manager.get("h5/gamehbs/takerand", params);
    }

    /**
     * Sends the flag to "h5/game/taked" and shows the result with the same type rule as takeRand:
     * type 0 shows money through changeF2Y, any other type shows coins with the raw amount. The
     * dialog's button starts the reload first and then dismisses; the reload is asynchronous, so
     * the dismiss normally happens before the reload's response.
     */
    private void taked(String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                if (response.getData().getType() == 0) {
                    DoubleMoneyDialog doubleDialog = new DoubleMoneyDialog(PacketTreeActivity.this);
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
                    DoubleCoinDialog doubleDialog = new DoubleCoinDialog(PacketTreeActivity.this);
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
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(OpenPacketResponse.class);
        manager.get("h5/game/taked", params);
    }


    /**
     * Sends gameId=1 to "app/h5game/refreshrand". On success it reloads and records today under
     * "hbs", so further bubble taps that day show WatchOneDialog. On failure the date is not
     * saved, and the next tap offers WatchTwoDialog again.
     */
    private void refrshRand() {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", "1");
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                initData();
                SharedPreferencesUtil.saveString(PacketTreeActivity.this, "hbs", today);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/refreshrand", params);
    }

    /**
     * Gives each bubble an endless drift of -10 to 10 px in X and a Y sweep through 0. REVERSE
     * makes each cycle swing back instead of jumping to the start. Bubbles 2 and 4 start from the
     * opposite side, and the five sets run for 2000, 3000, 2500, 3500 and 1500 ms, which keeps the
     * bubbles out of step. setDuration on an AnimatorSet applies to all of its children.
     */
    private void startAnim(RelativeLayout view1, RelativeLayout view2, RelativeLayout view3, RelativeLayout view4, RelativeLayout view5) {
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(view1, "translationX", -10, 10);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(view1, "translationY", -10, 0, 10);
        ObjectAnimator animator21 = ObjectAnimator.ofFloat(view2, "translationX", 10, -10);
        ObjectAnimator animator22 = ObjectAnimator.ofFloat(view2, "translationY", 10, 0, -10);
        ObjectAnimator animator31 = ObjectAnimator.ofFloat(view3, "translationX", -10, 10);
        ObjectAnimator animator32 = ObjectAnimator.ofFloat(view3, "translationY", -10, 0, 10);
        ObjectAnimator animator41 = ObjectAnimator.ofFloat(view4, "translationX", 10, -10);
        ObjectAnimator animator42 = ObjectAnimator.ofFloat(view4, "translationY", 10, 0, -10);
        ObjectAnimator animator51 = ObjectAnimator.ofFloat(view5, "translationX", -10, 10);
        ObjectAnimator animator52 = ObjectAnimator.ofFloat(view5, "translationY", -10, 0, 10);
        animator11.setRepeatCount(ValueAnimator.INFINITE);
        animator12.setRepeatCount(ValueAnimator.INFINITE);
        animator21.setRepeatCount(ValueAnimator.INFINITE);
        animator22.setRepeatCount(ValueAnimator.INFINITE);
        animator31.setRepeatCount(ValueAnimator.INFINITE);
        animator32.setRepeatCount(ValueAnimator.INFINITE);
        animator41.setRepeatCount(ValueAnimator.INFINITE);
        animator42.setRepeatCount(ValueAnimator.INFINITE);
        animator51.setRepeatCount(ValueAnimator.INFINITE);
        animator52.setRepeatCount(ValueAnimator.INFINITE);
        animator11.setRepeatMode(ValueAnimator.REVERSE);
        animator12.setRepeatMode(ValueAnimator.REVERSE);
        animator21.setRepeatMode(ValueAnimator.REVERSE);
        animator22.setRepeatMode(ValueAnimator.REVERSE);
        animator31.setRepeatMode(ValueAnimator.REVERSE);
        animator32.setRepeatMode(ValueAnimator.REVERSE);
        animator41.setRepeatMode(ValueAnimator.REVERSE);
        animator42.setRepeatMode(ValueAnimator.REVERSE);
        animator51.setRepeatMode(ValueAnimator.REVERSE);
        animator52.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(animator11, animator12);
        animatorSet1.setDuration(2000);
        animatorSet1.start();
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(animator21, animator22);
        animatorSet2.setDuration(3000);
        animatorSet2.start();
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(animator31, animator32);
        animatorSet3.setDuration(2500);
        animatorSet3.start();
        AnimatorSet animatorSet4 = new AnimatorSet();
        animatorSet4.playTogether(animator41, animator42);
        animatorSet4.setDuration(3500);
        animatorSet4.start();
        AnimatorSet animatorSet5 = new AnimatorSet();
        animatorSet5.playTogether(animator51, animator52);
        animatorSet5.setDuration(1500);
        animatorSet5.start();
        // The sets are kept so that onDestroy can cancel them.
        bubbleSets = new AnimatorSet[]{animatorSet1, animatorSet2, animatorSet3, animatorSet4, animatorSet5};
    }

    /**
     * Cancels every timer on the shared CountdownUtil instance, including the five started by
     * initBubble, and stops the five drift sets.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountdownUtil.getInstance().cancelAll();
        for (AnimatorSet set : bubbleSets) {
            set.cancel();
        }
    }

    /**
     * Routes the SigmobHelp success callback according to awardType, using the flag stored at that
     * point; any other value does nothing.
     */
    @Override
    public void onSigmobListener() {
        if (awardType == 0) {
            taked(flag);
        } else if (awardType == 1) {
            getVideoOrder(flag);
        } else if (awardType == 2) {
            refrshRand();
        }
    }

    /**
     * On failure the screen simply reloads; awardType and flag keep their values until the next
     * path overwrites them.
     */
    @Override
    public void onSigmobFailListener() {
        initData();
    }

    /**
     * Records an analytics event through MobclickAgent with a map holding a fixed "game" label.
     * This class uses id "31" for bubble taps, "33" for the rent button and "34" for the invite
     * button.
     */
    public void clickEvent(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("game", "红包树");
        MobclickAgent.onEventObject(this, eventId, map);

    }
}
