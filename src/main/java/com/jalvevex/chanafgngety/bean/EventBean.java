/*
 * Carries one event as an action string plus whichever payload the chosen constructor fills in.
 * The payload can be a text message, a CountBean, an order id with price and item count, a cart
 * goods entry or an awards entry. The string constants are the action values that code creating
 * these events can pass. Fields a constructor does not set keep their defaults, null for objects
 * and zero for numbers, so a reader should use only the payload that matches the action.
 */
package com.jalvevex.chanafgngety.bean;

public class EventBean {

    /**
     * Action values for the action field. Only the string value travels with the event, so two
     * constants with equal text cannot be told apart by anything that compares action.
     */
    public static final String EVENT_END = "EVENT_END";
    public static final String EVENT_EMPTY = "EVENT_EMPTY";
    public static final String EVENT_ORDER_EVALUATION_SUCCESS = "EVENT_ORDER_EVALUATION_SUCCESS";
    public static final String EVENT_REFRESH_ORDER_LIST = "EVENT_REFRESH_ORDER_LIST";
    public static final String EVENT_REFRESH_COMPLETED_LIST = "EVENT_REFRESH_COMPLETED_LIST";
    public static final String EVENT_REFRESH_PERSON_INFO = "EVENT_REFRESH_PERSON_INFO";

    public static final String EVENT_GET_CACHE_CONTENT = "EVENT_GET_CACHE_CONTENT";
    public static final String EVENT_GET_DATA = "EVENT_GET_DATA";
    public static final String EVENT_EXIT_ACCOUNT = "EVENT_EXIT_ACCOUNT";
    public static final String EVENT_UPLOAD_CERTIFICATION_SUCCESS = "EVENT_UPLOAD_CERTIFICATION_SUCCESS";
    public static final String EVENT_OPEN_CAMERE = "EVENT_OPEN_CAMERE";
    public static final String EVENT_CLOSE_CURRENT_ACTIVITY = "EVENT_CLOSE_CURRENT_ACTIVITY";
    public static final String EVENT_WAIT_FINISH = "EVENT_WAIT_FINISH";
    public static final String EVENT_SUB_ORDER = "EVENT_SUB_ORDER";
    public static final String EVENT_ADD_ORDER = "EVENT_ADD_ORDER";
    public static final String EVENT_ADD_GOODS_AMOUNT = "EVENT_ADD_GOODS_AMOUNT";
    public static final String EVENT_ADD_GOODS_REDUCE = "EVENT_ADD_GOODS_REDUCE";
    public static final String EVENT_CLOSE_WASH_CLOTH = "EVENT_CLOSE_WASH_CLOTH";
    public static final String EVENT_REFRESH_CART_SHOP = "EVENT_REFRESH_CART_SHOP";
    public static final String EVENT_RECHARGE_CARD_INFO = "EVENT_RECHARGE_CARD_INFO";
    public static final String EVENT_REFRESH_RECHARGE_INFO = "EVENT_REFRESH_RECHARGE_INFO";
    public static final String EVENT_GET_AWARDS_DETAIL_INFO = "EVENT_GET_AWARDS_DETAIL_INFO";
    public static final String EVENT_REFRESH_AWARDS_DETAIL_INFO = "EVENT_REFRESH_AWARDS_DETAIL_INFO";
    public static final String EVENT_CONFIRM_WITHDRAW_INFO = "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO";
    public static final String EVENT_GET_GOODS_DETAIL = "EVENT_GET_GOODS_DETAIL";//在商品详情里返回了商品数据
    public static final String EVENT_GOODS_ADD = "EVENT_GOODS_ADD";
    public static final String EVENT_GOODS_SUB = "EVENT_GOODS_SUB";
    public static final String EVENT_CONFIRM_DELETE = "EVENT_CONFIRM_DELETE";
    public static final String EVENT_CONFIRM_DELETE_ORDER = "EVENT_CONFIRM_DELETE_ORDER";
    public static final String EVENT_JUMP_TO_SHOPCART = "EVENT_JUMP_TO_SHOPCART";
    public static final String EVENT_JUMP_TO_SHOPCART_SEARCH = "EVENT_JUMP_TO_SHOPCART_SEARCH";
    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";
    public static final String EVENT_PAY_ERROR = "EVENT_PAY_ERROR";
    public static final String EVENT_WXPAY_SUCCESS = "EVENT_WXPAY_SUCCESS";
    public static final String EVENT_REFRESH_UI = "EVENT_REFRESH_UI";
    public static final String EVENT_WX_SHARE_SUCCESS = "EVENT_WX_SHARE_SUCCESS";
    public static final String EVENT_ENABLE_ROLL = "EVENT_ENABLE_ROLL";
    public static final String EVENT_ENABLE_DISTANCE = "EVENT_ENABLE_DISTANCE";
    public static final String EVENT_CONFIRM_RETURN_OF_GOODS_PASSING = "EVENT_CONFIRM_RETURN_OF_GOODS_PASSING";
    public static final String EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO = "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO";
    public static final String EVENT_CONFIRM_APPLY_REPEAL = "EVENT_CONFIRM_APPLY_REPEAL";
    public static final String EVENT_CONFIRM_APPLY_AGAIN = "EVENT_CONFIRM_APPLY_AGAIN";
    public static final String EVENT_CONFIRM_GO_SET_PERMISSION = "EVENT_CONFIRM_GO_SET_PERMISSION";
    public static final String EVENT_CONFIRM_REGISTER_SUCCESS_INFO = "EVENT_CONFIRM_REGISTER_SUCCESS_INFO";
    public static final String EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO = "EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO";
    public static final String EVENT_SET_PAY_PWD_SUCCESS = "EVENT_SET_PAY_PWD_SUCCESS";

