package com.jalvevex.chanafgngety.bizz.paymanage;

import android.app.Activity;

import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;

/**
 * 一种第三方支付方式
 */
public interface PayImpl {

	/**
	 * 发起支付。支付成功时调用 callBack.onPaySuccess();失败时发出 EventBus 事件
	 * new EventBean("EVENT_PAY_ERROR", 原因),由支付界面显示失败对话框。
	 *
	 * @param orderId 订单号
	 * @param money   金额
	 * @param subject 支付说明,例如 "充值"、"消费"
	 */
	void onPay(Activity activity, String orderId, String money, String subject, CreateOrderPayCommonFragment.PayCallBack callBack);
}
