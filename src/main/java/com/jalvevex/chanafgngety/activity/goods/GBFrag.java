/*
 * Shows a paged list of sales records for the goods ID held in preferences, and reports the list's
 * scroll position over EventBus. Loading starts the first time the fragment becomes visible:
 * refresh resets paging and requests page 1, and getResult appends each parsed page to the adapter
 * and records the total. onMoreAsked then fetches the next page while fewer items are shown than
 * that total. A touch listener on the list works out how far it has scrolled and posts the same
 * events as GAFrag.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.adpter.GoodsSalesRvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsSalesBean;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    private View view;
    private Context mContext;
    private GoodsSalesRvAdapter rvAdapter;
    private LinearLayoutManager linerLayoutManager;
    private List<GoodsSalesBean.DataEntity.DatasEntity> datasEntities = new ArrayList<>();
    String goods_id;
    @InjectView(R.id.base_rv)
    SuperRecyclerView base_rv;
    private Boolean isFirst = true;
    /**
     * Total record count from the last response. loadMore compares it with the adapter's item
     * count to decide whether another page exists.
     */
    private int mTotalRecord = 0;
    private int mPage = 1;
    private int mSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_rv, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        setLinearLayoutRecyclerView();
        return view;
    }

    private void setLinearLayoutRecyclerView() {
        rvAdapter = new GoodsSalesRvAdapter(mContext, datasEntities);
        linerLayoutManager = new LinearLayoutManager(mContext);

        base_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });

        // The list calls onMoreAsked when more items are wanted near its end; the footer progress
        // starts hidden.
        base_rv.setupMoreListener(this, 1);
        base_rv.hideMoreProgress();

        base_rv.setAdapter(rvAdapter);
        LogsUtil.normal("GEFrag.base_rv.setOnScrollChangeListener");
        base_rv.setOnTouchListener(new View.OnTouchListener() {
            // Reset on each ACTION_DOWN, so EVENT_ENABLE_ROLL is posted at most once per touch
            // gesture.
            private Boolean isSend = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isSend = true;
                }
                try {
                    int distance = 0;
                    int position = linerLayoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = linerLayoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    // Estimates the scroll offset as if every row had the first visible row's
                    // height. For example, position 2, height 100 and top -30 give 2*100+30 = 230.
                    // Only a list at its very top gives 0.
                    distance = (position) * itemHeight - firstVisiableChildView.getTop();
                    LogsUtil.error("距离=>" + distance + ",getAction=" + event.getAction());

                    EventBus.getDefault().post(new EventBean("EVENT_ENABLE_DISTANCE"));
                    if (distance == 0 && isSend) {
                        isSend = false;
                        EventBus.getDefault().post(new EventBean("EVENT_ENABLE_ROLL"));
                        LogsUtil.normal("一次按下，只发一次:" + isSend);
                    }
                } catch (Exception e) {
                    LogsUtil.normal("GEFrag.Error=" + e.getMessage());
                    e.printStackTrace();
                }

                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            }
        });
    }

    private void loadMore() {
        // Example: a total of 25 with 10 items shown moves to page 2. With all 25 shown, no
        // request is made and the footer progress is hidden.
        if (mTotalRecord > rvAdapter.getItemCount()) {
            mPage++;
            goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
            getGoodsSalesApi(mPage + "", mSize + "", goods_id + "");
        } else {
            base_rv.hideMoreProgress();
        }
    }

    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing first means getResult's append rebuilds the list from page 1 instead of adding
        // to the old rows.
        rvAdapter.clearAll();
        goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
        getGoodsSalesApi(mPage + "", mSize + "", goods_id + "");
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        loadMore();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 方法中设置fragment对用户的可见性

        if (isVisibleToUser && isFirst) {
            isFirst = false;
            refresh();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Only results of type 201 are parsed here; other types go only to the base class.
        if (type == 201) {
            try {
                Gson gson = new Gson();
                GoodsSalesBean data = gson.fromJson(result, GoodsSalesBean.class);
                if (data != null) {
                    // The page's rows are appended to what is shown. A response without the data
                    // object throws and shows the error toast.
                    datasEntities = data.getData().getDatas();
                    rvAdapter.addAll(datasEntities);
                    mTotalRecord = data.getData().getTotalRecord();
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }

            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }

    }


    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_GET_DATA")) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
