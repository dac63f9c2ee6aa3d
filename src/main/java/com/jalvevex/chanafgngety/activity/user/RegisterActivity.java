/*
 * Registration screen that creates a user record in the local database. register checks the phone
 * length, the password length and the repeated password, in that order. It then asks UserDaoImp
 * whether the phone is already registered, inserts a new User with an id from CommonUtils.getCode,
 * and closes the screen on success. serviceTip opens the user agreement.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.database.UserDaoImp;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.reg_phone_et)
    EditText reg_phone_et;
    @InjectView(R.id.reg_pass_et)
    EditText reg_pass_et;
    @InjectView(R.id.reg_pass_repeat_et)
    EditText reg_pass_repeat_et;
    @InjectView(R.id.reg_recommend_et)
    EditText reg_recommend_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initBaseView();
        String title = getResources().getText((R.string.user_register)).toString();
        setBaseTitle("" + title, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

    }


    @OnClick(R.id.register_Btn)
    public void register() {
        String phone = reg_phone_et.getText().toString();
        String pwd = reg_pass_et.getText().toString();
        String r_pwd = reg_pass_repeat_et.getText().toString();
        // An empty phone field also fails here because its length is 0, so no separate empty check
        // is needed.
        if (phone.length() != 11) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtil.DisplayToast(this, "密码长度6-18位!");
        } else {
            // Matching is checked only after the length test, so two identical 5-character
            // passwords are still rejected with the length message.
            if (!pwd.equals(r_pwd)) {
                ToastUtil.DisplayToast(this, "两次密码不一致!");
            } else {
                UserDaoImp userDaoImp = new UserDaoImp(this);
                // A phone number that is already stored is rejected before any insert is tried.
                if (userDaoImp.isUserExist(phone)) {
                    ToastUtil.DisplayToast(this, "用户已经注册");
                } else {
                    User user = new User();
                    user.setMId(CommonUtils.getCode());
                    // r_pwd is stored, which equals pwd once the match check has passed.
                    user.setMPass(r_pwd);
                    user.setmPhone(phone);
                    // A return value of 0 counts as failure: no toast is shown and the screen
                    // stays open.
                    if (userDaoImp.insertUser(user) != 0) {
                        ToastUtil.DisplayToast(this, "注册成功");
                        finish();
                    }
                }
            }
        }
    }

    @OnClick(R.id.service_tip_rl)
    public void serviceTip() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
