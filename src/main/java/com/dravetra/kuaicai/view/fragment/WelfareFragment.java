/*
 * Runs the welfare screen: a timed packet-open button, a seven-day sign-in strip, a newcomer task
 * list with a reward box, and entry points to game, SDK and shop pages. On each onResume it
 * re-reads the login state. Logged-in users trigger requests for user info, tasks and sign-in
 * data, while logged-out users get fixed placeholder rows from setInfo; site info is fetched
 * either way. Each response writes shared fields such as box, days, isOpen, inVisible, shopUrl and
 * prePacketAward, which later click handlers and translate() read. Closing an award dialog
 * re-issues the matching requests so the screen reflects the new state, and most taps send
 * logged-out users to LoginActivity.
 */
package com.dravetra.kuaicai.view.fragment;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.appcpx.sdk.category.gaoead.JieTuAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SignInfoEntity;
import com.dravetra.kuaicai.model.entity.TaskInfoEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GetCoinResponse;
import com.dravetra.kuaicai.model.response.MakeInfoResponse;
import com.dravetra.kuaicai.model.response.MoneyResponse;
import com.dravetra.kuaicai.model.response.OpenPacketResponse;
import com.dravetra.kuaicai.model.response.SignInfoResponse;
import com.dravetra.kuaicai.model.response.TaskInfoResponse;
import com.dravetra.kuaicai.model.response.UserInfoResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.KuaiCaiWebViewActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.PacketFootActivity;
import com.dravetra.kuaicai.view.activity.PacketGetActivity;
import com.dravetra.kuaicai.view.activity.PacketTreeActivity;
import com.dravetra.kuaicai.view.activity.TeachMakeActivity;
import com.dravetra.kuaicai.view.activity.TeachMovieActivity;
import com.dravetra.kuaicai.view.adapter.SignListAdapter;
import com.dravetra.kuaicai.view.adapter.TaskListAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.DoubleMoneyDialog;
import com.dravetra.kuaicai.view.dialog.GetCoin2Dialog;
import com.dravetra.kuaicai.view.dialog.GetMoney2Dialog;
import com.dravetra.kuaicai.view.dialog.GetMoneyDialog;
import com.dravetra.kuaicai.view.dialog.OpenPacketDialog;
import com.dravetra.kuaicai.view.help.MintegralHelp;
import com.dravetra.kuaicai.view.listener.MintegralListener;
import com.dravetra.kuaicai.view.manager.AppLoginManager;
import com.dravetra.kuaicai.view.widget.CounterView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own views, for child views inside task rows
 * (onItemChildClick), and as the MintegralListener whose callback resumes the follow-up packet
 * open.
 */
public class WelfareFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, MintegralListener {

