/*
 * Drives GoodDetailActivity under Robolectric the way a list screen would. openDetail starts the
 * screen through luach from a bare host activity, follows the started intent, and polls until the
 * title is filled. Each test then reads the bound views or taps them. A fresh backend from
 * BackendStandIn.start() is set up before every test, and logging in through Screens.loginAs
 * changes what a newly opened screen shows or where a tap leads. getNextStartedActivity removes
 * the intent it returns from the shadow's queue, while peekNextStartedActivity only looks at it.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    /**
     * Kept so tests can log users in and edit a backend user after a screen has been opened.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
    }

    /** Opens a detail as a list screen does (GoodDetailActivity.luach) and waits for it to load. */
    static GoodDetailActivity openDetail(String id, int plat, String pay, String rebate, String coupon, String end) {
        // A plain, fully set-up Activity acts as the caller; luach starts the detail from it, and
        // Screens.follow turns that started intent into the running detail screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The fourth argument is 0 in every call here; id, plat and the price strings are passed
        // through from openDetail's caller.
        GoodDetailActivity.luach(list, id, plat, 0, pay, rebate, coupon, end);
        return loaded(Screens.follow(list));
    }

    static GoodDetailActivity loaded(GoodDetailActivity detail) {
        // An empty title means the detail request has not answered yet, so a non-empty one is
        // taken as the sign that loading finished.
        Screens.waitFor("the detail", () -> detail.tvTitle.length() > 0);
        return detail;
    }

    /** The merchant page the screen asked Android to show, once app/good/click has answered. */
    private static String merchantPage(GoodDetailActivity detail) {
        // The click asks the backend first, so the intent appears only later; peek waits for it
        // without removing it, and get then takes it from the queue.
        Screens.waitFor("the merchant page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void detailShowsTheGoodAndLeadsToRecommendationsAndSearch() {
        // Arguments are id tb10001, plat 0, pay 5.20, rebate 0.19, coupon 1 and end 8, which the
        // screen shows as 5.20, 0.19, 1.00 and 8天后过期.
        GoodDetailActivity detail = openDetail("tb10001", 0, "5.20", "0.19", "1", "8");
        assertEquals("新款纯棉T恤", detail.tvTitle.getText().toString());
        assertEquals("淘宝", detail.tvFrom.getText().toString());
        // Joining ten views into one string lets a single assertion show every mismatching field
        // at once.
        assertEquals("5.20 | 5.5折 | 原价9.40 | 0.19 | 1.00 | 8天后过期 | 衣诺旗舰店 | 店铺评分 4.8 | 服务评分 4.7 | 物流评分 4.5",
                String.join(" | ", text(detail.tvPrice), text(detail.tvDisCount), text(detail.tvOrigin), text(detail.tvDis),
                        text(detail.tvCoupon), text(detail.tvCouponEnd), text(detail.tvShop), text(detail.tvShopCount),
                        text(detail.tvServiceCount), text(detail.tvFlowCount)));
        assertEquals("月销量 53903", text(detail.tvSales));
        assertEquals("券1.00 约返0.19", text(detail.tvTotal));
        assertEquals(3, detail.banner.getRealCount());
        assertEquals(View.VISIBLE, detail.llImages.getVisibility());
        assertEquals(2, detail.rvImage.getAdapter().getItemCount());
        assertEquals("立即获取", text(detail.tvGet));
        assertTrue(detail.rlNoLevel.isShown());
        assertEquals(6, detail.rvContent.getAdapter().getItemCount());

        Screens.row(detail.rvContent, 0).performClick();
        // Tapping a recommendation starts another detail screen from this one, so it is followed
        // from detail rather than from the list host.
        GoodDetailActivity recommended = loaded(Screens.follow(detail));
        assertEquals("精选高腰牛仔裤 包邮", text(recommended.tvTitle));
        assertEquals("189.80", text(recommended.tvPrice));

        // The search screen is started with the current title as its query; results arrive
        // asynchronously, hence the wait for three rows.
        detail.rlSearch.performClick();
        SearchActivity search = Screens.follow(detail);
        assertEquals("新款纯棉T恤", search.etSearch.getText().toString());
        Screens.waitFor("the results", () -> search.rvSearch.getAdapter().getItemCount() == 3);
    }

    @Test
    public void buyNeedsLoginThenOpensTheMerchantPageOfEachPlatform() {
        GoodDetailActivity taobao = openDetail("tb10001", 0, "5.20", "0.19", "1", "8");
        taobao.llCoupon.performClick();
        // Without a login, the coupon tap leads to LoginActivity instead of the merchant page.
        assertEquals(LoginActivity.class.getName(), shadowOf(taobao).getNextStartedActivity().getComponent().getClassName());

        Screens.loginAs(backend, "13800000011");
        taobao.llTotal.performClick();
        // After login the total row also leads to the merchant page; for plat 0 it is an https
        // item link that carries the id.
        assertEquals("https://item.taobao.com/item.htm?id=tb10001", merchantPage(taobao));

        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        // The package is registered with the shadow package manager before the plat 1 good is
        // opened, and that good's expected link below uses that app's own scheme.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        GoodDetailActivity pinduoduo = openDetail("pdd10002", 1, "6.50", "0.52", "1", "15");
        assertEquals("拼多多", text(pinduoduo.tvFrom));
        pinduoduo.llCoupon.performClick();
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=pdd10002", merchantPage(pinduoduo));
    }

    @Test
    public void levelBannerShowsTheUsersLevelAndOpensIt() {
        GoodDetailActivity detail = openDetail("tb10001", 0, "5.20", "0.19", "1", "8");
        detail.tvGet.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Screens.loginAs(backend, "13800000012");
        // Setting thumbsUp to 1 on the backend user is what the level banner then reports as V1
        // with 10.0%.
        backend.user("13800000012").thumbsUp = 1;
        // The screen is opened again so that it reads the changed user; the first instance keeps
        // what it loaded while logged out.
        detail = openDetail("tb10001", 0, "5.20", "0.19", "1", "8");
        assertEquals("立即提升 | 10.0% | 当前等级V1，下一等级多返25%",
                String.join(" | ", text(detail.tvGet), text(detail.tvLevelPercent), text(detail.tvLevelPoint)));
        assertTrue(detail.rlLevel.isShown());
        detail.tvGet.performClick();
        // Once the user is logged in, the same tvGet button opens CashBackLevelActivity rather
        // than LoginActivity.
        assertEquals(CashBackLevelActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialog() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GoodDetailActivity.luach(list, "tb10001", 0, 0, "5.20", "0.19", "1", "8");
        // The follow runs inside Screens.failing so that the detail load fails; the loading dialog
        // must still end up dismissed.
        Screens.failing(() -> Screens.follow(list));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
