/*
 * Shows one order's detail screen: the goods list, address, payment breakdown, logistics company
 * and number, and a delivery trace list. onCreate binds the views, reads the saved user and the
 * courier name and code tables, takes the order id and evaluate flag from the Intent, builds the
 * two list adapters and requests the order detail. Replies come back through getResult. Type 201
 * fills the screen via updataView and, when the courier name maps to a code and a tracking number
 * exists, requests the trace, which returns as type 254 and is appended to the trace list. A
 * successful evaluation reloads only the goods and makes leaving the screen report result 145.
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

public class OrderDetailActivity extends BaseActivity
{
    /**
     * These package-private fields are written by OrderDetailActivity$$ViewInjector during
     * ButterKnife.inject(this) in onCreate, so none may be read before that call.
     */
    @InjectView(R.id.order_status_tv) TextView order_status_tv;
    @InjectView(R.id.logistics_status_tv) TextView logistics_status_tv;
    @InjectView(R.id.goods_status_tv) TextView goods_status_tv;
    @InjectView(R.id.order_number_tv) TextView order_number_tv;
    @InjectView(R.id.order_time_tv) TextView order_time_tv;
    @InjectView(R.id.order_service_tv) TextView order_service_tv;
    @InjectView(R.id.order_remark_tv) TextView order_remark_tv;
    @InjectView(R.id.address_name_tv) TextView address_name_tv;
    @InjectView(R.id.address_phone_tv) TextView address_phone_tv;
    @InjectView(R.id.address_detail_tv) TextView address_detail_tv;
    @InjectView(R.id.pay_type_tv) TextView pay_type_tv;
    @InjectView(R.id.pay_info_tv1) TextView pay_info_tv1;
    @InjectView(R.id.pay_info_tv2) TextView pay_info_tv2;
    @InjectView(R.id.logistics_name_tv) TextView logistics_name_tv;
    @InjectView(R.id.logistics_code_tv) TextView logistics_code_tv;
    @InjectView(R.id.goods_lv) ListView goods_lv;
    @InjectView(R.id.base_sv) ScrollView base_sv;
    @InjectView(R.id.base_linear) LinearLayout base_linear;
    @InjectView(R.id.logistics_tip_tv) TextView logistics_tip_tv;
    @InjectView(R.id.logistics_lv) ListView logistics_lv;

    /**
     * Backing list of the trace adapter. Entries from each type 254 reply are appended to the
     * adapter, not put in place of earlier ones.
     */
    private List<LogisticsDetailBean.DataEntity.InfosEntity> logisList = new ArrayList<>();
    private LogisticsInfoLvAdapter logisticsInfoLvAdapter = null;

    private String[] statusArray = {"已接单", " 正在配货", "配送中", "已完成"};
    private List<String> statusList = new ArrayList<>();
    private TextView[] posTvArray = new TextView[4];
    private TextView[] statusTvArray = new TextView[4];
    /**
     * Backing list of the goods adapter. A goods-only reload calls adapter.clearAll before
     * re-adding, while a full load only calls addAll.
     */
    private List<OrderDetailBean2.DataEntity.GoodsInfoEntity> datasEntityList = new ArrayList<>();
    private GoodsItemLvAdapter2 adapter = null;

    private User mUser = null;
    /**
     * Order code taken from the Intent in loadIntent. It is sent with every detail request and
     * passed on to the evaluation screen.
     */
    private String m_orderId = "";
    private String m_type = "";
    private Boolean isOnlyRereshGoods = false;//是否只刷新商品列表
    private Boolean m_isScroll = false;//是否滚动到底部
    private Boolean isFanxian = false;//是否返现
    private String m_goodId = "";
    private OrderDetailBean2.DataEntity.GoodsInfoEntity m_goodInfo = null;
    private Handler mHander = null;

    /**
     * Read from the Intent in loadIntent, defaulting to 0. initAdapter passes it to the goods
     * adapter and turns the value 1 into that adapter's extra true argument.
     */
    int evaluate_flag;
    /**
     * Set once an evaluation returns with RESULT_OK. From then on both the top back icon and the
     * hardware back key finish with result 145.
     */
    private Boolean isBackRefresh = false;
    /**
     * 快递公司名，例如圆通（yuantong）
     */
    private String mLogisCompanyName = "";

    /**
     * The order of steps matters. initView must run before loadIntent because loadData reads
     * mUser. initAdapter must follow loadIntent because it reads evaluate_flag, and it must run
     * before updataView, which uses adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncompleted_order_detail2);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.order_uncompleted_detail), 0);
        setTranslucentStatus(R.color.top_bar_bg);

        initView();
        loadIntent();
        initAdapter();

        // Message 1 is the only case handled. updataView posts it with a 200 ms delay, and it
        // scrolls base_sv to its bottom.
        mHander = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case 1:
                        base_sv.fullScroll(ScrollView.FOCUS_DOWN);
                        break;
                }
            }
        };
    }
    String url="http://m.kuaidi100.com/index_all.html?type=%s&postid=%s";//快递单号查询网址
    /**
     *  物流公司代码之特定使用。
     *  需要与logisCompanys配合使用。
     */
    private List<String> logisCodes=  new ArrayList<>();
    /**
     *  物流公司名称之特定使用。
     *  需要与logisCodes配合使用。
     */
    private List<String> logisCompanys = new ArrayList<>();
    private void initData()
    {
        String[] ss = {"RESERVED", "DISTRIBUTING", "ACCEPTED", "PICKUP", "ARRIVE_FC", "ARRIVE_GC", "RETURN_FC", "RETURN_POSTMAN", "FINISHED",};
        List<LogisticsDetailBean.DataEntity.InfosEntity> beanList = new ArrayList<>();
        for (int i = 0; i < 1; i++)
        {
            LogisticsDetailBean.DataEntity.InfosEntity logisticsEntity = new LogisticsDetailBean.DataEntity.InfosEntity("2016-8-18", "13000000000");
            beanList.add(logisticsEntity);
        }
        logisticsInfoLvAdapter.addAll(beanList);

    }
    /**
     * exp_name and exp_no are read as parallel lists: the company name at index i pairs with the
     * code at index i, which getLogiCompanyCode relies on.
     */
    private void initView()
    {
        Collections.addAll(logisCodes,getResources().getStringArray(R.array.exp_no));
        Collections.addAll(logisCompanys,getResources().getStringArray(R.array.exp_name));
        // mUser comes from shared preferences, and loadData calls getmId and getmToken on it, so a
        // stored user is a precondition for loading.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    /**
     * Applies a detail reply in one of two modes chosen by isOnlyRereshGoods. Goods-only replaces
     * the goods list and resets the flag. A full update appends the goods and fills the address,
     * order, payment and logistics texts.
     */
    private void updataView(OrderDetailBean2.DataEntity data)
    {
        if (isOnlyRereshGoods)
        {
            LogsUtil.normal("updataView...1");
            isOnlyRereshGoods = false;
            adapter.clearAll();
            adapter.addAll(data.getGoods_info());
        }
        else
        {//刷新全部
            LogsUtil.normal("updataView...2");
            adapter.addAll(data.getGoods_info());
            address_name_tv.setText(data.getAddress_info().getName());
            address_phone_tv.setText(data.getAddress_info().getMobile());
            address_detail_tv.setText("地址:" + data.getAddress_info().getAddress());
            order_number_tv.setText(data.getOrder_info().getCode());
            order_time_tv.setText(data.getOrder_info().getCreate_time());
            order_remark_tv.setText(data.getOrder_info().getRemark());

            if (m_type.equals("UNPAYMENT"))
            {//未支付，显示尚未支付
                pay_type_tv.setText("尚未支付");
            }
            else
            {
                // Points payment shows the points total on both info lines, e.g. 200 points gives
                // 订单:200积分 and 实付:200积分.
                if (data.getOrder_info().getPay_method().equals("积分"))
                {//付款方式为积分支付，加上积分
                    pay_type_tv.setText("积分支付");
                    pay_info_tv1.setText("订单:" + data.getOrder_info().getTotal_points() + "积分");
                    pay_info_tv2.setText("实付:" + data.getOrder_info().getTotal_points() + "积分");
                }
                else
                {//付款方式为其他方式
                    pay_type_tv.setText(data.getOrder_info().getPay_method() + "支付");
                    // Each amount is concatenated onto "" so a number becomes its text. The empty
                    // checks below then default a blank value to "0" before parsing.
                    String tatal = "" + data.getOrder_info().getTotal_money();//实际总计
                    String freight = "" + data.getOrder_info().getFreight();//运费
                    String voucher = "" + data.getOrder_info().getVoucher_money();//优惠券
                    String discount = "" + data.getOrder_info().getOther_discount();//活动优惠
                    //处理特殊情况
                    if (TextUtils.isEmpty(tatal))
                    {
                        tatal = "0";
                    }
                    if (TextUtils.isEmpty(freight))
                    {
                        freight = "0";
                    }
                    if (TextUtils.isEmpty(voucher))
                    {
                        voucher = "0";
                    }
                    if (TextUtils.isEmpty(discount))
                    {
                        discount = "0";
                    }
                    //公式：【（实际总计-运费）+优惠券的金额+优惠活动优惠的金额】
                    Double orderPrice = Double.parseDouble(tatal) - Double.parseDouble(freight) + Double.parseDouble(voucher) + Double.parseDouble(discount);
                    // Worked example: total 100, freight 10, voucher 5 and discount 3 give 100 -
                    // 10 + 5 + 3 = 98.0. This is shown as 订单:¥98.0+运费¥10-优惠活动¥3, with 实付款:¥100.
                    // The voucher enters the order price but is not listed on this line.
                    pay_info_tv1.setText("订单:¥" + orderPrice + "+运费¥" + freight + "-优惠活动¥" + discount);
                    pay_info_tv2.setText("实付款:¥" + tatal);
                }
            }

            logistics_name_tv.setText(data.getOrder_info().getLogistics_company());
            logistics_code_tv.setText(data.getOrder_info().getLogistics_no());
            // Only a full update can trigger the delayed scroll; the goods-only branch does not
            // reach here.
            if (m_isScroll)
            {
                LogsUtil.normal("滚动到底部");
                mHander.sendEmptyMessageDelayed(1, 200);
            }
        }
    }
    /**
     * Builds both list adapters over the backing lists and hooks the goods item callbacks.
     * onItemClick is left empty, so whole-row taps do nothing.
     */
    private void initAdapter()
    {
        logisticsInfoLvAdapter = new LogisticsInfoLvAdapter(this, logisList);
        logistics_lv.setAdapter(logisticsInfoLvAdapter);

        if (evaluate_flag == 1)
        {
            adapter = new GoodsItemLvAdapter2(this, datasEntityList, evaluate_flag,true);
        }
        else
        {
            adapter = new GoodsItemLvAdapter2(this, datasEntityList, evaluate_flag,false);
        }
        goods_lv.setAdapter(adapter);

        adapter.setItemClickListener(new ItemMultClickListener()
        {
            @Override
            public void onItemClick(View view, int postion)
            {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion)
            {
                OrderDetailBean2.DataEntity.GoodsInfoEntity bean = (OrderDetailBean2.DataEntity.GoodsInfoEntity) adapter.getItem(postion);
                // Choice 0 only remembers the tapped item in m_goodInfo and logs. Choice 1 opens
                // the evaluation screen. Any other value is ignored.
                if (choice == 0)
                {
                    m_goodInfo = bean;
                    LogsUtil.normal("退款按钮.m_orderId=" + m_orderId);
                }
                else if (choice == 1)
                {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderEvaActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_GOODS_ID, "" + bean.getGoods_id());
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_ID, m_orderId);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, isFanxian);
                    intent.putExtra(Constant.CONFIG_INTENT_ORDER_GOODS_SPECES, "" + bean.getSpeces());
                    // Request code 133 is matched in onActivityResult to trigger the goods-only
                    // reload.
                    startActivityForResult(intent, 133);
                }
            }
        });

    }
    /**
     * Reads the order code and evaluate flag, then starts the first load. A missing code leaves
     * m_orderId null, since getStringExtra returns null when the extra is absent.
     */
    private void loadIntent()
    {
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
        evaluate_flag = getIntent().getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0);
        loadData();
    }
    /**
     * Shows the progress dialog and requests the detail. getResult closes the dialog first thing
     * for any reply type.
     */
    private void loadData()
    {
        showProcessDialog();
        getOrderDetailInfoApi(mUser.getmId(), mUser.getmToken(),m_orderId);
    }
    /**
     * If no evaluation has succeeded, the activity finishes with no result set.
     */
    @OnClick(R.id.top_back_iv) public void topBack()
    {
        if (isBackRefresh)
        {
            setResult(145);
        }
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // When isBackRefresh is set, the back key finishes here with result 145 and is not passed
        // to the superclass. Otherwise the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {//如果点击了返回键
            if (isBackRefresh)
            {
                LogsUtil.normal("onKeyDown.isBackRefresh");
                setResult(145);
                finish();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Only RESULT_OK for request 133 causes a reload. Other request codes and cancelled
        // returns change nothing.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 133:
                    isOnlyRereshGoods = true;//仅仅刷新商品
                    isBackRefresh = true;
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void getResult(String result, int type)
    {
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        // Every empty object {} in the raw reply becomes an empty string "" before any parsing,
        // e.g. {"remark":{}} turns into {"remark":""}. Both branches below parse this rewritten
        // text.
        String s = result.replace("{}", "\"\"");
        Log.i("TTLL", "result" + s + "type" + type);

        if (type == 201)
        {//订单详情

            try
            {
                // Any exception in this block, including a parse failure, ends in the debug toast
                // below and skips the trace request.
                OrderDetailBean2 data = gson.fromJson(s, OrderDetailBean2.class);
                if (data != null)
                {
                    // A goods-only reload keeps the trace that is already shown.
                    boolean onlyGoods = isOnlyRereshGoods;
                    // updataView resets isOnlyRereshGoods to false in its goods-only branch, so
                    // the flag is read into onlyGoods before this call.
                    updataView(data.getData());
                    if (onlyGoods){return;}
                    mLogisCompanyName = data.getData().getOrder_info().getLogistics_company();
                    // An empty courier name means no trace is requested.
                    if (mLogisCompanyName.isEmpty()){return;}
                    String logisType = getLogiCompanyCode(logisCompanys,logisCodes,mLogisCompanyName);
                    // The trace is requested only when the name is found in the table and a
                    // tracking number is present. The progress dialog is shown again, and the type
                    // 254 reply closes it.
                    if (!TextUtils.isEmpty(logisType) && !TextUtils.isEmpty(data.getData().getOrder_info().getLogistics_no()))
                    {
                        showProcessDialog();
                        getLogisticsInformationInfoApi(mUser.getmId(), mUser.getmToken(),logisType,data.getData().getOrder_info().getLogistics_no());
                    }
                }

            }
            catch (Exception e)
            {
                ToastUtil.DisplayToastDebug(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

        // Trace reply: only code "000" is used. A reply without a code field is logged as bad
        // data.
        if (type == 254){
            try
            {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("code"))
                {
                    String code = jsonObject.getString("code");
                    String data = jsonObject.getString("data");
                    if (code.equals("000"))
                    {
                        LogisticsDetailBean LogisticsData = gson.fromJson(s, LogisticsDetailBean.class);
                        if (data != null)
                        {
                            Log.i("TTLS", "获取到的物流信息" + data);
                            String odd_number = LogisticsData.getData().getNo();
                            String name = LogisticsData.getData().getCompany();
                            // Both company and number null means there is no trace, so the tip is
                            // shown. Otherwise the tip is hidden with INVISIBLE, which keeps its
                            // space, and the entries are appended to the trace list.
                            if (name == null && odd_number == null)
                            {
                                logistics_tip_tv.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                logistics_tip_tv.setVisibility(View.INVISIBLE);
                                logisticsInfoLvAdapter.addAll(LogisticsData.getData().getInfos());
                            }
                        }
                    }
                }
                else
                {
                    LogsUtil.error("数据异常");
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                LogsUtil.error("isParse.Error=" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Method desc：根据物流公司名称在相应的表中获取公司代码</br> &nbsp
     * @param companyNameList　存贮物流公司的名称表
     * @param companyCodeList　存贮物流公司代码表
     * @param curCompany        告之需要查询的物流公司。
     * @return 公司代码，找不到时为空字符串
     */
    private String getLogiCompanyCode(List<String> companyNameList, List<String> companyCodeList , String curCompany) {
        // indexOf gives -1 for an unknown name, and get(-1) throws. The catch turns that, or a
        // code list shorter than the name list, into the empty default.
        String slTemp = "";
        try{
            int i = companyNameList.indexOf(curCompany);
            slTemp = companyCodeList.get(i);
        }catch(Exception e){
            e.printStackTrace();
        }
        return slTemp;
    }
    /**
     * 将字符串中的反斜杠转义为双反斜杠
     * @param s
     * @return
     */
    public String getDecodeJSONStr(String s)
    {
        // Each single backslash becomes two and every other char is copied as is, e.g. a\b becomes
        // a\\b. An empty string gives an empty result.
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch(c)
            {
                case '\\':
                    sb.append("\\\\");
                    break;
                default:
                    sb.append(c);
            }
        }

        return sb.toString();
    }
}
