/*
 * Shows the user's team members in a paged pull-to-refresh list. onCreate loads the stored user,
 * sets up the list and adapter, then calls refresh, which resets to page 1, clears the adapter and
 * requests the list for mLevel. Replies with tag 290 append their rows to the adapter, which
 * shares datasEntityList. Pulling down repeats refresh, and loadMore asks for the next page only
 * while the adapter holds fewer rows than mTotalRecord.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.adpter.TeamPersonsAdapter;
import com.jalvevex.chanafgngety.bean.TeamPersonsBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamPersonsActivity extends BaseActivity {
    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;

    private User mUser;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    private boolean isRefresh = false;


    String mLevel = "1";


    private TeamPersonsAdapter adapter = null;
    private List<TeamPersonsBean.DataEntity.BodyEntity> datasEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_persons);
        ButterKnife.inject(this);
        initBaseView();

        setBaseTitle("我的成员", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.white);
        initView();
        initLisener();
        initAdapter();
        refresh();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    private void initLisener() {
        // initAdapter runs afterwards and sets the mode to PULL_FROM_START, so that later call
        // decides the mode the list ends up with.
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
        base_plv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new TeamPersonsAdapter(this, datasEntityList);
        base_plv.setAdapter(adapter);

    }

    private void loadMore() {
        if (mUser != null) {
            if (adapter.getCount() < mTotalRecord) {
                mPage++;
                getTeamPersonsListAPI(mUser.getmId(), mUser.getmToken(), mLevel);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // With no further page to fetch, the refresh indicator is closed by a post delayed
                // 200 ms rather than directly inside the pull callback.
                base_plv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base_plv.onRefreshComplete();
                    }
                }, 200);
            }
        }
    }

    private void refresh() {
        showProcessDialog();
        if (mUser != null) {
            // The page reset and clearAll must come first because getResult appends with addAll.
            // Without clearAll, each refresh would repeat every row already shown.
            mPage = 1;
            mSize = 10;
            adapter.clearAll();
            getTeamPersonsListAPI(mUser.getmId(), mUser.getmToken(), mLevel);
        }
    }

    @Override
    public void getResult(String result, int tag) {
        super.getResult(result, tag);
        closeProcessDialog();
        // Every reply, whatever its tag, ends the refresh animation and closes the progress
        // dialog, so neither stays up after an unrelated response.
        base_plv.onRefreshComplete();
        Gson gson = new Gson();
        switch (tag) {
            case 290://获取我的成员
                try {
                    TeamPersonsBean reasultBean = gson.fromJson(result, TeamPersonsBean.class);
                    if (reasultBean != null) {
                        // A bean whose data or body is null throws inside the try and ends in the
                        // content toast. Only a null bean from Gson, such as for an empty reply,
                        // gives the parse toast.
                        adapter.addAll(reasultBean.getData().getBody());
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
}
