/*
 * Settings screen: it shows the app version, opens the intro and FAQ pages, asks the server for
 * the support phone or for update info, clears cache folders and signs out. Server replies come
 * back through getResult by type: 201 starts UpdateManager, 405 shows the "data" text, and 287
 * opens a dial dialog. Sign-out is confirmed through DialogUtil and finished in onEventMainThread
 * when an EVENT_EXIT_ACCOUNT event arrives on EventBus. Registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.jalvevex.chanafgngety.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.KefuBean;
import com.jalvevex.chanafgngety.bean.UpdataVersionBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.FileUtils;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于更多
 */
public class MoreActivity extends BaseActivity {

    @InjectView(R.id.version_show_tv)
    TextView version_show_tv;
    /**
     * Set at the end of onCreate and used by onEventMainThread to clear the stored user.
     */
    private SharePreferenceUtils mPreferenceUtils;
    private User mUser;

    // Activity Life Cycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more);
        setTranslucentStatus(R.color.top_bar_bg);
        ButterKnife.inject(this);
        // Subscribes this activity so onEventMainThread gets events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
        String title = getResources().getText(R.string.mine_more).toString();
        setBaseTitle(title + "", View.VISIBLE);
        initView();

        initBackButton(R.id.top_back_iv);
        mPreferenceUtils = SharePreferenceUtils.getInstance(this);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        version_show_tv.setText("当前版本:" + getCurVersion()); //显示版本号
    }

    //获取当前版本名
    public String getCurVersion() {
        // Returned as-is if the package lookup throws; otherwise replaced by the manifest
        // versionName.
        String version = "1.0.0.0";
        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = this.getPackageManager();
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Static, so it works on any Context and reads the cache and files directories through it.
     */
    public static void showCleanDialog(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView tvtitle = (TextView) view.findViewById(R.id.title_tv);
        TextView tvmain = (TextView) view.findViewById(R.id.middle_tv);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        // The shown size is the sum of both folders, for example 3 MB of cache plus 1 MB of files
        // is passed as one total to getFormatSize.
        long filesCache = FileUtils.getDirSize(context.getCacheDir());
        long fileFileCache = FileUtils.getDirSize(context.getFilesDir());
        String cacheSize = FileUtils.getFormatSize(filesCache + fileFileCache);
        tvtitle.setText("提示");
        tvmain.setGravity(Gravity.CENTER);
        tvmain.setText("当前缓存" + cacheSize + ",确认清除？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both folders are deleted only after the user taps OK; cancel just closes the
                // dialog.
                FileUtils.getInst().delete(context.getCacheDir());
                FileUtils.getInst().delete(context.getFilesDir());
            }
        });
    }

    private void showCacheSize() {
    }

    /**
     * 功能介绍
     */
    @OnClick(R.id.introduce_function_rl)
    public void introducefunctionclick() {
        Intent intent = new Intent(this, IntroduceFunctionActivity.class);
        startActivity(intent);
    }

    /**
     * 常见问题
     */
    @OnClick(R.id.common_problem_rl)
    public void commonproblemclick() {
        Intent intent = new Intent(this, CommonProblemActivity.class);
        startActivity(intent);
    }

    /**
     * 联系我们
     */
    @OnClick(R.id.contact_us_rl)
    public void contactusclick() {
        // The support phone comes back as a type 287 reply in getResult.
        getKefuPhoneApi();
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.clean_cache_rl)
    public void clearChane() {
        showCleanDialog(this);
    }

    /**
     * 版本升级
     */
    @OnClick(R.id.version_upgrade_rl)
    public void versionupgradeclick() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            // Sends the numeric versionCode as a string, not the versionName shown on screen; any
            // exception is swallowed and nothing is sent.
            String version = "" + pInfo.versionCode; //获取当前版本号
            Log.i("TTLS", "MoreActivity--VersonNow" + version);
            postUpdateVersionInfoAPI(version);
        } catch (Exception e) {
        }
    }

    /**
     * 退出账号
     */
    @OnClick(R.id.exit_account_rl)
    public void exitaccount() {
        // DialogUtil.exitAccountDialog takes this activity as its context.
        DialogUtil.exitAccountDialog(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventBean event) {
        // Order here is clear the stored user, drop the login flag, tell other screens to refresh,
        // then close this screen.
        if (event.getAction().equals("EVENT_EXIT_ACCOUNT")) {
            mPreferenceUtils.clearUser();
            PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 201) {
            if (result != null) {
                Gson gson = new Gson();
                try {
                    UpdataVersionBean bean = gson.fromJson(result, UpdataVersionBean.class);
                    PackageManager pm = getPackageManager();
                    PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
                    int version = pInfo.versionCode;//获取当前版本号
                    // With an installed versionCode of 12 this passes "13" to UpdateManager.
                    String versionCode = "" + (version + 1); //永远比当前版本号声大，保证一直提示有新版本
                    Log.i("TTLS", "getResult-->versionCode" + versionCode);
                    // Line breaks and outer spaces are stripped from the URL before it is handed
                    // to UpdateManager.
                    String apk_url = bean.getData().getUrl().replace("\r\n", "").trim();

                    UpdateManager updateManager = new UpdateManager(
                            this, versionCode, apk_url
                            , bean.getData().getComment());
                    updateManager.checkUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

        if (type == 405) {
            if (result != null) {
                try {
                    String info = new JSONObject(result).getString("data");
                    // The server's "data" text is shown directly; a parse error is only printed.
                    ToastUtil.DisplayToast(this, "" + info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

        // There is no null check here; Gson returns null for null input, so bean is null and no
        // dialog opens.
        if (type == 287) {
            Gson gson = new Gson();
            try {
                KefuBean bean = gson.fromJson(result, KefuBean.class);
                if (bean != null) {
                    DialogUtil.showDialDialog(this, bean.getData());
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    // Destroy Methods
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }
}
