/*
 * Drives an after-sale request form for one order: the user picks one of two reasons, types a
 * description and attaches up to four local photos. On confirm, the photos are uploaded first, and
 * the returned URLs are joined into one string and posted with the order id, text and reason type.
 * refreshView rebuilds the thumbnail strip from the photo lists every time they change. A parsed
 * success response shows a dialog, and the EventBus event carrying the same action string finishes
 * the activity with RESULT_OK.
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
import com.jalvevex.chanafgngety.bean.ImageBeanForOrder;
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

/**
 * Expects the launching intent to carry the order id and a serialized goods entity under the
 * Constant keys read in loadIntent.
 */
public class OrderAfterSaleActivity extends BaseActivity {

    @InjectView(R.id.after_select1_tv)
    TextView after_select1_tv;

    @InjectView(R.id.after_select2_tv)
    TextView after_select2_tv;

    @InjectView(R.id.after_select1_iv)
    ImageView after_select1_iv;

    @InjectView(R.id.after_select2_iv)
    ImageView after_select2_iv;

    @InjectView(R.id.suggest_contentEt)
    EditText suggest_contentEt;

    @InjectView(R.id.container)
    LinearLayout container;

    @InjectView(R.id.confirm_Btn)
    Button submitBtn;

    /**
     * Remote image entries shown before the local photos; the delete action is wired only for
     * local photos.
     */
    private ArrayList<String> albumlist = new ArrayList<>();
    /**
     * Local file paths of picked photos; they are uploaded on submit and capped by the picker
     * count computed in refreshView.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Holds the last result from the photo picker and is kept between results, not cleared after
     * being merged.
     */
    private ArrayList<String> photos = null;

    public final static int REQUEST_CODE = 2;

    public final static int REQUEST_BROWSER_CODE = 3;

    private User mUser = null;

    private String m_oId = "";

    private Double m_price = 0.0;

    private List<String> reasonList = new ArrayList<>();

    /**
     * Read from the intent but not used by any other method here.
     */
    private OrderDetailBean.DataEntity.GoodsEntity m_goodInfo = null;

    private String m_reason = "";

