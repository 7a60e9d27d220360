/*
 * Drives the home screen: its click handlers open other screens, some only after a login check,
 * and two requests fill the page. getGoodNock loads the categories and builds one tab and page per
 * category. getRand99 loads a product list and shows two random items from it. The second result
 * also starts a Timer whose task runs on a background thread and sends a message to handler.
 * handler then calls setRand99 on its own thread every 3000 ms. initView must create timer and
 * handler before the rand99 response arrives, and onDestroy cancels both and drops queued
 * messages.
 */
package com.dravetra.kuaicai.view.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.GoodNockDataResponse;
import com.dravetra.kuaicai.model.response.Rand99Response;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.BigCouponActivity;
import com.dravetra.kuaicai.view.activity.CashBackLevelActivity;
import com.dravetra.kuaicai.view.activity.JiuJiuActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;
import com.dravetra.kuaicai.view.activity.PacketTreeActivity;
import com.dravetra.kuaicai.view.activity.PddSaveActivity;
import com.dravetra.kuaicai.view.activity.SearchHomeActivity;
import com.dravetra.kuaicai.view.activity.TaoBaoSaveActivity;
import com.dravetra.kuaicai.view.activity.TeachMovieActivity;
import com.dravetra.kuaicai.view.adapter.SaveTabFragmentAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.manager.AppLoginManager;
import com.dravetra.kuaicai.view.widget.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_banner)
    RoundedImageView ivBanner;
    @BindView(R.id.ll_tb)
    LinearLayout llTb;
    @BindView(R.id.ll_pdd)
    LinearLayout llPdd;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.ll_game)
    LinearLayout llGame;
    @BindView(R.id.rl_nine)
    RelativeLayout rlNine;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.xTabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_fab)
    ImageView ivFab;
    @BindView(R.id.iv_good1)
    RoundedImageView ivGood1;
    @BindView(R.id.iv_good2)
    RoundedImageView ivGood2;
    @BindView(R.id.tv_origin1)
    TextView tvOrigin1;
    @BindView(R.id.tv_origin2)
    TextView tvOrigin2;
    /**
     * Gets one page per category in initViewPager and is never cleared, so each call of that
     * method adds another full set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Category list from the last classic response, in the same order as fragments, and handed to
     * the pager adapter with them.
     */
    private List<GoodNockDataResponse.GoodNockData.Main> main;
    /**
     * Must hold at least 49 items, because setRand99 picks indexes from 0 to 48.
     */
    private List<Rand99Response.Rand99> rands;
    /**
     * Scheduled on timer once the rand99 request succeeds, and cancelled in onDestroy.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Created in initView and used both by the timer task and by onDestroy, so initView must run
     * before either.
     */
    private Handler handler;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // setFlags replaces the paint's whole flag set, so after this line strike-through is the
        // only paint flag left on these original-price labels.
        tvOrigin1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrigin2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        timer = new Timer();

        // The no-argument Handler binds to the looper of the thread running initView, so messages
        // sent from the Timer thread are handled there, where setRand99 can safely change views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any message triggers a refresh; msg.what is not checked.
                setRand99();
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void initEvent() {
        llSearch.setOnClickListener(view -> SearchHomeActivity.luach(getActivity()));
        ivTeach.setOnClickListener(view -> TeachMovieActivity.luach(getActivity(), 0, 1048576));
        ivBanner.setOnClickListener(view -> {
            // Records an analytics event under this id before navigating; the same pattern is used
            // for the other tracked entries below.
            MobclickAgent.onEvent(getActivity(), "18");
            // Logged-in users go to the cash-back screen, and anyone else is sent to login first.
            if (AppLoginManager.isLogin(getActivity())) {
                CashBackLevelActivity.luach(getActivity());
            } else {
                LoginActivity.luach(getActivity());
            }
        });
        llTb.setOnClickListener(view -> TaoBaoSaveActivity.luach(getActivity()));
        llPdd.setOnClickListener(view -> PddSaveActivity.luach(getActivity()));
        // Casts the host activity, so this click throws ClassCastException if the fragment sits in
        // any activity other than MainActivity.
        llWelfare.setOnClickListener(view -> ((MainActivity)getActivity()).showWelfare());
        llGame.setOnClickListener(view -> {
            if (AppLoginManager.isLogin(getActivity())) {
                PacketTreeActivity.luach(getActivity());
            } else {
                LoginActivity.luach(getActivity());
            }
        });
        rlNine.setOnClickListener(view -> {
            MobclickAgent.onEvent(getActivity(), "14");
            JiuJiuActivity.luach(getActivity());
        });
        rlCoupon.setOnClickListener(view -> {
            MobclickAgent.onEvent(getActivity(), "15");
            BigCouponActivity.luach(getActivity());
        });
        ivFab.setOnClickListener(view -> {
            MobclickAgent.onEvent(getActivity(), "19");
            if (AppLoginManager.isLogin(getActivity())) {
                CashBackLevelActivity.luach(getActivity());
            } else {
                LoginActivity.luach(getActivity());
            }
        });

    }

    @Override
    protected void obtainData() {
        // Both requests start at once and their callbacks can arrive in either order, since
        // neither depends on the other's data.
        getGoodNock();
        getRand99();
    }

    private void getGoodNock() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager<GoodNockDataResponse> httpManager = new HttpManager<GoodNockDataResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockDataResponse basedata) {
                // Stores the categories before initViewPager, which reads main to build the pages
                // and titles.
                HomeFragment.this.main = basedata.getData().getMain();
                initViewPager();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(GoodNockDataResponse.class);
        httpManager.get("app/goodnock/classic", params);
    }

    private void getRand99() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager<Rand99Response> httpManager = new HttpManager<Rand99Response>(getContext()) {
            @Override
            protected void onSuccess(Rand99Response basedata) {
                rands = basedata.getData();
                // Shows the first pair at once, and the timer changes it from then on.
                setRand99();

                // Runs on the Timer's own thread, so it only posts a message and leaves the view
                // work to handler.
                task = new TimerTask() {
                    @Override
                    public void run() { // 定义定时任务
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };

                // First run after a 3000 ms delay, then again 3000 ms after each run ends, because
                // this schedule overload uses fixed delay. Each successful response schedules a
                // new task on the same timer.
                timer.schedule(task, 3000, 3000);

            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(Rand99Response.class);
        httpManager.get("app/goodnock/rand99", params);
    }

    /**
     * Holds the pair chosen by the latest setRand99 call.
     */
    private int[] randIndexes;

    private int[] getRandIndexes() {
        int[] arr = new int[2];
        // Math.random() is in [0, 1), so the cast gives 0 to 48; for example 0.999 * 49 = 48.95
        // becomes 48. The two draws are independent and can be equal, in which case both slots
        // show the same item.
        int num1 = (int) (Math.random() * 49);
        int num2 = (int) (Math.random() * 49);

        arr[0] = num1;
        arr[1] = num2;
        return arr;
    }

    private void setRand99() {
        randIndexes = getRandIndexes();
        // Throws IndexOutOfBoundsException if the list has fewer items than the drawn index, and
        // NullPointerException if rands was never set.
        Rand99Response.Rand99 rand99 = rands.get(randIndexes[0]);
        Glide.with(getActivity()).load(rand99.getPic()).into(ivGood1);
        // The source price string is parsed as a double, so a non-numeric value throws
        // NumberFormatException. The result is formatted by FormatUtil.getDotTwo and shown after a
        // yuan sign.
        tvOrigin1.setText("¥" + FormatUtil.getDotTwo(Double.parseDouble(rand99.getSrcPrice())));

        Rand99Response.Rand99 rand299 = rands.get(randIndexes[1]);
        Glide.with(getActivity()).load(rand299.getPic()).into(ivGood2);
        tvOrigin2.setText("¥" + FormatUtil.getDotTwo(Double.parseDouble(rand299.getSrcPrice())));
    }

    private void initViewPager() {
        // Builds one ClassShowFragment per category, each given that category's name.
        for (int i = 0; i < main.size(); i++) {
            fragments.add(ClassShowFragment.newInstance(main.get(i).getName()));
        }

        // The child fragment manager ties the pages to this fragment's lifecycle, and
        // setupWithViewPager then takes the tab titles from this adapter.
        viewPager.setAdapter(new SaveTabFragmentAdapter(getChildFragmentManager(), fragments, main));
        tabLayout.setupWithViewPager(viewPager);
    }

    public void translate() {
        // With a single value, ObjectAnimator starts from the view's current translationX, so the
        // button slides 25 dp to the right in 300 ms from wherever it is.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(ivFab, "translationX", CommonUtil.dp2px(getActivity(), 25));
        moveIn.setDuration(300);
        moveIn.start();
    }

    public void reduction() {
        // Animates translationX back to 0, undoing translate from whatever offset the button
        // currently has.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(ivFab, "translationX", 0);
        moveIn.setDuration(300);
        moveIn.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the task and then the timer stops further runs and ends the timer thread.
        if (task != null) {
            task.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        // Drops messages already queued, so setRand99 cannot run after destruction. handler is not
        // null-checked here, so this relies on initView having run.
        handler.removeCallbacksAndMessages(null);
    }
}
