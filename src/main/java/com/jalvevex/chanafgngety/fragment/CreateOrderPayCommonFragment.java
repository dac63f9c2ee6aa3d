/*
 * Abstract base for order-payment fragments. It reads the host activity's from_where intent flag
 * on attach and declares PayCallBack for reporting a successful payment.
 */
package com.jalvevex.chanafgngety.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class CreateOrderPayCommonFragment extends BaseFragment {

    protected boolean mIsFromShopCar;

    private int mProductType;

    private String mProductName;

    private String mOrderId;

    private int mPayMethod;

    private String mPayMoney;

    protected ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Defaults to true when the intent has no from_where extra.
        mIsFromShopCar = activity.getIntent().getBooleanExtra("from_where", true);
    }

    protected void showDeleteDialog() {

    }

    protected void showDialog() {

    }

    public interface PayCallBack {

        void onPaySuccess();
    }

}
