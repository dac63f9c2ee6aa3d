/*
 * Lets the signed-in user transfer balance to another account after confirming with an SMS code.
 * onCreate loads the stored user, and getCheckCode requests a code for that user's phone. The
 * submit handler checks the inputs and posts the transfer with the same phone. Replies arrive in
 * getResult keyed by an integer type. A code-sent reply with code 000 starts timeThread, whose
 * per-second messages drive a handler that counts the code button down. Meanwhile the isOk flag
 * stops a second code request. An EventBus action from the success dialog closes the screen with
 * RESULT_OK.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.user.SettingPayPwdActivity;
import com.jalvevex.chanafgngety.bean.CodeBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.selfview.PasswordInputView;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.MD5;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额转账
 */
public class TransferAccountsActivity extends BaseActivity {
    AlertDialog dialog;

    @InjectView(R.id.money_et)
    EditText money_et;

    @InjectView(R.id.name_et)
    EditText name_et;

    @InjectView(R.id.account_et)
    EditText account_et;

    @InjectView(R.id.login_codeEt)
    EditText login_codeEt;

    @InjectView(R.id.check_codeTv)
    TextView check_codeTv;

    private Handler handler;
    /**
     * The current countdown, kept so that onDestroy can interrupt it and getResult can check
     * whether it is still running.
     */
    private timeThread thread;

    /**
     * True while a code may be requested. getCheckCode clears it. The handler sets it again at
     * count 0, and so does a 404 or 405 reply that arrives with no countdown running.
     */
    private Boolean isOk = true;

