/*
 * Shows the recharge screen for one card passed in the launching intent, lets the user pick Alipay
 * or WeChat, and pays for it. onCreate injects the views, registers with EventBus, and reads the
 * user from shared preferences and the card from the intent. Confirming sends a pre-pay request.
 * getResult handles replies by type: a 226 reply's order id goes to the matching PayImplFactory
 * implementation, and a 227 reply shows a success or failure dialog. EventBus events close the
 * screen with result 144 on success or show a failure dialog on error.
 */
package com.jalvevex.chanafgngety.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.RechargeCardBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bizz.paymanage.PayImplFactory;
import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class RechargeActivity extends BaseActivity {
    @InjectView(R.id.recharge_money_tv)
    TextView recharge_money_tv;
    @InjectView(R.id.recharge_wx_right_iv)
    TextView recharge_wx_right_iv;
    @InjectView(R.id.recharge_aliy_right_iv)
    TextView recharge_aliy_right_iv;

    private static final int REQUEST_VOUCHER = 100;
    private User mUser = null;
    /**
     * Indicators by position: 0 is the WeChat mark and 1 the Alipay mark, and setPointStatus
     * relies on this order.
     */
    private TextView[] mTextView = new TextView[]{};
    private String m_payType = "0"; //0支付宝 1微信
    private String m_orderId = "";  //支付接口的返回订单编号
    private RechargeCardBean.DataEntity dataEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views must be injected before initView, which copies the injected TextViews into
        // mTextView; before injection those fields are null.
        ButterKnife.inject(this);
        // Pairs with the unregister in onDestroy, so onEventMainThread receives events only
        // between the two.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.main_bg);

        initView();
        initBaseView();
        setBaseTitle("充值", 0);
        initBackButton(R.id.top_back_iv);
        loadIntent();
        LogsUtil.normal("RechargeActivity");
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(RechargeActivity.this).getUser();
        mTextView = new TextView[]{recharge_wx_right_iv, recharge_aliy_right_iv};
        m_payType = "0";
        // Index 1 is the Alipay mark, matching the default pay type "0".
        setPointStatus(1);
    }

    private void loadIntent() {
        // The intent must carry this extra; if it is absent, dataEntity is null and the getMoney
        // call below throws.
        dataEntity = (RechargeCardBean.DataEntity) getIntent()
                .getSerializableExtra(Constant.CONFIG_INTENT_RECHARGE_MONEY);
        recharge_money_tv.setText("" + dataEntity.getMoney());
    }

    /**
     * Paints the indicator at index cur orange and every other one gray, so for cur 0 or 1 exactly
     * one mark is highlighted.
     */
    private void setPointStatus(int cur) {
        for (int i = 0; i < mTextView.length; i++) {
            if (i == cur) {
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
            } else {
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
            }
        }
    }

    @OnClick(R.id.recharge_confirm_btn)
    public void confirmPay() {
        // Sends user id, token, card id, the current pay type and the amount, all as strings.
        postVouchercardsBeforeApi(mUser.getmId(), mUser.getmToken(),
                "" + dataEntity.getId(), m_payType, "" + dataEntity.getMoney());
    }

    @OnClick(R.id.recharge_wx_rl)
    public void jumpToWxPay() {
        m_payType = "1";
        setPointStatus(0);
    }

    @OnClick(R.id.recharge_aliy_rl)
    public void jumpToAliyPay() {
        m_payType = "0";
        setPointStatus(1);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean; the three checks are
     * separate ifs, so each action string is tested in turn.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_PAY_SUCCESS")) {
            // Result code 144 is returned to the launching activity before this screen closes.
            setResult(144);
            finish(); //成功后关闭本页面
        }
        if (bean.getAction().equals("EVENT_WXPAY_SUCCESS")) { //微信支付成功
            LogsUtil.normal("微信支付成功回调在此处");
            chargeCallBack(); //回调
        }
        if (bean.getAction().equals("EVENT_PAY_ERROR")) { //支付失败
            DialogUtil.showFailureDialog(RechargeActivity.this, bean.getMsg());
        }
    }

    private void chargeCallBack() {
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed first, for every reply type.
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case 226: //预支付
                try {
                    LogsUtil.normal("type=" + type + ",result=" + result + ",m_payType=" + m_payType);
                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    // Code "000" marks success; a null parse result or any other code shows the
                    // parse-error toast, and a thrown exception reaches the catch.
                    if (data != null && data.getCode().equals("000")) {
                        // The data field of a successful pre-pay reply is the order id used for
                        // payment.
                        m_orderId = data.getData();
                        // 5474 selects the Alipay implementation and 5475 the WeChat one; any pay
                        // type other than "1" falls back to 5474.
                        int payType = 5474;
                        if (m_payType.equals("0")) {   //支付宝
                            payType = 5474;
                        } else if (m_payType.equals("1")) { //微信
                            payType = 5475;
                        }
                        // The implementation receives this activity, the order id and the card
                        // amount, and reports success through the PayCallBack.
                        PayImplFactory.getInstance().getPayImpl(payType)
                                .onPay(RechargeActivity.this, m_orderId,
                                        "" + dataEntity.getMoney(), "支付",
                                        new CreateOrderPayCommonFragment.PayCallBack() {
                                            @Override
                                            public void onPaySuccess() {
                                                chargeCallBack(); //成功后回调
                                            }
                                        });
                    } else {
                        ToastUtil.DisplayToast(RechargeActivity.this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(RechargeActivity.this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 227: //代金券卡记录充值
                try {
                    LogsUtil.normal("API_POST_PAY_AFTER_SUCCESS.getResult=" + result);
                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                    if (data != null && data.getCode().equals("000")) {
                        // The success dialog is given the same action string that
                        // onEventMainThread treats as payment success.
                        DialogUtil.showSuccessDialog(RechargeActivity.this, "充值成功!", "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(RechargeActivity.this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(RechargeActivity.this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
