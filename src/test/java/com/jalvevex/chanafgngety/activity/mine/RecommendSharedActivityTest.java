/*
 * Checks the share screen and the recommend detail list under a tall screen configuration. The
 * invite test waits for the QR image and decodes it back to text with ZXing. It compares that text
 * with a URL built from the user's invite code on the test server, repeats the check on the
 * enlarged dialog, and compares the rules dialog with the seeded rules. The detail test opens
 * RecommendDetailActivity from the share screen's top-right button and drives its pull-to-refresh
 * list with synthetic finger drags. It checks a first page, a second page, and a final
 * no-more-data toast.
 */
package com.jalvevex.chanafgngety.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.bean.RecommendDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine → 推荐分享: the invite QR code, the rules, and the recommend detail list. */
@Config(qualifiers = "h900dp")
public class RecommendSharedActivityTest extends ShopTestBase {

    /**
     * Every test here runs as the same user, whose invite code is read back from server data for
     * the expected URL.
     */
    @Before
    public void logIn() {
        login("share-user", "13000000001");
    }

    /**
     * Copies the bitmap into an ARGB pixel array that ZXing reads as luminance, then decodes it
     * with QRCodeReader. The view must hold a BitmapDrawable, and decode throws if no code is
     * found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsTheInviteUrlAsQrCodeAndTheRules() throws Exception {
        final RecommendSharedActivity activity = Robolectric.buildActivity(RecommendSharedActivity.class,
                new Intent(app(), RecommendSharedActivity.class)).setup().get();
        final ImageView code = (ImageView) activity.findViewById(R.id.code);
        // The code image is set after setup has finished, so the test waits until a drawable
        // appears.
        waitFor(() -> code.getDrawable() != null);

        // The expected text is the share register URL with the user's invite code appended as the
        // invite_code query value.
        String url = "http://203.0.113.10/shop_app/share/register?invite_code="
                + server.data.user("share-user").get("invite_code").getAsString();
        assertEquals(url, decode(code));

        code.performClick();
        ImageView big = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.code);
        // Clicking the small code opens a dialog with a larger rendering, which must be 900 pixels
        // wide and still decode to the same URL.
        assertEquals(900, ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth());
        assertEquals(url, decode(big));

        activity.findViewById(R.id.rule_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content_tv) != null);
        String rules = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString();
        // The seed stores the rules with # as a line separator, and the dialog must show each # as
        // a newline.
        assertEquals(server.data.seed.getAsJsonObject("share").get("rules").getAsString().replace("#", "\n"), rules);
    }

    /** Drags the list down (refresh) or up (load more) as a finger would. */
    private static void pull(PullToRefreshListView list, boolean down) {
        // All events share one down time t and their event times advance 10 ms per move, so the
        // list sees one continuous gesture.
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top at y 100 and an upward one near the bottom at y 800,
        // and step gives the direction.
        float from = down ? 100 : 800;
        float step = down ? 1 : -1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Ten moves of 60 pixels each cover 600 pixels, for example from 100 to 700 going down or
        // from 800 to 200 going up.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + step * i * 60, 0));
        }
        // The finger lifts at the last position, 600 pixels from the start and 200 ms after the
        // down event.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, from + step * 600, 0));
    }

    @Test
    public void recommendDetailLoadsTheRecordsPageByPage() throws Exception {
        RecommendSharedActivity share = Robolectric.buildActivity(RecommendSharedActivity.class).setup().get();
        share.findViewById(R.id.top_right_tv).performClick();
        // getNextStartedActivity takes the Intent queued by the button, and the detail screen is
        // then built from it as the app would build it.
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(RecommendDetailActivity.class.getName(), next.getComponent().getClassName());

        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class, next).setup().get();
        final PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.base_plv);
        final ListView rows = list.getRefreshableView();

        // A downward pull requests the first page of records.
        pull(list, true);
        waitFor(() -> !list.isRefreshing());
        // The adapter count includes the list's header and footer views, so they are added to the
        // 10 records of the first page.
        assertEquals(10 + rows.getHeaderViewsCount() + rows.getFooterViewsCount(), rows.getAdapter().getCount());
        // The first record sits after the header views, so its adapter position equals the header
        // count.
        assertEquals("王小明", ((RecommendDetailBean.DataEntity.DatasEntity)
                rows.getAdapter().getItem(rows.getHeaderViewsCount())).getName());

        // Selecting the last position and idling the main looper leaves the list at its end, so
        // the upward pull that follows asks for more.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list, false);
        waitFor(() -> !list.isRefreshing());
        // The second page adds 2 records, giving 12 in all.
        assertEquals(12 + rows.getHeaderViewsCount() + rows.getFooterViewsCount(), rows.getAdapter().getCount());

        // A third upward pull finds nothing more to load and is answered with the no-more-data
        // toast.
        pull(list, false);
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
    }
}
