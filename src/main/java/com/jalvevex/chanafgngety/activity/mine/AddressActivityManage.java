/*
 * Address management screen. onCreate sets the layout, binds views, and sets the title and back
 * button; tapping the new-address control opens ChangeAddressActivity for a result.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.User;

/**
 * 地址管理
 */
public class AddressActivityManage extends BaseActivity {

	private User mUser;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.activity_mine_address);
		ButterKnife.inject(this);
		initBaseView();
		String title = getResources().getText(R.string.mine_address_title)
				.toString();
		setBaseTitle("" + title, 0);
		initBackButton(R.id.top_back_iv);
	}

	@OnClick(R.id.address_new)
	public void address_newclick() {
		Intent intent = new Intent(AddressActivityManage.this, ChangeAddressActivity.class);
		// Request code 820 goes with the start; this class overrides no onActivityResult, so it
		// defines no handling for the result.
		startActivityForResult(intent, 820);
	}

}
