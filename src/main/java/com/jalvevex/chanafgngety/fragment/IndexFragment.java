/*
 * Builds the home screen from an inflated layout: a banner, a scrolling marquee, a category grid,
 * a grouping list and a favorites list of goods read from the local database. Taps on these open a
 * goods list, goods detail, company info or search activity. onCreateView's order matters:
 * injection comes first, because every view field is null until then. mContext and mRecommendList
 * are set before initAdapter passes them to the adapters. Pull-to-refresh in either direction only
 * shows a message and ends the refresh. Banner auto-paging follows onResume and onPause.
 */
package com.jalvevex.chanafgngety.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.goods.GoodsListActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.activity.news.CompanyInfoActivity;
import com.jalvevex.chanafgngety.activity.search.SearchGoodsActivity;
import com.jalvevex.chanafgngety.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.chanafgngety.adpter.IndexGoodsGroupingLvAdapter;
import com.jalvevex.chanafgngety.adpter.model.GoodsAdapter;
import com.jalvevex.chanafgngety.bean.IndexGoodsBean;
import com.jalvevex.chanafgngety.bean.IndexGoodsCategoryBean;
import com.jalvevex.chanafgngety.bean.IndexGoodsGroupingBean;
import com.jalvevex.chanafgngety.bean.IndexGroupBean;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.GoodsDaoImp;
import com.jalvevex.chanafgngety.selfview.NetworkImageHolderView;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexFragment extends BaseFragment {
    /**
     * Holds the same inflated root that onCreateView returns, so it is null before the first call.
     */
    public View view;
    private Context mContext;
    @InjectView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.marqueeView)
    MarqueeView marqueeView;
    @InjectView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;
    @InjectView(R.id.index_goods_grouping_lv)
    ListView index_goods_grouping_lv;
    @InjectView(R.id.index_favorite_product_lv)
    ListView index_favorite_product_lv;
    @InjectView(R.id.address)
    TextView index_address_tv;
    /**
     * initBanner replaces this list with one backed by the images array.
     */
    List<String> bannerList = new ArrayList<>();
    List<IndexGroupBean> mGroupList = new ArrayList<>();
    List<List<IndexGoodsBean>> mGoodsBeanList = new ArrayList<>();
    /**
     * The empty list here is replaced in onCreateView by the database result before GoodsAdapter
     * receives it.
     */
    List<GoodsBean> mRecommendList = new ArrayList<>();
    List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<>();
    List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> mGoodsCategoryBean = new ArrayList<>();
    IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;
    IndexGoodsGroupingLvAdapter mIndexGoodsGroupingLvAdapter;
    GoodsAdapter mGoodsAdapter;
    //本地图片例子，可以网络图片
    private String[] images = {"drawable://2130837619",
            "drawable://2130837624",
            "drawable://2130837625"};

    /**
     * Returns the framework's view unchanged, which is the root returned by onCreateView.
     */
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        view = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.inject(IndexFragment.this, view);
        mContext = getActivity();
        // Recommended goods are read once per view creation and before initAdapter, which hands
        // the loaded list to GoodsAdapter.
        GoodsDaoImp goodsDaoImp = new GoodsDaoImp(getActivity());
        mRecommendList = goodsDaoImp.getAllGoods(getActivity());
        initBanner();
        initAdapter();
        initLisener();
        // Every marquee item opens the same company info screen; position and text are ignored.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    private void initLisener() {
        // BOTH enables pull-down and pull-up, and the listener sends both gestures to loadMore.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * Shows a "no more data" toast, then ends the refresh 200 ms later. Posting the call on the
     * view runs it on the UI thread after the pull gesture has finished.
     */
    private void loadMore() {
        ToastUtil.DisplayToast(mContext, "无更多数据!");
        mPullRefreshScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without this call the scroll view stays in its refreshing state with the header
                // visible.
                mPullRefreshScrollView.onRefreshComplete();
            }
        }, 200);
    }

    private void initAdapter() {
        mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
        index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);
        mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The entity is read back from the adapter by position, and its id and name go to
                // the goods list screen as extras.
                IndexGoodsCategoryBean.DataEntity bean = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, bean.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, bean.getName());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });


        mIndexGoodsGroupingLvAdapter = new IndexGoodsGroupingLvAdapter(mContext, mGroupList, mGoodsBeanList);
        index_goods_grouping_lv.setAdapter(mIndexGoodsGroupingLvAdapter);
        mIndexGoodsGroupingLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                IndexGroupBean bean = (IndexGroupBean) mIndexGoodsGroupingLvAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // Appending "" turns the goods id into a String, so the detail screen receives the
                // id as a string extra together with the image.
                intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getGoods_id() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });


        mGoodsAdapter = new GoodsAdapter(mContext, mRecommendList);
        index_favorite_product_lv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Reads from mRecommendList instead of asking the adapter. The position therefore
                // has to match the order of the list given to GoodsAdapter in this method.
                GoodsBean bean = mRecommendList.get(postion);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getGood_id() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void clearAll() {
        bannerList.clear();
    }


    /**
     * Builds one NetworkImageHolderView per page from bannerList. It then sets a two-state dot
     * indicator aligned right and the default page transition, each call returning the banner for
     * chaining.
     */
    private void initBanner() {
        bannerList = Arrays.asList(images);
        //本地例子
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerList)
                //设置指示器图片
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        //设置翻页的效果，不需要翻页效果可用不设置
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * The banner advances every 3000 ms while the fragment is resumed; onPause stops it, so no
     * paging timer runs in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Kept public because IndexFragment$$ViewInjector calls it from the header's click listener.
     */
    @OnClick(R.id.mine1_title_rl)
    public void jumpToSearch() {
        Intent intent = new Intent(mContext, SearchGoodsActivity.class);
        startActivity(intent);
    }
}
