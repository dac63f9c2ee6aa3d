/*
 * Shows the user's orders for the status filter passed to getOrderListApi in a pull-to-refresh
 * list, and handles the refund and confirm-receipt actions on each row. Requests go out through
 * inherited helpers, and their replies come back to getResult, which branches on a numeric type to
 * fill the adapter, open the refund screen or show dialogs. A row tap stores that order's id and
 * amount in m_id and m_money. The confirm dialog carries an action string that onEventMainThread
 * answers by sending the confirm request for the stored id. Loading needs both a user, read when
 * the fragment becomes visible, and the adapter built in onCreateView.
 */
package com.jalvevex.chanafgngety.activity.my_order;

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
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OCFrag extends BaseFragment {
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    @InjectView(R.id.base_empty_linear)
    LinearLayout base_empty_linear;
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;
    private Context mContext;
    private User mUser = null;
    /**
     * Id of the order last tapped, kept as text. The confirm-receipt event and the refund reply
     * both read it later, so a tap must come before them.
     */
    private String m_id = "";
    /**
     * Total amount of that same tapped order, handed to the refund screen when the refund check
     * answers.
     */
    private String m_money = "";
    /**
     * Page index sent with each list request. refresh resets it to 1, loadMore adds one, and
     * getResult clears the adapter only while it is 1.
     */
    private int mPage = 1;
    private int mSize = 1000;
    /**
     * Total reported by the last list reply. loadMore stops asking once the adapter holds at least
     * this many rows.
     */
    private int mTotalRecord = 0;
    /**
     * True while this fragment is the one shown; the event handlers act only then.
     */
    private Boolean isVisible = false;
    private Boolean isSelectAll = false;
    private List<OrderAllSingleBean.DataEntity.DatasEntity> orderAllBean = new ArrayList<OrderAllSingleBean.DataEntity.DatasEntity>();

    private OrderLvAdapter orderLvAdapter;
    private OrderAllSingleBean data = null;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_all, null);
        // Must run before anything touches base_lv or the two layouts, since those fields are null
        // until injection.
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView, so each created view holds one
        // registration.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initBaseView();
        initLisener();
        initAdapter();
        // Does nothing until setUserVisibleHint has loaded a user. If that hint arrived before
        // this method, mUser is already set and this call makes the first load, because the
        // earlier refresh found no adapter.
        refresh();
        return view;
    }

    private void initLisener() {
        // BOTH enables both gestures: pulling down calls refresh and pulling up calls loadMore.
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
        orderLvAdapter = new OrderLvAdapter(mContext, orderAllBean);
        base_lv.setAdapter(orderLvAdapter);
        orderLvAdapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }

            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {
                // The row is read through the adapter by position, and its id and amount are saved
                // before any branch. The replies and events handled later carry no position, so
                // this is how they know which order was tapped.
                OrderAllSingleBean.DataEntity.DatasEntity bean = (OrderAllSingleBean.DataEntity.DatasEntity) orderLvAdapter.getItem(postion);
                m_id = bean.getId() + "";
                m_money = bean.getTotal_money();
                // type picks the button group and choice picks the button. Type 1 choice 1 asks
                // the server whether a refund may be applied for. Type 1 choices 3 and 4, and type
                // 2 choice 4, all open the same confirm-receipt dialog. Other pairs do nothing.
                if (type == 1) {
                    switch (choice) {
                        case 1://申请退款
                            postIsRefundApplyOkApi(mUser.getmId(),
                                    mUser.getmToken(),bean.getId()+"");
                            break;
                        case 3://确认收货
                            // The last argument is the action string that onEventMainThread checks
                            // before sending the confirm-receipt request.
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "确认收到物品?", "CONFIRM_ORDER_RECEPT");

                            break;
                        case 4://确认收货
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "确认收到物品?", "CONFIRM_ORDER_RECEPT");
                            break;
                    }
                } else if (type == 2) {
                    switch (choice) {
                        case 4: //确认收货
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "确认收到物品?", "CONFIRM_ORDER_RECEPT");
                            break;
                    }
                }
            }
        });
    }

    private void refresh() {
        // Both checks are needed because mUser is null until setUserVisibleHint runs, the adapter
        // is null until onCreateView builds it, and either can happen first.
        if (mUser != null && orderLvAdapter != null) {
            // Rows are cleared at once so stale orders do not stay on screen while page 1 loads.
            orderLvAdapter.clearAll();
            mPage = 1;
            // With 1000 rows per page, page 2 is only requested when the reported total exceeds
            // 1000.
            mSize = 1000;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "待发货,待收货", mPage, mSize);
        }
    }

    private void loadMore() {
        // Example: with 1000 rows shown and mTotalRecord 1500, the page becomes 2 and a request
        // follows. With 1000 and 1000, the toast shows instead. No request goes out on that path,
        // so the delayed onRefreshComplete is what ends the pull indicator.
        if (orderLvAdapter.getCount() >= mTotalRecord) {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            }, 200);
        } else {
            mPage++;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "待发货,待收货", mPage, mSize);
        }
    }

    private void initView() {

        // Re-read on every show, so the id and token used by refresh and the request helpers
        // follow the saved login.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    /**
     * 登录跳转
     */
    @OnClick(R.id.base_login_tv)
    public void jumpToLogin() {
        // Started without a result, so returning from login does not reach onActivityResult. The
        // list reloads when the fragment is next made visible.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("OrderConfirm.requestCode=" + requestCode + ",resultCode=" + resultCode);
        getActivity();
        // Only RESULT_OK with request code 133 reloads the list; any other combination is only
        // logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
                    refresh();
                    break;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The user is loaded before refresh, so a login made on another screen is used in the very
        // next request.
        if (isVisibleToUser) {
            isVisible = true;
            initView();
            refresh();
        } else {
            isVisible = false;
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method name. The isVisible checks
     * make a fragment that is not on screen ignore these actions.
     */
    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("OC.ShopCarFragment=" + bean.getAction());
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART") && isVisible) {
            getActivity().finish();
        }
        if (bean.getAction().equals("CONFIRM_ORDER_RECEPT") && isVisible) {
            // Uses the m_id saved by the last row tap, so the tap has to happen before the dialog
            // is confirmed.
            getOrderConfirmApi(mUser.getmId(),
                    mUser.getmToken(), m_id);
        }


    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every empty JSON object becomes an empty string before parsing, so {"data":{}} is read
        // as {"data":""}. This applies to every branch below, including the 405 message.
        result = result.replace("{}", "\"\"");
        // The pull indicator ends for every reply type, which is why loadMore's request path needs
        // no timer.
        base_lv.onRefreshComplete();
        Gson gson = new Gson();
        Log.i("TTLS", "result" + result + "type" + type);
        try {
            // type says which request this reply answers; a type with no case is dropped after the
            // indicator stops.
            switch (type) {

                case 242:
                    try {
                        LogsUtil.normal("修改数量:" + result);
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 246://订单列表
                    try {
                        data = gson.fromJson(result, OrderAllSingleBean.class);
                        if (data != null) {
                            // A first-page response replaces what the adapter holds; later pages
                            // are appended. A missing data block throws and ends in the debug toast
                            // below.
                            if (mPage == 1) {
                                orderLvAdapter.clearAll();
                            }
                            orderLvAdapter.addAll(data.getData().getDatas());
                            // Stored after the rows are added, so the next loadMore compares the
                            // grown count with the new total.
                            mTotalRecord = data.getData().getTotalRecord();
                            if (mTotalRecord == 0) {
                                ToastUtil.DisplayToast(mContext, "当前无数据~~");
                            }
                            // The no-order layout follows this reply's rows: shown when the list
                            // in it is empty, hidden otherwise.
                            if (data.getData().getDatas().size() == 0) {
                                base_noorder_linear.setVisibility(View.VISIBLE);
                            } else {
                                base_noorder_linear.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 248:
                    try {
                        ReasultBean deleteResult = gson.fromJson(result, ReasultBean.class);
                        // Success requires code "000"; a null code throws and ends in the debug
                        // toast. On success, the message in data is shown and the list reloads
                        // from page 1.
                        if (deleteResult != null && deleteResult.getCode().equals("000")) {
                            DialogUtil.showSuccessDialog(mContext, deleteResult.getData(), "EVENT_EMPTY");
                            refresh();

                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case 263:
                    try {
                        ReasultBean refundResult = gson.fromJson(result, ReasultBean.class);
                        // Any reply that parses opens the refund screen with the saved m_id and
                        // m_money and the refund flag true. It is started without a result, so it
                        // never triggers the 133 reload.
                        if (refundResult != null) {
                            Intent intent = new Intent(mContext, OrderRefundApplyActivity.class);
                            intent.putExtra(Constant.CONFIG_INTENT_ID,m_id) ;
                            intent.putExtra(Constant.CONFIG_INTENT_IS_REFUND,true) ;
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_MONEY,m_money) ;
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;

                case 405://业务处理失败
                    try {
                        // result has already been through replace, so reaching this point means it
                        // is non-null. A body that is not JSON, or has no data key, is only
                        // printed and no dialog appears.
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String data = object.getString("data");
                                DialogUtil.showFailureDialog(mContext, data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    }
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
        // Ends event delivery together with the view, since the handlers touch views and m_id
        // state tied to it.
        EventBus.getDefault().unregister(this);
    }

}
