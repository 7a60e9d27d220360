/*
 * Finds the ten views ChangeFragment needs under the given source view, casts each to its field
 * type, and nulls them again on unbind. There is only a constructor with an explicit source view,
 * so the caller must pass the view that holds the fragment's layout.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class ChangeFragment_ViewBinding implements Unbinder {
    private ChangeFragment target;

    @UiThread
    public ChangeFragment_ViewBinding(ChangeFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or holds a view of
        // another type, so the layout must contain all ten.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.rvChange = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rvChange'", RecyclerView.class);
        target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The field is spelled tvRecommned while the id is tv_recommend; the quoted string is the
        // field name shown in error messages.
        target.tvRecommned = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommned'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, code in the fragment that uses its views, such as scroll or network
        // callbacks, would hit null fields.
        target.nestedScrollView = null;
        target.rlToolbar = null;
        target.ivBg = null;
        target.tvCoinCount = null;
        target.tvCoin = null;
        target.tvCash = null;
        target.rvChange = null;
        target.rvBill = null;
        target.rvContent = null;
        target.tvRecommned = null;
    }
}
