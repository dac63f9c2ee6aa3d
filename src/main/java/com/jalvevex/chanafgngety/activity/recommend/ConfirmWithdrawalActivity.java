/*
 * Collects a name and an account for a withdrawal, then sends the request with the saved user's id
 * and token. onCreate inflates the layout, binds the views, sets the title and back button, and
 * loads mUser, which the submit handler needs. The server's reply comes back through getResult.
 * Code 201 closes the screen with RESULT_OK, while code 405 only shows the server's message.
 */
package com.jalvevex.chanafgngety.activity.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认提现
 */
public class ConfirmWithdrawalActivity extends BaseActivity {
    @InjectView(R.id.name_et)
    EditText mNameEt;

    @InjectView(R.id.card_zfb_et)
    EditText mZFBCardEt;

    @InjectView(R.id.card_wx_et)
    EditText mWXCardEt;

    private User mUser;
    /**
     * Account-type label sent with the request; the submit handler overwrites it with a fixed
     * value before each request.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_withdrawals);
        // Must run after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.inject(this);
        initBaseView();
        String title=getResources().getText(R.string.mine_confirm_withdrawal).toString();
        setBaseTitle(""+title, 0); //设置顶部标题
        initBackButton(R.id.top_back_iv);
        initView();
    }


    @OnClick(R.id.submit_btn)
    public void confirmwithdrawalsubmit() {
        String name = mNameEt.getEditableText().toString().trim();
        String zfb = mZFBCardEt.getEditableText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty and only triggers
        // the warning toast.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(zfb)){
            type = "支付宝";
            showProcessDialog();
            postConfirmWithdrawalAPI(name, zfb, type, mUser.getmId(), mUser.getmToken());
            Log.i("TTSS", "提现提交内容,name=" + name + ",zfb=" + zfb+mUser.getmId());
            Log.i("TTSS", "提交内容,name=" + name + ",zfb=" + zfb);
        } else {
            ToastUtil.DisplayToast(ConfirmWithdrawalActivity.this, "姓名和账户不能为空!");
        }
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closes the dialog for every response type, including ones ignored below.
        closeProcessDialog();
        if (type == 201) {
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Both branches show the reply's data string as the message. A missing data
                    // key or malformed JSON throws JSONException, which is only logged, so no
                    // toast appears and the screen stays open.
                    String info = object.getString("data");
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // reply had code 201; finish then closes the screen.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.DisplayToast(ConfirmWithdrawalActivity.this, "" + info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(ConfirmWithdrawalActivity.this, "数据解析异常!");
            }
        }
        if (type == 405) {
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String info = object.getString("data");
                    ToastUtil.DisplayToast(ConfirmWithdrawalActivity.this, "" + info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(ConfirmWithdrawalActivity.this, "数据解析异常!");
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
