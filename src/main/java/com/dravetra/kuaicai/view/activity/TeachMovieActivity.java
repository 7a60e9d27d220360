/*
 * Shows a two-tab screen where each tab plays its own guide video, with URLs read from shared
 * preferences, and its own pair of header images. A button opens the matching shopping app if it
 * is installed. The field tab holds the selected index (0 or 1); startVideo and the open-app
 * button read it, and the tab listener keeps it current. initView starts the video for the
 * intent's tab, and obtainData adds the two tabs and selects that tab. When a video finishes and
 * the user is logged in, the intent's id is reported to the server.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.utils.DeviceUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.EmptyAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.listener.JZCompleteListener;
import com.dravetra.kuaicai.view.manager.AppLoginManager;
import com.dravetra.kuaicai.view.widget.KcJzvdStd;

import java.util.HashMap;
import java.util.Map;

public class TeachMovieActivity extends BaseActivity implements JZCompleteListener {
    private static final String KEY_TAB = "tab";
    private static final String KEY_ID = "id";
    private EmptyAdapter mAdapter;
    private ImageView ivSaveTitle;
    private ImageView ivSaveContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab)
    XTabLayout xtab;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.jz_video)
    KcJzvdStd jzVideo;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    /**
     * Selected tab index, 0 or 1; startVideo and the open-app button treat any value other than 0
     * like 1.
     */
    private int tab;
    /**
     * Both video URLs are read once in initView, and tab switches reuse them without reading
     * preferences again.
     */
    private String tbUrl;
    private String pddUrl;
    private int id;

    public static void luach(Context context, int tab,int id) {
        Intent intent = new Intent(context, TeachMovieActivity.class);
        intent.putExtra(KEY_TAB, tab);
        intent.putExtra(KEY_ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_teach_movie);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("省钱视频教程");
        tbUrl = SharedPreferencesUtil.getSavedString(this,"guide_video_tb");
        pddUrl = SharedPreferencesUtil.getSavedString(this,"guide_video_pdd");
        tab = getIntent().getIntExtra(KEY_TAB, 0);
        id = getIntent().getIntExtra(KEY_ID,0);

        // Plays the video for the intent's tab before init() builds the list and its header.
        startVideo(tab);
        init();
    }

    private void init(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);

        // The adapter has no items, so the list shows only the header view added below.
        mAdapter = new EmptyAdapter(null);
        rvContent.setAdapter(mAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_save_raiders,null);
        ivSaveTitle = headerView.findViewById(R.id.iv_save_title);
        // Both image views are kept in fields so the tab listener can swap their images.
        ivSaveContent = headerView.findViewById(R.id.iv_save_content);

        mAdapter.addHeaderView(headerView);
    }

    @Override
    protected void obtainData() {
        xtab.addTab(xtab.newTab().setText("淘宝省钱"));
        xtab.addTab(xtab.newTab().setText("拼多多省钱"));
        // Expects tab to be 0 or 1, matching the two tabs added just above.
        xtab.getTabAt(tab).select();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view->{
            onBackPressed();
        });

        ivCopy.setOnClickListener(view->{
            // Tab 0 starts the first app through its launch intent; any other tab opens the second
            // app through its URL scheme. Each branch checks that the app is installed first and
            // otherwise shows a toast.
            if (tab == 0){
                if (DeviceUtil.checkHasInstalledApp(this, "com.taobao.taobao")){
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.taobao.taobao"));
                }else {
                    ToastUtil.show("未安装淘宝app");
                }
            }else {
                if (DeviceUtil.checkHasInstalledApp(this, "com.xunmeng.pinduoduo")){
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("pinduoduo://"));
                    startActivity(intent);
                }else {
                    ToastUtil.show("未安装拼多多app");
                }
            }
        });

        xtab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each case restarts the video, swaps the header images and stores the index in
                // the activity's tab field. The qualified name is needed because the listener's
                // parameter, also named tab, shadows that field.
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        startVideo(0);
                        ivSaveTitle.setImageResource(R.mipmap.icon_taobao_title);
                        ivSaveContent.setImageResource(R.mipmap.icon_taobao_content);
                        TeachMovieActivity.this.tab =0;
                        break;
                    case 1:
                        startVideo(1);
                        ivSaveTitle.setImageResource(R.mipmap.icon_pdd_title);
                        ivSaveContent.setImageResource(R.mipmap.icon_pdd_content);
                        TeachMovieActivity.this.tab =1;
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
    }

    /**
     * Loads the URL for the given tab (0 picks tbUrl, anything else pddUrl), sets the completion
     * listener again after setUp, and starts playback.
     */
    private void startVideo(int tab){
        if (tab == 0){
            jzVideo.setUp(tbUrl,"");
        }else {
            jzVideo.setUp(pddUrl,"");
        }
        jzVideo.setCompleteListener(this);
        jzVideo.startVideo();
    }

    private void complete(){
        Map<String,String> params = new HashMap<>();
        // The id comes from the intent and is sent as a string, so 7 becomes "7"; it is 0 when the
        // intent had none.
        params.put("id",""+id);
        HttpManager<BaseResponse> completeHttp = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {

            }

            @Override
            protected void onFail(String errorMessage) {
                ToastUtil.show(errorMessage);
            }
        };
        completeHttp.configClass(BaseResponse.class);
        completeHttp.get("app/h5game/vedioover",params);
    }

    @Override
    public void onBackPressed() {
        // The player may consume the back press first; only if it does not does the activity
        // close.
        if (KcJzvdStd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all players when the activity leaves the foreground.
        KcJzvdStd.releaseAllVideos();
    }

    @Override
    public void onCompleteListener() {
        // Completion is reported only for logged-in users; otherwise the video simply ends and no
        // request is sent.
        if (AppLoginManager.isLogin(this)){
            complete();
        }
    }
}
