/*
 * Shows a recommendation detail list in a pull-to-refresh view. onCreate sets the title, loads the
 * saved user and fills the adapter with four entries from addCampaignData, and sends no request.
 * Pull-down calls refresh, which clears the list, shows a progress dialog and requests page 1.
 * Pull-up calls loadMore, which requests the next page while fewer rows are shown than
 * mTotalRecord. getResult closes the dialog and spinner, then appends a type-201 reply and saves
 * its total.
 */
package com.jalvevex.chanafgngety.activity.mine;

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
import com.jalvevex.chanafgngety.adpter.RecommendDetailLvAdapter;
import com.jalvevex.chanafgngety.bean.RecommendDetailBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendDetailActivity extends BaseActivity {
    @InjectView(R.id.base_plv) PullToRefreshListView base_plv;
    RecommendDetailLvAdapter myRecommendLvAdapter;
    private User mUser;
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Stays 0 until a reply arrives, so a pull-up before any refresh shows the no-more-data toast.
     */
    private int mTotalRecord = 0;
    String title;
    int integralType ;

    private List<RecommendDetailBean.DataEntity.DatasEntity> dataEntities = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        initBaseView();
        initView();
        // Reads only a string resource for the title, not the intent.
        loadIntent();
        initAdapter();
        initLisener();
        initBackButton(R.id.top_back_iv);
    }
    private void loadIntent(){
        title = this.getResources().getText(R.string.mine_recommend_detail).toString();
        setBaseTitle(""+title, 0);
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void initAdapter(){
        myRecommendLvAdapter = new RecommendDetailLvAdapter(this,addCampaignData());
        base_plv.setAdapter(myRecommendLvAdapter);
    }
    private List<RecommendDetailBean.DataEntity.DatasEntity> addCampaignData(){
        List<RecommendDetailBean.DataEntity.DatasEntity> listData = new ArrayList<>();
        // Builds four entries with ids 0 to 3 and the same text values.
        for (int i=0;i < 4;i++){
            RecommendDetailBean.DataEntity.DatasEntity indexNewProductBean = new RecommendDetailBean.DataEntity.DatasEntity(i,"13800000000","王小明","1380000000");
            listData.add(indexNewProductBean);
        }
        return listData;
    }
    private void initLisener(){
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                loadMore();
            }
        });
    }
    private void loadMore(){
        //界面中显示的Item条数
        int showCount = myRecommendLvAdapter.getCount();
        // Example: with a total of 23 and 20 rows shown after pages 1 and 2, page 3 is requested.
        if (showCount < mTotalRecord){
            mPage  = mPage + 1;
            getCrowdfundingBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize);
        }else{
            ToastUtil.DisplayToast(this,"无更多数据!");
            // This branch sends no request, so getResult will not end the spinner; the delayed
            // call ends it.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            },200);
        }
    }
    private void refresh(){
        mPage = 1;
        mSize = 10;
        // Clearing first makes page 1 replace the four initial entries and any pages already
        // loaded.
        myRecommendLvAdapter.clearAll();
        showProcessDialog();
        getCrowdfundingBillListApi(mUser.getmId(),mUser.getmToken(),mPage,mSize);
    }
   
    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        base_plv.onRefreshComplete();
        if (type == 201){
            try {
                Gson gson = new Gson();
                RecommendDetailBean data =  gson.fromJson(result, RecommendDetailBean.class);
                // A reply without a data block shows the parse toast and leaves the list
                // untouched. Only JsonSyntaxException is caught here.
                if (data != null && data.getData() != null){
                    myRecommendLvAdapter.addAll(data.getData().getDatas());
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
