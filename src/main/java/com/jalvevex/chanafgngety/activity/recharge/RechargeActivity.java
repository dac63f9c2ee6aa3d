/*
 * Collects a recharge amount and hands it to RechargePaymentActivity. onCreate sets the layout,
 * injects the views, builds the title bar and loads the stored user. The confirm click checks the
 * typed amount and starts the payment screen with it as an extra. getResult handles server replies
 * by type code: it turns a comma-separated data string into a multi-line success dialog, or shows
 * the data string in a failure dialog.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类 名：  RechargeActivity
 * @功能描述: 余额充值页面
 */
public class RechargeActivity extends BaseActivity {

    @InjectView(R.id.recharge_amount_et)
    EditText recharge_amount_et;

    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge);
        // Must come after setContentView, because the injector looks up recharge_amount_et and the
        // confirm button by id in the inflated layout.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        String title = getResources().getText(R.string.balance_recharge).toString();
        setBaseTitle(title + "", 0);
        initBackButton(R.id.top_back_iv);
        initView();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    @OnClick(R.id.recharge_confirm_btn)
    public void rechargesubmitbtn() {
        // The text is trimmed before the empty check, so input made only of spaces counts as
        // empty. For example, " 50 " becomes "50", and that string is passed on unchanged with no
        // numeric check here.
        String rechargeAmount = recharge_amount_et.getEditableText().toString().trim();
        if (TextUtils.isEmpty(rechargeAmount)) {
            ToastUtil.DisplayToast(this, "充值金额不能为空~~");
        } else {
            Intent intent = new Intent(this, RechargePaymentActivity.class);
            // RechargePaymentActivity.loadIntent reads this same key to label its button and to
            // supply the amount for the payment call.
            intent.putExtra(Constant.CONFIG_INTENT_RECHARG_MONEY_NUMBER, rechargeAmount);
            startActivity(intent);
        }
    }



    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        LogsUtil.normal("RechargeCardFragment.getResult=---->result" + result + "type" + type);
        closeProcessDialog();
        // Types 201 and 405 are tested by separate if statements, so a reply runs at most the one
        // matching block. Any other type only closes the dialog and logs.
        if (type == 201) {
            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String array = jsonObj.getString("data");
                    String showString = "";
                    // Joins the comma-separated items with newlines and adds none after the last.
                    // Data "A,B,C" shows as A, newline, B, newline, C, and a string without commas
                    // is shown as it is.
                    String[] split = array.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if ((i == split.length - 1)) {
                            showString += split[i];
                        } else {
                            showString += split[i] + "\n";
                        }
                    }
                    DialogUtil.showRechargeSuccessDialog(this, showString, "EVENT_RECHARGE_CARD_INFO");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

        if (type == 405) {
            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String array = jsonObj.getString("data");
                    DialogUtil.showFailureDialog(this, array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }
}
