/*
 * Shows a form for a real name and a company name and checks that both are filled. It sends them
 * with the stored user's id and token, and the reply comes back through getResult, where a 201
 * reply with code "000" closes the screen.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * 实名认证:填写真实姓名和公司名称后提交审核
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener {

    private EditText cert_name_et;
    private EditText cert_company_et;

    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initBaseView and the view lookups, and initBaseView
        // before setBaseTitle, since each finds views in the current layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        initBaseView();
        setTranslucentStatus(R.color.top_bar_bg);
        setBaseTitle("实名认证", 0);
        initBackButton(R.id.top_back_iv);
        initView();
    }

    private void initView() {
        // The user is read once here; the id and token sent on submit come from this object, not
        // from a new read.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        cert_name_et = (EditText) findViewById(R.id.cert_name_et);
        cert_company_et = (EditText) findViewById(R.id.cert_company_et);
        findViewById(R.id.cert_rules_tv).setOnClickListener(this);
        findViewById(R.id.cert_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cert_rules_tv://认证说明
                Intent intent = new Intent(this, CertificationRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.cert_submit_btn:
                String name = cert_name_et.getText().toString().trim();
                String company = cert_company_et.getText().toString().trim();
                // Trimming first means input of only spaces counts as empty and is refused.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(company)) {
                    ToastUtil.DisplayToast(this, "填写信息不能为空!");
                } else {
                    // The dialog is shown before the request so it covers the wait; getResult
                    // closes it.
                    showUploadDialog();
                    postCertificationInfoAPI(mUser.getmId(), mUser.getmToken(), name, company);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every type, so the dialog also goes away after a 404 or 405 that super has
        // handled.
        closeUploadDialog();
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // Any other code shows the server's data text and keeps the form open for another
                // try; a body Gson cannot parse lands in the catch.
                if (data != null && data.getCode().equals("000")) {
                    ToastUtil.DisplayToast(this, "提交成功,请等待审核!");
                    finish();
                } else {
                    ToastUtil.DisplayToast(this, "" + data.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
