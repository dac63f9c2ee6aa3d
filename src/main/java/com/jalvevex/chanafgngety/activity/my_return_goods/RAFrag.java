/*
 * Shows the signed-in user's refund and return-goods records in a pull-to-refresh list and handles
 * the buttons each row offers. onCreateView wires the views, the pull listener and the adapter,
 * then calls refresh, which empties the adapter and requests page 1. Every server reply comes back
 * through getResult, keyed by a type code, which fills the adapter, toggles the empty placeholder
 * or reports an action's outcome. A row button stores that order's id and total in order_id and
 * total_money, and later EventBus actions reuse them. refresh does nothing until initView has
 * loaded mUser, which happens when the fragment becomes visible.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.activity.my_order.OrderDetailActivity;
import com.jalvevex.chanafgngety.activity.my_order.OrderRefundMoneyActivity;
import com.jalvevex.chanafgngety.activity.order.OrderImmediateActivity;
import com.jalvevex.chanafgngety.adpter.RefundGoodsLvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.bean.OrderAllBean;
import com.jalvevex.chanafgngety.bean.OrderGoodsBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.RefundStatusBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RAFrag extends BaseFragment {


    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    /**
     * Placeholder that getResult shows when the list reply leaves the adapter empty, and hides
     * otherwise.
     */
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;

    private Context mContext;

    /**
     * The only assignment is in initView. While it is null, refresh is skipped.
     */
    private User mUser = null;
    private String m_id = "";
    /**
     * Paging state: mPage is the last page requested, mSize the rows per page, and mTotalRecord
     * the count from the latest list reply. loadMore compares mPage * mSize against it.
     */
    private int mPage = 1;
    private int mSize = 1000;
    private int mTotalRecord = 0;
    private Boolean isVisible = false;
    private Boolean isSelectAll = false;

    private RefundGoodsLvAdapter orderLvAdapter;

    /**
     * Passed to the RefundGoodsLvAdapter constructor as its starting order and goods lists.
     * updateView adds later rows through addAll, not through these fields.
     */
    private List<OrderAllBean.DataEntity.DatasEntity> orderAllBean=new ArrayList<>();
    private List<List<OrderGoodsBean>> orderGoodsBean=new ArrayList<>();
    /**
     * Latest parsed list reply from type 260. The pay action's log line reads its code.
     */
    private OrderAllBean data = null;
    private String status = "退款申请,退货退款申请,同意退款,同意退货退款,拒绝退款,拒绝退货退款,已退款,已关闭";
    /**
     * Set by every row button before it branches, so the EventBus handlers act on the last row the
     * user touched. Until a button is pressed, order_id is null.
     */
    private String order_id;
    private Double total_money;



    /**
     * Order matters here. The views must be injected before initLisener and initAdapter use
     * base_lv, and the adapter must exist before refresh calls clearAll on it. This EventBus
     * registration is paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_order_all, null);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        mContext = getActivity();

        initBaseView();
        initLisener();
        initAdapter();
        refresh();

        return view;
    }

    @Override
    public View getView() {
        return super.getView();
    }


    private void initLisener() {

        // BOTH enables pull-down, which restarts at page 1, and pull-up, which asks for the next
        // page.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    private void initAdapter() {

        // The adapter reports row buttons through onItemSubViewClick with a choice code from 1 to
        // 8. Plain row clicks are ignored.
        orderLvAdapter = new RefundGoodsLvAdapter(mContext,orderAllBean,orderGoodsBean);
        base_lv.setAdapter(orderLvAdapter);
        orderLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
            @Override
            public void onItemSubViewClick(int choice, int postion) {
                // order_id and total_money are overwritten for every choice, including ones that
                // do not use them. This way the confirm events handled later always refer to this
                // row.
                final OrderAllBean.DataEntity.DatasEntity bean = (OrderAllBean.DataEntity.DatasEntity) orderLvAdapter.getItem(postion);
                order_id = bean.getId()+"";
                total_money = bean.getTotal_money();
                if (choice == 1) {//立即支付
                    Log.i("TTLS", "m_orderCode11111---->" + data.getCode() + "m_payCode--->" + bean.getPay_code());
                    // Request code 133 ties the payment result to onActivityResult, which reloads
                    // the list on RESULT_OK.
                    Intent intent = new Intent(mContext, PaymentActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, bean.getPay_code());
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, bean.getOrder_code());
                    intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, bean.getTotal_money()+"");
                    startActivityForResult(intent, 133);
                } else if (choice == 2) {//取消订单
                    getOrderCacelApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                } else if (choice == 3) {//确认收货
                    getOrderConfirmApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                } else if (choice == 4) {//再次购买
                    // Rebuilds the order's goods lines as cart entries so OrderImmediateActivity
                    // can place the same order again. The local orderAllBean hides the field of
                    // the same name inside this branch.
                    OrderAllBean.DataEntity.DatasEntity orderAllBean = orderLvAdapter.getOrerBeans(postion);
                    List<OrderGoodsBean> getGoodBean = orderLvAdapter.getListData(postion);
                    LogsUtil.normal("1." + orderAllBean.toString());
                    LogsUtil.normal("2." + getGoodBean.toString());
                    List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
                    List<LableBean> attrList = new ArrayList<LableBean>();
                    for (int i = 0; i < getGoodBean.size(); i++) {
                        OrderGoodsBean orderBean = getGoodBean.get(i);
                        // The points and spec are what OrderImmediateActivity reads, as GoodsDetailActivity sends them.
                        ShopCartBean.DataEntity.DatasEntity goodBean = new ShopCartBean.DataEntity.DatasEntity(-1, orderBean.getTitle(),
                                orderBean.getPrice(), orderBean.getCount(), orderBean.getGoods_id(), orderBean.getImg(),
                                orderBean.getMark(), orderBean.getPoints(), orderBean.getAttrs());
                        selectedBeanList.add(goodBean);
                        // One LableBean per goods line, pairing its goods id with its attrs. It is
                        // sent alongside the cart list.
                        attrList.add(new LableBean(orderBean.getGoods_id() + "", orderBean.getAttrs()));
                    }
                    Intent intent = new Intent(mContext, OrderImmediateActivity.class);//进入订单确认页面
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);//传送选中的商品列表
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) attrList);
                    // The sum sent is the old order's total_money. It is not recomputed from the
                    // rebuilt items.
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, orderAllBean.getTotal_money());//商品总价
                    startActivity(intent);
                } else if (choice == 5) {//评价跳转
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, bean.getId()+"");
                    intent.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1);
                    mContext.startActivity(intent);
                }else if (choice == 6){//删除订单
                    getOrderDeleteApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                }else if (choice == 7){//退款申请
                    getRefundStatusApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                }else if (choice == 8){//退货退款申请
                    getRefunOfGoodsdStatusApi(mUser.getmId(), mUser.getmToken(), bean.getId() + "");
                }
            }
        });
    }

    /**
     * Starts over: empties the adapter, resets to page 1 with 1000 rows per page, and requests
     * that page. The whole step is skipped while mUser is null, so the list stays as it was.
     */
    private void refresh() {

        if (mUser != null) {
            orderLvAdapter.clearAll();
            mPage = 1;
            mSize = 1000;
            getRefundListApi(mUser.getmId(), mUser.getmToken(),mPage, mSize);
        }
    }

    private void loadMore() {

        // Another page is requested only while the rows covered by the pages fetched so far are
        // fewer than the server's totalRecord.
        if (mPage * mSize < mTotalRecord) {
            // Example: with totalRecord 2500 and mSize 1000, pages 2 and 3 are fetched, because
            // 1000 and 2000 are below 2500. Then 3000 is not below 2500, so the next pull-up shows
            // the toast.
            ++mPage;
            getRefundListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        } else {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            // This branch makes no request, so getResult never calls onRefreshComplete. This
            // delayed call closes the pull-up indicator instead.
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            }, 200);
        }
    }


    /**
     * 获取数据
     */
    private void initView() {

        // Reads the stored user. Called when the fragment becomes visible, and on EVENT_REFRESH_UI
        // while it is visible.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    /**
     * 更新界面
     */
    private void updateView(List<OrderAllBean.DataEntity.DatasEntity> bean) {

        // Each server row is one goods line, and rows that share an order id are merged into one
        // order. Example: ids 5, 5, 7 give two orders, 5 and 7, with goods lists [row0, row1] and
        // [row2]. orderIdList holds each order's index in both parallel lists.
        List<List<OrderGoodsBean>> orderGoodsBeanList=new ArrayList<>();
        List<OrderAllBean.DataEntity.DatasEntity>  orderList = new ArrayList<OrderAllBean.DataEntity.DatasEntity>();
        List<Integer> orderIdList =new ArrayList<Integer>();
        int goods_count = 0;
        for (int i=0;i<bean.size();i++){
            List<OrderGoodsBean> goodsList=new ArrayList<>();
            OrderAllBean.DataEntity.DatasEntity order = new OrderAllBean.DataEntity.DatasEntity(
                    bean.get(i).getId(),
                    bean.get(i).getTitle(),
                    bean.get(i).getPrice(),
                    bean.get(i).getCount(),
                    bean.get(i).getMarket_price(),
                    bean.get(i).getFeature_labels(),
                    bean.get(i).getGoods_id(),
                    bean.get(i).getFreight(),
                    bean.get(i).getImg(),
                    bean.get(i).getPrice_label(),
                    bean.get(i).getStatus(),
                    bean.get(i).getPay_code(),
                    bean.get(i).getOrder_code(),
                    bean.get(i).getMark(),
                    bean.get(i).getTotal_money(),
                    bean.get(i).getIs_fanxian(),
                    bean.get(i).getPay_status(),
                    bean.get(i).getAttrs(),
                    bean.get(i).getOver_time());
            Log.i("TTLS","数据更新pay_code"+bean.get(i).getPay_code()+"order_code"+bean.get(i).getOrder_code());
            OrderGoodsBean goods = new OrderGoodsBean(bean.get(i).getId(),
                    bean.get(i).getTitle(),
                    bean.get(i).getPrice()+"",
                    bean.get(i).getCount(),
                    bean.get(i).getMarket_price(),
                    bean.get(i).getFeature_labels(),
                    bean.get(i).getGoods_id(),
                    bean.get(i).getFreight(),
                    bean.get(i).getImg(),
                    bean.get(i).getPrice_label(),
                    bean.get(i).getMark()+"",
                    bean.get(i).getStatus(),
                    bean.get(i).getAttrs(),
                    bean.get(i).getOver_time());
            // Points are set separately because the constructor takes none. The reorder action
            // copies them into the cart entries.
            goods.setPoints(bean.get(i).getPoints());
            int orderId = bean.get(i).getId();
            // For an order seen before, only its goods line is appended. The order entry built
            // from its first row is kept, so price, count and status come from that first row.
            if (orderIdList.contains(orderId)){
                int number = orderIdList.indexOf(orderId);
                orderGoodsBeanList.get(number).add(goods);
            }else{
                orderIdList.add(orderId);
                orderList.add(order);
                goodsList.add(goods);
                // goods_count adds only the first row's count for each order, and it is used only
                // by the log line below.
                goods_count = goods_count+order.getCount();
                orderGoodsBeanList.add(goodsList);
            }
        }
        Log.i("TTLS","商品数目"+goods_count);
        // Nothing clears the adapter here. refresh calls clearAll before requesting page 1, but
        // loadMore does not, so pages from loadMore are added to what is already shown.
        orderLvAdapter.addAll(orderList,orderGoodsBeanList);
    }

    /**
     * 处理使用activity回调值的数据，并根据回调值，选择相应的回调处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传的意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("OrderConfirm.requestCode=" + requestCode + ",resultCode=" + resultCode);
        Activity mActivity = getActivity();
        if (resultCode == mActivity.RESULT_OK) {

            // Only request code 133, the payment launch from choice 1, is handled. A successful
            // payment reloads the list from page 1.
            switch (requestCode) {
                case 133:

                    LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
                    refresh();
                    break;
            }
        }
    }


    /**
     * 是否刷新界面
     * <p/>
     * setUserVisibleHint 是获取fragment是否显示的变量
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Becoming visible reloads the user and then refreshes. Before onCreateView the adapter is
        // null, so only mUser is loaded, and the refresh in onCreateView does the first fetch.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            initView();
            if (orderLvAdapter != null) {
                refresh();
            }
        }
    }

    /**
     * 方法已订阅事件方法，使用post发布事件之后执行此方法，用于逻辑操作
     * 可定义在Fragment/Activity/Service，根据不同事件发布位置决定
     *
     * @param bean
     */
    public void onEventMainThread(EventBean bean) {
        // EventBus calls this on the main thread for each posted EventBean while the fragment is
        // registered, that is, between onCreateView and onDestroyView.
        LogsUtil.normal("ShopCarFragment=" + bean.getAction());

        // Only reloads mUser. The list itself is not fetched again here.
        if (bean.getAction().equals("EVENT_REFRESH_UI") && isVisible) {
            initView();
        }
        // Both confirm actions use order_id from the last row button, so they act on that row.
        if (bean.getAction().equals("EVENT_CONFIRM_APPLY_AGAIN")) {
            getRefundSureApi(mUser.getmId(), mUser.getmToken(), order_id);
        }
        // This action name matches the one the rejected branches below pass to
        // DialogUtil.showCertificationTipDialog.
        if (bean.getAction().equals("EVENT_CONFIRM_APPLY_REPEAL")) {
            getRefundRepealApi(mUser.getmId(), mUser.getmToken(), order_id);
        }
        // The same name is passed to showReturnOfGoodsPassingDialog when a return is approved but
        // has no waybill number yet. Opens the refund form for the remembered order and total.
        if (bean.getAction().equals("EVENT_CONFIRM_RETURN_OF_GOODS_PASSING")) {
            // Type 2 (return) makes OrderRefundMoneyActivity require the courier and waybill.
            Intent intent = new Intent(mContext, OrderRefundMoneyActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_ID, order_id + "");
            intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, total_money);
            intent.putExtra(Constant.CONFIG_INTENT_TYPE, 2);
            startActivity(intent);
        }
    }

    /**
     * 判断认证状态
     *
     * @param userInfo
     */
    public void isHasCertificationRefundStatus(RefundStatusBean.DataEntity userInfo) {

        // Pending (待审核) and approved (审核通过) both show the success dialog with the server's reason.
        // A rejection (审核不通过) shows the tip dialog carrying EVENT_CONFIRM_APPLY_REPEAL. Any other
        // status, null included, only toasts the reason.
        final String auth_status = userInfo.getStatus();
        final String reason = userInfo.getReasons();
        final String type = userInfo.getType();
        if ("待审核".equals(auth_status)) {
            DialogUtil.showCertificationSuccessDialog(mContext, reason);
        } else if ("审核通过".equals(auth_status)) {
            DialogUtil.showCertificationSuccessDialog(mContext,reason);
        } else if("审核不通过".equals(auth_status)){
            String refund = "refund";
            DialogUtil.showCertificationTipDialog(mContext, "退款申请", reason, "EVENT_CONFIRM_APPLY_REPEAL",refund);
        }else {
            ToastUtil.DisplayToast(mContext, reason);
        }
    }

    /**
     * 判断认证状态
     *
     * @param userInfo
     */
    public void isHasCertificationRefundOfGoodsStatus(RefundStatusBean.DataEntity userInfo) {

        final String auth_status = userInfo.getStatus();
        final String reason = userInfo.getReasons();
        final String type = userInfo.getType();
        final String wuliu_no = userInfo.getWuliu_no();
        Log.i("TTLL","auth_status"+auth_status+"wuliu_no"+wuliu_no);
        if ("待审核".equals(auth_status)) {
            DialogUtil.showCertificationSuccessDialog(mContext, reason);
        } else if ("审核通过".equals(auth_status)&&(wuliu_no==null||wuliu_no.isEmpty())) {
            DialogUtil.showReturnOfGoodsPassingDialog(mContext,"退货/退款申请",reason,
                    "EVENT_CONFIRM_RETURN_OF_GOODS_PASSING","退货/退款申请");
        }  else if("审核通过".equals(auth_status)&&wuliu_no!=null){
            DialogUtil.showCertificationSuccessDialog(mContext, reason);
        }else if("审核不通过".equals(auth_status)){
            String refund = "refund";
            DialogUtil.showCertificationTipDialog(mContext, "退款申请", reason,"EVENT_CONFIRM_APPLY_REPEAL",refund);
        }else {
            ToastUtil.DisplayToast(mContext, reason);
        }
    }


    /**
     * 功能:将服务器返回的数据进行解析，判断服务器是否返回正常数据,并对数据进行处理
     *
     * @param result 数据
     *             <p/>
     *                 结合type处理
     */
    @Override
    public void getResult(String result, int type) {

        // Every reply, whatever its type, ends the pull indicator here.
        super.getResult(result,type);
        base_lv.onRefreshComplete();
        Gson gson = new Gson();
        // result1 turns each empty JSON object into an empty string, so a field such as wuliu_no
        // sent as {} parses into a String instead of making Gson fail. Only the status replies 278
        // and 279 parse it.
        String result1 = result.replace("{}", "\"\"");
        try {
            switch (type) {
                case 260:
                    try {
                        // Keeps the parsed reply in the data field. If getData() or getDatas() is
                        // null, the code throws and the catch below handles it, leaving
                        // mTotalRecord and the placeholder unchanged.
                        data = gson.fromJson(result,OrderAllBean.class);
                        if (data != null) {
                            Log.i("TTLS","订单信息"+result);
                            updateView(data.getData().getDatas());
                            mTotalRecord = data.getData().getTotalRecord();
                            // An empty list shows the no-record placeholder and a toast. Otherwise
                            // the placeholder is hidden.
                            if(orderLvAdapter.getCount()==0){
                                ToastUtil.DisplayToast(mContext,"您还没有退货/退款的记录哦~~");
                                base_noorder_linear.setVisibility(View.VISIBLE);
                            }else{base_noorder_linear.setVisibility(View.GONE);}
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                // Types 247, 248 and 249 are handled the same way. Code "000" shows the success
                // dialog with the server's message and refreshes; any other code toasts a parse
                // error. A null code throws into the catch.
                case 247:
                    try {
                        ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                        if (reasultBean != null && reasultBean.getCode().equals("000")) {
                            DialogUtil.showSuccessDialog(mContext,reasultBean.getData(),"EVENT_EMPTY");
                            refresh();
                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 248:
                    try {
                        ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                        if (reasultBean != null && reasultBean.getCode().equals("000")) {
                            DialogUtil.showSuccessDialog(mContext,reasultBean.getData(),"EVENT_EMPTY");
                            refresh();
                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 249:
                    try {
                        ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                        if (reasultBean != null && reasultBean.getCode().equals("000")) {
                            DialogUtil.showSuccessDialog(mContext,reasultBean.getData(),"EVENT_EMPTY");
                            refresh();
                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 278://退款状态
                    try {
                        // This local data hides the data field, so the last list reply is left as
                        // it was.
                        RefundStatusBean data = gson.fromJson(result1, RefundStatusBean.class);
                        if (data != null) {
                            isHasCertificationRefundStatus(data.getData());
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 279://退货退款状态
                    try {
                        RefundStatusBean refundStatusBean = gson.fromJson(result1, RefundStatusBean.class);
                        if (refundStatusBean != null) {
                            isHasCertificationRefundOfGoodsStatus(refundStatusBean.getData());
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                // Types 280 and 281 toast the raw reply text as it came and reload the list.
                case 280:
                    try {
                        ToastUtil.DisplayToast(mContext,result);
                        refresh();
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 281:
                    try {
                        ToastUtil.DisplayToast(mContext,result);
                        refresh();
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 242://修改商品数量
                    try {
                        // Only logged; nothing on screen changes.
                        LogsUtil.normal("修改数量:" + result);
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. Without it, EventBus would keep delivering
        // events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

}
