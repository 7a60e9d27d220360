/*
 * Shows a paged goods search on one of two platforms and lets the user change the platform, the
 * sort order and the keyword. Launch extras give the initial search type, platform, box text and
 * keyword. Every request goes through search(), which sends classic, plat, word, order, direct and
 * page as string query parameters to app/goodnock/search. A page-1 response replaces the list,
 * with the first attach item, if any, on top; later pages come from load-more and are appended.
 * The tab, sort, editor and load-more listeners each update the shared fields plat, order, direct,
 * page and searchWord before they send a request.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.SearchResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.SearchListAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.widget.AttributeSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tab_search)
    XTabLayout tabSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.sortView)
    AttributeSortView sortView;

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SearchListAdapter mAdapter;

    private String classic; //搜索类型
    private int plat;      //平台 (0--淘宝/1--拼多多)
    private String title;   //顶部输入框内容
    private String searchWord; //搜索内容
    //排序方式 0--综合排序/1--按价格排序/2--按销量排序
    private int order = 0;
    //排序方向
    private int direct = 0;
    /**
     * Page to request next; every new search resets it to 1 and load-more raises it.
     */
    private int page = 1;
    private static final String KEY_CLASSIC = "classic";
    private static final String KEY_PLAT = "plat";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SEARCH_WORD = "searchWord";

    /**
     * Starts the screen with the four values stored as extras under the KEY_ constants, which
     * initView reads back.
     */
    public static void luach(Context context, String classic, int plat, String title, String searchWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_CLASSIC, classic);
        intent.putExtra(KEY_PLAT, plat);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SEARCH_WORD, searchWord);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "10");
        classic = getIntent().getStringExtra(KEY_CLASSIC);
        // Any platform other than 1, including the default when the extra is missing, becomes 0
        // (for example 2 gives 0), so plat holds only 0 or 1 and matches a tab index.
        plat = getIntent().getIntExtra(KEY_PLAT, 0);
        if (plat != 1) {
            plat = 0;
        }
        title = getIntent().getStringExtra(KEY_TITLE);
        searchWord = getIntent().getStringExtra(KEY_SEARCH_WORD);
        tabSearch.addTab(tabSearch.newTab().setText("淘宝"));
        tabSearch.addTab(tabSearch.newTab().setText("拼多多"));
        if (plat == 0) {
            tabSearch.getTabAt(0).select();
        } else {
            tabSearch.getTabAt(1).select();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first successful page-1 response fills it.
        mAdapter = new SearchListAdapter(R.layout.layout_list_search, null);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Pull-to-refresh is off, so the layout reports only load-more, which onLoadMore turns
        // into a request for the next page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void obtainData() {
        // The first request uses the launch extras: title fills the box and searchWord is the text
        // that is sent.
        showSearch();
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
                if (s.length() == 0) {
                    //输入框为空时显示搜索提示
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
                // A tab switch searches with the text now in the box, which becomes searchWord for
                // the later pages and sorts, and restarts from page 1.
                String word = etSearch.getText().toString();
                searchWord = word;
                switch (tab.getPosition()) {
                    case 0:   //淘宝
                        plat = 0;
                        page = 1;
                        search(classic, plat, word, order, direct, page);
                        break;
                    case 1:   //拼多多
                        plat = 1;
                        page = 1;
                        search(classic, plat, word, order, direct, page);
                        break;
                    default:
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
        sortView.SortSelectListener(new AttributeSortView.SortSelectListener() {
            @Override
            public void getStatus(int selectPosition) {
                // The page is reset before the switch, so an unknown position leaves page at 1
                // without sending a request.
                page = 1;
                switch (selectPosition) {
                    // Positions 1 to 5 map to order and direct pairs: position 2 sends order 1
                    // with direct -1, and position 3 sends order 1 with direct 0. Each search
                    // keeps the current platform and keyword.
                    case 1:   //默认
                        order = 0;
                        direct = 0;
                        search(classic, plat, searchWord, order, direct, page);
                        break;
                    case 2:   //价格
                        order = 1;
                        direct = -1;
                        search(classic, plat, searchWord, order, direct, page);
                        break;
                    case 3:   //价格
                        order = 1;
                        direct = 0;
                        search(classic, plat, searchWord, order, direct, page);
                        break;
                    case 4:   //销量
                        order = 2;
                        direct = -1;
                        search(classic, plat, searchWord, order, direct, page);
                        break;
                    case 5:   //销量
                        order = 2;
                        direct = 0;
                        search(classic, plat, searchWord, order, direct, page);
                        break;
                    default:
                        break;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; the box text becomes both the
                // keyword and the title that showSearch writes back into the box.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord = v.getText().toString();
                    title = searchWord;
                    // An empty keyword consumes the action without searching, although searchWord
                    // and title have already been set to the empty text.
                    if (TextUtils.isEmpty(searchWord)) {
                        return true;
                    }
                    CommonUtil.hide(SearchActivity.this, etSearch);
                    showSearch();
                }
                // After a search, and for any other action, false is returned, so the action is
                // not reported as consumed.
                return false;
            }
        });
    }

    private void search(String classic, int plat, String word, int order, int direct, int page) {
        // Numbers are sent as decimal strings, so page 3 becomes "3"; classic and word go in as
        // they are, and a missing launch extra puts a null value in the map.
        Map<String, String> map = new HashMap<>();
        map.put("classic", classic);
        map.put("plat", plat + "");
        map.put("word", word);
        map.put("order", order + "");
        map.put("direct", direct + "");
        map.put("page", page + "");
        HttpManager<SearchResponse> httpManager = new HttpManager<SearchResponse>(getContext()) {
            @Override
            protected void onSuccess(SearchResponse response) {
                // Here page is the method parameter captured for this request, so a later change
                // to the field by another listener does not change which branch handles this
                // response.
                if (page == 1) {
                    List<SearchResponse.SearchData.SearchList> listAttach = response.getData().getAttach();
                    List<SearchResponse.SearchData.SearchList> list = response.getData().getList();
                    // Only the first attach item is used: it is flagged as attach and inserted at
                    // index 0 of the response list before that list replaces the adapter's data.
                    if (listAttach.size() > 0) {
                        listAttach.get(0).setAttach(true);
                        list.add(0, listAttach.get(0));
                    }
                    mAdapter.setNewData(list);
                } else {
                    // Appended pages end the load-more state; the page-1 branch does not call
                    // finishLoadMore.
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
                    // For example, load-more moved the field to 3 and page 3 failed, so the field
                    // returns to 2 and the next load-more asks for 3 again; a failed page 1 leaves
                    // the field alone.
                    SearchActivity.this.page = page - 1;
                }
            }
        };
        // The response class is configured before get sends the request.
        httpManager.configClass(SearchResponse.class);
        httpManager.get("app/goodnock/search", map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The field is raised before the request, so onFail can step it back if this page fails.
        page = page + 1;
        search(classic, plat, searchWord, order, direct, page);
    }

    //定义展示的操作
    private void showSearch() {
        MobclickAgent.onEvent(this, "11");
        // Setting the text also fires the TextWatcher, which hides the hint when title is not
        // empty; the cursor is then placed at the end of the text.
        etSearch.setText(title);
        etSearch.setSelection(title.length());
        // Every search started from here begins at page 1 with the current platform and sort.
        page = 1;
        search(classic, plat, searchWord, order, direct, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item at the clicked position of the adapter's current list, which on page 1
        // may be the inserted attach item, and opens its detail with the current plat and a fixed
        // 0.
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();
        String rebatePrice = mAdapter.getData().get(position).getRebatePrice();
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(SearchActivity.this, goodId,plat,0,payPrice,rebatePrice,couponPrice,couponEnd);
    }
}
