package com.dravetra.kuaicai.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravetra.kuaicai.view.activity.SpeedSuccessActivity;

/**
 * Started by the shopping speed-up page with the friend, cycle and game of the speed-up; hands
 * them on to SpeedSuccessActivity, which reports the speed-up.
 */
public class KcService extends Service {

    private static final String KEY_FRIEND = "friend_id";
    private static final String KEY_CYCLE = "cycle";
    private static final String KEY_GAME = "game";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent success = new Intent(this, SpeedSuccessActivity.class);
        success.putExtra(KEY_FRIEND, intent.getIntExtra(KEY_FRIEND, 0));
        success.putExtra(KEY_CYCLE, intent.getIntExtra(KEY_CYCLE, 0));
        success.putExtra(KEY_GAME, intent.getIntExtra(KEY_GAME, 0));
        // A service has no task of its own to start the screen in.
        success.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(success);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
