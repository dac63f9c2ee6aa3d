/*
 * Shows a detail page whose HTML arrives whole in the launching intent, so no network request is
 * made. onCreate inflates the layout, binds banner_wv, and sets up the shared title bar and back
 * button. It then configures the WebView and renders the intent's HTML into it. The WebView is
 * destroyed together with the activity.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;

/**
 * 百科的详细信息
 * */
public class BaikeDetailActivity extends BaseActivity {
    @InjectView(R.id.banner_wv)
    WebView banner_wv;

    private String getContent="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        // Must come after setContentView so banner_wv can be found, and before initWebView and
        // loadIntent, which both use it.
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.baike_detail),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.main_bg);
        initWebView();
        loadIntent();
    }


    private void loadIntent(){
        showProcessDialog();
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        getContent = getIntent().getStringExtra(Constant.CONFIG_INTENT_BAIKE_CONTENT);
        // Loading only queues the page, so the dialog is closed before rendering finishes.
        banner_wv.loadDataWithBaseURL(null, getContent, "text/html", "UTF-8", null);
        closeProcessDialog();
    }

    private void initWebView() {
        banner_wv.setWebChromeClient(new WebChromeClient());

        banner_wv.getSettings().setSupportZoom(false);

        banner_wv.getSettings().setDefaultTextEncodingName("utf-8");
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner_wv!=null){
            // Releases the WebView along with the activity; it must not be used after this call.
            banner_wv.destroy();
        }
    }
}
