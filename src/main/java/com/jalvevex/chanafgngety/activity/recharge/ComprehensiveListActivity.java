/*
 * Shows 20 locally built ComprehensiveInquiryBean rows in a grid sized so that every row gets its
 * own column, all in one line. No request is made: getData builds the rows in memory. onCreate
 * sets the layout and title bar and loads the stored user. initAdapter then computes the grid's
 * pixel width from the row count and screen density and binds an adapter over a fresh getData
 * list.
 */
package com.jalvevex.chanafgngety.activity.recharge;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.adpter.ComprehensiveInquiryGvAdapter;
import com.jalvevex.chanafgngety.bean.ComprehensiveInquiryBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveListActivity extends BaseActivity {
    @InjectView(R.id.grid)
    GridView gridView;

    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;

    private User mUser;
    ComprehensiveInquiryGvAdapter mComprehensiveInquiryGvAdapter;
    private List<ComprehensiveInquiryBean> dataEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_comprehensive_inquiry);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        initBaseView();
        String title = getResources().getText(R.string.balance_bill)
                .toString();
        setBaseTitle(title + "", 0);
        setTranslucentStatus(R.color.main_bg);
        initView();
        initAdapter();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void initAdapter() {
        // One column per row, so 20 rows give 20 columns in a single line.
        int cols = getData().size();
        int itemWidth = 100;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each column is given 105 dp against a 100 dp item width; at density 2.0, for example, 20
        // columns give a grid 4200 px wide and items 200 px wide.
        int gridviewWidth = (int) (cols * (105) * density);
        int item_width = (int) (itemWidth * density);
        LayoutInflater mLayoutInflater = getLayoutInflater();
        // Inflates a second, detached copy of the layout only to measure one of its children.
        LinearLayout linearlayout = (LinearLayout) mLayoutInflater.inflate(R.layout.activity_comprehensive_inquiry, null).findViewById(R.id.main_fragment_public1);
        //获取listview中xmllayout 布局然后获取里面各view
        linearlayout.measure(0, 0);
        int w = linearlayout.getMeasuredWidth();
        int h = linearlayout.getMeasuredHeight();
        //此处是根据每项获得gridviewitem的宽或高，我这里测试高度无效，没用到
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ViewGroup.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params); // 重点
        gridView.setColumnWidth(item_width); // 重点
        // This spacing is in pixels, unlike the density-scaled widths above.
        gridView.setHorizontalSpacing(5); // 间距
        // NO_STRETCH keeps each column at exactly item_width instead of spreading the columns to
        // fill the grid's width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(cols); // 重点

        // getData builds a new list again, so the adapter holds a different list from the one
        // counted above and from the dataEntities field.
        mComprehensiveInquiryGvAdapter=new ComprehensiveInquiryGvAdapter(this,getData());
        gridView.setAdapter(mComprehensiveInquiryGvAdapter);
    }

    public List<ComprehensiveInquiryBean> getData() {
        List<ComprehensiveInquiryBean> dataEntities = new ArrayList<>();
          for (int i=0;i<20;i++){
              // Most fields get the index appended; for i = 3, the first two fields are 1-3 and
              // restb143-3.
              ComprehensiveInquiryBean comprehensiveInquiryBean = new ComprehensiveInquiryBean("1-"+i,"restb143-"+i,"拌車配件器","传动油"+i,"1*200"+i,"3"+i,"升","200"+i,"500","华凌","上海清洁","示例车队","张三","2016-2"+i);
              dataEntities.add(comprehensiveInquiryBean);
          }
        return dataEntities;
    }



}