    /**
     * More action values for the same field, without the EVENT_ prefix; their text must not repeat
     * any other constant's text, or they become indistinguishable.
     */
    public static final String WXENTRY_END = "WXENTRY_END";
    public static final String CONFIRM_ORDER_RECEPT = "CONFIRM_ORDER_RECEPT";
    public static final String CONFIRM_ORDER_CANCEL = "CONFIRM_ORDER_CANCEL";
    public static final String CONFIRM_ORDER_DELETE = "CONFIRM_ORDER_DELETE";
    public static final String CONFIRM_DELETE_COLLECT = "CONFIRM_DELETE_COLLECT";
    public static final String CONFIRM_DELETE = "CONFIRM_DELETE";
    public static final String CONFIRM_TRANSFRER_ACCOUNT = "CONFIRM_TRANSFRER_ACCOUNT";


    public static final String WXENTRY_CANCEL = "WXENTRY_CANCEL";//返回取消
    public static final String WXENTRY_REFUSE = "WXENTRY_REFUSE";//拒绝

    public static final String EVENT_CANCEL_DELETE = "EVENT_CANCEL_DELETE";
    public static final String GET_BAIKE_INFO_END = "GET_BAIKE_INFO_END";
    public static final String REPORT_WRITE_END = "REPORT_WRITE_END";

    /**
     * These fields are public and also have getters and setters, so code can read or write them
     * directly.
     */
    public String action;
    public String msg;
    public CountBean count;
    /**
     * orderPrice and orderId are set only by the four-argument constructor or by direct field
     * writes; every other constructor leaves them at 0.
     */
    public double orderPrice;
    public int orderId;
    /**
     * Package-private, so code outside this package can reach these two beans only through their
     * getters and setters.
     */
    ShopCartBean.DataEntity.DatasEntity goodBean;
    AwardsNumberDetailBean2.DataEntity awardsBean;
    /**
     * Private, with a getter and no setter, so only the four-argument constructor gives it a
     * value; otherwise it reads 0.
     */
    private int orderSum;//订单中商品数量

    /**
     * Leaves action null until setAction or a direct write sets it.
     */
    public EventBean() {
    }

    public EventBean(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public int getOrderId() {
        return orderId;
    }

    public ShopCartBean.DataEntity.DatasEntity getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(ShopCartBean.DataEntity.DatasEntity goodBean) {
        this.goodBean = goodBean;
    }

    public AwardsNumberDetailBean2.DataEntity getAwardsBean() {
        return awardsBean;
    }

    public void setAwardsBean(AwardsNumberDetailBean2.DataEntity awardsBean) {
        this.awardsBean = awardsBean;
    }

    /**
     * The two-argument constructors are chosen by the static type of the second argument. A bare
     * null there does not compile, because String, CountBean and both bean types all match it.
     */
    public EventBean(String action, String msg) {
        this.action = action;
        this.msg = msg;
    }

    public EventBean(String action, CountBean bean) {
        this.action = action;
        this.count = bean;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    /**
     * For example, new EventBean(action, 12, 99.5, 3) gives orderId 12, orderPrice 99.5 and
     * orderSum 3, while msg, count and both beans stay null.
     */
    public EventBean(String action, int id, double price, int sum) {
        this.action = action;
        this.orderId = id;
        this.orderPrice = price;
        this.orderSum = sum;
    }

    /**
     * Cart goods payload only; awardsBean and count stay null.
     */
    public EventBean(String acttion, ShopCartBean.DataEntity.DatasEntity bean) {
        this.action = acttion;
        this.goodBean = bean;
    }

    /**
     * Awards payload only; goodBean and count stay null.
     */
    public EventBean(String acttion, AwardsNumberDetailBean2.DataEntity bean) {
        this.action = acttion;
        this.awardsBean = bean;
    }
}
