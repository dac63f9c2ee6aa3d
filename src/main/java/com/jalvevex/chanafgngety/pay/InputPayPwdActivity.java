/*
 * Shows a pay-password check screen with amount, name and account fields, and loads the stored
 * user when it is created. The confirm button passes the user's id and token, with an MD5 digest
 * of the account text, to postPayPwdAPI. Responses arrive in getResult, where the type code picks
 * a success or failure dialog built from the JSON "data" string. The screen listens on the default
 * EventBus between onCreate and onDestroy, and it closes on EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO,
 * the same action string the success dialog is given.
 */
package com.jalvevex.chanafgngety.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.MD5;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账页面
 */
public class InputPayPwdActivity extends BaseActivity {
    @InjectView(R.id.money_et)
    EditText money_et;
    @InjectView(R.id.name_et)
    EditText name_et;
    @InjectView(R.id.account_et)
    EditText account_et;

    /**
     * Loaded once in initView from shared preferences, and rechargesubmitbtn reads its id and
     * token.
     */
    private User mUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pay_pwd);
        // Injection must come after setContentView so the generated injector can find the views,
        // and before any code touches the fields.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        // Registered here and unregistered in onDestroy, so events reach this activity only during
        // that span.
        EventBus.getDefault().register(this);
        initBaseView();
        getResources().getText(R.string.balance_transfer_accounts).toString();
        setBaseTitle("支付密码验证",0);
        setTranslucentStatus(R.color.main_bg);
        initBackButton(R.id.top_back_iv);
        initView();

    }
    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    @OnClick(R.id.recharge_confirm_btn)
    public void rechargesubmitbtn() {

        // Only the account field is checked here, and an empty or whitespace-only entry shows a
        // toast with nothing posted.
        String account = account_et.getEditableText().toString().trim();
        if(TextUtils.isEmpty(account)){
            ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
        }else  {
            postPayPwdAPI(mUser.getmId(), mUser.getmToken(), MD5.getDigest(account_et.getEditableText().toString().trim()));
        }
    }
    /**
     * EventBus calls this on the main thread for every posted EventBean, so each action string is
     * compared and unrelated actions fall through.
     */
    public void onEventMainThread(EventBean eventBean) {

        LogsUtil.normal("OA.ShopCarFragment=" + eventBean.getAction());
        // For this action the amount and then the account are checked, and the first empty one
        // gets a toast and ends the method.
        if (eventBean.getAction().equals("CONFIRM_TRANSFRER_ACCOUNT")) {
            String money = money_et.getEditableText().toString().trim();
            String account = account_et.getEditableText().toString().trim();

            if (TextUtils.isEmpty(money)) {

                ToastUtil.DisplayToast(this, "请输入金额");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
                return;
            }
        }
        if(eventBean .getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")){
            finish();
        }
    }
    /**
     * 请求以后的回调
     */
    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        LogsUtil.normal("RechargeCardFragment.getResult=---->result" + result + "type" + type);
        closeProcessDialog();
        // Each type code has its own branch. A null result, invalid JSON or a body without a
        // "data" key gives the same parse-error toast, and any other type does nothing.
        if (type == 201) {
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String message = jo.getString("data");
                    DialogUtil.showRechargeSuccessDialog(this, message, "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }

            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if (type == 405) {
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String message = jo.getString("data");
                    DialogUtil.showFailureDialog(this, message);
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
        EventBus.getDefault().unregister(this);
    }
}
