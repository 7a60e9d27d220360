package com.dravetra.kuaicai.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.view.activity.SpeedSuccessActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Started by the shopping speed-up page with the friend, cycle and game of the speed-up; waits in
 * the background while the user goes to buy, asking the server (checkspeed, oper "0") whether the
 * purchase has come back, and then hands them on to SpeedSuccessActivity, which reports the
 * speed-up. A later start takes over the asking with its own extras.
 */
public class KcService extends Service {

    private static final String KEY_FRIEND = "friend_id";
    private static final String KEY_CYCLE = "cycle";
    private static final String KEY_GAME = "game";
    // Asks every 10 seconds, 60 times at most (10 minutes), each ask after the last one's answer.
    private static final long ASK_EVERY = 10000L;
    private static final int ASKS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int friendId;
    private int cycle;
    private int game;
    private int asksLeft;
    private boolean asking;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        friendId = intent.getIntExtra(KEY_FRIEND, 0);
        cycle = intent.getIntExtra(KEY_CYCLE, 0);
        game = intent.getIntExtra(KEY_GAME, 0);
        asksLeft = ASKS;
        if (!asking) {
            asking = true;
            ask();
        }
        return START_NOT_STICKY;
    }

    private void ask() {
        asksLeft--;
        Map<String, String> map = new HashMap<>();
        map.put("oper", "0");
        map.put("friendId", "" + friendId);
        map.put("gameId", "" + game);
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse data) {
                Intent success = new Intent(KcService.this, SpeedSuccessActivity.class);
                success.putExtra(KEY_FRIEND, friendId);
                success.putExtra(KEY_CYCLE, cycle);
                success.putExtra(KEY_GAME, game);
                // A service has no task of its own to start the screen in.
                success.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(success);
                stopSelf();
            }

            @Override
            protected void onFail(String msg) {
                if (asksLeft > 0) {
                    handler.postDelayed(KcService.this::ask, ASK_EVERY);
                } else {
                    stopSelf();
                }
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/checkspeed", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
