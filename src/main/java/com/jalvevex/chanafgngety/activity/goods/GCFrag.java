/*
 * Shows three customer reviews picked at random from six entries built in code, in a list set up
 * the same way as GBFrag's. onCreateView binds the list and calls setLinearLayoutRecyclerView,
 * which builds the entries, samples them with randomElement and attaches the adapter. The paging
 * fields and the refresh and load-more callbacks follow GBFrag's pattern but send no requests.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.adpter.GoodReviewsRvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsReviewBean;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Random;

public class GCFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    private View view;
    private Context mContext;
    private GoodReviewsRvAdapter rvAdapter;
    private LinearLayoutManager linerLayoutManager;
    private ArrayList<GoodsReviewBean.DataEntity.DatasEntity> datasEntities = new ArrayList<>();
    private String goods_id;
    @InjectView(R.id.base_rv)
    SuperRecyclerView base_rv;
    private Boolean isFirst = true;
    private int mTotalRecord = 0;
    private int mPage = 1;
    private int mSize = 10;
    private int count = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_rv, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        setLinearLayoutRecyclerView();
        return view;
    }

    // Picks the given number of distinct elements at random, kept in index order
    public static <T> ArrayList<T> randomElement(ArrayList<T> arrayList, int number) {
        // A number larger than the list's size throws. A number equal to the size returns the very
        // same list object, not a copy.
        int size = arrayList.size();
        if (number > size) {
            throw new RuntimeException("number can't be greater than arrayList's size");
        }
        if (number == size) {
            return arrayList;
        }
        ArrayList<T> _arrayList = new ArrayList<T>(number);
        SparseArray<T> sparseArray = new SparseArray<T>(number);
        Random random = new Random();
        // Random indices are drawn until that many distinct ones are held; a repeated index just
        // overwrites its own entry, so the loop keeps going. SparseArray keeps its keys sorted, so
        // the draws 4, 1, 4, 5 with number 3 yield the elements at indices 1, 4 and 5, in that
        // order.
        while (sparseArray.size() < number) {
            int i = random.nextInt(size);
            sparseArray.put(i, arrayList.get(i));
        }
        for (int i = 0; i < sparseArray.size(); i++) {
            int key = sparseArray.keyAt(i);
            _arrayList.add(sparseArray.get(key));
        }
        return _arrayList;
    }


    private void setLinearLayoutRecyclerView() {

        // The list is rebuilt on every view creation, so each recreated view shows a fresh random
        // three of these six entries.
        datasEntities = new ArrayList<>();
        GoodsReviewBean.DataEntity.DatasEntity data = new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("仰望星空");
        data.setContent("东西非常好");
        datasEntities.add(data);
        data= new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("天使的翅膀");
        data.setContent("全五星好评！！！");
        datasEntities.add(data);

        data= new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("匿名用户1");
        data.setContent("凑合吧");
        datasEntities.add(data);
        data= new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("一只特立独行的猪");
        data.setContent("棒棒的");
        datasEntities.add(data);
        data= new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("购物达人");
        data.setContent("很走心的商城");
        datasEntities.add(data);
        data= new GoodsReviewBean.DataEntity.DatasEntity();
        data.setNickname("买买买！");
        data.setContent("很走心的商城");
        datasEntities.add(data);
        // With six entries and a request for three, randomElement returns a new list, which
        // becomes the adapter's data.
        datasEntities = randomElement(datasEntities,3);
        rvAdapter = new GoodReviewsRvAdapter(mContext, datasEntities);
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

        // Near the list's end onMoreAsked runs loadMore; the footer progress starts hidden.
        base_rv.setupMoreListener(this, 1);
        base_rv.hideMoreProgress();

        base_rv.setAdapter(rvAdapter);
    }

    private void loadMore() {
        // Moves to the next page only while the recorded total exceeds the shown items; otherwise
        // it hides the footer progress.
        if (mTotalRecord > rvAdapter.getItemCount()) {
            mPage++;
            goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
        } else {
            base_rv.hideMoreProgress();
        }
    }

    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Resets paging to page 1 with a size of 10 and empties the adapter, then rereads the
        // goods ID from preferences.
        rvAdapter.clearAll();
        goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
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
        }
    }



    /**
     * Subscriber for EventBean posts; EVENT_GET_DATA is matched but has no effect.
     */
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
