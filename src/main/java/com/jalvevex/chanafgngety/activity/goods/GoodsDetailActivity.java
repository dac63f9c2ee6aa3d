/*
 * Drives one goods page from the intent to an order. onCreate injects views, reads the stored user
 * and calls loadIntent, which either fills the page from a local goods row or waits for the server
 * detail that getResult passes to updateView. updateView fills the texts, appends the picture to
 * bannerList, and builds the banner and the two-tab pager, whose app bar later reacts to EventBus
 * scroll events. The stepper raises the count only up to curNum, which stays 0 until a stock
 * answer sets it, and lowers it no further than 1. The two attribute popups share curSelect,
 * specesObject, goods_speces_price and the global Constant.CURRENT_REST_NUM, all refreshed by
 * asynchronous stock requests. One popup confirms into postAddToCarShopApi and the other into
 * OrderImmediateActivity.
 */
package com.jalvevex.chanafgngety.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseFragmentActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.GetResultCallBack;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.chanafgngety.activity.order.OrderConfirmActivity;
import com.jalvevex.chanafgngety.activity.order.OrderImmediateActivity;
import com.jalvevex.chanafgngety.adpter.FragmentAdapter;
import com.jalvevex.chanafgngety.adpter.PropertyAdapter;
import com.jalvevex.chanafgngety.bean.AttrSingleBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.GoodsListDetailBean;
import com.jalvevex.chanafgngety.bean.GoodsResetNumberBean;
import com.jalvevex.chanafgngety.bean.KefuBean;
import com.jalvevex.chanafgngety.bean.LableBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.ShopCartBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.bean.database.GoodsBean;
import com.jalvevex.chanafgngety.database.GoodsDaoImp;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.selfview.GoodsImageHolderView;
import com.jalvevex.chanafgngety.util.CommonUtils;
import com.jalvevex.chanafgngety.util.DensityUtil;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PreferenceUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Goods detail screen. It loads the goods row from the local database using the id in the intent
 * (or the goods detail from the server when the local table lacks it), then shows a banner, two tabs and a quantity stepper. It also offers two attribute popups:
 * buyType 1 adds to the cart and buyType 2 buys now. Network answers arrive in getResult, tagged
 * by a type code.
 */
public class GoodsDetailActivity extends BaseFragmentActivity {
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Picture sources for the banner. Each updateView call appends one entry, and initBanner hands
     * the whole list to the banner.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    @InjectView(R.id.item_name_tv)
    TextView item_name_tv;
    @InjectView(R.id.item_descrip_tv)
    TextView item_descrip_tv;
    @InjectView(R.id.item_ratingbar)
    RatingBar item_ratingbar;
    @InjectView(R.id.item_ratingbar_tv)
    TextView item_ratingbar_tv;
    @InjectView(R.id.item_sale_tv)
    TextView item_sale_tv;

    @InjectView(R.id.item_lable_tv)
    TextView item_lable_tv;
    @InjectView(R.id.item_price_tv)
    TextView item_price_tv;
    @InjectView(R.id.item_overdue_tv)
    TextView item_overdue_tv;
    @InjectView(R.id.item_count_tv)
    TextView item_count_tv;
    @InjectView(R.id.item_total_sale_tv)
    TextView item_total_sale_tv;
    @InjectView(R.id.detail_stock_tv)
    TextView detail_stock_tv;
    @InjectView(R.id.detail_delivery_price_tv)
    TextView detail_delivery_price_tv;
    @InjectView(R.id.top_collect_iv)
    ImageView top_collect_iv;
    @InjectView(R.id.item_add_iv)
    LinearLayout item_add_iv;
    @InjectView(R.id.item_delete_iv)
    LinearLayout item_delete_iv;
    private Double unitPrice = 0d;
    private boolean isCollect = false;
    /**
     * Both flags are read from the intent in loadIntent and default to false when the extra is
     * missing.
     */
    private boolean isBackToList = false;
    private Boolean isFromSearch = false;
    private FragmentAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CoordinatorLayout app_coordlinear;
    private String[] title;

