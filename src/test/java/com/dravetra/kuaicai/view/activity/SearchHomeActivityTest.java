/*
 * Drives the search home screen under Robolectric against a BackendStandIn: hot words, saved
 * history, searching, platform tabs, sorting, paging and opening a detail. Each test seeds the
 * comma-terminated history in SharedPreferences before opening and waits for ten hot words.
 * Results are compared as comma-joined good ids read from the adapter's data.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.response.SearchResponse;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        BackendStandIn.start();
    }

    private SearchHomeActivity open(String history) {
        // History is stored as one string with a comma after each word, for example "T恤," for a
        // single entry.
        SharedPreferencesUtil.saveString(context, "search_history", history);
        SearchHomeActivity search = Screens.open(new Intent(context, SearchHomeActivity.class));
        Screens.waitFor("hot words", () -> search.tagFlowLayout.getChildCount() == 10);
        return search;
    }

    @SuppressWarnings("unchecked")
    private static String ids(RecyclerView list) {
        // Joins the shown good ids with commas, for example "tb10017,tb10007", so a whole result
        // order can be compared at once.
        return ((BaseQuickAdapter<SearchResponse.SearchData.SearchList, ?>) list.getAdapter()).getData().stream()
                .map(SearchResponse.SearchData.SearchList::getGoodId).collect(Collectors.joining(","));
    }

    private static void waitForIds(SearchHomeActivity search, String ids) {
        Screens.waitFor(ids, () -> ids.equals(ids(search.rvSearch)));
    }

    private static void submit(SearchHomeActivity search, String word) {
        search.etSearch.setText(word);
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchStoresHistoryListsPlatformResultsResortsAndOpensADetail() {
        SearchHomeActivity search = open("T恤,");
        assertTrue(Screens.visibleTexts(search.tagFlowLayout).startsWith("连衣裙 | 坚果 | 蓝牙耳机"));
        assertEquals("T恤", Screens.visibleTexts(search.hisFlowLayout));

        submit(search, "连衣裙");
        waitForIds(search, "tb10017,tb10007");
        // A new search is appended with its trailing comma, turning "T恤," into "T恤,連衣裙,".
        assertEquals("T恤,连衣裙,", SharedPreferencesUtil.getSavedString(context, "search_history"));
        // Showing results hides the scroll view that holds the hot words and history.
        assertEquals(View.GONE, search.nestedScrollView.getVisibility());

        search.tabSearch.getTabAt(1).select();
        waitForIds(search, "pdd10022,pdd10002,pdd10012");
        // The third sort choice reverses the order of the last two PDD goods.
        search.sortView.getChildAt(2).performClick();
        waitForIds(search, "pdd10022,pdd10012,pdd10002");

        // The list has no parent layout pass in this test, so it is measured and laid out by hand
        // at 720×1280, which lets findViewHolderForAdapterPosition find row 1.
        search.rvSearch.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        search.rvSearch.layout(0, 0, 720, 1280);
        search.rvSearch.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("pdd10012", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("plat", -1));
    }

    @Test
    public void emptyQueryDoesNothingATagSearchesItAndClearEmptiesHistory() {
        SearchHomeActivity search = open("保温杯,");
        // An empty submit leaves the hot words showing and the history unchanged.
        submit(search, "");
        Screens.idle();
        assertEquals(View.VISIBLE, search.nestedScrollView.getVisibility());
        assertEquals("保温杯,", SharedPreferencesUtil.getSavedString(context, "search_history"));

        // Tapping a history tag fills the box with its word and searches it.
        search.hisFlowLayout.getChildAt(0).performClick();
        waitForIds(search, "tb10097,tb10087");
        assertEquals("保温杯", search.etSearch.getText().toString());

        // Clearing empties both the stored string and the tag layout.
        search.tvClear.performClick();
        assertEquals("", SharedPreferencesUtil.getSavedString(context, "search_history"));
        assertEquals(0, search.hisFlowLayout.getChildCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextPull() {
        SearchHomeActivity search = open("");
        submit(search, "包邮");
        Screens.waitFor("page 1", () -> search.rvSearch.getAdapter().getItemCount() == 11);
        // The first page-2 request fails; scrolling back up and down again must request it again
        // and reach 16 items.
        Screens.failing(() -> search.rvSearch.scrollBy(0, 100000));
        search.rvSearch.scrollBy(0, -100);
        search.rvSearch.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> search.rvSearch.getAdapter().getItemCount() == 16);
    }
}
