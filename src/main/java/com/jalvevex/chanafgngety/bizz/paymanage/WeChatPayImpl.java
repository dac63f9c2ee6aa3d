/*
 * Builds a payment request from the order id and sends it through the WeChat SDK. It reports
 * failures on the default EventBus rather than through the callback. The steps run in a fixed
 * order: check that the client is installed, register the app id, fill the request, then send it.
 */
package com.jalvevex.chanafgngety.bizz.paymanage;

import android.app.Activity;

import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.UUID;

/**
 * 微信支付:把支付请求交给微信客户端。支付结果由微信回到 wxapi.WXPayEntryActivity,
 * 成功时那里发出 EVENT_WXPAY_SUCCESS,失败时发出 EVENT_PAY_ERROR。
 * 这里只在请求发不出去时(未安装微信、请求被SDK拒绝)发出 EVENT_PAY_ERROR,不调用 onPaySuccess。
 * 服务端不返回预支付单号、商户号和签名:预支付单号处放订单号,partnerId、sign 为空时SDK拒绝发送。
 */
public class WeChatPayImpl implements PayImpl {
	/** 与 wxapi 中使用的 app id 相同 */
	private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

	@Override
	public void onPay(Activity activity, String orderId, String money, String subject, CreateOrderPayCommonFragment.PayCallBack callBack) {
		LogsUtil.pay("微信支付,orderId=" + orderId + ",money=" + money + ",subject=" + subject);
		// Creates the SDK handle bound to this activity and app id; the same handle is used for
		// the installed check, the registration and the send.
		IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
		// Returns before registration, so nothing is sent when the client is absent.
		if (!api.isWXAppInstalled()) {
			EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR", "微信客户端未安装!"));
			return;
		}
		// Registers the app id with the client before sendReq, which needs it to accept the
		// request.
		api.registerApp(APP_ID);
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = orderId;
		req.packageValue = "Sign=WXPay";
		// A random UUID with its dashes removed gives a 32-character hex nonce.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Milliseconds divided by 1000 gives whole seconds; for example, 12345678 ms becomes
		// "12345".
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// A true result only means the request was handed over, and the outcome arrives later in
		// the entry activity.
		if (!api.sendReq(req)) {
			EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR", "微信支付请求发送失败!"));
		}
	}
}
