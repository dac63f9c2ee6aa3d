/*
 * Drives the profile tab: it shows a logged-out placeholder or the stored user's nickname and
 * avatar, then fills in server data as replies arrive in getResult. initView is the shared refresh
 * path. It is rerun when the tab becomes visible, on a refresh event, after blacklisting and when
 * some started activities return. Replies are routed by request code: the profile reply updates
 * the header and triggers the coupon count request, and the certification status reply picks a
 * dialog or the certification form. EventBus registration spans from onCreateView to
 * onDestroyView.
 */
package com.jalvevex.chanafgngety.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.address.MyAddressActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.mine.CertificationActivity;
import com.jalvevex.chanafgngety.activity.mine.MyCollectActivity;
import com.jalvevex.chanafgngety.activity.mine.RecommendSharedActivity;
import com.jalvevex.chanafgngety.activity.more.MoreActivity;
import com.jalvevex.chanafgngety.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.chanafgngety.activity.my_return_goods.MyReturnGoodsMenuActivity;
import com.jalvevex.chanafgngety.activity.user.LoginActivity;
import com.jalvevex.chanafgngety.bean.CertificationStatusBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.UserInfo;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.ImageLoaderUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

	@InjectView(R.id.imageView)
	ImageView imageView;
	@InjectView(R.id.top_title_tv)
	TextView	top_title_tv;
	@InjectView(R.id.mineloginTv)
	TextView	mineloginTv;//设置昵称
	@InjectView(R.id.mine_identityTv)
	TextView	mine_identityTv;//设置会员
	@InjectView(R.id.mine_coupon_amount)
	TextView    mine_coupon_amount;//可用优惠券
	@InjectView(R.id.mine_balance_amount)
	TextView    mine_balance_amount;//可用余额

	/**
	 * Set to the host activity in onCreateView; intents, dialogs and preference lookups all use
	 * it.
	 */
	private Context context;
	private SharePreferenceUtils mPreferenceUtils;
	/**
	 * Cached logged-in user; its id and token authorise the network calls, and handlers reached
	 * after checkLogin read it.
	 */
	private User mUser;
	/**
	 * Last parsed profile reply; the coupon reply only updates its text view once this is
	 * non-null.
	 */
	private UserInfo userInfo;

	/**
	 * Null until onCreateView runs, which lets setUserVisibleHint tell whether the views exist
	 * yet.
	 */
	public View			view;

	/**
	 * Written on every visibility change but not read anywhere in this class.
	 */
	private Boolean isVisible = false;
	private Boolean isShowSettlement=false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = (View)inflater.inflate(R.layout.fragment_mine, null);
		ButterKnife.inject(this, view);
		// Registered here and unregistered in onDestroyView, so refresh events reach the fragment
		// only while its views exist.
		EventBus.getDefault().register(this);
		context = getActivity();
		// Runs after inject because the TextView field is null before it.
		top_title_tv.setText(R.string.mine_center);
		mPreferenceUtils = SharePreferenceUtils.getInstance(context);
		initView();
		return view;
	}

	private void initView(){
		// With no stored user the else branch resets every header view to its logged-out text and
		// default avatar.
		mUser =SharePreferenceUtils.getInstance(getActivity()).getUser();
		if (mUser != null) {
			User user = SharePreferenceUtils.getInstance(context).getUser();
			mineloginTv.setText(user.getmNick()==null?"暂无昵称":user.getmNick());//设置昵称
			// Builds a round-avatar display setup that shows the default avatar while loading, for
			// an empty URI and on failure, and caches in memory but not on disk.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.icon_default_avatar)
					.showImageForEmptyUri(R.drawable.icon_default_avatar)
					.showImageOnFail(R.drawable.icon_default_avatar)
					.cacheInMemory(true).cacheOnDisc(false)
					.resetViewBeforeLoading(false)
					.displayer(new RoundedBitmapDisplayer(100)).build();
			ImageLoader.getInstance().displayImage(user.getmImage(),
					imageView, options);//设置头像
			// Starts the profile fetch; its reply fills the header with server data, replacing the
			// cached nickname and avatar shown just above.
			getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());

		}else {
			mineloginTv.setText("立即登录");
			mine_identityTv.setText("用户身份");

			imageView.setImageResource(R.drawable.icon_default_avatar);

			mine_coupon_amount.setText("0");
			mine_balance_amount.setText("¥ 0.00（0积分）");

		}
	}

	public void hasjoinBlacklist(){
		// Clearing the stored user and login flag before initView makes it take the logged-out
		// branch.
		mPreferenceUtils.clearUser();
		mPreferenceUtils.clearAddress();
		PreferenceUtil.clearBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN);
		initView();
	}

	private void updateView(UserInfo.DataEntity userInfo){
		if (userInfo != null) {
			mineloginTv.setText(userInfo.getNickname());
			// A missing bonus value shows as zero, e.g. money 12.50 with null points gives ¥12.50
			// (0积分).
			String bonus_points = userInfo.getBonus_points() == null?"0":userInfo.getBonus_points();
			mine_balance_amount.setText("¥"+userInfo.getMoney()+" ("+bonus_points+"积分)");
			String img = userInfo.getAvatar();
			// A null or empty avatar is normalised to an empty string, so the shared
			// Constant.CURRENT_AVATAR is never set to null here.
			if (TextUtils.isEmpty(img)) {
				img = "";
			}
			Constant.CURRENT_AVATAR =img;
			ImageLoader.getInstance().displayImage(img, imageView, ImageLoaderUtil.mAvatorIconLoaderOptions);
			if (mUser != null) {
				// Only saves the freight value when a user is cached.
				SharePreferenceUtils.getInstance(getActivity()).updateFreight(mUser,userInfo.getFreight());
			}
		}
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		// setUserVisibleHint can be called before onCreateView, so the view check keeps initView
		// from touching uninjected fields.
		if (isVisibleToUser && view != null){
			initView();
		}
	}

	@OnClick(R.id.top_right_rl)
	public void mineMessageTipclick(){
	}

	@OnClick(R.id.mineloginTv)
	public void mineloginclick(){
		// Opens login only while the label still holds the logged-out text set in initView; after
		// login it shows the nickname and the click does nothing.
		if (mineloginTv.getText().equals("立即登录")) {
			Intent intent =new Intent(context,LoginActivity.class);
			// Request code 133 is matched in onActivityResult, where result 136 reloads the saved
			// user into the header.
			startActivityForResult(intent, 133);
		}
	}

	@OnClick(R.id.rl_mine1_share)
	public void myrecommendclick(){
		if (checkLogin(context)) {
			Intent intent = new Intent(context, RecommendSharedActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.rl_mine2_recommend)
	public void jumpToTransferAccountClick(){
		if (checkLogin(context)) {
			// The status reply (274) opens the form, or shows the state of an earlier request.
			postCertificationStatusApi1(mUser.getmId(), mUser.getmToken());
		}
	}

	@OnClick(R.id.rl_mine3_address)//收货地址
	public void add_addressclick(){
		if (checkLogin(context)) {
			Intent intent = new Intent(context, MyAddressActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.rl_mine5_order)//我的订单
	public void myshoppingOrderclick() {
		if (checkLogin(context)) {
			Intent intent_my_shopping_order = new Intent(context,
					MyOrderMenuActivity.class);
			// Refresh on return depends on the result code 145 checked in onActivityResult, not on
			// this request code.
			startActivityForResult(intent_my_shopping_order,
					145);
		}
	}
	@OnClick(R.id.rl_mine5_my_return_goods)//退货
	public void myreturngoodsclick(){
		if (checkLogin(context)) {
			Intent intent=new Intent(context,MyReturnGoodsMenuActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.rl_mine6_collect)
	public void my_collectclick(){
		if (checkLogin(context)) {
			Intent intent=new Intent(context,MyCollectActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.rl_mine7_setting_info)
	public void mysettingclick(){
		// The only account entry here without a checkLogin guard.
		Intent intent=new Intent(context,MoreActivity.class);
		startActivityForResult(intent, 145);
	}

	public void onEventMainThread(EventBean event){
		// Only the refresh action is acted on; any other action is ignored.
		if (event.getAction().equals("EVENT_REFRESH_UI")) {
			initView();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning activity that reports result 145 triggers a refresh, whatever request
		// started it.
		if (resultCode == 145) {
			initView();
		}
		if (requestCode == 134) {
			initView();
		}

		if (requestCode == 133) {
			switch (resultCode) {
				case 136:
					// Reads the user the login screen has just saved and caches it, so later
					// guarded clicks and calls use it.
					User user = SharePreferenceUtils.getInstance(context).getUser();
					mUser = user;
					mineloginTv.setText(user.getmNick());//设置昵称
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.icon_default_avatar)
							.showImageForEmptyUri(R.drawable.icon_default_avatar)
							.showImageOnFail(R.drawable.icon_default_avatar)
							.cacheInMemory(true).cacheOnDisc(false)
							.resetViewBeforeLoading(false)
							.displayer(new RoundedBitmapDisplayer(100)).build();
					ImageLoader.getInstance().displayImage(user.getmImage(),
							imageView, options);//设置头像
					break;
			}
		}
	}

	public void isHasCertification(CertificationStatusBean.DataEntity userInfo) {
		// The status literals are the receivers of equals, so a null status falls through to the
		// last branch and opens the certification form.
		String auth_status = userInfo.getStatus();
		String reason = userInfo.getReason();
		// Pending and approved share the success dialog, rejected shows the other dialog with the
		// reason, and any other value opens the form.
		if("待审核".equals(auth_status)){
			DialogUtil.showCertificationSuccessDialog(context,reason);
		}else if("审核通过".equals(auth_status)){
			DialogUtil.showCertificationSuccessDialog(context,reason);
		}else if("审核不通过".equals(auth_status)){
			DialogUtil.showCertificationDialog(context,reason);
		}else {
			Intent intent = new Intent(context,CertificationActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * 处理请求结果
	 */
	@Override
	public void getResult(String resulit, int requestCode) {
		super.getResult(resulit, requestCode);
		// Empty JSON objects become empty strings before parsing, e.g. {"data":{}} is read as
		// {"data":""}.
		resulit = resulit.replace("{}","\"\"");
		Gson gson = new Gson();
		if (requestCode == 224) {//个人信息
			// The coupon request is sent as soon as the profile reply arrives, before that reply
			// is parsed, so the count is fetched even if parsing fails.
			getVoucherCountInfoApi(mUser.getmId(),mUser.getmToken());
			try {
				userInfo = gson.fromJson(resulit, UserInfo.class);
				if (userInfo != null) {
					updateView(userInfo.getData());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (requestCode == 288) {//优惠券数量
			try {
				ReasultBean reasultBean = gson.fromJson(resulit, ReasultBean.class);
				if (userInfo != null) {
					mine_coupon_amount.setText(reasultBean.getData());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (requestCode == 274) {//检测当前用户状态
			try {
				JSONObject jsonObject =new JSONObject(resulit);
				// A reply without a code key is only logged; no dialog or screen opens.
				if (jsonObject.has("code")){
					String code=jsonObject.getString("code");
					// A missing data key throws here and lands in the catch, so nothing opens.
					jsonObject.getString("data");
					// Code 000 means a status exists and is shown; any other code sends the user
					// to the certification form.
					if (code.equals("000")) {
						CertificationStatusBean bean = gson.fromJson(resulit, CertificationStatusBean.class);
						if (bean != null){
							isHasCertification(bean.getData());
						}
					}else{
						Intent intent = new Intent(context,CertificationActivity.class);
						startActivity(intent);
					}
				}else{
					LogsUtil.error("数据异常");
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogsUtil.error("isParse.Error=" + e.getMessage());
			}
		}

		// This reply is only parsed and its data read; nothing changes on screen, and a parse
		// failure is just printed.
		if (requestCode == 405){
				if (resulit != null) {
					try {
						JSONObject jsonObject = new JSONObject(resulit);
						jsonObject.getString("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					ToastUtil.DisplayToast(context, "数据解析异常!");
				}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}
