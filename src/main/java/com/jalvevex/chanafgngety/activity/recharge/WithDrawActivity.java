/*
 * Lets the stored user ask for a withdrawal, either to an Alipay account or to a bank card.
 * Choosing an entry in a drop-down popup sets currentSelect and shows or hides the bank fields.
 * The confirm tap runs goToWithDraw, which checks the fields and posts one of two inherited
 * requests with the user's id and token. getResult reads the reply by type code, and a success
 * reply opens a dialog tagged EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO. The EventBus subscription, held
 * from onCreate to onDestroy, closes the screen when an event with that action arrives.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.interfaces.ItemClickListener;
import com.jalvevex.chanafgngety.activity.user.SettingPayPwdActivity;
import com.jalvevex.chanafgngety.adpter.SelectLableAdapter;
import com.jalvevex.chanafgngety.bean.CategoryBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.selfview.PasswordInputView;
import com.jalvevex.chanafgngety.selfview.TextImgItem;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.MD5;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity {
	@InjectView(R.id.account_et)
	EditText account_et;
	@InjectView(R.id.money_et)
	EditText money_et;
	@InjectView(R.id.name_et)
	EditText name_et;
	
	@InjectView(R.id.bank_name_et)
	EditText bank_name_et;
	@InjectView(R.id.account_select)
	TextImgItem account_select;
	/**
	 * Container shown only after the second picker entry is chosen and hidden again when the first
	 * is chosen.
	 */
	@InjectView(R.id.bank_ll)
	LinearLayout bank_ll;
	private User mUser;
	/**
	 * 1 means the first picker entry and 2 the bank card. It starts at 1, so a confirm tap before
	 * the picker is ever opened takes the path without amount or bank name.
	 */
	int currentSelect = 1;
	/**
	 * Set by showInputPayPwdDialog; closed by that dialog's cancel button and by a parsed type 267
	 * reply.
	 */
	AlertDialog dialog;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_balance_withdraw);
		// Must follow setContentView, because the injector finds views in the content just set,
		// and a missing required view fails here.
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.top_bar_bg);
		// EventBus delivers each EventBean posted while registered to onEventMainThread on the
		// main thread; registering needs at least one such onEvent method, which this class has.
		EventBus.getDefault().register(this);
		initBaseView();
		initView();
		String title = getResources().getText(R.string.balance_withdraw)
				.toString();
		setBaseTitle("" + title, 0);
		this.initBackButton(R.id.top_back_iv);
	}
	private void initView() {
		// The stored user supplies the id and token sent with each request from goToWithDraw.
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	}
	@OnClick(R.id.withdraw_confirm_btn)
	public void withdrawsubmitbtn() {
		goToWithDraw();
	}
	@OnClick(R.id.account_select)
	public void accountSelectType(){
		// Two fixed entries whose order matters: onItemClick maps position 0 to currentSelect 1
		// and any other position to 2.
		List<CategoryBean.DataEntity> selectItemBeanList = new ArrayList<CategoryBean.DataEntity>();
        selectItemBeanList.add(new CategoryBean.DataEntity(1,1,"支付宝",1));
        selectItemBeanList.add(new CategoryBean.DataEntity(1,1,"银行卡",1));
		showBrandSelectDialog(this, selectItemBeanList,account_select);
		
	}
	private void showBrandSelectDialog(final Context context,
			final List<CategoryBean.DataEntity>  list, final View locView) {
		LogsUtil.normal("locView=" + locView);
		// Dims the whole activity window to 70% opacity while the popup is open; the dismiss
		// listener below restores 1.0.
		setBackgroundAlpha(.7f);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_select_withdraw_type,
				null);
		// Twice the anchor's width: an account_select 300 px wide gives a 600 px popup, and the
		// height wraps the list.
		final PopupWindow pop = new PopupWindow(view, locView.getWidth()
				+ locView.getWidth(), LayoutParams.WRAP_CONTENT);
		pop.update();
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setTouchable(true);
		pop.setOutsideTouchable(false);
		pop.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x7dc0c0c0);
		// 实例化一个ColorDrawable颜色为半透明
		pop.setBackgroundDrawable(dw);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAsDropDown(locView);
		ListView lv = (ListView) view.findViewById(R.id.select_lv);

		final SelectLableAdapter selectableAdapter = new SelectLableAdapter(
				context, list);
		lv.setAdapter(selectableAdapter);
		selectableAdapter.setItemClickListener(new ItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				// The picker is only opened from account_select, so position 0 sets 1 and hides
				// the bank fields, and position 1 sets 2 and shows them. In both cases the chosen
				// name becomes the selector's text.
				if (postion == 0 & locView == account_select) {
					account_select.setText(list.get(postion).getName());
					bank_ll.setVisibility(View.GONE);
					currentSelect = 1;
				}else{
					currentSelect = 2;
					account_select.setText(list.get(postion).getName());
					bank_ll.setVisibility(View.VISIBLE);
				}
				// Dismissing fires the listener set below, which undoes the dimming.
				pop.dismiss();
			}

			@Override
			public void onItemLongClick(View view, int postion) {

			}

			@Override
			public void onItemSubViewClick(View view, int postion) {

			}
		});
		// Runs on every dismissal, so however the popup closes, the window returns to full
		// opacity.
		pop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1.0f);
			}
		});

	}
	/**
	 * Window alpha runs from 0 (fully transparent) to 1 (opaque). The attributes must be written
	 * back for the new value to take effect.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	private void goToWithDraw() {
		// Both inputs are trimmed, so text of only spaces counts as empty: "  " becomes "" and
		// TextUtils.isEmpty rejects it.
		String name = name_et.getEditableText().toString().trim();
		String account = account_et.getEditableText().toString().trim();
		// Name is checked before account, so with both blank only the name toast shows. Each
		// failed check returns without sending anything.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.DisplayToast(this, "账户姓名不能为空");
			return;
		}
		else if(TextUtils.isEmpty(account)){
			ToastUtil.DisplayToast(this, "请输入提现账户");
			return;
		}
		// A bank card also sends the amount and the bank; an Alipay account withdraws the whole reward balance.
		if (currentSelect == 2) {
			String money = money_et.getEditableText().toString().trim();
			// An empty amount stops here. The bank name is passed as typed, even when blank.
			if (TextUtils.isEmpty(money)) {
				ToastUtil.DisplayToast(this, "请输入提现金额");
				return;
			}
			postWithDrawBankApi(mUser.getmId(), mUser.getmToken(), money, name, account, bank_name_et.getEditableText().toString().trim());
			return;
		}
		// Reached when currentSelect is 1; only name and account go with the id and token.
		postWithDrawApi(mUser.getmId(), mUser.getmToken(), name, account);
		
	}
	private void showInputPayPwdDialog(Context context) {
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(params);
		View view = View.inflate(context, R.layout.layout_pay_pwd, null);
		window.setContentView(view);
		TextView cancel_tv = (TextView) view.findViewById(R.id.time_cancel_tv);
		TextView confirm_tv = (TextView) view.findViewById(R.id.time_confirm_tv);
		TextView setting_pay_pwd_tv = (TextView) view.findViewById(R.id.setting_pay_pwd_tv);
		LinearLayout setting_pay_pwd_ll=(LinearLayout) view.findViewById(R.id.setting_pay_pwd_ll);
		final PasswordInputView payPwd=(PasswordInputView)view.findViewById(R.id.passwordInputView);
		cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		confirm_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("TTLS","获取密码");
				postPayPwdAPI(mUser.getmId(), mUser.getmToken(), MD5.getDigest(payPwd.getEditableText().toString().trim()));
			}
		});
		
		setting_pay_pwd_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("TTLS","跳转到设置界面");
				jumpToSeetingPayPwd();
			}
		});
	}
	private void jumpToSeetingPayPwd() {
		Intent intent = new Intent(this,SettingPayPwdActivity.class);
		startActivity(intent);
	}

	/**
	 * Any other action is ignored. EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO is the tag handed to the
	 * success dialog in getResult, so an event with it closes this screen.
	 */
	public void onEventMainThread(EventBean bean) {
		LogsUtil.normal("WithDrawActivity.=----》onEventMainThread"
				+ bean.getAction());
		if (bean.getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")) {
			finish();
		}
	}
	@Override
	public void getResult(String result, int type) {
		closeProcessDialog();
		LogsUtil.normal("WithDrawActivity.getResult=---->result" + result
				+ "type" + type);
		closeProcessDialog();
		// pay password check
		if (type == 267) {
			if (result != null) {
				try {
					JSONObject js = new JSONObject(result);
					String data = js.getString("data");
					LogsUtil.normal("支付密码正确");
					dialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		// withdraw applied
		if (type == 201) {
			if (result != null) {
				try {
					JSONObject js = new JSONObject(result);
					String data = js.getString("data");
					// Shows the reply's "data" text; the dialog carries the action tag that
					// onEventMainThread uses to finish the activity.
					DialogUtil.showRechargeSuccessDialog(this, data, "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		
		// request failed
		if (type == 405) {
			if (result != null) {
				try {
					JSONObject js = new JSONObject(result);
					String data = js.getString("data");
					// The "data" text of a 405 reply is shown as-is in the failure dialog.
					DialogUtil.showFailureDialog(this, data);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the bus no longer holds a reference to the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
