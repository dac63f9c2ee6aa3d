/*
 * Shows the user's points bill in a pull-to-refresh list that pages through the server's records
 * ten at a time. onCreate sets up the view, the adapter and the listener, then calls refresh,
 * which empties the adapter and asks for page 1. Pulling up calls loadMore, which works out the
 * next page from how many rows are already shown. Answers come back through getResult, which
 * appends the parsed rows and stores the server's total so that loadMore knows when to stop. Every
 * request sends the stored user's id and token, which initView reads once.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.adpter.IntegralBillLvAdapter;
import com.jalvevex.chanafgngety.bean.IntegralBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralBillListActivity extends BaseActivity {

    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;

    IntegralBillLvAdapter mIntegralBillLvAdapter;

    private User mUser;

    /**
     * 1-based page number sent with each request; loadMore recomputes it from the row count before
     * each load.
     */
    private int mPage = 1;

    private int mSize = 10;

    /**
     * Total record count from the latest answer; it is 0 until one arrives, so a pull-up before
     * that only shows the no-more-data toast.
     */
    private int mTotalRecord = 0;

    /**
     * 积分账单 列表
     */
    private List<IntegralBean.DataEntity.DatasEntity> dataEntities = new ArrayList<IntegralBean.DataEntity.DatasEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_bill);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        initBaseView();
        String title = getResources().getText(R.string.integral_bill).toString();
        setBaseTitle(title+"", 0);
        setTranslucentStatus(R.color.main_bg);
        initView();
        initAdapter();
        initLisener();
        initBackButton(R.id.top_back_iv);
        // Called last because it needs mUser from initView and the adapter from initAdapter.
        refresh();
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    private void initAdapter(){
        mIntegralBillLvAdapter = new IntegralBillLvAdapter(this,dataEntities);
        base_plv.setAdapter(mIntegralBillLvAdapter);
    }

    /**
     * 设置监听事件
     */
    private void initLisener() {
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
    private void loadMore() {
        if (mIntegralBillLvAdapter.getCount() < mTotalRecord) {
            // Example: 20 rows shown with a size of 10 gives page 20 / 10 + 1 = 3.
            mPage = mIntegralBillLvAdapter.getCount() / mSize + 1;
            getIntegralBillListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize, "USABLE_POINTS");
        } else {
            ToastUtil.DisplayToast(IntegralBillListActivity.this, "无更多数据!");
            // No request is sent on this path, so getResult never ends the pull; it is ended here
            // 200 ms later.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }
    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing first makes the answer's rows replace the list instead of adding to it.
        mIntegralBillLvAdapter.clearAll();
        // Only refresh shows the dialog, but getResult closes it for every answer.
        showProcessDialog();
        getIntegralBillListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize, "USABLE_POINTS");
    }
    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        // The pull indicator is ended for any answer type before parsing, so it stops even when
        // parsing fails.
        base_plv.onRefreshComplete();
        // Only answers of type 201 are parsed; any other type just closes the dialog and the pull.
        if (type == 201) {
            try {
                Gson gson = new Gson();
                IntegralBean data = gson.fromJson(result, IntegralBean.class);
                if (data != null) {
                    // Rows are appended, so the list grows page by page; refresh has already
                    // emptied it before page 1.
                    mIntegralBillLvAdapter.addAll(data.getData().getDatas());
                    mTotalRecord = data.getData().getTotalRecord();
                } else {
                    ToastUtil.DisplayToast(IntegralBillListActivity.this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only logged, and the list and the total keep their old values.
                e.printStackTrace();
            }
        }
    }
}
