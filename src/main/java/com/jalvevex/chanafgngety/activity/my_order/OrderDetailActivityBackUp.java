/*
 * Shows one order's details. The order id and evaluate flag come from the launching intent, and
 * the saved user's id and token are used to request the order detail. getResult then fills the
 * address, payment, logistics and goods list from the response. When the order names a logistics
 * company and number, the company name is mapped to a code through two parallel resource arrays,
 * and a second request fills a tracking list. A successful return from the evaluation screen
 * reloads only the goods and makes leaving the screen report result 145 to the caller.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.adpter.GoodsItemLvAdapter2;
import com.jalvevex.chanafgngety.adpter.LogisticsInfoLvAdapter;
import com.jalvevex.chanafgngety.bean.LogisticsDetailBean;
import com.jalvevex.chanafgngety.bean.OrderDetailBean2;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class OrderDetailActivityBackUp extends BaseActivity {
    @InjectView(R.id.order_status_tv)
    TextView order_status_tv;
    @InjectView(R.id.logistics_status_tv)
    TextView logistics_status_tv;
    @InjectView(R.id.goods_status_tv)
    TextView goods_status_tv;

    @InjectView(R.id.order_number_tv)
    TextView order_number_tv;//订单编号
    @InjectView(R.id.order_time_tv)
    TextView order_time_tv;//下单时间
    @InjectView(R.id.order_service_tv)
    TextView order_service_tv;//联系客服
    @InjectView(R.id.order_remark_tv)
    TextView order_remark_tv;//订单附言

    @InjectView(R.id.address_name_tv)
    TextView address_name_tv;//收件人姓名
    @InjectView(R.id.address_phone_tv)
    TextView address_phone_tv;//收件人电话
    @InjectView(R.id.address_detail_tv)
    TextView address_detail_tv;//收件人地址

    @InjectView(R.id.pay_type_tv)
    TextView pay_type_tv;//支付方式
    @InjectView(R.id.pay_info_tv1)
    TextView pay_info_tv1;//订单
    @InjectView(R.id.pay_info_tv2)
    TextView pay_info_tv2;//实付款

    @InjectView(R.id.logistics_name_tv)
    TextView logistics_name_tv;//物流公司
    @InjectView(R.id.logistics_code_tv)
    TextView logistics_code_tv;//物流单号

    @InjectView(R.id.goods_lv)
    ListView goods_lv;

    @InjectView(R.id.base_sv)
    ScrollView base_sv;
    @InjectView(R.id.base_linear)
    LinearLayout base_linear;
    @InjectView(R.id.logistics_tip_tv)
    TextView logistics_tip_tv;
    @InjectView(R.id.logistics_lv)
    ListView logistics_lv;

    /**
     * Read from the intent in loadIntent. A value of 1 makes initAdapter build the goods adapter
     * with its boolean argument true; any other value gives false.
     */
    int evaluate_flag;

    private List<LogisticsDetailBean.DataEntity.InfosEntity> logisList = new ArrayList<>();
    private LogisticsInfoLvAdapter logisticsInfoLvAdapter = null;

    /**
     * The two TextView arrays below take their size from this array, so each has four slots.
     */
    private String[] statusArray = {"已接单", " 正在配货", "配送中", "已完成"};
    private List<String> statusList = new ArrayList<>();
    private TextView[] posTvArray = new TextView[statusArray.length];
    private TextView[] statusTvArray = new TextView[statusArray.length];

    private List<OrderDetailBean2.DataEntity.GoodsInfoEntity> datasEntityList = new ArrayList<>();
    private GoodsItemLvAdapter2 adapter = null;

    private User mUser = null;
    private String m_orderId = "";
    private String m_type = "";
    /**
     * Set before a reload caused by a finished evaluation. updataView then replaces only the goods
     * rows and clears the flag again.
     */
    private Boolean isOnlyRereshGoods = false;
    private Boolean m_isScroll = false;
    private Boolean isFanxian = false;
    private String m_goodId = "";
    private OrderDetailBean2.DataEntity.GoodsInfoEntity m_goodInfo = null;

    private Handler mHander = null;

    /**
     * The order of calls matters. inject must come before any view is used, and initView loads
     * mUser before loadIntent starts the request that needs its id and token. loadIntent also sets
     * evaluate_flag before initAdapter reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncompleted_order_detail2);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.order_uncompleted_detail), 0);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        initAdapter();

        // Message 1, posted by updataView after a 200 ms delay, scrolls the outer ScrollView to
        // its bottom.
        mHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //将页面滚动到底部
                        base_sv.fullScroll(ScrollView.FOCUS_DOWN);
                        break;
                }
            }
        };
    }

    private void initData() {

        String[] ss = {"RESERVED", "DISTRIBUTING", "ACCEPTED", "PICKUP", "ARRIVE_FC",
                "ARRIVE_GC", "RETURN_FC", "RETURN_POSTMAN", "FINISHED"};
        List<LogisticsDetailBean.DataEntity.InfosEntity> beanList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            LogisticsDetailBean.DataEntity.InfosEntity logisticsEntity = new LogisticsDetailBean.DataEntity.InfosEntity(
                    "2016-8-18", "12345678900");
            beanList.add(logisticsEntity);
        }
        logisticsInfoLvAdapter.addAll(beanList);
    }

    private void initView() {
        // Codes and names come from two resource arrays matched by position; getLogiCompanyCode
        // relies on entry i of one belonging to entry i of the other.
        Collections.addAll(logisCodes, getResources().getStringArray(R.array.exp_no));
        Collections.addAll(logisCompanys, getResources().getStringArray(R.array.exp_name));

        mUser = SharePreferenceUtils.getInstance(this).getUser();

    }

    /**
     * There are two modes. A goods-only reload rebuilds just the goods list, while a full load
     * also fills the address, order, payment and logistics text.
     */
    private void updataView(OrderDetailBean2.DataEntity data) {
        if (isOnlyRereshGoods) {
            /**
             * 刷新商品信息列表
             */
            LogsUtil.normal("updataView...1");
            // Cleared here so the next response does a full refresh unless a new evaluation sets
            // the flag again.
            isOnlyRereshGoods = false;
            // Old rows are cleared first so the reloaded goods replace them instead of being
            // appended; the full branch below adds without clearing.
            adapter.clearAll();
            adapter.addAll(data.getGoods_info());
        } else {
            /**
             * 初始化
             */
            LogsUtil.normal("updataView...2");
            adapter.addAll(data.getGoods_info());

            address_name_tv.setText(data.getAddress_info().getName());//收件人姓名
            address_phone_tv.setText(data.getAddress_info().getMobile());//收件人电话
            address_detail_tv.setText("地址:" + data.getAddress_info().getAddress());//收件人地址

            order_number_tv.setText(data.getOrder_info().getCode());//订单编号
            order_time_tv.setText(data.getOrder_info().getCreate_time());
            order_remark_tv.setText(data.getOrder_info().getRemark());//留言
            // For an unpaid order only the unpaid label is set, and the two price lines are left
            // untouched.
            if (m_type.equals("UNPAYMENT")) {
                pay_type_tv.setText("尚未支付");//支付方式
            } else {
                pay_type_tv.setText(data.getOrder_info().getPay_method() + "支付");//支付方式
                // Each amount becomes text by appending an empty string. Any result that is empty
                // is replaced with 0 so parseDouble below does not fail on it.
                String tatal = data.getOrder_info().getTotal_money() + "";
                String freight = data.getOrder_info().getFreight() + "";
                String voucher = data.getOrder_info().getVoucher_money() + "";
                String discount = data.getOrder_info().getOther_discount() + "";

                if (TextUtils.isEmpty(tatal)) {
                    tatal = "0";
                }
                if (TextUtils.isEmpty(freight)) {
                    freight = "0";
                }
                if (TextUtils.isEmpty(voucher)) {
                    voucher = "0";
                }
                if (TextUtils.isEmpty(discount)) {
                    discount = "0";
                }
                // The goods price is rebuilt by taking the freight out of the paid total and
                // adding back the voucher and discount. For example, total 90, freight 10, voucher
                // 5 and discount 15 give 90 - 10 + 5 + 15 = 100.0.
                Double orderPrice = Double.parseDouble(tatal) - Double.parseDouble(freight) + Double.parseDouble(voucher) + Double.parseDouble(discount);
                pay_info_tv1.setText("订单:¥" + orderPrice + "+运费¥" + freight + "-优惠活动¥" + discount);//订单=商品总价
                pay_info_tv2.setText("实付款:¥" + tatal);//实付款
            }
            logistics_name_tv.setText(data.getOrder_info().getLogistics_company());//物流公司
            logistics_code_tv.setText(data.getOrder_info().getLogistics_no());//物流单号

            // The scroll goes through the handler with a 200 ms delay instead of calling
            // fullScroll directly.
            if (m_isScroll == true) {
                LogsUtil.normal("滚动到底部");
                mHander.sendEmptyMessageDelayed(1, 200);
            }
        }
    }

    /**
     * The tracking list starts empty and is filled later by getResult for type 254. The goods
     * adapter's mode depends on evaluate_flag.
     */
    private void initAdapter() {
        logisticsInfoLvAdapter = new LogisticsInfoLvAdapter(this, logisList);
        logistics_lv.setAdapter(logisticsInfoLvAdapter);

        if (evaluate_flag == 1) {
            adapter = new GoodsItemLvAdapter2(this, datasEntityList, evaluate_flag, true);
        } else {
            adapter = new GoodsItemLvAdapter2(this, datasEntityList, evaluate_flag, false);
        }
        goods_lv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //点击了整个listview的item位置,可以在此监听
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                //在这里监听点击了子view区域.每行的button
                OrderDetailBean2.DataEntity.GoodsInfoEntity bean = (OrderDetailBean2.DataEntity.GoodsInfoEntity) adapter.getItem(postion);
                // Choice 0 is the refund button, which only stores the row in m_goodInfo. Choice 1
                // opens the evaluation screen with request code 133, which onActivityResult
                // checks.
                if (choice == 0) {

                    /**
                     * 退款按钮
                     */
                    m_goodInfo = bean;
                    LogsUtil.normal("退款按钮.m_orderId=" + m_orderId);
                } else if (choice == 1) {
                    /**
                     * 评价按钮
                     */
                    Intent intent = new Intent(OrderDetailActivityBackUp.this, OrderEvaActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_GOODS_ID, bean.getGoods_id() + "");
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_ID, m_orderId);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, isFanxian);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_GOODS_SPECES, bean.getSpeces() + "");
                    startActivityForResult(intent, 133);
                }
            }
        });
    }

    /**
     * The order id comes from the order-code extra, and evaluate_flag defaults to 0 when the extra
     * is absent. The detail request starts at once.
     */
    private void loadIntent() {
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
        evaluate_flag = getIntent().getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0);
        loadData();
    }

    /**
     * Needs mUser, which initView sets. getResult handles the order detail answer under type 201
     * and closes the dialog shown here.
     */
    private void loadData() {
        showProcessDialog();
        getOrderDetailInfoApi(mUser.getmId(), mUser.getmToken(), m_orderId);
    }


    /**
     * Result 145 tells the caller an evaluation was saved here. Without one, the screen simply
     * closes with no result set.
     */
    @OnClick(R.id.top_back_iv)
    public void topBack() {
        if (isBackRefresh) {
            setResult(145);
        }
        finish();
    }

    private Boolean isBackRefresh = false;

    /**
     * Matches topBack for the hardware back key. After an evaluation it sets 145, finishes the
     * screen and returns false; otherwise the default back handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackRefresh) {
            LogsUtil.normal("onKeyDown.isBackRefresh");
            setResult(145);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Only a successful evaluation (request 133) triggers the goods-only reload and the 145
        // result on exit.
        if (resultCode == RESULT_OK && requestCode == 133) {
            isOnlyRereshGoods = true;
            isBackRefresh = true;
            loadData();
        }
    }

    String url = "http://m.kuaidi100.com/index_all.html?type=%s&postid=%s";

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        // Every empty JSON object in the text is turned into an empty string before parsing, so
        // such fields come out as empty strings instead of objects.
        result = result.replace("{}", "\"\"");
        Log.i("TTLL", "result" + result + "type" + type);
        if (type == 201) {
            try {
                OrderDetailBean2 data = gson.fromJson(result, OrderDetailBean2.class);
                if (data != null) {
                    // Captured before updataView resets isOnlyRereshGoods. The tracking request
                    // below is skipped on goods-only reloads, so the tracking list is not filled a
                    // second time.
                    boolean onlyGoods = isOnlyRereshGoods;
                    updataView(data.getData());
                    mLogisCompanyName = data.getData().getOrder_info().getLogistics_company();
                    // With no company name there is nothing to map, so no tracking request is
                    // made.
                    if (mLogisCompanyName.isEmpty()) return;
                    // A name that is not in the resource list yields an empty code, which also
                    // skips the tracking request.
                    String logisType = getLogiCompanyCode(logisCompanys, logisCodes, mLogisCompanyName);
                    if (!onlyGoods && !TextUtils.isEmpty(logisType) && !TextUtils.isEmpty(data.getData().getOrder_info().getLogistics_no())) {
                        showProcessDialog();
                        getLogisticsInformationInfoApi(mUser.getmId(), mUser.getmToken(),
                                logisType, data.getData().getOrder_info().getLogistics_no());
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToastDebug(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Type 254 is the tracking answer. It is read only when the JSON has a code field and that
        // code is 000.
        if (type == 254) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean isParse = jsonObject.has("code");
                if (isParse) {
                    String code = jsonObject.getString("code");
                    String data = jsonObject.getString("data");
                    if (code.equals("000")) {
                        LogisticsDetailBean LogisticsData = gson.fromJson(result, LogisticsDetailBean.class);
                        if (data != null) {

                            Log.i("TTLS", "获取到的物流信息" + data);
                            String odd_number = LogisticsData.getData().getNo();
                            String name = LogisticsData.getData().getCompany();
                            // The empty-tracking tip is shown only when both company and number
                            // are missing. Otherwise the tip is hidden and the entries are
                            // appended to the tracking list.
                            if (name == null && odd_number == null) {
                                logistics_tip_tv.setVisibility(View.VISIBLE);
                            } else {
                                logistics_tip_tv.setVisibility(View.INVISIBLE);
                                logisticsInfoLvAdapter.addAll(LogisticsData.getData().getInfos());
                            }
                        }
                    }
                } else {
                    LogsUtil.error("数据异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsUtil.error("isParse.Error=" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private List<String> logisCodes = new ArrayList<>();
    private List<String> logisCompanys = new ArrayList<>();
    private String mLogisCompanyName = "";

    //根据物流公司名称查找对应的公司编码,找不到时返回空串
    private String getLogiCompanyCode(List<String> companyNameList, List<String> companyCodeList, String curCompany) {
        // indexOf returns -1 for a name that is not in the list, and get(-1) throws; the catch
        // turns that into an empty string. For example, a name found at position 3 returns the
        // code at position 3.
        String s;
        try {
            int index = companyNameList.indexOf(curCompany);
            s = companyCodeList.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    //将字符串中的反斜杠转义
    public String getDecodeJSONStr(String s) {
        // Each backslash is written twice and every other character is copied as is, so a\b
        // becomes a\\b and a text without backslashes comes back unchanged.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }
}
