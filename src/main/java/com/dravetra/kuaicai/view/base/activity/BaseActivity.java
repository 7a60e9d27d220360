/*
 * Supplies a common base for activities: onCreate runs the subclass hooks in a fixed order, and
 * status and navigation bar colours are set between layout and view setup. Resource lookups are
 * exposed through IBaseActivity. Back-key presses go to an optional listener instead of finishing,
 * and touch-down events are filtered through CommonUtil.isFastClick().
 */
package com.dravetra.kuaicai.view.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * base activity
 */
@SuppressLint("Registered")
public abstract class BaseActivity extends AbstractActivity implements IBaseActivity{

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Null is passed, so the framework restores no saved view or fragment state.
        super.onCreate(null);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content set here. initView and the later hooks can then use the bound fields.
        setContentLayout();
        ButterKnife.bind(this);
        setStatusBar();
        setNavigationBarColor();
        initView();
        obtainData();
        initEvent();
    }

    /**
     * 状态栏修改
     */
    protected void setStatusBar(){
        //设置状态栏颜色
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 设置安卓navBtn颜色
     */
    private void setNavigationBarColor() {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResourceColor(R.color.black));
        }
    }

    @Override
    public int getResourceColor(@ColorRes int mColor) {
        // A null theme resolves the colour without theme attributes, and ResourcesCompat gives one
        // call for every API level.
        return ResourcesCompat.getColor(getResources(), mColor, null);
    }


    @Override
    public String getResourceString(@StringRes int mStringId) {
        return getResources().getString(mStringId);
    }

    @Override
    public Drawable getResourceDrawable(@DrawableRes int mDrawableId) {
        return ResourcesCompat.getDrawable(getResources(), mDrawableId, null);
    }

    /**
     * Collects, in input order, each permission that is not granted or for which the system says a
     * rationale should be shown. An empty array gives an empty list.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permissions) {
            if (ContextCompat.checkSelfPermission(this, value) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, value)) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }


    OnKeyClickListener mOnKeyClickListener;
    /**
     * 是否监听返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. With a listener set, the listener decides what happens and the
        // activity is not finished here; otherwise the activity finishes. Other keys get the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mOnKeyClickListener != null){
                mOnKeyClickListener.clickBack();
            }else{
                finish();
            }
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyListener(OnKeyClickListener listener){
        mOnKeyClickListener = listener;
    }

    /**
     * 防止双击快速点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered. When CommonUtil.isFastClick() returns false, the down
        // event is consumed here and never reaches the views. Move, up and other events always
        // pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CommonUtil.isFastClick()) {
                return super.dispatchTouchEvent(ev);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return BaseActivity.this;
    }

    public interface OnKeyClickListener{
        void clickBack();
    }
}
