/*
 * Runs the goods search screen: a text box, a list of past queries kept in shared preferences, and
 * a pull-to-refresh list of results. History is stored as one preference string in which each
 * query is prefixed by "#". confrimSearch appends to that string, and initView splits it back into
 * a list shown newest first. Searches go through postSearchContentApi, and the reply arrives in
 * getResult with type 255, where Gson parses it and the results adapter receives it. Views must be
 * injected in onCreate before initAdapter and initView use them, and the EventBus registration
 * made there is undone in onDestroy.
 */
package com.jalvevex.chanafgngety.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.chanafgngety.adpter.SearchHistoryAdapter;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsCategoryBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {

    @InjectView(R.id.search_middle_et)
    EditText search_middle_et;

    @InjectView(R.id.search_clear_history_tv)
    TextView search_clear_history_tv;

    @InjectView(R.id.search_history_linear)
    LinearLayout search_history_linear;

    @InjectView(R.id.search_result_linear)
    LinearLayout search_result_linear;

    @InjectView(R.id.search_history_lv)
    ListView search_history_lv;

    @InjectView(R.id.search_result_plv)
    PullToRefreshListView search_result_plv;

    private SearchHistoryAdapter historyAdapter;
    private GoodsCategoryGvAdapter resutlAdapter;
    /**
     * Backing lists handed to the two adapters in initAdapter.
     */
    private List<String> historyBeans = new ArrayList<>();
    private List<GoodsCategoryBean.DataEntity.DatasEntity> resultBeans = new ArrayList<>();

    /**
     * In-memory copy of the history preference. After searching "shoes" and then "bag" it holds
     * "#shoes#bag". initView, confrimSearch and clearHistory keep it in step with the stored
     * value.
     */
    private String getHistoryResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_goods);
        // Injection must come after setContentView so the IDs resolve, and before initAdapter,
        // which uses search_history_lv and search_result_plv.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);

        initAdapter();
        initView();
    }

    private void initView() {
        String last = PreferenceUtil.getSharePreference(this, Constant.CONFIG_PREFERENCE_SEARCH_LAST_CONTENT);
        LogsUtil.normal("last=" + last);
        // A preference flag set elsewhere asks for the last saved query to be searched straight
        // away. The flag is reset to false right after, so the next opening shows history instead.
        if (PreferenceUtil.getBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT)) {
            search_history_linear.setVisibility(View.INVISIBLE);
            search_result_linear.setVisibility(View.VISIBLE);
            postSearchContentApi(last);
        }
        PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);
        search_history_linear.setVisibility(View.VISIBLE);
        search_result_linear.setVisibility(View.GONE);
        getHistoryResult = PreferenceUtil.getSharePreference(this, Constant.CONFIG_PREFERENCE_SEARCH_HISTORY);
        LogsUtil.normal("getHistoryResult=" + getHistoryResult);
        // For example, "#shoes#bag" splits to ["", "shoes", "bag"] and keeps ["shoes", "bag"].
        // Reversing that gives ["bag", "shoes"], so the latest query is on top.
        String[] historyArray = getHistoryResult.split("#");
        List<String> list = new ArrayList<>();

        // The leading "#" gives an empty first entry, which is no query.
        for (String entry : historyArray) {
            if (!TextUtils.isEmpty(entry)) list.add(entry);
        }
        Collections.reverse(list);
        historyAdapter.addAll(list);
        // The clear button is hidden only when no history string is stored at all.
        if (TextUtils.isEmpty(getHistoryResult)) search_clear_history_tv.setVisibility(View.INVISIBLE);
    }

    private void updateView() {
        search_history_linear.setVisibility(View.GONE);
        search_result_linear.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        historyAdapter = new SearchHistoryAdapter(this, historyBeans);
        search_history_lv.setAdapter(historyAdapter);
        historyAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping a history entry searches it again, but does not add it to history or
                // copy it into the text box.
                String content = (String) historyAdapter.getItem(postion);
                postSearchContentApi(content);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        resutlAdapter = new GoodsCategoryGvAdapter(this, resultBeans);
        search_result_plv.setAdapter(resutlAdapter);
        resutlAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) resutlAdapter.getItem(postion);
                Intent intent = new Intent(SearchGoodsActivity.this, GoodsDetailActivity.class);
                // The goods ID is passed as a string built from getId(), and a boolean extra marks
                // this launch as coming from search.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                Log.i("TTLS","商品ID--goodsLIst"+bean.getGoods_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
    }

    @OnClick(R.id.search_clear_history_tv)
    public void clearHistory() {
        ToastUtil.DisplayToast(this, "清除成功!");
        // The in-memory copy is reset too; otherwise the next confrimSearch would append to the
        // old string and write the cleared queries back into the preference.
        getHistoryResult = "";
        PreferenceUtil.putSharePreference(this, Constant.CONFIG_PREFERENCE_SEARCH_HISTORY, "");
        List<String> empty = new ArrayList<>();
        historyAdapter.addAll(empty);
        search_clear_history_tv.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.search_clear_iv)
    public void deleteContent() {
        // Clearing the text box also switches the screen back from the results panel to the
        // history panel.
        search_middle_et.setText("");
        search_history_linear.setVisibility(View.VISIBLE);
        search_result_linear.setVisibility(View.GONE);
    }

    @OnClick(R.id.top_right_tv)
    public void confrimSearch() {
        String content = search_middle_et.getEditableText().toString().trim();
        // The trimmed query is saved as the last content before the empty check, so an empty
        // search overwrites the last query with "".
        PreferenceUtil.putSharePreference(this, Constant.CONFIG_PREFERENCE_SEARCH_LAST_CONTENT, content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "搜索内容不能为空!");
            return;
        }
        // Duplicates are not checked: searching "bag" twice stores "#bag#bag", and the entry
        // appears twice in history the next time the screen opens.
        getHistoryResult += "#" + content;
        PreferenceUtil.putSharePreference(this, Constant.CONFIG_PREFERENCE_SEARCH_HISTORY, getHistoryResult);
        postSearchContentApi(content);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // 255: response of the goods search request
        if (type == 255) {
            // The results panel is shown for every type-255 reply, even when parsing yields null.
            updateView();
            Gson gson = new Gson();
            GoodsCategoryBean data = gson.fromJson(result, GoodsCategoryBean.class);
            if (data != null) {
                // The list reaches the adapter even when it is empty, and the toast below then
                // tells the user that nothing matched.
                resutlAdapter.addAll(data.getData().getDatas());
                if (data.getData().getDatas().size() == 0)
                    ToastUtil.DisplayToast(this, "无搜索结果!");
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. An event carrying the shopping-cart jump action
     * closes the search screen.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART_SEARCH"))
            finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the bus stops holding a
        // reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
