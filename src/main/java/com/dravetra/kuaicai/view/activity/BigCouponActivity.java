/*
 * Reuses JiuJiuActivity's screen and changes only two things: the heading text and, for each
 * category key, the page, which here is a ClassQuanFragment. luach starts it with no extras.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravetra.kuaicai.view.fragment.ClassQuanFragment;

/**
 * The big-coupon list: the 9.9 screen's category pager with coupon pages.
 */
public class BigCouponActivity extends JiuJiuActivity {

    public static void luach(Context context) {
        Intent intent = new Intent(context, BigCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return "大额优惠券";
    }

    @Override
    protected Fragment newPage(String classic) {
        // The category key is passed through unchanged.
        return ClassQuanFragment.newInstance(classic);
    }
}
