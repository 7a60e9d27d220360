/*
 * Drives SearchActivity under Robolectric against a BackendStandIn: first-page results, price
 * sorting, paging, switching platform tabs, opening a detail, retrying a failed page, and which
 * word later pages use. Each test opens the screen for a word through its static launcher from a
 * plain activity and waits for an eleven-item first page. The checks read the adapter's data list,
 * and one test relies on that list growing in place when a page is appended.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.response.SearchResponse.SearchData.SearchList;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.view.adapter.SearchListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The adapter's data list is returned directly, so a reference kept by a test sees later pages
     * appended to it.
     */
    private static List<SearchList> results(SearchActivity search) {
        return ((SearchListAdapter) search.rvSearch.getAdapter()).getData();
    }

    private static SearchActivity open(String word) {
        BackendStandIn.start();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched with an empty first argument, platform 0, and the word passed twice.
        SearchActivity.luach(list, "", 0, word, word);
        SearchActivity search = Screens.follow(list);
        Screens.waitFor("page 1", () -> results(search).size() == 11);
        return search;
    }

    @Test
    public void resultsSortPageSwitchPlatformAndOpenADetail() {
        SearchActivity search = open("包邮");
        List<SearchList> results = results(search);
        // The first item of the page is marked as attached.
        assertTrue(results.get(0).isAttach());
        for (SearchList item : results) {
            assertTrue(item.getGoodId().startsWith("tb") && item.getTitle().contains("包邮"));
        }

        // The second sort choice orders by price; 198.00 reaching index 1 marks the reorder as
        // done.
        search.sortView.getChildAt(1).performClick();
        Screens.waitFor("price order", () -> "198.00".equals(results(search).get(1).getPayPrice()));
        List<SearchList> byPrice = results(search);
        // The descending check starts at the pair (1, 2), so the first item, which is attached, is
        // left out of the order.
        for (int i = 2; i < byPrice.size(); i++) {
            assertTrue(new BigDecimal(byPrice.get(i - 1).getPayPrice()).compareTo(new BigDecimal(byPrice.get(i).getPayPrice())) >= 0);
        }

        // Scrolling far past the end requests page 2, which brings the list to 16 items ending at
        // 3.90.
        search.rvSearch.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> byPrice.size() == 16);
        assertEquals("3.90", byPrice.get(15).getPayPrice());

        ((ViewGroup) search.tabSearch.getChildAt(0)).getChildAt(1).performClick();
        // Switching to the second tab reloads the results with PDD goods.
        Screens.waitFor("the PDD results", () -> results(search).get(0).getGoodId().startsWith("pdd"));
        List<SearchList> pdd = results(search);
        assertEquals(11, pdd.size());

        Screens.row(search.rvSearch, 1).performClick();
        // The detail's title must match the tapped row, and its source label must name the
        // platform.
        GoodDetailActivity detail = GoodDetailActivityTest.loaded(Screens.follow(search));
        assertEquals(pdd.get(1).getTitle(), detail.tvTitle.getText().toString());
        assertEquals("拼多多", detail.tvFrom.getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextPull() {
        SearchActivity search = open("包邮");
        // The first page-2 request fails; scrolling back and down again must ask for that page
        // once more.
        Screens.failing(() -> search.rvSearch.scrollBy(0, 100000));
        search.rvSearch.scrollBy(0, -100);
        search.rvSearch.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> results(search).size() == 16);
    }

    @Test
    public void everyPageIsOfTheWordLastSearchedOrInTheBoxAtATabSwitch() {
        SearchActivity search = open("包邮");
        search.etSearch.setText("限时抢");
        // Submitting from the keyboard replaces the word, and the box keeps the new text.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("限时抢", search.etSearch.getText().toString());
        Screens.waitFor("its results", () -> results(search).get(0).getTitle().contains("限时抢"));

        // The box is changed without submitting, so the tab switch must take the word from the
        // box; every item of both pages must match it.
        search.etSearch.setText("包邮");
        ((ViewGroup) search.tabSearch.getChildAt(0)).getChildAt(1).performClick();
        Screens.waitFor("the PDD results", () -> results(search).get(0).getGoodId().startsWith("pdd"));
        search.rvSearch.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> results(search).size() == 20);
        for (SearchList item : results(search)) {
            assertTrue(item.getTitle().contains("包邮"));
        }
    }
}
