/*
 * Shows the signed-in user's share QR code and the sharing rules. onCreate sets up the views and
 * reads the stored user into mUser, then loadData asks the server for the invite URL. getResult
 * handles two response types: 201 stores the "data" string as shareUrl and draws the QR code,
 * while 203 turns '#'-separated rule text into lines and shows it in a dialog. Once the code is
 * drawn, tapping it opens a larger copy built from the same shareUrl and logo.
 */
package com.jalvevex.chanafgngety.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.QRUtils;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendSharedActivity extends BaseActivity {
    private ImageView code, wxshare, wxcircleshare, qqshare;
    private TextView ruleTv;
    private User mUser;
    /**
     * Empty until a type 201 response arrives; createQr and bigcode both encode whatever this
     * holds at the time.
     */
    private String shareUrl = ""; //分享携带的URL
    private String sharePicUrl = "http://203.0.113.10/daka_app//src/img/logo02.png";
    /**
     * Decoded once in initView and passed to QRUtils.createCode at both the small and the large
     * size.
     */
    private Bitmap logoBmp = null; //LOGO
    private String m_type = "0";
    private String m_name = "";
    private String m_h5Url = "";

    // Activity Life Cycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_phonerecommend);
        ButterKnife.inject(this);
        initBaseView();
        String title = getResources().getText(R.string.mine_share).toString();
        setBaseTitle(title + "", View.VISIBLE);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        // initView has to run before loadData, because it is the one that assigns mUser, and
        // loadData reads the id and token from it.
        initView();
        getCurUserInfo();
        loadData();
    }

    private void loadData() {
        // Sends the id and token of the stored user, so it relies on initView having already set
        // mUser.
        getRecommendInviterAPI(mUser.getmId(), mUser.getmToken());
        showProcessDialog();
    }

    @OnClick(R.id.top_right_tv)
    public void mineMessageTipclick() {
        Intent intent = new Intent(this, RecommendDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the rule request; getResult treats a type 203 reply as rule text.
     */
    public void getRuleInstruction() {
        getRuleInstructionAPI();
        showProcessDialog();
    }

    private void initView() {
        logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        code = (ImageView) findViewById(R.id.code);
        wxshare = (ImageView) findViewById(R.id.wxshare);
        wxcircleshare = (ImageView) findViewById(R.id.wxcircleshare);
        qqshare = (ImageView) findViewById(R.id.qqshare);
        ruleTv = (TextView) findViewById(R.id.rule_tv);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every response type, not just the two handled below.
        closeProcessDialog();
        if (type == 201) {
            if (result != null) {
                try {
                    // On a JSONException the method returns before createQr, so the image keeps
                    // whatever it showed before.
                    shareUrl = new JSONObject(result).getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                    return;
                }
                Log.i("TTSS", "shareUrl=" + shareUrl);
                createQr();
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if (type == 203) {
            if (result != null) {
                try {
                    String rulues = new JSONObject(result).getString("data");
                    Log.i("TTSS", "rulues" + rulues);
                    String splitRule = "";
                    // Each '#' becomes a line break and no newline follows the last piece: "a#b#c"
                    // gives "a\nb\nc", and data with no '#' is shown unchanged.
                    String[] split_r = rulues.split("#");
                    for (int i = 0; i < split_r.length; i++) {
                        if (i == split_r.length - 1) {
                            splitRule = splitRule + split_r[i];
                        } else {
                            splitRule = splitRule + split_r[i] + "\n";
                        }
                    }
                    showRuleDialog(this, splitRule);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    //create QR Code
    private void createQr() {
        try {
            // A 400x400 QR code with 28 as the last argument; any exception is printed and leaves
            // the image view unchanged.
            Bitmap bitmap = QRUtils.createCode(
                    shareUrl, logoBmp, BarcodeFormat.QR_CODE,
                    400, 400, 28);
            code.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The enlarge listener is attached even when drawing failed, so a tap still opens the
        // larger dialog.
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigcode();
            }
        });
    }

    private void bigcode() {
        // The dialog is shown before its window content is replaced, and the custom layout is set
        // on the window after show().
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.mine_code_dialog_ask);
        ImageView big_code = (ImageView) window.findViewById(R.id.code);
        Bitmap bitmap = null;
        try {
            // The same URL at 900x900 with 65 as the last argument; on a WriterException bitmap
            // stays null and the ImageView is given null.
            bitmap = QRUtils.createCode(shareUrl, logoBmp, BarcodeFormat.QR_CODE, 900, 900, 65);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        big_code.setImageBitmap(bitmap);
    }

    @OnClick(R.id.rule_tv)
    public void getruleclick() {
        // Leads to getRuleInstruction, which sends the rule request and also calls
        // showProcessDialog.
        showProcessDialog();
        getRuleInstruction();
    }

    private void getCurUserInfo() {
        // m_name is set to the phone value of the stored user and is only written to the log here.
        m_name = SharePreferenceUtils.getInstance(this).getUser().getmPhone();
        Log.i("CurUserInfo", m_name);
    }

    private void showRuleDialog(Context context, String content) {
        // Uses the MyDialog style; the content view is swapped after show(), and the confirm
        // button only dismisses the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.toastdig);
        View view = View.inflate(context, R.layout.dialog_show_rule, null);
        window.setContentView(view);
        TextView tvtitle = (TextView) view.findViewById(R.id.title_tv);
        TextView tvmain = (TextView) view.findViewById(R.id.content_tv);
        Button sure = (Button) view.findViewById(R.id.recharge_confirm_btn);
        tvmain.setText(content);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
