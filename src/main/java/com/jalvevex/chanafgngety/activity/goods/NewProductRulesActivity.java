/*
 * Requests a description and shows its HTML in a WebView. onCreate binds the view, sets up the
 * title bar and calls getCrowdfundingInstructionAPI. getResult handles type 252 by parsing the
 * response, widening every img tag to full width and loading the markup into the WebView.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.CrowdfundingRulesBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

public class NewProductRulesActivity extends BaseActivity {	
	
	@InjectView(R.id.introduce_function_wv)
	WebView introduce_functionWv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_rules);
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		getCrowdfundingInstructionAPI();
	}

	private void initView() {
		initBaseView();
		initBackButton(R.id.top_back_iv);
		setBaseTitle(getResources().getString(R.string.index_new_product_rules), 0);
	}
	
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// Logs the raw response under the tag TTLS for every type.
		Log.i("TTLS", "众筹介绍----"+ result);
		if(type==252){
			try{
				Gson gson = new Gson();
				CrowdfundingRulesBean data = gson.fromJson(result,CrowdfundingRulesBean.class);
				if(data != null){
					String m_content=data.getData().getDescription();
					WebSettings settings=introduce_functionWv.getSettings();  
					// SINGLE_COLUMN fits the content to the width of the WebView.
					settings.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.SINGLE_COLUMN );
					// For example, <img src="a.png"> becomes <img style="width:100% !important;"
					// src="a.png">, because the replacement's backslashes leave plain quotes.
					m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
					introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
					// The data is passed as plain text, not as a URL, so '#' and '%' stay as
					// written. The UTF-8 encoding keeps non-ASCII text intact.
					introduce_functionWv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
				}else{
					ToastUtil.DisplayToast(NewProductRulesActivity.this, "数据解析异常!");
				}
			}catch(Exception e){
				ToastUtil.DisplayToast(NewProductRulesActivity.this, "返回内容异常!");
				e.printStackTrace();
			}
		}
	}
}
