/*
 * Maps an int pay type to a new PayImpl for that channel, through one shared factory instance.
 */
package com.jalvevex.chanafgngety.bizz.paymanage;

/**
 * 按支付类型取得支付实现:5474 支付宝,5475 微信,5476 银联/线下
 */
public class PayImplFactory {
	private static final int PAY_TYPE_ALIPAY = 5474;
	private static final int PAY_TYPE_WECHAT = 5475;
	private static final int PAY_TYPE_UNIONPAY = 5476;

	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static PayImplFactory mInstance;

	private PayImplFactory() {
	}

	/**
	 * Synchronized, so two threads calling at the same moment still create only one instance.
	 */
	public static synchronized PayImplFactory getInstance() {
		if (mInstance == null) {
			mInstance = new PayImplFactory();
		}
		return mInstance;
	}

	/**
	 * 未知的支付类型返回null
	 */
	public PayImpl getPayImpl(int payType) {
		// Each call returns a fresh object; for example, 5475 gives a new WeChatPayImpl every
		// time.
		switch (payType) {
			case PAY_TYPE_ALIPAY:
				return new AliPayStandIn();
			case PAY_TYPE_WECHAT:
				return new WeChatPayImpl();
			case PAY_TYPE_UNIONPAY:
				return new UnionPayStandIn();
			default:
				return null;
		}
	}
}
