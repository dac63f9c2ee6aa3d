/*
 * Shows an order payment screen, lets the user pick one of four payment methods, and submits
 * either a money payment or a points redemption. onCreate binds views, registers with EventBus,
 * reads the amount, order code and pay code from the launching Intent, and requests the user's
 * info. Server replies come back through getResult keyed by a numeric type, which updates the
 * balance, shows result dialogs or continues the flow. m_payType holds the chosen method as "0" to
 * "3", matching positions in mTextView. confirmPay branches on it: balance and offline transfer go
 * through chargeCallBack, and the other types go to a PayImplFactory implementation. An
 * "EVENT_PAY_SUCCESS" action on the bus sets RESULT_OK and finishes the activity.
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
 * 支付页
 */
public class Payment2Activity extends BaseActivity {
    @InjectView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;///有优惠券 没有优惠券
    @InjectView(R.id.recharge_balance_tv)
    TextView recharge_balance_tv;///当前余额

    @InjectView(R.id.recharge_confirm_btn)
    Button recharge_confirm_btn;
    @InjectView(R.id.recharge_number_tv)
    TextView recharge_number_tv;///充值单号
    @InjectView(R.id.recharge_count_tv)
    TextView recharge_count_tv;

    @InjectView(R.id.recharge_money_tip_tv)
    TextView recharge_money_tip_tv;
    @InjectView(R.id.recharge_money_tv)
    TextView recharge_money_tv;
    @InjectView(R.id.recharge_balance_right_iv)
    TextView recharge_balance_right_iv;
    @InjectView(R.id.recharge_wx_right_iv)
    TextView recharge_wx_right_iv;
    @InjectView(R.id.recharge_aliy_right_iv)
    TextView recharge_aliy_right_iv;
    @InjectView(R.id.recharge_offline_right_iv)
    TextView recharge_offline_right_iv;
    @InjectView(R.id.recharge_balance_rl)
    RelativeLayout recharge_balance_rl;///余额支付
    @InjectView(R.id.mid_view)
    TextView mid_view;
    /**
     * Loaded in initView from SharePreferenceUtils; when it is null, getBalanceInfo sends no
     * request.
     */
    private User mUser = null;
    private String m_payCode = "";
    private String m_orderCode = "";
    /**
     * Defaults to "2", so the third indicator starts selected; setPointStatus is the only writer
     * and keeps it equal to an index into mTextView.
     */
    private String m_payType = "2";
    /**
     * Compared against m_balance, which stays 0 until a type 219 reply arrives, so a balance
     * payment confirmed before then is refused as insufficient.
     */
    private Double m_total = 0D;///支付金额
    private Double m_balance = 0D;/////余额
    /**
     * Empty until initView fills it in the order balance, wx, aliy, offline, so position i stands
     * for pay type i.
     */
    private TextView[] mTextView = new TextView[]{};
    private String mMode = "01";
    private Boolean m_getIntentIsPointPay = false;///判断是否用积分兑换商品
    private String m_getIntentPoints = "";
    private String m_getIntentAddrId = "";
    private String m_getIntentOrderId = "";
    private String m_getIntentRemark = "";
    private static final int REQUEST_VOUCHER = 100;
    /**
     * The pay-password dialog; case 267 of getResult closes it through this field.
     */
    AlertDialog dialog;


