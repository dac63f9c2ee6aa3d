/*
 * Shows a paged list of reward records in a pull-to-refresh list backed by CommissionAdapter. A
 * pull down, or the fragment becoming visible, calls refresh, which clears the adapter and
 * requests the first page. A pull up calls loadMore, which requests more only while the adapter
 * holds fewer rows than the total the last reply reported. Each reply reaches getResult, which
 * stops the pull indicator and closes the progress dialog. For code 222 it then appends the parsed
 * rows and stores the new total.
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
import com.jalvevex.chanafgngety.adpter.CommissionAdapter;
import com.jalvevex.chanafgngety.bean.RewardDetailBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommissionFragment extends BaseFragment {
    private View view;

    private Context mContext;
    /**
     * Paging values, sent with each request as strings; refresh resets them to 1 and 10.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total rows reported by the last reply. It stays 0 until a reply arrives, so a pull up before
     * then only shows the no-more-data toast.
     */
    private int mTotalRecord = 0;
    @InjectView(R.id.fragment_myrecommend_list)
    PullToRefreshListView mListView;
    private CommissionAdapter mAdapter = null;
    private List<RewardDetailBean.DataEntity.DatasEntity> mList = new ArrayList<>();

    private User mUser;

    public CommissionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mycommission, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        initView();
        initLisener();
        initAdapter();
        // Covers a fragment that is already visible when its view is built; setUserVisibleHint
        // covers it becoming visible later.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The mAdapter check skips refresh when the hint arrives before onCreateView, because the
        // list and adapter don't exist yet; onCreateView then refreshes by itself.
        if (isVisibleToUser && mAdapter != null) {
            refresh();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // mUser must be loaded here because every request reads its id and token.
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

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new CommissionAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 刷新
     */
    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing first makes the reply to this request replace the old rows rather than add to
        // them.
        this.mAdapter.clearAll();
        showProcessDialog();
        postMyRewardDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
    }

    private void loadMore() {
        if (checkLogin(mContext)) {
            // Example: with 10 rows shown and a total of 25, another request is sent; with 25 of
            // 25 the toast shows instead.
            if (mAdapter.getCount() < mTotalRecord) {
                mPage += mSize;
                postMyRewardDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken());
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

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        LogsUtil.normal("CommissionFragment.Type=" + type + ",Result=" + result);
        // Runs for every reply type and before parsing, so the indicator and dialog close even for
        // replies this fragment ignores.
        mListView.onRefreshComplete();
        closeProcessDialog();
        if (type == 222) {
            try {
                Gson gson = new Gson();
                RewardDetailBean data = gson.fromJson(result, RewardDetailBean.class);
                LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + result);
                // If a non-null reply has a null getData(), the next line throws, and the catch
                // reports it as bad content.
                if (data != null) {
                    mTotalRecord = data.getData().getTotalRecord();
                    LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + result);
                    // Appends rows, so after refresh's clearAll the first page fills an empty list
                    // and later pages extend it.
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
}