    /**
     * Upper bound for countAdd. It is copied from rest_number in updateView and set again together
     * with rest_number when a stock answer arrives, so it is 0 until then.
     */
    private int curNum = 0;
    private User mUser;
    private PopupWindow pop;
    /**
     * Server detail answer. It stays null for a goods found in the local table, and updateView
     * uses that to choose the banner source. The attribute answer opens a popup only when this is
     * set.
     */
    private GoodsListDetailBean getData = null;
    /**
     * Selections handed to the order screen by the buy-now popup; they are cleared after each
     * launch.
     */
    List<LableBean> lastSelect_to_buy = new ArrayList<>();

    /**
     * Returns the picture for this goods, as read from the intent or replaced by the server
     * detail.
     */
    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    @InjectView(R.id.detail_rl)
    RelativeLayout detail_rl;
    private AppBarLayout app_barLayout;
    private AppBarLayout.LayoutParams mParams;
    private int m_screenHeight = 0;
    private int m_screenWight = 0;
    /**
     * Screen y of the app bar, taken when initFragment runs. EVENT_ENABLE_DISTANCE measures how
     * far the bar has moved from this value.
     */
    private int m_firstYHeight = 0;
    private Boolean isChange = true;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    /**
     * Chooses the popup for the attribute answer: 1 opens showAttrSelectDialog, 2 opens
     * showAttrSelectDialog2, and any other value opens none.
     */
    public int buyType = 0;
    GoodsBean goodsBean;

