/*
 * Shows the signed-in user's collected goods in a paged pull-to-refresh list and lets the user
 * delete the selected ones. Pull-down calls refresh, which returns to page 1 and empties the
 * adapter. Pull-up calls loadMore, which requests the next page only while fewer rows are shown
 * than the server's total. Replies come back through getResult, keyed by type: 238 appends a page,
 * and 256 reports a deletion and reloads. deleteGoods opens a confirm dialog tagged
 * CONFIRM_DELETE_COLLECT, and onEventMainThread, on an EventBean with that action, posts the
 * selected goods ids.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.adpter.MyCollectLvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.MyCollectListBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity{
    @InjectView(R.id.base_lv)                 PullToRefreshListView base_lv;

    private MyCollectLvAdapter myCollectLvAdapter;

    private User   mUser = null;
    private String m_id = "";

    /**
     * mPageNO is the 1-based page last requested. mTotalRecord holds the server's total from the
     * latest list reply and bounds loadMore.
     */
    private int mPageNO = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    /**
     * Picks the success message after a delete reply: 0 shows the server's text and 1 shows a
     * fixed one.
     */
    private int mClearStatus = 0;
    private Boolean isVisible = false;
    private Boolean isSelectAll = false;

    private List<MyCollectListBean.DataEntity.DatasEntity> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // during the activity's life.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.my_collect),R.string.basic_delete);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        // initView must load mUser and initAdapter must create the adapter before refresh, which
        // uses both.
        initView();
        initLisener();
        initAdapter();
        refresh();
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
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
    private void initAdapter(){
        myCollectLvAdapter = new MyCollectLvAdapter(this, beanList);
        base_lv.setAdapter(myCollectLvAdapter);
    }

    private void loadMore(){
        //界面中显示的Item条数
        int showCount = myCollectLvAdapter.getCount();
        // Example: with a total of 25 and 10 rows shown, page 2 is requested; once 25 rows are
        // shown, the else branch runs.
        if (showCount < mTotalRecord){
            mPageNO = mPageNO + 1;
            postMyFavouritesApi(mUser.getmId(),mUser.getmToken(),mPageNO,mSize);
        }else{
            ToastUtil.DisplayToast(this,"无更多数据!");
            // This branch sends no request, so getResult will not end the pull-up spinner; the
            // delayed call ends it instead.
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            },200);
        }
    }
    private void refresh(){
        mPageNO = 1;
        mSize = 10;
        // Clearing first makes page 1 replace the old rows, since getResult only appends.
        myCollectLvAdapter.clearAll();
        postMyFavouritesApi(mUser.getmId(),mUser.getmToken(),mPageNO,mSize);
    }
    @OnClick(R.id.top_right_tv)
    public void deleteGoods(){
        Boolean isSelect = false;
        // A row counts as selected when its entry in the adapter's select list is 1, and the scan
        // stops at the first one. The select list must be at least as long as the list data.
        for (int i=0;i < myCollectLvAdapter.getListData().size();i++){
            int state = myCollectLvAdapter.getSelectList().get(i);
            if (state == 1){
                isSelect = true;
                break;
            }
        }
        if(isSelect) {
            // The last argument is the action that onEventMainThread matches before deleting.
            DialogUtil.showDeleteDialog(MyCollectActivity.this,"温馨提示","确定删除该收藏的商品吗?","CONFIRM_DELETE_COLLECT");
        }else{
            DialogUtil.showTipDialog(MyCollectActivity.this);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        base_lv.onRefreshComplete();
        Gson gson = new Gson();
        // Each page is appended and its total saved for loadMore, and an empty page also shows a
        // hint toast. A reply missing its data block fails inside the try and ends in the generic
        // toast.
        if (type == 238){
            try {
                MyCollectListBean data = gson.fromJson(result, MyCollectListBean.class);
                if (data.getData().getDatas().size() == 0){
                    ToastUtil.DisplayToast(MyCollectActivity.this,"您还有收藏任何商品哦~~");
                }
                if (data != null){
                    mTotalRecord = data.getData().getTotalRecord();
                    myCollectLvAdapter.addAll(data.getData().getDatas());
                }else{
                    ToastUtil.DisplayToast(MyCollectActivity.this,"数据解析异常!");
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(MyCollectActivity.this,"返回内容异常!");
                e.printStackTrace();
            }
        }

        // A reply with code "000" reloads from page 1 and shows a success dialog. Any other code
        // shows the server's data text in a failure dialog.
        if (type == 256){
            try {
                ReasultBean data = gson.fromJson(result,ReasultBean.class);
                if (data != null && data.getCode().equals("000")){
                    refresh();
                    if (mClearStatus == 0){
                        DialogUtil.showSuccessDialog(MyCollectActivity.this,data.getData(),"EVENT_EMPTY");
                    }else if (mClearStatus == 1){
                        DialogUtil.showSuccessDialog(MyCollectActivity.this,"清除成功!","EVENT_EMPTY");
                    }
                }else{
                    DialogUtil.showFailureDialog(MyCollectActivity.this,data.getData(),"EVENT_EMPTY");
                }
            }catch (Exception e){
                ToastUtil.DisplayToast(MyCollectActivity.this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread( EventBean bean){
        // Gathers the goods ids of rows whose state is 1, parsed as integers, and joins each with
        // a trailing comma. For example, ids 5 and 9 give "5,9,", and that string is posted for
        // deletion.
        if (bean.getAction().equals("CONFIRM_DELETE_COLLECT")){
            List<Integer> list = new ArrayList<>();
            for (int i=0;i < myCollectLvAdapter.getListData().size();i++){
                if (myCollectLvAdapter.getSelectList().get(i) == 1){
                    MyCollectListBean.DataEntity.DatasEntity datasEntity = (MyCollectListBean.DataEntity.DatasEntity) myCollectLvAdapter.getItem(i);
                    list.add(Integer.valueOf(datasEntity.getGoods_id()));
                }
            }
            String ids = "";
            for (int i=0;i < list.size();i++){
                ids += String.valueOf(list.get(i)) + ",";
            }
            postDelFromCollectApi(mUser.getmId(),mUser.getmToken(),ids);
        }
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
