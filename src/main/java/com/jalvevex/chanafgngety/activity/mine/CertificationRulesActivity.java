/*
 * Shows, in a WebView, HTML text taken from a result of type 252. onCreate binds the view, sets
 * the title and back button, and then calls getCertificationInstructionAPI. getResult parses a
 * ReasultBean, uses its data string as HTML, widens the images to fit the view and loads the page.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**身份认证介绍*/
public class CertificationRulesActivity extends BaseActivity  {
	
	@InjectView(R.id.introduce_function_wv)
	WebView introduce_functionWv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_rules);
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.main_bg);
		initView();
		getCertificationInstructionAPI();
	}
	
	private void initView() {
		initBaseView();
		initBackButton(R.id.top_back_iv);
		setBaseTitle(getResources().getString(R.string.mine_authenticate_introduction), 0);
	}
	
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		Log.i("TTLS", "s身份认证介绍----" + result);
		switch (type) {
		case 252:
			try {
				Gson gson = new Gson();
				ReasultBean data = gson.fromJson(result, ReasultBean.class);
				if (data != null) {
					// If data is null, the replaceAll below throws and the catch shows its toast.
					String m_content = data.getData();
					WebSettings set = introduce_functionWv
							.getSettings();
					// SINGLE_COLUMN lays the content out in one column that fits the width of the
					// view.
					set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					// Every lowercase "<img" gains the inline style width:100% !important, so <img
					// src=...> becomes <img style="width:100% !important;" src=...>. Tags written
					// as "<IMG" are left as they are.
					m_content = m_content.replaceAll("<img",
							"<img style=\\\"width:100% !important;\\\"");
					introduce_functionWv
							.getSettings()
							.setDefaultTextEncodingName(
									"UTF-8");
					// The content is loaded as plain HTML text in UTF-8, so it is not read as a
					// URL or as base64.
					introduce_functionWv.loadDataWithBaseURL(null, m_content,
							"text/html", "UTF-8", null);
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
					return;
				}

			} catch (Exception e) {
				// Any failure, whether in parsing or from null data, ends in this toast, and the
				// WebView keeps what it showed before.
				ToastUtil.DisplayToast(this, "返回内容异常!");
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}
