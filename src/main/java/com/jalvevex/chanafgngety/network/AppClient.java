/*
 * Builds HTTP requests for the shop backend and routes each asynchronous reply to a
 * caller-supplied callback, tagged with an integer result code. Nearly every public static method
 * stores its callback in the shared mCallback field, fills a parameter map or formats a URL
 * template, then hands off to get, getWithCheck, getWithOutCheck, post or postWithOutCheck. Those
 * helpers copy mCallback into a local before dispatching, so the callback must be stored first,
 * and a later call cannot redirect a request already sent. Through get, getWithCheck and post, a
 * reply whose JSON code is "000" arrives with the method's own code, any other reply with 405, and
 * a transport failure with 404 and the request text. Image uploads use OkHttpClientManager's
 * upload delegate instead; the multi-image path counts completions in the per-instance pos field
 * so that one aggregated callback fires after the last file.
 */
package com.jalvevex.chanafgngety.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.GetBeanCallBack;
import com.jalvevex.chanafgngety.activity.interfaces.GetResultCallBack;
import com.jalvevex.chanafgngety.bean.CartCalcBean;
import com.jalvevex.chanafgngety.bean.CountBean;
import com.jalvevex.chanafgngety.bean.ImageBeanForOrder;
import com.jalvevex.chanafgngety.bean.ImgBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.util.FileUtils;
import com.jalvevex.chanafgngety.util.ImageUtils;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.OkHttpClientManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppClient {
	/**
	 * Log tag used by the request helpers and by the multi-image upload callbacks; the single-file
	 * uploads log under the literal class name instead.
	 */
	public static final String TAG = "AppClient";
	/**
	 * Callback slot that each request method writes just before it dispatches. The helpers read it
	 * once, at dispatch time, so it only has to hold the right callback between those two steps.
	 * The single-file upload methods call their own callback parameter directly and never read
	 * this field in their reply handlers.
	 */
	public static GetResultCallBack mCallback;

	// 服务器地址: 系统属性 shop.server.url 可指向别处(测试指向本机的服务端替身)
	public static final String BASE_URL = System.getProperty("shop.server.url", "https://203.0.113.10/shop_app/");
	// 微信查询openid
	public static final String API_GET_WEIXIN_OPENID = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
	// 登录
	public static final String API_GET_LOGIN_INFO = BASE_URL + "/user/sns?snsid=%s";
	// 获取验证码
	public static final String API_GET_PHONE_CODE = BASE_URL + "vercode/getCode?mobile=%s&vercode_type=%s";
	// 根据手机短信登录
	public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL + "user/login?";
	// 根据密码登录
	public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL + "user/login?";
	// 退出登录
	public static final String API_POST_LOGOUT_INFO = BASE_URL + "user/logout?";
	// 注册
	public static final String API_POST_USER_REGISTER_INFO = BASE_URL + "user/signUp?";
	// 重置密码
	public static final String API_POST_FIND_PWD_INFO = BASE_URL + "user/forgetPwd?";
	// 修改密码
	public static final String API_POST_MODIFY_PWD_INFO = BASE_URL + "user/updatePassword?";

	// 广告条列表
	public static final String API_GET_BANNER_LIST = BASE_URL + "user/imgs?";

	// 广告详情
	public static final String API_GET_BANNER_DETAIL = BASE_URL + "user/getImgDetail?id=%s";

	// 商家信息
	public static final String API_GET_COMPANY_INFO = BASE_URL + "shop/msgList?pageNo=%s&size=%s";

	/**
	 * Filled with one id by getCompanyInfoDetail. The path it formats is the shop notice detail
	 * endpoint, and its replies arrive with code 201, the same code the banner detail uses.
	 */
	public static final String API_GET_COMPANY_INFO_DETAIL = BASE_URL + "shopNotice/detail?id=%s";
	// 城市列表
	public static final String API_GET_CITYS_LIST = BASE_URL + "common/citys?";

	// 获取用户信息
	public static final String API_GET_USER_INFO = BASE_URL + "user/info?lt-id=%s&lt-token=%s";
	// 上传图片信息
	public static final String API_POST_PICTURE_INFO = BASE_URL + "upload/shop_upload?";
	// 上传头像信息
	public static final String API_POST_AVATAR_INFO = BASE_URL + "user/updateIcon?";

	// 修改昵称
	public static final String API_POST_NICK_NAME_INFO = BASE_URL + "user/updateNickname?";

	// 分享Url
	public static final String API_GET_H5_URL = BASE_URL + "user/share_url?";
	// 活动规则
	public static final String API_GET_RELUS = BASE_URL + "activity/sharePageTip?";

	// 累计奖励
	public static final String API_POST_SUMREWARD_INFO = BASE_URL + "spread/getSumRewards?";
	// 我的推荐明细
	public static final String API_POST_MYRECOMMENDDETAIL_INFO = BASE_URL + "spread/getInvitedByMe?";
	// 我的奖励明细
	public static final String API_POST_MYREWARDDETAIL_INFO = BASE_URL + "spread/getRewards?";

	// 新品
	public static final String API_GET_NEW_GOODS_LIST = BASE_URL + "goods/newGoods?pageNo=%s&pageSize=%s";
	/**
	 * Fetched unchanged by getCashbackInstruction, whose reply is tagged 252, the same code the
	 * certification and crowdfunding explanations use.
	 */
	public static final String API_GET_CASH_BACK_INTRODUCTION = BASE_URL + "activity/cashBackNotice?";
	/**
	 * Fetched unchanged by getCashbackRules; its reply is tagged 253.
	 */
	public static final String API_GET_CASH_BACK_RELUS = BASE_URL + "activity/cashBackRule?";

	// 洗衣
	public static final String API_GET_WASH_CLOTHES_TITLE = BASE_URL + "cleanPrice/getTitle?type=%s";
	/**
	 * Formatted by getClothListInfo with the category id first and the city id second; the result
	 * code is 209.
	 */
	public static final String API_GET_CLOTHES_LIST_INFO = BASE_URL + "cleanPrice/list?categoryId=%s&city=%s";
	/**
	 * Requested by both getBookingTime (code 212) and getCurrentTime (code 213). The two callers
	 * share this endpoint and differ only in the code their callback receives.
	 */
	public static final String API_GET_BOOKING_TIME = BASE_URL + "cleanReserve/rsvTime?";
	/**
	 * Plain GET with no parameters. getIntroduceFunctionInfo delivers it with code 203, as do
	 * getCommonProblemInfo and getRuleInstruction for their own endpoints.
	 */
	public static final String INTRODUCE_FUNCTION_INFO = BASE_URL + "user/activityIntro?";
	/**
	 * Used by getCommonProblemInfo, whose reply is tagged 203.
	 */
	public static final String COMMOM_PROBLEM_INFO = BASE_URL + "user/commonProblem?";

	// 取消洗衣预约
	public static final String API_POST_CANCEL_ORDER = BASE_URL + "cleanReserve/cancel?";

	// 洗衣预约接口
	public static final String API_POST_RESERVER_INFO = BASE_URL + "cleanReserve/reserve?";

	// 认证接口
	public static final String API_POST_CERTIFICATION = BASE_URL + "user/addRealInfo?";

	// 认证状态接口
	public static final String API_POST_CERTIFICATION_STATUS = BASE_URL + "realnameAuth/result?";

	// 我的优惠券列表
	public static final String API_GET_MY_VOUCHER_INFO = BASE_URL + "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
	// 优惠券总个数
	public static final String API_GET_USER_VOUCHER_COUNT_INFO = BASE_URL + "voucher/count?lt-id=%s&lt-token=%s";
	// 收货地址列表
	public static final String API_GET_ADDRESS_URL = BASE_URL + "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
	// 我的账单列表
	public static final String API_GET_BILL_LIST = BASE_URL + "payAccount/bills?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
	// 积份账单接口
	public static final String API_GET_INTEGRAL_BILL_LIST = BASE_URL + "user/pointsMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";
	// 物流信息
	public static final String API_GET_LOGISTICS_INFORMATION_INFO = BASE_URL + "logisticsInfo/weishopInfo?";
	// 新增收货地址接口
	public static final String API_POST_ADD_ADDRESS = BASE_URL + "address/add?";
	// 收货地址设置默认接口
	public static final String API_GET_ADDRESS_DEFAULT_URL = BASE_URL + "address/setPreferred?";
	// 删除收货地址接口
	public static final String API_POST_DEL_ADDRESS = BASE_URL + "address/delete?";
	// 收货地址编辑接口
	public static final String API_POST_MODIFY_ADDRESS = BASE_URL + "address/edit?";

	// 用户充值卡接口
	public static final String API_POST_RECHARGE_CARD = BASE_URL + "user/chargeByCard?";
	
	//未完成洗衣单接口
	public static final String API_GET_UNCOMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
	//完成洗衣单
		public static final String API_GET_COMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED";
		
	//订单详情
		public static final  String API_GET_ORDER_DETAIL_INFO = BASE_URL + "order/detail?lt-id=%s&lt-token=%s&order_id=%s";
		
	//预付费接口
		public static final  String API_POST_PAY_BEFORE_INFO = BASE_URL + "cleanReserve/cleanRsvPay?";
		
	//支付失败回退
		public static final  String API_POST_REVERT_VOUCHER = BASE_URL + "cleanReserve/alipayFailed?";
		
		//商家公告
		public static final  String API_GET_NOTICE_LIST = BASE_URL + "shopNotice/list?";
		//微店模块显示
		public static final  String API_GET_GOODS_GROUPING_LIST = BASE_URL + "shop/homeShow";
		//微店升级
		public static final  String UPDATA_VERSION_INFO = BASE_URL + "system/upgrade?";
					
		/**
		 * Paged template that takes the page number, then the page size. getGuessLikeList chooses
		 * 285 or 287 as the result code depending on whether its caller passes "refresh".
		 */
		public static final  String API_GET_GUESS_LIKE_LIST = BASE_URL + "goods/guessYouLike?pageNo=%s&size=%s";

	//预付费
		public static final  String API_POST_PAY_BEFORE_RECHARGE_INFO = BASE_URL + "user/getRechargeCode?";

		
    //充值
		public static final  String API_POST_RECHARGE_INFO = BASE_URL + "user/charge?";
	
//  支付后数据
		public static final  String API_POST_PAY_AFTER_INFO = BASE_URL + "pay/restmoney?";
		//订单锁定
		public static final  String API_GET_ORDER_LOCK =BASE_URL + "order/lock?order_id=%s";
		//订单解锁
		public static final  String API_GET_ORDER_UNLOCKING =BASE_URL + "order/unlock?order_id=%s";
		//退货状态
		public static final  String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
		//规格剩余数量
		public static final  String API_POST_ATTR_GET_RESTNUM = BASE_URL + "goods/num?";
		
//	  货到付款
		public static final  String API_POST_PAY_AFTER_DELIVERY = BASE_URL + "pay/cashOnDelivery?";
		//下一个充值码
		public static final  String API_GET_VOUCHERCARDS_BEFORE = BASE_URL + "user/nextChargeCode?lt-id=%s&lt-token=%s";
		
		//美食API
		public static final  String API_GET_DELICIOUS_FOOD_DETAIL = "http://recipes.example/api/caipu/Module_data?id=%s&uid=%s&os=android";
				
		// 水果
		public static final String API_GET_FRUITS_LIST = BASE_URL + "goods/fruits?category_id=%s";

//		提现状态
		public static final  String API_POST_WITHDRAW_STATUS = BASE_URL + "payAccount/result?";
		//提交提现接口
		public static final  String API_POST_WITHDRAW_INFO = BASE_URL + "cleanReserve/withdraw?";
		//分类商品列表
		public static final  String API_GET_GOODS_CATEGORY_LIST = BASE_URL + "goods/list?category_id=%s";
		//分页的分类商品列表
		public static final  String API_GET_GOODS_CATEGORY_FANXIAN_LIST = BASE_URL + "goods/list?pageNo=%s&pageSize=%s&category_id=%s";
		//账单充值接口
		public static final  String API_POST_VOUCHERCARDS_BEFORE = BASE_URL + "user/charge?";
		//账单充值成功后给服务器发送请求
		public static final  String API_POST_VOUCHERCARDS_AFTER = BASE_URL + "payAccount/charge?";
		//分享好友列表
		public static final  String API_GET_TEAM_PERSONS_LIST = BASE_URL + "spreadAwards/memberList?";
		//积分加现金请求
		public static final  String API_POST_PAY_BY_POINTS = BASE_URL + "pay/restPoints?";
		//积分支付
		public static final  String API_POST_INTEGRAL_PAY_AFTER_INFO = BASE_URL + "order/pointsPay?";
		//邀请人数累计
		public static final  String API_POST_AWARDS_NUMBER_INFO = BASE_URL + "spreadAwards/list?";
		//退货收件人信息
		public static final  String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL + "refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";
		//获取商品二级分类列表接口
		public static final  String API_GET_INDEX_GOODS_CATEGORY_LIST = BASE_URL + "category/querySecondClass?super_id=%s";
		//获取购物车列表接口
		public static final  String API_GET_SHOPCAR_LIST = BASE_URL + "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
		//获取商品分类列表接口
		public static final  String API_GET_GOODS_CATEGORY_ALL_LIST = BASE_URL + "category/queryFirstClass?";
		//佣金提现申请
		public static final  String API_POST_WITHDRAW = BASE_URL + "spreadAwards/apply?";
		//分享好友提现接口
		public static final  String API_POST_WITHDRAW_YUE = BASE_URL + "spreadAwards/withdraw?";
		//获取购物车的金钱数
		public static final  String API_POST_SHOP_CART_CALC = BASE_URL + "cart/checkMoney?";
		//商品分类
		public static final  String API_GET_GOODS_LIST_CATEGORIES = BASE_URL + "goods/goodsCategories?";
		//用户基本信息
		public static final  String API_GET_USER_BASE_INFO = BASE_URL + "user/personInfo?lt-id=%s&lt-token=%s";
		//退款申请通过
		public static final  String API_POST_REFUND_APPLY_PASS = BASE_URL + "refund/applyPass?";
	//	 商品详情
		public static final  String API_GET_GOODS_DETAIL = BASE_URL + "goods/detail?goods_id=%s";
		
		// 商品评价接口
		public static final  String API_POST_ORDER_EVALUATION = BASE_URL + "orderReview/review?";
		// 退款申请
		public static final  String API_POST_REFUND_APPLY = BASE_URL + "order/refund?";
		//充值卡信息
		public static final  String API_GET_VOUCHERCARDS_INFO = BASE_URL + "user/vouchercards?lt-id=%s&lt-token=%s";
		//商品详情评价接口
		public static final  String API_GET_GOODS_REVIEW = BASE_URL + "orderReview/list?goods_id=%s&pageNo=%s&size=%s";
		//直接购买接口
		public static final  String API_POST_IMMEDIATE_BUT_GET_ORDERID = BASE_URL + "cart/buyNow?";
		//直接购买中添加到订单中的接口
		public static final  String API_POST_ORDER_IMMEDIATE_ADD = BASE_URL + "order/add?";
		//商品详情
		public static final  String API_GET_GOODS_LIST_DETAIL = BASE_URL + "goods/detail?goods_id=%s";
		//获取商品详情收藏接口
		public static final  String API_GET_MINE_COLLECTION_INFO = BASE_URL + "user/favorites?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
		//获取公司电话号码
		public static final  String API_GET_KEFU_PHONE_NUMBER = BASE_URL + "user/getMobileNumber?";
		//模糊搜索接口
		public static final  String API_POST_GOODS_SEARCH_INFO= BASE_URL + "goods/list?";

		//第三方支付接口
		public static final  String API_GET_UNION_PAY_URL= "http://101.231.204.84:8091/sim/getacptn";
		
		// 获取商家同意还是不同意后的返回状态
		public static final  String API_POST_REFUND_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
		// 退款列表
		public static final  String API_GET_REFUND_LIST = BASE_URL + "order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
		// 是否可申请退款
		public static final  String API_POST_IS_REFUND_APPLY = BASE_URL + "refund/applyIsOk?";
		//意见反馈
		public static final  String API_POST_SUGGEST_INFO = BASE_URL + "feedback/add?";
		//投诉
		public static final  String API_POST_COMPLAINT_INFO = BASE_URL + "user/complaint?";
		//实名认证说明
		public static final  String API_GET_CERTIFICATION_INTRODUCTION = BASE_URL + "realnameAuth/declare?";
		//售后取消与确认
		public static final  String API_POST_REFUND_APPLY_REPEAL = BASE_URL + "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s";
		/**
		 * Like the repeal template above, it carries the user id, token and order id in the query.
		 * getRefundSureApi sends it with GET, and the reply code is 280.
		 */
		public static final  String API_POST_REFUND_APPLY_SURE = BASE_URL + "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";
		/**
		 * Body-parameter endpoint: postAddMyFavourites sends lt-id, lt-token and goods_id here,
		 * and the reply code is 237.
		 */
		public static final  String API_POST_ADD_FAVOURITES = BASE_URL + "goods/addMyFavourites?";
		/**
		 * postIsMyFavourites posts the same three fields here; the reply code is 236.
		 */
		public static final  String API_POST_IS_MY_FAVOURITES = BASE_URL + "goods/isMyFavourites?";
		/**
		 * postDelFromCollect posts a single ids string here. Its success code 256 is also used by
		 * both order-creation methods.
		 */
		public static final  String API_POST_DEL_COLLECT = BASE_URL + "goods/delMyFavourites?";
		/**
		 * The placeholders run goods id, page, size. getGoodsSales passes its arguments in that
		 * order, even though its own parameter list starts with the page.
		 */
		public static final  String API_GET_GOODS_SALES = BASE_URL + "goods/sales?goods_id=%s&pageNo=%s&size=%s";
		/**
		 * postAddToCarShop posts the goods id, price, count and spec string here. The reply code
		 * is 238, which postMyFavourites also uses.
		 */
		public static final  String API_POST_ADD_TO_CARSHOP = BASE_URL + "cart/add?";
		/**
		 * postDelFromShopCart posts an ids string here and reports success with
		 * Constant.API_POST_DEL_SHOP_CART_SUCCESS rather than a literal number.
		 */
		public static final  String API_POST_DEL_SHOP_CART = BASE_URL + "cart/delete?";
		/**
		 * postUpdateGoodsNum sends one cart_id and count pair here, taken from the first list
		 * entry.
		 */
		public static final  String API_POST_UPDATE_GOODS_NUM = BASE_URL + "cart/updateGoodsNum?";
		/**
		 * Shared by postCreateOrder (ids only) and postCreateOrderNew (ids plus address, remark
		 * and freight); both report 256.
		 */
		public static final  String API_POST_CREATE_ORDER = BASE_URL + "cart/createOrder?";
		/**
		 * getOrderList posts paging and optional status filters here, so despite its get prefix
		 * that method issues a POST.
		 */
		public static final  String API_POST_ORDER = BASE_URL + "order/list?";
		/**
		 * postAnotherOneOrder posts the source order id here, with address, delivery method,
		 * freight and voucher fields; the reply code is 243.
		 */
		public static final  String API_POST_ORDER_ANOTHER_ONE = BASE_URL + "order/anotherOne?";
		/**
		 * Query-string template for user id, token and order id. getOrderOrderCancel formats it
		 * and sends it with GET; the reply code is 247.
		 */
		public static final  String API_POST_ORDER_CANCEL = BASE_URL + "order/cancel?lt-id=%s&lt-token=%s&order_id=%s";
		/**
		 * postCrowdfundingOrder posts the crowdfunding id, address and remark here; the reply code
		 * is 243.
		 */
		public static final  String API_POST_ORDER_CROWDFUNDING = BASE_URL + "crowdFunding/support?";
		/**
		 * postCrowdfundingOrderEvaInfo posts the review text under the key review; the reply code
		 * is 201.
		 */
		public static final  String API_POST_ORDER_CROWDFUNDING_EVA = BASE_URL + "crowdFunding/review?";
		/**
		 * postIsCanDrawback posts only the credentials and the order id; the reply code is 201.
		 */
		public static final  String API_POST_IS_CAN_DRAWBACK = BASE_URL + "crowdRefund/applyIsOk?";
		/**
		 * postDrawbackWithPicture sends the reason and a ready-made images string here; the reply
		 * code is 201.
		 */
		public static final  String API_POST_DRAWBACK = BASE_URL + "crowdRefund/apply?";
		/**
		 * Paging here uses the keys no and size, unlike the pageNo keys of most other lists.
		 * getOrderCrowdList fills it, and the reply code is 246.
		 */
		public static final  String API_GET_ORDER_CROWDFUNDING_URL = BASE_URL + "crowdFunding/personal_orders?lt-id=%s&lt-token=%s&no=%s&size=%s";
		/**
		 * getOrderDelete fills user id, token and order id and sends the result with GET; the
		 * reply code is 249.
		 */
		public static final  String API_POST_ORDER_DELETE = BASE_URL + "order/delete?lt-id=%s&lt-token=%s&order_id=%s";
		/**
		 * getOrderConfirm fills user id, token and order id and sends the result with GET; the
		 * reply code is 248.
		 */
		public static final  String API_POST_ORDER_ONFIRM = BASE_URL + "order/finish?lt-id=%s&lt-token=%s&order_id=%s";
		/**
		 * getBalanceHistory fills user id, token, page and size; the reply code is 201.
		 */
		public static final  String API_GET_BALANCE_HISTORY_URL = BASE_URL + "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";
		/**
		 * getGoodsRestNumber fills goods_ids with one caller-supplied string; the reply code is
		 * 266.
		 */
		public static final  String API_GET_GOODS_REST_NUMBER = BASE_URL + "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";
		/**
		 * Five placeholders, in order: user id, token, goods id, province, city. The province key
		 * is spelled provice, exactly as written here. getIsCanBuy sends the request through
		 * getWithCheck with code 259.
		 */
		public static final  String API_GETI_IS_CAN_BUY = BASE_URL + "cart/canBuy?lt-id=%s&lt-token=%s&goods_id=%s&provice=%s&city=%s";
		/**
		 * getBonusDetailList fills user id, token, page and size and sends the request through
		 * getWithCheck with code 289.
		 */
		public static final  String API_GET_BONUS_DETAIL_LIST = BASE_URL + "user/backDetail?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
		//支付密码校验
		public static final  String API_POST_PAY_PWD = BASE_URL + "user/checkPassword?";
		//结算
		public static final  String API_POST_SETTLEMENT = BASE_URL + "user/recharge?";
		//转账
		public static final  String API_POST_TRANSFERACCOUNTS = BASE_URL + "user/transferAccounts?";
		//众筹
        public static final  String API_GET_CROWDFUNDING_DETAIL = BASE_URL + "crowdFunding/info?";
        /**
         * Fetched unchanged by getCrowdfundingInstruction; the reply code is 252.
         */
        public static final  String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL + "crowdFunding/intro?";
        /**
         * getCrowdFundingOrderDetail passes its goods_id argument into the order_id slot; the
         * reply code is 271.
         */
        public static final  String API_GET_CROWDFUNDING_ORDER_DETAIL = BASE_URL + "crowdFunding/detail?lt-id=%s&lt-token=%s&order_id=%s";
        /**
         * The placeholders run crowdfunding id, page, size. getCrowdfundingSupport passes the id
         * first, even though its own parameter list starts with the page; the reply code is 201.
         */
        public static final  String API_GET_CROWDFUNDIG = BASE_URL + "crowdFunding/orders?crowd_funding_id=%s&pageNo=%s&size=%s";
        /**
         * getCrowdfundingSupportNuber fills only the crowdfunding id; the reply code is 272.
         */
        public static final  String API_GET_CROWDFUNDIG_NUMBER = BASE_URL + "crowdFunding/summary?crowd_funding_id=%s";
        /**
         * getCrowdfundingBillList fills user id, token, page and size; the reply code is 201.
         */
        public static final  String API_GET_CROWDFUNDING_BILL_LIST= BASE_URL + "user/crowdMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
        
        //售后服务
        public static final  String API_POST_AFTER_SALES_APPLY = BASE_URL + "afterSales/apply?";
        /**
         * getAfterSaleList fills user id, token, page and size; the reply code is 265.
         */
        public static final  String API_GET_AFTER_SALES_LIST = BASE_URL + "afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
		
        //商品规格
        public static final  String API_GET_GOOD_ATTR_INFO = BASE_URL + "goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";
        
        /**
         * Counts finished uploads in the current uploadImgs batch. countUploadDone advances it and
         * sets it back to 0 when the last file finishes. Because it is an instance field, every
         * fileUpload call in a batch must run on the same AppClient object for the count to reach
         * the total.
         */
        int pos = 0;
	/**
	 * Returns a new object on each call, so each instance starts with pos at 0, and upload counts
	 * are not shared between instances.
	 */
	public static AppClient getInstance() {
		return new AppClient();
	}
	
	/**
	 * Posts the cart item ids to the order-creation endpoint, together with address, remark and
	 * freight. The reply is tagged 256, the same code postCreateOrder uses for the shorter form.
	 */
	public static void postCreateOrderNew(String uid ,String token,
			String ids,String addrId,String remark,String freight,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("ids", ids);
		map.put("address_id", addrId);
		map.put("remark", remark);
		map.put("freight", freight);
		post(API_POST_CREATE_ORDER, map, 256);
	}


	/**
	 * Settles an order by points or by money. When isSelectPoints is true, the body carries
	 * type=points and total_points and leaves out freight; otherwise it carries type=money,
	 * freight and total_money. isSelectPoints is unboxed, so a null Boolean throws
	 * NullPointerException before any request is sent. The reply code is 243.
	 */
	public static void postPayBefore(String uid, String token,String orderId,
			String aid,String tatalMoney,String totalPoints,String freight,String remark,Boolean isSelectPoints,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", orderId);
		map.put("address_id", aid);
		map.put("remark", remark);
		if(isSelectPoints){
			map.put("type", "points");
			map.put("total_points", totalPoints); 
		}else{
			map.put("type", "money");
			map.put("freight", freight);
			map.put("total_money", tatalMoney); 
		}
		post(API_POST_SHOP_CART_CALC, map, 243);
	}

	/**
	 * Buy-now request with an explicit count. The other overload sends to the same endpoint with
	 * address, freight and remark added and the count fixed. Both report 291.
	 */
	public static void postNowBuyOrderId(String uid, String token, String goodsId,String spece,String count,GetResultCallBack callback) {
		mCallback = callback;
      Map<String, String> map = new HashMap<String, String>();
      map.put("lt-id", uid);
      map.put("lt-token", token);
      map.put("goods_id", goodsId); 
      map.put("speces",spece);
      map.put("count",count);
      post(API_POST_IMMEDIATE_BUT_GET_ORDERID, map, 291);
	}

	/**
	 * Overload for a single unit: count is always "1" here, so a caller that needs another
	 * quantity uses the overload that takes a count.
	 */
	public static void postNowBuyOrderId(String uid, String token, String goodId,String aid,String spece,String freight,String remark,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("goods_id", goodId); 
		map.put("address_id", aid); 
		map.put("speces",spece);
		map.put("freight",freight);
		map.put("remark",remark);
		map.put("count","1");
		post(API_POST_IMMEDIATE_BUT_GET_ORDERID, map, 291);

	}

	/**
	 * Posts the level filter with the user credentials; the reply code is 290.
	 */
	public static void getTeamPersonsList(String uid, String token, String level,GetResultCallBack callback) {
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
	    map.put("lt-id", uid);
	    map.put("lt-token", token);
		map.put("level", level);
		post(API_GET_TEAM_PERSONS_LIST, map, 290);
	}

	/**
	 * Uses getWithCheck, which treats replies the same way get does. String.format's %s turns the
	 * page and size ints into text, so page 2 and size 10 become pageNo=2 and size=10.
	 */
	public static void getBonusDetailList(String uid, String token, int page, int size, GetResultCallBack callback) {
		mCallback = callback;
		getWithCheck(String.format(API_GET_BONUS_DETAIL_LIST, uid, token, page, size), 289);
	}

	/**
	 * Pays an order with points: pay_points carries the caller's string unchanged. The reply code
	 * is 288, which getVoucherCountInfo also uses.
	 */
	public static void postPayByPoints(String uid,String token,String oId,String points,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", oId);
		map.put("pay_points", points); 
		post(API_POST_PAY_BY_POINTS, map, 288);
	}

	/**
	 * Sends no parameters; the phone-number reply arrives with code 287.
	 */
	public static void getKefuPhone(GetResultCallBack callback){
		mCallback = callback;
		get(API_GET_KEFU_PHONE_NUMBER,287);
	}


	// 获取手机验证码
	public static void getPhoneCode(String phone,String type , GetResultCallBack callback) {
		mCallback = callback;
		// The type argument becomes vercode_type, so one endpoint serves every kind of code the
		// caller names. The success code comes from Constant, not from a literal.
		String URL = String.format(API_GET_PHONE_CODE, phone,type);
		get(URL, Constant.API_GET_PHONE_CODE_SUCCESS);
	}

	/**
	 * Logs in with a mobile number and an SMS code. postPasswordLogin posts to the same login path
	 * with the same result code, 286; the two bodies differ only in carrying vercode or password.
	 */
	public static void postCodeLogin(String username, String pwd,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", username);
		map.put("vercode", pwd);
		post(API_POST_LOGIN_BY_CODE_INFO, map, 286);
	}

	public static void postPasswordLogin(String username, String password,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", username);
		map.put("password", password);
		post(API_POST_LOGIN_BY_PASSWORD_INFO, map, 286);
	}

	/**
	 * Same endpoint as getPhoneCode, with vercode_type fixed to GTE_BACK_PWD. The reply is tagged
	 * with Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS.
	 */
	public static void getPhoneCodeFindPwd(String phone, GetResultCallBack callback) {
		mCallback = callback;
		String URL = String.format(API_GET_PHONE_CODE, phone, "GTE_BACK_PWD");
		get(URL, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
	}

	/**
	 * Resets a password by mobile number, new password and SMS code, without a login token.
	 * postUserFindBackPwd posts to the same path with the token added and the new password under
	 * newpwd; both report 230.
	 */
	public static void postForgetPwd(String mobile,String pwd,String vercode,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		map.put("password", pwd);
		map.put("vercode", vercode);
		post(API_POST_FIND_PWD_INFO, map, 230);
	}

	// 获取城市列表
	public static void getCitysList(GetResultCallBack callback) {
		// String.format with no arguments returns the template unchanged, because the template has
		// no placeholders. The reply code is 205.
		mCallback = callback;
		get(String.format(API_GET_CITYS_LIST),205);
	}

	// 注册
	public static void postUserRegister(String username, String pwd,String mobile,String vercode,String recommend,GetResultCallBack callback) {
		// The body carries password, mobile, vercode and the inviter's mobile under
		// inviter_mobile; the reply code is 207.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("password", pwd);
		map.put("mobile", mobile);
		map.put("vercode", vercode);
		map.put("inviter_mobile", recommend);
		post(API_POST_USER_REGISTER_INFO, map, 207);
	}
	// 退出登录
	public static void postUserLogOut(String uid,String token,GetResultCallBack callback) {
		// Logout needs only the id and token pair; the reply code is 231.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_LOGOUT_INFO, map, 231);
	}
	// 忘记密码
	public static void postUserFindBackPwd(String uid,String token,String phone,String code,String npwd,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("mobile", phone);
		map.put("vercode", code);
		map.put("newpwd", npwd);
		post(API_POST_FIND_PWD_INFO, map, 230);
	}
	// 修改密码
	public static void postUserModifyPwd(String uid,String token,String oldpassword,String newpassword,GetResultCallBack callback) {
		// Sends the old and new password under oldpwd and newpwd; the reply code is 200.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("oldpwd", oldpassword);
		map.put("newpwd", newpassword);
		post(API_POST_MODIFY_PWD_INFO, map, 200);
	}

	// 广告条列表
	public static void getBannerList(GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_BANNER_LIST),206);
	}
	// 商品分类列表，空分类取一级分类
	public static void getIndexGoodsCategoryList(String categoryId,GetResultCallBack callback) {
		mCallback = callback;
		String URL;
        // Only the exact empty string selects the first-level list. A null id falls to the other
        // branch, where String.format writes the text null into super_id.
        if("".equals(categoryId)){
        	URL = String.format(API_GET_GOODS_CATEGORY_ALL_LIST);
        }else{
        	URL = String.format(API_GET_INDEX_GOODS_CATEGORY_LIST,categoryId);
        }
		get(URL,232);
	}
	// 货品分组列表
	public static void getGoodsGroupingAPI(GetResultCallBack callback) {
		// Reads the home-show grouping endpoint, which has no query string at all; the reply code
		// is 234.
		mCallback = callback;
		get(API_GET_GOODS_GROUPING_LIST,234);
	}
	// 商家公告列表
	public static void getNoticeList(GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_NOTICE_LIST),284);
	}
	// 最新商品列表
	public static void getNewsGoodsList(int no,int size,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_NEW_GOODS_LIST,no,size),283);
	}
	// 猜你喜欢列表
	public static void getGuessLikeList(int no,int size,String type,GetResultCallBack callback) {
		mCallback = callback;
	   String URL = String.format(API_GET_GUESS_LIKE_LIST,no,size);
	   // A refresh reply arrives as 285, and any other type, null included, arrives as 287.
	   if("refresh".equals(type)){
		   get(URL,285);
	   }else{
		   get(URL,287);
	   }
		
	}

	// 广告详情
	public static void getBannerDetail(String pid,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_BANNER_DETAIL,pid),201);
	}

	// 商家信息
	public static void getCompanyInfo(int mPage,int mSize,GetResultCallBack callback) {
		// The ints become the pageNo and size query values; the reply code is 220.
		mCallback = callback;
		get(String.format(API_GET_COMPANY_INFO,mPage,mSize),220);
	}


	// 商家公告详情
	public static void getCompanyInfoDetail(String pid,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_COMPANY_INFO_DETAIL,pid),201);
	}

	// 获取用户信息
	public static void getUserInfo(String uid, String token,GetResultCallBack callback) {
		// Formats the personInfo template rather than API_GET_USER_INFO; the reply code is 219.
		// getUserBaseInfo hits the same URL through getWithCheck with code 224.
		mCallback = callback;
		get(String.format(API_GET_USER_BASE_INFO, uid, token),219);
	}

	// 先洗衣标题
	public static void getWashClothesTitle(String type,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_WASH_CLOTHES_TITLE, type),208);
	}
	// 洗衣时间
	public static void getBookingTime( GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_BOOKING_TIME),212);
	}

	// 获取服务器时间
	public static void getCurrentTime( GetResultCallBack callback) {
		// Reads the booking-time endpoint, like getBookingTime, but the reply is tagged 213.
		mCallback = callback;
		get(String.format(API_GET_BOOKING_TIME), 213);
	}

	// 洗衣列表
	public static void getClothListInfo(String cid, String cityId, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_CLOTHES_LIST_INFO, cid, cityId),209);
	}
	// 意见反馈
	public static void postSuggestInfo(String uid, String token, String mes,GetResultCallBack callback) {
		// Posts the feedback text under content; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("content", mes);
		post(API_POST_SUGGEST_INFO, map, 201);
	}

	// 投诉
	public static void postCompliantInfo(String uid, String token,String content,String selected,GetResultCallBack callback) {
		// The selected category goes under category, beside the text under content; the reply code
		// is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("content", content);
		map.put("category", selected);
		post(API_POST_COMPLAINT_INFO, map, 201);
	}

	// 设置默认收货地址
	public static void setDefaultAddress(String uid, String token, String aid,GetResultCallBack callback) {
		// Posts the address id as a body parameter even though the constant's name says GET; the
		// reply code is 210.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("address_id", aid);
		post(API_GET_ADDRESS_DEFAULT_URL, map, 210);
	}
	
	// 规则说明
	public static void getRuleInstruction(GetResultCallBack callback) {
		mCallback = callback;
		get(API_GET_RELUS,203);
	}
	// 分享链接
	public static void getRecommendInviter(String uid, String token,GetResultCallBack callback) {
		// Posts the credentials to the share-URL endpoint; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_GET_H5_URL, map, 201);
	}

	// 提现确认
	public static void postConfirmWithdrawal(String userName, String account, String type, String uid, String token,GetResultCallBack callback) {
		// Sends account holder, account and account type to the withdraw path under cleanReserve;
		// the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("account_name", userName);
		map.put("account", account);
		map.put("account_type", type);
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_WITHDRAW_INFO, map, 201);
	}
	// 累计推荐
	public static void postSumReward(String uid, String token,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_SUMREWARD_INFO, map, 221);
	} 
	// 我的推荐明细
	public static void postMyRecommendDetail(String size,String page, String uid, String token,GetResultCallBack callback) {
		// Paging travels in the body as no and size, both already strings from the caller. The
		// reply code is 223; postMyRewardDetail uses the same shape with code 222.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("size", size);
		map.put("no", page);
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_MYRECOMMENDDETAIL_INFO, map, 223);
	} 
	// 我的奖励
	public static void postMyRewardDetail(String size,String page, String uid, String token,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("size", size);
		map.put("no", page);
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_MYREWARDDETAIL_INFO, map, 222);
	} 
	// 我收获的推荐
	public static void MyAwardsNumberDetail(String size,String page, String uid, String token,String level, GetResultCallBack callback) {
		// Uses the pageNo and size keys instead of no. The empty-string prefix turns a null page
		// or size into the text null rather than dropping the key. The reply code is 251.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageNo", ""+page);
		map.put("size", ""+size);
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("level",level);
		post(API_POST_AWARDS_NUMBER_INFO, map, 251);
	}
	// 功能介绍
	public static void getIntroduceFunctionInfo( GetResultCallBack callback) {
		mCallback = callback;
		get(INTRODUCE_FUNCTION_INFO, 203);
	}
	// 常见问题
	public static void getCommonProblemInfo( GetResultCallBack callback) {
		mCallback = callback;
		get(COMMOM_PROBLEM_INFO, 203);
	}

	// app更新
	public static void postUpdateVersionInfo(String versionCode, GetResultCallBack callback) {
		// Goes through postWithOutCheck, so the callback gets code 201 with the raw body even when
		// the server's code is not "000". target is always CUSTOMER.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("version_code", versionCode);
		map.put("target", "CUSTOMER");
		postWithOutCheck(UPDATA_VERSION_INFO, map, 201);
	}
	// 账单充值前接口
		public static void getVouchercardsBefore(String uid, String token,GetResultCallBack callback) {
			// Formats the user id and token into the next-charge-code template; the reply code is
			// 241.
			mCallback = callback;
			get(String.format(API_GET_VOUCHERCARDS_BEFORE,uid,token),241);
		}


	// 账单列表
	public static void getBillList(String uid, String token, int no,int size, GetResultCallBack callback) {
		// Paging goes into the query as pageNo and size; the reply code is 201.
		mCallback = callback;
		get(String.format(API_GET_BILL_LIST, uid, token, no, size),201);
	}

	// 积分账单列表
	public static void getIntegralBillListApi(String uid, String token, int no, int size,String type, GetResultCallBack callback) {
		// The type argument fills recordType after the paging values; the reply code is 201.
		mCallback = callback;
		get(String.format(API_GET_INTEGRAL_BILL_LIST, uid,token,no,size,type),201);
	}

	// 充值卡接口
	public static void postMyRechargeCard(String cardNum, String uid, String token,GetResultCallBack callback) {
		// The card number travels under the password key; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("password", cardNum);
		map.put("lt-id", uid);
		map.put("lt-token", token);
		post(API_POST_RECHARGE_CARD, map, 201);
	}
	// 添加或编辑收货地址，有aid时编辑
	public static void postModifyAddressInfo(String uid, String token, String aid,String cityId, String name,String mobile, String address, String lat,String lng, String province, String city, String district,GetResultCallBack callback) {
		// Sends one body for both adding and editing an address; the district value goes under the
		// key area.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("city_id", cityId);
		map.put("name", name);
		map.put("mobile", mobile);
		map.put("address", address);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("province", province);
		map.put("city", city);
		map.put("area", district);
		if (!TextUtils.isEmpty(aid)) {
			map.put("aid", aid);
		}
		// A non-empty aid adds both aid and address_id and posts to the edit path. An empty or
		// null aid posts the same fields to the add path. For example, aid "7" sends aid=7 and
		// address_id=7 to address/edit.
		if (!TextUtils.isEmpty(aid)) {
			map.put("address_id", aid);
			post(API_POST_MODIFY_ADDRESS,map, 201);
		} else {
			post(API_POST_ADD_ADDRESS, map, 201);
		}

	}
	
	//删除收货地址接口
	public static void postDelAddressInfo(String uid, String token, String aid,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("address_id", aid);
		post(API_POST_DEL_ADDRESS, map, 211);
	}
	// 提交预约
	public static void postReserverInfo(String uid, String token, String username, String mobile,
			String address, String lat, String lng, String cid, String time,
			String remark,String addrId,GetResultCallBack callback) {
		// addrId goes under addr_id and the category id under category; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("username", username);
		map.put("mobile", mobile);
		map.put("address", address);
		map.put("lat", lat);
		map.put("lng", lng);
		map.put("category", cid);
		map.put("time", time);
		map.put("remark", remark);
		map.put("addr_id", addrId);
		post(API_POST_RESERVER_INFO, map, 201);
	}

	
	//取消订单
	public static void postCancelOrder(String uid,String token,String orderId,GetResultCallBack callback) {
		// Posts to the cleanReserve cancel path; the reply code is 218.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", orderId);
		post(API_POST_CANCEL_ORDER, map, 218);
	}

	//订单评价
	public static void postOrderEvaInfoWithPicture(String uid,String token,String mark,String orderId,String goodsId,String content,String images,String speces,GetResultCallBack callback) {
		// images and speces are passed through as ready-made strings; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("mark", mark);
		map.put("order_id", orderId);
		map.put("goods_id", goodsId);
		map.put("content", content);
		map.put("images", images);
		map.put("speces", speces);
		post(API_POST_ORDER_EVALUATION, map, 201);
	}

	//认证
	public static void postCertificationInfo(String uid, String token, String name, String company,GetResultCallBack callback) {
		// Sends the real name and company name; the reply code is 201.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("real_name", name);
		map.put("company_name", company);
		post(API_POST_CERTIFICATION, map, 201);
	}


	/**
	 * The uncompleted list sends no status. getCompletedOrderList uses the template that appends
	 * status=FINISHED. The codes are 214 and 215.
	 */
	public static void getUncompletedOrderList(String uid, String token,int no,int size, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_UNCOMPLETED_ORDER, uid, token,no,size),214);
	}

	//已完成订单
	public static void getCompletedOrderList(String uid, String token,int no,int size, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_COMPLETED_ORDER, uid, token,no,size),215);
	}

	
	//订单锁定
	public static void getOrderLock(String orderId, GetResultCallBack callback) {
		// The order id is the only placeholder, and no credentials are sent; the reply code is
		// 276. Unlocking uses 277.
		mCallback = callback;
		get(String.format(API_GET_ORDER_LOCK, orderId),276);
	}
	
	//订单解锁
	public static void getOrderUnlocking(String orderId, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_ORDER_UNLOCKING, orderId),277);
	}

	//订单详情
	public static void getOrderDetailInfo(String uid, String token,String orderId,GetResultCallBack callback) {
		// Fills user id, token and order id; the reply code is 201.
		mCallback = callback;
		get(String.format(API_GET_ORDER_DETAIL_INFO, uid, token,orderId),201);
	}
	
	/**
	 * Posts the express company and tracking number under express_company and express_code; the
	 * reply code is 254.
	 */
	public static void getLogisticsInformationInfo(String uid, String token,String express_company,String number, GetResultCallBack callback) {
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token", token);
        map.put("express_company", express_company);
        map.put("express_code",number);
		post(API_GET_LOGISTICS_INFORMATION_INFO, map,254);
	}


	//预付费
	public static void postPayBeforeRecharge(String uid,String token,GetResultCallBack callback){
		// Posts only the credentials; the reply code is 216.
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        post(API_POST_PAY_BEFORE_RECHARGE_INFO,map,216);
	}
	
	//余额支付，金额为空时货到付款
	public static void postPayAfterInfo(String uid,String token,String code,String totalMoney,GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("order_id", code);
        // An empty totalMoney switches to the cash-on-delivery path and leaves out pay_money;
        // otherwise pay_money is added and the balance path is used. Both paths report 217. A null
        // totalMoney throws NullPointerException at isEmpty.
        if(totalMoney.isEmpty()){
        	 post(API_POST_PAY_AFTER_DELIVERY, map,217);
        }else{
        	map.put("pay_money", totalMoney);
        	post(API_POST_PAY_AFTER_INFO, map,217);
        }
	}
	
	//积分支付
	public static void postIntegralPayAfterInfo(String uid,String token,String code,String method,GetResultCallBack callback){
		// Posts the order code under codes and the method under pay_method. The result code is
		// 217, the same as the balance path.
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("codes", code);
        map.put("pay_method",method);
        post(API_POST_INTEGRAL_PAY_AFTER_INFO, map,217);
	}
	
	
	
	//支付失败回退
	public static void postRevertVoucherInfo(String uid,String token,String orderId,String voucharId,GetResultCallBack callback){
		// Posts the order id to the payment-failure path; the reply code is 228.
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("order_id", orderId);
        post(API_POST_REVERT_VOUCHER, map,228);
	}
	
	//美食详情
	public static void getFoodMenuDetailInfo(String id,String uid,GetResultCallBack callback){
		mCallback = callback;
		// Goes through getWithOutCheck to a host outside BASE_URL, so the raw body reaches the
		// callback with code 200 whatever it contains.
		getWithOutCheck(String.format(API_GET_DELICIOUS_FOOD_DETAIL, id, uid), 200);
	}
	
	//商品分类
	public static void getGoodsListInfo(GetResultCallBack callback){
		// Uses the same result code, 232, as getIndexGoodsCategoryList, though it reads a
		// different endpoint.
		mCallback = callback;
		get(API_GET_GOODS_LIST_CATEGORIES, 232);
	}
	
	//商品详情
	public static void getGoodsListDetailInfo(String goods_id,GetResultCallBack callback){
		// Reaches the same goods/detail path that getGoodsDetail reaches through
		// API_GET_GOODS_DETAIL, but reports 235 instead of 257.
		mCallback = callback;
		get(String.format(API_GET_GOODS_LIST_DETAIL, goods_id), 235);
	}
	
	//众筹详情
	public static void getCrowdfundingDetailInfoApi(GetResultCallBack callback){
		mCallback = callback;
		get(String.format(API_GET_CROWDFUNDING_DETAIL), 270);
	}
	
	//众筹订单列表
	public static void getOrderCrowdList(String uid,String token,int no,int size,GetResultCallBack callback){
		// Uses the no and size paging template; its code, 246, is also the code getOrderList
		// reports.
		mCallback = callback;
		get(String.format(API_GET_ORDER_CROWDFUNDING_URL, uid, token, no, size), 246);
	}
	
	//众筹账单列表
	public static void getCrowdfundingBillList(String uid,String token,int no,int size,GetResultCallBack callback){
		mCallback = callback;
		get(String.format(API_GET_CROWDFUNDING_BILL_LIST, uid, token, no, size), 201);
	}
	
	//众筹订单评价
	public static void postCrowdfundingOrderEvaInfo(String uid,String token,String mes,String crowdfundingOrderId,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("review", mes);
		map.put("order_id", crowdfundingOrderId);
		post(API_POST_ORDER_CROWDFUNDING_EVA, map, 201);
	}
	
	//众筹是否可退款
	public static void postIsCanDrawback(String uid,String token,String crowdfundingOrderId,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", crowdfundingOrderId);
		post(API_POST_IS_CAN_DRAWBACK, map, 201);
	}
	
	//众筹退款申请
	public static void postDrawbackWithPicture(String uid,String token,String orderId,String content,String images,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", orderId);
		map.put("reason", content);
		map.put("images", images);
		post(API_POST_DRAWBACK, map, 201);
	}
	
	//众筹订单详情
	public static void getCrowdFundingOrderDetail(String uid,String token,String goods_id,GetResultCallBack callback){
		mCallback = callback;
		get(String.format(API_GET_CROWDFUNDING_ORDER_DETAIL, uid, token, goods_id), 271);
	}
	
	//商品剩余数量
	public static void getGoodsRestNumber(String uid,String token,String goods_id,GetResultCallBack callback){
		// The goods id string fills goods_ids; the reply code is 266.
		mCallback = callback;
		get(String.format(API_GET_GOODS_REST_NUMBER, uid, token, goods_id), 266);
	}
	
	//返现说明
	public static void getCashbackInstruction(GetResultCallBack callback){
		mCallback = callback;
		get(API_GET_CASH_BACK_INTRODUCTION, 252);
	}
	
	//实名认证说明
	public static void getCertificationInstruction(GetResultCallBack callback){
		mCallback = callback;
		get(API_GET_CERTIFICATION_INTRODUCTION, 252);
	}
	
	//众筹说明
	public static void getCrowdfundingInstruction(GetResultCallBack callback){
		// Reads the crowdfunding intro page; the code is 252, shared with the other explanation
		// pages.
		mCallback = callback;
		get(API_GET_CROWD_FUNDING_INTRODUCTION, 252);
	}
	
	//返现规则
	public static void getCashbackRules(GetResultCallBack callback){
		mCallback = callback;
		get(API_GET_CASH_BACK_RELUS, 253);
	}
	
	//是否已收藏
	public static void postIsMyFavourites(String uid,String token,String goods_id,GetResultCallBack callback){
		// Posts the credentials and goods id; the reply code is 236.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("goods_id", goods_id);
		post(API_POST_IS_MY_FAVOURITES, map, 236);
	}
	
	//添加收藏
	public static void postAddMyFavourites(String uid,String token,String goods_id,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("goods_id", goods_id);
		post(API_POST_ADD_FAVOURITES, map, 237);
	}
	
	//我的收藏
	public static void postMyFavourites(String uid,String token,int no,int size,GetResultCallBack callback){
		// Despite the post prefix, this method issues a GET with the paging in the query; the
		// reply code is 238.
		mCallback = callback;
		get(String.format(API_GET_MINE_COLLECTION_INFO, uid, token, no, size), 238);
	}
	
	//删除收藏
	public static void postDelFromCollect(String uid,String token,String ids,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("ids", ids);
		// Uses 256, the code the order-creation methods also report.
		post(API_POST_DEL_COLLECT, map, 256);
	}
	
	//加入购物车
	public static void postAddToCarShop(String uid,String token,String goods_id,String goods_price,String goods_number,String speces,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("goods_id", goods_id);
		map.put("price", goods_price);
		map.put("count", goods_number);
		map.put("speces", speces);
		// Uses 238, the same code as postMyFavourites.
		post(API_POST_ADD_TO_CARSHOP, map, 238);
	}
	
	//购物车列表
	public static void getShopCarList(String uid,String token,int no,int size,GetResultCallBack callback){
		mCallback = callback;
		// Sent through getWithCheck; the page and size ints become query text, and the reply code
		// is 239.
		getWithCheck(String.format(API_GET_SHOPCAR_LIST, uid, token, no, size), 239);
	}
	
	//删除购物车商品
	public static void postDelFromShopCart(String uid,String token,String ids,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("ids", ids);
		post(API_POST_DEL_SHOP_CART, map, Constant.API_POST_DEL_SHOP_CART_SUCCESS);
	}
	
	//修改购物车商品数量，只取第一项
	public static void postUpdateGoodsNum(String uid,String token,List<CountBean> num_info,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		// Only the first CountBean is sent. An empty list throws IndexOutOfBoundsException before
		// the request, and any later entries are ignored. The empty-string prefix turns the id and
		// number into text whatever their type.
		map.put("cart_id", "" + num_info.get(0).getCartId());
		map.put("count", "" + num_info.get(0).getNum());
		post(API_POST_UPDATE_GOODS_NUM, map, 242);
	}
	
	//购物车生成订单
	public static void postCreateOrder(String uid,String token,String ids,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("ids", ids);
		// Sends only the ids; the reply code is 256.
		post(API_POST_CREATE_ORDER, map, 256);
	}
	
	//购物车结算
	public static void postShopCartCalc(String uid,String token,String orderId,String ps_method,List<CartCalcBean> list,String aid,String tatalMoney,String freight,String remark,Boolean isSelectPoints,GetResultCallBack callback){
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", orderId);
		map.put("address_id", aid);
		map.put("remark", remark);
		// The points branch sends tatalMoney as total_points and sends no voucher or freight
		// fields.
		if(isSelectPoints){
			map.put("type", "points");
			map.put("total_points", tatalMoney);
		}else{
			map.put("type", "money");
			map.put("freight", freight);
			map.put("total_money", tatalMoney);
			// Voucher data comes from the first CartCalcBean only. A money value of exactly 0.0
			// sends voucher_money=0 with no voucher_id; otherwise both are sent, and
			// Double.toString writes the money, so 5 becomes "5.0". A null voucher money throws
			// NullPointerException when unboxed, and an empty list throws
			// IndexOutOfBoundsException.
			Double voucherMoney = list.get(0).getVoucherMoney();
			if(voucherMoney.doubleValue() == 0.0){
				map.put("voucher_money", "0");
			}else{
				map.put("voucher_id", "" + list.get(0).getVoucherId());
				map.put("voucher_money", "" + voucherMoney);
			}
		}
		post(API_POST_SHOP_CART_CALC, map, 243);
	}
	
	//直接购买结算
	public static void postBuyNow(String uid,String token,String orderId,List<CartCalcBean> list,String aid,String tatalMoney,String freight,String remark,GetResultCallBack callback){
		// Money-only counterpart of postShopCartCalc: the same first-entry voucher rule applies,
		// and type is always money. The reply code is 243.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("order_id", orderId);
		map.put("address_id", aid);
		map.put("remark", remark);
		map.put("total_money", tatalMoney);
		map.put("freight", freight);
		Double voucherMoney = list.get(0).getVoucherMoney();
		if(voucherMoney.doubleValue() == 0.0){
			map.put("voucher_money", "0");
		}else{
			map.put("voucher_id", "" + list.get(0).getVoucherId());
			map.put("voucher_money", "" + voucherMoney);
		}
		map.put("type", "money");
		post(API_POST_SHOP_CART_CALC, map, 243);
	}
	
	//上传图片
	public static void postUploadPicture(String uid,String token,String path,String classify,Context mContext,GetResultCallBack callback){
		mCallback = callback;
        File file = new File(path);
        Log.i("AppClient", "uploadPic.uid="+uid+",path="+path+",file="+file);
        // Sends the file under the field img, with directory set to classify. The callback
        // parameter is answered directly, so mCallback is not read. Success is 269, a non-"000"
        // body gives 405, and a failure gives 404 with the request text.
        OkHttpClientManager.getUploadDelegate().postAsyn(
        		API_POST_PICTURE_INFO, 
        		"img",//文件字段名
        		file,
        		new OkHttpClientManager.Param[]
                        {
                                new OkHttpClientManager.Param("lt-id",uid),
                                new OkHttpClientManager.Param("lt-token",token),
                                new OkHttpClientManager.Param("directory", classify)
                        },
        		new OkHttpClientManager.ResultCallback<String>()
                {
                    @Override
                    public void onError(Request request, Exception e){
                        //上传失败
                        callback.getResult(request.toString(),404);
                    }

                    @Override
                    public void onResponse(String response){
                       try {
                           if (isParse(response)) {
                               callback.getResult(response,269);
                           }else{
                               callback.getResult(response, 405);
                           }
                       }catch(Exception e){
                           // An exception thrown inside this handler is only printed, and no
                           // result code is sent for it.
                           e.printStackTrace();
                       }
                    }
                    
                },
                mContext);
	}
	
	
	
	/**
	 * Re-encodes each photo path into a bitmap, saves it to a file under the base Download folder,
	 * and starts an asynchronous upload for it. The aggregated ImgBean reaches the callback once,
	 * through countUploadDone, after every photo has either finished uploading or failed to save.
	 * The loop runs on the caller's thread and sleeps 200 ms per photo, so five photos block it
	 * for at least one second. An empty list starts nothing and never calls back.
	 */
	public void uploadImgs(String uid,String token,List<String> photes,String director,Context context,GetBeanCallBack<ImgBean> callback){
		LogsUtil.error("AppClient.uploadImgs");
		List<ImageBeanForOrder> data = new ArrayList<>();
		ImgBean image = new ImgBean(data);
		for(int i =0;i<photes.size();i++){
			// Waits 200 ms before each photo; an interrupt is printed, and the loop carries on.
			try { Thread.sleep(200); } 
			catch (Exception  e) {e.printStackTrace();}
			Bitmap bitmap = ImageUtils.decodeBitmapWithOrientationMax(photes.get(i), 360, 600);
			try {
				File f= ImageUtils.saveToFile2(FileUtils.getInst().getBasePath() + "/Download",true, bitmap);
				fileUpload(uid,token, f,context,callback,image,photes.size(),director);
				Log.i("TEST", "上传第:"+i+"张,一共多少张:"+photes.size());
			} catch (IOException e) {
				e.printStackTrace();
				  Log.i("TEST", "Error="+e.getMessage());
				// A photo that cannot be saved still counts as done; without this call pos would
				// stop short of size - 1, and the final callback would not fire.
				countUploadDone(callback, image, photes.size());
			}
		}
    } 
	
	/**
	 * Uploads one file under the field name file and counts it toward the batch whatever the
	 * outcome. Parsed successes are appended to imgBean's data list, so the final ImgBean holds
	 * only files whose reply code was "000".
	 */
	public void fileUpload(String uid,String token,File file,Context context,final GetBeanCallBack<ImgBean> img,final ImgBean imgBean,final int size,String director){
		OkHttpClientManager.getUploadDelegate().postAsyn(API_POST_PICTURE_INFO,
				"file",
				file,
				new OkHttpClientManager.Param[] {
				new OkHttpClientManager.Param("lt-id", uid),
				new OkHttpClientManager.Param("lt-token", token),
				new OkHttpClientManager.Param("directory",director)}, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
				// Each failure also gets its own 404 callback carrying the shared imgBean, before
				// the batch count advances.
				img.getResult(imgBean, 404);
				Log.e(TAG, "单张上传onError:" + e.getMessage()+"\nImgUrl=" + API_POST_PICTURE_INFO);
				countUploadDone(img, imgBean, size);
			}
			@Override
			public void onResponse(String response) {
				try {
					Log.i(TAG, "单张上传onResponse:" + response);
					// Only a "000" reply is parsed; Gson maps the whole reply object onto
					// ImageBeanForOrder.
					if (isParse(response)) {
						Gson gson = new Gson();
						ImageBeanForOrder imageBean = gson.fromJson(response, ImageBeanForOrder.class);
						imgBean.getData().add(imageBean);
					}
				} catch (Exception e) {
					Log.e(TAG, "图片上传Exception:" + e.getMessage());
					e.printStackTrace();
				}
				// Counting happens after the try block, so parse errors and non-"000" replies
				// still advance the batch.
				countUploadDone(img, imgBean, size);

			}

		},context);
	}

	/**
	 * Synchronized on the instance, so concurrent upload callbacks cannot interleave their reads
	 * and writes of pos. With size 3, the three calls see pos 0, 1 and 2. The first two increment
	 * it, and the third, where size - 1 == pos, resets it and sends the ImgBean with
	 * Constant.REQUEST_TYPE_UPLOAD_PICS.
	 */
	private synchronized void countUploadDone(GetBeanCallBack<ImgBean> img, ImgBean imgBean, int size) {
		// 最后一张上传完成后统一回调
		if (size - 1 == pos) {
			// Reset before the callback runs, so the same instance can start another batch.
			pos = 0;
			Log.i(TAG, "图片上传最终:" + imgBean.getData().size());
			img.getResult(imgBean, Constant.REQUEST_TYPE_UPLOAD_PICS);
		} else {
			pos++;
		}
	}
	//上传头像
	public static void postUploadAvator(String uid,String token,String path,Context mContext,GetResultCallBack callback){
		mCallback = callback;
        File file = new File(path);
        Log.i("AppClient", "uploadPic.uid="+uid+",path="+path+",file="+file);
        // Same shape as postUploadPicture, but with no directory parameter and a success code of
        // 221.
        OkHttpClientManager.getUploadDelegate().postAsyn(
                API_POST_AVATAR_INFO, 
        		"img",//文件字段名
        		file,
        		new OkHttpClientManager.Param[]
                        {
                                new OkHttpClientManager.Param("lt-id",uid),
                                new OkHttpClientManager.Param("lt-token",token)
                        },
                        new OkHttpClientManager.ResultCallback<String>()
                {
                    @Override
                    public void onError(Request request, Exception e){
                        //上传失败
                    	callback.getResult(request.toString(),404);
                    }

                    @Override
                    public void onResponse(String response){
                        //上传成功
                        try {
                            if (isParse(response)) {
                                callback.getResult(response,221);
                            }else{
                                callback.getResult(response, 405);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    	
                    }
                },
                mContext);
	}


	//新增订单
	public static void postImmediateOrderAdd(String uid,String token,String aid,String remark,String ps_method,String total_money,String voucher_id,String voucher_money,List<LableBean> list1,String isFanxian,List<LableBean> list2,   GetResultCallBack callback) {
		// Direct order: scalar fields go in as given, and two LableBean lists are serialized into
		// JSON array strings under add_order_dtos and dtos. The reply code is 243.
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("address_id", aid);
		map.put("remark", remark);
		map.put("ps_method", ps_method);
		map.put("total_money", total_money);
		map.put("voucher_id", voucher_id);
		map.put("voucher_money", voucher_money);
		JSONArray array = new JSONArray();
		try {
			// Each LableBean in list1 becomes an object whose goods_id comes from getId and whose
			// count comes from getName. Two beans give a two-element array such as
			// [{"goods_id":…,"count":…},{…}].
			for(int i = 0;i<list1.size();i++){
				JSONObject object = new JSONObject();
				object.put("goods_id", list1.get(i).getId());
				object.put("count", list1.get(i).getName());
				array.put(object);
			}
		} catch (Exception e) {
			// An exception stops the loop, but the entries built so far are still sent.
			e.printStackTrace();
		}
		map.put("add_order_dtos", array.toString());
		// Any non-empty isFanxian sends the same fixed is_fanxian value. An empty or null one
		// leaves the key out.
		if(!TextUtils.isEmpty(isFanxian)){
			map.put("is_fanxian", "是");
		}
		JSONArray array2 = new JSONArray();
		try {
			for(int i = 0;i<list2.size();i++){
				JSONObject object = new JSONObject();
				// list2 maps the other way round: getName goes to value and getId goes to attr.
				object.put("value", list2.get(i).getName());
				object.put("attr", list2.get(i).getId());
				array2.put(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		map.put("dtos",array2.toString());
		post(API_POST_ORDER_IMMEDIATE_ADD, map, 243);
	}


		//再来一单
		public static void postAnotherOneOrder(String uid,String token,String oId,String aId,String remark,String ps_method,String freight ,String voucher_id,String voucher_money,GetResultCallBack callback) {
			// Reorders an existing order by id, with new address, delivery method, freight and
			// voucher fields; the reply code is 243.
			mCallback = callback;
			Map<String, String> map = new HashMap<String, String>();
			map.put("lt-id", uid);
			map.put("lt-token", token);
			map.put("order_id", oId);
			map.put("address_id", aId);
			map.put("remark", remark);
			map.put("ps_method", ps_method);
			map.put("freight", freight);
			map.put("voucher_id", voucher_id);
			map.put("voucher_money", voucher_money);
			post(API_POST_ORDER_ANOTHER_ONE, map, 243);
		}
		
		
		
		//众筹下单
		public static void postCrowdfundingOrder(String uid,String token,String crowdfundingId,String aId,String remark,GetResultCallBack callback) {
			// Posts the crowdfunding id, address and remark; the reply code is 243.
			mCallback = callback;
			Map<String, String> map = new HashMap<String, String>();
			map.put("lt-id", uid);
			map.put("lt-token", token);
			map.put("crowd_funding_id", crowdfundingId);
			map.put("address_id", aId);
			map.put("remark", remark);
			post(API_POST_ORDER_CROWDFUNDING, map, 243);
		}
		
		
		//订单列表
	public static void getOrderList(String uid,String token,
			String status,int page,int size,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageNo", page + "");
		map.put("pageSize", size+"");
		map.put("lt-id", uid);
		map.put("lt-token", token);
		// An empty status sends no filter. FINISHED also adds review_status=REVIEW_WAITTING. Any
		// other value, null included, is sent as status.
		if (!"".equals(status)) {
			if("FINISHED".equals(status)){
				map.put("review_status", "REVIEW_WAITTING");
				map.put("status", status);
			}else{
				map.put("status", status);
			}
		}
		post(API_POST_ORDER, map, 246);
		}
	
	/**
	 * Sends GET with the order id in the query, although the template is named as a post endpoint;
	 * the reply code is 247.
	 */
	public static void getOrderOrderCancel(String uid,String token,String order_id,GetResultCallBack callback){
      mCallback = callback;
      get(String.format(API_POST_ORDER_CANCEL, uid, token,order_id), 247);
	}
	
	
	public static void getOrderConfirm(String uid,String token,String order_id,GetResultCallBack callback){
	      mCallback = callback;
	      get(String.format(API_POST_ORDER_ONFIRM, uid, token,order_id), 248);
		}
	
	public static void getOrderDelete(String uid,String token,String order_id,GetResultCallBack callback){
	      mCallback = callback;
	      get(String.format(API_POST_ORDER_DELETE, uid, token,order_id), 249);
		}
	
	
	
	
	// 商品详情
		public static void getGoodsDetail(String goods_id, GetResultCallBack callback) {
			// Same URL as getGoodsListDetailInfo; only the code, 257, differs.
			mCallback = callback;
			get(String.format(API_GET_GOODS_DETAIL, goods_id),257);
		}

		// 商品销售记录
		public static void getGoodsSales(String mPage,String mSize, String goods_id, GetResultCallBack callback) {
			// String.format fills goods_id first, then mPage, then mSize, matching the template's
			// order.
			mCallback = callback;
			get(String.format(API_GET_GOODS_SALES,goods_id,mPage,mSize),201);
		}
		
		
		// 众筹支持记录
				public static void getCrowdfundingSupport(String mPage,String mSize, String goods_id, GetResultCallBack callback) {
					mCallback = callback;
					get(String.format(API_GET_CROWDFUNDIG,goods_id,mPage,mSize),201);
				}
				// 众筹汇总
				public static void getCrowdfundingSupportNuber(String goods_id, GetResultCallBack callback) {
					mCallback = callback;
					get(String.format(API_GET_CROWDFUNDIG_NUMBER,goods_id),272);
				}
		// 商品评价
		public static void getGoodsReview(String mPage,String mSize, String goods_id, GetResultCallBack callback) {
			mCallback = callback;
			get(String.format(API_GET_GOODS_REVIEW,goods_id,mPage,mSize),201);
		}
		
  //获取商品分类//获取商品分类列表总接口
	public static void getGoodsCategoryList(int no,int size,String categoryId,String fanxian,GetResultCallBack callback) {
		// getGoodsCategoryList and getGoodsCategoryFanxianList page through the same template and
		// differ only in result code: 233 here and 258 in the other method.
		mCallback = callback;
		get(String.format(API_GET_GOODS_CATEGORY_FANXIAN_LIST, no, size, categoryId), 233);
	}
	  //获取商品分类//获取商品分类列表总接口
		public static void getGoodsCategoryFanxianList(int no,int size,String categoryId,String fanxian,GetResultCallBack callback) {
			mCallback = callback;
			get(String.format(API_GET_GOODS_CATEGORY_FANXIAN_LIST, no, size, categoryId), 258);
		}
		

		// 判断商品是否可购买
	public static void getIsCanBuy(String uid, String token, String gId, String province, String city, GetResultCallBack callback) {
		mCallback = callback;
		// Uses getWithCheck; province and city fill the last two query slots.
		getWithCheck(String.format(API_GETI_IS_CAN_BUY, uid, token, gId, province, city), 259);
	}


	//退款和退货申请
		public static void postRefundApplyInfo(String uid,String token,String oId,String reason,String images,String type, String order_money,GetResultCallBack callback){
		   mCallback = callback;
           Map<String, String> map = new HashMap<String, String>();
           map.put("lt-id",uid);
           map.put("lt-token",token);
           map.put("order_id",oId);
           map.put("reason",reason);
           // An empty images string leaves the key out; a null one throws NullPointerException at
           // isEmpty. money and type are always sent.
           if(!images.isEmpty()){
           	map.put("images", images);
           }
           map.put("money", order_money);
           map.put("type", type);
           
           post(API_POST_REFUND_APPLY, map,261);
	}
		
		//判断是否可申请退款
	public static void postIsRefundApplyOk(String uid,String token,String oId,GetResultCallBack callback){
		   mCallback = callback;
           Map<String, String> map = new HashMap<String, String>();
           map.put("lt-id",uid);
           map.put("lt-token",token);
           map.put("order_id",oId);
           post(API_POST_IS_REFUND_APPLY, map,263);
	}

	//判断是否可申请退货
	public static void postIsReturnOfGoodsApplyOk(String uid,String token,String oId,GetResultCallBack callback){
		// Same endpoint and body as postIsRefundApplyOk; only the result code differs, 264 against
		// 263. postAfterSaleApply also reports 264.
		mCallback = callback;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("order_id",oId);
		post(API_POST_IS_REFUND_APPLY, map,264);
	
	}
	
	// 获取退款或者是退货的状态
	public static void getRefundStatus(String uid,String token, String order_id,GetResultCallBack callback) {
		// API_POST_REFUND_APPLY_STATUS and API_POST_REFUND_OF_GOODS_APPLY_STATUS hold the same
		// template, so this method and getRefunOfGoodsdStatus reach one URL and differ only by
		// code, 278 against 279.
		mCallback = callback;
		get(String.format(API_POST_REFUND_APPLY_STATUS,uid,token,order_id),278);
	}
	
	
	//售后保持现状的接口
	public static void getRefundSureApi(String uid,String token, String order_id, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_POST_REFUND_APPLY_SURE,uid,token,order_id),280);
	}
	
	//售后取消接口
		public static void getRefundRepeal(String uid,String token, String order_id, GetResultCallBack callback) {
			mCallback = callback;
			get(String.format(API_POST_REFUND_APPLY_REPEAL,uid,token,order_id),281);
		}
		
	// 获取退货的状态
	public static void getRefunOfGoodsdStatus(String uid,String token, String order_id,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS,uid,token,order_id),279);
	}
	// 商家同意回签接口
		public static void postRefundApplyPass(String uid,String token,String rId, String company,String wuliu_no,String money,	GetResultCallBack callback){
		   // rId goes into order_id, beside the company, tracking number and money; the reply code
		   // is 262.
		   mCallback = callback;
           Map<String, String> map = new HashMap<String, String>();
           map.put("lt-id", uid);
           map.put("lt-token", token);
           map.put("order_id", rId);
           map.put("company", company);
           map.put("wuliu_no", wuliu_no);
           map.put("money", money);
           post(API_POST_REFUND_APPLY_PASS, map, 262);
	}
	
	
		// 退款列表
	public static void getRefundList(String uid,String token,int page,int size,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_REFUND_LIST, uid, token,page,size),260);
		
	}
	
	
	// 退货收件人信息
	public static void getConsigneeInfo(String uid,String token,String order_id,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_CONSIGNEE_INFO_SUCESS,uid,token,order_id),282);
	}

	//售后申请接口
			public static void postAfterSaleApply(String uid,String token,String oId,String content,String type,String images,GetResultCallBack callback){
			   // images is always sent, even when empty; the reply code is 264.
			   mCallback = callback;
	           Map<String, String> map = new HashMap<>();
	           map.put("lt-id",uid);
	           map.put("lt-token",token);
	           map.put("order_id",oId);
	           map.put("content",content);
	           map.put("type",type);
	           map.put("images",images);
	           post(API_POST_AFTER_SALES_APPLY, map,264);
		}	

			
			// 获取售后记录列表
			public static void getAfterSaleList(String uid,String token,int page,int size,GetResultCallBack callback) {
				mCallback = callback;
				get(String.format(API_GET_AFTER_SALES_LIST, uid, token,page,size), 265);
				
			}
			
				
	// 获取商品属性列表
	public static void getGoodAttrInfo(String uid,String token, String gId, GetResultCallBack callback) {
		mCallback = callback;
		// Uses getWithCheck with code 267, the same code postPayPwd reports.
		getWithCheck(String.format(API_GET_GOOD_ATTR_INFO, uid, token, gId), 267);
	}
	
	//获取规格剩余数量
		public static void postAttrGetRestNum(String uid,String token,String gId,String speces,GetResultCallBack callback){
			   mCallback = callback;
	      Map<String, String> map = new HashMap<>();
	      map.put("lt-id",uid);
	      map.put("lt-token",token);
	      map.put("goods_id",gId);
	      map.put("speces",speces);
	      // Posts the goods id and spec string; the reply code is 268.
	      post(API_POST_ATTR_GET_RESTNUM, map,268);
		}	
	
	// 不校验返回码的get请求
	public static void getWithOutCheck(String url,final int type) {
         String REQUEST_URL = url;
         // Captured once here, so the callback stored just before this call receives the reply
         // even if another request replaces mCallback in the meantime.
         final GetResultCallBack cb = mCallback;
         Log.i(TAG, "get.url="+url);
         OkHttpClientManager.getAsyn(REQUEST_URL, new OkHttpClientManager.ResultCallback<String>()
         {
             @Override
         public void onError(Request request, Exception e){
                 e.printStackTrace();
                 // On failure, the callback receives the request's toString text with 404.
                 cb.getResult(request.toString(),404);
             }

             @Override
             public void onResponse(String u){
                 // No code check: the raw body goes to the callback with the caller's type,
                 // whatever it contains.
                 cb.getResult(u,type);
            }
         });
     }

	// 收货地址列表
	public static void getAddressList(String uid, String token, int no,
			int size, GetResultCallBack callback) {
		// The address list uses no and size paging; the reply code is 201.
		mCallback = callback;
		get(String.format(API_GET_ADDRESS_URL, uid, token, no, size),201);
	}

	// 获取我的优惠券
	public static void getVoucherList(String uid, String token, int no,
			int size, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_MY_VOUCHER_INFO, uid, token, no, size),201);
	}

	// 用户昵称
	public static void postModifyNick(String uid, String token, String nickName,GetResultCallBack callback) {
		mCallback = callback;
		Map<String, String> map = new HashMap<String, String>();
		map.put("lt-id", uid);
		map.put("lt-token", token);
		map.put("nickname", nickName);
		// Uses 222, the same code as postMyRewardDetail.
		post(API_POST_NICK_NAME_INFO, map, 222);
	}

	// 用户基本信息
	public static void getUserBaseInfo(String uid, String token,GetResultCallBack callback){
		mCallback = callback;
		getWithCheck(String.format(API_GET_USER_BASE_INFO, uid, token), 224);
	}
	
	// 优惠券总个数
	public static void getVoucherCountInfo(String uid, String token,GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_USER_VOUCHER_COUNT_INFO, uid, token),288);
	}

	//提现状态
	public static void postWithDrawStatus(String uid, String token, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        post(API_POST_WITHDRAW_STATUS, map,275);
	}
		
	//认证状态
	public static void postCertificationStatus(String uid, String token, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
         // Goes through postWithOutCheck, so 274 is delivered with the raw body whatever the
         // server's code.
         postWithOutCheck(API_POST_CERTIFICATION_STATUS, map,274);
	}	

	
	// 获取卡数据
	public static void getVoucherCardInfo(String uid, String token, GetResultCallBack callback) {
		mCallback = callback;
		get(String.format(API_GET_VOUCHERCARDS_INFO, uid, token),225);
	}

	//获取卡充值
	public static void postVouchercardsBefore(String uid, String token, String vid,String type,String money, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("vid",vid);
        map.put("type",type);
        map.put("money",money);
        // Sends the voucher card id, type and money; the reply code is 226.
        post(API_POST_VOUCHERCARDS_BEFORE, map,226);
	}	
	
	//充值成功后把数据发送给后台
	public static void postVouchercardsAfter(String uid, String token, String price,String payCode ,String payMethod, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("chargeMoney",price);
        map.put("pay_code",payCode);
        map.put("pay_method",payMethod);
        // Sends the charged amount under chargeMoney, with pay_code and pay_method; the reply code
        // is 227.
        post(API_POST_VOUCHERCARDS_AFTER, map,227);
	}	
	
    
	//提现申请
	public static void postWithDraw(String uid, String token, String account_name,String account, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("account_name",account_name);
        map.put("account",account);
        // Posts the account holder and account to the commission withdrawal path; the reply code
        // is 201.
        post(API_POST_WITHDRAW, map,201);
	}	
	
	
	
	//余额提现
	public static void postWithDrawYue(String uid, String token,String price, String account_name,String account, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("money",price);
        map.put("account_name",account_name);
        map.put("account",account);
        // Sends the amount under money to the balance-withdrawal path; the reply code is 201.
        post(API_POST_WITHDRAW_YUE, map,201);
	}	
	
	
	//银行卡提现
	public static void postWithDrawBank(String uid, String token,String price, String account_name,String account,String bank_name, GetResultCallBack callback){
		// Posts to the same path as postWithDraw with different keys: cashMoney, username,
		// account, bank_name, and a fixed branch_name of 1.
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("cashMoney",price);
        map.put("username",account_name);
        map.put("account",account);
        map.put("bank_name",bank_name);
        map.put("branch_name","1");
        post(API_POST_WITHDRAW, map,201);
	}	
	//结算
	public static void postSettlement(String uid, String token,String price, String account_name, GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("money",price);
        // The account_name argument is sent under the mobile key.
        map.put("mobile",account_name);
        post(API_POST_SETTLEMENT, map,201);
	}	
	
	//转账接口
	public static void postTransferAccount(String uid, String token,String mobile, String money,String account, String code,GetResultCallBack callback){
		mCallback = callback;
        Map<String, String> map = new HashMap<>();
        map.put("lt-id",uid);
        map.put("lt-token",token);
        map.put("mobile",mobile);
        // The money argument is sent under points, and the target account under accounts_mobile.
        map.put("points",money);
        map.put("accounts_mobile",account);
        map.put("vercode",code);
        post(API_POST_TRANSFERACCOUNTS, map,201);
	}
	
	
	
   //校验支付密码
   public static void postPayPwd(String uid, String token, String payPwd, GetResultCallBack callback){
	   mCallback = callback;
       Map<String, String> map = new HashMap<>();
       map.put("lt-id",uid);
       map.put("lt-token",token);
       map.put("password",payPwd);
       // Same endpoint and body as postPayPwdCrowdfunding; the codes are 267 here and 273 there.
       post(API_POST_PAY_PWD, map,267);
   }
   
   
   
   //判断是否是众筹的密码是不是正确的
   public static void postPayPwdCrowdfunding(String uid, String token, String payPwd, GetResultCallBack callback){
	   mCallback = callback;
       Map<String, String> map = new HashMap<>();
       map.put("lt-id",uid);
       map.put("lt-token",token);
       map.put("password",payPwd);
       post(API_POST_PAY_PWD, map,273);
   }
   
  //余额明细
   public static void getBalanceHistory(String uid, String token,int no ,int size, GetResultCallBack callback){
	   mCallback = callback;
       get(String.format(API_GET_BALANCE_HISTORY_URL, uid,token,no,size), 201);
   }
   
   
   //搜索
   public static void postSearchContent(String content,GetResultCallBack callback){                 
	   mCallback = callback;
	   Map<String, String> map = new HashMap<String, String>();
	   map.put("title", content);
	   // Asks for a single first page of 1000 items; the reply code is 255.
	   map.put("pageNo", 1 + "");
	   map.put("pageSize", 1000+"");
	   post(API_POST_GOODS_SEARCH_INFO, map,255);
   }
   
   
   public static void get(String url,final int type) {
       String REQUEST_URL = url;
       // Takes the callback from mCallback now rather than when the reply arrives, so each request
       // answers the caller that started it.
       final GetResultCallBack cb = mCallback;
       Log.i(TAG, "get.url="+url);
       OkHttpClientManager.getAsyn(REQUEST_URL, new OkHttpClientManager.ResultCallback<String>()
               {
                   @Override
                   public void onError(Request request, Exception e){
                       e.printStackTrace();
                       Log.e(TAG, "API_REQUEST_FAILURE");
                       // A failed request reports 404 with the request's text instead of a body.
                       cb.getResult(request.toString(),404);
                   }

				@Override
                   public void onResponse(String u){
           			Log.e(TAG, "get.API_REQUEST_SUCCESS,u=" + u);
					try {
						// isParse chooses between the caller's type and 405; a body that is not
						// JSON also gives 405.
						if(isParse(u)){
							cb.getResult(u, type);
						}else{
							cb.getResult(u, 405);
						}
					} catch (Exception e) {
						// An exception thrown by the callback itself is caught and printed, so no
						// second result is sent.
						e.printStackTrace();
					}
                   }
               }
       );
   }
   
   /**
    * Handles replies exactly as get does, down to the same 404, 405 and caller-type outcomes; only
    * its log text differs.
    */
   public static void getWithCheck(String url,final int type) {
       String REQUEST_URL = url;
       final GetResultCallBack cb = mCallback;
       Log.i(TAG, "get.url="+url);
       OkHttpClientManager.getAsyn(REQUEST_URL, new OkHttpClientManager.ResultCallback<String>()
               {
                   @Override
               public void onError(Request request, Exception e){
                       e.printStackTrace();
                       Log.e(TAG, "API_REQUEST_FAILURE");
                       cb.getResult(request.toString(),404);
                   }

                   @Override
                   public void onResponse(String u){
           			Log.e(TAG, "getWithCheck.API_REQUEST_SUCCESS,u=" + u);
					try {
						if(isParse(u)){
							cb.getResult(u, type);
						}else{
							cb.getResult(u, 405);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                   }
               }
       );
   }
   
   //得到union支付的key
   public static void getUnionAcpTn(GetResultCallBack callback){
	   mCallback = callback;
	get(String.format(API_GET_UNION_PAY_URL), 244);
   }

	/**
	 * Shared POST helper: it logs the parameter names, sends the map to url, rewrites empty
	 * objects in the reply, then reports the caller's type, 405 or 404 in the same way get does.
	 */
	public static void post(String url, Map<String, String> map, final int type) {
		String postUrl = url;
		final GetResultCallBack cb = mCallback;
		StringBuilder param = new StringBuilder();
		if (map != null) {
			// 日志只记录参数名，避免泄露密码和令牌
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// Builds a key list such as lt-id&lt-token&order_id for the log line only; HashMap
				// iteration decides the order.
				if (param.length() > 0) {
					param.append("&");
				}
				param.append(entry.getKey());
			}
		}
		// postUrl is used only for logging; the request below goes to url, with the map as its
		// parameters.
		postUrl = postUrl + param.toString();
		Log.i(TAG, "postUrl=" + postUrl);
		OkHttpClientManager.postAsyn(url, map, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Log.i(TAG, "Error=" + request.toString());
				cb.getResult(request.toString(), 404);
			}
			@Override
			public void onResponse(String response) {
				// Every literal {} in the reply, including any inside string values, becomes ""
				// before the check and before delivery. For example, {"code":"000","data":{}}
				// reaches the callback as {"code":"000","data":""}.
				String s = response.replace("{}", "\"\"");
				try {
					if (isParse(s)) {
						Log.i(TAG, "onResponse1=" + s.toString());
						cb.getResult(s, type);
					} else {
						Log.i(TAG, "onResponse2=" + s.toString());
						cb.getResult(s, 405);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Same logging and dispatch as post, but the reply is neither rewritten nor checked: it
	 * reaches the callback unchanged with the caller's type.
	 */
	public static void postWithOutCheck(String url, Map<String, String> map, final int type) {
		String postUrl = url;
		final GetResultCallBack cb = mCallback;
		StringBuilder param = new StringBuilder();
		if (map != null) {
			// 日志只记录参数名，避免泄露密码和令牌
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (param.length() > 0) {
					param.append("&");
				}
				param.append(entry.getKey());
			}
		}
		postUrl = postUrl + param.toString();
		Log.i(TAG, "postUrl=" + postUrl);
		OkHttpClientManager.postAsyn(url, map, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				Log.i(TAG, "Error=" + request.toString());
				cb.getResult(request.toString(), 404);
			}
			@Override
			public void onResponse(String response) {
				Log.i(TAG, "onResponse=" + response);
				cb.getResult(response, type);
			}
		});
	}

	// 返回码为"000"时视为成功
	public static boolean isParse(String response) {
		boolean result;
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.has("code")) {
				// getString turns a numeric code into text, so a JSON number 0 reads as "0" and
				// fails; only the exact text 000 passes. A missing code key or a body that is not
				// valid JSON yields false instead of throwing.
				if (jsonObject.getString("code").equals("000")) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogsUtil.error("isParse.Error=" + e.getMessage());
			result = false;
		}
		return result;
	}
	
	
}
