/*
 * Runs the payment step of a balance recharge. onCreate reads the amount from the intent. The
 * three payment rows set m_payType through setPointStatus, which also moves the orange marker. The
 * confirm click sends a preparation request, and its reply (tag 216) yields an order id that, with
 * the chosen pay type, picks a PayImplFactory implementation to pay. Outcomes return through
 * getResult and through EventBus events, registered in onCreate and unregistered in onDestroy; a
 * success event sets result 144 and closes the screen.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.base.IntentBundleKey;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bizz.paymanage.PayImplFactory;
import com.jalvevex.chanafgngety.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * @类 名：  RechargePaymentActivity
 * @功能描述: 余额充值支付页面
 */
public class RechargePaymentActivity extends BaseActivity {



    @InjectView(R.id.recharge_wx_right_iv)
    TextView recharge_wx_right_iv;

    @InjectView(R.id.recharge_aliy_right_iv)
    TextView recharge_aliy_right_iv;

    @InjectView(R.id.recharge_unionpay_right_iv)
    TextView recharge_unionpay_right_iv;

    @InjectView(R.id.recharge_confirm_btn)
    Button recharge_confirm_btn;

    private User mUser = null;
    private String m_orderId = "";
    private String m_total = "";
    private String m_freight = "";
    private String m_payType = "1";//0为微信支付1为支付宝,2为银联、线下
    private int m_extra = 0;
    private float m_actual_pay = 0.0f;
    /**
     * The index matches the pay type code: 0 is the wx marker, 1 the aliy marker and 2 the
     * unionpay marker. The array stays empty until initView fills it after injection.
     */
    private TextView[] mTextView = {};

    private static final int REQUEST_VOUCHER = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // initView runs after ButterKnife.inject because it puts the injected markers into
        // mTextView and highlights index 1 from the default m_payType "1".
        initView();
        initBaseView();
        setBaseTitle("订单支付", 0);
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mTextView = new TextView[]{recharge_wx_right_iv, recharge_aliy_right_iv, recharge_unionpay_right_iv};
        setPointStatus(Integer.parseInt(m_payType));
    }

    private void loadIntent() {
        // This is null if the extra is absent, and the button then reads "充值:null", since string
        // concatenation prints null.
        m_total = getIntent().getStringExtra(Constant.CONFIG_INTENT_RECHARG_MONEY_NUMBER);
        Log.i("TTLS", "充值支付金额" + m_total);
        recharge_confirm_btn.setText("充值" + ":" + m_total);
    }

    /**
     * Stores the choice as a string, paints the marker whose index equals cur orange and paints
     * the rest gray. setPointStatus(2) gives m_payType "2" and an orange third marker. A value
     * outside 0 to 2 is still stored but leaves every marker gray.
     */
    private void setPointStatus(int cur) {
        m_payType = cur + "";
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
        // Logs the pay type, then sends the preparation request. Its reply reaches getResult, and
        // the order id it carries is what the pay implementation is called with.
        LogsUtil.normal("confirmPay.m_payType=" + m_payType);
        //预备id接口
        postPayBeforeRechargeApi(mUser.getmId(), mUser.getmToken());
    }

    @OnClick(R.id.recharge_wx_rl)
    public void jumpToWxPay() {
        setPointStatus(0);
    }

    @OnClick(R.id.recharge_aliy_rl)
    public void jumpToAliyPay() {
        setPointStatus(1);
    }

    @OnClick(R.id.recharge_offline_rl)
    public void jumpToOfficeLine() {
        setPointStatus(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to REQUEST_VOUCHER with result code 137 updates m_extra, which defaults to
        // 0 when the extra is missing.
        if (requestCode == REQUEST_VOUCHER) {
            if (resultCode == 137) {
                m_extra = data.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0);
            }
        }
    }


    /**
     * EventBus delivers events to onEventMainThread methods on the main thread, so the dialogs and
     * finish here run on the UI thread. The three actions are tested independently.
     */
    public void onEventMainThread(EventBean event) {

        if (event.getAction().equals("EVENT_PAY_SUCCESS")) {
            // EVENT_PAY_SUCCESS is the same action string that the 227 branch of getResult hands
            // to showSuccessDialog.
            setResult(144);
            finish();
        }


        if (event.getAction().equals("EVENT_WXPAY_SUCCESS")) {
            LogsUtil.normal("微信支付成功回调在此处");
            //支付回调
            chargeCallBack();
        }

        if (event.getAction().equals("EVENT_PAY_ERROR")) {
            LogsUtil.pay("支付失败");
            DialogUtil.showFailureDialog(this, event.getMsg());
        }


    }

    /**
     * Reached from the EVENT_WXPAY_SUCCESS event and from the pay implementation's onPaySuccess
     * callback. It logs the amount, order id and pay type held at that moment.
     */
    private void chargeCallBack() {
        LogsUtil.normal("m_price=" + m_total + ",m_orderId=" + m_orderId + ",m_payType=" + m_payType);
        if (m_payType.equals("0") || m_payType.equals("1")) {

        } else if (m_payType.equals("2")) {//线下支付

        }
    }


    @Override
    public void getResult(String result, int tag) {
        super.getResult(result, tag);
        closeProcessDialog();
        Gson gson = new Gson();
        switch (tag) {

            //预备
            case 216:
                try {
                    LogsUtil.normal("type=" + tag + ",result=" + result);
                    ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                    // Only code "000" is accepted. A null bean or any other code gives the parse
                    // toast, while a thrown exception, such as from malformed JSON or a null code,
                    // gives the content toast.
                    if (reasultBean != null && reasultBean.getCode().equals("000")) {
                        m_orderId = reasultBean.getData();
                        // Maps m_payType to the code PayImplFactory is asked for: "1" to 5474, "0"
                        // to 5475 and "2" to 5476, and any other value keeps the 5474 default. A
                        // user who tapped the wx row therefore gets 5475.
                        int payType = 5474;
                        if (m_payType.equals("1")) {
                            payType = 5474;
                        } else if (m_payType.equals("0")) {
                            payType = 5475;
                        } else if (m_payType.equals("2")) {
                            payType = 5476;
                        }
                        LogsUtil.normal("m_orderId=" + m_orderId + ",payType=" + payType);
                        PayImplFactory.getInstance().getPayImpl(payType).onPay(this, m_orderId, m_total + "", "充值", new CreateOrderPayCommonFragment.PayCallBack() {
                            @Override
                            public void onPaySuccess() {
                                chargeCallBack();
                            }
                        });
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 227:
                try {
                    LogsUtil.normal("API_POST_PAY_AFTER_SUCCESS.getResult=" + result);
                    ReasultBean reasultBean1 = gson.fromJson(result, ReasultBean.class);
                    // Tag 227 is logged as the after-payment reply. Code "000" opens a success
                    // dialog carrying EVENT_PAY_SUCCESS, and any other code opens a generic
                    // failure dialog.
                    if (reasultBean1 != null && reasultBean1.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, "充值成功!", "EVENT_PAY_SUCCESS");
                    } else {
                        DialogUtil.showFailureDialog(this, "出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
