/*
 * Shows a complaint form made of a text field and a grid of nine fixed category labels, and sends
 * the text with the checked categories to the server. onCreateView inflates the layout, binds the
 * views, reads the stored user, fills the label list and only then attaches the adapter, so the
 * grid gets the full list. submit reads the check state from the adapter's static map, joins the
 * chosen labels, shows a progress dialog and posts. getResult closes the dialog and shows the
 * server's message for type 201.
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
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.adpter.ComplaintsAdapter;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintFragment extends BaseFragment {

    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;

    @InjectView(R.id.complaint_select_gv)
    GridView complaint_select_gv;
    private Context mContext;
    private User mUser;
    ComplaintsAdapter mcComplaintsAdapter;
    /**
     * Taken from ComplaintsAdapter's static map at submit time; its keys are grid positions.
     */
    HashMap<Integer, Boolean> isSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_complaint, container,
                false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        initView();
        loadData();
        // Must follow loadData, since the adapter is built from selectDataList.
        initAdapter();
        return view;
    }

    /**
     * Grid labels; their order gives the positions that serve as keys in the adapter's selection
     * map.
     */
    List<String> selectDataList = new ArrayList<String>();

    private void loadData() {
        selectDataList.add("商品问题");
        selectDataList.add("快递问题");
        selectDataList.add("客服人员");
        selectDataList.add("价格问题");
        selectDataList.add("提现方面");
        selectDataList.add("售后方面");
        selectDataList.add("众筹问题");
        selectDataList.add("采购人员");
        selectDataList.add("其他");
    }

    private void initAdapter() {
        mcComplaintsAdapter = new ComplaintsAdapter(getActivity(),
                selectDataList);
        complaint_select_gv.setAdapter(mcComplaintsAdapter);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    String selectDataList1 = "";

    /**
     * 提交
     */
    @OnClick(R.id.suggest_submitBtn)
    public void submit() {
        String content = suggest_contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(mContext, "填写信息不能为空!");
        } else {
            isSelected = ComplaintsAdapter.getIsSelected();
            List<String> titleList = new ArrayList<String>();
            for (int i = 0; i < selectDataList.size(); i++) {
                if (isSelected.get(i)) {
                    String data = (String)mcComplaintsAdapter.getItem(i);
                    // A label that is already in the list ends submit with nothing sent and no
                    // message shown.
                    if(titleList.contains(data)){
                        return;
                    } else {
                        titleList.add(data);
                    }
                }
            }
            // Strips the brackets from the list text, so ["A", "B"] becomes "[A, B]" and then "A,
            // B"; with nothing checked the result is "".
            String selected = titleList.toString().replace("[", "").replace("]", "");
            Log.i("TTLS", "selectDataList1" + selected);
            showProcessDialog();
            postCompliantInfoApi(mUser.getmId(), mUser.getmToken(), content,
                    selected);
        }
    }

    @Override
    public void getResult(String result, int type) {
        Log.i("TTSS", "ComplaintFragment -result=" + result + ",type=" + type);
        closeProcessDialog();
        // Only type 201 is read: its JSON "data" string is shown in a success dialog, and a parse
        // error is only printed.
        if (type == 201) {
            try {
                JSONObject jo = new JSONObject(result);
                String info = jo.getString("data");
                DialogUtil.showSuccessDialog(mContext, info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
