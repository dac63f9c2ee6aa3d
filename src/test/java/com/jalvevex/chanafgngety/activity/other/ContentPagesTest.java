/*
 * Checks small single-purpose screens one at a time, each built directly with its intent. The
 * banner detail loads its content asynchronously, and the encyclopedia screens show the HTML or
 * URL passed in the intent unchanged. The demo's button shows a snackbar, found through a
 * recursive text search of the window. The search menu recolours the tapped sort tab and answers
 * share and collect taps with toasts.
 */
package com.jalvevex.chanafgngety.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.GoodsTestBase;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.search.SearchMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Content pages: banner detail from the stand-in, the two encyclopedia pages, the demo's snackbar, the sort menu. */
public class ContentPagesTest extends GoodsTestBase {

    @Test
    public void bannerDetailLoadsItsContent() throws Exception {
        // Banner id 2 selects the banner whose content mentions 第二件半价.
        Intent intent = new Intent(app(), BannerDetailActivity.class).putExtra(Constant.CONFIG_INTENT_BANNER_ID, "2");
        BannerDetailActivity activity = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
        final WebView page = (WebView) activity.findViewById(R.id.banner_wv);
        // Waits only until some HTML has loaded, then checks its text below.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第二件半价"));
    }

    @Test
    public void encyclopediaPagesShowTheHtmlAndTheUrlTheyAreGiven() {
        Intent html = new Intent(app(), BaikeDetailActivity.class).putExtra(Constant.CONFIG_INTENT_BAIKE_CONTENT, "<p>百科</p>");
        WebView page = (WebView) Robolectric.buildActivity(BaikeDetailActivity.class, html).setup().get().findViewById(R.id.banner_wv);
        // The HTML extra reaches loadDataWithBaseURL unchanged.
        assertEquals("<p>百科</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        Intent url = new Intent(app(), BaikeDetailWvActivity.class).putExtra(Constant.CONFIG_INTENT_BAIKE_DETAIL_URL, "http://127.0.0.1/baike");
        WebView web = (WebView) Robolectric.buildActivity(BaikeDetailWvActivity.class, url).setup().get().findViewById(R.id.webview);
        // The URL extra is loaded verbatim as the page address.
        assertEquals("http://127.0.0.1/baike", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly; it returns as soon as one matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void demoButtonShowsItsSnackbar() {
        CoordinatorLayoutDemoActivity activity = Robolectric.buildActivity(CoordinatorLayoutDemoActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        // The snackbar is posted, so the looper must idle before its text appears in the decor
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "FAB"));
    }

    @Test
    public void sortMenuHighlightsTheTappedTabAndToastsShareAndCollect() {
        SearchMenuActivity activity = Robolectric.buildActivity(SearchMenuActivity.class).setup().get();
        int selected = activity.getResources().getColor(R.color.search_select);
        // The first sort tab starts out selected, using the search_select colour.
        assertEquals(selected, ((ColorDrawable) activity.findViewById(R.id.sort_first_rl).getBackground()).getColor());

        // Tapping the third tab moves the selected colour to it and sets the first tab back to
        // white.
        activity.findViewById(R.id.sort_third_rl).performClick();
        assertEquals(selected, ((ColorDrawable) activity.findViewById(R.id.sort_third_rl).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.white),
                ((ColorDrawable) activity.findViewById(R.id.sort_first_rl).getBackground()).getColor());

        click(activity.findViewById(R.id.top_share_rl));
        assertEquals("分享什么...", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.top_collect_rl));
        assertEquals("收藏什么...", ShadowToast.getTextOfLatestToast());
    }
}
