/*
 * Stand-in for the Alipay payment service, which is not rebuilt in this project.
 * It takes no payment and answers unpaid: PayCallBack.onPaySuccess is never called.
 * It posts EVENT_PAY_ERROR so the paying screen shows its failure dialog and stays unpaid.
 */
package com.jalvevex.chanafgngety.bizz.paymanage;

import android.app.Activity;

import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;

import de.greenrobot.event.EventBus;

public class AliPayStandIn implements PayImpl {

	@Override
	public void onPay(Activity activity, String orderId, String money, String subject, CreateOrderPayCommonFragment.PayCallBack callBack) {
		LogsUtil.pay("支付宝支付不可用,orderId=" + orderId + ",money=" + money + ",subject=" + subject);
		EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR", "支付宝支付暂不可用,订单未支付!"));
	}
}
