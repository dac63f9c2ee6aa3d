/*
 * Receives WeChat Pay results for this app and reports them on EventBus, either as a success event
 * or as a pay-error event carrying a localised message. onCreate shows the order-finish layout and
 * passes the launch intent to IWXAPI. If the WeChat package is not installed, it then shows a
 * toast and closes. onNewIntent repeats the hand-off for later intents. onResp acts only on pay
 * responses and maps each error code to a string resource, finishing the activity in every pay
 * branch.
 */
package com.jalvevex.chanafgngety.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "Fly";
    private IWXAPI api;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish);

        
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
        
        // The check runs after handleIntent, so a response in the launch intent is still
        // dispatched before the activity closes for lack of WeChat.
        if(!isWeixinAvilible(this)){
        		ToastUtil.DisplayToast(this, "微信客户端未安装!");
        		finish();
        }
    }
    
    /**
     * Scans every installed package and returns true on the first whose name equals WeChat's
     * package name. A null list or no match gives false.
     */
    public static boolean isWeixinAvilible(Context context) { 
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager 
        // Flags of 0 request only basic package info, which is enough to read packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息 
        if(pinfo != null){ 
            for(int i = 0; i < pinfo.size(); i++){ 
                String pn = pinfo.get(i).packageName; 
                if(pn.equals("com.tencent.mm")){ 
                    return true; 
                } 
            } 
        } 
         
        return false; 
    } 

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogsUtil.normal("onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type are only logged above and ignored, and the activity is not
        // finished for them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
        		LogsUtil.normal("resp.errCode=="+resp.errCode);
            // Codes follow BaseResp.ErrCode: 0 success, -1 general error, -2 user cancel, -3 send
            // failure, -4 auth denied, -5 unsupported.
            if(resp.errCode == 0){
            		EventBus.getDefault().post(new EventBean("EVENT_WXPAY_SUCCESS"));
            		finish();
            }
            else if(resp.errCode == -1){
            	// Error events carry the message text as a second argument, so subscribers can
            	// show it without mapping the code themselves.
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_wx_pay)));
            	finish();
            }
            else if(resp.errCode == -2){
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_cacel_wx_pay)));
            	finish();
            }
            else if(resp.errCode == -3){
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_wx_pay_send)));
            	finish();
            }
            else if(resp.errCode == -4){
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_wx_pay_get_right)));
            	finish();
            }
            else if(resp.errCode == -5){
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_wx_pay_no_support)));
            	finish();
            }else{
            	// Codes outside 0 to -5 reuse the general WeChat Pay error message, the same text
            	// used for -1.
            	EventBus.getDefault().post(new EventBean("EVENT_PAY_ERROR",getResources().getString(R.string.error_wx_pay)));
            	finish();
            }
        }
        
    }
}