    /**
     * Order matters here. ButterKnife.inject must come before initView and loadIntent, which read
     * injected fields. initView must come before getBalanceInfo because it loads mUser. The
     * EventBus register pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initBaseView();
        setBaseTitle("订单支付", 0);
        initBackButton(R.id.top_back_iv);
        loadIntent();
        getBalanceInfo();
    }


    /**
     * mTextView must be filled before setPointStatus runs, because that method indexes it with the
     * default m_payType.
     */
    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mTextView = new TextView[]{recharge_balance_right_iv, recharge_wx_right_iv, recharge_aliy_right_iv, recharge_offline_right_iv};
        setPointStatus(Integer.parseInt(m_payType));
    }

    /**
     * Double.parseDouble throws on a missing or non-numeric money extra, so the caller must pass
     * CONFIG_INTENT_PAY_MONEY as a numeric string.
     */
    private void loadIntent() {
        String money = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY);///支付金额
        m_total = Double.parseDouble(money);
        m_orderCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);//订单号
        m_payCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_CODE);//充值单号
        m_getIntentIsPointPay = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_POINTS_PAY, false);
        m_getIntentPoints = getIntent().getStringExtra(Constant.CONFIG_INTENT_POINTS);
        recharge_number_tv.setText(m_payCode);
        // In points mode the labels show the points, for example points "300" gives the button
        // text "确认支付:300积分". In money mode m_total prints as a Double, so 12 shows as "¥12.0", and
        // mid_view is INVISIBLE, which keeps its layout space.
        if (m_getIntentIsPointPay) {
            recharge_money_tip_tv.setText("积分总额:");
            recharge_money_tv.setText(m_getIntentPoints + "积分");
            recharge_confirm_btn.setText("确认支付:" + m_getIntentPoints + "积分");
            mid_view.setVisibility(View.VISIBLE);
            mid_view.setAlpha(0.5f);
        } else {
            recharge_money_tip_tv.setText("订单金额:");
            recharge_money_tv.setText("¥" + m_total);
            recharge_confirm_btn.setText("需支付:¥ " + m_total);
            mid_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * m_balance is updated only when getResult handles a type 219 UserInfo reply.
     */
    private void getBalanceInfo() {
        if (mUser != null) {
            getUserInfoApi(mUser.getmId(), mUser.getmToken());
        }
    }

    private void checkIsHasVoucher() {

    }

    /**
     * 设置支付类型并刷新选中状态
     */
    private void setPointStatus(int cur) {
        // cur is both the stored pay type and the index of the highlighted indicator. For example,
        // cur 1 sets m_payType to "1", paints index 1 orange and the other three gray. A cur
        // outside 0 to 3 paints all four gray but is still stored.
        m_payType = cur + "";
        for (int i = 0; i < mTextView.length; i++) {
            if (i == cur) {
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
            } else {
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
            }
        }
    }


    /**
     * Points mode ignores the selected method and sends the order code and points. That path and
     * the balance path read mUser, so a stored user is required. With balance selected, m_balance
     * 10.0 and m_total 12.5 show the insufficient-balance toast and return without posting.
     */
    @OnClick(R.id.recharge_confirm_btn)
    public void confirmPay() {
        if (m_getIntentIsPointPay) {
            postPayByPointsAPI(mUser.getmId(), mUser.getmToken(), m_orderCode, m_getIntentPoints);
        } else {
            if (m_payType.equals("0")) {///账户余额支付
                if(m_balance<m_total){
                    ToastUtil.DisplayToast(this,"当前余额不足,请充值或选择其他支付方式!");
                    return;
                }
                ///账户余额支付
                chargeCallBack();
            } else if (m_payType.equals("3")) {//线下转账支付
                chargeCallBack();
            } else {
                // Any type other than "1" keeps this default code, so "2" and an unexpected value
                // pick the same implementation. The amount is passed as m_total + "", for example
                // "12.5".
                int m_payTypeInt = 5474;
                if (m_payType.equals("1")) {//微信支付
                    m_payTypeInt = 5475;
                } else if (m_payType.equals("2")) {//支付宝支付
                    m_payTypeInt = 5474;
                }

                PayImplFactory.getInstance().getPayImpl(m_payTypeInt).onPay(this, m_payCode, m_total + "", "消费", new CreateOrderPayCommonFragment.PayCallBack() {
                    @Override
                    public void onPaySuccess() {

                    }
                });


            }
        }

    }

    /**
     * show() is called before getWindow().setContentView so the custom layout replaces the
     * dialog's shown content. The entered password is trimmed and passed through MD5.getDigest
     * before postPayPwdAPI. The dialog stays open until the cancel button or case 267 closes it.
     */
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
        LinearLayout setting_pay_pwd_ll = (LinearLayout) view.findViewById(R.id.setting_pay_pwd_ll);
        PasswordInputView payPwd = (PasswordInputView) view.findViewById(R.id.passwordInputView);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS", "获取密码");
                postPayPwdAPI(mUser.getmId(), mUser.getmToken(), MD5.getDigest(payPwd.getEditableText().toString().trim()));

            }
        });

        setting_pay_pwd_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TTLS", "跳转到设置界面");
                jumpToSeetingPayPwd();
            }
        });
    }

    private void jumpToSeetingPayPwd() {
        Intent intent = new Intent(this, SettingPayPwdActivity.class);
        startActivity(intent);
    }

    /**
     * 验签，当前直接视为通过
     */
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }


    /**
     * 账户余额支付
     */
    @OnClick(R.id.recharge_balance_rl)
    public void jumpToBalance() {
        // Picking a row only records the pay type and recolors the indicators; nothing is sent
        // until confirmPay.
        setPointStatus(0);
    }

    /**
     * 微信支付
     */
    @OnClick(R.id.recharge_wx_rl)
    public void jumpToWxPay() {
        setPointStatus(1);
    }

    /**
     * 支付宝支付
     */
    @OnClick(R.id.recharge_aliy_rl)
    public void jumpToAliyPay() {
        setPointStatus(2);
    }

    /**
     * 线下转账支付
     */
    @OnClick(R.id.recharge_offline_rl)
    public void jumpToOfficeLine() {
        setPointStatus(3);
    }

    /**
     * 优惠卷
     */
    @OnClick(R.id.recharge_coupon_rl)
    public void jumpToCoupon() {
    }

    /**
     * 支付结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        // requestCode 1 calls chargeCallBack whatever the resultCode, and that method posts only
        // when m_payType is "0" or "3".
        if (requestCode == 1) {
            chargeCallBack();
        }
        // "pay_result" is compared to success, fail and cancel ignoring case, and the result
        // dialog is built for any value once RESULT_OK comes with data.
        if (resultCode == RESULT_OK && null != data) {
            String msg = "";
            // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
            Log.i("TTSS", "BaseActivity.onActivityResult.pay_result=" + data.getExtras().getString("pay_result"));
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                // When result_data is present, its JSON must hold "sign" and "data" strings; on a
                // JSONException the message is not set, and the dialog is still shown.
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    Log.i("TTSS", "BaseActivity.onActivityResult.result_data=" + data.getExtras().getString("result_data"));
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = verify(dataOrg, sign, mMode);
                        if (ret) {
                            msg = "支付成功！";
                        } else {
                            msg = "支付失败！";
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    msg = "支付成功！";
                }
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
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

    /**
     * EventBus calls this on the main thread for each posted EventBean because of the method name.
     * The actions are checked one after another with separate ifs, so getAction must not return
     * null.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_PAY_SUCCESS")) {
            setResult(RESULT_OK);
            finish();
        }
        if (bean.getAction().equals("EVENT_WXPAY_SUCCESS")) {
            LogsUtil.normal("微信支付成功回调在此处");
        }
        if (bean.getAction().equals("EVENT_PAY_ERROR")) {
            LogsUtil.pay("支付失败");
            DialogUtil.showFailureDialog(this, bean.getMsg());
        }
        if (bean.getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")) {
            ///余额以及线下转账支付结果
            chargeCallBack();
        }
    }

    /**
     * Only types "0" and "3" post. Balance sends the amount, for example "12.5", and offline
     * transfer sends an empty amount string.
     */
    private void chargeCallBack() {
        ///余额支付 以及线下转账支付
        if (m_payType.equals("0")) {///账户余额支付
            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_orderCode, m_total + "");
        } else if (m_payType.equals("3")) {///线下转账
            postPayAfterInfoApi(mUser.getmId(), mUser.getmToken(), m_orderCode, "");
        }
    }

    /**
     * super runs first, then the progress dialog is closed before any branch. Each case parses
     * inside try, so a malformed reply shows a toast instead of propagating, and "000" is the
     * success code.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case 201:///优惠劵
                try {
                    VoucherBean data = gson.fromJson(result, VoucherBean.class);
                    if (data != null) {
                        if (data.getData().size() > 0) {
                            recharge_coupon_tv.setText("有可用优惠卷");
                        } else {
                            recharge_coupon_tv.setText("没有可用优惠卷");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // Balance payment reply: success shows a fixed message and tags the dialog with
            // "EVENT_PAY_SUCCESS".
            case 229:
                try {
                    ReasultBean payResultBean = gson.fromJson(result, ReasultBean.class);
                    if (payResultBean != null && payResultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, "余额支付成功!", "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // Types 217 and 288 share this handling, and on success the dialog shows the server's
            // data text.
            case 217:
            case 288:
                try {
                    ReasultBean orderResultBean = gson.fromJson(result, ReasultBean.class);
                    if (orderResultBean != null && orderResultBean.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, orderResultBean.getData(), "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // Any reply whose JSON holds a "data" string counts as accepted. The password dialog
            // is closed and chargeCallBack posts the payment. A JSONException only prints the
            // trace.
            case 267:
                try {
                    if (result != null) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            String error = json
                                    .getString("data");
                            ///关闭支付密码对话框
                            dialog.dismiss();
                            chargeCallBack();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // For example, money "88.50" sets m_balance to 88.5 and shows "当前余额:¥88.50", because
            // the label uses the raw string. A code other than "000" leaves the balance unchanged.
            case 219:
                try {
                    UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                    if (userInfo != null && userInfo.getCode().equals("000")) {
                        m_balance=Double.parseDouble(userInfo.getData().getMoney());
                        recharge_balance_tv.setText("当前余额:¥" + userInfo.getData().getMoney());
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // Shows the reply's "data" string as a toast.
            case 405:
                try {
                    if (result != null) {
                        try {
                            String info = new JSONObject(result).getString("data");
                            ToastUtil.DisplayToast(this, "" + info);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Unregistering pairs with the register in onCreate, so the bus stops delivering events to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsUtil.normal("onDestroy.RESULT_OK");
        EventBus.getDefault().unregister(this);
    }
}
