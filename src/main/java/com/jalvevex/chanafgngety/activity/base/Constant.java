/*
 * Holds names shared between screens: int codes that tag which request a getResult call answers,
 * string keys for Intent extras and SharedPreferences, two upload folder names, and three mutable
 * static fields. The mutable fields carry values between screens for the life of the process.
 * Sender and reader must use the same constant, since a value put under one key is found only
 * under exactly that string.
 */
package com.jalvevex.chanafgngety.activity.base;

/**
 * 全局常量:接口返回类型码、Intent/SharedPreferences 的 KEY、上传目录,以及几个运行时共享的值
 */
public final class Constant {

    // 接口返回类型码(AppClient 回调 getResult 的 type),与 AppClient 中的 2xx、404、405 互不相同
    public static final int API_GET_PHONE_CODE_SUCCESS             = 301;
    /**
     * These codes run in one sequence from 301. A new code needs an unused number, or getResult
     * would treat two requests as the same one.
     */
    public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS     = 302;
    public static final int API_POST_DEL_SHOP_CART_SUCCESS         = 303;
    /**
     * Named as a request type rather than a success code, but it shares the same number range, so
     * it must not reuse another code either.
     */
    public static final int REQUEST_TYPE_UPLOAD_PICS               = 304;

    // Intent 传值 KEY
    public static final String CONFIG_INENT_IS_ANOTHER_ONE            = "config_inent_is_another_one";
    public static final String CONFIG_INENT_IS_BUY_NOW                = "config_inent_is_buy_now";
    public static final String CONFIG_INENT_IS_CASH_BACK              = "config_inent_is_cash_back";
    public static final String CONFIG_INENT_ORDER_ATTR                = "config_inent_order_attr";
    public static final String CONFIG_INENT_ORDER_BEAN_LIST           = "config_inent_order_bean_list";
    public static final String CONFIG_INENT_ORDER_SUM_PRICE           = "config_inent_order_sum_price";
    public static final String CONFIG_INTENT_ADDRESS_DETAIL           = "config_intent_address_detail";
    public static final String CONFIG_INTENT_ADDRESS_DISTRICTCODE     = "config_intent_address_districtcode";
    public static final String CONFIG_INTENT_ADDRESS_ID               = "config_intent_address_id";
    public static final String CONFIG_INTENT_ADDRESS_LAT              = "config_intent_address_lat";
    public static final String CONFIG_INTENT_ADDRESS_LNG              = "config_intent_address_lng";
    public static final String CONFIG_INTENT_ADDRESS_NAME             = "config_intent_address_name";
    public static final String CONFIG_INTENT_ADDRESS_PHONE            = "config_intent_address_phone";
    public static final String CONFIG_INTENT_BAIKE_CONTENT            = "config_intent_baike_content";
    public static final String CONFIG_INTENT_BAIKE_DETAIL_URL         = "config_intent_baike_detail_url";
    public static final String CONFIG_INTENT_BANNER_ID                = "config_intent_banner_id";
    public static final String CONFIG_INTENT_CATEGORY_NAME            = "config_intent_category_name";
    public static final String CONFIG_INTENT_COMPANY_DETAIL_URL       = "config_intent_company_detail_url";
    public static final String CONFIG_INTENT_COMPANY_NEWS_DETAIL      = "config_intent_company_news_detail";
    public static final String CONFIG_INTENT_EVALUATE_FLAG            = "config_intent_evaluate_flag";
    public static final String CONFIG_INTENT_FREIGHT                  = "config_intent_freight";
    public static final String CONFIG_INTENT_GOODS_ID                 = "config_intent_goods_id";
    public static final String CONFIG_INTENT_GOODS_INFO_SERIAL        = "config_intent_goods_info_serial";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID        = "config_intent_googs_category_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME      = "config_intent_googs_category_name";
    public static final String CONFIG_INTENT_ID                       = "config_intent_id";
    public static final String CONFIG_INTENT_IMG                      = "config_intent_img";
    public static final String CONFIG_INTENT_INTEGRAL_TYPE            = "config_intent_integral_type";
    public static final String CONFIG_INTENT_IS_FROM_SEARCH           = "config_intent_is_from_search";
    public static final String CONFIG_INTENT_IS_POINTS_PAY            = "config_intent_is_points_pay";
    public static final String CONFIG_INTENT_IS_REFUND                = "config_intent_is_refund";
    public static final String CONFIG_INTENT_LOGIN_FLAG               = "config_intent_login_flag";
    public static final String CONFIG_INTENT_ORDER_ADDRID             = "config_intent_order_addrid";
    public static final String CONFIG_INTENT_ORDER_CODE               = "config_intent_order_code";
    public static final String CONFIG_INTENT_ORDER_GOODS_SPECES       = "config_intent_order_goods_speces";
    public static final String CONFIG_INTENT_ORDER_ID                 = "config_intent_order_id";
    public static final String CONFIG_INTENT_ORDER_IS_FANXIAN         = "config_intent_order_is_fanxian";
    public static final String CONFIG_INTENT_ORDER_IS_FROM_ORDER      = "config_intent_order_is_from_order";
    public static final String CONFIG_INTENT_ORDER_MONEY              = "config_intent_order_money";
    public static final String CONFIG_INTENT_ORDER_REMARK             = "config_intent_order_remark";
    public static final String CONFIG_INTENT_PAY_CODE                 = "config_intent_pay_code";
    public static final String CONFIG_INTENT_PAY_MONEY                = "config_intent_pay_money";
    public static final String CONFIG_INTENT_POINTS                   = "config_intent_points";
    public static final String CONFIG_INTENT_RECHARGE_MONEY           = "config_intent_recharge_money";
    public static final String CONFIG_INTENT_RECHARG_MONEY_NUMBER     = "config_intent_recharg_money_number";
    public static final String CONFIG_INTENT_TYPE                     = "config_intent_type";
    public static final String CONFIG_INTENT_USER_RECHARGE_MONEY      = "config_intent_user_recharge_money";
    public static final String CONFIG_IS_BACKTO_LIST                  = "config_is_backto_list";
    /**
     * Though listed with the Intent keys, this one is a SharedPreferences key.
     * BaseFragmentActivity reads it as the login flag with a default of false, and clears it when
     * the server answers that login is needed.
     */
    public static final String CONFIG_IS_LOGIN                        = "config_is_login";
    public static final String CONFIG_JUMP_FROM_REPORT                = "config_jump_from_report";
    public static final String CONFIG_LOGIN_ACCOUTN                   = "config_login_accoutn";
    public static final String CONFIG_PREFERENCE_FLAG_ID              = "config_preference_flag_id";
    public static final String TAG_EXIT                               = "tag_exit";

    // SharedPreferences KEY
    public static final String CONFIG_PREFERENCE_COMPANY_INFO_CONTENT = "config_preference_company_info_content";
    public static final String CONFIG_PREFERENCE_GOODS_DES            = "config_preference_goods_des";
    public static final String CONFIG_PREFERENCE_GOODS_ID             = "config_preference_goods_id";
    public static final String CONFIG_PREFERENCE_IS_SEARCH_DIRECT     = "config_preference_is_search_direct";
    public static final String CONFIG_PREFERENCE_SEARCH_HISTORY       = "config_preference_search_history";
    public static final String CONFIG_PREFERENCE_SEARCH_LAST_CONTENT  = "config_preference_search_last_content";

    // 图片上传目录
    public static final String UPLOAD_TYPE_AFTER_SALE                 = "after_sale";
    public static final String UPLOAD_TYPE_ORDER_REVIEW               = "order_review";

    // 当前用户头像地址
    public static String CURRENT_AVATAR = "";
    // 商品详情:当前所选规格的库存,确认加入购物车后为所选数量
    public static int CURRENT_REST_NUM = 0;
    // 微信授权登录返回的 code
    public static String WEXIN_RETURN_CODE = "";
}
