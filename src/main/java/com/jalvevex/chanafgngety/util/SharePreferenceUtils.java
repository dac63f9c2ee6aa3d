/*
 * Keeps the logged-in user and the chosen address as Gson JSON strings in the private "user_info"
 * preferences file, through one shared instance bound to an application context. Each getter
 * returns null when its key is missing or empty, and otherwise parses the JSON into its class.
 * Each save writes the whole object, and commit stores it before returning. The address is written
 * from one bean class and read back as another, which works by Gson matching JSON names to field
 * names.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.AddressListBean;
import com.jalvevex.chanafgngety.bean.Area;
import com.jalvevex.chanafgngety.bean.User;

/**
 * 保存当前登录用户、当前收货地址等。对象以JSON形式保存。
 */
public class SharePreferenceUtils {
	private static final String PREFERENCE_NAME = "user_info";
	private static final String KEY_USER = "user";
	private static final String KEY_ADDRESS = "address";
	private static final String KEY_AREA = "area";

	private static SharePreferenceUtils mInstance;

	private final Context mContext;
	private final SharedPreferences mPreferences;
	private final Gson mGson = new Gson();

	private SharePreferenceUtils(Context context) {
		mContext = context;
		mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 每个Application一个实例
	 */
	public static synchronized SharePreferenceUtils getInstance(Context context) {
		// a fragment asks before it is attached (the order tabs' setUserVisibleHint): the instance in use answers
		if (context == null && mInstance != null) {
			return mInstance;
		}
		Context appContext = context.getApplicationContext();
		// Binding to the application context keeps the instance from holding an activity. A
		// different application context, as when a new Application object exists, gets a new
		// instance that reads that context's file.
		if (mInstance == null || mInstance.mContext != appContext) {
			mInstance = new SharePreferenceUtils(appContext);
		}
		return mInstance;
	}

	public void saveUser(User user) {
		mPreferences.edit().putString(KEY_USER, mGson.toJson(user)).commit();
	}

	/**
	 * 没有登录用户时返回null
	 */
	public User getUser() {
		String json = mPreferences.getString(KEY_USER, null);
		// isEmpty covers both the null default for a missing key and an empty stored string.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return mGson.fromJson(json, User.class);
	}

	public void clearUser() {
		mPreferences.edit().remove(KEY_USER).commit();
	}

	/**
	 * 保存用户的运费,之后由 getUser().getmFreight() 读出
	 */
	public void updateFreight(User user, String freight) {
		// Writes the whole user, so every other field on this copy also replaces what was stored,
		// not only the freight.
		user.setMFreight(freight);
		saveUser(user);
	}

	/**
	 * 地址列表中选中的地址。两个地址bean字段名相同(id、name、mobile、address、lat、lng),
	 * 由 getAddress() 以 AddressBean.DataEntity.DatasEntity 读出。
	 */
	public void saveAddress(AddressListBean.DataEntity address) {
		mPreferences.edit().putString(KEY_ADDRESS, mGson.toJson(address)).commit();
	}

	/**
	 * 没有保存地址时返回null
	 */
	public AddressBean.DataEntity.DatasEntity getAddress() {
		String json = mPreferences.getString(KEY_ADDRESS, null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		// Fields only in the saved class are dropped, and fields only in this class stay at their
		// defaults.
		return mGson.fromJson(json, AddressBean.DataEntity.DatasEntity.class);
	}

	public void clearAddress() {
		mPreferences.edit().remove(KEY_ADDRESS).commit();
	}

	/**
	 * 没有保存区域时返回null
	 */
	public Area getArea() {
		String json = mPreferences.getString(KEY_AREA, null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return mGson.fromJson(json, Area.class);
	}
}
