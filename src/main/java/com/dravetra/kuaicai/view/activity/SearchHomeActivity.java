/*
 * Shows a search screen that starts with hot-word and history tags, then switches to a paged
 * result list once a search runs. Every query goes through search, which sends the fields plat,
 * content, order, direct and page. The tab listener, sort view, tag clicks, editor action and
 * load-more each set some of these fields and then call search. Page 1 replaces the result list
 * and later pages append to it. History is kept in shared preferences under one key and is reread
 * into words by getSearchHistory, both on load and after clearing.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.HotWordResponse;
import com.dravetra.kuaicai.model.response.SearchResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.SearchListAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.widget.AttributeSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the load-more listener of the refresh layout and as the item click listener of the
 * result adapter.
 */
public class SearchHomeActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_search)
    XTabLayout tabSearch;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.hisFlowLayout)
    TagFlowLayout hisFlowLayout;
    @BindView(R.id.sortView)
    AttributeSortView sortView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Platform index equal to the selected tab position: 0 for the first tab and 1 for the second,
     * sent as the plat parameter.
     */
    private int plat = 0;
    /**
     * Sort field and direction, set together by the sort view's status mapping and kept for later
     * pages and tab changes.
     */
    private int order = 0;
    private int direct = 0;
    /**
     * Page 1 starts a new result list. onLoadMore raises it, and a failed later page steps it
     * back.
     */
    private int page = 1;
    /**
     * Hot words from the server. Hot tag positions index into this list, which stays null until
     * getHot succeeds.
     */
    private List<String> data;
    /**
     * Current query word, reused by sorting and load-more without rereading the box.
     */
    private String content;

    private SearchListAdapter mAdapter;
    // search history stored as comma-separated words
    private String searchHistory;
    /**
     * History split from searchHistory. History tag clicks index into this list.
     */
    private List<String> words;

    /**
     * Starts this screen with no extras.
     */
    public static void luach(Context context) {
        context.startActivity(new Intent(context, SearchHomeActivity.class));
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search_home);
    }

    @Override
    protected void initView() {
        // Reports analytics event "10" each time the view is set up.
        MobclickAgent.onEvent(this, "10");
        // The order in which tabs are added fixes plat: the tab listener maps position 0 to plat 0
        // and position 1 to plat 1.
        tabSearch.addTab(tabSearch.newTab().setText("淘宝"));
        tabSearch.addTab(tabSearch.newTab().setText("拼多多"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvSearch.setLayoutManager(manager);

        // Starts empty; the first page-1 result fills it through setNewData.
        mAdapter = new SearchListAdapter(R.layout.layout_list_search, null);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Pull-to-refresh is off, so only load-more at the bottom fetches further pages, through
        // onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void obtainData() {
        // History must load here so that searchHistory is set before the editor action appends to it.
        getHot();
        getSearchHistory();
    }

    @Override
    protected void initEvent() {
        tvBack.setOnClickListener(v -> onBackPressed());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the hint icon and text while the box holds any text, and shows them again
                // once it is emptied.
                if (s.length() == 0) {
                    ivSearch.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tabSearch.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // With an empty box, a tab change only swaps the instruction icon and text.
                // Otherwise it searches the box text on the new platform from page 1, and that text
                // becomes content for the later pages and sorts.
                String s = etSearch.getText().toString();
                switch (tab.getPosition()) {
                    case 0:
                        plat = 0;
                        page = 1;
                        if (TextUtils.isEmpty(s)) {
                            ivIcon.setImageResource(R.mipmap.icon_taobao);
                            tvTitle.setText("1.打开淘宝");
                        } else {
                            content = s;
                            search(plat, s, order, direct, page);
                        }
                        break;
                    case 1:
                        plat = 1;
                        page = 1;
                        if (TextUtils.isEmpty(s)) {
                            ivIcon.setImageResource(R.mipmap.icon_pdd);
                            tvTitle.setText("1.打开拼多多");
                        } else {
                            content = s;
                            search(plat, s, order, direct, page);
                        }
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

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes the same data list the hot tag adapter was built from in
                // getHot.
                content = data.get(position);
                showSearch();
                return true;
            }
        });

        hisFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                content = words.get(position);
                showSearch();
                return true;
            }
        });



        // Status maps to parameters as follows: 1 sends order 0 and direct 0; 2 and 3 send order 1
        // with direct -1 and 0; 4 and 5 send order 2 with direct -1 and 0. Each of these searches
        // content again from page 1.
        sortView.SortSelectListener(new AttributeSortView.SortSelectListener() {
            @Override
            public void getStatus(int status) {
                // Reset before the switch, so a status outside 1 to 5 still leaves page at 1 but
                // sends no request.
                page = 1;
                switch (status) {
                    case 1:
                        order = 0;
                        direct = 0;
                        search(plat, content, order, direct, page);
                        break;
                    case 2:
                        order = 1;
                        direct = -1;
                        search(plat, content, order, direct, page);
                        break;
                    case 3:
                        order = 1;
                        direct = 0;
                        search(plat, content, order, direct, page);
                        break;
                    case 4:
                        order = 2;
                        direct = -1;
                        search(plat, content, order, direct, page);
                        break;
                    case 5:
                        order = 2;
                        direct = 0;
                        search(plat, content, order, direct, page);
                        break;
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query is consumed and does nothing. A word already among the stored
                // words is not appended again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = v.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    } else if (!Arrays.asList(searchHistory.split(",")).contains(content)) {
                        // Each word is stored with a trailing comma, for example history "shoe,"
                        // plus "bag" becomes "shoe,bag,". words is not rebuilt here, so the
                        // history tags keep their old contents until getSearchHistory runs again.
                        searchHistory += content + ",";
                        SharedPreferencesUtil.saveString(SearchHomeActivity.this, "search_history", searchHistory);
                    }
                    CommonUtil.hide(SearchHomeActivity.this, etSearch);
                    showSearch();
                }
                // The search action also returns false, so the event is reported as not consumed
                // after the search starts.
                return false;
            }
        });

        tvClear.setOnClickListener(v -> {
            // Removing the key and then rereading it leaves words as an empty list and gives the
            // history view an empty adapter.
            SharedPreferencesUtil.remove(this,"search_history");
            getSearchHistory();
        });

    }


    /**
     * Sends the hot-word request with no parameters. On success it stores the words in data and
     * rebuilds the hot tags from that same list; on failure it only shows the message.
     */
    private void getHot() {
        Map<String, String> map = new HashMap<>();
        HttpManager<HotWordResponse> httpManager = new HttpManager<HotWordResponse>(getContext()) {
            @Override
            protected void onSuccess(HotWordResponse response) {
                data = response.getData();
                tagFlowLayout.setAdapter(new TagAdapter<String>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(SearchHomeActivity.this)
                                .inflate(R.layout.flowlayout_search, tagFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        httpManager.configClass(HotWordResponse.class);
        httpManager.get("app/goodnock/hotwords", map);
    }


    /**
     * Reads the comma-joined history into searchHistory and words, then rebuilds the history tags.
     * For "shoe,bag," split gives [shoe, bag] because String.split drops trailing empty strings;
     * empty text gives an empty list.
     */
    private void getSearchHistory() {
        searchHistory = SharedPreferencesUtil.getSavedString(this, "search_history");
        if (TextUtils.isEmpty(searchHistory)) {
            words = new ArrayList<>();
        }else {
            words = Arrays.asList(searchHistory.split(","));
        }

        hisFlowLayout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchHomeActivity.this)
                        .inflate(R.layout.flowlayout_search, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    /**
     * Sends one search request built from the arguments. These arguments shadow the fields with
     * the same names, so each callback sees the page its own request asked for, even if the field
     * has changed since.
     */
    private void search(int plat, String word, int order, int direct, int page) {
        Map<String, String> map = new HashMap<>();
        // classic is always sent as an empty string.
        map.put("classic", "");
        map.put("plat", "" + plat);
        map.put("word", word);
        map.put("order", "" + order);
        map.put("direct", "" + direct);
        map.put("page", "" + page);
        HttpManager<SearchResponse> httpManager = new HttpManager<SearchResponse>(getContext()) {
            @Override
            protected void onSuccess(SearchResponse response) {
                // On page 1, the first attach item, if there is one, is flagged and placed ahead
                // of the list items, so later pages append after it.
                if (page == 1) {
                    List<SearchResponse.SearchData.SearchList> attach = response.getData().getAttach();
                    List<SearchResponse.SearchData.SearchList> list = response.getData().getList();
                    if (attach.size() > 0) {
                        attach.get(0).setAttach(true);
                        list.add(0, attach.get(0));
                    }
                    mAdapter.setNewData(list);
                } else {
                    // Only pages after the first come from load-more, so only they end the
                    // load-more indicator.
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(response.getData().getList());
                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
                // A failed later page ends the load-more and steps the page back, so the next
                // load-more asks for it again.
                if (page > 1) {
                    smartRefreshLayout.finishLoadMore();
                    // page here is the argument, so the field is written through the outer
                    // instance. For example, a failed page 3 sets the field to 2, and the next
                    // onLoadMore asks for 3 again.
                    SearchHomeActivity.this.page = page - 1;
                }
            }
        };
        httpManager.configClass(SearchResponse.class);
        httpManager.get("app/goodnock/search", map);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request is sent; a failed response steps it back in search.
        page += 1;
        search(plat, content, order, direct, page);
    }

    /**
     * Puts content into the box with the cursor at its end, swaps the tag panel for the result
     * panel, and searches content from page 1 on the current platform and sort. Reports analytics
     * event "11" each time it runs.
     */
    private void showSearch() {

        MobclickAgent.onEvent(this, "11");

        etSearch.setText(content);
        etSearch.setSelection(content.length());
        nestedScrollView.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        page = 1;
        search(plat, content, order, direct, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the clicked row's fields from the adapter data and opens the detail screen with
        // the current plat. On page 1 the flagged attach row sits at position 0 and opens like any
        // other row.
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();
        String rebatePrice = mAdapter.getData().get(position).getRebatePrice();
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(this, goodId, plat, 0, payPrice, rebatePrice, couponPrice, couponEnd);
    }

}
