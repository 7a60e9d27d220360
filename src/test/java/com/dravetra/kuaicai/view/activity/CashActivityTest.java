package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {

    @Test
    public void chosenAmountIsWithdrawnAndListedInTheRecords() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000031");
        User user = backend.user("13800000031");
        user.cash = 2000;
        // Its callers hand in the balance they show; the screen then loads the current one.
        CashActivity cash = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CashActivity.class)
                .putExtra("balance", "12.34"));
        Screens.waitFor("the loaded balance", () -> "20.00".equals(cash.tvBalance.getText().toString()));

        // Row 1 withdraws 5 元: the balance drops from 20.00 to 15.00 and the stored cash from 2000
        // to 1500.
        Screens.row(cash.rvCash, 1).performClick();
        cash.tvCash.performClick();
        Screens.waitFor("the new balance", () -> "15.00".equals(cash.tvBalance.getText().toString()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, user.cash);

        cash.tvRecord.performClick();
        CashRecordActivity records = Screens.follow(cash);
        assertEquals("提现记录", records.tvTitle.getText().toString());
        Screens.waitFor("the record", () -> records.rvContent.getChildCount() == 1);
        String row = Screens.visibleTexts(records.rvContent);
        // A record row shows the channel, a time to the minute, the amount and the pending status.
        assertTrue(row, row.matches("微信提现 \\| \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d \\| 5\\.00元 \\| 审核中"));
    }

    /** Logs the user in with that many withdrawals on record. */
    private static void loginWithRecords(BackendStandIn backend, int count) {
        Screens.loginAs(backend, "13800000031");
        for (int i = 0; i < count; i++) {
            User.Draw draw = new User.Draw();
            draw.name = "微信";
            draw.money = 500;
            backend.user("13800000031").draws.add(draw);
        }
    }

    @Test
    public void aFailedPageOfRecordsIsAskedForAgainOnTheNextPull() {
        loginWithRecords(BackendStandIn.start(), 15);
        CashRecordActivity records = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CashRecordActivity.class));
        // 15 records arrive as a first page of 10.
        Screens.waitFor("page 1", () -> records.rvContent.getAdapter().getItemCount() == 10);
        loginWithRecords(Screens.failing(() -> records.rvContent.scrollBy(0, 100000)), 15);
        // Scrolling back a little and then to the end again triggers the next pull, which now
        // loads the missing 5.
        records.rvContent.scrollBy(0, -100);
        records.rvContent.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> records.rvContent.getAdapter().getItemCount() == 15);
    }
}
