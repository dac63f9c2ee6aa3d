/*
 * Shows a paged bill list for one kind of points, chosen by the intent's integral type. Types 1, 2
 * and 3 pick three kinds; any other value, including the default 0 when the extra is absent, picks
 * the fourth. That value sets the title, the adapter mode 1 to 4 and the type string sent with
 * each request. refresh loads page 1 into a cleared adapter. loadMore requests the next page while
 * fewer rows are shown than the server's total. getResult appends each parsed page.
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
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.adpter.UsableIntegralBillLvAdapter;
import com.jalvevex.chanafgngety.bean.IntegralBillBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用积分账单列表
 */
public class UsableIntegralBillListActivity extends BaseActivity{
    @InjectView(R.id.base_plv)
    PullToRefreshListView base_plv;
    /**
     * Pages are numbered from 1 and hold mSize rows each. mTotalRecord holds the total reported by
     * the latest page and stays 0 until a page arrives.
     */
    private int mPage=1;
    private int mSize = 10;
    private int mTotalRecord =0;
    private User mUser;
    /**
     * 1.可用积分
     * 2.购物积分
     * 3.分享积分
     * 其他.待用积分
     */
    int integralType;

    private List<IntegralBillBean.DataEntity.DatasEntity> dataEntities = new ArrayList<>();
    UsableIntegralBillLvAdapter mUsableIntegralBillLvAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_bill);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        // Order matters here. integralType must be read before initAdapter picks the adapter mode,
        // mUser must be loaded before refresh, and the adapter must exist before refresh clears
        // it.
        loadInent();
        initView();
        initAdapter();
        initLisener();
        initBackButton(R.id.top_back_iv);
        refresh();
    }
    private void loadInent() {
        integralType = getIntent().getIntExtra(Constant.CONFIG_INTENT_INTEGRAL_TYPE,0);
        if (integralType==1) {
            setBaseTitle("可用积分账单", 0);
        }else if(integralType==2){
            setBaseTitle("购物积分账单", 0);
        }else if(integralType==3){
            setBaseTitle("分享积分账单", 0);
        }else {
            setBaseTitle("待用积分账单", 0);
        }
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    private void initAdapter() {
        if (integralType==1) {
            mUsableIntegralBillLvAdapter = new UsableIntegralBillLvAdapter(this, dataEntities,1);
        }else if (integralType==2){
            mUsableIntegralBillLvAdapter = new UsableIntegralBillLvAdapter(this, dataEntities,2);
        }else if (integralType==3){
            mUsableIntegralBillLvAdapter = new UsableIntegralBillLvAdapter(this, dataEntities,3);
        }else {
            mUsableIntegralBillLvAdapter = new UsableIntegralBillLvAdapter(this, dataEntities,4);
        }
        base_plv.setAdapter(mUsableIntegralBillLvAdapter);
    }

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
        // With a total of 25 and 20 rows shown, mPage goes from 2 to 3 and page 3 is requested. At
        // 25 rows the toast below is shown instead, and no request is sent.
        if(mUsableIntegralBillLvAdapter.getCount()<mTotalRecord) {
            mPage++;
            if (integralType==1) {
                getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "USABLE_POINTS");
            }else if (integralType==2){
                getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "SHOP_POINTS");
            }else if (integralType==3){
                getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "SHARE_POINTS");
            }else {
                getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "WAIT_POINTS");
            }
        }else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            //假如无更多数据，则让刷新头消失
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }

    private void refresh() {
        mPage=1;
        mSize=10;
        // Rows are cleared before the request is sent, so the list stays empty until page 1
        // arrives.
        mUsableIntegralBillLvAdapter.clearAll();
        if (integralType==1) {
            getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "USABLE_POINTS");
        }else if (integralType==2){
            getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "SHOP_POINTS");
        }else if (integralType==3){
            getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "SHARE_POINTS");
        }else {
            getIntegralBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize, "WAIT_POINTS");
        }
        // Shown after the request starts. getResult closes it on any reply type.
        showProcessDialog();
    }

    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        // Ends the pull animation for every reply type, not only 201.
        base_plv.onRefreshComplete();
        if (type == 201){
            try{
                Gson gson = new Gson();
                IntegralBillBean data = gson.fromJson(result,IntegralBillBean.class);
                if(data!=null){
                    // Each page is appended to the rows already shown, and the total is refreshed
                    // from every page.
                    mUsableIntegralBillLvAdapter.addAll(data.getData().getDatas());
                    mTotalRecord = data.getData().getTotalRecord();
                }else {
                    ToastUtil.DisplayToast(UsableIntegralBillListActivity.this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Rolling the page back lets the next pull-up request the page that failed to
                // parse again. Page 1 is never taken lower.
                if (mPage > 1) mPage--;
                ToastUtil.DisplayToast(UsableIntegralBillListActivity.this, "数据解析异常!");
            }

        }

    }
}
