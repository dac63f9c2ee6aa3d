/*
 * Shows an order-confirmation screen for goods passed in by the starting Intent, totals their
 * count and price, and lets the user pick a delivery address and submit. onCreate injects the
 * views, loads the saved user and address, builds the list adapter and then reads the Intent, in
 * that order, since each step uses what the step before set up. Submitting calls an order API
 * chosen by the cash-back or another-one flag. The network reply arrives in getResult, which opens
 * PaymentActivity, and the return from that screen finishes this one with RESULT_OK.
 */
package com.jalvevex.chanafgngety.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.address.MyAddressActivity;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.adpter.OrderConfirmLvAdapter;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.CalcBean;
import com.jalvevex.chanafgngety.bean.CartCalcBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.RegexUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderImmediateActivityBackUp extends BaseActivity {
	/**
	 * Request code for MyAddressActivity, checked in onActivityResult; the payment screen uses 133
	 * instead.
	 */
	private static final int REQUESTCODE_SELECT = 1;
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
	@InjectView(R.id.item_remark_et)
	EditText item_remark_et;

	/**
	 * Selected address fields; an empty or null a_id means no address has been chosen and blocks
	 * submission in jumpToSubmit.
	 */
	private String a_id = "";
	private String a_name = "";
	private String a_phone = "";
	private String a_district = "";
	private String a_districtCode = "";
	private String a_detail = "";
	
	private  List<GoodsBean> goodsListBeans=new ArrayList<GoodsBean>();

	private OrderConfirmLvAdapter orderConfirmLvAdapter;

	private AddressBean.DataEntity.DatasEntity mAddress = null;

	/**
	 * sum and getSumPrice are running totals that updataView adds to and never resets, so they
	 * hold the right values only after a single call.
	 */
	private int sum = 0;

	private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();

	private List<LableBean> getAttrList = new ArrayList<LableBean>();

	/**
	 * Cart entry ids collected from the Intent list in initIntent.
	 */
	private List<Integer> cartIdList = new ArrayList<Integer>();

	private Double getSumPrice = 0.00;
	
	private Double v_value=0.00;
	
	private User mUser=null;
	
	private Boolean isCashBack=false;
	
	private Boolean isBuyNowFromGoodsDetail=false;
	
	private Boolean isAnotherOne=false;
	
	private String m_orderId="";
	
	/**
	 * Delivery type sent with every order request; nothing in this class changes it.
	 */
	private String deliveryType="快递";
	
	private List<CartCalcBean> cartCalcBeans=new ArrayList<CartCalcBean>();
	
	/**
	 * One LableBean per goods line, pairing goods id with count as strings, sent with the
	 * cash-back order request.
	 */
	private List<LableBean> lableBeans=new ArrayList<LableBean>();
	
	int voucher_id;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_immediate);
		// Views must be injected before initView and initAdapter touch them.
		ButterKnife.inject(this);
		// Registration is undone in onDestroy; onEventMainThread is the handler EventBus calls for
		// EventBean posts.
		EventBus.getDefault().register(this);
		initBaseView();
		setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		initAdapter();
		initIntent();
	}

	/**
	 * Prefills the address from the stored one, if any; when none is stored, a_id stays empty
	 * until an address is chosen.
	 */
	private void initView() {
		mUser=SharePreferenceUtils.getInstance(this).getUser();
		mAddress = SharePreferenceUtils.getInstance(this).getAddress();
		if(mAddress!=null){
		order_person_name_tv.setText(mAddress.getName());
		order_person_phone_tv.setText(mAddress.getMobile());
		order_person_address_tv
				.setText("收货地址:" + mAddress.getAddress());

		a_name = mAddress.getName();
		a_phone = mAddress.getMobile();
		a_detail = mAddress.getAddress();
		a_id = mAddress.getId();
		}

	}

	private void initAdapter() {
		// The adapter receives the list present now, before initIntent replaces getBeanList with
		// the Intent's list, so rows appear later through addAll, not through this reference.
		orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
		order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
	}

	@SuppressWarnings("unchecked")
	private void initIntent() {
		getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent()
				.getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
		getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
		isCashBack=getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_CASH_BACK, false);
		isBuyNowFromGoodsDetail=getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_BUY_NOW, false);
		isAnotherOne=getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_ANOTHER_ONE, false);
		m_orderId=getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
		// Buy-now uses only the first entry of the passed list, so that list must hold at least
		// one item or get(0) throws.
		if(isBuyNowFromGoodsDetail){
			List<ShopCartBean.DataEntity.DatasEntity> fromCashBackGoodsBeanList=new ArrayList<>();
			for(int i=0;i<1;i++){
				fromCashBackGoodsBeanList.add(getBeanList.get(i));
			}
			updataView(fromCashBackGoodsBeanList);
			order_sum_tv.setText("产品清单" + "(共" + fromCashBackGoodsBeanList.size() + "件)");
			for (int i = 0; i < fromCashBackGoodsBeanList.size(); i++) {
				cartIdList.add(Integer.valueOf(fromCashBackGoodsBeanList.get(i).getId()));
			}
			orderConfirmLvAdapter.addAll(fromCashBackGoodsBeanList, false);
		}else{
		updataView(getBeanList);
		order_sum_tv.setText("产品清单" + "(共" + getBeanList.size() + "件)");
		for (int i = 0; i < getBeanList.size(); i++) {
			cartIdList.add(Integer.valueOf(getBeanList.get(i).getId()));
		}
		orderConfirmLvAdapter.addAll(getBeanList, false);
		}
	}

	/**
	 * For each line, adds the count to sum and price times count to getSumPrice; e.g. prices 12.50
	 * x2 and 3.00 x1 give sum 3 and 28.00, shown formatted to two decimals. Price strings must
	 * parse as doubles.
	 */
	private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
		for (int i = 0; i < bean.size(); i++) {
			LableBean lable=new LableBean(""+bean.get(i).getGoods_id(), ""+bean.get(i).getCount());
			lableBeans.add(lable);
			sum += bean.get(i).getCount();
			getSumPrice += Double.parseDouble(bean.get(i).getPrice())
					* bean.get(i).getCount();
		}

		order_botton_sum_tv.setText("总价"
				+ RegexUtil.numberFormat("0.00", getSumPrice));
	}

	public void onEventMainThread(EventBean bean) {

	}

	@OnClick(R.id.order_address_select_rl)
	public void jumpToSelectAddress() {
		Intent intent = new Intent(this, MyAddressActivity.class);
		startActivityForResult(intent, REQUESTCODE_SELECT);
	}

	@OnClick(R.id.order_submit_tv)
	public void jumpToSubmit() {
		// Without a selected address, only a toast is shown and no request is made.
		if(TextUtils.isEmpty(a_id)) {
			ToastUtil.DisplayToast(this, "地址尚未选择~~");
		}else{
			getListIds(cartIdList);
			String mark=item_remark_et.getText().toString();
			LogsUtil.normal("提交前结果:"+cartCalcBeans.toString());
			// A CartCalcBean carrying the voucher, its value and the remark is appended on every
			// tap, so repeated submits make cartCalcBeans grow.
			CartCalcBean bean=new CartCalcBean(voucher_id, 0, 0.00, v_value, mark);
			cartCalcBeans.add(bean);
			// Subtracts the voucher value from the total before sending; e.g. 28.00 with v_value
			// 5.00 sends 23.00.
			getSumPrice=getSumPrice-v_value; //减掉卷使用过的钱
			if(isCashBack){
				String fanxian="是";
			postImmediateOrderAddApi(mUser.getmId(), mUser.getmToken(), a_id, mark, deliveryType, RegexUtil.numberFormat("0.00", getSumPrice), ""+voucher_id, ""+v_value, lableBeans, fanxian, getAttrList);
			}
			// The two flags are checked separately, so both requests go out when both are set, and
			// none when neither is.
			if(isAnotherOne){
				postAnotherOneOrderApi(mUser.getmId(), mUser.getmToken(), m_orderId, a_id, mark, deliveryType, "0", ""+voucher_id, ""+v_value);
			}
		}
	}

	/**
	 * Joins ids with commas and no trailing comma: [4, 7, 9] gives "4,7,9", and an empty list
	 * gives an empty string.
	 */
	private String getListIds(List<Integer> list) {
		String ids = "";
		for (int i = 0; i < list.size(); i++) {
			if (i == (list.size() - 1)) {
				ids += String.valueOf(list.get(i));
			} else {
				ids += String.valueOf(list.get(i)) + ",";
			}
		}
		return ids;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// returning from the payment screen
		if(requestCode==133) {
			setResult(RESULT_OK);
			finish();
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_SELECT:
				// Replaces the address fields and labels with the values MyAddressActivity put in
				// its result; a non-empty a_id then allows submission.
				if(data!=null) {
					a_id = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
					a_name=data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
					a_phone=data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
					a_districtCode=data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE);
					a_detail=data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
					order_person_name_tv.setText(a_name);
					order_person_phone_tv.setText(a_phone);
					order_person_address_tv.setText("收货地址:" + a_detail);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		closeProcessDialog();
		// Only replies tagged 243 are handled; the JSON is parsed to CalcBean, and its pay code,
		// first order code and amount due are passed to PaymentActivity.
		if (type==243) {
			Gson gson=new Gson();
			CalcBean data=gson.fromJson(result, CalcBean.class);
			if(data!=null) {
				Intent intent = new Intent(this, PaymentActivity.class);
				intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, data.getData().getPay_code());
				intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, (String) data.getData().getOrder_codes().get(0));
				// Parsing need_pay and turning it back into a string normalises it to Java double
				// text, e.g. "10" becomes "10.0".
				intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, "" + Double.parseDouble(data.getData().getNeed_pay()));
				startActivityForResult(intent, 133);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
