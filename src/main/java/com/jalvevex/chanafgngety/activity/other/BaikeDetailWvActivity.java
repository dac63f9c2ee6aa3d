/*
 * Shows a detail page by loading a web address taken from the launching intent, keeping link
 * navigation inside the same WebView. onCreate reads the address first, then installs the WebView
 * clients, then starts the load. The progress dialog opened along the way is closed by the chrome
 * client once loading reports 100 percent.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;

/**
 * 百科的详细信息   url
 * */
public class BaikeDetailWvActivity extends BaseActivity {
    @InjectView(R.id.webview)
    WebView webview;
    private String title = "";
    /**
     * Default address, always overwritten by loadIntent; when the extra is absent it becomes null.
     */
    private String url = "http://www.baidu.com/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.baike_detail),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.main_bg);

        // url must be read before loadurl uses it, and the clients must be installed before the
        // load starts so that the final progress closes the dialog.
        loadIntent();
        initWebView();
        loadurl(webview,url);

    }

    private void loadIntent(){
        showProcessDialog();
        url = getIntent().getStringExtra(Constant.CONFIG_INTENT_BAIKE_DETAIL_URL);
    }

    private void initWebView() {
        showProcessDialog();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                loadurl(view, url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final progress value closes the dialog; a page that never reports 100
                // leaves it open.
                if (newProgress == 100){
                    closeProcessDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Used both for the first load and for each intercepted link.
     */
    public void loadurl(final WebView view, final String url) {
        view.loadUrl(url);//加载url
    }

}