    @BindView(R.id.iv_packet_tree)
    ImageView ivPacketTree;
    @BindView(R.id.iv_packet_get)
    ImageView ivPactetGet;
    @BindView(R.id.iv_foot_make)
    ImageView ivFootMake;
    @BindView(R.id.iv_game_try)
    ImageView ivGameTry;
    @BindView(R.id.iv_jietu_try)
    ImageView ivJietuTry;
    @BindView(R.id.iv_open_shop)
    ImageView ivOpenShop;
    @BindView(R.id.counterView)
    CounterView mCounterView;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_content_v)
    TextView tvContentV;
    @BindView(R.id.tv_content_h)
    TextView tvContentH;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.ll_game)
    LinearLayout llGame;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_box)
    RelativeLayout rlBox;
    @BindView(R.id.iv_box)
    ImageView ivBox;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;

    /**
     * Both adapters start with null data in initView and are filled later, either by setInfo's
     * placeholders or by the sign-in and task responses.
     */
    private SignListAdapter signAdapter;
    private TaskListAdapter taskAdapter;
    /**
     * Created on the first "again" choice in open() and then reused; it calls back into
     * onMintegralListener().
     */
    private MintegralHelp mintegralHelp;
    /**
     * Empty means the next open() is a first open. It holds the server's flag only between the
     * "again" tap and the follow-up open, and is cleared again when DoubleMoneyDialog is closed.
     */
    private String redFlag = "";
    /**
     * Both URLs stay null until getMakeInfo succeeds, so a tap before that hands null to
     * FormatUtil.jointUrl.
     */
    private String prePacketAward;
    private String shopUrl;
    /**
     * translate() reads true as "currently expanded" and flips it. isSign sets it to true just
     * before calling translate(), which makes that call collapse the panel.
     */
    private boolean isOpen;
    /**
     * Server box state from getTask: 2 hides the box, 1 shows the open icon and allows the claim,
     * and any other value shows the box without allowing a claim. It stays 0 until the first task
     * response.
     */
    private int box;
    /**
     * Sign-in streak from getSignInfo, reused by translate() when it restores the expanded label.
     */
    private int days;
    /**
     * Set to true once getTask sees box 2 and never set back to false here; isSign then keeps the
     * expand toggle hidden.
     */
    private boolean inVisible;
    /**
     * Cached at each onResume; every click handler checks this field instead of asking
     * AppLoginManager again.
     */
    private boolean isLogin;

    public static WelfareFragment newInstance() {
        return new WelfareFragment();
    }

    @Override
    protected void initView() {
        // Starts the Lottie animation at once; getUserInfo later pauses it while a countdown runs
        // and restarts it when opening is allowed.
        animationView.setImageAssetsFolder("开红包/images");
        animationView.setAnimation("开红包/data.json");
        animationView.playAnimation();
        //签到
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSign.setLayoutManager(layoutManager);
        // Horizontal strip for the seven sign-in days; data arrives through setNewData.
        signAdapter = new SignListAdapter(R.layout.layout_list_sign, null);
        rvSign.setAdapter(signAdapter);
        //任务
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvTask.setLayoutManager(layoutManager2);
        taskAdapter = new TaskListAdapter(R.layout.layout_list_task, null);
        rvTask.setAdapter(taskAdapter);
        // Only child-view clicks are wired, so onItemChildClick handles the btn_go button inside
        // each task row.
        taskAdapter.setOnItemChildClickListener(this);
        // Passes 10 for each of the four sides to CommonUtil.expandViewTouchDelegate for the small
        // expand/collapse label.
        CommonUtil.expandViewTouchDelegate(tvExpand, 10, 10, 10, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that coming back from LoginActivity switches the screen from
        // placeholders to live data without recreating the fragment.
        isLogin = AppLoginManager.isLogin(getActivity());
        if (isLogin) {
            getUserInfo();
            getTask();
            getSignInfo();
        } else {
            // Logged-out path: fills both lists locally so the layout is not empty, with no
            // network call.
            setInfo();
        }
        // Runs for both logged-in and logged-out users, because the counter, shop URL and award
        // URL do not depend on login.
        getMakeInfo();
    }

    private void setInfo() {
        List<SignInfoEntity> list = new ArrayList<>();
        // Uses a fixed 0 because there is no streak without a login.
        tvDays.setText("已连续签到" + 0 + "天");
        for (int i = 0; i < 7; i++) {
            // Marks days 3 and 7 with award_type 1; for i from 0 to 6 the types come out as
            // 0,0,1,0,0,0,1.
            int type = (i == 2 || i == 6) ? 1 : 0;
            SignInfoEntity entity = new SignInfoEntity();
            entity.setAward_type(type);
            list.add(entity);
        }
        // Four fixed task rows that carry only a title and min/max; they have no state, link or
        // id, which matters only after login, when real rows replace them.
        List<TaskInfoEntity> list2 = new ArrayList<>();
        TaskInfoEntity entity0 = new TaskInfoEntity();
        entity0.setMin(100);
        entity0.setMax(10000);
        entity0.setTitle("拆财神红包一次");
        list2.add(entity0);
        TaskInfoEntity entity1 = new TaskInfoEntity();
        entity1.setMin(10);
        entity1.setMax(1000);
        entity1.setTitle("摇钱树-好友红包拆一次");
        list2.add(entity1);
        TaskInfoEntity entity2 = new TaskInfoEntity();
        entity2.setMin(10);
        entity2.setMax(1000);
        entity2.setTitle("红包拿走-好友红包拆一次");
        list2.add(entity2);
        TaskInfoEntity entity3 = new TaskInfoEntity();
        entity3.setMin(10);
        entity3.setMax(1000);
        entity3.setTitle("走路赚-好友红包拆一次");
        list2.add(entity3);
        signAdapter.setNewData(list);
        taskAdapter.setNewData(list2);
    }

    @Override
    protected void initEvent() {
        tvTitle.setOnClickListener(this);
        ivPacketTree.setOnClickListener(this);
        ivPactetGet.setOnClickListener(this);
        ivFootMake.setOnClickListener(this);
        ivGameTry.setOnClickListener(this);
        ivJietuTry.setOnClickListener(this);
        ivOpenShop.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
        ivSign.setOnClickListener(view -> {
            // The analytics event is sent before the login check, so taps by logged-out users are
            // counted too.
            MobclickAgent.onEvent(getActivity(), "26");
            if (isLogin) {
                signIn();
            } else {
                LoginActivity.luach(getActivity());
            }
        });
        ivBox.setOnClickListener(view -> {
            if (!isLogin) {
                LoginActivity.luach(getActivity());
                return;
            }
            // box defaults to 0 until getTask answers, so a tap before then, or while the server
            // reports 0, only shows the toast.
            if (box == 1) {
                // Passes the fixed id 524288 to the same award endpoint that finished task rows
                // use.
                getAward(524288);
            } else {
                ToastUtil.show("请先去完成新手任务");
            }

        });
        tvExpand.setOnClickListener(view -> {
            translate();
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_welfare;
    }

    /**
     * Left empty; loading is done in onResume instead, so it repeats every time the fragment
     * becomes visible.
     */
    @Override
    protected void obtainData() {

    }

    @Override
    public void onClick(View view) {
        // Each case sends an analytics event first (tv_title sends none), then opens its target
        // for logged-in users or LoginActivity otherwise.
        switch (view.getId()) {
            case R.id.iv_packet_tree: {
                clickGameEvent("红包树");
                if (isLogin) {
                    PacketTreeActivity.luach(getActivity());
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.iv_packet_get: {
                clickGameEvent("红包拿走");
                if (isLogin) {
                    PacketGetActivity.luach(getActivity());
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.iv_foot_make: {
                clickGameEvent("走路赚");
                if (isLogin) {
                    PacketFootActivity.luach(getActivity());
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.iv_game_try: {
                clickSDKEvent("试玩");
                if (isLogin) {
                    // The user id is read from shared preferences under the key "id" and passed to
                    // the SDK together with a mode string.
                    String userid = SharedPreferencesUtil.getSavedString(getActivity(), "id");
                    // The JieTuAd object is built and not kept; the two SDK entries differ only in
                    // the mode argument, "cpl" here and "gaoe" below.
                    new JieTuAd(getActivity(), null, "YOUR_JIETU_APP_ID", userid, "cpl", false);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.iv_jietu_try: {
                clickSDKEvent("截图");
                if (isLogin) {
                    String userid = SharedPreferencesUtil.getSavedString(getActivity(), "id");
                    new JieTuAd(getActivity(), null, "YOUR_JIETU_APP_ID", userid, "gaoe", false);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.iv_open_shop: {
                MobclickAgent.onEvent(getActivity(), "29");
                if (isLogin) {
                    // shopUrl comes from the last getMakeInfo response.
                    KuaiCaiWebViewActivity.luach(getActivity(), FormatUtil.jointUrl(getActivity(), shopUrl));
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            //立即打开
            case R.id.btn_open: {
                MobclickAgent.onEvent(getActivity(), "24");
                if (isLogin) {
                    // redFlag is normally empty at this point, so the button always starts a first
                    // open; the follow-up open goes through onMintegralListener instead.
                    open(redFlag);
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
            case R.id.tv_title: {
                if (isLogin) {
                    KuaiCaiWebViewActivity.luach(getActivity(), FormatUtil.jointUrl(getActivity(), prePacketAward));
                } else {
                    LoginActivity.luach(getActivity());
                }
                break;
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown by its "make" tag so that onTick and onFinish stop touching the
        // views after the fragment is destroyed.
        CountdownUtil.getInstance().cancel("make");
    }


    private void getMakeInfo() {
        Map<String, String> map = new HashMap<>();
        HttpManager<MakeInfoResponse> manager = new HttpManager<MakeInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(MakeInfoResponse response) {
                // Only code 0 updates the fields; any other code shows the server message and
                // leaves the previous URLs in place.
                if (response.getCode() == 0) {
                    prePacketAward = response.getData().getPrePacketAward();
                    shopUrl = response.getData().getShop().getUrl();
                    final String total = response.getData().getTotalReg();
                    // The total is formatted by FormatUtil.addZeroForNum with 5 as its second
                    // argument before it reaches the counter widget.
                    mCounterView.setViewText(FormatUtil.addZeroForNum(total, 5));
                } else {
                    ToastUtil.show(response.getMsg());
                }

            }

            @Override
            protected void onFail(String message) {

            }
        };
        manager.configClass(MakeInfoResponse.class);
        manager.get("app/usernock/sysinfo", map);


    }

    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        HttpManager<UserInfoResponse> manager = new HttpManager<UserInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(UserInfoResponse response) {
                if (response.getCode() == 0) {
                    // lessOpen is a wait in seconds (countDownTime multiplies it by 1000). Zero
                    // means the packet can be opened now; any other value hides the button and
                    // starts the timer.
                    int lessOpen = response.getData().getLessOpen();
                    if (lessOpen == 0) {
                        animationView.playAnimation();
                        tvTime.setVisibility(View.GONE);
                        btnOpen.setVisibility(View.VISIBLE);
                    } else {
                        animationView.pauseAnimation();
                        tvTime.setVisibility(View.VISIBLE);
                        btnOpen.setVisibility(View.GONE);
                        countDownTime(lessOpen);
                    }
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        manager.configClass(UserInfoResponse.class);
        manager.get("app/user/dyncinfo", map);
    }

    /**
     * Packet opening flow. An empty flag in the response means there is no follow-up, so a single
     * result dialog is shown. A non-empty flag after a first open (empty request flag) offers
     * "again", which stores the flag and starts mintegralHelp. Its callback,
     * onMintegralListener(), re-calls this method with the stored flag, and that second result
     * shows DoubleMoneyDialog.
     */
    private void open(String flag) {
        Map<String, String> map = new HashMap<>();
        // The flag goes in as a request parameter even when empty; an empty flag marks a first
        // open.
        map.put("flag", flag);

        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(getContext()) {
            @Override
            protected void onSuccess(OpenPacketResponse resp) {
                if (resp.getCode() == 0) {
                    // An empty flag in the response ends the flow, whatever flag was sent.
                    if (TextUtils.isEmpty(resp.getData().getFlag())) {
                        final GetMoney2Dialog mGetMoney2Dialog = new GetMoney2Dialog(getActivity());
                        mGetMoney2Dialog.setMoney(FormatUtil.changeF2Y(resp.getData().getMoney()));
                        mGetMoney2Dialog.putClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getUserInfo();
                                getTask();
                                mGetMoney2Dialog.dismiss();
                            }
                        });
                        mGetMoney2Dialog.show();
                    } else {
                        // The request flag, not the response flag, tells the first open from the
                        // follow-up one.
                        if (TextUtils.isEmpty(flag)) {
                            if (mintegralHelp == null) {
                                mintegralHelp = new MintegralHelp(getActivity(), WelfareFragment.this);
                            }
                            final GetMoneyDialog mDialog = new GetMoneyDialog(getActivity());
                            mDialog.setMoney(FormatUtil.changeF2Y(resp.getData().getMoney()));
                            mDialog.closeClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getUserInfo();
                                    getTask();
                                    mDialog.dismiss();
                                }
                            });
                            mDialog.againClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                    // The flag is stored only when the user picks "again"; closing
                                    // the dialog leaves redFlag empty, so the next button tap
                                    // starts fresh.
                                    redFlag = resp.getData().getFlag();
                                    mintegralHelp.startMintegral();
                                }
                            });
                            mDialog.show();
                        } else {
                            DoubleMoneyDialog dialog = new DoubleMoneyDialog(getActivity());
                            dialog.setMoney(FormatUtil.changeF2Y(resp.getData().getMoney()));
                            dialog.putClickListener(view -> {
                                dialog.dismiss();
                                // Cleared so the next btnOpen tap sends an empty flag and starts a
                                // new first open.
                                redFlag = "";
                                getUserInfo();
                                getTask();
                            });
                            dialog.show();

                        }
                    }
                } else {
                    ToastUtil.show(resp.getMsg());
                }
            }

            @Override
            protected void onFail(String message) {

            }
        };
        manager.configClass(OpenPacketResponse.class);
        manager.get("app/user/openpaper", map);
    }

    private void countDownTime(int time) {
        // Example: lessOpen 90 gives a 90000 ms timer with 1000 ms ticks. The multiplication is
        // done in int, so a value above 2147483 seconds would not fit.
        CountdownUtil.getInstance().newTimer(time * 1000, 1000, new CountdownUtil.ICountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Redraws the remaining time every second using FormatUtil.millisToDate.
                tvTime.setText(FormatUtil.millisToDate(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Restores the same ready state that getUserInfo sets when lessOpen is 0.
                animationView.playAnimation();
                tvTime.setVisibility(View.GONE);
                btnOpen.setVisibility(View.VISIBLE);
            }
        }, "make");
    }


    private void getSignInfo() {
        Map<String, String> map = new HashMap<>();
        HttpManager<SignInfoResponse> manager = new HttpManager<SignInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(SignInfoResponse response) {
                // rlAll is made visible only here, so it depends on a sign-in response; setInfo
                // never changes it.
                rlAll.setVisibility(View.VISIBLE);
                days = response.getData().getDays();
                tvDays.setText("已连续签到" + days + "天");
                // Runs after days is updated, so a translate() triggered inside isSign() keeps its
                // collapsed label over the streak text.
                isSign(response.getData().getList());
                signAdapter.setNewData(response.getData().getList());
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);

            }
        };
        manager.configClass(SignInfoResponse.class);
        manager.get("app/user/signinconf", map);

    }

    /**
     * Compares today's date, formatted as yyyyMMdd, with each entry's date. Only the first match
     * is used, and if no entry matches, the sign and expand views keep their current visibility.
     */
    private void isSign(List<SignInfoEntity> list) {
        String taday = FormatUtil.millisToTime(System.currentTimeMillis(), "yyyyMMdd");
        for (SignInfoEntity entity : list) {
            if (taday.equals(entity.getDate())) {
                // State 0 means today is not signed yet, so the sign button shows and the expand
                // toggle hides.
                if (entity.getState() == 0) {
                    ivSign.setVisibility(View.VISIBLE);
                    tvExpand.setVisibility(View.GONE);
                } else {
                    ivSign.setVisibility(View.GONE);
                    // Setting isOpen to true first makes the translate() below take its collapse
                    // branch, shifting rlBox and llBot up 60dp and showing the "signed today"
                    // text.
                    isOpen = true;
                    // inVisible is set only by a getTask response, so its value here depends on
                    // which of the two responses arrived first.
                    if (inVisible) {
                        tvExpand.setVisibility(View.GONE);
                    } else {
                        tvExpand.setVisibility(View.VISIBLE);
                        translate();
                    }
                }
                break;
            }
        }

    }


    private void signIn() {
        Map<String, String> map = new HashMap<>();
        HttpManager<GetCoinResponse> manager = new HttpManager<GetCoinResponse>(getContext()) {
            @Override
            protected void onSuccess(GetCoinResponse response) {
                getUserInfo();
                // award_type 1 shows the coin dialog; any other value shows the money dialog.
                if (response.getData().getAward_type() == 1) { //金币
                    final GetCoin2Dialog mDialog = new GetCoin2Dialog(getActivity());
                    // The coin amount is shown as received, while the money dialog below converts
                    // its amount through FormatUtil.changeF2Y.
                    mDialog.setMoney(response.getData().getMoney());
                    mDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            // Reloading sign-in info runs isSign again, which hides the sign
                            // button once today's entry reports a non-zero state.
                            getSignInfo();
                        }
                    });
                    mDialog.show();
                } else {
                    final GetMoney2Dialog mDialog = new GetMoney2Dialog(getActivity());
                    mDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    mDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                            getSignInfo();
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
        manager.configClass(GetCoinResponse.class);
        manager.get("app/user/signin", map);
    }

    private void getTask() {
        Map<String, String> map = new HashMap<>();
        HttpManager<TaskInfoResponse> manager = new HttpManager<TaskInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(TaskInfoResponse response) {
                // Stored so that the box click handler can decide between claiming and showing the
                // toast.
                box = response.getData().getBox();
                if (box == 2) {
                    rlBox.setVisibility(View.GONE);
                    tvExpand.setVisibility(View.GONE);
                    inVisible = true;
                    // With isOpen false the panel is already collapsed, so llGame is animated back
                    // to a translationY of 0 to close the gap left by the hidden box.
                    if (!isOpen) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llGame, "translationY", CommonUtil.dp2px(getActivity(), 0));
                        animator.setDuration(300);
                        animator.start();
                    }
                } else if (box == 1) {
                    ivBox.setImageResource(R.mipmap.icon_box_open);
                    rlBox.setVisibility(View.VISIBLE);
                    tvExpand.setVisibility(View.VISIBLE);
                } else {
                    rlBox.setVisibility(View.VISIBLE);
                    tvExpand.setVisibility(View.VISIBLE);
                }
                // Replaces any placeholder rows; onItemChildClick reads state, link and id from
                // these entries by position.
                taskAdapter.setNewData(response.getData().getList());
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };

        manager.configClass(TaskInfoResponse.class);
        manager.get("app/h5game/newerlist", map);
    }

    private void getAward(int id) {
        Map<String, String> map = new HashMap<>();
        // The numeric id is sent as a string, either a task row's id or the fixed box id 524288.
        map.put("id", id + "");

        HttpManager<MoneyResponse> manager = new HttpManager<MoneyResponse>(getContext()) {
            @Override
            protected void onSuccess(MoneyResponse response) {
                // User info is refreshed right away, while the task list and box refresh only
                // after this dialog is closed.
                getUserInfo();
                final GetMoney2Dialog mDialog = new GetMoney2Dialog(getActivity());
                mDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                mDialog.putClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getTask();
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(MoneyResponse.class);
        manager.get("app/h5game/neweraward", map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the btn_go child view is handled; other child clicks do nothing.
        if (view.getId() == R.id.btn_go) {
            MobclickAgent.onEvent(getActivity(), "27");
            // Returns before any row data is read, so the placeholder rows from setInfo, which
            // have no link or id, are never looked up.
            if (!isLogin) {
                LoginActivity.luach(getActivity());
                return;
            }
            int status = taskAdapter.getData().get(position).getState();
            String link = taskAdapter.getData().get(position).getLink();
            int taskId = taskAdapter.getData().get(position).getId();
            // State 0 means the task is unfinished and leads to its page; any other state is
            // treated as claimable and calls getAward with the task id.
            if (status == 0) {
                // Picks a page by substring of the link; a link matching none of the three opens
                // no page from this chain.
                if (link.contains("hbs")) {
                    PacketTreeActivity.luach(getActivity());
                } else if (link.contains("hbnz")) {
                    PacketGetActivity.luach(getActivity());
                } else if (link.contains("zlz")) {
                    PacketFootActivity.luach(getActivity());
                }
                // Runs independently of the link check above, so a single tap can open both a
                // link-based page and one of these two activities.
                if (taskId == 1048576) {
                    TeachMovieActivity.luach(getActivity(), 0, taskId);
                } else if (taskId == 2097152) {
                    TeachMakeActivity.luach(getActivity(), link, taskId);
                }

            } else {
                getAward(taskId);
            }
        }
    }

    private void translate() {
        ObjectAnimator animator;
        ObjectAnimator animator2;
        // Example: when isOpen is true, the panel collapses, both views move up 60dp, and isOpen
        // becomes false; the next call reverses this back to 0 and true.
        if (isOpen) {
            isOpen = false;
            tvExpand.setText("展开");
            tvDays.setText("今日已签到");
            tvContentH.setVisibility(View.VISIBLE);
            tvContentV.setVisibility(View.GONE);
            animator = ObjectAnimator.ofFloat(rlBox, "translationY", CommonUtil.dp2px(getActivity(), -60));
            animator2 = ObjectAnimator.ofFloat(llBot, "translationY", CommonUtil.dp2px(getActivity(), -60));

        } else {
            isOpen = true;
            tvExpand.setText("收起");
            // Restores the streak text that the collapsed branch replaced.
            tvDays.setText("已连续签到" + days + "天");
            tvContentH.setVisibility(View.GONE);
            tvContentV.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(rlBox, "translationY", CommonUtil.dp2px(getActivity(), 0));
            animator2 = ObjectAnimator.ofFloat(llBot, "translationY", CommonUtil.dp2px(getActivity(), 0));
        }
        // Both views move together over 300 ms so the box and the bottom block stay aligned.
        animator.setDuration(300);
        animator2.setDuration(300);
        animator.start();
        animator2.start();
    }

    @Override
    public void onMintegralListener() {
        // Runs when MintegralHelp reports back; the open button of this dialog issues the
        // follow-up open with the flag stored by the "again" tap.
        final OpenPacketDialog openDialog = new OpenPacketDialog(getActivity());
        openDialog.openClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog.dismiss();
                // redFlag is non-empty here, so open() takes the DoubleMoneyDialog branch as long
                // as the server returns a flag again.
                open(redFlag);
            }
        });
        openDialog.show();
    }

    private void clickGameEvent(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("game", name);
        // Sends event "25" with the game name under the key "game".
        MobclickAgent.onEventObject(getActivity(), "25", map);
    }

    private void clickSDKEvent(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("sdk", name);
        // Sends event "28" with the SDK entry name under the key "sdk".
        MobclickAgent.onEventObject(getActivity(), "28", map);
    }

}
