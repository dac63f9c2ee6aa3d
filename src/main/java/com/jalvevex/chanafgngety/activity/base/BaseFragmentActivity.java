/*
 * Gives fragment-hosting screens a shared top bar, a status bar tint, a login check and wrappers
 * around AppClient calls. Each wrapper passes this activity as the callback, so every response
 * comes back to getResult with a type code. Codes 404 and 405 are handled here and all others are
 * left to subclasses. A subclass must call setContentView, then initBaseView, before setBaseTitle,
 * because the title views are looked up only in initBaseView.
 */
package com.jalvevex.chanafgngety.activity.base;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.GetResultCallBack;
import com.jalvevex.chanafgngety.bean.ErrorBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.NetWorkUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.StatusBarUtil;
import com.jalvevex.chanafgngety.util.SystemBarTintManager;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 与 BaseActivity 相同的顶部栏、登录检查和接口调用,供需要 getSupportFragmentManager 的界面使用。
 * 接口结果回到 getResult,子类覆盖时先调用 super 以保留 404/405 的处理。
 */
public class BaseFragmentActivity extends FragmentActivity implements GetResultCallBack {
    public TextView title_tv;
    public TextView right_tv;

    /**
     * Looks the views up in the current content view, so they are null if this runs before
     * setContentView.
     */
    public void initBaseView() {
        title_tv = findViewById(R.id.top_title_tv);
        right_tv = findViewById(R.id.top_right_tv);
    }

    protected void initBackButton(int resid) {
        ImageView btnBack = (ImageView) this.findViewById(resid);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragmentActivity.this.finish();
            }
        });
    }

    /**
     * rTitle 为右侧文字的字符串资源 id, 0 表示没有右侧文字
     */
    public void setBaseTitle(String mTitle, int rTitle) {
        title_tv.setText(mTitle);
        // A zero rTitle leaves right_tv with whatever visibility the layout gives it; nothing
        // hides it here.
        if (rTitle != 0) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rTitle);
        }
    }

    /**
     * Reads the flag stored under CONFIG_IS_LOGIN with a default of false. When it is not set,
     * this shows the login dialog and returns false; otherwise it returns true without a dialog.
     */
    public boolean checkLogin(Context context) { //是否登录
        boolean isLogin = false;
        if (!PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false)) {
            DialogUtil.showLoginDialog(context);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    public void setTranslucentStatus(int color) {
        // Level 19 is the first that has FLAG_TRANSLUCENT_STATUS, so older systems go straight to
        // the tint manager.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
        // From M on, dark status bar icons are requested and the layout may draw under the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        int getSystemType = StatusBarUtil.StatusBarLightMode(this);  //获取系统类型
        StatusBarUtil.StatusBarLightMode(this, getSystemType);
    }

    @Override
    public void getResult(String result, int type) {
        Log.i("TTSS", "BaseFragmentActivity,result=" + result + ",type=" + type);
        // A 404 only shows a network error toast; the result text is not parsed.
        if (type == 404) {
            ToastUtil.DisplayToast(this, "网络请求异常!");
        }
        if (type == 405) {
            Gson gson = new Gson();
            // A 405 body is parsed as ErrorBean and its data text is shown whatever it says; only
            // text containing "需要登录" also logs the user out below.
            ErrorBean data = gson.fromJson(result, ErrorBean.class);
            ToastUtil.DisplayToast(this, data.getData());

            // 登录已失效:清除本地用户信息和登录标记后通知界面刷新
            if (data.getData().contains("需要登录")) {
                SharePreferenceUtils.getInstance(this).clearUser();
                SharePreferenceUtils.getInstance(this).clearAddress();
                PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
                EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            }
        }
    }

    /**
     * Only warns with a toast; the wrappers below send their request whether or not a network is
     * found.
     */
    private void isNetConnect() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtil.DisplayToast(this, "当前网络未连接!");
        }
    }

    //商品属性
    public void getGoodAttrInfoApi(String uid, String token, String goodsId) {
        isNetConnect();
        // The response arrives later through getResult rather than as a return value, so callers
        // tell results apart by the type code.
        AppClient.getGoodAttrInfo(uid, token, goodsId, this);
    }

    //商品库存
    public void getGoodsRestNumberApi(String uid, String token, String goodsId) {
        isNetConnect();
        AppClient.getGoodsRestNumber(uid, token, goodsId, this);
    }

    //加入购物车
    public void postAddToCarShopApi(String uid, String token, String goodsId, String price, String number, String speces) {
        isNetConnect();
        AppClient.postAddToCarShop(uid, token, goodsId, price, number, speces, this);
    }

    //用户基本信息
    public void getUserBaseInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getUserBaseInfo(uid, token, this);
    }
}
