/*
 * Shows a speed-up success message for a cycle read from the launch intent and reports the
 * speed-up to the server with the friend and game ids. Its button closes the screen and then opens
 * one of three packet pages, chosen by the game id. Missing extras default to 0, so without a game
 * extra the first packet page opens.
 */
package com.dravetra.kuaicai.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SpeedSuccessActivity extends BaseActivity {

    private static final String KEY_FRIEND = "friend_id";
    private static final String KEY_CYCLE = "cycle";
    private static final String KEY_GAME = "game";
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_see)
    TextView tvSee;
    private int cycle;
    private int friendId;
    private int game;

    @Override
    protected void setContentLayout() {
        // Uses a dialog-style layout as a full activity screen.
        setContentView(R.layout.layout_dialog_speed_success);
    }

    @Override
    protected void initView() {
        this.cycle = getIntent().getIntExtra(KEY_CYCLE, 0);
        this.friendId = getIntent().getIntExtra(KEY_FRIEND, 0);
        this.game = getIntent().getIntExtra(KEY_GAME, 0);
    // Shows the cycle from the intent; it reads 0 when the extra is missing.
    tvContent.setText("购物加速成功获得红包加速时间"+cycle+"小时，加速");
    }

    @Override
    protected void obtainData() {
    // Always sends the operation "1"; the response body is not used.
    cheekSpeed("1",friendId,game);
    }

    @Override
    protected void initEvent() {
        tvSee.setOnClickListener(view->{
            // finish() runs before the next page is launched from this screen.
            finish();
            // Only game ids 0, 1 and 2 open a page; any other value just closes this screen.
            if(game==0){
                PacketGetActivity.luach(this);
            }else if(game==1){
                PacketTreeActivity.luach(this);
            }else if(game==2){
                PacketFootActivity.luach(this);
            }
        });
    }

    private void cheekSpeed(String oper, int friendId, int game) {
        Map<String, String> map = new HashMap<>();
        map.put("oper",oper);
        map.put("friendId",""+friendId);
        map.put("gameId",""+game);

        // Built with the application context, so the request does not hold this activity.
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getApplicationContext()) {
            @Override
            protected void onSuccess(BaseResponse data) {

            }

            @Override
            protected void onFail(String msg) {
                // Failures only show the server's message; the screen stays as it is.
                ToastUtil.show(msg);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/checkspeed",map);
    }
}
