/*
 * Lists company news in a pull-to-refresh list for a logged-in user and shows a login prompt
 * otherwise. onCreate builds the adapter, then initView reads the login flag and either shows the
 * list and calls refresh, or shows the empty panel. The login text view opens LoginActivity, and a
 * matching result from it runs initView again. refresh and loadMore request pages of 10 through
 * getCompanyInfoApi. getResult parses type 220 replies, caches the text, appends the items and
 * records the total that loadMore compares against. Tapping an item opens
 * CompanyInfoDetailActivity with that item's id.
 */
package com.jalvevex.chanafgngety.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.activity.user.LoginActivity;
import com.jalvevex.chanafgngety.adpter.CompanyNewsLvAdapter;
import com.jalvevex.chanafgngety.bean.CompanyNewsBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 公司资讯
 */
public class CompanyInfoActivity extends BaseActivity {

    @InjectView(R.id.base_lv)
    PullToRefreshListView base_plv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.base_empty_linear)
    LinearLayout base_empty_linear;
    @InjectView(R.id.base_noorder_linear)
    LinearLayout base_noorder_linear;

    private CompanyNewsLvAdapter adapter;
    private View view;
    /**
     * Page number: refresh resets it to 1, and loadMore raises it by one per pull-up.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total from the last parsed reply; loadMore stops once the adapter holds this many items.
     */
    private int mTotalRecord = 0;
    private User mUser = null;
    private List<CompanyNewsBean.DataEntity.DatasEntity> dataEntities = new ArrayList<CompanyNewsBean.DataEntity.DatasEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_pulllistview);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // initAdapter must run before initView, because initView may call refresh, which clears
        // the adapter.
        initAdapter();
        initView();
        initLisener();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // The stored login flag, not mUser, decides which panel is shown.
        if (PreferenceUtil.getBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN)) {
            base_empty_linear.setVisibility(View.INVISIBLE);
            base_plv.setVisibility(View.VISIBLE);
            refresh();
        } else {
            // When logged out, no request is sent, and the list stays hidden until a login result
            // runs initView again.
            base_noorder_linear.setVisibility(View.INVISIBLE);
            base_empty_linear.setVisibility(View.VISIBLE);
            base_plv.setVisibility(View.INVISIBLE);
        }
        top_title_tv.setText(getResources().getString(R.string.company_info));
    }

    @OnClick(R.id.base_login_tv)
    public void jumpToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 1);
        // Request code 147 is the one onActivityResult checks before re-running initView.
        startActivityForResult(intent, 147);
    }

    private void initAdapter() {
        adapter = new CompanyNewsLvAdapter(this, dataEntities);
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // getItem returns an Object, so the cast relies on the adapter holding the
                // CompanyNewsBean entries that initAdapter supplied.
                CompanyNewsBean.DataEntity.DatasEntity data = (CompanyNewsBean.DataEntity.DatasEntity) adapter.getItem(postion);
                Intent intent = new Intent(CompanyInfoActivity.this, CompanyInfoDetailActivity.class);
                // Concatenating with an empty string stores the id as a String extra. That is the
                // type CompanyInfoDetailActivity reads back with getStringExtra and sends with its
                // detail request.
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_DETAIL_URL, data.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    /**
     * 下拉刷新，上拉加载监听
     */
    private void initLisener() {
        // BOTH enables pull-down for refresh and pull-up for loadMore.
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        // Example: with mTotalRecord 23 and pages of 10, pull-ups request pages 2 and 3, giving 20
        // and then 23 items. The next pull-up finds 23 not less than 23 and only shows a toast.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getCompanyInfoApi(mPage, mSize);
        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is made here, so getResult will not end the indicator; it is ended after
            // 200 ms instead.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }

    private void refresh() {
        mPage = 1;
        // Resets the size as well as the page, so each refresh starts again from the first 10
        // items.
        mSize = 10;
        adapter.clearAll();
        // getResult closes this dialog and also ends the pull indicator.
        showProcessDialog();
        getCompanyInfoApi(mPage, mSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 136 for request 147, the login screen started by jumpToLogin, runs
        // initView again to re-read the login state and load the list.
        if (resultCode == 136) {
            switch (requestCode) {
                case 147:
                    initView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs the event; no list state changes here.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTLS", "最新消息");
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every empty JSON object becomes an empty string before parsing, so {"a":{}} becomes
        // {"a":""}. The replacement is literal and applies to all occurrences.
        String s = result.replace("{}", "\"\"");
        // The indicator is ended and the dialog closed for every reply type, before parsing.
        base_plv.onRefreshComplete();
        closeProcessDialog();
        if (type == 220) {
            try {
                Gson gson = new Gson();
                // The adjusted text is cached before Gson parses it, so a reply that fails to
                // parse is still stored.
                PreferenceUtil.putSharePreference(this, Constant.CONFIG_PREFERENCE_COMPANY_INFO_CONTENT, s);
                CompanyNewsBean data = gson.fromJson(s, CompanyNewsBean.class);
                if (data != null) {
                    // Items are appended; refresh's clearAll is what keeps a reload from
                    // duplicating them.
                    adapter.addAll(data.getData().getDatas());
                    mTotalRecord = data.getData().getTotalRecord();
                    if (mTotalRecord == 0) {
                        ToastUtil.DisplayToast(this, "最新消息为空哦~~");
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }

            } catch (JsonSyntaxException e) {
                // Malformed JSON from Gson shows the parse-error toast. The pull indicator and
                // dialog were already closed above.
                e.printStackTrace();
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
