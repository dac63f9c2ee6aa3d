/*
 * Shows a layout whose button with id fab, when tapped, opens a long Snackbar anchored to that
 * button with a cancel action, and tapping the action shows a toast. The class extends the plain
 * Activity, so none of BaseActivity's title bar or dialog helpers apply.
 */
package com.jalvevex.chanafgngety.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.util.ToastUtil;

public class CoordinatorLayoutDemoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.coordinatorlayout_activity);
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Snackbar is anchored to the tapped view, which it uses to find a parent to
                // show in.
                Snackbar.make(v, "FAB", Snackbar.LENGTH_LONG).setAction("cancel", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.DisplayToast(CoordinatorLayoutDemoActivity.this, "点接了");
                    }
                }).show();

            }
        });
    }
}
