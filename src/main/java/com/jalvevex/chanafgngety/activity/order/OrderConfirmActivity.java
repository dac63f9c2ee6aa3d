/*
 * Shows an order before payment and turns it into a stored order. onCreate binds views, registers
 * with EventBus and makes a local order code. initView then reads the saved user's freight, the
 * saved address, and the goods price and image from the starting Intent to compute m_totalMoney.
 * Picking a payment row through diffClick recomputes the freight and the displayed total, and a
 * voucher result subtracts its value. jumpToSubmit checks the three typed recipient fields, saves
 * the order through OrdersDaoImp and opens PaymentActivity with the totals. A server reply in
 * getResult instead opens payment for a result, and that result finishes this screen.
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
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.IntentBundleKey;
import com.jalvevex.chanafgngety.adpter.OrderConfirmLvAdapter;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.CartCalcBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsBean;
import com.jalvevex.chanafgngety.bean.OrderCodeBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.database.OrderBean;
import com.jalvevex.chanafgngety.database.OrdersDaoImp;
import com.jalvevex.chanafgngety.pay.PaymentActivity;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.RegexUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity {
	/**
	 * Request code under which onActivityResult reads a chosen address from the returned Intent.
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

	@InjectView(R.id.item_name)
	EditText item_name_et;
	@InjectView(R.id.item_constact)
	EditText item_constact_et;
	@InjectView(R.id.item_address)
	EditText item_address_et;
	/**
	 * Set once in onCreate from CommonUtils.getCode and reused on every submit, so the existence
	 * check in jumpToSubmit rejects a second save of the same order; getResult replaces it with
	 * the server's order id.
	 */
	String order_id;
	/**
	 * Address id forwarded to payment; it stays empty unless a saved address or an address result
	 * supplies one.
	 */
	private String a_id = "";
	private String a_name = "";
	private String a_phone = "";
	private String a_detail = "";

	private List<GoodsBean> goodsListBeans = new ArrayList<GoodsBean>();
	private OrderConfirmLvAdapter orderConfirmLvAdapter;
	private AddressBean.DataEntity.DatasEntity mAddress = null;
	/**
	 * Running item count, added to only by updataView.
	 */
	private int sum = 0;
	List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
	private List<Integer> cartIdList = new ArrayList<Integer>();
	/**
	 * false means money payment and true means points; diffClick sets it before selectPayType
	 * reads it.
	 */
	private Boolean isSelectPoints = false;
	String goodsprice;
	String goods_img;

	/**
	 * Goods subtotal without freight, seeded in initView from the goods_price extra.
	 */
	private Double getSumPrice = 0.0;
	private Double m_totalMoney = 0.0;
	private Double m_totalPoints = 0.0;
	private Double m_freight = 0.0;
	/**
	 * Voucher amount, 0 until a voucher result arrives; selectPayType and the voucher branch
	 * subtract it from m_totalMoney.
	 */
	Double v_value =0.0;

	private User mUser = null;
	private String deliveryType = "快递";
	private List<CartCalcBean> cartCalcBeans = new ArrayList<CartCalcBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm);
		ButterKnife.inject(this);
		// Must be matched by the unregister call in onDestroy, or the bus keeps a reference to the
		// finished activity.
		EventBus.getDefault().register(OrderConfirmActivity.this);
		initBaseView();
		setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		order_id = CommonUtils.getCode();
		// initView runs after ButterKnife.inject because it writes to injected views, and it sets
		// mUser, which later handlers read.
		initView();
		initAdapter();
		initIntent();
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
		// A missing or empty freight string counts as no freight; any other value must parse as a
		// number, or parseDouble throws.
		if ((mUser.getmFreight() != null) && !mUser.getmFreight().isEmpty()) {
			m_freight = Double.parseDouble(mUser.getmFreight());
		}else {
			m_freight = 0.0;
		}
		// The same freight value is shown as both a money cost and a points cost.
		freight_tv.setText("¥"+ CommonUtils.turnDoubleToLong(m_freight) + "/" +
				CommonUtils.turnDoubleToLong(m_freight)
				+ "积分");
		mAddress = SharePreferenceUtils.getInstance(this).getAddress();
		// Without a saved address, the a_ fields keep their empty defaults and the header text
		// stays as the layout sets it.
		if (mAddress != null) {
			order_person_name_tv.setText(mAddress.getName());
			order_person_phone_tv.setText(mAddress.getMobile());
			order_person_address_tv.setText("收货地址:" + mAddress.getAddress());
			a_name = mAddress.getName();
			a_phone = mAddress.getMobile();
			a_detail = mAddress.getAddress();
			a_id = mAddress.getId();
		}

		// A missing goods_price makes parseDouble throw a NullPointerException. Example:
		// goods_price "59.9" with freight "10" gives m_totalMoney 69.9, shown as ￥69.90.
		goodsprice = getIntent().getStringExtra("goods_price");
		goods_img = getIntent().getStringExtra("goods_img");
		// The order's amount: the goods price plus the user's freight; it is shown and passed to payment.
		getSumPrice = Double.parseDouble(goodsprice);
		m_totalMoney = getSumPrice + m_freight;
		order_botton_sum_tv.setText("￥" + RegexUtil.numberFormat("0.00", m_totalMoney));
	}

	private void initAdapter() {
		orderConfirmLvAdapter = new OrderConfirmLvAdapter(this, getBeanList);
		order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
	}

	private void initIntent() {

	}

	/**
	 * Adds each item's price times count onto getSumPrice, which already holds the goods price. It
	 * also adds points, but only for items whose points string is non-null. Nothing is reset, so a
	 * second call counts the items again. Example: price "5", points "2" and count 3 add 15 to
	 * getSumPrice and 6 to m_totalPoints.
	 */
	private void updataView(List<ShopCartBean.DataEntity.DatasEntity> bean) {
		for (int i = 0; i < bean.size(); i++) {
			sum += bean.get(i).getCount();
			getSumPrice += Double.parseDouble(bean.get(i).getPrice())
					* bean.get(i).getCount();
			if (bean.get(i).getPoints()!= null) {
				m_totalPoints += Double.parseDouble(bean.get(i).getPoints()) * bean.get(i).getCount();
			}

		}
		order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00", getSumPrice)
				+ "/积分"+m_totalPoints);
		// Recomputed after the loop so the payable amount includes freight; the voucher is not
		// subtracted here.
		m_totalMoney = getSumPrice + m_freight;
	}

	/**
	 * greenrobot EventBus finds subscribers by the onEvent name prefix, so this method gives the
	 * registration in onCreate a target; it receives EventBean posts on the main thread and
	 * ignores them.
	 */
	public void onEventMainThread(EventBean bean) {
	}

	// 支付方式
	private void selectPayType(Boolean isSelectPoints) {
		orderConfirmLvAdapter.setIsShowPoints(isSelectPoints);
		if (!isSelectPoints) {
			pay_type_money_iv.setImageResource(R.drawable.icon_selected_red);
			pay_type_money_tv.setTextColor(getResources()
					.getColor(R.color.main_bg));
			pay_type_points_iv.setImageResource(R.drawable.icon_select_normal);
			pay_type_points_tv.setTextColor(getResources().getColor(
					R.color.text_font_gray));
			// Money mode restores the freight from the saved user, because points mode sets it to
			// zero.
			if ((mUser.getmFreight() != null) && !mUser.getmFreight().isEmpty()) {
				m_freight = Double.parseDouble(mUser.getmFreight());
			}else {
				m_freight = 0.0;
			}
			// The voucher part of the breakdown appears only after a voucher with a positive value
			// has been returned.
			if(v_value > 0.0){
				order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00",getSumPrice)
						+"+¥"+RegexUtil.numberFormat("0.00", m_freight) + "(运费)-¥"+ v_value +"(优惠卷)");
			}else {
				order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00",getSumPrice)
						+"+¥"+RegexUtil.numberFormat("0.00", m_freight) + "(运费)");
			}

		} else {
			pay_type_money_iv.setImageResource(R.drawable.icon_selected_red);
			pay_type_money_iv.setImageResource(R.drawable.icon_select_normal);
			pay_type_money_tv.setTextColor(getResources().getColor(
					R.color.text_font_gray));
			pay_type_points_iv.setImageResource(R.drawable.icon_selected_red);
			pay_type_points_tv.setTextColor(getResources().getColor(
					R.color.main_bg));
			// Points payment carries no freight, and the total shows points only.
			m_freight = 0.0;
			order_botton_sum_tv.setText(CommonUtils.turnDoubleToLong(m_totalPoints)
					+ " 积分");

		}
		freight_tv.setText("¥"+ CommonUtils.turnDoubleToLong(m_freight));
		// Runs in both modes, so m_totalMoney still holds goods plus freight minus voucher even
		// when points are chosen. Example: a subtotal of 100, freight of 10 and a voucher of 20
		// give 90 in money mode and 80 in points mode.
		m_totalMoney = getSumPrice + m_freight - v_value;
	}

	@OnClick({R.id.pay_type_money_linear, R.id.pay_type_points_linear})
	public void diffClick(View view) {
		// Any other view id leaves the payment mode unchanged.
		switch (view.getId()) {
		case R.id.pay_type_money_linear:
			isSelectPoints = false;
			selectPayType(isSelectPoints);
			break;
		case R.id.pay_type_points_linear:
			isSelectPoints = true;
			selectPayType(isSelectPoints);
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.order_submit_tv)
	public void jumpToSubmit() {
		// Recipient, contact and address come from the typed fields, not from the saved address
		// shown in the header. The checks stop at the first empty field and show a toast.
		String userid = mUser.getMId();
		String shouhuoren = item_name_et.getText().toString();
		String constact = item_constact_et.getText().toString();
		String address = item_address_et.getText().toString();
		String desc = item_remark_et.getText().toString();
		if (TextUtils.isEmpty(shouhuoren)) {
			ToastUtil.DisplayToast(this, "收货人不能为空");
		} else if (TextUtils.isEmpty(constact)) {
			ToastUtil.DisplayToast(this, "联系方式不能为空");
		} else if (TextUtils.isEmpty(address)) {
			ToastUtil.DisplayToast(this, "地址不能为空");
		} else {
			OrdersDaoImp ordersDaoImp = new OrdersDaoImp(this);
			// Rejects saving the same order_id twice, which happens on any tap after a successful
			// save, since order_id is not renewed here.
			if (ordersDaoImp.isOrderExist(this, order_id)) {
				ToastUtil.DisplayToast(this, "订单已经存在");
			} else {
				OrderBean ordersBean = new OrderBean();
				ordersBean.setUser_id(userid);
				ordersBean.setOrder_id(order_id);
				ordersBean.setShouhuoren(shouhuoren);
                // Stores the raw goods price, without freight or voucher, while payment receives
                // m_totalMoney.
                ordersBean.setPrice(goodsprice);
				ordersBean.setAddress(address);
				ordersBean.setDesc(desc);
				ordersBean.setConstact(constact);
				ordersBean.setYouhuiquan("");
                ordersBean.setGoods_img(goods_img);
				long result = ordersDaoImp.insertOrder(ordersBean);
				// Only a zero result is treated as failure; any other value counts as a saved
				// order.
				if (result != 0) {
					ToastUtil.DisplayToast(this, "创建订单成功");
					// Started without requesting a result, so the code 133 branch in
					// onActivityResult does not run for this path; the pay code and remark are
					// sent empty.
					Intent intent = new Intent(this, PaymentActivity.class);
					intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE, "");
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order_id);
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_REMARK, "");
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_ADDRID, a_id);
					// PAY_MONEY is the goods price plus freight, set in initView and updated when the pay type changes.
					intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, m_totalMoney + "");
					intent.putExtra(Constant.CONFIG_INTENT_FREIGHT, m_freight + "");
					// 积分
					intent.putExtra(Constant.CONFIG_INTENT_POINTS, CommonUtils.turnDoubleToLong(m_totalPoints) + "");
					startActivity(intent);
				} else {
					ToastUtil.DisplayToast(this, "订单创建失败");
				}
			}
		}
	}

	/**
	 * 获取所有的购物车id
	 *
	 * @param list
	 * @return
	 */
	private String getListIds(List<Integer> list) {
		// Joins the ids with commas and adds no trailing comma: [3, 7, 9] gives "3,7,9", a single
		// id gives just that id, and an empty list gives an empty string.
		String ids = "";
		for (int i = 0; i < list.size(); i++) {
			if (i == list.size() - 1) {
				ids += String.valueOf(list.get(i));
			} else {
				ids += String.valueOf(list.get(i)) + ",";
			}
		}
		return ids;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 133 belongs to the payment screen started from getResult. Its return, whatever the
		// result code, passes RESULT_OK to this screen's caller and closes it. The checks below
		// still run but match neither 1 nor 100.
		if (requestCode == 133) {
			setResult(RESULT_OK);
			finish();
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_SELECT:
				// A null Intent leaves the previous address in place.
				if (intent != null) {
					a_id = intent
							.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
					a_name = intent
							.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
					a_phone = intent
							.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
					a_detail = intent
							.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
					order_person_name_tv.setText(a_name);
					order_person_phone_tv.setText(a_phone);
					order_person_address_tv.setText("收货地址:" + a_detail);
				}
				break;

			default:
				break;
			}
		}


		// The voucher screen answers with result code 137 rather than RESULT_OK, so it is checked
		// apart from the switch above; id, value and threshold fall back to 0.
		if( requestCode == REQUEST_VOUCHER && resultCode == 137){
			LogsUtil.normal("优惠券返回");
			voucher_id = intent.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
			v_value = intent.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY,0);
			Double v_need = intent.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED,0);
			// Example: a threshold of 200.0 and a value of 20.0 give "满200.0减20.0", because each
			// Double is formatted with its decimal part.
			String descrip = String.format("满%1$s减%2$s", v_need, v_value);
			recharge_coupon_tv.setText(descrip);
			order_botton_sum_tv.setText("¥" + RegexUtil.numberFormat("0.00",getSumPrice)
					+"+¥"+RegexUtil.numberFormat("0.00", m_freight) + "(运费)-¥"+v_value+"(优惠卷)");
			// Uses the same formula as selectPayType, so the voucher stays subtracted after later
			// changes of payment mode.
			m_totalMoney = getSumPrice + m_freight - v_value;

		}
	}

	private static final int REQUEST_VOUCHER = 100;

	int voucher_id;


	@Override
	public void getResult(String result, int type) {
		// The process dialog is closed for every reply type before the type is checked.
		super.getResult(result, type);
		closeProcessDialog();

		switch (type) {
			// Type 256 carries an order created on the server; its order id replaces the local
			// order_id, and its pay code goes to payment.
			case 256:
				Gson gson = new Gson();
				OrderCodeBean ordelRetBean = gson.fromJson(result, OrderCodeBean.class);
				// If Gson yields null, the screen is left as it is.
				if (ordelRetBean != null) {
					order_id = "" + ordelRetBean.getData().getOrder_id();
					String remark = item_remark_et.getText().toString().trim();
					Intent intent = new Intent(this, PaymentActivity.class);
					intent.putExtra(Constant.CONFIG_INTENT_PAY_CODE,
							ordelRetBean.getData().getPay_code());
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order_id);
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_REMARK,
							remark);
					intent.putExtra(Constant.CONFIG_INTENT_ORDER_ADDRID, a_id);
					intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, m_totalMoney + "");
					intent.putExtra(Constant.CONFIG_INTENT_FREIGHT, m_freight + "");
					intent.putExtra(Constant.CONFIG_INTENT_POINTS, CommonUtils.turnDoubleToLong(m_totalPoints) + "");
					// Started for a result with code 133 so that returning from payment closes
					// this screen through onActivityResult.
					startActivityForResult(intent, 133);
				}

				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(OrderConfirmActivity.this);

	}

}
