/*
 * Receives the WeChat SDK's callbacks for login authorisation and other requests sent from this
 * app, turns each response into an EventBus event, and then closes itself. onCreate and
 * onNewIntent both pass the intent that WeChat launched to the IWXAPI instance, which calls back
 * onReq or onResp on this activity. When authorisation succeeds, onResp stores the auth code in
 * the shared static Constant.WEXIN_RETURN_CODE before posting, so subscribers read that field once
 * the end event arrives.
 */
package com.jalvevex.chanafgngety.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	// IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    private RelativeLayout wxRl;
    private Button gotoBtn, regBtn, launchBtn, checkBtn, loginBtn;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        // Parses the intent WeChat started this activity with and calls back onReq or onResp on
        // this handler, so the api must already be built.
        api.handleIntent(getIntent(), this);

	}

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        // Replacing the stored intent keeps getIntent consistent with the response being handled
        // when the activity is reused rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
        // Requests coming from WeChat are accepted, but every branch does nothing.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				break;
            default:
                break;
        }
    }

	@Override
	public void onResp(BaseResp resp) {
        LogsUtil.pay("errCode=" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new EventBean("WXENTRY_REFUSE"));// 用户拒绝授权
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new EventBean("WXENTRY_CANCEL"));// 用户取消
                break;
            case BaseResp.ErrCode.ERR_OK:
                try{
                    // The cast only succeeds for an auth response. A successful response of
                    // another type, such as a share, throws ClassCastException and lands in the
                    // catch, which reports share success instead.
                    String code = ((SendAuth.Resp)resp).code;
                    // An empty or null code posts nothing, but the activity still finishes below.
                    if(!TextUtils.isEmpty(code)) {
                        // Written before the post so subscribers reacting to WXENTRY_END find the
                        // new code.
                        Constant.WEXIN_RETURN_CODE = code;
                        EventBus.getDefault().post(new EventBean("WXENTRY_END"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBean("EVENT_WX_SHARE_SUCCESS"));
                }
                break;
            default:
            	// Any error code not handled above is reported the same way as a user cancel.
            	EventBus.getDefault().post(new EventBean("WXENTRY_CANCEL"));// 用户取消
                break;
        }
        // Runs after every branch, so the activity closes after any single response.
        finish();
	}

}
