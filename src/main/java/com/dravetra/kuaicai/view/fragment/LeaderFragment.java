/*
 * Shows a ranking screen with two tabs, a daily list and an all-time list, each loaded page by
 * page from the server into a vertical RecyclerView. The tab listener and the more button share
 * the page and tabPosition fields. Switching tabs resets page to 1 and fetches that tab's first
 * page, while the more button increments page and fetches the next page of whichever tab is
 * current. The daily response also fills the user's own rank and income, which are shown only when
 * onResume last found the user logged in. A countdown registered under the key "time" updates a
 * clock every second and is cancelled by that same key in onDestroy.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.RankListEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.DayRankResponse;
import com.dravetra.kuaicai.model.response.TotalRankResponse;
import com.dravetra.kuaicai.utils.CollectionUtil;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.LeaderListAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;
import com.dravetra.kuaicai.view.dialog.ShareDialog;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderFragment extends BaseFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.xTabLayout)
    XTabLayout tab;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private LeaderListAdapter mAdapter;
    /**
     * Page number sent with the next rank request; it starts at 1, is reset to 1 on each tab
     * change and is incremented by the more button.
     */
    private int page = 1;
    /**
     * Index of the selected tab, 0 for the daily list and 1 for the all-time list; the more button
     * reads it to choose which list to extend.
     */
    private int tabPosition = 0;
    /**
     * Created on the first invite tap and reused for every later tap.
     */
    private ShareDialog mShareDialog;

    public static LeaderFragment newInstance() {
        return new LeaderFragment();
    }

    @Override
    protected void initView() {
        tvDate.setText(FormatUtil.tomorrow());
        //倒计时
        CountdownUtil.getInstance().newTimer(FormatUtil.getSecondsTobeforedawn() * 1000, 1000, new CountdownUtil.ICountDown() {
            @Override
            public void onTick(long tick) {
                // The timer fires every 1000 ms and rewrites the clock with the remaining
                // milliseconds. Its total is getSecondsTobeforedawn() multiplied by 1000, so 3600
                // seconds gives a 3,600,000 ms countdown.
                tvTime.setText(FormatUtil.millisToDate(tick));
            }

            @Override
            public void onFinish() {

            }
        }, "time");
        // Tab order matters: position 0 must be the daily list and position 1 the all-time list,
        // to match the switch in initEvent and the values kept in tabPosition.
        tab.addTab(tab.newTab().setText("日排行榜"));
        tab.addTab(tab.newTab().setText("总排行榜"));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(manager);
        // The adapter starts with no data. Rows arrive from the rank callbacks through setNewData
        // or addData, and the empty layout is shown while the list has no rows.
        mAdapter = new LeaderListAdapter(R.layout.layout_list_leader,null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty, rvContent);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_leader;
    }

    @Override
    protected void obtainData() {
        // Loads the first daily page, which matches tab 0 because that tab is added first.
        getDayRank(page);
    }

    /**
     * Login state captured in onResume. The daily callback reads it when the response arrives, to
     * choose between the real rank and income and placeholder dashes.
     */
    private boolean isLogin;

    @Override
    public void onResume() {
        super.onResume();
        //登录状态
        isLogin = AppLoginManager.isLogin(getActivity());
        // Logged-in users get the avatar URL saved in preferences; everyone else gets the default
        // head icon.
        if (isLogin){
            String avatar = SharedPreferencesUtil.getSavedString(getActivity(), "avatar");
            Glide.with(getActivity()).load(avatar).into(ivHead);
        }else {
            ivHead.setImageResource(R.mipmap.icon_head);
        }
    }

    @Override
    protected void initEvent() {
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabItem) {
                // Each selection starts over at page 1, so the more button continues from the new
                // tab's first page and not from the previous tab's page count.
                switch (tabItem.getPosition()){
                    case 0:
                        //日排行
                        tabPosition = 0;
                        page = 1;
                        getDayRank(page);
                        break;
                    case 1:
                        //总排行
                        tabPosition = 1;
                        page = 1;
                        getTotalRank(page);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tvMore.setOnClickListener(v -> {
            // page is incremented before the request, so the first tap after a page-1 load asks
            // for page 2.
            page++;
            switch (tabPosition){
                case 0:
                    //日排行
                    getDayRank(page);
                    break;
                case 1:
                    //总排行
                    getTotalRank(page);
                    break;
            }
        });

        ivInvite.setOnClickListener(v -> {
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(getActivity(), 1);
            }
            mShareDialog.show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer by the same "time" key used in initView, so it stops updating tvTime
        // once the fragment is destroyed.
        CountdownUtil.getInstance().cancel("time");
    }

    /**
     * 获取日排行榜
     */
    private void getDayRank(int page){
        // Inside the callback, page is this method's parameter, captured at request time.
        // onSuccess therefore compares against the page that was requested, not the field's
        // current value.
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        HttpManager<DayRankResponse> httpManager = new HttpManager<DayRankResponse>(getContext()) {
            @Override
            protected void onSuccess(DayRankResponse response) {
                if (isLogin){
                    // A self rank of 0 is shown as a text label instead of the number 0.
                    if (response.getData().getSelfRank()==0){
                        tvRank.setText("未上榜");
                    }else {
                        tvRank.setText(response.getData().getSelfRank()+"");
                    }
                    // Today's cash is converted by FormatUtil.changeF2Y and given a " 元" suffix.
                    tvIncome.setText(FormatUtil.changeF2Y(response.getData().getTodayCash()) +" 元");
                }else {
                    tvRank.setText("——");
                    tvIncome.setText("——");
                }

                List<RankListEntity> list = response.getData().getList();
                // An empty page 1 clears the list. An empty later page keeps the rows already shown.
                if (CollectionUtil.isEmpty(list)){
                    //没有数据
                    tvMore.setVisibility(View.GONE);
                    if (page==1){
                        mAdapter.setNewData(null);
                    }
                }else {
                    if (page==1){
                        mAdapter.setNewData(list);
                        // A first page of exactly 20 rows shows the more button, and any other
                        // count hides it: 20 rows show it, 13 rows hide it.
                        if(list.size()==20){
                            tvMore.setVisibility(View.VISIBLE);
                        }else {
                            tvMore.setVisibility(View.GONE);
                        }
                    }else {
                        // Later pages are appended after the rows already shown, and the more
                        // button is hidden once they load.
                        tvMore.setVisibility(View.GONE);
                        mAdapter.addData(list);
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        // Sets the response class before get() sends the request with the page parameter.
        httpManager.configClass(DayRankResponse.class);
        httpManager.get("app/usernock/dayrank",params);
    }

    /**
     * 总排行榜
     */
    private void getTotalRank(int page){
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        HttpManager<TotalRankResponse> httpManager = new HttpManager<TotalRankResponse>(getContext()) {
            @Override
            protected void onSuccess(TotalRankResponse response) {
                // Unlike the daily callback, this one updates only the list and the more button,
                // so rank and income keep whatever the daily call last set.
                List<RankListEntity> list = response.getData();
                // The paging rules match the daily list: an empty page 1 clears the list, exactly
                // 20 rows on page 1 show the more button, and later pages are appended.
                if (CollectionUtil.isEmpty(list)){
                    //没有数据
                    tvMore.setVisibility(View.GONE);
                    if (page==1){
                        mAdapter.setNewData(null);
                    }
                }else {
                    if (page==1){
                        mAdapter.setNewData(list);
                        if (list.size()==20){
                            tvMore.setVisibility(View.VISIBLE);
                        }else {
                            tvMore.setVisibility(View.GONE);
                        }
                    }else {
                        tvMore.setVisibility(View.GONE);
                        mAdapter.addData(list);
                    }
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        httpManager.configClass(TotalRankResponse.class);
        httpManager.get("app/usernock/totalrank",params);
    }
}
