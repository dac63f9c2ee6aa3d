/*
 * Shows a free-text suggestion form and posts the entered text with the stored user's id and
 * token. onCreateView inflates the layout, binds the field and loads the user from shared
 * preferences. submit rejects empty text with a toast; otherwise it posts and shows a progress
 * dialog. getResult closes that dialog and shows the server's message.
 */
package com.jalvevex.chanafgngety.activity.suggest;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestFragment extends BaseFragment {

    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;
    private Context mContext;
    private User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_suggest01, container,
                false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        // mUser is read once here, and submit uses it without a null check, so a user must be
        // stored before this screen opens.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    /**
     * 提交
     */
    @OnClick(R.id.suggest_submitBtn)
    public void submit() {
        String content = suggest_contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(mContext, "填写信息不能为空!");
        } else {
            postSuggestInfoApi(mUser.getmId(), mUser.getmToken(), content);
	        showProcessDialog();
        }
    }

    @Override
    public void getResult(String result, int type) {
        Log.i("TTSS", "BaseActivity,suggest -result=" + result + ",type=" + type);
        closeProcessDialog();
        // Only type 201 is handled, and its JSON "data" field is shown in a success dialog; for
        // any other type the dialog is only closed.
        if (type == 201) {
            try {
                JSONObject jo = new JSONObject(result);
                String info = jo.getString("data");
                DialogUtil.showSuccessDialog(mContext,info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
