/*
 * Walks through the settings screen with the ScreenSteps helpers. It checks the shown version, the
 * two HTML pages loaded from the server, the contact message, cache clearing, the upgrade dialog
 * and logging out. Expected page texts and the release note are read from server data, so the
 * tests compare against what the server serves. The log-out test starts from the Mine tab so it
 * can check that the tab's header is reset once the session is cleared.
 */
package com.jalvevex.chanafgngety.activity.more;

import static com.jalvevex.chanafgngety.ScreenSteps.answerDialog;
import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndGetStarted;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndWait;
import static com.jalvevex.chanafgngety.ScreenSteps.confirm;
import static com.jalvevex.chanafgngety.ScreenSteps.loadedHtml;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.ScreenSteps;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: version, texts from the stand-in, contact phone, cache, upgrade and log out. */
public class MoreActivityTest extends ShopTestBase {

    /**
     * Reads a TextView inside a custom dialog layout, since ids such as title_tv and middle_tv
     * belong to that layout rather than to the standard AlertDialog message.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void versionAndTextsFromTheServer() throws Exception {
        MoreActivity more = open(MoreActivity.class, new Intent());
        assertEquals("当前版本:1.0", ((TextView) more.findViewById(R.id.version_show_tv)).getText().toString());

        IntroduceFunctionActivity intro = open(IntroduceFunctionActivity.class, clickAndGetStarted(more, R.id.introduce_function_rl));
        // Both pages load into a WebView with the same id, and their HTML must equal the server
        // text exactly.
        assertEquals(server.data.text("activityIntro"), loadedHtml((WebView) intro.findViewById(R.id.introduce_function_wv)));
        CommonProblemActivity problems = open(CommonProblemActivity.class, clickAndGetStarted(more, R.id.common_problem_rl));
        assertEquals(server.data.text("commonProblem"), loadedHtml((WebView) problems.findViewById(R.id.introduce_function_wv)));

        assertEquals("客服电话:400-800-6688", clickAndWait(more, R.id.contact_us_rl));
    }

    @Test
    public void clearCacheMeasuresAndEmptiesIt() throws Exception {
        MoreActivity more = open(MoreActivity.class, new Intent());
        // A 2048-byte file is written into the app's cache directory so the clear-cache dialog has
        // something to measure and delete.
        File cached = new File(more.getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        click(more, R.id.clean_cache_rl);
        AlertDialog dialog = answerDialog();
        // Only the message format with a decimal size in KB is checked, because the measured total
        // covers everything in the cache directory.
        assertTrue(text(dialog, R.id.middle_tv).matches("当前缓存[0-9.]+KB,确认清除？"));

        // Pressing ok must delete the file from disk, not just change the shown size.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void upgradeShowsTheServersRelease() throws Exception {
        MoreActivity more = open(MoreActivity.class, new Intent());
        click(more, R.id.version_upgrade_rl);
        // The release check answers asynchronously, so the test waits for the dialog before
        // reading it.
        waitFor(() -> answerDialog() != null);
        assertEquals("发现新版本", text(answerDialog(), R.id.title_tv));
        // The expected note is the comment of the CUSTOMER entry in the seeded releases.
        assertEquals(server.data.seed.getAsJsonObject("releases").getAsJsonObject("CUSTOMER").get("comment").getAsString(),
                text(answerDialog(), R.id.middle_tv));
    }

    @Test
    public void logOutShowsMineLoggedOut() throws Exception {
        login("u-out", "13000000007");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rl_my);
        TextView header = (TextView) main.findViewById(R.id.mineloginTv);
        // Waiting for the logged-in name first means the later change to 立即登录 must come from
        // logging out, not from a header that never loaded.
        waitFor(() -> header.getText().toString().equals("新用户"));

        MoreActivity more = open(MoreActivity.class, clickAndGetStarted(main, R.id.rl_mine7_setting_info));
        click(more, R.id.exit_account_rl);
        // confirm answers the log-out confirmation. Afterwards both the stored user and the login
        // flag must be cleared and the Mine header must show the logged-out prompt.
        confirm();
        assertTrue(more.isFinishing());
        assertNull(SharePreferenceUtils.getInstance(app()).getUser());
        assertFalse(PreferenceUtil.getBooleanSharePreference(app(), Constant.CONFIG_IS_LOGIN));
        assertEquals("立即登录", header.getText().toString());
        // Idling the main looper lets work still posted by the closing screens run before the test
        // ends.
        ScreenSteps.idle();
    }
}
