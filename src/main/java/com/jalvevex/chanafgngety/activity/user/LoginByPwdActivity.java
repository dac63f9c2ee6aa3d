/*
 * Password login screen that sends the credentials to a server instead of checking a local
 * database. login validates the input, calls postPasswordLoginAPI and shows a progress dialog. The
 * inherited getResult callback receives the reply, and for type 286 parses it with Gson into a
 * UserBean, saves a User built from the returned id and the typed phone, sets the logged-in flag,
 * and closes through jumpToMain with result 136. The screen registers on the default EventBus in
 * onCreate and unregisters in onDestroy, and between those calls onEventMainThread dismisses the
 * dialog and shows cancel or refusal toasts.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.content.Intent;
import android.os.Bundle;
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
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.UserBean;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.NetWorkUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 登录
 */
public class LoginByPwdActivity extends BaseActivity {
    private static final int SUCCESS_REQUESTCODE = 2;
    /**
     * Static, so it holds the most recent launch intent across all instances of this activity.
     */
    private static Intent mPrizeIntent = null;


    @InjectView(R.id.check_codeTv)
    TextView check_codeTv;
    @InjectView(R.id.login_phoneEt)
    EditText login_phoneEt;

    private static boolean isServerSideLogin = false;
    private Boolean isOk = true;
    private Boolean isFromReport = false;

    @InjectView(R.id.login_pwdEt)
    EditText login_pwdEt;

    private int companyInfoLogin;

    private boolean isLoginSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_pwd);
        ButterKnife.inject(this);
        initBaseView();
        String title = getResources().getString(R.string.user_login);
        setBaseTitle(title, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.main_bg);

        // Registration is paired with the unregister in onDestroy. EventBus finds
        // onEventMainThread by its name and calls it on the main thread.
        EventBus.getDefault().register(this);
        loadIntent();

        if ((getIntent() != null)) {
            mPrizeIntent = getIntent();
        }

        // With no network, only a warning dialog is shown, and the form stays usable.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            DialogUtil.showNetWorkDialog(this);
        }
    }

    private void loadIntent() {
        companyInfoLogin = getIntent().getIntExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 0);
        isFromReport = getIntent().getBooleanExtra(Constant.CONFIG_JUMP_FROM_REPORT, false);
    }


    /**
     * Any returning result closes the progress dialog, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        closeProcessDialog();
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.login_Btn)
    public void login() {
        String phone = login_phoneEt.getText().toString();
        String pwd = login_pwdEt.getText().toString();
        // Same rule as the local login: the phone must be exactly 11 characters, and an empty
        // password is rejected next.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        } else {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.DisplayToast(this, "填写信息不能为空!");
            } else {
                // The request starts before the dialog is shown. The reply arrives in getResult,
                // which closes the dialog again.
                postPasswordLoginAPI(phone, pwd);
                showProcessDialog();
            }


        }
    }


    private void jumpToMain(boolean loginType, String account) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constant.CONFIG_IS_LOGIN, loginType);
        intent.putExtra(Constant.CONFIG_LOGIN_ACCOUTN, account);
        if (isFromReport && loginType) {
            intent.putExtra(Constant.CONFIG_JUMP_FROM_REPORT, isFromReport);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Every event closes the progress dialog, including EVENT_REFRESH_UI posted by jumpToMain,
     * since this screen is still registered at that point.
     */
    public void onEventMainThread(EventBean bean) {
        closeProcessDialog();
        if (bean.getAction().equals("WXENTRY_END")) {
        }
        if (bean.getAction().equals("WXENTRY_CANCEL")) {
            ToastUtil.DisplayToast(this, "登陆取消!");
        }
        if (bean.getAction().equals("WXENTRY_REFUSE")) {
            ToastUtil.DisplayToast(this, "登陆拒绝!");
        }
    }


    /**
     * Posts the refresh event unless companyInfoLogin is 1, and returns result code 136 to the
     * caller.
     */
    private void jumpToMain() {
        Log.i("TTLL", "companyInfoLogin" + companyInfoLogin);
        if (companyInfoLogin == 1) {
        } else {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
        }
        setResult(136);
        finish();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "LoginActivity.getResult=" + result + ",type=" + type);

        closeProcessDialog();
        // Only replies of type 286 are handled here. Any other type just closes the dialog.
        if (type == 286) {
            Log.i("TTSS", "LoginActivity.getResult=--type->>" + result + ",type=" + type);
            Gson gson = new Gson();
            // Gson returns null for an empty body, which leads to the parse-error toast below. A
            // malformed body makes fromJson throw instead.
            UserBean data = gson.fromJson(result, UserBean.class);
            if ((data != null)) {
                // Only the code "000" counts as success. Any other code, such as "001", gets the
                // same toast as an unreadable body.
                if (data.getCode().equals("000")) {
                    User user = new User();
                    // The id comes from the reply's data. The phone is read from the field again
                    // when the reply arrives, so edits made during the request end up in the saved
                    // user.
                    user.setMId(data.getData());
                    user.setmPhone(login_phoneEt.getText().toString());
                    ToastUtil.DisplayToast(this, "登录成功");
                    SharePreferenceUtils.getInstance(this).saveUser(user);
                    PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, true);
                    jumpToMain();
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

    }


    /**
     * Unregistering here ends event delivery to this destroyed instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
