/*
 * Lists the records for level "1" in a pull-to-refresh list, thirty per page, and passes each
 * answer's data on to the hosting screen. The fragment does not start its first load itself: it
 * waits for an EVENT_REFRESH_AWARDS_DETAIL_INFO event on EventBus, which calls refresh. Pulling
 * down also refreshes, and pulling up calls loadMore. getResult parses each answer of type 251,
 * posts an EVENT_GET_AWARDS_DETAIL_INFO event carrying the parsed data, records the total and
 * appends the rows. onCreateView sets up the user, the listener and the adapter before
 * subscribing, so the event handlers can use them.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.jalvevex.chanafgngety.adpter.LevelAdapter;
import com.jalvevex.chanafgngety.bean.AwardsNumberDetailBean2;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LevelAFragment extends BaseFragment {

    private Context mContext;

    private View view;

    @InjectView(R.id.fragment_myrecommend_list)
    PullToRefreshListView mListView;

    private User mUser;

    /**
     * 1-based page number; refresh resets it to 1, and each load-more that passes its checks adds
     * one.
     */
    private int mPage = 1;
    private int mSize = 30;
    /**
     * Total from the latest answer; it is 0 until one arrives, so load-more only reports that
     * there is no more data.
     */
    private int mTotalRecord = 0;

    /**
     * Sent as the level parameter on every request; nothing in this class changes it.
     */
    private String level = "1";

    private LevelAdapter mAdapter = null;

    private List<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity> mList = new ArrayList<AwardsNumberDetailBean2.DataEntity.BodyEntity.DatasEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as onCreateView requires; the fragment manager
        // attaches the view to the container.
        view = inflater.inflate(R.layout.fragment_level, container, false);
        mContext = getActivity();
        ButterKnife.inject(this,view);
        // Must run before anything calls refresh, because each request reads mUser's id and token.
        initView();
        initLisener();
        initAdapter();
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        // Sticky after the list is set up: an answer that came before this view is delivered now.
        EventBus.getDefault().registerSticky(this);
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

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
    private void initAdapter() {
        mAdapter = new LevelAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
    }
    private void refresh() {
        mPage = 1;
        Log.i("TTLS","mAdapter"+mAdapter);
        // Needs the adapter from initAdapter; clearing it first makes page 1 replace the old rows.
        mAdapter.clearAll();
        showProcessDialog();
        // The call takes size and page as strings, in that order; mSize stays 30 throughout.
        postMyAwardsNumberDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken(), level);
    }

    private void loadMore() {
        // Paging needs a logged-in user. When checkLogin is false, this method only ends the pull.
        if(checkLogin(mContext)) {
            if (mAdapter.getCount() < mTotalRecord) {
                // The page is counted up from its last value, not from the row count, so after a
                // refresh it goes 1, 2, 3 as the pulls come in.
                mPage++;
                postMyAwardsNumberDetailAPI("" + mSize, "" + mPage, mUser.getmId(), mUser.getmToken(), level);
            } else {
                ToastUtil.DisplayToast(mContext, "无更多数据!");
                // No request is sent on this path, so getResult will not end the pull; it is ended
                // here 200 ms later.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 200);
            }
        } else {
            mListView.onRefreshComplete();
        }
    }

    public void onEventMainThread(EventBean bean) {
        // Only the refresh action triggers a load, so the EVENT_GET_AWARDS_DETAIL_INFO events this
        // fragment posts do not loop back into refresh.
        if(bean.getAction().equals("EVENT_REFRESH_AWARDS_DETAIL_INFO")) {
            Log.i("TTSS", "MyFragment.EVENT_REFRESH_UI");
            refresh();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The pull and the dialog are closed for every answer before its type is checked.
        mListView.onRefreshComplete();
        closeProcessDialog();
        if (type == 251) {
            try {
                Gson gson = new Gson();
                LogsUtil.normal("步骤1");
                AwardsNumberDetailBean2 data = gson.fromJson(result, AwardsNumberDetailBean2.class);
                LogsUtil.normal("步骤2");
                if (data != null) {
                    // Posted before the rows are added; MembershipGradeActivity's handler reads
                    // the sum and count from this data to fill its header.
                    EventBus.getDefault().post(new EventBean("EVENT_GET_AWARDS_DETAIL_INFO",data.getData()));
                    LogsUtil.normal("步骤3");
                    // loadMore compares the row count with this value to decide whether more pages
                    // remain.
                    mTotalRecord = data.getData().getBody().getTotalRecord();
                    LogsUtil.normal("CommissionFragment111.Type=" + type + ",Result=" + result);
                    mAdapter.addAll(data.getData().getBody().getDatas());

                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                // Any exception, whether from parsing or from a missing nested part, is only
                // logged; the rows already shown stay.
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
