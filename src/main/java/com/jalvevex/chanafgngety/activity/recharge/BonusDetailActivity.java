/*
 * Shows a paged list of BonusListBean entries in a pull-to-refresh list, reloading from page one
 * on pull-down and fetching the next page on pull-up. Requests go through the inherited
 * getBonusDetailListAPI with the stored user's id and token, and only when a user is stored. The
 * inherited getResult callback parses replies tagged 289, records the server's total and appends
 * the page to the adapter. loadMore compares the adapter's count with that total to decide between
 * a new request and a no-more-data toast.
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
import com.jalvevex.chanafgngety.adpter.BonusDetailAdapter;
import com.jalvevex.chanafgngety.bean.BonusListBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励明细
* */
public class BonusDetailActivity extends BaseActivity {
    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    private User mUser;
    /**
     * Current page, counted from 1; refresh resets it and loadMore advances it.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total from the last parsed reply; while it is 0, pulling up only shows the toast.
     */
    private int mTotalRecord = 0;
    private boolean isRefresh = false;
    private BonusDetailAdapter adapter = null;
    private List<BonusListBean.DataEntity.DatasEntity> datasEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_bonus_detail);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle("奖励明细", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.white);
        initView();
        // The listener is set before the adapter exists, but no pull can be handled until onCreate
        // returns, by which time initAdapter has run.
        initLisener();
        initAdapter();
        refresh();

    }


    private void initView() {
        mUser=SharePreferenceUtils.getInstance(this).getUser();
    }

    private void initLisener() {
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        // 上下拉刷新
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }
    private void initAdapter() {
        adapter=new BonusDetailAdapter(this,datasEntityList);
        base_plv.setAdapter(adapter);

    }

    private void loadMore() {
        // With no stored user this method does nothing.
        if (mUser != null) {
            // Example: with mSize 10 and a total of 23, counts of 10 and 20 fetch pages 2 and 3,
            // and at a count of 23 the toast shows.
            if (adapter.getCount() < mTotalRecord) {
                mPage++;
                getBonusDetailListAPI(mUser.getmId(), mUser.getmToken(), mPage, mSize);
            }else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // No request is sent, so getResult will not stop the refresh indicator; this
                // delayed call does.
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
        // Paging state is reset and a request sent only when a user is stored.
        if (mUser != null) {
            mPage = 1;
            mSize = 10;
            // Emptied before the request, because getResult appends.
            adapter.clearAll();
            getBonusDetailListAPI(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        // Both are stopped for every reply, before the type is checked.
        base_plv.onRefreshComplete();
        // Only replies tagged 289 are handled.
        if (type==289){
            try{
                Gson gson=new Gson();
                BonusListBean data=gson.fromJson(result,BonusListBean.class);
                if (data!=null) {
                    // The total is stored before the page is appended, and loadMore compares it
                    // with the adapter's count; a null getData() throws here and ends in the toast
                    // below.
                    mTotalRecord=data.getData().getTotalRecord();
                    adapter.addAll(data.getData().getDatas());
                }else{
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }


}
