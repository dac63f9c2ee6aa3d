/*
 * Main screen that hosts a two-page pager, with home and mine pages switched by a bottom bar of
 * two tabs, each with an icon and a label. onCreate sets the layout, binds views, registers with
 * EventBus, builds the fragment list, and attaches an adapter that reads that list. It then
 * selects the home tab and applies any tab requested by the launching Intent. When the init flag
 * is false, it seeds the local database with two users and ten goods. It then starts a chain of
 * camera, storage and location permission requests. The screen closes on a second back press, an
 * EventBus EVENT_END event or an exit Intent.
 */
package com.jalvevex.chanafgngety.activity.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.application.MyApplication;
import com.jalvevex.chanafgngety.activity.goods.GoodsDetailActivity;
import com.jalvevex.chanafgngety.activity.interfaces.FragmentChangeListener;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.GoodsDaoImp;
import com.jalvevex.chanafgngety.database.UserDaoImp;
import com.jalvevex.chanafgngety.fragment.IndexFragment;
import com.jalvevex.chanafgngety.fragment.MineFragment;
import com.jalvevex.chanafgngety.selfview.CustomViewPager;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PermissionUtils2;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 应用主界面
 */

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener,FragmentChangeListener {
    @InjectView(R.id.container)
    CustomViewPager mViewPager;
    @InjectView(R.id.rl_index)
    RelativeLayout rl_index;
    @InjectView(R.id.rl_my)
    RelativeLayout rl_my;
    @InjectView(R.id.main_indexTv)
    TextView main_indexTv;
    @InjectView(R.id.main_myTv)
    TextView main_myTv;
    @InjectView(R.id.main_indexIv)
    ImageView main_indexIv;
    @InjectView(R.id.main_myIv)
    ImageView main_myIv;

    private IndexFragment mTab01;
    private MineFragment mTab04;

    // Fragment集合
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    // Fragment的适配器
    public FragmentPagerAdapter mAdapter;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast, because the current time is far more than 2000 past
     * it.
     */
    private long exitTime = 0;

    private Boolean isJumpIndex = false;
    private boolean isBackToGoodDetail = false;// 是否从商城返回商品详情
    private boolean isBackToGoodSearch = false;// 是否从商城返回搜索
    /**
     * Goods id sent to GoodsDetailActivity when back navigation returns to a goods screen; it is
     * empty until assigned.
     */
    private String m_goodId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must exist before injection, so setContentView has to run first; otherwise the
        // required-view lookup fails.
        ButterKnife.inject(this);

        setTranslucentStatus(R.color.top_bar_bg);

        // Paired with the unregister in onDestroy; registration lets onEventMainThread receive
        // posted EventBean objects.
        EventBus.getDefault().register(this);

        initBaseView();
        // initView fills mFragments before the adapter is created, so getCount already reports two
        // pages when the adapter is attached.
        initView();

        // 初始化Fragment适配器
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        // 设置Fragment适配器
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 页面跳转时设置tab页切换视图
                setTabSelection(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // A limit of 3 exceeds the two pages, so both fragments stay alive instead of being
        // destroyed while the other page is shown.
        mViewPager.setOffscreenPageLimit(3);

        // 默认显示首页
        setTabSelection(0);

        // Runs after the default home selection, so a tab requested by the launching Intent
        // overrides it.
        loadIntent();


        // isinitData is set at the end of initData, so the seeding runs only while the flag is
        // false.
        if(!MyApplication.isinitData){
            initData();
        }

        // Starts the permission chain; each later request is made from onRequestPermissionsResult.
        PermissionUtils2.checkCameraPermission(this);

    }

    /**
     * Seeds two sample users and ten goods of type hot. Each price is a random value from 0 to
     * 199, raised to at least 50, so prices fall in 50 to 199: a draw of 30 is stored as "50", and
     * a draw of 120 as "120". The image is the resource id of imgs[i] kept as a string. The loop
     * bound of 10 matches the ten entries of imgs.
     */
    private void initData() {
        UserDaoImp userDaoImp = new UserDaoImp(this);
        User user = new User();
        user.setMId(CommonUtils.getCode());
        user.setmPhone("13000000001");
        user.setMPass("123456");
        userDaoImp.insertUser(user);

        User user2 = new User();
        user2.setMId(CommonUtils.getCode());
        user2.setmPhone("13000000002");
        user2.setMPass("123456");
        userDaoImp.insertUser(user2);



        List<GoodsBean> goods = new ArrayList<>();

        int[] imgs = new int[]{R.drawable.g4,R.drawable.g5,R.drawable.g6,R.drawable.g7,
                R.drawable.g8,R.drawable.g9,R.drawable.g10,R.drawable.g11,R.drawable.g12,R.drawable.g13};
        for (int i=0 ;i<10 ;i++) {
            GoodsBean orderBean = new GoodsBean();
            orderBean.setTitle("男装");
            int data = new Random().nextInt(200);
            if(data < 50)
                data = 50;
            orderBean.setPrice( ""+data);
            orderBean.setGood_id(CommonUtils.getGoodsNo()+i );
            orderBean.setImg( ""+ imgs[i]);
            orderBean.setType("hot");
            goods.add(orderBean);
        }

        GoodsDaoImp goodsDaoImp = new GoodsDaoImp(this);
        goodsDaoImp.insertGoodsList(getApplicationContext(), goods);

        // Both the stored preference and the in-memory flag are set. commit writes the preference
        // synchronously before continuing.
        MyApplication.sf.edit().putBoolean("isinitdata", true).commit();
        MyApplication.isinitData = true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each result, granted or denied, triggers the next request: camera leads to storage,
        // storage leads to location, and location ends the chain. An empty grantResults, as when
        // the request is interrupted, counts as denied.
        switch (requestCode) {
            case 0x90:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.DisplayToast(this, "已获取相机权限");
                } else {
                    ToastUtil.DisplayToast(this, "相机权限被禁止，请去系统权限管理中设置");
                }
                PermissionUtils2.checkWriteStoragePermission(this); //申请读写权限
                break;
            case 0x91:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.DisplayToast(this, "已获取存储权限");
                } else {
                    ToastUtil.DisplayToast(this, "存储权限被禁止，请去系统权限管理中设置");
                }
                PermissionUtils2.checkLocationPermission(this); //申请定位权限
                break;
            case 0x94:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.DisplayToast(this, "已获取定位权限");
                } else {
                    ToastUtil.DisplayToast(this, "定位权限被禁止，请去系统权限管理中设置");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reached when an Intent is delivered to this existing instance instead of creating a new
        // one. Only a true exit extra finishes the activity; anything else is ignored.
        if(null!=intent){
            boolean isExit = intent.getBooleanExtra(Constant.TAG_EXIT, false);
            if(isExit){
                this.finish();
            }
        }

    }

    private void loadIntent() {
        // Defaults to 0 when absent, which leaves the home tab chosen in onCreate; only 2 switches
        // to the mine tab. The log line prints on every call, whatever the flag.
        int flag_id = getIntent().getIntExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 0);
        Log.i("TTLS", "跳转到购物车");
        // 根据flag判断要切换到的tab页
        if (flag_id == 2) {
            setTabSelection(2);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_index:
                setTabSelection(0);
                break;
            case R.id.rl_my:
                // In setTabSelection the mine tab is index 2, not 1.
                setTabSelection(2);
                break;
            default:
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     * 每个tab页对应的下标。0表示首页，2表示我的。
     */
    private void setTabSelection(int index) {
        // Every tab change clears both back-to-goods flags and the search-direct preference, so a
        // later back press falls through to the exit or home handling.
        isBackToGoodDetail = false;
        isBackToGoodSearch = false;
        PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);
        // Tab 0 shows pager item 0, and tab 2 asks for pager item 3, both without scroll
        // animation. Any other index, such as position 1 passed from onPageSelected, matches no
        // case, so only the resets above run.
        switch (index) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                // initBottomBtn greys both tabs first, so only the chosen tab ends up highlighted.
                initBottomBtn();
                main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home_click));
                main_indexTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 2:
                mViewPager.setCurrentItem(3, false);
                initBottomBtn();
                main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine_click));
                main_myTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
        }
    }

    private void initBottomBtn(){
        main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home));
        main_indexTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine));
        main_myTv.setTextColor(getResources().getColor(R.color.text_font_gray));
    }

    private void initView() {
        rl_index.setOnClickListener(this);
        rl_my.setOnClickListener(this);

        mTab01 = new IndexFragment();
        mTab04 = new MineFragment();
        mFragments.add(mTab01);
        mFragments.add(mTab04);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled here. Returning true consumes it, so the default
        // back handling never closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogsUtil.normal("onKeyDown...1,"+isBackToGoodDetail);
            if (isBackToGoodDetail) {//返回时需要去往商品详情
                isBackToGoodDetail = false;
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_IS_BACKTO_LIST, true);
                startActivity(intent);
            } else if (isBackToGoodSearch) {
                isBackToGoodSearch = false;
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                startActivity(intent);
            } else {
                LogsUtil.normal("onKeyDown...3,"+isBackToGoodDetail);
                // Exit needs two presses within 2000 ms. With exitTime at 10000, a press at 11500
                // (1500 later) finishes the activity. A press at 13000 (3000 later) shows the
                // toast again and resets exitTime to 13000.
                if (isJumpIndex) {
                    mViewPager.setCurrentItem(0, false);
                } else if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtil.DisplayToast(this, "再按一次退出！");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread naming; any
     * action other than EVENT_END is ignored.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_END")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCurrentposition(int postion) {

    }


}
