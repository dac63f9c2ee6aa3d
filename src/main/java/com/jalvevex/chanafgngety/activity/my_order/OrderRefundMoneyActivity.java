/*
 * Screen where the user files a refund or sample-return request for one order. onCreate sets up
 * the layout, views and title bar, then loads the user from shared preferences, reads the order
 * id, paid amount and service type from the intent, and asks for the consignee details. submit
 * checks the inputs for the service type, parses the amount, caps it at three times the paid
 * amount and posts the request. getResult handles replies by type code, either closing the screen
 * with RESULT_OK or filling in the consignee text views.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.ConsigneeInfoBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

public class OrderRefundMoneyActivity extends BaseActivity {
	/** 金额编辑框 */
	@InjectView(R.id.refund_price_et)
	EditText refund_price_et;
	/** 物流公司编辑框 */
	@InjectView(R.id.refund_company_et)
	EditText refund_company_et;
	/** 物流单号编辑框 */
	@InjectView(R.id.refund_orderId_et)
	EditText refund_orderId_et;
	
	/**  收货人 */
	@InjectView(R.id.consignee_name)
	TextView consignee_name;
	/** 联系电话 */
	@InjectView(R.id.consignee_phone)
	TextView consignee_phone;
	/** 详细地址 */
	@InjectView(R.id.consignee_address)
	TextView consignee_address;

	/**
	 * Set in initView; loadData and submit dereference it, so initView must run before either.
	 */
	private User mUser = null;
	/**
	 * Replaced in loadIntent by the intent extra, which is null if the caller did not pass one.
	 */
	private String m_id = "";
	/** 实际支付金额 */
	private Double m_money = 0D;

	/***
	 * 服务类型 1申请退款，2退样申请
	 */
	private int m_type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_refund_money);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle("退货/退款", 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.main_bg);
		// Order matters: loadData needs mUser from initView and m_id from loadIntent.
		initView();
		loadIntent();
		loadData();
	}

	private void loadData() {
		getConsigneeInfoApi(mUser.getmId(), mUser.getmToken(), m_id);
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	}

	private void loadIntent() {
		m_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
		m_money = getIntent().getDoubleExtra(Constant.CONFIG_INTENT_PAY_MONEY,0D);
		// A missing type extra defaults to 1, the refund-only case.
		m_type = getIntent().getIntExtra(Constant.CONFIG_INTENT_TYPE, 1);
	}

	@OnClick(R.id.confirm_Btn)
	public void submit() {
		String price = refund_price_et.getEditableText().toString();
		String company = refund_company_et.getEditableText().toString();
		String orderId = refund_orderId_et.getEditableText().toString();
		// Type 1 needs only the amount and type 2 needs all three fields. Any other type skips
		// both checks, so an empty amount then fails parsing and shows the format toast.
		if (m_type == 1) {
			if (TextUtils.isEmpty(price)) {
				ToastUtil.DisplayToast(OrderRefundMoneyActivity.this, "退款金额不能为空!");
				return;
			}
		} else if (m_type == 2) {
			if (TextUtils.isEmpty(price)||TextUtils.isEmpty(company)||TextUtils.isEmpty(orderId)) {
				ToastUtil.DisplayToast(OrderRefundMoneyActivity.this, "填写信息不能为空!");
				return;
			}
		}
		
		double curPrice;
		try {
			// For example "12.5" gives 12.5, while "abc" or an empty string throws and shows the
			// format toast.
			curPrice = Double.parseDouble(price);
		} catch (NumberFormatException e) {
			ToastUtil.DisplayToast(OrderRefundMoneyActivity.this, "退款金额格式不正确!");
			return;
		}
		// With a paid amount of 20.0, max is 60.0: 60 is accepted and 60.01 is rejected. If the
		// pay-money extra was absent, m_money is 0, so any positive amount is rejected.
		double max = m_money * 3;
		LogsUtil.normal("curPrice=" + curPrice + ",m_money=" + m_money+",max="+max);
		if (curPrice>max) {
				ToastUtil.DisplayToast(OrderRefundMoneyActivity.this,
						"您好,您输入的退款金额与实际协商金额有差距,退款不成功,请重新输入!");
				return;
		}else{
			// The raw text is sent rather than curPrice, and company and orderId go out even when
			// empty for type 1.
			postRefundApplyPassApi(mUser.getmId(), mUser.getmToken(), m_id,company,orderId,price);
		}
		
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// The progress dialog is closed for every reply type before any parsing.
		closeProcessDialog();
		Gson gson = new Gson();
		try {
			if (type == 262) {
				ReasultBean data = gson
						.fromJson(result, ReasultBean.class);
				if (data!=null) {
					// A code other than "000" leaves the screen open with no message; a null code
					// throws and is handled by the catch below.
					if (data.getCode().equals("000")) {
						ToastUtil.DisplayToast(OrderRefundMoneyActivity.this, data.getData(), Toast.LENGTH_LONG);
						// RESULT_OK tells the launching screen the request went through.
						setResult(RESULT_OK);
						finish();
					}
				}
			}
			
			if (type == 282) {
				ConsigneeInfoBean data = gson
						.fromJson(result, ConsigneeInfoBean.class);
				if (data!=null) {
					if (data.getCode().equals("000")) {
						consignee_name.setText(data.getData().getContact());
						consignee_phone.setText(data.getData().getMobile());
						consignee_address.setText(data.getData().getAddress());
						
					}
				}
			}
		} catch (Exception e) {
			// Malformed JSON or a missing nested object lands here, so the user sees a generic
			// error toast instead of a crash.
			LogsUtil.error("Error=" + e.getMessage());
			ToastUtil.DisplayToast(OrderRefundMoneyActivity.this, "返回内容异常!");
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
