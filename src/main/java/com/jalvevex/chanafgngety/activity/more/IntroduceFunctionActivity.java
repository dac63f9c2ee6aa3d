/*
 * Shows the feature-introduction page by requesting it from the server and rendering the returned
 * HTML in a WebView. onCreate injects the view and sets up the title, then loadData shows a
 * progress dialog and sends the request. getResult closes the dialog, and for type 203 it parses a
 * CommonProblem bean and loads its description as inline HTML.
 */
package com.jalvevex.chanafgngety.activity.more;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.CommonProblem;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * 功能介绍
 */
public class IntroduceFunctionActivity extends BaseActivity {


    /**
     * Assigned by the generated injector inside ButterKnife.inject in onCreate.
     */
    @InjectView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    // Activity Life Cycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        String title = getResources().getText(R.string.function_introduction).toString();
        setBaseTitle(title + "", View.VISIBLE);
        initBackButton(R.id.top_back_iv);
        loadData();
    }

    private void loadData() {
        showProcessDialog();
        getIntroduceFunctionInfoAPI();
    }

    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        super.getResult(result, type);
        if (type == 203) {
            if (result != null) {
                Gson gson = new Gson();
                try {
                    // The reply has the same shape as the common-problems one, so the same
                    // CommonProblem bean is reused.
                    CommonProblem bean = gson.fromJson(result, CommonProblem.class);
                    String m_h5Url = bean.getData().getDescription();
                    Log.i("TTSS", "IntroduceFunctionActivity----m_h5Url=" + m_h5Url);
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    introduce_functionWv.loadDataWithBaseURL(null, m_h5Url, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    // Parse failures here are only printed, with no toast, so the page simply
                    // stays blank; only a null result shows the error toast.
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }
}