    private User mUser;
    /**
     * Copied once from the stored user in onCreate. Code requests and the transfer both use this
     * number, not anything typed on screen.
     */
    String telephone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer_accounts);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        EventBus.getDefault().register(this);
        initBaseView();
        String title = getResources().getText(R.string.balance_transfer_accounts).toString();
        setBaseTitle(""+title, 0);
        initBackButton(R.id.top_back_iv);
        // initView has to run before the next line because it is what fills mUser. Swapping them
        // would dereference a null user.
        initView();
        telephone = mUser.getmPhone();
        // Runs on the main thread and reads timeThread's count from arg1. At 30 it disables the
        // button and shows 30秒后重发, and so on down to 1. At 0 it re-enables the button, shows 重新获取
        // and sets isOk.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                int num = msg.arg1;
                if(num>0) {
                    check_codeTv.setEnabled(false);
                    check_codeTv.setText(num +"秒后重发");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg2);
                }else {
                    isOk=true;
                    check_codeTv.setEnabled(true);
                    check_codeTv.setText("重新获取");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg3);
                }
            }
        };
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @OnClick(R.id.check_codeTv)
    public void getCheckCode() {
        // Only an 11-character phone passes. A 10- or 12-digit number, or no stored phone, stops
        // here with a toast and leaves isOk unchanged.
        if(TextUtils.isEmpty(telephone)|| telephone.length()!=11) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
            return;
        }
        // isOk is cleared before the request goes out, so taps during the request and the
        // countdown send nothing.
        if(isOk) {
            isOk = false;
            getPhoneCodeAPI(telephone, "TRANSFER_ACCOUNTS");
        }
    }
    @OnClick(R.id.recharge_confirm_btn)
    public void rechargesubmitbtn(){
        String money = money_et.getEditableText().toString().trim();
        String account = account_et.getEditableText().toString().trim();
        String pwd = login_codeEt.getText().toString();
        // The checks stop at the first empty input, each with its own toast. The code field is not
        // trimmed, so text made only of spaces counts as filled.
        if (TextUtils.isEmpty(money)){
            ToastUtil.DisplayToast(this, "请输入金额");
        }else if (TextUtils.isEmpty(account)){
            ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
        }else if(TextUtils.isEmpty(pwd)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        }else {
            // A reply of type 201 is treated as a completed transfer in getResult.
            postTransferAccountApi(mUser.getmId(),mUser.getmToken(),telephone,money,account,pwd);
        }
    }

    //获取支付密码对话框
    private void showInputPayPwdDialog(Context context){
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
        LinearLayout setting_pay_pwd_ll = (LinearLayout) view.findViewById(R.id.setting_pay_pwd_ll);
        final PasswordInputView payPwd = (PasswordInputView) view.findViewById(R.id.passwordInputView);

        cancel_tv.setOnClickListener(new View.OnClickListener() {//点击取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS","获取密码");
                postPayPwdAPI(mUser.getmId(),mUser.getmToken(), MD5.getDigest(payPwd.getEditableText().toString().trim()));
            }
        });
        setting_pay_pwd_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS","跳转到设置界面");
                jumpToSeetingPayPwd();//跳转到设置支付密码界面
            }
        });
    }

    private void jumpToSeetingPayPwd() {
        Intent intent = new Intent(this,SettingPayPwdActivity.class);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean, matching it by the method
     * name. Registration starts in onCreate and ends in onDestroy.
     */
    public void onEventMainThread(EventBean bean) {
        LogsUtil.normal("OA.ShopCarFragment="+bean.getAction());
        if (bean.getAction().equals("CONFIRM_TRANSFRER_ACCOUNT")){
            String money = money_et.getEditableText().toString().trim();
            String account = account_et.getEditableText().toString().trim();
            if (TextUtils.isEmpty(money)){
                ToastUtil.DisplayToast(this, "请输入金额");
                return;
            }else if (TextUtils.isEmpty(account)){
                ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
                return;
            }
        }
        // This is the action string handed to the success dialog in the type 201 branch. Receiving
        // it finishes the screen with RESULT_OK for the caller.
        if (bean.getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")){
            setResult(RESULT_OK);
            finish();
        }
    }
    private void goToTransferAccount(){
        String money = money_et.getEditableText().toString().trim();
        String account = account_et.getEditableText().toString().trim();
        if (TextUtils.isEmpty(money)){
            ToastUtil.DisplayToast(this, "请输入金额");
            return;
        }else if (TextUtils.isEmpty(account)){
            ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
            return;
        }
    }
    /**
     * Counts from 30 down to 0, sending each value to handler and then sleeping one second. That
     * makes 31 messages over about 31 seconds, and the thread stays alive one second after sending
     * 0. An interrupt during a sleep ends the loop, and then no 0 is sent.
     */
    private class timeThread extends Thread{
        @Override
        public void run() {
            for(int i=30; i>=0; i--) {
                try {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
    /**
     * Handles every request this screen makes. The type checks are separate ifs, not an else
     * chain, so every reply is tested against each of them.
     */
    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        LogsUtil.normal("TransferAccountsActivity.getResult=---->result"+result+"type"+type);
        closeProcessDialog();
        if (type == 267){
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // The value is discarded. Reading it makes a reply without a data key throw,
                    // so the toast is shown and the dialog stays open.
                    jo.getString("data");
                    LogsUtil.normal("支付密码正确");
                    goToTransferAccount();
                    dialog.dismiss();
                } catch (JSONException e) {
                    ToastUtil.DisplayToastDebug(TransferAccountsActivity.this, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(TransferAccountsActivity.this, "数据解析异常!");
            }
        }
        if (type==Constant.API_GET_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean data = gson.fromJson(result, CodeBean.class);
            // Only code "000" starts a countdown. Any other code or a null parse shows the error
            // toast. A refusal arrives as 405 instead, which re-opens isOk below.
            if (null != data && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, "验证码发送成功!");
                // A new thread is made for each successful request because a finished Thread
                // cannot be started again.
                thread = null;
                thread = new timeThread();
                thread.start();
            } else {
                ToastUtil.DisplayToast(TransferAccountsActivity.this, "数据解析异常!");
            }
        }
        //转账成功
        if (type == 201){
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String data = jo.getString("data");
                    DialogUtil.showRechargeSuccessDialog(this,data, "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO");
                } catch (JSONException e) {
                    ToastUtil.DisplayToastDebug(TransferAccountsActivity.this, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(TransferAccountsActivity.this, "数据解析异常!");
            }
        }

        // A failed or refused request starts no countdown, so a code may be asked for again.
        if ((type == 404 || type == 405) && (thread == null || !thread.isAlive())) {
            isOk = true;
        }
        if (type == 405){
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String data = jo.getString("data");
                    // The data text of a 405 reply is shown in a failure dialog. Parse problems
                    // fall back to toasts, as in the other branches.
                    DialogUtil.showFailureDialog(this,data);
                } catch (JSONException e) {
                    ToastUtil.DisplayToastDebug(TransferAccountsActivity.this, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(TransferAccountsActivity.this, "数据解析异常!");
            }
        }
    }

    /**
     * Undoes onCreate. The interrupt ends the countdown's sleep. Removing all queued messages
     * stops any count from reaching the views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (thread != null) {
            thread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
