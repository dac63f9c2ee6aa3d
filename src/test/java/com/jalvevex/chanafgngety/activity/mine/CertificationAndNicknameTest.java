/*
 * Drives the Mine screens through the ScreenSteps helpers against the test server that
 * ShopTestBase holds, and checks both what the UI shows and what the server stored. The
 * certification test goes from the main tab into the form and checks that an empty form is
 * rejected. It also checks the rules page, submits the form, then goes back to Mine, where the
 * same entry now answers with the review result. The nickname test saves a new name and reads it
 * back by fetching the personInfo endpoint directly with a URL stream and Gson.
 */
package com.jalvevex.chanafgngety.activity.mine;

import static com.jalvevex.chanafgngety.ScreenSteps.answerDialog;
import static com.jalvevex.chanafgngety.ScreenSteps.click;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndGetStarted;
import static com.jalvevex.chanafgngety.ScreenSteps.clickAndWait;
import static com.jalvevex.chanafgngety.ScreenSteps.loadedHtml;
import static com.jalvevex.chanafgngety.ScreenSteps.open;
import static com.jalvevex.chanafgngety.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.ShopTestBase;
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.bean.UserInfo;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Real-name certification from Mine (with its rules page) and the nickname change. */
public class CertificationAndNicknameTest extends ShopTestBase {

    @Test
    public void certifyFromMineThenMineShowsTheState() throws Exception {
        // The id passed to login is the same key later given to server.data.user to read back what
        // the form submitted.
        login("u-cert", "13000000009");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rl_my);
        // clickAndGetStarted returns the Intent that the Mine row started, and open launches it,
        // so the form is reached the way a user reaches it.
        CertificationActivity form = open(CertificationActivity.class, clickAndGetStarted(main, R.id.rl_mine2_recommend));

        // Submitting before anything is typed must produce the empty-field message, which
        // clickAndWait returns as text.
        assertEquals("填写信息不能为空!", clickAndWait(form, R.id.cert_submit_btn));
        CertificationRulesActivity rules = open(CertificationRulesActivity.class, clickAndGetStarted(form, R.id.cert_rules_tv));
        // loadedHtml gives the HTML put into the WebView, so only the presence of the heading is
        // checked, not the whole page.
        assertTrue(loadedHtml((WebView) rules.findViewById(R.id.introduce_function_wv)).contains("实名认证说明"));

        type(form, R.id.cert_name_et, "张三");
        type(form, R.id.cert_company_et, "示例贸易有限公司");
        assertEquals("提交成功,请等待审核!", clickAndWait(form, R.id.cert_submit_btn));
        assertTrue(form.isFinishing());
        JsonObject stored = server.data.user("u-cert").getAsJsonObject("certification");
        assertEquals("张三", stored.get("real_name").getAsString());
        assertEquals("示例贸易有限公司", stored.get("company_name").getAsString());

        // After a submit, the same Mine row returns the stored review reason as its message, so
        // the expected text is read from the server record rather than written out here.
        assertEquals(stored.get("reason").getAsString(), clickAndWait(main, R.id.rl_mine2_recommend));
        assertEquals("审核结果", shadowOf(answerDialog()).getTitle().toString());
        // No activity is started, which shows that the row now answers with the result dialog
        // instead of reopening the form.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changeNicknameAndPersonInfoReturnsIt() throws Exception {
        login("u-nick", "13000000008");
        ChangeNickNameActivity screen = open(ChangeNickNameActivity.class, new Intent());
        assertEquals("填写信息不能为空!", clickAndWait(screen, R.id.save_btn));

        type(screen, R.id.change_nick_et, "小明");
        assertEquals("修改昵称成功!", clickAndWait(screen, R.id.save_btn));
        assertTrue(screen.isFinishing());
        // The request goes straight to the server with an empty token, bypassing the app, so the
        // assertions see what the server actually kept.
        URL url = new URL(server.url() + "user/personInfo?lt-id=u-nick&lt-token=");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            UserInfo info = new Gson().fromJson(in, UserInfo.class);
            assertEquals("小明", info.getData().getNickname());
            // Checking the balance shows that saving the nickname left the user's other profile
            // fields unchanged.
            assertEquals("500.00", info.getData().getMoney());
        }
    }
}
