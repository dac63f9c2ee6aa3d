package com.jalvevex.chanafgngety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on a screen: open it, type, click, and wait for the stand-in's answer. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and idles: butterknife's click listeners take no click until the main looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks and returns the screen the click started, waiting for the stand-in when it answers first. */
    public static Intent clickAndGetStarted(Activity activity, int id) throws Exception {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the screens started before
        }
        click(activity, id);
        ShopTestBase.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks and waits for the answer the user sees: a dialog's message, else a toast. */
    public static String clickAndWait(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        click(activity, id);
        ShopTestBase.waitFor(() -> ShadowToast.shownToastCount() > 0 || answerDialog() != null);
        AlertDialog dialog = answerDialog();
        return dialog != null ? String.valueOf(shadowOf(dialog).getMessage()) : ShadowToast.getTextOfLatestToast();
    }

    /** The dialog an answer opened (not the progress dialog shown while waiting). */
    public static AlertDialog answerDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    public static void confirm() {
        answerDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String loadedHtml(WebView webView) throws Exception {
        ShopTestBase.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
