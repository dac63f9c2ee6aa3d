/*
 * Lets the user change a nickname. The delete icon empties the text box. Save checks that the text
 * is not empty and then calls postModifyNickApi with the stored user's id and token. getResult
 * handles type 222: code "000" shows success and closes the screen, while any other code shows the
 * response's data text.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

	@InjectView(R.id.change_nick_et)
	EditText change_nick_et;

	private User mUser;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_change_nick);
		initBaseView();
		ButterKnife.inject(this);
		setBaseTitle(getResources().getString(R.string.mine_change_nick), 0);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		initBackButton(R.id.top_back_iv);
	}

	private void initView() {
		// The user read here supplies the id and token that confirmSave sends later.
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	}

	@OnClick(R.id.delete_nick_iv)
	public void confirmDelete() {
		change_nick_et.setText("");
	}

	@OnClick(R.id.save_btn)
	public void confirmSave() {
		String nick = change_nick_et.getEditableText().toString();
		// A nickname made only of spaces is not empty, so it is still sent.
		if (TextUtils.isEmpty(nick)) {
			ToastUtil.DisplayToast(this, "填写信息不能为空!");
		} else {
			postModifyNickApi(mUser.getmId(), mUser.getmToken(), nick);
		}
	}

	@Override
	public void getResult(String result, int Type) {
		switch (Type) {
		case 222:
			try {
				Gson gson = new Gson();
				ReasultBean data = gson.fromJson(result, ReasultBean.class);
				// Success means the code equals "000"; any other code shows data as a toast and
				// the screen stays open.
				if (data != null && data.getCode().equals("000")) {
					ToastUtil.DisplayToast(this, "修改昵称成功!");
					this.finish();
				} else {
					ToastUtil.DisplayToast(this, "" + data.getData());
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

}
