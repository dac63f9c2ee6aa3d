/*
 * Binds the mNameEt, mZFBCardEt and mWXCardEt text fields into the activity and sends submit
 * button clicks to confirmwithdrawalsubmit.
 */
package com.jalvevex.chanafgngety.activity.recommend;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.chanafgngety.R;

public class ConfirmWithdrawalActivity$$ViewInjector<T extends com.jalvevex.chanafgngety.activity.recommend.ConfirmWithdrawalActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEt'");
        target.mNameEt = (EditText) finder.castView(view, R.id.name_et, "field 'mNameEt'");
        view = finder.findRequiredView(source, R.id.card_zfb_et, "field 'mZFBCardEt'");
        target.mZFBCardEt = (EditText) finder.castView(view, R.id.card_zfb_et, "field 'mZFBCardEt'");
        view = finder.findRequiredView(source, R.id.card_wx_et, "field 'mWXCardEt'");
        target.mWXCardEt = (EditText) finder.castView(view, R.id.card_wx_et, "field 'mWXCardEt'");
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'confirmwithdrawalsubmit'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap calls confirmwithdrawalsubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.confirmwithdrawalsubmit();
            }
        });
    }

    /**
     * Clears only the three fields; the click listener stays attached to the submit button.
     */
    @Override public void reset(T target) {
        target.mNameEt = null;
        target.mZFBCardEt = null;
        target.mWXCardEt = null;
    }
}
