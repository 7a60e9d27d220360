/*
 * Plays one video whose URL comes from the launching intent and, when playback completes, reports
 * the intent's id to the server. Setup runs through the BaseActivity hooks: initView reads the
 * extras and starts the player, and initEvent wires the back button. Back presses and pausing go
 * through KcJzvdStd's static methods, so leaving the screen stops playback.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.listener.JZCompleteListener;
import com.dravetra.kuaicai.view.widget.KcJzvdStd;

import java.util.HashMap;
import java.util.Map;

public class TeachMakeActivity extends BaseActivity implements JZCompleteListener {
    private static final String KEY_URl = "url";
    private String url;
    private static final String KEY_ID = "id";
    private int id;

    /**
     * initView reads both extras: a missing url hands null to setUp, and a missing id is read as
     * 0.
     */
    public static void luach(Context context, String url,int id) {
        Intent intent = new Intent(context, TeachMakeActivity.class);
        intent.putExtra(KEY_URl, url);
        intent.putExtra(KEY_ID,id);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.jz_video)
    KcJzvdStd jzVideo;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_teach_make);
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra(KEY_URl);
        // 0 is the fallback id, which complete() would then send as "0".
        id = getIntent().getIntExtra(KEY_ID,0);
        jzVideo.setUp(url,"");
        // Registering this activity makes the player call onCompleteListener when the video ends,
        // which sends the report request.
        jzVideo.setCompleteListener(this);
        jzVideo.startVideo();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view->{
            onBackPressed();
        });

    }

    private void complete(){
        Map<String,String> params = new HashMap<>();
        // The id is sent as a string parameter, so id 42 becomes "42".
        params.put("id",""+id);
        HttpManager<BaseResponse> completeHttp = new HttpManager<BaseResponse>(getContext()) {
            // A successful report needs no UI change; only failures are shown, as a toast.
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
        // Lets the player consume the back press first, for example to leave full screen; the
        // activity closes only if the player does not consume it.
        if (KcJzvdStd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity leaves the foreground, so playback does not
        // continue in the background.
        KcJzvdStd.releaseAllVideos();
    }

    @Override
    public void onCompleteListener() {
        complete();
    }
}
