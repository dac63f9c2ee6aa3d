/*
 * Base fragment for the app's screens. It inflates a shared title-bar layout, keeps at most one
 * loading dialog, reads the stored login flag, and wraps many AppClient requests that all pass
 * this fragment as the GetResultCallBack. Each request wrapper first runs an isNetConnect check.
 * That check only warns when offline, and for code 205 also posts a cache event, but the request
 * is sent either way. Responses come back through getResult, which handles type 405 here.
 * BusinessFragment overrides getResult and calls super first, so that 405 handling still runs
 * before its own types.
 */
package com.jalvevex.chanafgngety.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.GetResultCallBack;
import com.jalvevex.chanafgngety.bean.CountBean;
import com.jalvevex.chanafgngety.bean.ErrorBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.NetWorkUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaseFragment extends Fragment implements GetResultCallBack {
    /**
     * Root view of the fragment. onCreateView sets it here, and subclasses that override
     * onCreateView set it themselves; initBaseView looks ids up inside it.
     */
    public View view;
    private String TAG = "BaseFragment";
    /**
     * Activity captured in onCreateView; null before that call.
     */
    private Context mContext;
    public TextView title_tv;
    public TextView right_tv;
    public RelativeLayout top_right_rl;


    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params declared on the layout's root element are not
        // applied from a container.
        view = inflater.inflate(R.layout.fragment_base_listview, null);
        mContext = getActivity();
        // Must follow the assignment of view, because initBaseView finds its widgets inside it.
        initBaseView();
        return view;
    }

    /**
     * Subclasses that inflate another layout and skip this call leave title_tv, right_tv and
     * top_right_rl null, so setMidTitle may only be used after this has run on a layout containing
     * these ids.
     */
    public void initBaseView() {
        title_tv = (TextView) view.findViewById(R.id.top_title_tv);
        right_tv = (TextView) view.findViewById(R.id.top_right_tv);
        top_right_rl = (RelativeLayout) view.findViewById(R.id.top_right_rl);
    }

    /**
     * rTitle is a string resource id, and 0 means no right-hand label. For example,
     * setMidTitle("Home", 0) sets the title and hides right_tv with INVISIBLE, so it keeps its
     * space in the bar. A nonzero id looks up its text and shows it.
     */
    public void setMidTitle(String mTitle, int rTitle) {
        title_tv.setText(mTitle);
        if (rTitle == 0) {
            right_tv.setVisibility(View.INVISIBLE);
        } else {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(getResources().getString(rTitle));
        }
    }

    /**
     * The single loading dialog. Non-null means one was created and has not yet been cleared by
     * closeProcessDialog.
     */
    public Dialog loadDialog;

    public void showProcessDialog() {
        // Repeated calls do not stack dialogs: while loadDialog is set, a second call does
        // nothing.
        if (loadDialog == null) {
            loadDialog = DialogUtil.loadingDialog(getActivity());
            loadDialog.show();
        }

    }

    public boolean checkLogin(Context context){
        boolean isLogin = false;
        // The login flag defaults to false when it was never saved, so a fresh install counts as
        // logged out.
        boolean b = PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false);
        // When not logged in, the login dialog is shown on the given context and false is
        // returned; only a stored true flag returns true.
        if(!b){
            DialogUtil.showLoginDialog(context);
        }else{
            isLogin = true;
        }
        return isLogin;
    }

    public void closeProcessDialog() {
        // Dismisses and forgets the dialog only while it is showing. Resetting loadDialog to null
        // lets the next showProcessDialog create a fresh one.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    public void getResult(String result, int type) {
        //所有fragment API 返回错误码处理Json
        if (type == 405) {
            LogsUtil.normal("BaseFragment-----API_ERROR_REBACK=" + result);
            Gson gson = new Gson();
            // Gson yields null for an empty body, which the null check covers. A malformed body
            // throws JsonSyntaxException out of this method.
            ErrorBean data = gson.fromJson(result, ErrorBean.class);
            //{"status":"405","data":"需要登录/获取用户信息失败"}
            if (data != null) {
                // The server's message text is shown to the user for every parsed 405 result,
                // whether or not it leads to a logout.
                ToastUtil.DisplayToast(getActivity(), data.getData());
                // The session is cleared only when the message contains the login-required wording
                // as a substring. getData() must be non-null to reach this check.
                if (data.getData().contains("需要登录")) {
                    // User, address and login flag are all cleared before the event is posted, so
                    // subscribers that reread stored state see the logged-out values.
                    SharePreferenceUtils.getInstance(getActivity()).clearUser();//清除用户信息
                    SharePreferenceUtils.getInstance(getActivity()).clearAddress(); //清除地址信息
                    PreferenceUtil.clearBooleanSharePreference(getActivity(), Constant.CONFIG_IS_LOGIN);
                    // Subscribers to EVENT_REFRESH_UI redraw for the logged-out state.
                    EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
                }
            }
        }

    }

    /**
     * 检查网络 没有网则提示
     */
    private void isNetConnect() {
        // Only warns: the caller goes on to send its request even when there is no connection.
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            // getActivity is null once the fragment is detached, so the toast is skipped in that
            // case.
            if (getActivity() != null) {
                ToastUtil.DisplayToast(getActivity(), "当前网络未连接!");
            }
        }
    }

    //请求数据时 网络未连接 使用缓存数据
    private void isNetConnect(int type) {
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            if (getActivity() != null) {
                ToastUtil.DisplayToast(getActivity(), "当前网络未连接!");
                // Codes 205 and 206 post EVENT_GET_CACHE_CONTENT so a subscriber can show cached
                // content. Any other code, such as the 220 from getCompanyInfoApi, only shows the
                // toast.
                switch (type) {
                    case 205:
                        EventBus.getDefault().post(new EventBean("EVENT_GET_CACHE_CONTENT"));
                        break;
                    case 206:
                        EventBus.getDefault().post(new EventBean("EVENT_GET_CACHE_CONTENT"));
                        break;
                    //公用接口在各自Fragment中 处理  这里就不写了
                    default:
                        break;
                }
            }
        }
    }


    //获得城市列表
    public void getCitysListApi() {
        // Passes 205, so offline it posts the cache-content event as well as the toast, then still
        // requests the city list.
        isNetConnect(205);
        // Passing this routes the response back to getResult, as with every wrapper below.
        AppClient.getCitysList(this);
    }

    //获取首页banner
    public void getBannerListApi() {
        isNetConnect();
        AppClient.getBannerList(this);
    }

    //获取首页分类
    public void getIndexGoodsCategoryListApi(String categoryId) {
        isNetConnect();
        AppClient.getIndexGoodsCategoryList(categoryId, this);
    }

    public void getGoodsGroupingAPI() {
        isNetConnect();
        AppClient.getGoodsGroupingAPI(this);
    }

    //获取公告
    public void getNoticeListAPI() {
        isNetConnect();
        AppClient.getNoticeList(this);
    }

    //获取首页最新商品
    public void getNewsGoodsListAPI(int mPage, int mSize) {
        // mPage and mSize go to AppClient unchanged as the paging values; nothing here checks
        // their range.
        isNetConnect();
        AppClient.getNewsGoodsList(mPage, mSize, this);
    }

    //获取首页猜你喜欢
    public void getGuessLikeListAPI(int mPage, int mSize, String city_id) {
        isNetConnect();
        AppClient.getGuessLikeList(mPage, mSize, city_id, this);
    }

    public void getClothListInfo(String good_classs_id, String cityId) {
        isNetConnect();
        AppClient.getClothListInfo(good_classs_id, cityId, this);
    }

    /*
    * 我的推荐 列表
    * */
    public void postMyRecommendDetailAPI(String size, String page, String user_id, String api_token) {
        // size and page are strings here, unlike the int paging of getNewsGoodsListAPI. They are
        // forwarded as given.
        isNetConnect();
        AppClient.postMyRecommendDetail(size, page, user_id, api_token, this);
    }

    /*
    * 我的奖励金 列表
    * */
    public void postMyRewardDetailAPI(String size, String page, String user_id, String api_token) {
        isNetConnect();
        AppClient.postMyRewardDetail(size, page, user_id, api_token, this);
    }

    /*
    * 我的奖券号码 列表
    * */
    public void postMyAwardsNumberDetailAPI(String size, String page, String user_id, String api_token, String level) {
        isNetConnect();
        AppClient.MyAwardsNumberDetail(size, page, user_id, api_token, level, this);
    }

    /*
    * 充值
    * */
    public void postMyRechargeCardAPI(String card_number, String user_id, String api_token) {
        isNetConnect();
        // card_number is forwarded as given; nothing here checks it.
        AppClient.postMyRechargeCard(card_number, user_id, api_token, this);
    }

    /*
    * 个人中心未完成订单
    * */
    public void getUncompletedOrderListApi(String user_id, String api_token, int page, int size) {
        // page and size are passed in that order, after the user id and token.
        isNetConnect();
        AppClient.getUncompletedOrderList(user_id, api_token, page, size, this);
    }

    public void postUpdateVersionInfoAPI(String data) {
        isNetConnect();
        AppClient.postUpdateVersionInfo(data, this);
    }

    public void postCancelOrderApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.postCancelOrder(user_id, api_token, order_id, this);
    }

    //获取企业信息
    public void getCompanyInfoApi(int mPage, int mSize) {
        // Passes 220, which has no case in isNetConnect(int), so offline it behaves like
        // isNetConnect() with only a toast.
        isNetConnect(220);
        AppClient.getCompanyInfo(mPage, mSize, this);
    }

    public void getUserBaseInfoApi(String user_id, String api_token) {
        // user_id and api_token are forwarded as given; an expired session comes back as a 405
        // result handled in getResult.
        isNetConnect();
        AppClient.getUserBaseInfo(user_id, api_token, this);
    }

    //提现 邀请人次
    public void getVoucherCountInfoApi(String user_id, String api_token) {
        isNetConnect();
        AppClient.getVoucherCountInfo(user_id, api_token, this);
    }

    public void postCertificationStatusApi1(String user_id, String api_token) {
        isNetConnect();
        AppClient.postCertificationStatus(user_id, api_token, this);
    }

    public void getVoucherCardInfoApi(String user_id, String api_token) {
        isNetConnect();
        AppClient.getVoucherCardInfo(user_id, api_token, this);
    }

    public void postRevertVoucherInfoApi(String user_id, String api_token, String order_id, String cid) {
        isNetConnect();
        AppClient.postRevertVoucherInfo(user_id, api_token, order_id, cid, this);
    }

    public void getFoodMenuDetailApi(String id, String user_id) {
        isNetConnect();
        AppClient.getFoodMenuDetailInfo(id, user_id, this);
    }


    public void postSuggestInfoApi(String user_id, String api_token, String message) {
        isNetConnect();
        AppClient.postSuggestInfo(user_id, api_token, message, this);
    }

    public void postCompliantInfoApi(String user_id, String api_token, String msg, String cls) {
        isNetConnect();
        AppClient.postCompliantInfo(user_id, api_token, msg, cls, this);
    }

    public void getGoodsDetailApi(String good_id) {
        isNetConnect();
        AppClient.getGoodsDetail(good_id, this);
    }

    /**
     * Paging values are strings here and are forwarded without conversion.
     */
    public void getGoodsSalesApi(String cPage, String cSize, String good_id) {
        isNetConnect();
        AppClient.getGoodsSales(cPage, cSize, good_id, this);
    }

    public void getCrowdfundingSupportApi(String cPage, String cSize, String good_id) {
        isNetConnect();
        AppClient.getCrowdfundingSupport(cPage, cSize, good_id, this);
    }

    public void getCrowdfundingSupportNuberApi(String good_id) {
        isNetConnect();
        AppClient.getCrowdfundingSupportNuber(good_id, this);
    }

    public void getGoodsREviewApi(String cPage, String cSize, String good_id) {
        isNetConnect();
        AppClient.getGoodsReview(cPage, cSize, good_id, this);
    }

    public void getShopCarListApi(String user_id, String api_token, int page, int size) {
        // Paging for the cart is int, in the order page then size.
        isNetConnect();
        AppClient.getShopCarList(user_id, api_token, page, size, this);
    }


    public void postDelFromShopCartApi(String user_id, String api_token, String good_ids) {
        isNetConnect();
        AppClient.postDelFromShopCart(user_id, api_token, good_ids, this);
    }

    /**
     * num_info is handed to AppClient as the list of CountBean entries describing the quantities
     * to update.
     */
    public void postUpdateGoodsNumApi(String user_id, String api_token, List<CountBean> num_info) {
        isNetConnect();
        AppClient.postUpdateGoodsNum(user_id, api_token, num_info, this);
    }

    //订单列表
    public void getOrderListApi(String user_id, String api_token, String order_status, int page, int size) {
        // order_status is forwarded as a string, together with int page and size.
        isNetConnect();
        AppClient.getOrderList(user_id, api_token, order_status, page, size, this);
    }
    //订单取消
    public void getOrderCacelApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getOrderOrderCancel(user_id, api_token, order_id, this);
    }
    //订单收货确定
    public void getOrderConfirmApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getOrderConfirm(user_id, api_token, order_id, this);
    }
    //订单删除
    public void getOrderDeleteApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getOrderDelete(user_id, api_token, order_id, this);
    }
    //退款列表
    public void getRefundListApi(String user_id, String api_token, int page, int size) {
        isNetConnect();
        AppClient.getRefundList(user_id, api_token, page, size, this);
    }
    //申请退款
    public void postIsRefundApplyOkApi(String user_id, String api_token, String ids) {
        // ids is one string holding the identifiers for the refund request, forwarded unchanged.
        isNetConnect();
        AppClient.postIsRefundApplyOk(user_id, api_token, ids, this);
    }
    //申请退货
    public void postIsReturnOfGoodsApplyOkApi(String user_id, String api_token, String ids) {
        isNetConnect();
        AppClient.postIsReturnOfGoodsApplyOk(user_id, api_token, ids, this);
    }
    //退款状态
    public void getRefundStatusApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getRefundStatus(user_id, api_token, order_id, this);
    }
    //退货状态
    public void getRefunOfGoodsdStatusApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getRefunOfGoodsdStatus(user_id, api_token, order_id, this);
    }
    //订单售后
    public void getAfterSaleListApi(String user_id, String api_token, int page, int size) {
        isNetConnect();
        AppClient.getAfterSaleList(user_id, api_token, page, size, this);
    }
    //退款确认
    public void getRefundSureApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getRefundSureApi(user_id, api_token, order_id, this);
    }
    //撤单
    public void getRefundRepealApi(String user_id, String api_token, String order_id) {
        isNetConnect();
        AppClient.getRefundRepeal(user_id, api_token, order_id, this);
    }
    //众筹计划
    public void getCrowdfundingDetailInfoApi() {
        // Takes no arguments, so the request carries no user or paging values from this fragment.
        isNetConnect();
        AppClient.getCrowdfundingDetailInfoApi(this);
    }
    //分类商品
    public void getGoodsCategoryListApi(int mPage, int mSize, String mClsId,String mIsRebate) {
        // mClsId selects the category and mIsRebate is forwarded as given; BusinessFragment passes
        // its selected label id and a fixed rebate value.
        isNetConnect();
        AppClient.getGoodsCategoryList(mPage, mSize, mClsId, mIsRebate, this);
    }

}
