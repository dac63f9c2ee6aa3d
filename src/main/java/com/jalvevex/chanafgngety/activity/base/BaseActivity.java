/*
 * Base activity that gives screens a shared title bar, a loading dialog and a submit dialog,
 * status bar styling, keyboard dismissal on touch, and a large set of request helpers. Each helper
 * first checks connectivity, which shows a toast when offline and then lets the request go ahead
 * anyway. It then calls the matching AppClient method with this activity as the GetResultCallBack.
 * Responses arrive through getResult, whose base handling reacts only to the 404 and 405 types: a
 * generic network error toast, or a server error message that may also log the user out. Both
 * dialogs are built in onCreate, so their show methods must not run before it.
 */
package com.jalvevex.chanafgngety.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.GetResultCallBack;
import com.jalvevex.chanafgngety.bean.CartCalcBean;
import com.jalvevex.chanafgngety.bean.ErrorBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.NetWorkUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.StatusBarUtil;
import com.jalvevex.chanafgngety.util.SystemBarTintManager;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements GetResultCallBack so that every request helper below can hand itself to AppClient as
 * the receiver of its result.
 */
public class BaseActivity extends Activity implements GetResultCallBack {
    /**
     * Loading dialog built in onCreate. It is public so screens can show or dismiss it directly,
     * and it is null until onCreate has run.
     */
    public Dialog loadDialog;
    /**
     * The title bar views are looked up by initBaseView. Each one stays null when the current
     * layout has no view with the matching id.
     */
    public ImageView back_iv;
    public TextView title_tv;
    public ImageView right_iv;
    public TextView right_tv;
    public RelativeLayout top_right_rl;
    public RelativeLayout top_default_rl;
    /**
     * Dialog shown while a form is being submitted, built in onCreate with the
     * submitting-please-wait text.
     */
    public Dialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is fully set up before the dialogs are built
        // with it as their Context.
        super.onCreate(savedInstanceState);
        loadDialog = DialogUtil.loadingDialog(this);
        uploadDialog = DialogUtil.showUploadDialog(this, "提交中,请稍后...");
        // findViewById only finds views from a content view that is already set. If none is set
        // yet at this point, every title bar field is left null.
        initBaseView();
    }

    /**
     * Binds the shared title bar views by their fixed ids. It can be called again to refresh the
     * fields after the layout has changed.
     */
    public void initBaseView() {
        back_iv = findViewById(R.id.top_back_iv);
        title_tv = findViewById(R.id.top_title_tv);
        right_iv = findViewById(R.id.top_right_iv);
        right_tv = findViewById(R.id.top_right_tv);
        top_right_rl = findViewById(R.id.top_right_rl);
        top_default_rl = findViewById(R.id.top_default_rl);
    }

    public void showProcessDialog() {
        // Depends on onCreate having built loadDialog. Calling it earlier throws
        // NullPointerException.
        loadDialog.show();
    }

    public void closeProcessDialog() {
        // The dialog is dismissed only when it is showing, so repeated close calls do nothing. The
        // null check also covers calls made before onCreate.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showUploadDialog() {
        // Like showProcessDialog, this needs the dialog that onCreate builds.
        uploadDialog.show();
    }

    public void closeUploadDialog() {
        // The same guard as closeProcessDialog, so closing twice or before onCreate is harmless.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Wires any ImageView id, not only the shared top_back_iv, to finish the activity. The cast
     * throws ClassCastException if the id names another view type, and a missing id gives
     * NullPointerException on setOnClickListener.
     */
    protected void initBackButton(int resid) {
        ImageView btnBack = (ImageView) this.findViewById(resid);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BaseActivity.this is needed because inside the anonymous listener a plain this
                // refers to the listener itself.
                BaseActivity.this.finish();
            }
        });
    }

    /**
     * Sets the centre title from a plain string. The right text is given as a string resource id
     * instead.
     */
    public void setBaseTitle(String mTitle, int rTitle) {
        title_tv.setText(mTitle);
        // Zero means no right title. With 0, right_tv keeps its current visibility and text, so a
        // right title shown earlier stays visible. Any other value is made visible and loaded as a
        // string resource.
        if (rTitle != 0) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rTitle);
        }
    }

    /**
     * Returns true only when the stored login flag is set. Otherwise it opens the login dialog on
     * the given context as a side effect and returns false.
     */
    public boolean checkLogin(Context context) { //是否登录
        boolean isLogin = false;
        // The flag defaults to false, so a device that has never logged in, or whose flag
        // getResult has cleared, counts as logged out.
        if (!PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false)) {
            DialogUtil.showLoginDialog(context);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * Unlike setBaseTitle, both titles here are resource ids and the right text is always made
     * visible, so 0 is not a valid rTitle.
     */
    public void setRightTitle(int mTitle, int rTitle) {
        title_tv.setText(mTitle);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(rTitle);
    }

    /**
     * The color argument is a color resource id passed to the tint manager, not a raw ARGB value.
     */
    public void setTranslucentStatus(int color) {
        // API 19 is the first level with FLAG_TRANSLUCENT_STATUS. The flag is OR-ed into the
        // current window flags so that other flags are kept.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
        // From API 23 the light status bar flag draws dark status icons, and LAYOUT_FULLSCREEN
        // lets content extend under the status bar. setSystemUiVisibility replaces any UI
        // visibility flags set earlier instead of adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        // The int returned by the first StatusBarUtil call is passed straight into the second
        // overload, so these two calls must stay in this order.
        int getSystemType = StatusBarUtil.StatusBarLightMode(this);  //获取系统类型
        StatusBarUtil.StatusBarLightMode(this, getSystemType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach the activity here. If any view holds focus, the soft
        // keyboard is hidden and the result of that call is returned, which skips
        // super.onTouchEvent.
        if (getCurrentFocus() != null)
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    /**
     * Shared result handler for every request helper below. Types other than 404 and 405 are only
     * logged here.
     */
    @Override
    public void getResult(String result, int type) {
        // Logs every response body and type under the TTSS tag.
        Log.i("TTSS", "BaseActivity,result=" + result + ",type=" + type);
        // Type 404 marks a failed request. The result text is not read in this case, and only a
        // network error toast is shown.
        if (type == 404) {
            ToastUtil.DisplayToast(this, "网络请求异常!");
        }
        // For type 405 the result must be JSON matching ErrorBean. Gson returns null for an empty
        // string, so the getData call that follows would then throw.
        if (type == 405) {
            Gson gson = new Gson();
            ErrorBean data = gson.fromJson(result, ErrorBean.class);
            ToastUtil.DisplayToast(this, data.getData());

            // A message containing the needs-login phrase means the session has ended. Stored user
            // and address data and the login flag are cleared, so checkLogin returns false
            // afterwards. An EVENT_REFRESH_UI event is then posted on the default EventBus for
            // subscribed screens.
            if (data.getData().contains("需要登录")) {
                SharePreferenceUtils.getInstance(this).clearUser();
                SharePreferenceUtils.getInstance(this).clearAddress();
                PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
                EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            }
        }
    }

    /**
     * Only warns. It shows a toast when NetWorkUtil reports no connection and returns nothing, so
     * its callers always go on to send their request.
     */
    private void isNetConnect() {
        if (!NetWorkUtil.isNetWorkConnected(this) && this != null) {
            ToastUtil.DisplayToast(this, "当前网络未连接!");
        }
    }

    /**
     * From here on, each helper follows the same two steps: a connectivity warning, then the
     * AppClient call with this activity as callback. The outcome arrives later in getResult rather
     * than as a return value, and the arguments are passed through unchanged and unchecked.
     */
    public void postForgetPwdAPI(String phone, String newPwd, String vercode) {
        isNetConnect();
        AppClient.postForgetPwd(phone, newPwd, vercode, this);
    }

    /**
     * The type string is forwarded as given to pick the kind of code request. This helper does not
     * validate it.
     */
    public void getPhoneCodeAPI(String phone, String type) {
        isNetConnect();
        AppClient.getPhoneCode(phone, type, this);
    }

    public void getPhoneCodeFindPwdAPI(String phone) {
        isNetConnect();
        AppClient.getPhoneCodeFindPwd(phone, this);
    }

    public void getIndexGoodsCategoryListApi(String categoryId) {
        isNetConnect();
        AppClient.getIndexGoodsCategoryList(categoryId, this);
    }

    /**
     * Requests that need a signed-in user take uid and token first. This helper reads neither from
     * storage, so callers must supply them.
     */
    public void postUserFindBackPwdAPI(String uid, String token, String phone, String code, String npwd) {
        isNetConnect();
        AppClient.postUserFindBackPwd(uid, token, phone, code, npwd, this);
    }

    public void postPasswordLoginAPI(String phone, String code) {
        isNetConnect();
        AppClient.postPasswordLogin(phone, code, this);
    }

    public void postCodeLoginAPI(String phone, String password) {
        isNetConnect();
        AppClient.postCodeLogin(phone, password, this);
    }

    /**
     * recommend is forwarded as given and may be empty, since nothing here checks it.
     */
    public void postUserRegisterApi(String username, String pwd, String mobile, String vercode, String recommend) {
        isNetConnect();
        AppClient.postUserRegister(username, pwd, mobile, vercode, recommend, this);
    }

    public void getBannerDetailApi(String pid) {
        isNetConnect();
        AppClient.getBannerDetail(pid, this);
    }

    public void getCompanyInfoDetailApi(String pid) {
        isNetConnect();
        AppClient.getCompanyInfoDetail(pid, this);
    }

    public void postSuggestInfoApi(String uid, String token, String mes) {
        isNetConnect();
        AppClient.postSuggestInfo(uid, token, mes, this);
    }

    public void getRecommendInviterAPI(String uid, String token) {
        isNetConnect();
        AppClient.getRecommendInviter(uid, token, this);
    }

    public void getRuleInstructionAPI() {
        isNetConnect();
        AppClient.getRuleInstruction(this);
    }

    public void postConfirmWithdrawalAPI(String userName, String account, String type, String uid, String token) {
        isNetConnect();
        AppClient.postConfirmWithdrawal(userName, account, type, uid, token, this);
    }

    public void getIntroduceFunctionInfoAPI() {
        isNetConnect();
        AppClient.getIntroduceFunctionInfo(this);
    }

    public void getCommonProblemInfoAPI() {
        isNetConnect();
        AppClient.getCommonProblemInfo(this);
    }

    public void postUpdateVersionInfoAPI(String versionCode) {
        isNetConnect();
        AppClient.postUpdateVersionInfo(versionCode, this);
    }

    public void getCitysListApi() {
        isNetConnect();
        AppClient.getCitysList(this);
    }

    /**
     * no and size are paging values forwarded as given. This helper does not check bounds or
     * whether size is positive.
     */
    public void getAddressListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getAddressList(uid, token, no, size, this);
    }

    public void setDefaultAddressApi(String uid, String token, String aid) {
        isNetConnect();
        AppClient.setDefaultAddress(uid, token, aid, this);
    }

    /**
     * Twelve strings, lat and lng among them, are forwarded in this exact order. Because every one
     * is a String, a swapped pair still compiles, so callers must match the order.
     */
    public void postModifyAddressInfoApi(String uid, String token, String aid, String cityId, String name, String mobile, String address, String lat,
                                         String lng, String province, String city, String district) {
        isNetConnect();
        AppClient.postModifyAddressInfo(uid, token, aid, cityId, name, mobile, address, lat, lng, province, city, district, this);
    }

    public void postDelAddressInfoApi(String uid, String token, String aid) {
        isNetConnect();
        AppClient.postDelAddressInfo(uid, token, aid, this);
    }

    public void getBookingTimeApi() {
        isNetConnect();
        AppClient.getBookingTime(this);
    }

    public void getCurrentTimeApi() {
        isNetConnect();
        AppClient.getCurrentTime(this);
    }

    /**
     * Eleven string arguments. As with postModifyAddressInfoApi, their order alone decides what
     * each one means to AppClient.
     */
    public void postReserverInfoApi(String uid, String token, String username, String mobile, String address, String lat, String lng, String cid,
                                    String time, String remark, String addrId) {
        isNetConnect();
        AppClient.postReserverInfo(uid, token, username, mobile, address, lat, lng, cid, time, remark, addrId, this);
    }

    public void getCompletedOrderListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getCompletedOrderList(uid, token, no, size, this);
    }

    //锁单
    public void getOrderLockApi(String orderId) {
        // Only the order id is sent. No uid or token is passed with this request.
        isNetConnect();
        AppClient.getOrderLock(orderId, this);
    }

    //解锁单
    public void getOrderUnlockingApi(String orderId) {
        isNetConnect();
        AppClient.getOrderUnlocking(orderId, this);
    }

    public void getOrderDetailInfoApi(String uid, String token, String orderId) {
        isNetConnect();
        AppClient.getOrderDetailInfo(uid, token, orderId, this);
    }

    public void getLogisticsInformationInfoApi(String uid, String token, String company, String number) {
        isNetConnect();
        AppClient.getLogisticsInformationInfo(uid, token, company, number, this);
    }

    public void postPayBeforeRechargeApi(String uid, String token) {
        isNetConnect();
        AppClient.postPayBeforeRecharge(uid, token, this);
    }

    /**
     * totalMoney is a string and is forwarded without parsing, so any formatting of the amount is
     * the caller's job.
     */
    public void postPayAfterInfoApi(String uid, String token, String totalMoney, String method) {
        isNetConnect();
        AppClient.postPayAfterInfo(uid, token, totalMoney, method, this);
    }

    public void postIntegralPayAfterInfoAPI(String uid, String token, String code, String method) {
        isNetConnect();
        AppClient.postIntegralPayAfterInfo(uid, token, code, method, this);
    }

    public void getVoucherListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getVoucherList(uid, token, no, size, this);
    }

    public void getVouchercardsBeforeApi(String uid, String token) {
        isNetConnect();
        AppClient.getVouchercardsBefore(uid, token, this);
    }

    public void getBillListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getBillList(uid, token, no, size, this);
    }

    /**
     * Like the other paged lists, but with an extra type string appended after the paging values.
     */
    public void getIntegralBillListApi(String uid, String token, int no, int size, String type) {
        isNetConnect();
        AppClient.getIntegralBillListApi(uid, token, no, size, type, this);
    }

    public void getUserInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getUserInfo(uid, token, this);
    }

    /**
     * images is a single string, not a list, so several pictures must already be joined by the
     * caller in whatever form AppClient expects.
     */
    public void postOrderEvaInfoApiWithPicture(String uid, String token, String mark, String orderId, String goodsId, String content, String images, String speces) {
        isNetConnect();
        AppClient.postOrderEvaInfoWithPicture(uid, token, mark, orderId, goodsId, content, images, speces, this);
    }

    public void postCertificationInfoAPI(String uid, String token, String name, String company) {
        isNetConnect();
        AppClient.postCertificationInfo(uid, token, name, company, this);
    }

    public void postModifyNickApi(String uid, String token, String nickname) {
        isNetConnect();
        AppClient.postModifyNick(uid, token, nickname, this);
    }

    /**
     * Takes an explicit Context in addition to this activity. The Context is forwarded to
     * AppClient alongside the callback.
     */
    public void postUploadAvatorApi(String uid, String token, String path, Context context) {
        isNetConnect();
        AppClient.postUploadAvator(uid, token, path, context, this);
    }

    /**
     * money and type go through as strings, in the order vid, type, money.
     */
    public void postVouchercardsBeforeApi(String uid, String token, String vid, String type, String money) {
        isNetConnect();
        AppClient.postVouchercardsBefore(uid, token, vid, type, money, this);
    }

    public void postVouchercardsAfterApi(String uid, String token, String price, String payCode, String payMethod) {
        isNetConnect();
        AppClient.postVouchercardsAfter(uid, token, price, payCode, payMethod, this);
    }

    // 提现
    public void postWithDrawApi(String uid, String token, String account_name, String account) {
        isNetConnect();
        AppClient.postWithDraw(uid, token, account_name, account, this);
    }

    // 余额提现
    public void postWithDrawYueApi(String uid, String token, String price, String account_name, String account) {
        // The balance withdrawal adds a price before the account fields. The bank version below
        // adds bank_name at the end.
        isNetConnect();
        AppClient.postWithDrawYue(uid, token, price, account_name, account, this);
    }

    // 银行卡提现
    public void postWithDrawBankApi(String uid, String token, String price, String account_name, String account, String bank_name) {
        isNetConnect();
        AppClient.postWithDrawBank(uid, token, price, account_name, account, bank_name, this);
    }

    public void postSettlementApi(String uid, String token, String price, String account_name) {
        isNetConnect();
        AppClient.postSettlement(uid, token, price, account_name, this);
    }

    /**
     * code travels with the transfer data in the same call, so the code must be obtained before
     * this request is made.
     */
    public void postTransferAccountApi(String uid, String token, String mobile, String money, String account, String code) {
        isNetConnect();
        AppClient.postTransferAccount(uid, token, mobile, money, account, code, this);
    }

    //重置支付密码
    public void postPayPwdAPI(String uid, String token, String payPwd) {
        isNetConnect();
        AppClient.postPayPwd(uid, token, payPwd, this);
    }

    //众筹重置支付密码
    public void postPayPwdCrowdfundingAPI(String uid, String token, String payPwd) {
        isNetConnect();
        AppClient.postPayPwdCrowdfunding(uid, token, payPwd, this);
    }

    //获取余额明细
    public void getBalanceHistoryApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getBalanceHistory(uid, token, no, size, this);
    }

    //获取退单/退现金 voucharId
    public void postRevertVoucherInfoApi(String uid, String token, String orderId, String voucharId) {
        isNetConnect();
        AppClient.postRevertVoucherInfo(uid, token, orderId, voucharId, this);
    }

    //获取商品列表
    public void getGoodsListInfoApi() {
        isNetConnect();
        AppClient.getGoodsListInfo(this);
    }

    /**
     * This helper and getGoodsCategoryFanxianList take identical parameters. They differ only in
     * which AppClient method receives them.
     */
    public void getGoodsCategoryListApi(int no, int size, String cid, String fanxian) {
        isNetConnect();
        AppClient.getGoodsCategoryList(no, size, cid, fanxian, this);
    }

    public void getGoodsCategoryFanxianList(int no, int size, String cid, String fanxian) {
        isNetConnect();
        AppClient.getGoodsCategoryFanxianList(no, size, cid, fanxian, this);
    }

    //返现说明
    public void getCashbackInstructionAPI() {
        isNetConnect();
        AppClient.getCashbackInstruction(this);
    }

    //实名认证说明
    public void getCertificationInstructionAPI() {
        isNetConnect();
        AppClient.getCertificationInstruction(this);
    }

    //众筹说明
    public void getCrowdfundingInstructionAPI() {
        isNetConnect();
        AppClient.getCrowdfundingInstruction(this);
    }

    //获取返现规则
    public void getCashbackRulesAPI() {
        isNetConnect();
        AppClient.getCashbackRules(this);
    }

    //获取收藏列表
    public void postMyFavouritesApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.postMyFavourites(uid, token, no, size, this);
    }

    //下单
    public void postCreateOrderApi(String uid, String token, String ids) {
        isNetConnect();
        AppClient.postCreateOrder(uid, token, ids, this);
    }

    //下单
    public void postCreateOrderNewApi(String uid, String token, String ids, String addrId, String remark,String freight) {
        isNetConnect();
        AppClient.postCreateOrderNew(uid, token, ids, addrId,remark,freight, this);
    }

    /**
     * Cart items go as a List of CartCalcBean. isSelectPoints is a Boolean object, so null is
     * accepted here and forwarded unchanged.
     */
    public void postShopCartCalcApi(String uid,String token,String order_id,String ps_method,List<CartCalcBean> list,String aid,String tatal,String freight,String remark,Boolean isSelectPoints) {
        isNetConnect();
        AppClient.postShopCartCalc(uid, token,order_id,ps_method,list,aid,tatal,freight,remark,isSelectPoints, this);
    }

    /**
     * Two LableBean lists are forwarded in separate positions, with isFanxian between them. The
     * order must match AppClient.postImmediateOrderAdd.
     */
    public void postImmediateOrderAddApi(String uid,String token,String aid,String remark,String ps_method,String total_money,String voucher_id,String voucher_money,
                                         List<LableBean> list1,String isFanxian,List<LableBean> list2) {
        isNetConnect();
        AppClient.postImmediateOrderAdd(uid, token, aid,remark,ps_method,total_money,voucher_id,voucher_money,list1,isFanxian,list2, this);
    }

    //再次购买
    public void postAnotherOneOrderApi(String uid, String token, String oId, String aId, String remark, String ps_method, String freight,String voucher_id,String voucher_money) {
        isNetConnect();
        AppClient.postAnotherOneOrder(uid, token, oId, aId, remark, ps_method, freight, voucher_id,voucher_money, this);
    }

    //众筹下单
    public void postCrowdfundingOrderApi(String uid, String token, String crowdfundingId, String aId, String remark) {
        isNetConnect();
        AppClient.postCrowdfundingOrder(uid, token, crowdfundingId, aId, remark, this);
    }

    //删除收藏
    public void postDelFromCollectApi(String uid, String token, String ids) {
        isNetConnect();
        AppClient.postDelFromCollect(uid, token, ids, this);
    }

    public void postSearchContentApi(String content) {
        isNetConnect();
        AppClient.postSearchContent(content, this);
    }

    public void postRefundApplyInfoApi(String uid, String token, String oId, String reason, String images, String type, String order_money) {
        isNetConnect();
        AppClient.postRefundApplyInfo(uid, token, oId, reason, images, type, order_money, this);
    }

    public void getConsigneeInfoApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getConsigneeInfo(uid, token, order_id, this);
    }

    public void postRefundApplyPassApi(String uid, String token, String rId, String company, String wuliu_no, String money) {
        isNetConnect();
        AppClient.postRefundApplyPass(uid, token, rId, company, wuliu_no, money, this);
    }

    public void postAfterSaleApplyApi(String uid, String token, String oId, String content, String type, String images) {
        isNetConnect();
        AppClient.postAfterSaleApply(uid, token, oId, content, type, images, this);
    }

    /**
     * Like postUploadAvatorApi, it forwards an explicit Context, plus a classify string before it.
     */
    public void postUploadPictureApi(String uid, String token, String path, String classify,Context context) {
        isNetConnect();
        AppClient.postUploadPicture(uid, token, path, classify,context, this);
    }


    /**
     * Paged list of crowdfunding orders, using the same no and size convention as the other lists.
     */
    public void getOrderCrowdListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getOrderCrowdList(uid, token, no, size, this);
    }

    public void postCrowdfundingOrderEvaInfoApi(String uid, String token, String mes, String crowfundingId) {
        isNetConnect();
        AppClient.postCrowdfundingOrderEvaInfo(uid, token, mes, crowfundingId, this);
    }

    public void postIsCanDrawbackApi(String uid, String token, String crowfundingId) {
        isNetConnect();
        AppClient.postIsCanDrawback(uid, token, crowfundingId, this);
    }

    public void getCrowdFundingOrderDetailApi(String uid, String token, String crowfundingId) {
        isNetConnect();
        AppClient.getCrowdFundingOrderDetail(uid, token, crowfundingId, this);
    }

    //不含金额的退款申请
    public void postDrawbackWithPictureApi(String uid, String token, String orderId, String content, String images) {
        isNetConnect();
        AppClient.postDrawbackWithPicture(uid, token, orderId, content, images, this);
    }

    public void getCrowdfundingBillListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getCrowdfundingBillList(uid, token, no, size, this);
    }

    /**
     * Paging here uses mPage and mSize ints and needs no uid or token.
     */
    public void getCompanyInfoApi(int mPage, int mSize) {
        isNetConnect();
        AppClient.getCompanyInfo(mPage, mSize, this);
    }

    public void getNewsGoodsListAPI(int no, int size) {
        isNetConnect();
        AppClient.getNewsGoodsList(no, size, this);
    }

    public void getGuessLikeListAPI(int no, int size, String type) {
        isNetConnect();
        AppClient.getGuessLikeList(no, size, type, this);
    }

    public void getKefuPhoneApi() {
        isNetConnect();
        AppClient.getKefuPhone(this);
    }

    /**
     * points is a string and is forwarded without checking it against the user's balance.
     */
    public void postPayByPointsAPI(String uid, String token, String oId, String points) {
        isNetConnect();
        AppClient.postPayByPoints(uid, token, oId, points, this);
    }

    public void getBonusDetailListAPI(String uid, String token,int page,int size) {
        isNetConnect();
        AppClient.getBonusDetailList(uid, token,page,size, this);
    }

    public void getTeamPersonsListAPI(String uid, String token, String level) {
        isNetConnect();
        AppClient.getTeamPersonsList(uid, token, level, this);
    }

    // 立即购买 获取订单号
    public void postNowBuyOrderIdAPI(String uid, String token, String goodsId, String spece, String count) {
        isNetConnect();
        AppClient.postNowBuyOrderId(uid, token, goodsId, spece, count, this);
    }

    /**
     * This method and postNowBuyOrderIdAPI differ only in the case of the suffix. They call two
     * AppClient.postNowBuyOrderId overloads: one with spece and count, this one with address,
     * spece, freight and remark.
     */
    public void postNowBuyOrderIdApi(String uid, String token, String goodId, String aid,String spece,String freight,String remark) {
        isNetConnect();
        AppClient.postNowBuyOrderId(uid, token, goodId, aid,spece,freight,remark, this);
    }

    /**
     * Sends an existing order id with the cart list, so it follows a call that has already
     * produced that id.
     */
    public void postBuyNowAPI(String uid, String token, String orderId, List<CartCalcBean> list, String aid, String tatalMoney, String freight,String remark) {
        isNetConnect();
        AppClient.postBuyNow(uid, token, orderId, list, aid,tatalMoney,freight,remark, this);
    }

    /**
     * Sends both a money total and a points total together with the isSelectPoints flag, all
     * unchanged. The reply reaches getResult like that of every other helper here.
     */
    public void postPayBeforeApi(String uid, String token, String orderId, String aid, String tatalMoney, String totalPoints, String freight,String remark,Boolean isSelectPoints) {
        isNetConnect();
        AppClient.postPayBefore(uid, token, orderId, aid, tatalMoney, totalPoints, freight,remark,isSelectPoints, this);
    }
}
