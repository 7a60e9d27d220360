/*
 * Binds KuaiCaiWebViewActivity's back button, title and WebView to its fields, and clears them on
 * unbind.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class KuaiCaiWebViewActivity_ViewBinding implements Unbinder {
  private KuaiCaiWebViewActivity target;

  @UiThread
  public KuaiCaiWebViewActivity_ViewBinding(KuaiCaiWebViewActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuaiCaiWebViewActivity_ViewBinding(KuaiCaiWebViewActivity target, View source) {
    this.target = target;

    // Throws if an ID is missing or its view is not of the given class, naming the field in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuaiCaiWebViewActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;
  }
}
