/*
 * Lets the user create or edit a delivery address and submit it through the base activity's
 * modify-address request. onCreate binds the views, loads the stored user and area, then prefills
 * the form from intent extras when an address id is given. A location result with request code
 * ADDR fills the region text plus the province, city, district and coordinates that confirm sends.
 * The reply arrives in getResult as type 201, which shows the server message and finishes with
 * RESULT_OK.
 */
package com.jalvevex.chanafgngety.activity.address;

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
import com.jalvevex.chanafgngety.bean.Area;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.RegexUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

public class AddAddressActivity extends BaseActivity {
/**
 * Only results carrying this request code update the region fields.
 */
private static final int ADDR = 17;//定位当前位置请求码
	@InjectView(R.id.add_name_et) EditText add_name_et;//收货人
	@InjectView(R.id.add_phone_et) EditText add_phone_et;//联系电话
	@InjectView(R.id.add_map_tv) TextView add_map_tv;//所在地区
	@InjectView(R.id.add_detail_et) EditText add_detail_et;//详细地址
	/**
	 * An empty id means a new address; getStringExtra returns null when the extra is absent, which
	 * TextUtils.isEmpty also treats as new.
	 */
	private String m_aid = "";
	private String m_name = "";
	private String m_phone = "";
	private String m_address = "";
	
	String mDistrict = "";//区
	String mProvince = "";//省份
	String mCity = "";//城市
	private User mUser = null;
	private Area mArea = null;
	/**
	 * Both stay 0 until a location result arrives, so confirm then sends "0.0" for each.
	 */
	private double lat = 0,lng = 0;
	String cid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_changeadd);
		// Injection must precede loadIntent, which writes text into the bound EditTexts.
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(getResources().getString(R.string.mine_new_add_address), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initView();
		loadIntent();
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
		mArea = SharePreferenceUtils.getInstance(this).getArea();
	}

	private void loadIntent() {
		m_aid = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
		m_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
		m_phone = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
		m_address = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
		LogsUtil.normal("ID="+m_aid+",name="+m_name+",phone="+m_phone);
		// A non-empty id switches to edit mode: the title changes and three fields are prefilled,
		// while the region text is left for the user to pick again.
		if(!TextUtils.isEmpty(m_aid)){
			setBaseTitle(getResources().getString(R.string.mine_modify_address), 0);
			add_name_et.setText(m_name);
			add_phone_et.setText(m_phone);
			add_detail_et.setText(m_address);
		}
	}
	
	@OnClick(R.id.add_confirm_btn)
	public void confirm(){
		if(checkLogin(AddAddressActivity.this)){
			String name = add_name_et.getEditableText().toString().trim();//收货人
			String phone = add_phone_et.getEditableText().toString().trim();//手机号
			String map = add_map_tv.getText().toString().trim();//所在地区
			String map_detail = add_detail_et.getEditableText().toString().trim();//详细地址
			// All four trimmed values must be non-empty, so the region text must already be set by
			// a location result.
			if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(map)&&!TextUtils.isEmpty(map_detail)){
				if(!RegexUtil.isMobileNumber(phone)){
					ToastUtil.DisplayToast(AddAddressActivity.this, "请填写正确的手机号!");
					return;
				}
				showProcessDialog();
				// Region and detail are joined with no separator, e.g. "AB" and "Room 3" give
				// "ABRoom 3".
				String addr = map+map_detail;
				// The reply comes back through getResult with type 201, which closes the dialog
				// opened above.
				postModifyAddressInfoApi(mUser.getmId(), mUser.getmToken(), m_aid, "0", name, phone, addr, lat+"", lng+"", mProvince, mCity, mDistrict);
			}else{
				ToastUtil.DisplayToast(AddAddressActivity.this, "填写信息不能为空!");
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ADDR) {
			if (resultCode == RESULT_OK) {
				if(data != null){
					// cid and mCity both read the "city" extra.
					cid =data.getStringExtra("city");//定位的城市名称
					Log.e("Fly", "定位的城市的名字==="+cid);
					lat = data.getDoubleExtra("lat_lng_extra_lat",0);
					lng = data.getDoubleExtra("lat_lng_extra_lng",0);
					mProvince = data.getStringExtra("province");
					mCity = data.getStringExtra("city");
					mDistrict = data.getStringExtra("district");
					// With an empty province the placeholder string is shown; otherwise the three
					// names are joined without separators.
					if (TextUtils.isEmpty(data.getStringExtra("province"))) {
						add_map_tv.setText(getResources().getString(R.string.mine_address_select_text4));
					} else {
						add_map_tv.setText(mProvince + mCity + mDistrict);
					}
				}
				
			}
		}
	}
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// The progress dialog is closed for every reply type, before the check for 201.
		closeProcessDialog();
		if(type==201) {
			Gson gson = new Gson();
			try{
				// Gson returns null for empty input, which reaches the else branch; malformed JSON
				// throws into the catch, and in both cases the activity stays open.
				ReasultBean data = gson.fromJson(result, ReasultBean.class);
				if(data!=null){
					ToastUtil.DisplayToast(AddAddressActivity.this, data.getData());
					setResult(RESULT_OK);
					this.finish();
				}else{
					ToastUtil.DisplayToast(AddAddressActivity.this, "数据解析异常!");
				}
			}catch(Exception e){
				ToastUtil.DisplayToast(AddAddressActivity.this, "返回内容异常!");
				e.printStackTrace();
			}
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
