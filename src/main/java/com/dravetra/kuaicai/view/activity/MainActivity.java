/*
 * Keeps five tab bars, their lazily created fragments and the fragment now shown. It switches
 * between them by hiding one fragment and showing or adding the other in a single transaction. It
 * registers with EventBus in initView and unregisters in onDestroy, so a JumpChangeEntity posted
 * in between moves it to the change tab. The clipboard check runs on every resume and clears the
 * clipboard once it has read text.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.JumpChangeEntity;
import com.dravetra.kuaicai.utils.ClipBoardUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.dialog.AgreementDialog;
import com.dravetra.kuaicai.view.dialog.ClipBoardDialog;
import com.dravetra.kuaicai.view.dialog.ZanDialog;
import com.dravetra.kuaicai.view.fragment.ChangeFragment;
import com.dravetra.kuaicai.view.fragment.HomeFragment;
import com.dravetra.kuaicai.view.fragment.LeaderFragment;
import com.dravetra.kuaicai.view.fragment.MineFragment;
import com.dravetra.kuaicai.view.fragment.WelfareFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: five tabs (home, welfare, change, leader, mine) in a bottom bar, each showing its
 * fragment. A first run (no "welcome" flag) shows the agreement, then the intro. Coming to the front
 * with text on the clipboard, it offers a like (ZanDialog) for a like command, else a search.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_welfare)
    ImageView ivWelfare;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_leader)
    ImageView ivLeader;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_welfare)
    TextView tvWelfare;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Index order here matches fragments and createFragment: 0 is home through 4, which is mine.
     */
    private LinearLayout[] tabs;
    /**
     * Each slot is filled on the first selection of its tab and kept afterwards, so switching back
     * reuses the same instance with its state.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * The fragment now shown. It is null until the first showTab call, and is used to skip
     * reselecting the same tab and to know what to hide.
     */
    private Fragment currentFragment;

    /**
     * Brings the running instance forward (singleTask), so an event posted right after reaches it.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Built before showTab(0), which loops over tabs and would fail on a null array.
        tabs = new LinearLayout[]{llHome, llWelfare, llChange, llLeader, llMine};
        showTab(0);
        // The agreement appears whenever the flag reads false. This class never sets the flag, so
        // the dialog returns on each creation until something else saves it.
        if (!SharedPreferencesUtil.getSavedBool(this, "welcome")) {
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setSureListener(view -> {
                agreementDialog.dismiss();
                WelcomeActivity.luach(this);
            });
            agreementDialog.show();
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied to an effectively final local so each listener captures its own tab number.
            int index = i;
            tabs[i].setOnClickListener(view -> showTab(index));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String text = ClipBoardUtil.getText(this);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Clearing before either dialog stops the same text from prompting again on the next
        // resume, even if the user dismisses the dialog.
        ClipBoardUtil.clear(this);
        // (?s) lets the dot cross line breaks, so the token may sit anywhere in multi-line text.
        // For example, "see ￥LIKE-ab12￥ now" matches, while "￥LIKE-￥" does not, because \w+ needs
        // at least one letter, digit or underscore.
        if (text.matches("(?s).*￥LIKE-\\w+￥.*")) {
            new ZanDialog(this, text).show();
            return;
        }
        ClipBoardDialog clipBoardDialog = new ClipBoardDialog(this);
        clipBoardDialog.setContent(text);
        clipBoardDialog.searchClickListener(view -> {
            clipBoardDialog.dismiss();
            SearchActivity.luach(this, "", 0, text, text);
        });
        clipBoardDialog.show();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return WelfareFragment.newInstance();
            case 2:
                return ChangeFragment.newInstance();
            case 3:
                return LeaderFragment.newInstance();
            // Index 4 lands here. showTab can only reach this with 0 to 4, since fragments has
            // five slots.
            default:
                return MineFragment.newInstance();
        }
    }

    /**
     * Marks the tab (its icon and label follow the selected state) and shows its fragment. An
     * already added fragment is only shown again and told it is resumed, so it re-reads its data.
     */
    private void showTab(int index) {
        // Selection is updated before the early return, so clicking the current tab still re-marks
        // it.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
        }
        Fragment fragment = fragments[index];
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // Read before the commit, because after it a newly added fragment would also report added
        // and get an extra onResume.
        boolean added = fragment.isAdded();
        if (added) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment);
        }
        // Runs the transaction at once, so currentFragment and the onResume call below see the
        // finished state. The state-loss variant also allows a commit after state was saved.
        ft.commitNowAllowingStateLoss();
        currentFragment = fragment;
        if (added) {
            // Called by hand because showing a hidden fragment does not run its lifecycle resume.
            fragment.onResume();
        }
    }

    /**
     * Public so outside callers can switch to tabs 1 and 2 without knowing the indices.
     */
    public void showWelfare() {
        showTab(1);
    }

    public void showChange() {
        showTab(2);
    }

    /**
     * Delivered on the main thread, as fragment transactions require. Any JumpChangeEntity
     * switches to the change tab, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpChangeEntity entity) {
        showChange();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
