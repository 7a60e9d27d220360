/*
 * Connects CashBackLevelActivity's annotated view fields to the views in its layout, and later
 * releases them. The constructor looks up each field's view by resource id under a root view,
 * checks its type and assigns it. unbind drops the stored target and sets the same fields back to
 * null. The binding must be created after the activity's content view is set, and unbind may
 * succeed only once per binding.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class CashBackLevelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private CashBackLevelActivity target;

  /**
   * Uses the window's decor view as the search root so every id in the activity's content can be
   * found; the layout must already be installed or the lookups fail.
   */
  @UiThread
  public CashBackLevelActivity_ViewBinding(CashBackLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the listed ids; the target receives each found
   * view directly into its package-visible field.
   */
  @UiThread
  public CashBackLevelActivity_ViewBinding(CashBackLevelActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field given in the quoted text, when
    // the id is missing under source or the view is not of the requested class. A layout change
    // that drops or retypes a view therefore fails here, at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.ivMax = Utils.findRequiredViewAsType(source, R.id.iv_max, "field 'ivMax'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The scroll view and the task buttons bound here are the views the activity attaches
    // listeners to, so removing them from the layout breaks both the binding and the listener
    // setup.
    target.btnTaskShare = Utils.findRequiredViewAsType(source, R.id.btn_task_share, "field 'btnTaskShare'", ImageView.class);
    target.btnTaskInvite = Utils.findRequiredViewAsType(source, R.id.btn_task_invite, "field 'btnTaskInvite'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rlHeaderUser = Utils.findRequiredViewAsType(source, R.id.rl_header_user, "field 'rlHeaderUser'", RelativeLayout.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.ivUserPercent = Utils.findRequiredViewAsType(source, R.id.iv_user_percent, "field 'ivUserPercent'", ImageView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    // The level rows are bound as parallel sets (row, level icon, duofan label, percent, date,
    // integral) that share the suffixes 1 to 5; keep the suffixes aligned with the ids when adding
    // a level.
    target.rlLevel1 = Utils.findRequiredViewAsType(source, R.id.rl_level1, "field 'rlLevel1'", RelativeLayout.class);
    target.rlLevel2 = Utils.findRequiredViewAsType(source, R.id.rl_level2, "field 'rlLevel2'", RelativeLayout.class);
    target.rlLevel3 = Utils.findRequiredViewAsType(source, R.id.rl_level3, "field 'rlLevel3'", RelativeLayout.class);
    target.rlLevel4 = Utils.findRequiredViewAsType(source, R.id.rl_level4, "field 'rlLevel4'", RelativeLayout.class);
    target.rlLevel5 = Utils.findRequiredViewAsType(source, R.id.rl_level5, "field 'rlLevel5'", RelativeLayout.class);
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level1, "field 'ivLevel1'", ImageView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level2, "field 'ivLevel2'", ImageView.class);
    target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_level3, "field 'ivLevel3'", ImageView.class);
    target.ivLevel4 = Utils.findRequiredViewAsType(source, R.id.iv_level4, "field 'ivLevel4'", ImageView.class);
    target.ivLevel5 = Utils.findRequiredViewAsType(source, R.id.iv_level5, "field 'ivLevel5'", ImageView.class);
    target.ivDuoFan1 = Utils.findRequiredViewAsType(source, R.id.iv_duofan1, "field 'ivDuoFan1'", ImageView.class);
    target.ivDuoFan2 = Utils.findRequiredViewAsType(source, R.id.iv_duofan2, "field 'ivDuoFan2'", ImageView.class);
    target.ivDuoFan3 = Utils.findRequiredViewAsType(source, R.id.iv_duofan3, "field 'ivDuoFan3'", ImageView.class);
    target.ivDuoFan4 = Utils.findRequiredViewAsType(source, R.id.iv_duofan4, "field 'ivDuoFan4'", ImageView.class);
    target.ivDuoFan5 = Utils.findRequiredViewAsType(source, R.id.iv_duofan5, "field 'ivDuoFan5'", ImageView.class);
    target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_percent1, "field 'tvPercent1'", TextView.class);
    target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_percent2, "field 'tvPercent2'", TextView.class);
    target.tvPercent3 = Utils.findRequiredViewAsType(source, R.id.tv_percent3, "field 'tvPercent3'", TextView.class);
    target.tvPercent4 = Utils.findRequiredViewAsType(source, R.id.tv_percent4, "field 'tvPercent4'", TextView.class);
    target.tvPercent5 = Utils.findRequiredViewAsType(source, R.id.tv_percent5, "field 'tvPercent5'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.tvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    // The field name progressBar differs from its id progress_level, so search by id when matching
    // fields to the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'progressBar'", ProgressBar.class);
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'tvIntegral1'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'tvIntegral2'", TextView.class);
    target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral3, "field 'tvIntegral3'", TextView.class);
    target.tvIntegral4 = Utils.findRequiredViewAsType(source, R.id.tv_integral4, "field 'tvIntegral4'", TextView.class);
    target.tvIntegral5 = Utils.findRequiredViewAsType(source, R.id.tv_integral5, "field 'tvIntegral5'", TextView.class);
    target.progressBarZan = Utils.findRequiredViewAsType(source, R.id.progress_zan, "field 'progressBarZan'", ProgressBar.class);
    target.tvCountZan = Utils.findRequiredViewAsType(source, R.id.tv_count_zan, "field 'tvCountZan'", TextView.class);
    target.progressBarInvite = Utils.findRequiredViewAsType(source, R.id.progress_invite, "field 'progressBarInvite'", ProgressBar.class);
    target.tvCountInvite = Utils.findRequiredViewAsType(source, R.id.tv_count_invite, "field 'tvCountInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackLevelActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must track whether they have
    // already released the binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // After this point, any activity code that still runs, such as a network callback that updates
    // views, sees these fields as null.
    target.ivBack = null;
    target.ivTopBack = null;
    target.ivMax = null;
    target.nestedScrollView = null;
    target.btnTaskShare = null;
    target.btnTaskInvite = null;
    target.rlToolbar = null;
    target.rlHeader = null;
    target.rlHeaderUser = null;
    target.ivAvater = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.ivUserPercent = null;
    target.tvUserPoint = null;
    target.tvGet = null;
    target.rlLevel1 = null;
    target.rlLevel2 = null;
    target.rlLevel3 = null;
    target.rlLevel4 = null;
    target.rlLevel5 = null;
    target.ivLevel1 = null;
    target.ivLevel2 = null;
    target.ivLevel3 = null;
    target.ivLevel4 = null;
    target.ivLevel5 = null;
    target.ivDuoFan1 = null;
    target.ivDuoFan2 = null;
    target.ivDuoFan3 = null;
    target.ivDuoFan4 = null;
    target.ivDuoFan5 = null;
    target.tvPercent1 = null;
    target.tvPercent2 = null;
    target.tvPercent3 = null;
    target.tvPercent4 = null;
    target.tvPercent5 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvDate3 = null;
    target.tvDate4 = null;
    target.tvDate5 = null;
    target.progressBar = null;
    target.tvIntegral1 = null;
    target.tvIntegral2 = null;
    target.tvIntegral3 = null;
    target.tvIntegral4 = null;
    target.tvIntegral5 = null;
    target.progressBarZan = null;
    target.tvCountZan = null;
    target.progressBarInvite = null;
    target.tvCountInvite = null;
  }
}
