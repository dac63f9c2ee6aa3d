/*
 * Lets the stored user withdraw a typed amount to an Alipay account. A confirm tap runs
 * goToWithDraw, which requires amount, name and account in that order and then posts one inherited
 * request with the user's id and token. getResult reads the reply by type code: a 201 reply opens
 * a success dialog tagged EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO, a 405 reply opens a failure dialog,
 * and unreadable 201 or 405 replies show a parse-error toast. The EventBus subscription, kept from
 * onCreate to onDestroy, finishes the screen when an event with that action arrives.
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
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.MD5;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawYueActivity extends BaseActivity {
	@InjectView(R.id.account_et)
	EditText account_et;
	@InjectView(R.id.money_et)
	EditText money_et;
	@InjectView(R.id.name_et)
	EditText name_et;
	/**
	 * Loaded once in initView; its id and token go with the withdraw request this screen sends.
	 */
	private User mUser;
	int currentSelect = 1;
	AlertDialog dialog;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_balance_withdraw_yue);
		// Comes after setContentView so the three required fields can be found in the content just
		// set.
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.top_bar_bg);
		// EventBean posts arrive at onEventMainThread on the main thread until onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		initBaseView();
		initView();
		String title = getResources().getText(R.string.balance_withdraw)
				.toString();
		setBaseTitle("" + title, 0);
		this.initBackButton(R.id.top_back_iv);
	}
	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	}
	@OnClick(R.id.withdraw_confirm_btn)
	public void withdrawsubmitbtn() {
		goToWithDraw();
	}
	
	private void showBrandSelectDialog(final Context context,
			final List<CategoryBean.DataEntity>  list, final View locView) {
		LogsUtil.normal("locView=" + locView);
		setBackgroundAlpha(.7f);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_select_withdraw_type,
				null);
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
			
				pop.dismiss();
			}

			@Override
			public void onItemLongClick(View view, int postion) {

			}

			@Override
			public void onItemSubViewClick(View view, int postion) {

			}
		});
		pop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1.0f);
			}
		});

	}
	/**
	 * Sets the whole activity window's alpha, where 1.0 is opaque; the attributes must be written
	 * back for the change to apply.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	private void goToWithDraw() {
		// All three inputs are trimmed, so text of only spaces counts as empty.
		String money = money_et.getEditableText().toString().trim();
		String name = name_et.getEditableText().toString().trim();
		String account = account_et.getEditableText().toString().trim();
		// The checks run amount, then name, then account. The first blank one shows its toast and
		// returns, so one tap shows at most one toast.
		if (TextUtils.isEmpty(money)) {
			ToastUtil.DisplayToast(this, "请输入提现金额");
			return;
		}
		else if(TextUtils.isEmpty(name)){
			ToastUtil.DisplayToast(this, "姓名不能为空");
			return;
		}
		else if (TextUtils.isEmpty(account)){
			ToastUtil.DisplayToast(this, "支付宝账户不能为空");
			return;
		}
		// The amount goes as typed text; no numeric parse or range check happens here.
		postWithDrawYueApi(mUser.getmId(), mUser.getmToken(), money, name, account);
		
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
	 * Only EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO, the tag passed to the success dialog, finishes the
	 * screen; other actions are only logged.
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
			// A parsed 267 reply with a "data" key closes the password dialog. A malformed one
			// only prints the stack trace, unlike the 201 and 405 blocks, which also toast.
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
					// The reply's "data" text is shown together with the action tag that later
					// finishes this screen.
					DialogUtil.showRechargeSuccessDialog(this, data, "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO");
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.DisplayToast(this, "数据解析异常!");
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
					// The "data" text of a 405 reply is shown in the failure dialog.
					DialogUtil.showFailureDialog(this, data);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} else {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so no events reach the activity after it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
