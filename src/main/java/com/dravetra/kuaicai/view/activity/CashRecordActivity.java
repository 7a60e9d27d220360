/*
 * Shows the user's withdrawal records as a list that grows page by page from the
 * "app/user/drawlist" endpoint. Pull-to-refresh is turned off, so obtainData loads page 1 and each
 * load-more gesture asks for the next page. The page counter is the only state shared between the
 * gesture handler and the network callbacks. Page 1 replaces the adapter's contents, later pages
 * are appended, and a failed later page rolls the counter back so it can be retried.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.RecordInfoResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.CashRecordAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class CashRecordActivity extends BaseActivity implements OnLoadMoreListener {

    /**
     * Number of the last page requested, starting at 1. onLoadMore raises it before the request
     * goes out, and onFail lowers it again when a page above 1 fails.
     */
    private int page=1;

    public static void luach(Context context) {
        Intent intent = new Intent(context, CashRecordActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CashRecordAdapter mAdapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_cash_record);
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. The first successful response fills it through
        // setNewData.
        mAdapter = new CashRecordAdapter(R.layout.layout_list_cash_record,null);
        rvContent.setAdapter(mAdapter);

        // With refresh disabled, the only way to ask for more data is load-more. Page 1 is
        // requested once, from obtainData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void obtainData() {
        getRecord(page);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the call, so the request carries the new number. For
        // example, after page 2 the next gesture asks for page 3.
        page++;
        getRecord(page);
    }


    /**
     * The parameter shadows the field. The anonymous callbacks capture the parameter, so each
     * reply is handled by the page it asked for even if the field has moved on. Writes to the
     * field go through CashRecordActivity.this.
     */
    private void getRecord(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        HttpManager<RecordInfoResponse> manager = new HttpManager<RecordInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(RecordInfoResponse response) {
                // Only later pages call finishLoadMore, because no load-more is running when page
                // 1 loads.
                if(page==1) {
                    mAdapter.setNewData(response.getData());
                }else {
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(response.getData());
                }
            }
            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
                // A failed later page ends the load-more and steps the page back, so the next
                // load-more asks for it again.
                if (page > 1) {
                    smartRefreshLayout.finishLoadMore();
                    CashRecordActivity.this.page = page - 1;
                }
            }

        };
        manager.configClass(RecordInfoResponse.class);
        // The page number is sent as a string, e.g. page 3 becomes "3". The response class is
        // handed to the manager before the request is sent.
        manager.get("app/user/drawlist", map);
    }
}
