/*
 * Screen where a user sets a six-digit payment password after verifying a phone number with a
 * check code. getCheckCode requests a code, and when getResult sees a successful reply, a
 * timeThread posts a countdown from 30 to 0 through handler to the code button. login validates
 * the four inputs and sends them with the stored user's id and token. getResult dispatches replies
 * by type, and onEventMainThread finishes the screen on EVENT_SET_PAY_PWD_SUCCESS, the same name
 * given to the success dialog. isOk, thread and handler are shared by the click, reply and
 * countdown paths.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.bean.CodeBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.NetWorkUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPayPwdActivity extends BaseActivity {
	/**
	 * Gate for the code button: cleared when a code is requested, and set back to true when the
	 * countdown reaches 0 or the code request fails.
	 */
	private Boolean isOk = true;
	/**
	 * Read from the launch intent in loadIntent; only jumpToMain reads it, and only when login
	 * succeeded.
	 */
	private Boolean isFromReport = false;
	private boolean isLoginSuccess = false;
	@InjectView(R.id.check_codeTv)
	TextView check_codeTv;
	@InjectView(R.id.login_phoneEt)
	EditText login_phoneEt;// 手机号
	@InjectView(R.id.login_codeEt)
	EditText login_codeEt;// 验证码
	@InjectView(R.id.pay_pwdEt)
	EditText pay_pwdEt;//支付密码
	@InjectView(R.id.pay_confirm_pwdEt)
	EditText pay_confirm_pwdEt;//确认密码

	// UI Handler用来更新界面
	private Handler handler;

	private static final int SUCCESS_REQUESTCODE = 2;
	public static String mAppid = "YOUR_APP_ID";
	
	
	private static Intent mPrizeIntent = null;
	private static boolean isServerSideLogin = false;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_pay_pwd);
		ButterKnife.inject(this);
		initBaseView();
		String title = getResources().getString(R.string.user_setting_pay_pwd);
		setBaseTitle(title, 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.main_bg);
		EventBus.getDefault().register(this);
		loadIntent();

		if (getIntent() != null) {
			mPrizeIntent = this.getIntent();
		}

		// Created in onCreate on the main thread, so it updates views there. arg1 is the seconds
		// left: 30 shows a disabled button reading "30秒后重发", and 0 re-enables it and reopens isOk.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				int i = msg.arg1;
				if (i > 0) {
					check_codeTv.setEnabled(false);
					check_codeTv.setText(i + "秒后重发");
					check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg2);

				} else {
					isOk = true;
					check_codeTv.setEnabled(true);
					check_codeTv.setText("重新获取");
					check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg3);
				}
			}
		};
		
		// Only warns with a dialog; the screen still opens offline.
		boolean isNetWorkConnected = NetWorkUtil.isNetWorkConnected(this);
		if(!isNetWorkConnected){
			DialogUtil.showNetWorkDialog(this);
		}
	}

	private void loadIntent() {
		isFromReport = getIntent().getBooleanExtra(
				Constant.CONFIG_JUMP_FROM_REPORT, false);
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result returning here first dismisses the progress dialog.
		closeProcessDialog();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.login_Btn)
	public void login() {
		String account = login_phoneEt.getText().toString().trim();
		String code = login_codeEt.getText().toString().trim();
		String pwd = pay_pwdEt.getText().toString().trim();
		String cfmPwd = pay_confirm_pwdEt.getText().toString().trim();

		// The length is counted after trim; digits are not checked here.
		if (TextUtils.isEmpty(account) || account.length() != 11) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请填写正确的手机号!");
			return;
		}

		if (TextUtils.isEmpty(code)) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "填写信息不能为空!");
			return;
		}

		// Accepts exactly 6 digits after trimming.
		if (TextUtils.isEmpty(pwd)||pwd.length()!=6||!TextUtils.isDigitsOnly(pwd)) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请输入6位数纯数字格式支付密码!");
			return;

		}
		if (TextUtils.isEmpty(cfmPwd)||cfmPwd.length()>6) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请输入6位数纯数字格式支付密码!");
			return;
		}

		// Because pwd already passed the six-digit check, equality here also forces cfmPwd to be
		// six digits.
		if (!pwd.equals(cfmPwd)) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "两次密码输入不一致!");
			return;
		}

		// The progress dialog is shown after the request starts; getResult closes it on the reply.
		User user = SharePreferenceUtils.getInstance(this).getUser();
		postUserFindBackPwdAPI(user.getmId(), user.getmToken(), account, code, pwd);
		showProcessDialog();
		
	}

	private void jumpToMain(boolean mboolean,String accout) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(Constant.CONFIG_IS_LOGIN, mboolean);
		intent.putExtra(Constant.CONFIG_LOGIN_ACCOUTN, accout);
		// The report flag goes on only when both mboolean and isFromReport are true.
		if(isFromReport && mboolean){
			intent.putExtra(Constant.CONFIG_JUMP_FROM_REPORT, isFromReport);
		}
		startActivity(intent);
		finish();
	}
	

	@OnClick(R.id.login_phone_deleteIv)
	public void clearPhone() {
		login_phoneEt.setText("");
	}

	 
	@OnClick(R.id.check_codeTv)
	public void getCheckCode() {
		// Unlike login, this number is not trimmed, so surrounding spaces count toward the 11
		// characters.
		String telephone = login_phoneEt.getText().toString();
		if (TextUtils.isEmpty(telephone) || telephone.length() != 11) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请填写正确的手机号!");
			return;
		} else {
			// While isOk is false, a request or countdown is in progress, so further taps are
			// ignored without a message.
			if(isOk){
				isOk = false;
				getPhoneCodeFindPwdAPI(telephone);
			}
		}
	}
	

	/**
	 * EventBus calls this on the main thread for each EventBean posted between register in
	 * onCreate and unregister in onDestroy. Every event closes the progress dialog; the WXENTRY
	 * names only show toasts.
	 */
	public void onEventMainThread(EventBean event) {
		closeProcessDialog();
		if (event.getAction().equals("WXENTRY_END")) {
		}
		if (event.getAction().equals("WXENTRY_CANCEL")) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "登陆取消!"
					);
		}
		if (event.getAction().equals("WXENTRY_REFUSE")) {
			ToastUtil.DisplayToast(SettingPayPwdActivity.this, "登陆拒绝!"
					);
		}
		// 设置支付密码成功
		if (event.getAction().equals("EVENT_SET_PAY_PWD_SUCCESS")) {
			finish();
		}
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		Log.i("TTSS", "LoginActivity.getResult=" + result + ",type=" + type);
		closeProcessDialog();
		if (type == Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS) {
			Gson gson = new Gson();
			CodeBean data = gson.fromJson(result, CodeBean.class);
			// data is checked for null before getCode, so a body that Gson parses to null gives
			// the parse-error toast. Any code other than "000" is treated the same way.
			if (data == null||!data.getCode().equals("000")) {
				ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!"
						);
				return;
			}else{
				ToastUtil.DisplayToast(SettingPayPwdActivity.this, "验证码发送成功!"
						);
				// A fresh timeThread replaces the reference that onDestroy and the 404/405 check
				// read.
				thread = null;
				thread = new timeThread();
				thread.start();
			}
		}
		// For type 230, any reply that parses to a ReasultBean shows the success dialog.
		if (type == 230) {
			Log.i("TTSS", "LoginActivity.getResult=--type->>" + result + ",type=" + type);
			Gson gson = new Gson();
			ReasultBean data = gson.fromJson(result, ReasultBean.class);
			if (data == null) {
				ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!"
						);
				return;
			}else{
				DialogUtil.showSuccessDialog(this, "设置密码成功!", "EVENT_SET_PAY_PWD_SUCCESS");
			}
		}
		// The "data" field carries the failure text; a parse error gives the parse-error toast.
		// A failed or refused request starts no countdown, so a code may be asked for again.
		if ((type == 404 || type == 405) && (thread == null || !thread.isAlive())) {
			isOk = true;
		}
		if (type == 405) {
			if (result != null) {
				try {
					JSONObject jb = new JSONObject(result);
					String info = jb.getString("data");
					DialogUtil.showFailureDialog(this, info);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!");
				}

			} else {
				ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!"
						);
				return;
			}
		}
		
		
	}
	
	
	

	/**
	 * Holds only the latest countdown thread; it is null until a code is first sent.
	 */
	private timeThread thread;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The interrupt makes sleep throw, so run returns and posts nothing more.
		// removeCallbacksAndMessages then drops queued messages that would otherwise touch views
		// after destroy.
		if (thread != null) {
			thread.interrupt();
		}
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 获取验证码倒计时类
	 * 
	 */
	private class timeThread extends Thread {
		@Override
		public void run() {
			// Posts 31 messages one second apart, with values 30 down to 0; the message with 0
			// re-enables the button.
			int time = 30;
			while (time >= 0) {
				try {
					Message msg = handler.obtainMessage();
					msg.arg1 = time;
					handler.sendMessage(msg);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// An interrupt ends the countdown without posting 0, so the button is not
					// re-enabled.
					e.printStackTrace();
					return;
				}
				time--;
			}
		}
	}
}
