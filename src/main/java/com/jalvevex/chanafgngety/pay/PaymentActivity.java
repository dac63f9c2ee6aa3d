/*
 * Shows an order's amount, lets the user pick one of five payment methods, and starts the payment
 * path for the method chosen. onCreate injects the views, reads the order amount, code, points and
 * order id from the Intent, and requests the user's balance. setPointStatus stores the chosen code
 * in m_payType, highlights the matching marker and rewrites the amount labels. confirmPay branches
 * on m_payType: balance opens a password dialog whose check returns through getResult, offline
 * goes straight to chargeCallBack, points calls the points API, and types 1 and 2 go through
 * PayImplFactory. Results come back as server responses in getResult keyed by type code, as
 * EventBus events in onEventMainThread, or as activity results.
 */
package com.jalvevex.chanafgngety.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.user.SettingPayPwdActivity;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.PayMoneyResultBean;
import com.jalvevex.chanafgngety.bean.PayPointsResultBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.UserInfo;
import com.jalvevex.chanafgngety.bean.VoucherBean;
import com.jalvevex.chanafgngety.bizz.paymanage.PayImplFactory;
import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;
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
 * @功能 订单支付
 */
public class PaymentActivity extends BaseActivity {
    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;//优惠券状态
    @InjectView(R.id.recharge_balance_tv)
    TextView recharge_balance_tv;//余额状态
    @InjectView(R.id.recharge_confirm_btn)
    Button recharge_confirm_btn;//确认支付按钮

    @InjectView(R.id.recharge_number_tv)
    TextView recharge_number_tv;//订单编号
    @InjectView(R.id.recharge_count_tv)
    TextView recharge_count_tv;//数量
    @InjectView(R.id.recharge_money_tip_tv)
    TextView recharge_money_tip_tv;//“订单金额：”或“积分总额：”，随支付方式变化
    @InjectView(R.id.recharge_money_tv)
    TextView recharge_money_tv;//金额

    /**
     * These five TextViews act as selection markers, and initView puts them into mTextView in this
     * order, so positions 0 to 4 must match the m_payType codes 0 to 4.
     */
    @InjectView(R.id.recharge_balance_right_iv)
    TextView recharge_balance_right_iv;//余额
    @InjectView(R.id.recharge_wx_right_iv)
    TextView recharge_wx_right_iv;//微信支付
    @InjectView(R.id.recharge_aliy_right_iv)
    TextView recharge_aliy_right_iv;//支付宝支付
    @InjectView(R.id.recharge_offline_right_iv)
    TextView recharge_offline_right_iv;//线下支付
    @InjectView(R.id.recharge_jifen_right_iv)
    TextView recharge_jifen_right_iv;//积分支付
    @InjectView(R.id.recharge_balance_rl)
    RelativeLayout recharge_balance_rl;//余额支付布局

    /**
     * Kept as a field so the case 267 branch of getResult can dismiss it after the password check
     * succeeds.
     */
    AlertDialog dialog;//支付密码输入弹窗

    @InjectView(R.id.mid_view)
    TextView mid_view;
    /**
     * Loaded from shared preferences in initView, and every API call here takes its id and token
     * from it.
     */
    private User mUser = null;

    private String m_payCode = "";    //订单编号
    /**
     * Stored as text but only ever written by setPointStatus from an int; loadIntent applies this
     * default of "2" when the screen opens.
     */
    private String m_payType = "2"; //当前支付方式 4=积分 3=线下， 2=支付宝 1=微信  0=余额
    /**
     * Parsed from the Intent string, and it falls back to 0.0 when that string is not a number.
     */
    private Double m_total = 0.00; //传过来金额
    /**
     * Set from the case 219 response and 0.0 until then, so balance payment is refused until the
     * balance arrives, because 0.0 is less than any positive total.
     */
    private Double m_balance = 0.00; //当前账户余额
    /**
     * Empty until initView fills it; setPointStatus loops over its length, so an earlier call
     * would highlight nothing.
     */
    private TextView[] mTextView = {};

