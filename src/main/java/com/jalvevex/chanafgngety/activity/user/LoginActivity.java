/*
 * Phone-and-password login screen that checks credentials against the local user database through
 * UserDaoImp. onCreate sets up the view and reads the launch extras. login validates the input,
 * stores the matched user and a logged-in flag in preferences, and then jumpToMain posts a refresh
 * event, opens MainActivity and finishes this screen. The other click handlers open the
 * registration, password recovery and user agreement screens, and the two fields are filled in by
 * the generated view injector.
 */
package com.jalvevex.chanafgngety.activity.user;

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
import com.jalvevex.chanafgngety.activity.base.MainActivity;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.database.UserDaoImp;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @InjectView(R.id.login_phoneEt)
    EditText login_phoneEt;
    @InjectView(R.id.login_passwordEt)
    EditText login_passwordEt;

    /**
     * Launch flag read in loadIntent, defaulting to 0. Only the no-argument jumpToMain reads it.
     */
    private int companyInfoLogin;
    private Boolean isFromReport = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the injector looks up required views in the layout
        // that was just inflated.
        ButterKnife.inject(this);
        initBaseView();
        String title = getResources().getString(R.string.user_login);
        setBaseTitle(title, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);



        loadIntent();

    }



    /**
     * Missing extras fall back to 0 and false, so a plain launch behaves as a normal login.
     */
    private void loadIntent() {
        companyInfoLogin = getIntent().getIntExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 0);
        isFromReport = getIntent().getBooleanExtra(Constant.CONFIG_JUMP_FROM_REPORT, false);
    }


    @OnClick(R.id.login_Btn)
    public void login() {
        String phone = login_phoneEt.getText().toString();
        String pwd = login_passwordEt.getText().toString();
        // The phone number must be exactly 11 characters, so "1380013800" (10 digits) fails here.
        // Characters are not checked, only the length.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        } else {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.DisplayToast(this, "填写信息不能为空!");
            } else {

                UserDaoImp userDaoImp = new UserDaoImp(this);
                // A null user is the only failure signal from the database lookup, and it leads to
                // the "login failed" toast.
                User user = userDaoImp.Login(phone, pwd);
                if (user != null) {
                    ToastUtil.DisplayToast(this, "登录成功");
                    // The user and the logged-in flag are saved before jumpToMain, so anything
                    // that reacts to its refresh event already sees the new login state.
                    SharePreferenceUtils.getInstance(this).saveUser(user);
                    PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, true);
                    jumpToMain(true, phone);
                } else {
                    ToastUtil.DisplayToast(this, "登录失败");
                }

            }


        }
    }


    private void jumpToMain(boolean loginType, String account) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constant.CONFIG_IS_LOGIN, loginType);
        intent.putExtra(Constant.CONFIG_LOGIN_ACCOUTN, account);
        // The report flag is forwarded only when the caller set it and this is a real login.
        if (isFromReport && loginType) {
            intent.putExtra(Constant.CONFIG_JUMP_FROM_REPORT, isFromReport);
        }
        // The refresh event is posted before MainActivity starts and before this screen finishes.
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.login_phone_deleteIv)
    public void clearPhone() {
        login_phoneEt.setText("");
    }

    @OnClick(R.id.login_touristTv)
    public void touristLogin() {
        // The screen is not finished, so Back from registration returns to this login form.
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_getbackpwdTv)
    public void forgetPwd() {
        Intent intent = new Intent(this, ForgetPwdOneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_tip2_tv)
    public void jumpToUserAgreement() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        startActivity(intent);

    }

    /**
     * Skips the refresh event when companyInfoLogin is 1, and returns result code 136 to the
     * activity that started this screen.
     */
    private void jumpToMain() {
        if (companyInfoLogin == 1) {
        } else {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
        }
        setResult(136);
        finish();
    }

}
