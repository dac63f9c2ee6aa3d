/*
 * Shows a category's labels in one list and the goods of the selected label in a pull-to-refresh
 * list, and opens the detail screen when a goods row is tapped. onCreate reads the category name
 * and id from the intent and starts the label request. getResult parses type 232 as labels, then
 * selects the first label and requests its goods with size 1000. It parses type 233 as goods,
 * adding the rows and storing the total record count. Pull down resets to page 1, size 10; pull up
 * asks for the next page while the adapter holds fewer rows than that total. goodsCategoryId,
 * mPage, mSize and mTotalRecord are shared by all of these paths.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.chanafgngety.adpter.LableAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity{
	
	@InjectView(R.id.base_pgv)
	PullToRefreshListView base_pgv;
	@InjectView(R.id.base_plv)
	ListView base_plv;
	@InjectView(R.id.top_title_tv)
	TextView top_title_tv;
	@InjectView(R.id.top_default_rl)
	RelativeLayout top_default_rl;
	
	private List<LableBean.DataEntity> lableBeans = new ArrayList<LableBean.DataEntity>();
	private List<GoodsCategoryBean.DataEntity.DatasEntity> goodsCategoryBeans = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();
	private LableAdapter lableAdapter;
	private GoodsCategoryGvAdapter goodsListGvAdapter;
	/**
	 * mPage starts at 1 and is reset to 1 on every new label or pull-down. mSize becomes 1000
	 * after the first label load and drops back to 10 only on pull-down.
	 */
	private int mPage = 1;
	private int mSize = 10;
	/**
	 * Stays 0 until a type 233 response arrives, so a pull-up before then finds count 0 < 0 false
	 * and shows the no-more toast.
	 */
	private int mTotalRecord = 0;
	/**
	 * Id of the selected label, set by the first label load and by label taps. It is null before
	 * either, so a pull-down before then sends a null id.
	 */
	private String goodsCategoryId;
	
	
	/**
	 * Defaults to 0 when the intent has no id extra.
	 */
	int category_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		// Must run after setContentView so the injected ids resolve in the inflated layout.
		ButterKnife.inject(this);
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		this.setTranslucentStatus(R.color.top_bar_bg);
		// loadIntent starts the label request before initAdapter creates lableAdapter and
		// goodsListGvAdapter, which getResult uses.
		loadIntent();
		initAdapter();
		initLisener();
	}
	
	private void loadIntent() {
		initBaseView();
		initBackButton(R.id.top_back_iv);
		String category_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
		// Appending "" turns a missing name extra into the text "null" instead of passing null.
		setBaseTitle(category_name + "",0);
		category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);
		getIndexGoodsCategoryListApi(category_id + "");
	}

	private void initLisener() {
		// BOTH enables the pull-down (refresh) and pull-up (loadMore) callbacks below.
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

	private void refresh(){
		mPage = 1;
		mSize = 10;
		// Rows are cleared before the request because type 233 handling adds to what is shown.
		goodsListGvAdapter.clearAll();
		// The dialog is closed when the type 233 response is handled.
		showProcessDialog();
		getGoodsCategoryListApi(mPage, mSize,goodsCategoryId, "feifanxian");
	}

	private void loadMore() {
		// For example, with a total of 25 and 10 rows shown, mPage goes from 1 to 2; once 25 rows
		// are shown, only the toast appears.
		if (goodsListGvAdapter.getCount() < mTotalRecord) {
			mPage++;
			getGoodsCategoryListApi(mPage, mSize, goodsCategoryId, "feifanxian");
		} else {
			ToastUtil.DisplayToast(GoodsListActivity.this, "无更多数据!");
			// The pull indicator is ended by a delayed post instead of directly inside the pull
			// callback.
			base_plv.postDelayed(new Runnable() {

				@Override
				public void run() {
					base_pgv.onRefreshComplete();
				}

			}, 200);
		}
	}
	
	private void initAdapter() {
		lableAdapter = new LableAdapter(this, lableBeans);
		base_plv.setAdapter(lableAdapter);
		lableAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemSubViewClick(View view, int postion) {
				
			}
			
			@Override
			public void onItemLongClick(View view, int postion) {
				
			}
			
			@Override
			public void onItemClick(View view, int postion) {
				// Moves the highlight to the tapped label; notifyDataSetChanged redraws the rows
				// to show it.
				lableAdapter.setSelection(postion);
				lableAdapter.notifyDataSetChanged();
				LableBean.DataEntity data = (LableBean.DataEntity) lableAdapter.getItem(postion);
				// Stored so later pull-down and pull-up requests use the tapped label.
				goodsCategoryId = data.getId();
				// Old goods are cleared because type 233 responses only append; the label's goods
				// start at page 1.
				goodsListGvAdapter.clearAll();
				mPage = 1;
				// Uses whatever mSize is current, e.g. 1000 after the initial label load.
				getGoodsCategoryListApi(mPage,mSize,data.getId() + "", "feifanxian");
			}
		});
		
		goodsListGvAdapter = new GoodsCategoryGvAdapter(this, goodsCategoryBeans);
		base_pgv.setAdapter(goodsListGvAdapter);
        goodsListGvAdapter.setItemClickListener(new ItemClickListener() {
			
			@Override
			public void onItemSubViewClick(View view, int postion) {
				
			}
			
			@Override
			public void onItemLongClick(View view, int postion) {
				
			}
			
			@Override
			public void onItemClick(View view, int postion) {
				// The row's id is passed as a string extra, e.g. 42 becomes "42".
				GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) goodsListGvAdapter.getItem(postion);
				Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
				intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getId());
				intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
				startActivity(intent);
			}
		});
	}
	
	/**
	 * EventBus calls this on the main thread, so finish can run directly.
	 */
	public void onEventMainThread(EventBean bean){
		if(bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")){
			finish();
		}
	}
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// Ends the pull indicator for every response, whatever its type.
		base_pgv.onRefreshComplete();
		// Every "{}" becomes an empty string, e.g. {"img":{}} turns into {"img":""}, so Gson can
		// read empty objects into String fields.
		String json = result.replace("{}", "\"\"");
		Gson gson = new Gson();
		try {
			if (type == 232) {
				LableBean data = gson.fromJson(json, LableBean.class);
				if (data != null) {
					lableAdapter.addAll(data.getData());
					// The first label starts selected, matching the goods requested for it just
					// below.
					lableAdapter.setSelection(0);
					lableAdapter.notifyDataSetChanged();
					// An empty label list leaves the process dialog open unless it is closed here,
					// since no goods request follows.
					if(data.getData().size() ==0){
						closeProcessDialog();
						ToastUtil.DisplayToast(GoodsListActivity.this, "当前分类为空!");
					}else{
						goodsCategoryId = data.getData().get(0).getId();
						mPage = 1;
						// Size 1000 fetches up to 1000 goods of the first label in one page.
						mSize = 1000;
						getGoodsCategoryListApi(mPage, mSize, data.getData().get(0).getId() + "", "feifanxian");	
					}
				}
			}
			if (type == 233) {
				closeProcessDialog();
				GoodsCategoryBean data = gson.fromJson(json,GoodsCategoryBean.class);
				if (data != null) {
					// The adapter's addAll replaces its rows, so a next page is added to those shown.
					List<GoodsCategoryBean.DataEntity.DatasEntity> rows = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>(goodsCategoryBeans);
					rows.addAll(data.getData().getDatas());
					goodsListGvAdapter.addAll(rows);
					// loadMore compares the adapter's row count against this value.
					mTotalRecord = data.getData().getTotalRecord();
					if(data.getData().getDatas().size() ==0){
						ToastUtil.DisplayToast(GoodsListActivity.this, "当前分类为空!");
					}
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops event delivery to this activity once it is destroyed.
		EventBus.getDefault().unregister(this);
	}

}