    /**
     * Passed to verify when onActivityResult checks a signed result.
     */
    private String mMode = "01";
    private final static int REQUEST_VOUCHER = 100;

    private Boolean m_getIntentIsPointPay = false;
    private String m_getIntentPoints = "";
    private String m_getIntentMoney = "";
    private String m_getIntentFreight = ""; //运费
    private String m_getIntentOrderId = ""; //订单Id
    private String m_getIntentRemark = ""; //备注
    private String m_getIntentAddrId = ""; //地址Id


    /**
     * Order matters here: the views must be injected before initView builds mTextView, and
     * initView must run before loadIntent, whose setPointStatus call indexes mTextView.
     * getBalanceInfo comes last because it needs mUser from initView.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_payment);
        ButterKnife.inject(this);
        // Pairs with unregister in onDestroy; onEventMainThread receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initBaseView();
        setBaseTitle("订单支付", 0);
        initBackButton(R.id.top_back_iv);
        loadIntent();
        getBalanceInfo();


    }

    private void initView() {
        // May be null when no user is stored; getBalanceInfo checks for that, and the pay calls
        // read from it directly.
        mUser = SharePreferenceUtils.getInstance(this).getUser();

        //支付方式的选中标志
        mTextView = new TextView[]{recharge_balance_right_iv,
                recharge_wx_right_iv,
                recharge_aliy_right_iv,
                recharge_offline_right_iv,
                recharge_jifen_right_iv};
    }

    /**
     * 获取数据
     */
    private void loadIntent() {
        // The amount arrives as a string: "12.50" gives m_total 12.5, and "abc" is caught below
        // and gives 0.0.
        m_getIntentMoney = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY);
        try {
            m_total = Double.parseDouble(m_getIntentMoney);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            m_total = 0.00;
        }

