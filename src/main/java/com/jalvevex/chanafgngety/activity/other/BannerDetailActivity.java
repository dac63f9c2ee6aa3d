/*
 * Shows the detail for an id taken from the launching intent. loadIntent starts the request
 * through the inherited getBannerDetailApi, and the inherited getResult callback later delivers
 * the JSON reply. A reply of type 201 is parsed with Gson into BannerDetailBean. The first entry's
 * description is treated as HTML, its images are widened to the view, and the result is rendered
 * in banner_wv. A null parse or any exception shows a toast instead, and the WebView is destroyed
 * with the activity.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.BannerDetailBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * 广告的详细信息
 * */
public class BannerDetailActivity extends BaseActivity {
    @InjectView(R.id.banner_wv)
    WebView banner_wv;

    private String m_id="";
    private String m_empty="暂无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.banner_detail),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.main_bg);
        initWebView();
        loadIntent();
    }


    private void loadIntent(){
        m_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_BANNER_ID);
        // The dialog opened here is closed at the start of getResult, whatever the reply type.
        showProcessDialog();
        getBannerDetailApi(m_id);
    }

    private void initWebView() {

    }






    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed before the type check, so any reply ends the wait, including one this activity
        // ignores.
        closeProcessDialog();
        // Only replies tagged 201 are handled here.
        if (type==201){
            Gson gson=new Gson();
            try{
                BannerDetailBean data=gson.fromJson(result,BannerDetailBean.class);
                if (data!=null) {
                    // Only the first entry's description is used; if getData() returns null, the
                    // resulting exception is caught below and shown as a toast.
                    String m_content = data.getData().get(0).getDescription();
                    WebSettings settings = banner_wv.getSettings();
                    // SINGLE_COLUMN lays the content out in one column so that text fits the
                    // screen width.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // For example, <img src="a.png"> becomes <img style="width:100% !important;"
                    // src="a.png">, because replaceAll consumes the backslashes in the replacement
                    // and leaves plain quotes. The match is case-sensitive, so <IMG tags are left
                    // unchanged.
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // With a null base URL, relative links and image paths in the HTML resolve
                    // against about:blank.
                    banner_wv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                }else{
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner_wv!=null){
            banner_wv.destroy();
        }
    }
}
