/*
 * Category-browse screen with a list of category labels and a pull-to-refresh list of goods for
 * the selected label. Becoming visible requests the labels. A type 232 result fills the label
 * list, selects the first label and requests its goods, and tapping a label does the same for that
 * label. A type 233 result fills the goods list and records the server's total. Pulling down
 * reloads page 1 at size 10, pulling up asks for the next page only while fewer rows are shown
 * than that total, and tapping a goods row opens GoodsDetailActivity.
 */
package com.jalvevex.chanafgngety.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.chanafgngety.adpter.LableAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment {
    private Context mContext;
    @InjectView(R.id.base_plv)
    ListView base_plv;
    @InjectView(R.id.base_pgv)
    PullToRefreshListView base_pgv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;
    private boolean isVisible;
    private List<LableBean.DataEntity> lableBeans = new ArrayList<>();
    private LableAdapter lableAdapter;
    private GoodsCategoryGvAdapter goodsListGvAdapter;
    private List<GoodsCategoryBean.DataEntity.DatasEntity> goodsCategoryBeans = new ArrayList<>();
    private int mPage = 1;
    /**
     * 1000 for loads started by a label, 10 after a pull-down refresh; loadMore steps pages at
     * whichever size was last set.
     */
    private int mSize = 1000;
    /**
     * Id of the selected label; null until a label result or tap sets it, and refresh sends it as
     * it is.
     */
    private String goodsCategoryId;
    /**
     * Total rows the server reports for the current category; loadMore compares it with the
     * adapter count.
     */
    private int mTotalRecord = 0;

    public BusinessFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout and does not call initBaseView, so this screen writes its title
        // through top_title_tv instead of the base title fields.
        view = inflater.inflate(R.layout.fragment_business_category, container, false);
        mContext = getActivity();
        // Must run before top_title_tv or either list is used, since it assigns those fields.
        ButterKnife.inject(this, view);
        top_title_tv.setText(getResources().getString(R.string.home_second));
        initAdapter();
        initLisener();
        return view;
    }

    private void initAdapter() {

        lableAdapter = new LableAdapter(mContext, lableBeans);
        base_plv.setAdapter(lableAdapter);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Moves the highlight first, then resets paging to page 1, size 1000, before
                // requesting that label's goods.
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                LableBean.DataEntity data = (LableBean.DataEntity) lableAdapter.getItem(postion);
                goodsCategoryId = data.getId();
                mPage = 1;
                mSize = 1000;
                // The id is joined to a string, so a null id is sent as the text null.
                getGoodsCategoryListApi(mPage, mSize, "" + data.getId(), "feifanxian");
            }

            @Override
            public void onItemLongClick(View v, int postion) {

            }

            @Override
            public void onItemSubViewClick(View v, int postion) {

            }
        });

        //商品分类商品列表
        goodsListGvAdapter = new GoodsCategoryGvAdapter(mContext, goodsCategoryBeans);
        base_pgv.setAdapter(goodsListGvAdapter);
        goodsListGvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {

                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) goodsListGvAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The goods id goes as a string extra, with the image under CONFIG_INTENT_IMG, for
                // the detail screen to read.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getGoods_id());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                Log.i("TTLS", "商品ID--goodsLIst" + bean.getGoods_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int postion) {

            }

            @Override
            public void onItemSubViewClick(View v, int postion) {

            }
        });
    }

    private void initLisener() {
        //下拉刷新 上拉加载
        base_pgv.setMode(PullToRefreshBase.Mode.BOTH);
        base_pgv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    private void refresh() {
        mPage = 1;
        // Switches to pages of 10. For example, after a label load at size 1000, refresh clears
        // the rows and asks for page 1 of 10.
        mSize = 10;
        goodsListGvAdapter.clearAll();
        showProcessDialog();
        getGoodsCategoryListApi(mPage, mSize, goodsCategoryId, "feifanxian");
    }

    private void loadMore() {
        // Example: with a total of 25 and 20 rows shown at size 10, mPage goes from 2 to 3. With
        // 25 rows shown it shows the toast instead.
        if (goodsListGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            showProcessDialog();
            getGoodsCategoryListApi(mPage, mSize, goodsCategoryId, "feifanxian");
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent in this branch, so getResult will not end the pull animation; it
            // is ended after 200 ms on the list's handler.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200);

        }
    }


    //可见时调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal("" + isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Labels are requested again, with an empty category id, each time the page becomes
            // visible.
            getIndexGoodsCategoryListApi("");
        } else {
            isVisible = false;
        }
    }

    /**
     * Named by greenrobot EventBus's convention for delivery on the main thread; here it only logs
     * the action.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
    }

    @Override
    public void getResult(String result, int type) {
        // Called first so a 405 result gets BaseFragment's handling before the types below.
        super.getResult(result, type);
        // Every result ends the pull animation, whatever its type.
        base_pgv.onRefreshComplete();
        //当返回null时 解析错误 校正
        String s = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        try {
            //获取分类标签
            if (type == 232) {
                LableBean data = gson.fromJson(s, LableBean.class);
                if (data != null) {
                    lableAdapter.addAll(data.getData());
                    // Highlights the first label, matching the automatic goods request for it
                    // below.
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    if (data.getData().size() == 0) {
                        // No labels means no goods request will follow, so the dialog is closed
                        // here.
                        closeProcessDialog();
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    } else {
                        // Auto-selects the first label and loads its goods at page 1, size 1000.
                        goodsCategoryId = data.getData().get(0).getId();
                        mPage = 1;
                        mSize = 1000;
                        getGoodsCategoryListApi(mPage, mSize, "" + data.getData().get(0).getId(), "feifanxian");
                    }
                }
            }
            //二级界面商品列表接口
            if (type == 233) {
                GoodsCategoryBean data = gson.fromJson(s, GoodsCategoryBean.class);
                if (data != null) {
                    // The adapter's addAll replaces its rows: a first page replaces those shown, a next
                    // page is added to them.
                    List<GoodsCategoryBean.DataEntity.DatasEntity> rows = new ArrayList<>();
                    // Example: on page 2, with 10 rows held in goodsCategoryBeans and 10 returned,
                    // the adapter gets 20 rows. On page 1 it gets only the returned rows.
                    if (mPage > 1) {
                        rows.addAll(goodsCategoryBeans);
                    }
                    rows.addAll(data.getData().getDatas());
                    goodsListGvAdapter.addAll(rows);
                    // Stored for the comparison in loadMore.
                    mTotalRecord = data.getData().getTotalRecord();
                    if (data.getData().getDatas().size() == 0) {

                        ToastUtil.DisplayToast(mContext, "当前分类为空!");

                    }

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no EventBus event reaches this fragment
        // afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }


}
