/*
 * Shows the signed-in user's orders awaiting payment in a pull-to-refresh list and lets each order
 * be paid or cancelled. Pulling down or becoming visible reloads page one through refresh, and
 * pulling up asks loadMore for the next page. Responses come back through getResult, which picks
 * its handling by a numeric type code and fills OrderLvAdapter. Paying opens PaymentActivity with
 * request code 133, and cancelling waits for a CONFIRM_ORDER_CANCEL event, both using the order id
 * kept in m_id.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.chanafgngety.activity.user.LoginActivity;
import com.jalvevex.chanafgngety.adpter.OrderLvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.OrderAllSingleBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 代付款
 * */
public class OBFrag extends BaseFragment {
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;

    @InjectView(R.id.base_empty_linear)
    LinearLayout base_empty_linear;

    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    private Context mContext;
    private User mUser = null;
    /**
     * Id of the order whose row button was last tapped; the pay intent, the cancel request and the
     * refund screen all read it, and each new tap overwrites it.
     */
    private String m_id = "";

    /**
     * Page number sent with the list request: refresh resets it to 1 and loadMore raises it, and
     * getResult clears the adapter only when it is 1. mSize is the page size, 1000 per request.
     */
    private int mPage = 1;
    private int mSize = 1000;
    /**
     * Total count from the last list response; loadMore stops once the adapter holds at least this
     * many rows.
     */
    private int mTotalRecord = 0;


    /**
     * True while this fragment is the one shown to the user; onEventMainThread acts on refresh and
     * cancel events only when it is set.
     */
    private Boolean isVisible = false;
    private Boolean isSelectAll = false;


