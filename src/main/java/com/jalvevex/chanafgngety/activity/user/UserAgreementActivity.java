/*
 * Shows the user agreement layout with the shared top bar, status bar tint, title and back button,
 * and has no other logic.
 */
package com.jalvevex.chanafgngety.activity.user;

import android.os.Bundle;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;

/**
 * 用户协议(正文为字符串资源 user_agreement,写在布局中)
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        initBaseView();
        setTranslucentStatus(R.color.top_bar_bg);
        setBaseTitle("用户协议", 0);
        initBackButton(R.id.top_back_iv);
    }
}
