/*
 * Builds the order confirmation screen for an immediate purchase. It reads cart items and
 * attributes from the launching Intent, sums quantity, price and points, and shows them beside the
 * stored user's freight and saved address. The user toggles money or points payment, and picks an
 * address or voucher through result-returning screens; onActivityResult updates the address
 * fields, v_value and m_totalMoney shared by these paths. Submit requires an address and posts an
 * order request; a getResult response of type 291 opens PaymentActivity, whose result then
 * finishes this screen.
 */
package com.jalvevex.chanafgngety.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.address.MyAddressActivity;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.IntentBundleKey;
import com.jalvevex.chanafgngety.activity.mine.MyVoucherActivity;
import com.jalvevex.chanafgngety.adpter.OrderConfirmLvAdapter;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.CartCalcBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.bean.OrderCodeBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.RegexUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即购买订单详情
 */
public class OrderImmediateActivity extends BaseActivity {

    /**
     * Currently chosen delivery address; an empty a_id makes jumpToSubmit refuse to post.
     */
    private String a_id = "";
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";

    private List<GoodsBean> goodsListBeans = new ArrayList<>();
    private AddressBean.DataEntity.DatasEntity mAddress = null;

    /**
     * Sum of item counts, accumulated by updataView.
     */
    private int sum = 0;
    List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    private List<LableBean> getAttrList = new ArrayList<>();
    private List<Integer> cartIdList = new ArrayList<>();
    /**
     * False means money payment; true means points, which zeroes freight and blocks vouchers.
     */
    private Boolean isSelectPoints = false;
    /**
     * getSumPrice is the sum of price times count; m_totalMoney is getSumPrice plus m_freight
     * minus v_value, recomputed whenever one of those changes.
     */
    private Double getSumPrice = 0d;
    private Double m_totalMoney = 0d;
    private Double m_totalPoints = 0d;
    private Double m_freight = 0d;
    /**
     * Discount of the chosen voucher, 0 until a voucher result arrives.
     */
    Double v_value = 0d;



    private User mUser = null;
    private String deliveryType = "快递";
    private List<CartCalcBean> cartCalcBeans = new ArrayList<>();

    /**
     * Values captured in jumpToSubmit just before the order request is sent.
     */
    private String mPrice = "";
    private String mPoints = "";
    private String mFeight = "";
    private String mCount = "";
    private String mAddressId = "";
    private String mRemark = "";
    private String mSpeces = "";
    private String mGoodId = "";
    private String mOrderId = "";