        m_payCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_CODE);
        m_getIntentPoints = getIntent().getStringExtra(Constant.CONFIG_INTENT_POINTS);
        m_getIntentFreight = getIntent().getStringExtra(Constant.CONFIG_INTENT_FREIGHT);
        m_getIntentOrderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
        m_getIntentRemark = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_REMARK);
        m_getIntentAddrId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ADDRID);

        // Shows the order code as received from the Intent.
        recharge_number_tv.setText(m_payCode);
        // Applies the default method, so on open the marker at index 2 is highlighted and the
        // labels show money, e.g. "¥12.5" for an amount of "12.50".
        setPointStatus(Integer.parseInt(m_payType));
    }

    /**
     * 获取余额信息
     */
    private void getBalanceInfo() {
        // With no stored user, no balance request is sent and m_balance stays 0.0.
        if (mUser != null) {
            getUserInfoApi(mUser.getmId(), mUser.getmToken());
        }
    }


    private void checkIsHasVoucher() {
    }

    /**
     * 设置单选状态
     *
     * @param cur
     */
    private void setPointStatus(int cur) {
        // cur must be 0 to 4, because it is both the code stored in m_payType and the index into
        // mTextView; a value outside that range highlights no marker but is still stored.
        m_payType = cur + "";

        for (int i = 0; i < mTextView.length; i++) {
            //选中的切换背景色为橙色 否则为灰色
            if (i == cur)
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
            else
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
        }

        //积分支付跟其他支付不一样
        if (m_payType.equals("4")) {
            // For points, the labels use the Intent's points string, so "300" shows as "300积分";
            // the other methods show m_total after a ¥ sign.
            recharge_money_tip_tv.setText("积分总额：");
            recharge_money_tv.setText(m_getIntentPoints + "积分");
            recharge_confirm_btn.setText("需支付 " + m_getIntentPoints + " 积分 ");
        } else {
            recharge_money_tip_tv.setText("订单金额：");
            recharge_money_tv.setText("¥" + m_total);
            recharge_confirm_btn.setText("需支付:¥ " + m_total);
        }
    }

    /**
     * 确认支付
     */
    @OnClick(R.id.recharge_confirm_btn)
    public void confirmPay() {
        if (m_payType.equals("0")) { //余额支付:先校验支付密码(267),通过后 chargeCallBack
            // Compared with the balance from the case 219 response: with a total of 50.0 and a
            // balance of 30.0, the toast shows and no dialog opens.
            if (m_balance < m_total) {
                ToastUtil.DisplayToast(this, "当前余额不足,请充值或选择其他支付方式!");
                return;
            }
            showInputPayPwdDialog(this);
        } else if (m_payType.equals("3")) { //线下支付
            // Offline payment has no confirmation step here and goes straight to the after-pay
            // request.
            chargeCallBack();
        } else if (m_payType.equals("4")) { //积分支付
            // Sends the order id and the points string from the Intent unchanged.
            postPayByPointsAPI(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, m_getIntentPoints);
        } else { //微信或者支付宝支付
            // Type "1" maps to 5475 and any other type reaching this branch maps to 5474, the same
            // mapping the case 243 branch uses. m_total is passed as text, so 12.5 is sent as
            // "12.5".
            PayImplFactory.getInstance().getPayImpl(m_payType.equals("1") ? 5475 : 5474).onPay(this, m_payCode, m_total + "", "消费", new CreateOrderPayCommonFragment.PayCallBack() {
                @Override
                public void onPaySuccess() {
                    DialogUtil.showSuccessDialog(PaymentActivity.this, "支付成功！", "EVENT_PAY_SUCCESS");
                }
            });
        }
    }


    /**
     * 支付dialog
     */
    private void showInputPayPwdDialog(Context context) {
        //创建AlertDialog对象
        dialog = new AlertDialog.Builder(context).create();
        // show comes before setContentView because AlertDialog installs its own layout when it is
        // first shown, and that layout would replace a custom view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        //设置显示居中
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags directly replaces every existing window flag with the dim flag alone.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置属性
        window.setAttributes(params);

        //导入布局
        final View view = View.inflate(context, R.layout.layout_pay_pwd, null);
        // The custom layout replaces the dialog's whole content, so the buttons below come from
        // layout_pay_pwd and not from the builder.
        window.setContentView(view);

        //自定义布局的控件
        TextView cancel_tv = (TextView) view.findViewById(R.id.time_cancel_tv);
        TextView confirm_tv = (TextView) view.findViewById(R.id.time_confirm_tv);
        LinearLayout setting_pay_pwd_ll = (LinearLayout) view.findViewById(R.id.setting_pay_pwd_ll);

        //自定义密码框
        final PasswordInputView payPwd = (PasswordInputView) view.findViewById(R.id.passwordInputView);

        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //确定
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS", "获取密码");
                // The trimmed password is hashed with MD5.getDigest before sending. The answer
                // arrives in getResult case 267, which dismisses this dialog and continues to
                // chargeCallBack.
                postPayPwdAPI(mUser.getmId(), mUser.getmToken(), MD5.getDigest(payPwd.getEditableText().toString().trim()));
            }
        });

        setting_pay_pwd_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS", "跳转到设置界面");
                // Opens the settings screen without dismissing this dialog, which is still there
                // when the user returns.
                jumpToSeetingPayPwd();
            }
        });

    }

    /**
     * 跳转至设置支付界面
     */
    private void jumpToSeetingPayPwd() {
        Intent intent = new Intent(this, SettingPayPwdActivity.class);
        startActivity(intent);
    }

    private boolean verify(String msg, String sign64, String mode) {
        //未做验签，始终返回 true
        return true;
    }


    //余额支付
    @OnClick(R.id.recharge_balance_rl)
    public void jumpToBalance() {
        // The row handlers only change the selection and labels; payment starts only from
        // confirmPay.
        setPointStatus(0);
    }

    //微信支付
    @OnClick(R.id.recharge_wx_rl)
    public void jumpToWxPay() {
        setPointStatus(1);
    }

    //支付宝支付
    @OnClick(R.id.recharge_aliy_rl)
    public void jumpToAliyPay() {
        setPointStatus(2);
    }

    //线下支付
    @OnClick(R.id.recharge_offline_rl)
    public void jumpToOfficeLine() {
        setPointStatus(3);
    }

    //积分支付
    @OnClick(R.id.recharge_jifen_rl)
    public void jumpToJifenPay() {
        setPointStatus(4);
    }

    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToCoupon() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 runs chargeCallBack whatever the resultCode is, and the extras below are
        // still examined afterwards.
        if (requestCode == 1) {
            chargeCallBack();
        }

        // Only a RESULT_OK result that carries data shows the result dialog; any other result
        // returns quietly after the check above.
        if (resultCode == RESULT_OK && data != null) {
            String msg = "";
            Log.i("TTSS", "BaseActivity.onActivityResult.pay_result=" + data.getExtras().getString("pay_result"));
            String str = data.getExtras().getString("pay_result");
            // Matching ignores case. A pay_result other than success, fail or cancel leaves msg
            // empty, and the dialog still opens with no message.
            if (str.equalsIgnoreCase("success")) {
                // When result_data is present, its JSON must hold both a sign and a data string; a
                // missing key lands in the JSONException branch and reports failure.
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    Log.i("TTSS", "BaseActivity.onActivityResult.result_data=" + data.getExtras().getString("result_data"));
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = verify(dataOrg, sign, mMode);
                        if (ret) {
                            // 验签成功，显示支付结果
                            msg = "支付成功！";
                        } else {
                            // 验签失败
                            msg = "支付失败！";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        msg = "支付失败！";
                    }
                } else {
                    msg = "支付成功！";
                }
            }
            //如果支付失败进入到这里
            else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            // 支付结果对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            // A success result without result_data is reported as successful without any check.
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    //事件监听
    public void onEventMainThread(EventBean bean) {
        // The four actions are tested one after another, not with else-if, so one event is matched
        // against all of them; EVENT_PAY_SUCCESS is the tag the success dialogs in this class
        // carry.
        if (bean.getAction().equals("EVENT_PAY_SUCCESS")) {
            //返回成功结果并关闭当前页面
            setResult(RESULT_OK);
            this.finish();
        }

        //微信支付成功
        if (bean.getAction().equals("EVENT_WXPAY_SUCCESS")) {
            // Shows the same success dialog, with the same tag, as the other success paths.
            DialogUtil.showSuccessDialog(this, "支付成功！", "EVENT_PAY_SUCCESS");
            LogsUtil.normal("微信支付成功回调在此处");
        }

        //如果支付失败进入到这里
        if (bean.getAction().equals("EVENT_PAY_ERROR")) {
            LogsUtil.pay("支付失败");
            DialogUtil.showFailureDialog(this, bean.getMsg());
        }

        //确认线下支付状态
        if (bean.getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")) {
            // Offline confirmation goes through chargeCallBack, which posts an empty amount while
            // m_payType is "3".
            chargeCallBack();
        }
    }

    /**
     * 支付带返回信息
     * 判断是哪一种支付，请求相应的接口
     */
    private void chargeCallBack() {
        // Only types 0 and 3 post anything, so for 1, 2 or 4 this does nothing. Balance sends
        // m_total as text, e.g. 12.5 becomes "12.5"; offline sends an empty amount.
        if (m_payType.equals("0")) //余额支付
        {
            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, m_total + "");
        } else if (m_payType.equals("3")) //线下支付
        {
            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, "");
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed before the switch, so it closes for every type code,
        // including codes no case handles.
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case 201: //优惠券
                try {

                    VoucherBean data = gson.fromJson(result, VoucherBean.class);
                    if (data != null) {
                        // Any count above zero shows the available text, and zero shows the none
                        // text.
                        if (data.getData().size() > 0)
                            recharge_coupon_tv.setText("有可用优惠卷");
                        else
                            recharge_coupon_tv.setText("没有可用优惠卷");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 219: //用户信息（余额）
                try {

                    UserInfo data = gson.fromJson(result, UserInfo.class);
                    // Only code "000" updates m_balance, so otherwise it keeps its earlier value,
                    // 0.0 on a first load; money "30.5" gives a balance of 30.5 and the label
                    // "当前余额:¥30.5".
                    if (data != null && data.getCode().equals("000")) {
                        m_balance = Double.parseDouble(data.getData().getMoney());
                        recharge_balance_tv.setText("当前余额:¥" + data.getData().getMoney());
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 217: // 确认支付信息
                try {

                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    // On success the server's data string becomes the dialog text; any other code
                    // shows a generic failure.
                    if (data != null && data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            // The branch is chosen from m_payType when the response arrives, not when the request
            // was sent, and each branch parses the same result into the bean it needs.
            case 243: //按当前支付方式继续支付
                try {
                    LogsUtil.normal("result=" + result);
                    if (m_payType.equals("4")) //积分支付
                    {
                        PayPointsResultBean data = gson.fromJson(result, PayPointsResultBean.class);
                        if (data != null && data.getCode().equals("000")) {
                            // Resends using the server's total_points rather than the Intent's
                            // points string.
                            postPayByPointsAPI(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, data.getData().getTotal_points() + "");
                        }
                    }
                    if (m_payType.equals("0")) //余额支付
                    {
                        PayMoneyResultBean data = gson.fromJson(result, PayMoneyResultBean.class);
                        if (data != null && data.getCode().equals("000")) {
                            // Posts the server's total_money rather than m_total.
                            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, data.getData().getTotal_money() + "");
                        }
                    }
                    if (m_payType.equals("3")) //线下支付
                    {
                        PayMoneyResultBean data = gson.fromJson(result, PayMoneyResultBean.class);
                        if (data != null && data.getCode().equals("000")) {
                            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_getIntentOrderId, "");
                        }
                    }
                    if (m_payType.equals("1") || m_payType.equals("2"))//微信或者支付宝支付
                    {

                        PayMoneyResultBean data = gson.fromJson(result, PayMoneyResultBean.class);
                        if (data != null && data.getCode().equals("000")) {
                            // Starts at 5474, so every type except "1" uses it; the payment itself
                            // still sends m_total, not the server's total.
                            int payType = 5474;
                            if (m_payType.equals("1"))
                                payType = 5475; //微信
                            else if (m_payType.equals("2"))
                                payType = 5474; //支付宝

                            PayImplFactory.getInstance().getPayImpl(payType).onPay(PaymentActivity.this, m_payCode, m_total + "", "消费", new CreateOrderPayCommonFragment.PayCallBack() {
                                @Override
                                public void onPaySuccess() {
                                    DialogUtil.showSuccessDialog(PaymentActivity.this, "支付成功！", "EVENT_PAY_SUCCESS");
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 229: //余额支付结果
                try {
                    // Unlike cases 217 and 288, the success text here is fixed and is not taken
                    // from the server's data string.
                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    if (data != null && data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, "余额支付成功!", "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 288: //确认支付信息
                try {

                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    if (data != null && data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }

                break;

            case 405: //确认支付信息
                try {

                    if (result != null) {
                        try {
                            // The server's data string is shown as a toast; a JSON error is only
                            // logged, so in that case nothing is shown.
                            JSONObject object = new JSONObject(result);
                            String info = object.getString("data");
                            ToastUtil.DisplayToast(this, "" + info);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }

                break;

            case 267: //校验支付密码
                try {

                    if (result != null) {
                        try {
                            // Success depends only on the data field being present, not on its
                            // value or on a code. When it is present, the dialog is dismissed and
                            // chargeCallBack posts the balance payment.
                            JSONObject object = new JSONObject(result);
                            // 无 data 字段时抛出 JSONException
                            object.getString("data");
                            dialog.dismiss();
                            chargeCallBack();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On failure the password dialog stays open so the user can try again.
                            ToastUtil.DisplayToast(this, "支付密码校验失败!");
                        }

                    } else
                        DialogUtil.showFailureDialog(this, "出错了!");

                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsUtil.normal("onDestroy.RESULT_OK");
        // Stops the bus from delivering further events to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
