/*
 * Links CashActivity's six bound view fields to views by id and releases them on unbind. These are
 * the back arrow, title, record link, balance, amount grid and cash button. The one-argument
 * constructor looks under the decor view, so the layout must already be set. Each lookup throws,
 * naming the field, when the id is absent or the view has another type. As a result, a layout
 * change that drops or retypes one of these views fails at bind time instead of later.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(CashActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvCash = Utils.findRequiredViewAsType(source, R.id.rv_cash, "field 'rvCash'", RecyclerView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice, and
    // leaves the binding with no reference to the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRecord = null;
    target.tvBalance = null;
    target.rvCash = null;
    target.tvCash = null;
  }
}
