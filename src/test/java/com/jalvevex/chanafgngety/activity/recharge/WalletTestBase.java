/*
 * Gives the wallet tests shared steps: building an activity through its Robolectric lifecycle from
 * an Intent, reading a TextView, waiting for and closing the latest alert dialog, and reading list
 * rows through the adapter. Rows are counted and addressed past the header views that
 * PullToRefreshListView adds. Pull-up is simulated by calling the list's stored refresh listener
 * directly.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** Starts the account screens with their Intents and reads what they show. */
abstract class WalletTestBase extends ShopTestBase {

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so its views exist
        // before the test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        // Without a given Intent the screen gets one with no extras.
        return start(screen, new Intent(app(), screen));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for an answer shown in a dialog and returns its message. */
    protected static String awaitDialog() throws Exception {
        // Both checks are needed: after an earlier call, the latest dialog is still that dismissed
        // one, so it must also be showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissing it makes the next call wait for a new dialog instead of returning this one
        // again.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    protected static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.base_plv)).getRefreshableView();
    }

    /** The texts of one list row, as its adapter draws it. */
    protected static String row(ListView list, int position, int... ids) {
        // The wrapping adapter counts header views first, so the header count is added to map
        // position 0 to the first data row; a fresh view is drawn on each call.
        android.view.View view = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return texts.toString();
    }

    protected static int rows(ListView list) {
        // Only data rows are counted: the header and footer views of the pull-to-refresh list are
        // subtracted from the adapter count.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The user's pull-up at the end of the list. */
    @SuppressWarnings("unchecked")
    protected static void pullUp(PullToRefreshListView view) throws Exception {
        // The listener is held in a private field of the library, so it is read by reflection;
        // getDeclaredField throws NoSuchFieldException if the field is absent.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(view)).onPullUpToRefresh(view);
    }
}
