/*
 * ButterKnife view binding for GameTwoDialog. The two-argument constructor finds five views by id
 * under a source view and assigns them to the dialog's package-visible fields. unbind() nulls them
 * once. The dialog calls ButterKnife.bind(this, contentView), which leads to the two-argument form
 * with the inflated layout as the source.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class GameTwoDialog_ViewBinding implements Unbinder {
    private GameTwoDialog target;

    @UiThread
    public GameTwoDialog_ViewBinding(GameTwoDialog target) {
        // Searches under the decor view of the dialog's own window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameTwoDialog_ViewBinding(GameTwoDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so layout
        // mismatches surface during binding.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameTwoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind() throw through the null check
        // above.
        this.target = null;

        target.llBg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;
    }
}
