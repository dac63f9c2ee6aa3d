/*
 * Screen for applying for a return/refund or an order cancellation, with up to four photos and a
 * written reason. onCreate binds the views, reads the order id, amount and mode from the intent,
 * and draws a thumbnail strip that ends in an add tile. Picker results are appended to
 * selectedPhotos and the strip is rebuilt. On submit, the reason is checked, a waiting dialog is
 * shown, and the photos are uploaded; the returned URLs are joined and posted through
 * postRefundApplyInfoApi. The server reply arrives in getResult, and a success dialog later posts
 * an EventBus event that finishes the screen with RESULT_OK.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.activity.interfaces.GetBeanCallBack;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ImgBean;
import com.jalvevex.chanafgngety.bean.OrderDetailBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.chanafgngety.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderRefundApplyActivity extends BaseActivity {
    /**
     * Browse-only images that refreshView draws ahead of the selected photos; nothing in this
     * class adds to it.
     */
    private ArrayList<String> albumlist = new ArrayList<String>();
    /**
     * Local file paths picked by the user, in display order; these are what gets uploaded and what
     * the delete dialog removes from.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * The most recent picker result. It is kept across onActivityResult calls rather than cleared.
     */
    private ArrayList<String> photos = null;
    public static final int REQUEST_CODE = 2;// 选择图片请求码
    public static final int REQUEST_BROWSER_CODE = 3;// 浏览图片请求码
    private User mUser = null;
    private String m_oId = "";//订单id
    private String m_order_money="";

    @InjectView(R.id.confirm_Btn)
    Button submitBtn;


    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;

    @InjectView(R.id.container)
    LinearLayout container;
    private Double m_price = 0.0;
    private List<String> reasonList = new ArrayList<>();

    @InjectView(R.id.after_select1_iv)
    ImageView after_select1_iv;
    @InjectView(R.id.after_select2_iv)
    ImageView after_select2_iv;
    @InjectView(R.id.after_select1_tv)
    TextView after_select1_tv;
    @InjectView(R.id.after_select2_tv)
    TextView after_select2_tv;
    private boolean isRefund; //false代表退货退款   true代表取消订单
    private OrderDetailBean.DataEntity.GoodsEntity m_goodInfo = null;
    private String m_reason = "";
    private int type=-1;
    private String m_type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_reason);
        // Injection must come before loadIntent and refreshView, since both write to the injected
        // views.
        ButterKnife.inject(this);
        // Registration is what lets onEventMainThread receive the close event; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("退货/退款", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        refreshView();

    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();  //获取用户个人信息


    }

    /**
     * Missing extras leave the id and amount null and the mode false, which selects return/refund.
     * m_type holds the label of the chosen mode, and submit sends that label text to the server as
     * the refund type.
     */
    private void loadIntent() {
        m_oId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        m_order_money = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_MONEY);
        isRefund = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_REFUND, false);

        if(isRefund){
            after_select2_iv.setImageResource(R.drawable.icon_selected_red);
            after_select2_tv.setTextColor(getResources().getColor(R.color.text_font_red));
            after_select1_iv.setImageResource(R.drawable.icon_select_normal);
            after_select1_tv.setTextColor(getResources().getColor(R.color.text_font_black));
            m_type="取消订单";

            suggest_contentEt.setHint("请您输入取消订单的原因");
        }
        else{
            after_select1_iv.setImageResource(R.drawable.icon_selected_red);
            after_select1_tv.setTextColor(getResources().getColor(R.color.text_font_red));
            after_select2_iv.setImageResource(R.drawable.icon_select_normal);
            after_select2_tv.setTextColor(getResources().getColor(R.color.text_font_black));
            m_type="退货退款";
        }


        m_goodInfo = (OrderDetailBean.DataEntity.GoodsEntity) getIntent().getSerializableExtra(Constant.CONFIG_INTENT_GOODS_INFO_SERIAL);


    }


    /**
     * Rebuilds the whole strip on every call: album tiles, then one tile per selected photo, then
     * the add tile last. i counts across both loops, so with no album items and two photos the
     * taps open the pager at positions 0 and 1.
     */
    private void refreshView() {

        container.removeAllViews();   //先要清空所有视图

        int i = 0;
        if (albumlist != null && albumlist.size() > 0) {

            for (final String malbum : albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                Glide.with(this).load(malbum).thumbnail(0.3f).
                        placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                final int finalI = i;
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(OrderRefundApplyActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable", false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(mview, true);
                container.addView(mview);
                i++;
            }

        }


        for (final String path : selectedPhotos) {    //遍历循环所选的图片

            View view = View.inflate(this, R.layout.layout_imageview, null);
            ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);

            // Selected entries are local file paths, so they are loaded through a file URI rather
            // than as URLs.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).thumbnail(0.3f).placeholder(R.drawable.def_photo)
                    .error(R.drawable.def_photo).into(phote);

            // A long press reveals only this tile's delete icon; tapping that icon then asks for
            // confirmation before removing the path.
            phote.setOnLongClickListener(new View.OnLongClickListener() {       //长按后删除
                @Override
                public boolean onLongClick(View v) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {    //长按之后再点击删除按钮

                            doDeletePhote(path);

                        }
                    });
                    return true;
                }
            });

            final int finalI = i;
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(OrderRefundApplyActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    // The pager opens read-only under REQUEST_BROWSER_CODE, and onActivityResult
                    // skips that code, so browsing never changes the selection.
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });

            setPicParams(view, true);   //设置图片的间隔

            container.addView(view);
            i++;
        }
        //添加最后一张加号图片
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks the picker only for the remaining slots; with one photo selected,
                // setPhotoCount gets 4 - 1 = 3.
                if (selectedPhotos.size() >= 4) {

                    ToastUtil.DisplayToast(OrderRefundApplyActivity.this, "图片数量已达上限");
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(OrderRefundApplyActivity.this);
                    intent.setPhotoCount(4 - selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        container.addView(view);
    }


    /**
     * Confirmation dialog for removing one selected photo. The window content is set after show(),
     * and Cancel only dismisses it.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(this, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView tv0 = (TextView) view.findViewById(R.id.title_tv);
        TextView tv1 = (TextView) view.findViewById(R.id.middle_tv);
        TextView tv2 = (TextView) view.findViewById(R.id.cancel);
        TextView tv3 = (TextView) view.findViewById(R.id.ok);

        tv0.setText("提 示");
        tv1.setText("你确定要删除这个选择吗?");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // remove(Object) drops the first equal path, so if the same path was picked twice,
                // one copy stays.
                selectedPhotos.remove(path);
                refreshView();
            }
        });

    }


    /**
     * Both callers pass true, so every tile gets the horizontal_spacing dimension as its right
     * margin, while the add tile is added without these params.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {       //设置图片中间间隔
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (requirdRightMargin) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);   //设置图片的右边间隔
        }
        view.setLayoutParams(params);
    }


    private void uploadImages() {
        final List<String> picUrlList = new ArrayList<>();
        // With no photos there is nothing to upload, so submit runs at once with an empty list and
        // sends an empty picture string.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            submit(picUrlList);
        } else {

            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos,
                    Constant.UPLOAD_TYPE_AFTER_SALE, this, new GetBeanCallBack<ImgBean>() {
                        @Override
                        public void getResult(ImgBean imgBean, int type) {

                            // A callback of any other type is shown as an upload failure, and
                            // nothing is submitted.
                            if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                                if (imgBean != null) {

                                    LogsUtil.normal("图片_上传成功");
                                    if (imgBean.getData() != null) {
                                        // URLs are collected in the order the server returns them,
                                        // and submit runs only when the response has a data list.
                                        for (int i = 0; i < imgBean.getData().size(); i++) {

                                            LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                            picUrlList.add(imgBean.getData().get(i).getData());
                                        }

                                        submit(picUrlList);
                                    }
                                }

                            } else {
                                ToastUtil.DisplayToast(OrderRefundApplyActivity.this, "上传图片失败，请重试!");
                            }
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored completely.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE) {            //选择图片完成的回调

                if (data != null) {

                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
            }

            // Results from the image browser are skipped here; any other OK result adds the stored
            // picker list to the selection.
            if (requestCode != REQUEST_BROWSER_CODE && photos != null) {

                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }


    /**
     * Checks run in order: an empty reason stops first, then more than four photos. Only after
     * both pass does the waiting dialog appear and the upload start.
     */
    @OnClick(R.id.confirm_Btn)
    public void confirm() {  //提交申请事件

        m_reason = suggest_contentEt.getText().toString();

        if (TextUtils.isEmpty(m_reason)) {
            ToastUtil.DisplayToast(OrderRefundApplyActivity.this,"请输入退货/退款原因!");
        } else if (selectedPhotos.size() > 4) {
            ToastUtil.DisplayToast(OrderRefundApplyActivity.this, "图片最多4张,可长按删除多余图片!");
        } else {

            showUploadDialog();   //等待提交申请的dialog

            // The upload is started on a new thread after a 100 ms sleep; if the sleep is
            // interrupted, the upload is skipped.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(100);
                        uploadImages();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();


        }
    }

    /**
     * Joins the URLs with single spaces and no trailing space; for example ["a","b","c"] becomes
     * "a b c", and an empty list gives "".
     */
    private void submit(List<String> picList) {

        String picStr = "";
        for (int i = 0; i < picList.size(); i++) {

            if (i == picList.size() - 1) {

                picStr += picList.get(i);
            } else {
                picStr += picList.get(i) + " ";
            }
        }


        postRefundApplyInfoApi(mUser.getmId(), mUser.getmToken(), m_oId,
                m_reason, picStr, m_type,m_order_money);
    }


    @OnClick(R.id.top_right_tv)
    public void showRuleDialog() {
    }


    /**
     * EventBus delivers this on the main thread. Any action other than the close string is
     * ignored.
     */
    public void onEventMainThread(EventBean bean) {

        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        if (bean.getAction().equals("EVENT_CLOSE_CURRENT_ACTIVITY")) {
            setResult(RESULT_OK);
            finish();

        }
    }


    @Override
    public void getResult(final String result, int type) {
        super.getResult(result, type);
        // The waiting dialog is closed for every response type, before the type is checked.
        closeUploadDialog();

        final Gson gson = new Gson();

        try {

            if (type == 261) {     //申请退款

                final ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // Code "000" means the refund was accepted. The success dialog is given the same
                // action string that onEventMainThread checks for, which closes this screen.
                if (data != null && data.getCode().equals("000")) {

                    DialogUtil.showSuccessDialog(this,
                            data.getData(), "EVENT_CLOSE_CURRENT_ACTIVITY");

                }

            }

            if (type == 405) {


                final ReasultBean data = gson.fromJson(result, ReasultBean.class);

                // For type 405, a "999" code shows the server's message text as a toast.
                if (data != null && data.getCode().equals("999")) {
                    ToastUtil.DisplayToast(OrderRefundApplyActivity.this, data.getData());
                }
            }


        } catch (Exception e) {
            ToastUtil.DisplayToast(OrderRefundApplyActivity.this, "返回内容异常!");
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
