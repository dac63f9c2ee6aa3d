/*
 * Shows a product image and a stored description inside a custom nested scroll view, and
 * broadcasts scroll state over EventBus so other components can react to it. onCreateView inflates
 * the layout, binds the views, registers for events, fills in the text, attaches the scroll
 * listener and loads the image. onDestroyView unregisters from EventBus.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.fragment.BaseFragment;
import com.jalvevex.chanafgngety.selfview.HeadNestedScrollView;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;

import de.greenrobot.event.EventBus;

public class GAFrag extends BaseFragment {


    private View view;
    private Context mContext;
    private String cur_cid = "0";
    private int cur_position = 0;

    @InjectView(R.id.goods_img)
    ImageView mgoodsimg;
    @InjectView(R.id.goods_desc)
    TextView mgoodsdesc;
    @InjectView(R.id.item_goods_more)
    TextView mgoodsmore;
    @InjectView(R.id.goods_detail_nsv)
    HeadNestedScrollView goods_detail_nsv;

    private Boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment1_goods_detail, container, false);
        mContext = getActivity();
        // Binding must come before loadData and initWebView, because both use the injected views.
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        loadData();
        initWebView();
        ImageLoader.getInstance().displayImage("drawable://" +  ((GoodsDetailActivity) getActivity()).getGoods_img(),mgoodsimg);
        return view;
    }

    private void loadData() {
        mgoodsdesc.setText(PreferenceUtil.getGoodsDetailDesPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_DES));

    }

    private void initWebView() {
        goods_detail_nsv.setOnCustomScroolChangeListener(new HeadNestedScrollView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                int distance = 0;
                Boolean isSend = true;

                LogsUtil.normal("l=" + l + ",t=" + t + ",oldl=" + oldl + ",oldt=" + oldt);
                distance = t;

                EventBus.getDefault().post(new EventBean("EVENT_ENABLE_DISTANCE"));
                if (distance == 0 && isSend) {
                    isSend = false;
                    EventBus.getDefault().post(new EventBean("EVENT_ENABLE_ROLL"));
                    LogsUtil.normal("一次按下，只发一次:" + isSend);
                }
            }
        });
    }

    /**
     * Subscriber method for EventBean posts, delivered on the main thread; received events are
     * ignored.
     */
    public void onEventMainThread(EventBean bean) {
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