    private List<OrderAllSingleBean.DataEntity.DatasEntity> orderAllBean = new ArrayList<>();
    private OrderAllSingleBean data = null;
    private OrderLvAdapter orderLvAdapter;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_all, null);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView; posted events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initBaseView();
        initLisener();
        initAdapter();
        // Does nothing unless an earlier setUserVisibleHint call already loaded mUser, because
        // refresh needs both the user and the adapter.
        refresh();

        // Created on the main thread, so handleMessage runs there; each STATE2 message adds one to
        // seconds2.
        mHander2=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case STATE2:
                        seconds2++;
                        Log.i("TTLS","seconds2--剩余时间"+seconds2);

                        break;
                }
            }
        };
        // Must come after the handler is assigned: the timer runs its first task at once on its
        // own thread and posts straight to mHander2.
        startTime() ;
        return view;
    }
    private int seconds2 = 0;
    Timer timerOB;
    private Handler mHander2;
    private final static int STATE2 = 2;

    long over_time_long;
    private void startTime()
    {
        // 每次创建视图时使用新的计时器，已取消的计时器不能再调度
        timerOB = new Timer();
        // Delay 0 and period 1000 ms give one STATE2 message per second until onDestroyView
        // cancels the timer.
        timerOB.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = STATE2;

                mHander2.sendMessage(message);
            }
        },0,1000);


    }

    private void initLisener() {
        // BOTH enables pull-down and pull-up, which the listener below maps to refresh and
        // loadMore.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //listview滑动到头部进行刷新
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // listview滑动到底部进行加载更多
                loadMore();
            }
        });
    }

    private void initAdapter() {

        orderLvAdapter = new OrderLvAdapter(mContext, orderAllBean);
        base_lv.setAdapter(orderLvAdapter);

        orderLvAdapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {
                //代付款
                OrderAllSingleBean.DataEntity.DatasEntity bean = (OrderAllSingleBean.DataEntity.DatasEntity) orderLvAdapter.getItem(postion);
                m_id = bean.getId() + "";
                // Only type 0 is handled; choice 3 pays, choice 4 asks to cancel, and other values
                // do nothing.
                if (type == 0) {
                    switch (choice) {
                        case 3://支付
                            Intent intent = new Intent(mContext, PaymentActivity.class);
                            intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, bean.getPay_code());
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, m_id);
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_IS_FROM_ORDER, true);
                            // Money and points totals are computed by the adapter for this row;
                            // address id and freight are sent as strings.
                            intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, orderLvAdapter.getTotalMoney(postion));
                            intent.putExtra(Constant.CONFIG_INTENT_POINTS, orderLvAdapter.getTotalPoints(postion));
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_REMARK, bean.getRemark());
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_ADDRID, bean.getAddress_id() + "");
                            intent.putExtra(Constant.CONFIG_INTENT_FREIGHT, bean.getFreight() + "");
                            // Request code 133 is matched in onActivityResult to reload the list
                            // after a successful payment.
                            startActivityForResult(intent, 133);
                            break;
                        case 4://取消
                            // The last argument is the action tag; onEventMainThread sends the
                            // cancel request when an EventBean with this action arrives.
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "订单取消后不可再恢复!", "CONFIRM_ORDER_CANCEL");
                            break;
                    }
                }
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    /***
     * 刷新
     */
    private void refresh() {
        // Without a user or an adapter this returns silently. Otherwise it empties the adapter at
        // once and requests page 1 of status 待付款 with size 1000.
        if (mUser != null && orderLvAdapter != null) {
            orderLvAdapter.clearAll();
            mPage = 1;
            mSize = 1000;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "待付款", mPage, mSize);
        }
    }

    /***
     * 加载更多
     */
    private void loadMore() {
        // Example: a total of 5 with 5 rows held shows the toast; the spinner is closed 200 ms
        // later because no request will reach getResult to close it.
        if (orderLvAdapter.getCount() >= mTotalRecord) {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            }, 200);
        } else {
            // mPage is raised before the request, so getResult sees a page above 1 and appends
            // instead of replacing.
            mPage++;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "待付款", mPage, mSize);
        }
    }

    private void initView() {
        // Reads the saved user; refresh and loadMore use its id and token.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    /***
     * 再去登录
     */
    @OnClick(R.id.base_login_tv)
    public void jumpToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("OrderConfirm.requestCode=" + requestCode + ",resultCode=" + resultCode);
        Activity activity = getActivity();
        // Only a RESULT_OK return for request 133 reloads the list; any other result leaves it as
        // is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
                    refresh();
                    ////支付成功
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the saved user is read again and the list
        // reloaded, so a changed user is picked up.
        if (isVisibleToUser) {
            isVisible = true;
            initView();
            refresh();
        } else {
            isVisible = false;
        }
    }


    /**
     * EventBus calls this on the main thread for each posted EventBean. Both actions are ignored
     * while the fragment is hidden, so only the visible page reloads or cancels.
     */
    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("OB.ShopCarFragment=" + bean.getAction());
        if (bean.getAction().equals("EVENT_REFRESH_ORDER_LIST")) {
            if (isVisible) {
                refresh();
            }
        }
        if (bean.getAction().equals("CONFIRM_ORDER_CANCEL")) {
            if (isVisible) {
                // Cancels the order whose id the last row tap stored in m_id.
                getOrderCacelApi(mUser.getmId(), mUser.getmToken(), m_id);//取消订单

            }
        }

    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

      // Every empty object becomes an empty string before parsing, so {"data":{}} turns into
      // {"data":""}.
      String  s=result.replace("{}","\"\"");
        // Closes the pull spinner for every response type, whatever happens below.
        base_lv.onRefreshComplete();
        Gson gson = new Gson();
        ReasultBean reasultBean = null;
        switch (type) {
            case 246://订单列表
                try {
                    // Any parse or access error in this block lands in the catch and only shows a
                    // debug toast.
                    data = gson.fromJson(s, OrderAllSingleBean.class);
                    if (data != null) {
                        // A first-page response replaces what the adapter holds; later pages
                        // are appended.
                        if (mPage == 1) {
                            orderLvAdapter.clearAll();
                        }
                        orderLvAdapter.addAll(data.getData().getDatas());
                        mTotalRecord = data.getData().getTotalRecord();
                        if (mTotalRecord == 0) {
                            ToastUtil.DisplayToast(mContext, "当前无数据~~");
                        }
                        // Restarts the one-second counter on each parsed list response.
                        seconds2=0;

                        // Visibility follows this response's item count, not the number of rows
                        // the adapter holds.
                        if (data.getData().getDatas().size() > 0) {
                            //隐藏点击直接进入 订单购买的布局
                            base_noorder_linear.setVisibility(View.GONE);
                        } else {
                            //显示点击直接进入 订单购买的布局
                            base_noorder_linear.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    try {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    } catch (Exception e2) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e2.getMessage());
                        e2.printStackTrace();
                    }
                }
                break;
            case 247:
                try {
                    reasultBean = gson.fromJson(s, ReasultBean.class);
                    // Success needs code "000": the dialog shows the response's data and the list
                    // is reloaded; any other code shows a parse-error toast.
                    if (reasultBean != null && reasultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(mContext, reasultBean.getData(), "EVENT_EMPTY");
                        refresh();
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

            // Only logs the response text.
            case 242://修改数量
                try {
                    LogsUtil.normal("修改数量:" + s);
                } catch (Exception e) {
                    ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            // Any response that parses, whatever its code, opens the refund form for the order in
            // m_id.
            case 263://申请退款
                try {
                    reasultBean = gson.fromJson(s, ReasultBean.class);
                    if (reasultBean != null) {
                        Intent intent = new Intent(mContext, OrderRefundApplyActivity.class);
                        intent.putExtra(Constant.CONFIG_INTENT_ID, m_id);
                        startActivity(intent);

                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tick messages; startTime builds a fresh timer on the next onCreateView.
        timerOB.cancel();
        EventBus.getDefault().unregister(this);
    }
}
