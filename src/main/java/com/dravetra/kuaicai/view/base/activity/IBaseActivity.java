/*
 * Declares the resource lookups and context access that BaseActivity implements. Callers can fetch
 * colours, strings and drawables by resource ID without depending on the activity class.
 */
package com.dravetra.kuaicai.view.base.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * common resource accessors for activities
 */
public interface IBaseActivity {

    int getResourceColor(@ColorRes int mColor);


    String getResourceString(@StringRes int mStringId);


    Drawable getResourceDrawable(@DrawableRes int mDrawableId);


    Context getContext();
}
