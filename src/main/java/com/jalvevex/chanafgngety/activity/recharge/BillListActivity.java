/*
 * Shows a paged list of BillBean entries in a pull-to-refresh list: pulling down reloads from page
 * one and pulling up fetches the next page. Both paths call the inherited getBillListApi with the
 * stored user's id and token. The inherited getResult callback then appends each parsed page of
 * type 201 to the adapter and records the server's total. That total decides whether pulling up
 * sends another request or only shows a no-more-data toast.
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
import com.jalvevex.chanafgngety.adpter.BillLvAdapter;
import com.jalvevex.chanafgngety.bean.BillBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {
    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;

    /**
     * Current page, counted from 1; refresh resets it and only loadMore advances it.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total reported by the last parsed reply; it stays 0 until the first reply arrives, so
     * pulling up before then only shows the toast.
     */
    private int mTotalRecord = 0;

    /**
     * Read once in initView; refresh and loadMore read its id and token directly, so it must be
     * non-null before they run.
     */
    private User mUser;
    BillLvAdapter mBillLvAdapter;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_balance_bill);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        initBaseView();
        String title = getResources().getText(R.string.balance_bill)
                .toString();
        setBaseTitle(title+"",0);
        setTranslucentStatus(R.color.main_bg);
        initView();
        initAdapter();
        initLisener();
        initBackButton(R.id.top_back_iv);
        // Runs last because refresh needs both mUser and the adapter to exist.
        refresh();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    private void initAdapter() {
        // dataEntities is declared further down, but as a field initializer it is already set when
        // onCreate runs.
        mBillLvAdapter = new BillLvAdapter(this, dataEntities);
        base_plv.setAdapter(mBillLvAdapter);

    }

    private void initLisener() {
        // BOTH enables pull-down and pull-up, which map to refresh and loadMore.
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


    private void loadMore() {
        // Example: with mSize 10 and a total of 25, counts of 10 and 20 fetch pages 2 and 3, and
        // at a count of 25 the toast shows instead.
        if (mBillLvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getBillListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is sent here, so getResult will not stop the refresh indicator; this
            // delayed call stops it instead.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);

        }
    }

    private void refresh() {
        // Paging is reset and the adapter emptied before the request, so that page one replaces
        // the old rows instead of following them.
        mPage = 1;
        mSize = 10;
        mBillLvAdapter.clearAll();
        showProcessDialog();
        getBillListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
    }



    private List<BillBean.DataEntity.DatasEntity> dataEntities = new ArrayList<BillBean.DataEntity.DatasEntity>();

    @Override
    public void getResult(String result, int type) {
        // The dialog and the refresh indicator are stopped for every reply, before the type is
        // checked.
        closeProcessDialog();
        base_plv.onRefreshComplete();
        if (type==201){
            try {
                Gson gson=new Gson();
                BillBean data=gson.fromJson(result,BillBean.class);
                if (data!=null) {
                     // Appends rather than replaces, which relies on refresh having cleared the
                     // adapter first.
                     mBillLvAdapter.addAll(data.getData().getDatas());
                     mTotalRecord = data.getData().getTotalRecord();
                }else{
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(this,"数据解析异常!");
            }
        }
    }
}
