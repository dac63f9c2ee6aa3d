/*
 * Shows the user's after-sale records in a pull-to-refresh list that loads only once the fragment
 * is visible. onCreateView and setUserVisibleHint both lead to initView, which reads the saved
 * user, and to refresh, which clears the adapter and requests page 1. Pull-down calls refresh, and
 * pull-up calls loadMore, which asks for the next page until the adapter holds mTotalRecord items.
 * getResult parses type 265 replies, appends the items, stores the total and ends the pull
 * indicator. mPage, mSize and mTotalRecord are the paging state these methods share.
 */
package com.jalvevex.chanafgngety.activity.my_return_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.adpter.AfterSaleListLvAdapter;
import com.jalvevex.chanafgngety.bean.AfterSaleBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的售后订单
 */
public class RBFrag extends BaseFragment {

    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    /**
     * Stays null until initView runs on visibility, and refresh does nothing while it is null.
     */
    private User mUser = null;
    private String m_id = "";
    /**
     * Page number sent with the request. loadMore raises it, and getResult lowers it again when a
     * reply fails to parse, never below 1.
     */
    private int mPage = 1;
    /**
     * Page size sent with the request. refresh sets it to 1000, so after a refresh loadMore also
     * requests pages of 1000.
     */
    private int mSize = 10;
    /**
     * Total count from the last parsed reply. loadMore compares the adapter's count with it to
     * decide whether another page exists.
     */
    private int mTotalRecord = 0;
    private AfterSaleListLvAdapter adapter;
    private Context mContext;
    /**
     * Backing list handed to the adapter when initAdapter builds it.
     */
    private List<AfterSaleBean.DataEntity.DatasEntity> datasEntities = new ArrayList<AfterSaleBean.DataEntity.DatasEntity>();

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_pulllistview, null);
        // Views must be injected before initLisener and initAdapter touch base_plv, and mContext
        // must be set before initAdapter builds the adapter with it.
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView. greenrobot EventBus rejects a subscriber that
        // is already registered, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initBaseView();
        initLisener();
        initAdapter();
        // setUserVisibleHint can arrive before the view exists, while adapter is still null and
        // refresh skips. This check loads the data if the fragment was already visible by then.
        if (getUserVisibleHint()) {
            initView();
            refresh();
        }
        return view;
    }

    /**
     * 下拉刷新，上拉加载监听
     */
    private void initLisener() {
        // BOTH enables pull-down, wired to refresh, and pull-up, wired to loadMore.
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        adapter = new AfterSaleListLvAdapter(mContext, datasEntities);
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }

        });
    }

    private void refresh() {
        // Both guards matter: mUser is set only once the fragment is visible, and adapter only
        // after onCreateView.
        if (mUser != null && adapter != null) {
            adapter.clearAll();
            mPage = 1;
            // Asks for up to 1000 records in one page. For example, with 25 records the first
            // reply holds all 25, and the next pull-up finds 25 not less than 25 and stops.
            mSize = 1000;
            getAfterSaleListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        }
    }

    private void loadMore() {
        // Example: with mTotalRecord 25 and 10 items shown, page 2 is requested; once the count
        // reaches 25, no request is made.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getAfterSaleListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        } else {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            // No request is sent on this branch, so getResult will not end the pull indicator; it
            // is ended here after 200 ms instead.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }

    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("OrderConfirm.requestCode=" + requestCode + ",resultCode=" + resultCode);
        getActivity();
        // Only an OK result for request code 133 reloads the list; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 133:
                    LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the user is read again and the list reloads from
        // page 1.
        if (isVisibleToUser) {
            initView();
            refresh();
        }
    }

    /**
     * Only logs the event's action; the list is not changed here.
     */
    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("ShopCarFragment=" + bean.getAction());
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Ended for every result type before parsing, so a failed parse still releases the pull
        // indicator.
        base_plv.onRefreshComplete();
        Gson gson = new Gson();
        switch (type) {
            case 265:
                try {
                    AfterSaleBean data = gson.fromJson(result, AfterSaleBean.class);
                    if (data != null) {
                        // Items are appended, so a reload depends on refresh's clearAll having
                        // emptied the adapter before the request.
                        adapter.addAll(data.getData().getDatas());
                        mTotalRecord = data.getData().getTotalRecord();
                        if (mTotalRecord == 0) {
                            ToastUtil.DisplayToast(mContext, "还没有售后记录哦~~");
                        }
                    }
                } catch (Exception e) {
                    // A failed parse, including a reply without data, rolls back loadMore's
                    // increment so the next pull-up asks for the same page. For example, if page 2
                    // fails, mPage returns to 1 and the next pull-up requests 2 again.
                    if (mPage > 1) {
                        mPage--;
                    }
                    // A failure while showing the debug toast is caught and reported once more
                    // instead of escaping getResult.
                    try {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e.getMessage());
                        e.printStackTrace();
                    } catch (Exception e1) {
                        ToastUtil.DisplayToastDebug(mContext, "返回内容异常!\n" + e1.getMessage());
                        e1.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }
}