    @InjectView(R.id.order_person_name_tv)
    TextView order_person_name_tv;
    @InjectView(R.id.order_person_phone_tv)
    TextView order_person_phone_tv;
    @InjectView(R.id.order_person_address_tv)
    TextView order_person_address_tv;
    @InjectView(R.id.order_info_detail_lv)
    ListView order_info_detail_lv;
    @InjectView(R.id.order_sum_tv)
    TextView order_sum_tv;
    @InjectView(R.id.order_botton_sum_tv)
    TextView order_botton_sum_tv;
    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;
    @InjectView(R.id.freight_tv)
    TextView freight_tv;
    @InjectView(R.id.item_remark_et)
    EditText item_remark_et;
    @InjectView(R.id.recharge_coupon_rl)
    RelativeLayout recharge_coupon_rl;
    @InjectView(R.id.pay_type_money_iv)
    ImageView pay_type_money_iv;
    @InjectView(R.id.pay_type_money_tv)
    TextView pay_type_money_tv;
    @InjectView(R.id.pay_type_points_iv)
    ImageView pay_type_points_iv;
    @InjectView(R.id.pay_type_points_tv)
    TextView pay_type_points_tv;

    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    /**
     * Request codes matched in onActivityResult; the payment screen uses 133 and the voucher
     * screen answers with result code 137.
     */
    private static final int REQUESTCODE_SELECT = 1;
    private static final int REQUEST_VOUCHER = 100;
    int voucher_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_immediate);
        // Views must be injected before initView writes to them.
        ButterKnife.inject(this);

        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // initAdapter must precede initIntent, since initIntent pushes the received items into the
        // adapter.
        initView();

        initAdapter();
        initIntent();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();

        // A missing or empty freight setting counts as 0; a non-numeric string makes
        // Double.parseDouble throw.
        if (mUser.getmFreight() != null && !mUser.getmFreight().isEmpty()) {
            m_freight = Double.parseDouble(mUser.getmFreight());
        } else {
            m_freight = 0d;
        }
        // The same freight figure is shown both as money and as points.
        freight_tv.setText("¥" + CommonUtils.turnDoubleToLong(m_freight) + "/" + CommonUtils.turnDoubleToLong(m_freight) + "积分");

        // With no saved address, a_id stays empty and submit is refused until one is picked.
        mAddress = SharePreferenceUtils.getInstance(this).getAddress();
        if (mAddress != null) {
            order_person_name_tv.setText(mAddress.getName());
            order_person_phone_tv.setText(mAddress.getMobile());
            order_person_address_tv.setText("收货地址:" + mAddress.getAddress());
            a_name = mAddress.getName();
            a_phone = mAddress.getMobile();
            a_detail = mAddress.getAddress();
            a_id = mAddress.getId();
        }
    }

    private void initAdapter() {
        // The adapter starts over the empty initial list; initIntent replaces getBeanList and adds
        // the items with addAll.
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    private void initIntent() {
        // The launching Intent must carry both extras as serialized lists; the casts are
        // unchecked.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) this.getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
        // updataView adds onto sum, getSumPrice and m_totalPoints instead of resetting them, so it
        // relies on being called once here.
        updataView(getBeanList);
        for (int i = 0; i < getBeanList.size(); i++) {
            LogsUtil.normal(i + "=toString11=>" + getBeanList.get(i).toString());

        }
        // Shows the number of list entries, not the summed quantity held in sum.
        order_sum_tv.setText("产品清单(共" + getBeanList.size() + "件)");
        for (int i = 0; i < getBeanList.size(); i++) {
            cartIdList.add(Integer.valueOf(getBeanList.get(i).getId()));
        }

        orderConfirmLvAdapter.addAll(getBeanList, false);
    }

    /**
     * Example: items priced "10.5" x2 and "3" x1 with points "5" and "0" give getSumPrice 24.0,
     * m_totalPoints 10.0, and with freight 6 an m_totalMoney of 30.0. Price and points strings
     * must parse as doubles.
     */
    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean){
        for (int i = 0; i < bean.size(); i++){
            sum = sum + bean.get(i).getCount();
            getSumPrice = getSumPrice + Double.parseDouble(bean.get(i).getPrice()) * bean.get(i).getCount();
            m_totalPoints = m_totalPoints + Double.parseDouble(bean.get(i).getPoints()) * bean.get(i).getCount();
        }
        order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice) + "/积分" + m_totalPoints);
        // Initial total is money mode with no voucher.
        m_totalMoney = getSumPrice + m_freight;
    }




    /**
     * EventBus消息订阅接口函数
     * onEventMainThread 固定
     *
     * @param bean
     */
    public void onEventMainThread(EventBean bean) {
    }

    /**
     * 切换支付方式
     */
    private void selectPayType(Boolean isSelectPoints) {
        // Tells the adapter whether rows should show points.
        orderConfirmLvAdapter.setIsShowPoints(isSelectPoints);
        if (!isSelectPoints) {
            pay_type_money_iv.setImageResource(R.drawable.icon_selected_red);
            pay_type_money_tv.setTextColor(getResources().getColor(R.color.main_bg));

            pay_type_points_iv.setImageResource(R.drawable.icon_select_normal);
            pay_type_points_tv.setTextColor(getResources().getColor(R.color.text_font_gray));

            // Freight is reloaded from the user because a switch to points mode set it to 0.
            if (mUser.getmFreight() != null && !mUser.getmFreight().isEmpty()) {
                m_freight = Double.parseDouble(mUser.getmFreight());
            } else {
                m_freight = 0d;
            }

            // The voucher part appears only once a voucher with a positive value has been
            // returned.
            if (v_value > 0) {
                order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice)
                        + "+¥" + RegexUtil.numberFormat("0.00", m_freight) + "(运费)-¥" + v_value + "(优惠卷)");
            } else {
                order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice)
                        + "+¥" + RegexUtil.numberFormat("0.00", m_freight) + "(运费)");
            }

        } else {
            pay_type_money_iv.setImageResource(R.drawable.icon_selected_red);

            pay_type_money_iv.setImageResource(R.drawable.icon_select_normal);
            pay_type_money_tv.setTextColor(getResources().getColor(R.color.text_font_gray));

            pay_type_points_iv.setImageResource(R.drawable.icon_selected_red);
            pay_type_points_tv.setTextColor(getResources().getColor(R.color.main_bg));

            // Points mode charges no freight and shows only the points total.
            m_freight = 0d;
            order_botton_sum_tv.setText(CommonUtils.turnDoubleToLong(m_totalPoints) + " 积分");
        }
        // Example: getSumPrice 24, freight 6, voucher 5 gives 25 in money mode; in points mode
        // freight is 0 so the result is 19.
        m_totalMoney = getSumPrice + m_freight - v_value;

        freight_tv.setText("¥" + CommonUtils.turnDoubleToLong(m_freight) + "/" + CommonUtils.turnDoubleToLong(m_freight) + "积分");
    }


    @OnClick({R.id.pay_type_money_linear, R.id.pay_type_points_linear})
    public void diffClick(View view) {
        // Both payment rows call this; the tapped view's id picks the mode.
        switch (view.getId()) {
            case R.id.pay_type_money_linear:
                isSelectPoints = false;
                selectPayType(isSelectPoints);
                break;
            case R.id.pay_type_points_linear:
                isSelectPoints = true;
                selectPayType(isSelectPoints);
                break;

        }
    }

    @OnClick(R.id.order_address_select_rl)
    public void jumpToSelectAddress() {
        Intent intent = new Intent(this, MyAddressActivity.class);
        // The picked address comes back under REQUESTCODE_SELECT in onActivityResult.
        startActivityForResult(intent, REQUESTCODE_SELECT);
    }

    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToSelectVouchers() {
        // Vouchers are refused in points mode.
        if (isSelectPoints) {
            ToastUtil.DisplayToast(OrderImmediateActivity.this, "积分支付不可使用优惠券");
        } else {
            Intent intent = new Intent(this, MyVoucherActivity.class);
            intent.putExtra(IntentBundleKey.VOUCHER_EXTRA, 1);
            // Passes the goods total without freight as the amount the voucher is checked against.
            intent.putExtra(IntentBundleKey.VOUCHER_MONEY, getSumPrice);
            startActivityForResult(intent, REQUEST_VOUCHER);
        }
    }

    @OnClick(R.id.order_submit_tv)
    public void jumpToSubmit() {
        // TextUtils.isEmpty also catches a null a_id, which occurs when the address screen returns
        // without that extra.
        if (TextUtils.isEmpty(a_id)) {
            ToastUtil.DisplayToast(this, "地址尚未选择~~");
            return;
        }
        getListIds(cartIdList);
        String remark = "";
        remark = item_remark_et.getText().toString();

        // Only the first attribute name and the first item's goods id, price and points are taken
        // for the request.
        if (getAttrList.size() > 0) {
            mSpeces = getAttrList.get(0).getName();
        }
        if (getBeanList.size() > 0) {
            mGoodId = "" + getBeanList.get(0).getGoods_id();
            mPrice = "" + getBeanList.get(0).getPrice();
            mPoints = "" + getBeanList.get(0).getPoints();
        }

        // Freight reflects the current payment mode, so it is 0 when points are selected.
        mFeight = "" + m_freight;
        mAddressId = a_id;
        mCount = "" + 1;
        mRemark = remark;

        postNowBuyOrderIdApi(mUser.getmId(), mUser.getmToken(), mGoodId, mAddressId, mSpeces, mFeight, mRemark);


    }

    /**
     * Joins ids with commas and no trailing comma, for example [3, 7, 9] becomes "3,7,9"; an empty
     * list gives "".
     */
    private String getListIds(List<Integer> list) {
        String ids = "";

        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ids = ids + String.valueOf(list.get(i));
            } else {
                ids = ids + String.valueOf(list.get(i)) + ",";
            }
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 133 is the request code of the payment screen started in getResult; any return from it
        // closes this screen with RESULT_OK.
        if (requestCode == 133) {
            setResult(RESULT_OK);
            finish();

        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_SELECT://地址
                    if (data != null) {
                        // Missing extras come back as null and replace the earlier address values.
                        a_id = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
                        a_name = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
                        a_phone = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
                        a_districtCode = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE);
                        a_detail = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
                        order_person_name_tv.setText(a_name);
                        order_person_phone_tv.setText(a_phone);
                        order_person_address_tv.setText("收货地址:" + a_detail);
                    }
                    break;
            }
        }
        // The voucher screen answers with result code 137 rather than RESULT_OK, so this case is
        // checked outside the switch above.
        if (requestCode == REQUEST_VOUCHER && resultCode == 137) {
            LogsUtil.normal("优惠券返回");
            voucher_id = data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
            v_value = data.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0);
            Double v_need = data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0);
            // Example: a need of 100.0 and a value of 10.0 fill the two placeholders as "100.0"
            // and "10.0".
            String descrip = String.format("满%1$s减%2$s", v_need, v_value);
            recharge_coupon_tv.setText(descrip);
            order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice)
                    + "+¥" + RegexUtil.numberFormat("0.00", m_freight) + "(运费)-¥" + v_value + "(优惠卷)");
            // Same formula as selectPayType, so the payment amount includes the voucher discount.
            m_totalMoney = getSumPrice + m_freight - v_value;


        }

    }



    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every response type, not only 291.
        closeProcessDialog();
        // Only responses with type 291 are parsed as an OrderCodeBean and lead to payment.
        if (type == 291) {
            Gson gson = new Gson();
            OrderCodeBean data = gson.fromJson(result, OrderCodeBean.class);
            if (data != null) {
                mOrderId = "" + data.getData().getOrder_id();
                LogsUtil.normal("m_totalMoney.1=" + m_totalMoney);

                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, data.getData().getPay_code());
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, mOrderId);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_REMARK, mRemark);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_ADDRID, a_id);
                // Amounts travel as strings; points are passed through
                // CommonUtils.turnDoubleToLong.
                intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, "" + m_totalMoney);
                intent.putExtra(Constant.CONFIG_INTENT_FREIGHT, "" + m_freight);
                intent.putExtra(Constant.CONFIG_INTENT_POINTS, "" + CommonUtils.turnDoubleToLong(m_totalPoints));
                // Uses request code 133 so that the return from payment finishes this activity in
                // onActivityResult.
                startActivityForResult(intent, 133);

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer holds this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
