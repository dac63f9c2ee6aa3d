/*
 * Lists the signed-in user's vouchers in a pull-to-refresh list. When opened with a non-zero
 * VOUCHER_EXTRA, it lets the user pick one whose threshold the passed VOUCHER_MONEY meets.
 * Pull-down refreshes and pull-up loads more, both only after checkLogin passes. getResult closes
 * the progress dialog and spinner, appends a type-201 reply and estimates the total from the page
 * size, which loadMore compares with the shown count. A valid pick returns the voucher's id, value
 * and threshold to the caller with result code 137 and finishes.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.IntentBundleKey;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.adpter.VoucherLvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.VoucherBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseActivity{
    @InjectView(R.id.base_lv)       PullToRefreshListView base_lv;
    private List<VoucherBean.DataEntity> datasEntityList = new ArrayList<>();
    private VoucherLvAdapter voucherLvAdapter = null;
    private User mUser = null;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    private String  m_cur_aid   = "";
    private int     m_default = 0;
    /**
     * Both are set in loadIntent. A non-zero m_Extra turns item taps into picking, and m_Money is
     * the amount each voucher's need is checked against.
     */
    private int m_Extra;
    private Double m_Money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_pulllistview);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_voucher_list),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initLisener();
        initAdapter();
        // Runs after initAdapter, but the click listener reads these fields only when an item is
        // tapped, so they are set by then.
        loadIntent();
        // Closed in getResult when the reply arrives.
        showProcessDialog();
        refresh();
    }
    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    private void loadIntent(){
        m_Extra = getIntent().getIntExtra(IntentBundleKey.VOUCHER_EXTRA,0);
        m_Money = getIntent().getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0.00);
        LogsUtil.normal(m_Extra + "=}=" + m_Money);
    }
    private void initLisener(){
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        // Paging, like refresh, needs a logged-in user, since the request sends mUser's id and
        // token.
        if(checkLogin(MyVoucherActivity.this)){
            //界面中显示的Item条数
            int showCount = voucherLvAdapter.getCount();
            // mTotalRecord is the estimate made in getResult, so this holds only while the last
            // page came back full.
            if (showCount < mTotalRecord){
                mPage += mSize;
                getVoucherListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
            }else{
                ToastUtil.DisplayToast(this,"无更多数据!");
                // This branch sends no request, so getResult will not end the spinner; the delayed
                // call ends it.
                base_lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base_lv.onRefreshComplete();
                    }
                },200);
            }
        }
    }

    //刷新操作
    private void refresh(){
        if(checkLogin(MyVoucherActivity.this)){
            mPage = 1;
            mSize = 10;
            // Clearing first makes the new first page replace the old rows instead of being
            // appended after them.
            voucherLvAdapter.clearAll();
            getVoucherListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        }
    }

    private void initAdapter(){
        voucherLvAdapter = new VoucherLvAdapter(this,datasEntityList);
        base_lv.setAdapter(voucherLvAdapter);
        voucherLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Outside picking mode, taps do nothing.
                if (m_Extra != 0) {
                    VoucherBean.DataEntity bean = (VoucherBean.DataEntity) voucherLvAdapter.getItem(postion);
                    LogsUtil.normal("bean.getNeed()=" + bean.getNeed() + ",m_Money=" + m_Money);
                    // need and value are turned into numbers through their string form. For
                    // example, a need of 50 passes with m_Money 80.0 and shows the toast with
                    // 30.0, and a non-numeric need throws.
                    if (Float.parseFloat("" + bean.getNeed()) <= m_Money) {
                        Intent intent = new Intent();
                        intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, bean.getId());
                        intent.putExtra(IntentBundleKey.VOUCHER_MONEY, Double.parseDouble("" + bean.getValue()));
                        intent.putExtra(IntentBundleKey.VOUCHER_NEEDED, Double.parseDouble("" + bean.getNeed()));
                        LogsUtil.normal("AAA=" + bean.getValue() + ",BBB=" + bean.getNeed());
                        // The caller reads the picked voucher from the three extras set above.
                        setResult(137, intent);
                        finish();
                    } else {
                        ToastUtil.DisplayToast(MyVoucherActivity.this, "未达到代金券使用条件,请选择其他代金券!", 1);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every reply ends the spinner and dialog first, whatever its type.
        base_lv.onRefreshComplete();
        closeProcessDialog();
        if (type == 201){
            try {
                Gson gson = new Gson();
                VoucherBean data = (VoucherBean) gson.fromJson(result,VoucherBean.class);
                if (data != null){
                    voucherLvAdapter.addAll(data.getData());
                    // The reply carries no total: a full page may have more rows behind it.
                    mTotalRecord = voucherLvAdapter.getCount() + (data.getData().size() == mSize ? 1 : 0);
                    // Checked after appending, so the hint shows only when the whole list is
                    // empty, not just this page.
                    if (voucherLvAdapter.getCount() == 0){
                        ToastUtil.DisplayToast(MyVoucherActivity.this,"您当前没有优惠券哦~~");
                    }
                }else{
                    ToastUtil.DisplayToast(MyVoucherActivity.this,"数据解析异常!");
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(MyVoucherActivity.this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * EventBus
     * @param bean
     */
    public void onEventMainThread( EventBean bean){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