    /**
     * Reason choice sent to the server: 1 or 2 after a row is tapped, and -1 if neither was tapped
     * before confirm.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_after_sale);
        // Injection must come after setContentView, because the view fields are looked up in the
        // inflated layout.
        ButterKnife.inject(this);
        // Registration is paired with the unregister in onDestroy; onEventMainThread only receives
        // events while it is registered.
        EventBus.getDefault().register(this);

        initBaseView();
        setBaseTitle("售后申请", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // loadIntent runs before refreshView; initView reads the saved user that later uploads and
        // posts need.
        loadIntent();
        refreshView();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent() {
        m_oId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        m_goodInfo = (OrderDetailBean.DataEntity.GoodsEntity) getIntent().getSerializableExtra(Constant.CONFIG_INTENT_GOODS_INFO_SERIAL);
    }

    /**
     * The strip is cleared and fully rebuilt on each call, so it always mirrors albumlist then
     * selectedPhotos, followed by a trailing add button.
     */
    private void refreshView() {
        int i = 0;
        container.removeAllViews();
        if (albumlist != null && albumlist.size() > 0) {
            for (final String malbum : albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                Glide.with(this).load(malbum).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                // Captures the running count as the pager's starting position for this thumbnail.
                final int finalI = i;
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderAfterSaleActivity.this, PhotoPagerActivity.class);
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
        for (final String path : selectedPhotos) {
            View view = View.inflate(this, R.layout.layout_imageview, null);
            final ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            // A long press reveals the thumbnail's delete icon and only then gives it a click
            // handler, so a normal tap opens the viewer instead of deleting.
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doDeletePhote(path);
                        }
                    });
                    return true;
                }
            });
            // The counter continues from the album loop, so with two album entries the first
            // selected photo gets index 2.
            final int finalI = i;
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderAfterSaleActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(view, true);
            container.addView(view);
            i++;
        }
        // The add tile is appended last and gets no right margin from setPicParams.
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerIntent intent = new PhotoPickerIntent(OrderAfterSaleActivity.this);
                // Limits the picker to the remaining slots, so with 1 photo already selected it
                // allows 3 more, and with 4 selected it passes 0.
                intent.setPhotoCount(4 - selectedPhotos.size());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        container.addView(view);
    }

    /**
     * Asks for confirmation in a custom centered dialog; the path is removed only when the ok text
     * is tapped.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(OrderAfterSaleActivity.this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_middle_login, null);
        // The content view is set after show(), because the window is used once the dialog is
        // showing.
        window.setContentView(view);
        TextView tv0 = (TextView) view.findViewById(R.id.title_tv);
        TextView tv1 = (TextView) view.findViewById(R.id.middle_tv);
        TextView tv2 = (TextView) view.findViewById(R.id.cancel);
        TextView tv3 = (TextView) view.findViewById(R.id.ok);

        tv0.setText("提 示");
        tv1.setText("你确定要删除这个选择吗?");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Removes the first matching path, so if the same file was picked twice only one
                // copy goes per confirmation.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }

    /**
     * Gives each thumbnail wrap-content size, plus a right margin from the horizontal_spacing
     * dimension when asked.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin)
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        view.setLayoutParams(params);
    }

    /**
     * Collects the uploaded photo URLs and then calls submit; with no selected photos it submits
     * at once with an empty list.
     */
    private void uploadImages() {
        final List<String> picUrlList = new ArrayList<String>();
        if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
            // The callback's type tells apart a finished upload from any other outcome; only the
            // upload type counts as success.
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_AFTER_SALE, OrderAfterSaleActivity.this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            LogsUtil.normal("图片_上传成功");
                            if (imgBean.getData() != null) {
                                // Each data entry is cast to ImageBeanForOrder, and its string
                                // data is taken as the stored URL, in the server's order.
                                for (int i = 0; i < imgBean.getData().size(); i++) {
                                    LogsUtil.normal(i + "=>" + ((ImageBeanForOrder) imgBean.getData().get(i)).getData());
                                    picUrlList.add(((ImageBeanForOrder) imgBean.getData().get(i)).getData());
                                }
                                // submit is reached only when both the bean and its data list are
                                // non-null, so the request is not posted otherwise.
                                submit(picUrlList);
                            }
                        }
                    } else {
                        ToastUtil.DisplayToast(OrderAfterSaleActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        } else {
            submit(picUrlList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker or viewer changes nothing.
        if (resultCode == -1) {
            if (requestCode == REQUEST_CODE && data != null)
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Browser results are skipped, so returning from the viewer does not add the last
            // picked photos again.
            if (requestCode != REQUEST_BROWSER_CODE & photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    /**
     * The two reason handlers set type and switch the icon and text color, so only one reason
     * shows as selected.
     */
    @OnClick(R.id.after_select1_linear)
    public void selectReason1() {
        type = 1;
        after_select1_iv.setImageResource(R.drawable.icon_selected_red);
        after_select1_tv.setTextColor(getResources().getColor(R.color.text_font_red));
        after_select2_iv.setImageResource(R.drawable.icon_select_normal);
        after_select2_tv.setTextColor(getResources().getColor(R.color.text_font_black));
    }

    @OnClick(R.id.after_select2_linear)
    public void selectReason2() {
        type = 2;
        after_select1_iv.setImageResource(R.drawable.icon_select_normal);
        after_select1_tv.setTextColor(getResources().getColor(R.color.text_font_black));
        after_select2_iv.setImageResource(R.drawable.icon_selected_red);
        after_select2_tv.setTextColor(getResources().getColor(R.color.text_font_red));
    }

    /**
     * An empty description stops submission with a toast, and nothing is uploaded.
     */
    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        m_reason = suggest_contentEt.getText().toString();
        if (TextUtils.isEmpty(m_reason)) {
            ToastUtil.DisplayToast(this, "请输入您遇到了什么问题!");
        } else {
            // the photos are uploaded first; submit then sends the request with their URLs
            uploadImages();
        }
    }

    /**
     * Joins URLs with single spaces and no trailing space: ["a","b","c"] gives "a b c", and an
     * empty list gives "".
     */
    private void submit(List<String> picList) {
        String picStr = "";
        for (int i = 0; i < picList.size(); i++) {
            if (i == picList.size() - 1) {
                picStr = picStr + picList.get(i);
            } else {
                picStr = picStr + picList.get(i) + " ";
            }
        }
        postAfterSaleApplyApi(mUser.getmId(), mUser.getmToken(), m_oId, m_reason, type + "", picStr);
    }

    @OnClick(R.id.top_right_tv)
    public void showRuleDialog() {

    }

    /**
     * Called on the main thread by EventBus for each posted EventBean, while the activity is
     * registered.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        // On this action it first posts a refresh event for the completed list, then closes like
        // the close action below.
        if (bean.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")) {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_COMPLETED_LIST"));
            setResult(RESULT_OK);
            finish();
        }
        if (bean.getAction().equals("EVENT_CLOSE_CURRENT_ACTIVITY")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Handles network responses after the base class; the progress dialog is closed whatever the
     * type.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Gson gson = new Gson();
        // Only responses tagged 264 are parsed here; other types get only the base handling and
        // the dialog close.
        if (type == 264) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // The success dialog is shown only for code "000"; any other code ends silently
                // with no message.
                if (data != null && data.getCode().equals("000")) {
                    DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_CLOSE_CURRENT_ACTIVITY");
                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding on to and calling into a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
