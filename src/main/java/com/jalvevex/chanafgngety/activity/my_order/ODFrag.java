/*
 * Lists the user's orders for the "FINISHED" status filter in a pull-to-refresh list, and handles
 * refund, review and delete actions on each row. Requests go out through inherited helpers, and
 * their replies return to getResult, which branches on a numeric type to fill the adapter, confirm
 * a delete or open the refund screen. A row tap stores the order id in m_id. The delete dialog
 * carries an action string that onEventMainThread answers by sending the delete for that id. The
 * refund and review screens are started for a result, so onActivityResult can reload the list when
 * they finish.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class ODFrag extends BaseFragment {
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    @InjectView(R.id.base_empty_linear)
    LinearLayout base_empty_linear;
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;
    private Context mContext;
    private User mUser = null;
    /**
     * Id of the last tapped order, as text. The delete event and the refund-check reply both use
     * it, so a tap must come first.
     */
    private String m_id = "";
    /**
     * Page index: 1 after refresh and raised by loadMore. getResult appends rather than clears
     * when it is above 1.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total from the last list reply, and 0 until any reply arrives.
     */
    private int mTotalRecord = 0;
    /**
     * True only while this page is shown; the delete event is ignored otherwise.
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
        // Fields stay null until this runs, so it precedes every call that touches base_lv.
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, one registration per created view.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initBaseView();
        initLisener();
        initAdapter();
        // The same user-and-adapter guard in refresh applies, so this loads only if the visibility
        // hint has already supplied a user.
        refresh();
        return view;
    }

    private void initLisener() {
        // Pull-down calls refresh and pull-up calls loadMore, through the listener set next.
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
                // The tapped row's id is saved before branching, because the delete event arrives
                // later with no position.
                OrderAllSingleBean.DataEntity.DatasEntity bean = (OrderAllSingleBean.DataEntity.DatasEntity) orderLvAdapter.getItem(postion);
                m_id = bean.getId() + "";
                // Only type 5 is handled, and choice selects the button. Choice 1 opens the refund
                // form directly, 2 first asks the server whether a refund is allowed, 4 opens the
                // order detail for review, and 3 asks the user to confirm deletion.
                if (type == 5) {
                    switch (choice) {
                        case 1://申请退款
                            Intent intent=new Intent(mContext, OrderRefundApplyActivity.class) ;
                            // The refund flag is false on this path, and the amount comes from the
                            // row as text.
                            intent.putExtra(Constant.CONFIG_INTENT_IS_REFUND,false) ;
                            intent.putExtra(Constant.CONFIG_INTENT_ORDER_MONEY,bean.getTotal_money()+"") ;
                            intent.putExtra(Constant.CONFIG_INTENT_ID,m_id) ;

                            // Request code 133 lets onActivityResult reload the list when this
                            // form returns RESULT_OK.
                            ODFrag.this.startActivityForResult(intent,
                                    133) ;
                            break;

                        case 2:
                            postIsRefundApplyOkApi(mUser.getmId(),
                                    mUser.getmToken(),bean.getId()+"");
                            break;
                        case 4://评价订单
                            Intent intent2=new Intent(mContext, OrderDetailActivity.class) ;
                            intent2.putExtra(Constant.CONFIG_INTENT_ORDER_CODE,bean.getId()+"") ;
                            // Evaluate flag 1 and request code 146. There is no case for 146
                            // below, but a result code of 145 from any screen reloads the list.
                            intent2.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG,1) ;
                            ODFrag.this.startActivityForResult(intent2,146);
                            break;
                        case 3://删除订单
                            // This action string is the one onEventMainThread answers with the
                            // delete request.
                            DialogUtil.showDeleteDialog(mContext, "温馨提示", "确定删除该订单吗?", "CONFIRM_ORDER_DELETE");
                            break;
                    }
                }

            }
        });
    }

    private void refresh() {

        // Needs both the user loaded on show and the adapter from onCreateView, which may arrive
        // in either order.
        if (mUser != null && orderLvAdapter != null) {
            orderLvAdapter.clearAll();
            mPage = 1;
            // Page 1 with 1000 rows, and later pages keep this size. Example: a total of 1200
            // gives 1000 rows now and 200 on page 2.
            mSize = 1000;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "FINISHED", mPage, mSize);
        }
    }

    /**
     * With 12 rows shown and mTotalRecord 12, the toast appears. While mTotalRecord is 0, any
     * count passes. Otherwise the next page is requested and its getResult ends the indicator.
     */
    private void loadMore() {
        if (orderLvAdapter.getCount() >= mTotalRecord) {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            // No request is sent on this path, so getResult never runs and this delayed call ends
            // the pull indicator.
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            }, 200);
        } else {
            // The page is raised before the request, so getResult sees a page above 1 and appends.
            mPage++;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), "FINISHED", mPage, mSize);
        }
    }

    private void initView() {
        // Re-read on each show, so the id and token in every request follow the saved login.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    /**
     * 登录跳转
     */
    @OnClick(R.id.base_login_tv)
    public void jumpToLogin() {
        // Started without a result, so the list reloads only when the page is next made visible.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("OrderConfirm.requestCode=" + requestCode + ",resultCode=" + resultCode);
        getActivity();
        // Only RESULT_OK with request code 133, from the refund form, reloads here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
                    refresh();
                    break;
            }
        }

        // Result code 145 reloads for any request code, such as the review screen started with
        // 146. RESULT_OK is -1, so at most one of these two reloads runs for a single result.
        if (resultCode==145){
            refresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // The user is loaded before refresh, so a login made elsewhere is used at once.
            initView();
            refresh();
        } else {
            isVisible = false;
        }
    }

    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("OD.ShopCarFragment=" + bean.getAction());
        // Runs on the main thread through EventBus. The delete is sent only while this page is
        // visible, using the m_id from the last tap.
        if (bean.getAction().equals("CONFIRM_ORDER_DELETE") && isVisible) {
            getOrderDeleteApi(mUser.getmId(),
                    mUser.getmToken(), m_id);
        }


    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every {} becomes "" before parsing, so a field like {"data":{}} is read as {"data":""}.
        result = result.replace("{}", "\"\"");
        // Stopping the indicator here covers both refresh and page loads, whatever the reply type.
        base_lv.onRefreshComplete();
        Gson gson = new Gson();
        try {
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
                            // are appended. A missing data block throws into the debug toast.
                            if (mPage == 1) {
                                orderLvAdapter.clearAll();
                            }
                            orderLvAdapter.addAll(data.getData().getDatas());
                            // Saved after adding rows. Example: with 1000 rows and a total of
                            // 1200, the next loadMore asks for page 2.
                            mTotalRecord = data.getData().getTotalRecord();
                            if (mTotalRecord == 0) {
                                ToastUtil.DisplayToast(mContext, "当前无数据~~");
                            }
                            // Shows the no-order layout when this reply holds no rows and hides it
                            // otherwise.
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
                case 249:
                    try {
                        ReasultBean deleteResult = gson.fromJson(result, ReasultBean.class);
                        // Code "000" means the delete succeeded: the server message is shown and
                        // the list reloads from page 1. A null code throws into the debug toast.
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
                        // Only a reply with code "000" arrives as 263 (others come as 405), so the
                        // refund screen opens for m_id whenever it parses.
                        if (refundResult != null) {
                            // Passes only the id, unlike choice 1, which also sends the amount and
                            // a false refund flag.
                            Intent intent = new Intent(mContext, OrderRefundApplyActivity.class);
                            intent.putExtra(Constant.CONFIG_INTENT_ID,m_id) ;
                            startActivity(intent);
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
        // Matches the register in onCreateView, so events stop once the list views are gone.
        EventBus.getDefault().unregister(this);
    }

}
