/*
 * Lists the current user's orders from the local database in a pull-to-refresh list. onCreateView
 * inflates and injects, registers on EventBus, then calls initView before initAdapter, because
 * initAdapter reads mUser's id. Pull-down rebuilds the adapter from the database, while both pull
 * directions just end the refresh indicator after 200 ms. EventBus actions are acted on only while
 * this page is the visible tab.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.adpter.model.OrdersAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.OrderAllSingleBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.database.OrderBean;
import com.jalvevex.chanafgngety.database.OrdersDaoImp;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 全部订单页面
 */
public class OAFrag extends BaseFragment {
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;

    private Context mContext;
    private User mUser = null;
    private String m_id = "";
    private int mPage = 1;
    private int mSize = 1000;
    private int mTotalRecord = 0;
    private OrdersAdapter ordersAdapter;
    /**
     * Follows setUserVisibleHint and gates every event branch, so among the registered order pages
     * only the shown one reacts to a broadcast action.
     */
    private Boolean isVisible = false;
    private List<OrderBean> orderAllBean = new ArrayList<>();
    private OrderAllSingleBean data = null;
    String pay_status;
    private Handler mHander;
    long over_time_long;
    private int seconds = 0;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout goes into the inherited view field, which ButterKnife.inject then searches
        // for the two bound views.
        view = inflater.inflate(R.layout.fragment_order_all, null);
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView, so registration follows the view's lifetime
        // rather than the fragment's.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initView();
        initBaseView();
        initLisener();
        initAdapter();
        return view;
    }


    private void initLisener() {
        // BOTH enables pull-down and pull-up. Pull-down reads the local orders again.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//顶部下拉刷新
                // Pull-down replaces the adapter with a fresh one read from the database; loadMore
                // then only ends the refresh state.
                initAdapter();
                loadMore();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//底部刷新
                // Pull-up fetches nothing new; it only ends the refresh state.
                loadMore();
            }
        });
    }

    /**
     * Relies on initView having set mUser beforehand, since the query uses its id.
     */
    private void initAdapter() {
        OrdersDaoImp ordersDaoImp = new OrdersDaoImp(getActivity());
        // The whole list is read from the local database when the view is created and on pull-down. mPage and
        // mSize play no part in it.
        orderAllBean = ordersDaoImp.getAllOrders(getActivity(), mUser.getMId());
        ordersAdapter = new OrdersAdapter(mContext, orderAllBean);
        base_lv.setAdapter(ordersAdapter);
    }

    private void loadMore() {
        // Posting with a 200 ms delay lets the refresh header finish its current pass before
        // onRefreshComplete resets it.
        base_lv.postDelayed(new Runnable() {
            @Override
            public void run() {
                base_lv.onRefreshComplete();
            }
        }, 200);
    }


    private void initView() {
        // The user is read again on each call, so becoming visible or an EVENT_REFRESH_UI picks up
        // a changed user, but the list itself is not rebuilt.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it re-reads the user; the order list is not reloaded
        // here.
        if (isVisibleToUser) {/****加载数据*****/
            isVisible = true;
            initView();
        } else {
            isVisible = false;
        }
    }


    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("OA.ShopCarFragment=" + bean.getAction());
        if (bean.getAction().equals("EVENT_REFRESH_ORDER_LIST") && isVisible) {
        }
        if (bean.getAction().equals("EVENT_REFRESH_UI") && isVisible) {
            initView();
        }
        // Closes the hosting activity, but only if this tab is visible.
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART") && isVisible) {
            getActivity().finish();
        }
        // Each CONFIRM_ action sends the user's id and token with m_id to the matching order call;
        // the isVisible gate keeps the other registered tabs from sending it too.
        if (bean.getAction().equals("CONFIRM_ORDER_DELETE") && isVisible) {
            getOrderDeleteApi(mUser.getmId(), mUser.getmToken(), m_id);
        }
        if (bean.getAction().equals("CONFIRM_ORDER_CANCEL") && isVisible) {
            getOrderCacelApi(mUser.getmId(), mUser.getmToken(), m_id);
        }
        if (bean.getAction().equals("CONFIRM_ORDER_RECEPT") && isVisible) {
            getOrderConfirmApi(mUser.getmId(), mUser.getmToken(), m_id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so a rebuilt view registers again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
