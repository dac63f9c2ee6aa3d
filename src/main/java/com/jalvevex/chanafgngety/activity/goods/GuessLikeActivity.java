/*
 * Lists goods in a pull-to-refresh list, pages through them and opens the detail screen for a
 * tapped row. onCreate reads the stored user, wires the pull callbacks and creates the adapter,
 * then calls refresh, which clears the rows and requests page 1 of size 10. getResult handles
 * types 285 and 287 the same way: it stores the total record count and passes the rows to the
 * adapter's addAll. loadMore requests the next page only while the adapter holds fewer rows than
 * that total. An EVENT_REFRESH_UI event re-reads the user and refreshes.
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
import com.jalvevex.chanafgngety.adpter.IndexFavoriteProductGvAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeActivity extends BaseActivity {
	
	@InjectView(R.id.base_lv)
	PullToRefreshListView base_lv;
	/**
	 * Created in initAdapter. It must exist before refresh runs, because refresh calls clearAll on
	 * it.
	 */
	IndexFavoriteProductGvAdapter mIndexFavoriteProductGvAdapter;
	/**
	 * These request codes are matched in onActivityResult to pick which success message to show.
	 */
	private static final int REQUESTCODE_ADD = 1;
	private static final int REQUESTCODE_CHANGE = 2;
	List<GoodsCategoryBean.DataEntity.DatasEntity> mGoodsCategoryBean= new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();
	/**
	 * Read from SharePreferenceUtils in initView, and read again on each EVENT_REFRESH_UI.
	 */
	private User mUser = null;
	private int mPage = 1;
	private int mSize = 10;
	/**
	 * Stays 0 until the first response, so an early pull-up only shows the no-more toast.
	 */
	private int mTotalRecord = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_product_rush);
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		initBaseView();
		setBaseTitle(getResources().getString(R.string.index_guess_like), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		initLisener();
		initAdapter();
		// Called last, after initAdapter has created the adapter that refresh clears.
		refresh();
	}
	private void initView() {
		mUser = SharePreferenceUtils.getInstance(GuessLikeActivity.this).getUser();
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
		// For example, with 20 rows shown out of a total of 23, mPage goes from 2 to 3.
		if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
			mPage++;
			getGuessLikeListAPI(mPage, mSize,"loadMore");
		} else {
			ToastUtil.DisplayToast(GuessLikeActivity.this, "无更多数据!");
			// Ends the pull indicator after 200 ms instead of inside the pull callback.
			base_lv.postDelayed(new Runnable() {
				@Override
				public void run() {
					base_lv.onRefreshComplete();
				}
			}, 200);
		}
	}
	private void refresh(){
		mPage = 1;
		mSize = 10;
		// Clearing first keeps the new page 1 from being shown after the old rows.
		mIndexFavoriteProductGvAdapter.clearAll();
		getGuessLikeListAPI(mPage, mSize,"refresh");
	}
	
	@OnClick(R.id.top_right_tv)
	public void rules(){
		Intent intent = new Intent(this, NewProductRulesActivity.class);
		startActivity(intent);
	}
	private void initAdapter() {
		mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter(GuessLikeActivity.this,mGoodsCategoryBean,1);
		base_lv.setAdapter(mIndexFavoriteProductGvAdapter);
		mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemSubViewClick(int choice, int postion) {
				
			}
			@Override
			public void onItemClick(View view, int postion) {
				GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexFavoriteProductGvAdapter.getItem(postion);
				Intent intent = new Intent(GuessLikeActivity.this, GoodsDetailActivity.class);
				// The detail screen receives getGoods_id as a string, e.g. 7 becomes "7".
				intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getGoods_id());
				intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
				Log.i("TTLS", "商品ID--goodsLIst"+bean.getGoods_id());
				startActivity(intent);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored, so no dialog appears and no refresh happens.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_ADD:
				DialogUtil.showSuccessDialog(GuessLikeActivity.this, "添加成功!");
				refresh();
				break;
			case REQUESTCODE_CHANGE:
				DialogUtil.showSuccessDialog(GuessLikeActivity.this, "修改成功!");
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
		// Ends the pull indicator for every response type.
		base_lv.onRefreshComplete();
		// Every "{}" becomes an empty string, e.g. {"img":{}} turns into {"img":""}.
		String str = result.replace("{}", "\"\"");
		Gson gson = new Gson();
		if (type == 285) {
			try {
				GoodsCategoryBean newGoods = gson.fromJson(str, GoodsCategoryBean.class);
				if (newGoods != null) {
					// The total is stored before the rows are added, so the next loadMore compares
					// against the latest count.
					mTotalRecord = newGoods.getData().getTotalRecord();
					mIndexFavoriteProductGvAdapter.addAll(newGoods.getData().getDatas());
				} else {
					ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Handled the same way as type 285.
		if (type == 287) {
			try {
				GoodsCategoryBean newGoods = gson.fromJson(str, GoodsCategoryBean.class);
				if (newGoods != null) {
					mTotalRecord = newGoods.getData().getTotalRecord();
					mIndexFavoriteProductGvAdapter.addAll(newGoods.getData().getDatas());
				} else {
					ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Runs on the main thread. The user is re-read before refresh reloads from page 1.
	 */
	public void onEventMainThread(EventBean bean){
		if(bean.getAction().equals("EVENT_REFRESH_UI")){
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
