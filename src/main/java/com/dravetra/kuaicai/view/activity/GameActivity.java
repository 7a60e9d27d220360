/*
 * A short tap game. The first press on btnPk starts a 4000 ms countdown: each tick shrinks ivLeft
 * and view by 2 px, and every later press widens both by 20 px. When time runs out, a view still
 * wider than 121 dp asks "h5/gamehbnz/takefriend" for a reward using the id passed to luach.
 * Otherwise a failure dialog offers an ad that resets the game. The type field records which path
 * the ad's completion callback resumes: 0 claims with the stored flag via "h5/game/taked", and 1
 * calls initData. Every claim dialog posts GameSuccessEntity and finishes on confirm.
 */
package com.dravetra.kuaicai.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.GameSuccessEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.OpenPacketResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.dialog.DoubleCoinDialog;
import com.dravetra.kuaicai.view.dialog.DoubleMoneyDialog;
import com.dravetra.kuaicai.view.dialog.GameTwoDialog;
import com.dravetra.kuaicai.view.dialog.GetMoney2Dialog;
import com.dravetra.kuaicai.view.dialog.GetMoneyDialog;
import com.dravetra.kuaicai.view.help.SigmobHelp;
import com.dravetra.kuaicai.view.listener.SigmobListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GameActivity extends AppCompatActivity implements SigmobListener {
    private static final String KEY_ID = "id";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_pk)
    TextView btnPk;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Layout params of view, read in initData and changed in place by both the ticks and the taps.
     */
    RelativeLayout.LayoutParams layoutParams2;


    /**
     * False until the first press. It decides whether a press starts the countdown or widens the
     * bars, and initData sets it back to false.
     */
    private boolean isStart;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Id from the launching intent, 0 if absent. It is sent as the "idx" query value.
     */
    int idx;
    /**
     * An empty value picks the dialog without a video option. A non-empty value is later sent to
     * taked.
     */
    private String flag;//看视频标识
    /**
     * 0 after a reward reply, 1 after choosing to retry. It defaults to 0.
     */
    int type;
    /**
     * Created on the first ad request and reused after that.
     */
    SigmobHelp sigmobHelp;

    public static void luach(Context context, int id) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Binding must come before initView, obtainData and initEvent, because all of them touch
        // the bound views.
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        obtainData();
        initEvent();
    }

    private void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initView() {
        idx = getIntent().getIntExtra(KEY_ID, 0);
    }

    private void obtainData() {
        initData();
    }


    private void initEvent() {
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        btnPk.setOnClickListener(v -> {
            if (isStart) {
                // Each tap adds 20 px to both widths, against the 2 px the countdown removes per
                // tick.
                layoutParams.width += 20;
                ivLeft.setLayoutParams(layoutParams);

                layoutParams2.width += 20;
                view.setLayoutParams(layoutParams2);
            } else {
                isStart = true;
                // The timer is registered under the tag "time", which onDestroy uses to cancel it.
                CountdownUtil.getInstance().newTimer(4000, 1, new CountdownUtil.ICountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTime.setText(FormatUtil.millisToTime(millisUntilFinished, "ss:SS"));
                        // Shrinking stops once the laid-out width reaches 0. getWidth lags the
                        // params until the next layout pass, so the params stop at 0 themselves;
                        // below it they would read as MATCH_PARENT or WRAP_CONTENT.
                        if (ivLeft.getWidth() != 0) {
                            layoutParams.width = Math.max(0, layoutParams.width - 2);
                            ivLeft.setLayoutParams(layoutParams);
                        }
                        if (view.getWidth() != 0) {
                            layoutParams2.width = Math.max(0, layoutParams2.width - 2);
                            view.setLayoutParams(layoutParams2);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Disabling the button stops taps after time is up. initData enables it
                        // again for a retry.
                        btnPk.setEnabled(false);
                        tvTime.setText("00:00");
                        // view starts at 157 dp in initData, so the player wins only if it has
                        // lost less than 36 dp overall (shrinking minus tap gains) by the end.
                        if (CommonUtil.px2dp(GameActivity.this, view.getWidth()) > 121) {
                            // 调用获取红包接口
                            takeFriend(idx);
                        } else {
                            GameTwoDialog dialog = new GameTwoDialog(GameActivity.this);
                            dialog.setllBg(R.drawable.bg_rent_get);
                            dialog.setTitle("您PK失败了");
                            dialog.setContent("看视频可获得重新挑战的机会哦~");
                            dialog.setLeft("放弃奖励");
                            dialog.setRight("重新挑战");
                            dialog.setLeftClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Giving up closes the game without any reward call.
                                    finish();
                                }
                            });
                            dialog.setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Setting type to 1 makes the ad's completion run initData, so
                                    // the player gets a fresh round.
                                    type = 1;
                                    if (sigmobHelp == null) {
                                        sigmobHelp = new SigmobHelp(GameActivity.this, GameActivity.this);
                                    }
                                    sigmobHelp.startSigmob();

                                }
                            });
                            dialog.show();
                        }
                    }
                }, "time");
                // The background slide runs alongside the countdown, for the same length of time.
                startLeftAnim();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps ticks and onFinish from touching views after the activity is
        // gone.
        CountdownUtil.getInstance().cancel("time");
    }

    private void startLeftAnim() {
        // 新建一个ObjectAnimator对象
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBg, "translationX", 0, -40);
        // 动画时长
        objectAnimator.setDuration(4000);
        // Moves ivBg from 0 to -40 px along X over 4000 ms, matching the countdown.
        objectAnimator.start();

    }

    /**
     * Asks for the round's reward. The reply's flag decides whether a video-for-more option is
     * offered.
     */
    final void takeFriend(int idx) {
        Map<String, String> map = new HashMap<>();
        map.put("idx", idx + "");
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(GameActivity.this) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // type is reset to 0 so that finishing an ad from this dialog claims with the
                // stored flag rather than restarting the round.
                type = 0;
                flag = response.getData().getFlag();
                // An empty or null flag means no follow-up claim. The plain dialog only closes the
                // game and signals success.
                if (TextUtils.isEmpty(flag)) {
                    GetMoney2Dialog getMoney2Dialog = new GetMoney2Dialog(GameActivity.this);
                    getMoney2Dialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    getMoney2Dialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMoney2Dialog.dismiss();
                            EventBus.getDefault().post(new GameSuccessEntity());
                            finish();
                        }
                    });
                    getMoney2Dialog.show();
                } else {
                    GetMoneyDialog getMoneyDialog = new GetMoneyDialog(GameActivity.this);
                    getMoneyDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    getMoneyDialog.closeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMoneyDialog.dismiss();
                            EventBus.getDefault().post(new GameSuccessEntity());
                            finish();
                        }
                    });
                    // Watching the ad leads to onSigmobListener, where type 0 calls taked(flag).
                    getMoneyDialog.againClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMoneyDialog.dismiss();
                            if (sigmobHelp == null) {
                                sigmobHelp = new SigmobHelp(GameActivity.this, GameActivity.this);
                            }
                            sigmobHelp.startSigmob();
                        }
                    });
                    getMoneyDialog.show();

                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(OpenPacketResponse.class);
        manager.get("h5/gamehbnz/takefriend", map);
    }

    // 看完视频领取
    private void taked(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        HttpManager<OpenPacketResponse> manager = new HttpManager<OpenPacketResponse>(GameActivity.this) {
            @Override
            protected void onSuccess(OpenPacketResponse response) {
                // A reply type of 0 shows the money converted through changeF2Y. Any other type
                // shows the raw value in the coin dialog.
                if (response.getData().getType() == 0) {
                    DoubleMoneyDialog doubleMoneyDialog = new DoubleMoneyDialog(GameActivity.this);
                    doubleMoneyDialog.setMoney(FormatUtil.changeF2Y(response.getData().getMoney()));
                    doubleMoneyDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doubleMoneyDialog.dismiss();
                            EventBus.getDefault().post(new GameSuccessEntity());
                            finish();
                        }
                    });
                    doubleMoneyDialog.show();
                } else {
                    DoubleCoinDialog doubleCoinDialog = new DoubleCoinDialog(GameActivity.this);
                    // Passed through unconverted, unlike the money dialog above.
                    doubleCoinDialog.setMoney(response.getData().getMoney());
                    doubleCoinDialog.putClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doubleCoinDialog.dismiss();
                            EventBus.getDefault().post(new GameSuccessEntity());
                            finish();
                        }
                    });
                    doubleCoinDialog.show();

                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(OpenPacketResponse.class);
        manager.get("h5/game/taked", map);
    }

    /**
     * Resets a round. It runs once at start and again after a retry ad, restoring 162 dp and 157
     * dp widths and allowing a new countdown on the next press.
     */
    private void initData() {
        btnPk.setEnabled(true);
        isStart = false;
        tvTime.setText(FormatUtil.millisToTime(4000, "ss:SS"));
        // These are the views' own params objects, which the tick and tap code later change in
        // place.
        layoutParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
        layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = CommonUtil.dp2px(GameActivity.this, 162);
        ivLeft.setLayoutParams(layoutParams);
        layoutParams2.width = CommonUtil.dp2px(GameActivity.this, 157);
        view.setLayoutParams(layoutParams2);
    }

    @Override
    public void onSigmobListener() {
        // Any other type value does nothing.
        if (type == 0) {
            taked(flag);
        } else if (type == 1) {
            initData();
        }
    }

    @Override
    public void onSigmobFailListener() {
    }
}
