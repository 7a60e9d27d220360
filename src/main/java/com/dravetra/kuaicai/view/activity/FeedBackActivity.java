/*
 * Feedback screen: it sets its layout and title, and wires the back arrow and the submit button.
 * Tapping submit shows a toast.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    public static void luach(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void setContentLayout() {
        // The layout must contain every id bound below (iv_back, tv_title, et_feedback,
        // tv_commit).
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        // Every tap shows the same fixed toast text.
        tvCommit.setOnClickListener(view -> {
            ToastUtil.show("提交");
        });
    }
}