    /**
     * Order rows for the buy-now launch. initData appends one, and the confirm handler clears the
     * list after starting the order screen.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<>();
    /**
     * Maps each attribute title to its price and is rebuilt by each popup. A title not in the map
     * yields null.
     */
    HashMap<String, Double> specesObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // inject must follow setContentView so that every required view already exists. The
        // EventBus registration is paired with the unregister in onDestroy.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        EventBus.getDefault().register(this);
        // initView runs before loadIntent so that mUser is set before any request reads it.
        initView();
        loadIntent();
    }

    private void initView() {
        // The user from shared preferences supplies the id and token for every stock, attribute
        // and cart request on this screen.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void initFragment() {
        //实例化控件
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        title = getResources().getStringArray(R.array.seller_detail_menu);
        //设置适配器
        viewPager.setAdapter(adapter = new FragmentAdapter(getSupportFragmentManager(), this, getFragments(),
                title));
        // With two fragments, a limit of 3 keeps both pages alive, so switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(3);
        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        // The first child's layout params are kept so that onEventMainThread can change its scroll
        // flags later. initFragment must therefore run before those events are handled.
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        // 初始化一些参数
        m_screenHeight = DensityUtil.getScreenHeight(this);
        m_screenWight = DensityUtil.getScreenWidth(this);
        // The app bar's screen position is read here, while updateView runs, and becomes the
        // reference for the distance event.
        int[] location = new int[2];
        app_barLayout.getLocationOnScreen(location);
        m_firstYHeight = location[1];
    }

    /**
     * Builds the pages in the order the tabs show them.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        GAFrag ga = new GAFrag();
        fragments.add(ga);
        fragments.add(new GCFrag());
        return fragments;
    }

    /**
     * Set in loadIntent and sent with every server request on this screen.
     */
    private String goods_id;
    private String goods_price;
    private String goods_img;

    private void loadIntent() {
        // The same id drives the local lookup and every server request. It is also saved to
        // preferences under CONFIG_PREFERENCE_GOODS_ID.
        goods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        isBackToList = getIntent().getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false);
        isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        goods_img = getIntent().getStringExtra(Constant.CONFIG_INTENT_IMG);
        PreferenceUtil.putGoodsIDPreference(this, Constant.CONFIG_PREFERENCE_GOODS_ID, goods_id);
        // A goods of the local table is shown at once; one it lacks (lists from the server) is
        // fetched from the server and shown when its detail (235) arrives.
        goodsBean = new GoodsDaoImp(this).getOneGoods(goods_id);
        if (goodsBean == null) {
            AppClient.getGoodsListDetailInfo(goods_id, this);
            return;
        }
        // goods_price is a string that countAdd and countSub parse with Double.valueOf.
        goods_price = goodsBean.getPrice();
        updateView(goodsBean);
    }

    String goods_speces_price = "";
    /**
     * Fills the header texts from a GoodsBean, using data.getPrice() for both the offer and
     * counter price lines. It then builds the banner and the pager. Each call appends one more
     * picture and sets up the pager again.
     */
    private void updateView(GoodsBean data) {
        item_name_tv.setText(data.getTitle());
        item_lable_tv.setText("优惠价");
        // The points part is formatted from 0d whatever the goods is.
        item_price_tv.setText(data.getPrice() + " (" + CommonUtils.turnDoubleToLong(0d) + "积分)");
        item_overdue_tv.setText("专柜价¥" + data.getPrice());
        // rest_number is still 0 here unless a stock answer came first. In that case countAdd
        // refuses every raise until the stock answer sets both values.
        curNum = rest_number;
        // A server goods' picture is a URL; a local one is a drawable id.
        bannerList.add(getData == null ? "drawable://" + goods_img : goods_img);
        initBanner();
        initFragment();
    }
    int rest_number;
    /**
     * Wraps the server detail as one cart row with id -1, the chosen count and the spec, and
     * appends it to selectedBeanList. The buy-now confirm calls this just before starting the
     * order screen.
     */
    private void initData(GoodsListDetailBean.DataEntity data, int count, String spece) {
        ShopCartBean.DataEntity.DatasEntity bean = new ShopCartBean.DataEntity.DatasEntity(-1, data.getTitle(),
                data.getPrice(), count, data.getId(), data.getImg(), data.getMark(),
                data.getPoints(), spece);
        selectedBeanList.add(bean);
    }

    private void initBanner() {
        //本地图片例子
        convenientBanner.setPages(new CBViewHolderCreator<GoodsImageHolderView>() {
            @Override
            public GoodsImageHolderView createHolder() {
                return new GoodsImageHolderView();
            }
        }, bannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point});
        convenientBanner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * Opens the add-to-cart attribute popup. It dims the window, lists the attribute titles as one
     * selection row, and asks the server for the stock of the first attribute. On confirm it posts
     * the chosen spec, its price and the count to the cart. The popup is kept in pop, so opening
     * another replaces that reference.
     */
    private void showAttrSelectDialog(final Context context, final List<AttrSingleBean.DataEntity> dataEntities, final GoodsListDetailBean detailBean) {
        setBackgroundAlpha(0.7f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        // The height is 70% of the screen; for example, 1920 px gives 1344.0, and intValue gives
        // 1344.
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7d;
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Gravity.BOTTOM with zero offsets places the popup at the bottom edge of the window.
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        final ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        final TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        final TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        final TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_other_descrip_tv = (TextView) view.findViewById(R.id.attr_other_descrip_tv);
        final TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        final TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        final ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        // 更新详情数据
        String[] bannerArray = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        // The global stock starts at 0 for each popup, so add and confirm stay blocked until a
        // stock answer arrives.
        Constant.CURRENT_REST_NUM = 0;
        attr_price_tv.setText("¥" + CommonUtils.turnDoubleToLong(detailBean.getData().getPrice()) + " (" +
                CommonUtils.turnDoubleToLong(detailBean.getData().getPoints()) + "积分)");
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        ArrayList<HashMap<String, Object>> hashList = new ArrayList<>();
        final PropertyAdapter adapter = new PropertyAdapter(this, hashList);
        String descrip = "属性";
        HashMap<String, Object> object = new HashMap<>();
        object.put("type", descrip);
        List<String> lables = new ArrayList<>();
        for (int j = 0; j < dataEntities.size(); j++) {
            // Titles equal to "1" are left out of the selectable labels but still go into
            // specesObject below.
            if (!"1".equals(dataEntities.get(j).getTitle())) {
                lables.add(dataEntities.get(j).getTitle());
            }
        }
        object.put("lable", lables);
        hashList.add(object);
        adapter.initSelectProMap(hashList);
        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            specesObject.put(dataEntities.get(i).getTitle(), dataEntities.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        // hashList always holds one row here, so the default request is always sent.
        // With no attribute, the default request is sent with an empty spec.
        if (hashList.size() > 0) {
            // The default request uses the first title even when that title is "1" and is
            // therefore not among the labels shown.
            curSelect = dataEntities.size() > 0 ? dataEntities.get(0).getTitle() : "";
            if (curSelect == null) {
                curSelect = "";
            }
            // 默认选中第一个规格
            AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id,
                    curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            // A data field that is not an integer string counts as a stock of 0.
                            // A stock of 0 sets the quantity to 0, and any other value sets it to 1.
                            Constant.CURRENT_REST_NUM = parseRestNum(data.getData());
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            if (Constant.CURRENT_REST_NUM == 0) {
                                attr_count_tv.setText("0");
                            } else
                                attr_count_tv.setText("1");
                        }
                    });
        }
        // onItemSubViewClick runs after a label tap in the adapter. It rebuilds the state from the
        // adapter's whole selection, not from the tapped position.
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
                String notSelect = "";
                // Each row with no chosen name adds its id to notSelect. A chosen name replaces
                // curSelect with that name plus a trailing space, so with several rows only the
                // last chosen name remains. The price label is rewritten for every row, so the
                // last row decides it.
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect = notSelect + getSelect.get(i).getId() + " ";
                    } else {
                        curSelect = getSelect.get(i).getName() + " ";
                    }
                    // String.valueOf of a missing map entry gives the text "null", which is tested
                    // next. For example, name "Red" mapped to 12.0 gives "12.0" and the label
                    // "价格12.0元".
                    goods_speces_price = String.valueOf(specesObject.get(getSelect.get(i).getName()));
                    Log.i("ttll","goods_speces_price" + goods_speces_price);
                    if ("null".equals(goods_speces_price)){
                        attr_price_tv.setText("价格");
                    }else{
                        attr_price_tv.setText("价格"+goods_speces_price+"元");
                        Log.i("ttll","goods_speces_price 不为空"+goods_speces_price);
                    }
                }
                // Stock is requested only when every row has a name. Otherwise the shown stock is
                // reset to 0, which also blocks confirm.
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                    Constant.CURRENT_REST_NUM = 0;
                    attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                }
                // 网络请求库存
                if (isGetRest)
                AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id,
                        curSelect, new GetResultCallBack() {
                            @Override
                            public void getResult(String result, int type) {
                                LogsUtil.normal("result=" + result);
                                Gson gson = new Gson();
                                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                                Constant.CURRENT_REST_NUM = parseRestNum(data.getData());
                                attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                                if (Constant.CURRENT_REST_NUM == 0) {
                                    attr_count_tv.setText("0");
                                } else
                                    attr_count_tv.setText("1");
                            }
                        });
            }

            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {

            }
        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                pop.dismiss();
            }
        });
        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 1 or less is left as it is, so a 0 set for an empty stock stays 0 and
                // only the toast appears.
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > 1) {
                    count--;
                } else
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                attr_count_tv.setText("" + count);
            }
        });
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raised count is checked against the global stock before it is shown; for
                // example, 3 with a stock of 3 becomes 4 and is refused.
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                count++;
                if (count > Constant.CURRENT_REST_NUM)
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                else
                    attr_count_tv.setText("" + count);


            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stock of 0 comes from no answer yet, an unselected row or an answer of 0, and
                // any of these blocks the cart request.
                if (Constant.CURRENT_REST_NUM == 0)
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                else {
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    // From here the global field holds the chosen quantity, and the cart request
                    // sends it as the count. curSelect is sent as the spec and goods_speces_price
                    // as the price.
                    Constant.CURRENT_REST_NUM = count;
                    adapter.getSelectProMap();
                    postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price,
                            "" + Constant.CURRENT_REST_NUM, curSelect);
                }
            }
        });
        // Dismissing the popup by any route restores full window alpha.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }
    /**
     * Buy-now variant of the attribute popup, with the same layout and stock requests. Its plus
     * and minus controls are hidden, so the count stays at the 0 or 1 set by the stock answer.
     * Confirm starts the order screen instead of posting to the cart.
     */
    private void showAttrSelectDialog2(final Context context, final List<AttrSingleBean.DataEntity> dataEntities, final GoodsListDetailBean detailBean) {
        setBackgroundAlpha(0.7f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7d;
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        final ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        final TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        final TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        final TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_other_descrip_tv = (TextView) view.findViewById(R.id.attr_other_descrip_tv);
        final TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        final TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        attr_sub_tv.setVisibility(View.INVISIBLE);
        attr_add_tv.setVisibility(View.INVISIBLE);
        final ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        // 更新详情数据
        String[] bannerArray = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = 0;
        attr_price_tv.setText("¥" + CommonUtils.turnDoubleToLong(detailBean.getData().getPrice()) + " (" +
                CommonUtils.turnDoubleToLong(detailBean.getData().getPoints()) + "积分)");
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        ArrayList<HashMap<String, Object>> hashList = new ArrayList<>();
        final PropertyAdapter adapter = new PropertyAdapter(this, hashList);
        String descrip = "属性";
        HashMap<String, Object> object = new HashMap<>();
        object.put("type", descrip);
        List<String> lables = new ArrayList<>();
        for (int j = 0; j < dataEntities.size(); j++) {
            if (!"1".equals(dataEntities.get(j).getTitle())) {
                lables.add(dataEntities.get(j).getTitle());
            }
        }
        object.put("lable", lables);
        hashList.add(object);
        adapter.initSelectProMap(hashList);
        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            specesObject.put(dataEntities.get(i).getTitle(), dataEntities.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        if (hashList.size() > 0) {
        curSelect = dataEntities.size() > 0 ? dataEntities.get(0).getTitle() : "";
        if (curSelect == null) {
            curSelect = "";
        }
        // 默认选中第一个规格
        AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id,
                curSelect, new GetResultCallBack() {
                    @Override
                    public void getResult(String result, int type) {
                        LogsUtil.normal("result=" + result);
                        Gson gson = new Gson();
                        ReasultBean data = gson.fromJson(result, ReasultBean.class);
                        Constant.CURRENT_REST_NUM = parseRestNum(data.getData());
                        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                        if (Constant.CURRENT_REST_NUM == 0) {
                            attr_count_tv.setText("0");
                        } else
                            attr_count_tv.setText("1");
                    }
                });
    }
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect = notSelect + getSelect.get(i).getId() + " ";
                    } else {
                        curSelect = getSelect.get(i).getName() + " ";
                    }
                    // A missing entry becomes the text "null" and is replaced by a single space,
                    // which leaves the price label as it was set earlier.
                    goods_speces_price =  "" + specesObject.get(getSelect.get(i).getName());
                    if ("null".equals(goods_speces_price)){
                        goods_speces_price = " ";
                    }else{
                        attr_price_tv.setText("价格"+goods_speces_price+"元");
                    }
                }
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                    Constant.CURRENT_REST_NUM = 0;
                    attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                }
                if (isGetRest){
                    // 网络请求库存
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id,
                            curSelect, new GetResultCallBack() {
                                @Override
                                public void getResult(String result, int type) {
                                    LogsUtil.normal("result=" + result);
                                    Gson gson = new Gson();
                                    ReasultBean data = gson.fromJson(result, ReasultBean.class);
                                    Constant.CURRENT_REST_NUM = parseRestNum(data.getData());
                                    attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                                    if (Constant.CURRENT_REST_NUM == 0) {
                                        attr_count_tv.setText("0");
                                    } else
                                        attr_count_tv.setText("1");
                                }
                            });
                }
            }

            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {

            }
        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                pop.dismiss();
            }
        });
        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > 1) {
                    count--;
                } else
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                attr_count_tv.setText("" + count);
            }
        });
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                count++;
                if (count > Constant.CURRENT_REST_NUM)
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                else
                    attr_count_tv.setText("" + count);


            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.CURRENT_REST_NUM == 0)
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                else {
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    Constant.CURRENT_REST_NUM = count;
                    List<LableBean> list_select = adapter.getSelectProMap();
                    int chosen = 0;
                    // Finds the attribute whose title equals curSelect without its trailing space;
                    // for example, "Red " matches title "Red". The last match wins, and index 0 is
                    // kept when none matches.
                    for (int k = 0; k < dataEntities.size(); k++) {
                        if (curSelect.trim().equals(dataEntities.get(k).getTitle())) {
                            chosen = k;
                        }
                    }
                    // With a single selection row, a LableBean built from the chosen attribute is
                    // sent instead of the adapter's selection.
                    if (list_select.size() == 1 && dataEntities.size() > 0) {
                        LableBean defaultSelect = new LableBean(dataEntities.get(chosen).getId() + "", dataEntities.get(chosen).getTitle());
                        lastSelect_to_buy.add(defaultSelect);
                    } else {
                        lastSelect_to_buy = adapter.getSelectProMap();
                    }
                    LogsUtil.normal("lastSelect_to_buy=" + lastSelect_to_buy.size() + "," + lastSelect_to_buy.toString());
                    String spece = "";
                    // The spec is the chosen attribute's title, or empty when there are none.
                    if (dataEntities.size() > 0){
                        spece = dataEntities.get(chosen).getTitle();
                    }
                    // getData is not null here, because the attribute answer opens this popup only
                    // once getData is set.
                    initData(getData.getData(), count,spece);
                    if (pop != null) {
                        pop.dismiss();
                    }
                    Intent intent = new Intent(GoodsDetailActivity.this, OrderImmediateActivity.class);
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                    // The sum-price extra is the first row's price, taken as given by the server
                    // detail.
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                    intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                    intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                    // Request code 133 tags the order screen's result. The lists are cleared
                    // afterwards so the next confirm starts with empty ones.
                    startActivityForResult(intent, 133);
                    selectedBeanList.clear();
                    lastSelect_to_buy.clear();
                }
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }
    /**
     * Selected spec shared by both popups and their stock requests. It is reset to the first title
     * whenever a popup opens.
     */
    String curSelect = " ";

    /**
     * Reads the stock from a stock answer. A value that is not an integer counts as 0.
     */
    private int parseRestNum(String restNum) {
        try {
            return Integer.parseInt(restNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the window alpha: 0.7 while a popup is open, and 1 when the popup closes or its
        // delete icon is tapped.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        // For example, count "3", curNum 5 and price "12.5" show 4 and log 50.0. Count "5" with
        // curNum 5 gives 6, which is above 5, so only the toast appears.
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        count++;
        int sum = curNum;
        if (count > sum) {
            ToastUtil.DisplayToast(this,"商品剩余不足");
        } else {
            Double price = Double.valueOf(goods_price);
            Double integral = 0.0;
            Double totalPrice =price * count;
            item_count_tv.setText(count + "");
            Log.i("TTLS", "购物金额" + totalPrice);
        }
    }

    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        // Counts of 1 or less, including 0, are set to 1 with a toast; for example, "1" stays "1"
        // and "4" becomes "3".
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double price = Double.valueOf(goods_price);
        Double integral = 0.0;
        if (count > 1) {
            count--;
            item_delete_iv.setClickable(true);
        } else {
            count = 1;
            ToastUtil.DisplayToast(this,"数量为1不能再减少");
        }
        Double totalPrice = price * count;
        item_count_tv.setText(count + "");
    }



    @OnClick(R.id.bottom_buy_now_tv)
    public void goToBuyClick() {
        // checkLogin gates the order screen, which receives the goods id, the price string and the
        // picture. This screen then finishes, so going back from the order screen does not return
        // here.
        if (checkLogin(GoodsDetailActivity.this)) {
            Intent intent = new Intent(GoodsDetailActivity.this, OrderConfirmActivity.class);
            intent.putExtra("goods_id", goods_id);
            intent.putExtra("goods_price", goods_price);
            intent.putExtra("goods_img", goods_img);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat() {

    }

    @Override
    public void onResume() {
        // 开始自动翻页
        super.onResume();
        // The banner turns every 3000 ms while the screen is visible, and onPause stops it.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        // 停止翻页
        super.onPause();
        convenientBanner.stopTurning();
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Empty JSON objects become empty strings before parsing; for example,
        // {"code":"000","data":{}} turns into {"code":"000","data":""}, so a data field read as a
        // String still parses. The replace applies to every "{}" in the text.
        String s = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // super.getResult runs first for every answer. The type code then picks the branch, and
        // only one type matches per call.
        if (type == 259) {
            try {
                ReasultBean data = gson.fromJson(s, ReasultBean.class);
                // Code "000" leads to an attribute request for this goods, and any other code
                // shows the data text as a toast.
                if (data != null && data.getCode().equals("000")) {
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    ToastUtil.DisplayToast(this, data.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 405) {
            try {
                ReasultBean data = gson.fromJson(s, ReasultBean.class);
                // Code "999" leads to a stock request. Other codes show the data text in a failure
                // dialog tagged "EVENT_EMPTY".
                if (data != null && data.getCode().equals("999")) {
                    getGoodsRestNumberApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    DialogUtil.showFailureDialog(this, data.getData(), "EVENT_EMPTY");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type == 266) { //获取商品库存
            try {
                GoodsResetNumberBean data = gson.fromJson(s, GoodsResetNumberBean.class);
                if (data != null) {
                    // Only the first entry's rest_num is used; for example, 8 sets curNum and
                    // rest_number to 8, the count text to "8" and the label to "库存还剩8份". An empty
                    // list throws, and the catch turns that into the generic toast.
                    int goodsResetNumber = data.getData().get(0).getRest_num();
                    curNum = rest_number = goodsResetNumber;
                    item_count_tv.setText(goodsResetNumber + "");
                    detail_stock_tv.setText("库存还剩" + goodsResetNumber + "份");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 267){ // 展示属性选择框
            try {
                AttrSingleBean data = gson.fromJson(s, AttrSingleBean.class);
                // The popup needs the server detail for its picture and price, so it opens only
                // after the detail answer (235) has been stored.
                if (data != null && getData != null) {
                    // 弹出属性选择框即可
                    if (buyType == 1)
                    showAttrSelectDialog(this, data.getData(), getData);
                    else if (buyType == 2)showAttrSelectDialog2(this, data.getData(), getData);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 235) { // 服务器商品详情
            try {
                // getData is set before updateView so that the banner takes the detail's picture
                // as a URL. The GoodsBean passed on carries only the id, title, price and picture.
                getData = gson.fromJson(s, GoodsListDetailBean.class);
                GoodsListDetailBean.DataEntity detail = getData.getData();
                goods_price = detail.getPrice();
                goods_img = detail.getImg();
                updateView(new GoodsBean(null, goods_id, detail.getTitle(), detail.getPrice(), detail.getImg(), null));
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 287) { // 客服电话
            // This branch has no try block, so a parse error propagates out of getResult.
            KefuBean data = gson.fromJson(s, KefuBean.class);
            if (data != null) {
                DialogUtil.showDialDialog(this, data.getData());
            }
        }
    }

    @OnClick(R.id.top_back_iv)
    public void jumpToBack(){
        finish();
    }

    /**
     * EventBus delivers these events on the main thread because of the method's name, between the
     * register in onCreate and the unregister in onDestroy. mParams and app_barLayout come from
     * initFragment.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_ENABLE_ROLL")) {
            int curFlag = mParams.getScrollFlags();
            // Scroll and enter-always are set unless the flags already equal 5.
            if (curFlag != 5)
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        if (bean.getAction().equals("EVENT_ENABLE_DISTANCE")) {
            int[] location = new int[2];
            app_barLayout.getLocationOnScreen(location);
            int y = location[1];
            // For example, a first y of 300 and a current y of -600 give a diff of 900. On a 1080
            // px wide screen divide is 0.833, which is above 0.804, so the collapsed-enter flags
            // are set. The distance is divided by the screen width.
            int diff = m_firstYHeight - y;
            Double divide = diff * 1.0 / (m_screenWight * 1.0);
            int curFlag = mParams.getScrollFlags();
            if (curFlag != 9 && divide > 0.80400) // 为80.4的时候全部滚动完毕
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
