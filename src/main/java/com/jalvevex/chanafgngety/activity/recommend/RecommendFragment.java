/*
 * Shows a paged list of recommendation records in a pull-to-refresh list backed by
 * RecommendAdapter. Nothing loads when the view is created. Loading starts only on a pull down or
 * on an EventBus event with the action EVENT_REFRESH_RECHARGE_INFO, and both go through refresh,
 * which clears the list and asks for the first page. A pull up calls loadMore, which asks for more
 * while the adapter shows fewer rows than the last reported total. Replies reach getResult, which
 * closes the indicators and, for code 223, appends rows and stores the total.
 */
package com.jalvevex.chanafgngety.activity.recommend;

import android.content.Context;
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
import com.jalvevex.chanafgngety.adpter.RecommendAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.RecommentDetailBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    private View view;

    private Context mContext;
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total rows from the last reply; while it is 0, a pull up only shows the no-more-data toast.
     */
    private int mTotalRecord = 0;
    private double mTotal = 0;
    private boolean isSecond = false;
    private boolean isClearAll = false;
    @InjectView(R.id.fragment_myrecommend_list)
    PullToRefreshListView mListView;
    private RecommendAdapter mAdapter = null;
    private List<RecommentDetailBean.DataEntity.DatasEntity> mList = new ArrayList<>();

    private User mUser;

    public RecommendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myrecommend, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // Registration follows the view's life: onDestroyView unregisters, so each new view
        // registers again, and refresh events only arrive while a view exists.
        EventBus.getDefault().register(this);
        initView();
        initLisener();
        initAdapter();
        return view;
    }

    /**
     * 刷新
     */
    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing before the request makes the first page replace the old rows instead of adding
        // to them.
        this.mAdapter.clearAll();
        showProcessDialog();
        postMyRecommendDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean because of its
     * onEventMainThread name; only the EVENT_REFRESH_RECHARGE_INFO action triggers a reload.
     */
    public void onEventMainThread(final EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_RECHARGE_INFO")) {
            refresh();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // mUser must be set before any request, since refresh and loadMore read its id and token.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    /**
     * 初始化监听器
     */
    private void initLisener() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    private void loadMore() {
        if (checkLogin(mContext)) {
            // Example: 20 rows shown with a total of 35 sends another request; 35 of 35 shows the
            // toast and closes the indicator after 200 ms.
            if (mAdapter.getCount() < mTotalRecord) {
                mPage += mSize;
                postMyRecommendDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
            } else {
                ToastUtil.DisplayToast(mContext, "无更多数据!");
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 200);
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new RecommendAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs for every reply type, so the pull indicator and dialog close even for replies this
        // fragment ignores.
        mListView.onRefreshComplete();
        closeProcessDialog();
        LogsUtil.normal("RecommendFrament11111.Type=" + type + ",Result=" + result);
        if (type == 223) {
            try {
                Gson gson = new Gson();
                // Every "{}" in the reply is replaced by an empty page object before parsing, so
                // {"data":{}} parses to zero rows with totalRecord 0. The replacement works on the
                // raw text, so it also hits any other empty object in the reply.
                RecommentDetailBean data = gson.fromJson(result.replace("{}", "{\"datas\":[],\"pageSize\":10,\"pageNumber\":1,\"totalRecord\":0,\"totalPage\":0}"), RecommentDetailBean.class);
                // If data.getData() is null, the next lines throw, and the catch reports it as bad
                // content.
                if (data != null) {
                    LogsUtil.normal("RecommendFragment------>data" + data);
                    mTotalRecord = data.getData().getTotalRecord();
                    // Appends to whatever is shown; only refresh clears the list.
                    mAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so a destroyed view no longer receives
        // refresh events.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
