/*
 * Shows a paged list of new goods that can be pulled from both ends. onCreate builds the adapter
 * and then calls refresh, which goes back to page 1, clears the adapter and calls
 * getNewsGoodsListAPI. Pulling up calls loadMore, which asks for the next page only while the
 * adapter holds fewer rows than mTotalRecord. getResult parses responses of type 283 with Gson and
 * appends their rows. An EventBus refresh event reloads the user and the list; the registration
 * made in onCreate is undone in onDestroy.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.adpter.IndexNewProductRushLvAdapter;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品抢购
 */
public class NewProductRushActivity extends BaseActivity {

	@InjectView(R.id.base_lv)
	PullToRefreshListView base_lv;

	private List<AddressBean.DataEntity.DatasEntity> datasEntityList = new ArrayList<AddressBean.DataEntity.DatasEntity>();

	IndexNewProductRushLvAdapter mIndexNewProductRushLvAdapter;

	List<GoodsCategoryBean.DataEntity.DatasEntity> newGoodsBeanList = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();

	private static final int REQUESTCODE_ADD = 1;
	private static final int REQUESTCODE_CHANGE = 2;

	private User mUser = null;
	/**
	 * Page number sent with each request. refresh sets it to 1 and loadMore adds 1.
	 */
	private int mPage = 1;
	/**
	 * Rows per page sent with each request; refresh sets it back to 10 and nothing else changes
	 * it.
	 */
	private int mSize = 10;
	/**
	 * Total row count taken from the last parsed response. loadMore compares the adapter count
	 * with it, so while it is still 0 a pull-up reports no more data.
	 */
	private int mTotalRecord = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_product_rush);
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		initBaseView();
		setBaseTitle(getResources()
				.getString(R.string.index_new_product_rush),
				R.string.goods_cashback);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		initLisener();
		// initAdapter must run before refresh, because refresh calls clearAll on the adapter,
		// which stays null until initAdapter creates it.
		initAdapter();
		refresh();
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	}

	private void initLisener() {
		base_lv.setMode(PullToRefreshBase.Mode.BOTH);
		base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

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
		if (checkLogin(NewProductRushActivity.this)) {
			// Example: with 20 rows shown and mTotalRecord at 25, the page goes from 2 to 3 and 10
			// more rows are requested; at 25 rows the toast shows instead.
			if (mIndexNewProductRushLvAdapter.getCount() < mTotalRecord) {
				mPage++;
				getNewsGoodsListAPI(mPage, mSize);
			} else {
				ToastUtil.DisplayToast(NewProductRushActivity.this, "无更多数据!");
				// No request is sent here, so getResult never runs to close the pull indicator; it
				// is closed after 200 ms instead.
				base_lv.postDelayed(new Runnable() {

					@Override
					public void run() {
						base_lv.onRefreshComplete();
					}
				}, 200);
			}
		} else {
			base_lv.postDelayed(new Runnable() {

				@Override
				public void run() {
					base_lv.onRefreshComplete();
				}
			}, 200);
		}
	}

	private void refresh() {
		// Starting again at page 1 and clearing the adapter makes the next response replace the
		// list instead of adding to it.
		mPage = 1;
		mSize = 10;
		mIndexNewProductRushLvAdapter.clearAll();
		getNewsGoodsListAPI(mPage, mSize);
	}

	/** 规则 */
	@OnClick(R.id.top_right_tv)
	public void rules() {
		Intent intent = new Intent(NewProductRushActivity.this,
				NewProductRulesActivity.class);
		startActivity(intent);
	}

	private void initAdapter() {
		mIndexNewProductRushLvAdapter = new IndexNewProductRushLvAdapter(this,
				newGoodsBeanList, 1);
		base_lv.setAdapter(mIndexNewProductRushLvAdapter);
		mIndexNewProductRushLvAdapter
				.setItemClickListener(new ItemMultClickListener() {

					@Override
					public void onItemSubViewClick(int choice, int postion) {

					}

					@Override
					public void onItemClick(View view, int postion) {
						GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexNewProductRushLvAdapter
								.getItem(postion);
						Intent intent = new Intent(NewProductRushActivity.this,
								GoodsDetailActivity.class);
						intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getGoods_id());
						intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
						Log.i("TTLS", "商品ID--goodsLIst" + bean.getGoods_id());
						startActivity(intent);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; both known request codes show a success dialog and then
		// reload from page 1.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_ADD:
					DialogUtil.showSuccessDialog(this, "添加成功!");
					refresh();
				break;
			case REQUESTCODE_CHANGE:
					DialogUtil.showSuccessDialog(this, "修改成功!");
					refresh();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// The pull indicator is closed for every response type and before any parsing, so it also
		// ends when parsing fails.
		base_lv.onRefreshComplete();
		// Each empty JSON object becomes an empty string, so "img":{} is parsed as "img":"".
		result = result.replace("{}", "\"\"");
		Gson gson = new Gson();
		switch (type) {
		case 283:
			try {
				GoodsCategoryBean newGoods = gson.fromJson(result, GoodsCategoryBean.class);
				if (newGoods != null) {
					// Each page adds its rows to the adapter and replaces mTotalRecord. If the
					// data part is missing, the call throws and the catch below handles it.
					mTotalRecord = newGoods.getData().getTotalRecord();
					mIndexNewProductRushLvAdapter.addAll(newGoods.getData()
							.getDatas());
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
					return;
				}
			} catch (Exception e) {
				// A malformed response is logged and reported. The list keeps its rows, mTotalRecord
				// keeps its old value and the page number steps back so that page is requested again.
				e.printStackTrace();
				ToastUtil.DisplayToast(this, "数据解析异常!");
				// Example: a failure on page 3 steps back to page 2, while a failure on page 1
				// stays at 1.
				if (mPage > 1) {
					mPage--;
				}
			}
			break;
		default:
			break;
		}
	}
	
	public void onEventMainThread(EventBean bean) {
		// Only EVENT_REFRESH_UI is acted on: the stored user is read again and the list reloads
		// from page 1.
		if (bean.getAction().equals("EVENT_REFRESH_UI")) {
			initView();
			refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
}
