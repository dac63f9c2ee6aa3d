/*
 * Screen for editing an address: onCreate sets its layout, binds views, and then sets the title
 * and back button.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;

/**
 * 修改地址
 */
public class ChangeAddressActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_address_changeadd);
		ButterKnife.inject(this);
		initBaseView();
		// getText returns a CharSequence, so toString is needed to get the title string.
		String title = getResources().getText(R.string.add_title).toString();
		setBaseTitle("" + title, 0);
		initBackButton(R.id.top_back_iv);
	}

	@OnClick(R.id.changeadd_btn)
	public void changeadd_btnclick() {
	}
}
