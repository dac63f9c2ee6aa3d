/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list, where the user can pick,
 * add, edit, delete or mark one as default. onCreate loads the user from preferences and builds
 * the adapter, then calls refresh, which clears the list and requests the first page. Each network
 * reply comes back through getResult, which switches on its type number to fill the list or to
 * reload after a default or delete request. Add and edit start AddAddressActivity for a result and
 * reload on RESULT_OK. Delete takes two steps: the item click stores the id, and the confirmation
 * later arrives as an EventBus event.
 */
package com.jalvevex.chanafgngety.activity.address;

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
import com.jalvevex.chanafgngety.adpter.AddManageAdapter;
import com.jalvevex.chanafgngety.bean.AddressListBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {

    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;


    private static final int REQUESTCODE_ADD = 1;
    private static final int REQUESTCODE_CHANGE = 2;
    /**
     * Handed to AddManageAdapter when it is built; the activity changes rows only through the
     * adapter.
     */
    private List<AddressListBean.DataEntity> datasEntityList = new ArrayList<>();
    private AddManageAdapter addManageAdapter = null;

    private User mUser = null;
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Set in getResult; loadMore sends another request only while the adapter holds fewer rows
     * than this.
     */
    private int mTotalRecord = 0;
    /**
     * Id and default flag of the address waiting for delete confirmation, kept in fields because
     * the confirmation comes later as an event.
     */
    private String m_cur_aid = "";
    private int m_default = 0;
    /**
     * Cleared after the first list reply parses, so an empty list opens the add screen only once
     * per activity.
     */
    private Boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.inject(this);
        // Unregistered in onDestroy; delete confirmations and refresh requests reach
        // onEventMainThread through this registration.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_address_list), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // Order matters: refresh reads mUser and the adapter, so initView and initAdapter must run
        // first.
        initView();
        initLisener();
        initAdapter();
        refresh();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    private void initLisener() {
        // BOTH turns on pull-down, which reloads from page one, and pull-up, which calls loadMore.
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
        if (checkLogin(this)) {
            if (addManageAdapter.getCount() < mTotalRecord) {
                mPage = mPage + mSize;
                getAddressListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // No request is sent on this path, so getResult will not end the pull-up
                // indicator; it is closed here after 200 ms instead.
                base_lv.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        base_lv.onRefreshComplete();
                    }
                }, 200);
            }
        }
    }


    private void refresh() {
        if (checkLogin(this)) {
            // Resets paging and empties the adapter so the reply's rows are not added after stale
            // ones.
            mPage = 1;
            mSize = 10;
            addManageAdapter.clearAll();
            getAddressListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        }
    }


    private void initAdapter() {
        addManageAdapter = new AddManageAdapter(this, datasEntityList);
        base_lv.setAdapter(addManageAdapter);
        addManageAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping a row returns it to the caller: the id as a string, name, phone, address
                // and coordinates go into the result intent, then the screen closes.
                AddressListBean.DataEntity data = (AddressListBean.DataEntity) addManageAdapter.getItem(postion);
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, data.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, data.getName());
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, data.getMobile());
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, data.getAddress());
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_LAT, data.getLat());
                intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_LNG, data.getLng());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                AddressListBean.DataEntity data = (AddressListBean.DataEntity) addManageAdapter.getItem(postion);
                // choice 1 makes the row the default, 2 edits it and 3 asks to delete it; any
                // other value does nothing.
                if (choice == 1) {
                    // The address is stored locally before the server call, and nothing in the
                    // reply handling undoes this.
                    SharePreferenceUtils.getInstance(MyAddressActivity.this).saveAddress(data);
                    setDefaultAddressApi(mUser.getmId(), mUser.getmToken(), data.getId() + "");

                } else if (choice == 2) {
                    Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, data.getId() + "");
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, data.getName());
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, data.getMobile());
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, data.getAddress());
                    // Unlike a row tap, no coordinates are passed; the result returns under
                    // REQUESTCODE_CHANGE.
                    startActivityForResult(intent, REQUESTCODE_CHANGE);
                } else if (choice == 3) {
                    m_cur_aid = data.getId() + "";
                    // remember whether the address to delete is the default one
                    m_default = 0;
                    // The status text is compared with the label that marks the default address.
                    if(data.getStatus().equals("默认")){
                        m_default = 1;
                    }

                    // Nothing is deleted yet; the dialog's answer comes back as an EventBus action
                    // handled in onEventMainThread.
                    DialogUtil.showDeleteDialog(MyAddressActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.address_add_linear)
    public void jumpToAddAdrs() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        startActivityForResult(intent, REQUESTCODE_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave the list as it is; a success shows a dialog and reloads from page
        // one.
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
        // Runs for every reply type, so the pull indicator and the progress dialog close on each
        // reply.
        base_lv.onRefreshComplete();
        closeProcessDialog();
        // Each empty JSON object {} becomes an empty string before parsing, so such fields can map
        // onto string members.
        String s = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 201) {
            try {
                AddressListBean data = gson.fromJson(s, AddressListBean.class);
                if (data != null) {
                    addManageAdapter.addAll(data.getData());
                    // The reply carries no total: a full page may have more rows behind it.
                    mTotalRecord = addManageAdapter.getCount() + (data.getData().size() == mSize ? 1 : 0);
                    // Only the first list reply of this screen opens the add screen when no
                    // address exists.
                    if(data.getData().size()==0 && isFirst){
                        Intent intent = new Intent(this, AddAddressActivity.class);
                        startActivityForResult(intent, REQUESTCODE_ADD);
                    }
                    isFirst = false;
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 210) {
            try {
                ReasultBean data = gson.fromJson(s, ReasultBean.class);
                if (data != null ) {
                    if (data.getData().equals("OK")) {
                        DialogUtil.showSuccessDialog(this, "默认地址设置成功!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reloads whether or not the reply parsed or reported OK, so the list shows the
            // server's current default.
            refresh();
        }
        if (type == 211) {
            try {
                ReasultBean data = gson.fromJson(s, ReasultBean.class);
                if (data != null) {
                    Log.i("TTLS","删除地址"+data.getData());
                    // m_default was set when the delete was requested; if the deleted address was
                    // the default, its stored copy is dropped as well.
                    if(m_default == 1){
                        SharePreferenceUtils.getInstance(this).clearAddress();
                    }
                    // Unlike the type 210 branch, this reloads only when the reply parses.
                    refresh();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void onEventMainThread(EventBean bean) {
        // Cancelling needs no work; m_cur_aid is overwritten by the next delete request.
        if (bean.getAction().equals("EVENT_CANCEL_DELETE")) {

        }
        if (bean.getAction().equals("EVENT_CONFIRM_DELETE")) {
            // Sends the delete for the id stored when the delete was requested.
            postDelAddressInfoApi(mUser.getmId(), mUser.getmToken(), m_cur_aid);

        }
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            // Reloads the user from preferences first so the request uses the current id and
            // token.
            initView();
            refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }


}
