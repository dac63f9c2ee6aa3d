/*
 * Runs the password-reset screen: the user requests an SMS code for a phone number, then submits
 * the phone, the code and the new password twice. A code request is gated by isOk. A successful
 * reply starts a background thread that sends counts from 30 to 0 to a main-thread Handler, which
 * disables the request TextView with a seconds label and enables it again at 0. getResult
 * dispatches server replies by type, and a success dialog's event, received through EventBus, ends
 * the screen with RESULT_OK.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.CodeBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.util.ContentUtil;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.MD5Utils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class ForgetPwdOneActivity extends BaseActivity {
    @InjectView(R.id.forget_pwd_phoneEt)
    EditText telephone_Et;

    @InjectView(R.id.forget_check_codeTv)
    TextView forget_check_codeTv;//发送验证码

    @InjectView(R.id.forget_codeEt)
    EditText forget_code;//验证码

    @InjectView(R.id.forget_pwd_newpwdEt)
    EditText forget_pwd_newpwdEt;

    @InjectView(R.id.forget_pwd_confirmpwdEt)
    EditText forget_pwd_confirmpwdEt;

    /**
     * Gates code requests. It is cleared when a request is sent and set back when the
     * countdown reaches 0 or the request does not succeed.
     */
    private boolean isOk=true;

    private Handler handler;
    private timeThread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_back_pwd);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy; onEventMainThread receives events only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        initBaseView();
        String title = getResources().getString(R.string.forget_pwd_title);
        setBaseTitle(title, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);



        // Created on the main thread with no looper argument, so handleMessage runs on the UI
        // thread and may change the TextView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int num = msg.arg1;
                // For example, arg1 12 shows 12 in the label and keeps the view disabled; arg1 0
                // is the last count and restores both the view and isOk.
                if (num > 0) {
                    forget_check_codeTv.setEnabled(false);
                    forget_check_codeTv.setText(num + "秒后重发");
                } else {
                    isOk=true;
                    forget_check_codeTv.setEnabled(true);
                    forget_check_codeTv.setText("重新获取");
                }
            }
        };
    }

    @OnClick(R.id.forget_check_codeTv)
    public void sendCode() {
        String telephone = telephone_Et.getText().toString();
        if (MD5Utils.isMobileNO(telephone)) {
            // While isOk is false a tap does nothing, so no second request goes out while one is
            // pending or counting down.
            if(isOk){
                isOk=false;
                getPhoneCodeAPI(telephone, "GTE_BACK_PWD");
            }
        } else {
            ContentUtil.makeToast(ForgetPwdOneActivity.this, "请输入正确格式的手机号码");
        }
    }


    /**
     * 提交
     */
    @OnClick(R.id.forget_pwd_Btn)
    public void register() {
        String phone = telephone_Et.getText().toString();
        String code = forget_code.getText().toString();
        String pwd = forget_pwd_newpwdEt.getText().toString();
        String confirmpassword = forget_pwd_confirmpwdEt.getText().toString();
        // Checks run in order: the phone must be non-empty and 11 characters, then the two
        // passwords must match, then the password must be non-empty. Two empty passwords pass the
        // match test and are stopped by the empty check. The code field is passed as typed.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (!pwd.equals(confirmpassword)) {
                ToastUtil.DisplayToast(this,"两次密码不一致!");
            }  else {
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.DisplayToast(this, "填写信息不能为空!");
                } else {
                    postForgetPwdAPI(phone, pwd, code);
                    showProcessDialog();
                }
            }
        } else {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        }
    }

    /**
     * Reacts only to the action string that getResult passes to the success dialog for type 230.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every reply type, code replies included.
        closeProcessDialog();
        if (type == Constant.API_GET_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean data = gson.fromJson(result, CodeBean.class);
            // Code "000" counts as success; a null parse result or any other code shows a generic
            // parse-error toast and starts no countdown.
            if (null != data && data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, "验证码发送成功!");
                // A new thread is made each time because a finished Thread cannot be started
                // again.
                thread=null;
                thread=new timeThread();
                thread.start();
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if (type == 230) {
            Gson gson = new Gson();
            CodeBean data = gson.fromJson(result, CodeBean.class);
            if (null != data && data.getCode().equals("000")) {
                DialogUtil.showRechargeSuccessDialog(this,data.getData(),"EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO");
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        // A failed or refused request starts no countdown, so a code may be asked for again.
        if ((type == 404 || type == 405) && (thread == null || !thread.isAlive())) {
            isOk=true;
        }
        if (type == 405) {
            Gson gson = new Gson();
            CodeBean data = gson.fromJson(result, CodeBean.class);
            // For type 405, a code other than "000" carries a message in data, which is shown as
            // it is.
            if (null != data && !data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, data.getData());
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (thread != null) {
            thread.interrupt();
        }
        // Dropping all pending messages keeps queued counts from updating the TextView after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs off the UI thread and only posts counts; every view change happens in the Handler.
     */
    private class timeThread extends Thread {
        @Override
        public void run() {
            // Sends 31 counts, 30 down to 0, one second apart. An interrupt is logged and ends the
            // loop.
            for (int i = 30; i >= 0; i--) {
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

}
