/*
 * Shows one company news item as HTML in a WebView. onCreate sets up the layout and title, then
 * loadIntent renders the text passed in the intent. It also sends the detail request with the id
 * from CONFIG_INTENT_COMPANY_DETAIL_URL, which CompanyInfoActivity fills with the tapped item's
 * id. getResult replaces the page with the first HTML string of a type 201 reply. Both paths
 * stretch images to the page width before loading, and onDestroy destroys the WebView.
 */
package com.jalvevex.chanafgngety.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.CompanyInfoDetailBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * <p>
 * 公司资讯详情
 */
public class CompanyInfoDetailActivity extends BaseActivity {

    @InjectView(R.id.banner_wv)
    WebView banner_wv;

    private String m_id = "";
    private String m_empty = "暂无";

    private String description = "暂无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        // Injection must come before loadIntent, which uses banner_wv.
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.banner_detail), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initWebView();
        loadIntent();
    }

    /**
     * The page first shows the CONFIG_INTENT_COMPANY_NEWS_DETAIL extra ("暂无详情" when missing or
     * empty), then the detail of the item whose id the list sends (201).
     */
    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_DETAIL_URL);
        description = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL);
        if (TextUtils.isEmpty(description)) {
            description = "暂无详情";
        }

        WebSettings webSettings = banner_wv.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Adds a full-width style to every img tag. The regex replacement turns each
        // backslash-quote into a plain quote, so <img src="a.png"> becomes <img style="width:100%
        // !important;" src="a.png">.
        description = description.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
        banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
        // The data is passed as plain UTF-8 text, not base64 or URL-encoded.
        banner_wv.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
        // m_id is null when the extra is missing and is passed on unchanged.
        getCompanyInfoDetailApi(m_id);
    }

    private void initWebView() {
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs for every reply type.
        closeProcessDialog();
        if (type == 201) {
            Gson gson = new Gson();
            try {
                CompanyInfoDetailBean data = gson.fromJson(result, CompanyInfoDetailBean.class);
                if (data != null) {
                    // Only the first string of the data list is shown; an empty list throws and
                    // falls into the catch below.
                    String m_content = data.getData().get(0);
                    WebSettings webSettings = banner_wv.getSettings();
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // Same full-width img rewrite as in loadIntent, applied before the page is
                    // replaced.
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    banner_wv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's internal state, and the view must not be used after this
        // call.
        if (banner_wv != null) {
            banner_wv.destroy();
        }
    }
}
