/*
 * Lets the user rate and review an ordered item with up to four photos, then submits the review.
 * Intent extras give the goods, order and spec ids and whether the stricter trial rules apply.
 * refreshView rebuilds the photo strip in container from selectedPhotos whenever the picker
 * returns or a photo is deleted. confirm validates the text and the photo count, shows the upload
 * dialog and starts a thread that calls uploadImages; that method uploads the photos and passes
 * the returned URLs to submit, or calls submit directly when no photos are selected. getResult
 * handles replies of type 201, and onEventMainThread finishes the screen on the success event.
 */
package com.jalvevex.chanafgngety.activity.my_order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.network.AppClient;
import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.chanafgngety.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.PermissionUtils;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderEvaActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult reads SELECTED_PHOTOS only for this
     * code.
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Request code for the read-only PhotoPagerActivity preview; results with this code never add
     * photos.
     */
    public static final int REQUEST_BROWSER_CODE = 3;

    @InjectView(R.id.confirm_Btn)
    Button submitBtn;
    @InjectView(R.id.score_content_et)
    EditText contentEt;
    @InjectView(R.id.score_rationBar)
    RatingBar scoreRatinBar;
    @InjectView(R.id.container)
    LinearLayout container;

    /**
     * Image paths drawn before selectedPhotos in the strip; their thumbnails get no delete
     * handler.
     */
    private ArrayList<String> albumlist = new ArrayList<String>();
    /**
     * Local file paths the user picked, kept in display order; this list feeds both the strip and
     * the upload.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Holds the last list the picker returned and is kept between results.
     */
    private ArrayList<String> photos = null;

    private User mUser = null;
    private String m_gId = "";
    private String m_oId = "";
    private String speces = "";
    private String stars = "";
    private String content = "";
    /**
     * True for trial goods, which confirm holds to at least 15 characters and 3 photos.
     */
    private Boolean isFanxian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_eva);
        // Binding must run before initView, loadIntent and refreshView, because each of them uses
        // injected views.
        ButterKnife.inject(OrderEvaActivity.this);
        // Paired with unregister in onDestroy; this registration is what lets onEventMainThread
        // receive the success event.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.order_evalutaion),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        refreshView();
        // Every edit to the review text passes through emojiFilter.
        InputFilter[] emojiFilters = {emojiFilter};
        contentEt.setFilters(emojiFilters);

        // On Android 6.0 and later, the storage read permission is requested with request code
        // 200. If requestReadSDCardPermissions returns false, a dialog tagged
        // EVENT_CONFIRM_GO_SET_PERMISSION is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                DialogUtil.showNormalDialog(OrderEvaActivity.this, "权限提示", "需要相机相关权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    private void initView() {
        // The saved user supplies the id and token that are later sent with the uploads and the
        // review.
        mUser = SharePreferenceUtils.getInstance(OrderEvaActivity.this).getUser();

        scoreRatinBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogsUtil.normal("rating=" + rating + ",fromUser=" + fromUser);
            }
        });
    }

    private void loadIntent() {
        // A missing extra leaves these fields null rather than the empty-string defaults.
        m_gId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOODS_ID);
        m_oId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        speces = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_GOODS_SPECES);
        isFanxian = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, false);
        if (isFanxian) {
            contentEt.setHint("亲,试用商品评价字数不能低于15个,照片不低于3张,不支持表情哦~~");
        }
    }

    private void refreshView() {
        // The whole strip is cleared and rebuilt on each call, so repeated calls do not stack
        // duplicate tiles.
        container.removeAllViews();
        // The counter i runs across both lists, so a selected photo's index is offset by
        // albumlist.size(). For example, with 1 album item and 2 selected photos, the second
        // selected photo gets current_item 2.
        int i = 0;
        if (albumlist != null && albumlist.size() > 0) {
            for (String malbum : albumlist) {
                View mview = View.inflate(OrderEvaActivity.this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                Glide.with(OrderEvaActivity.this).load(malbum)
                        .thumbnail(0.3f)
                        .placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                // A final copy of the counter is captured for the listener, which runs after the
                // loop has moved on.
                final int finalI = i;
                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderEvaActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable",false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(mview, true);
                container.addView(mview);
                i++;
            }
        }
        for (final String path : selectedPhotos) {
            View view = View.inflate(OrderEvaActivity.this, R.layout.layout_imageview, null);
            ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);

            Uri uri = Uri.fromFile(new File(path));
            Glide.with(OrderEvaActivity.this).load(uri)
                    .thumbnail(0.3f)
                    .placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            // A long press only reveals the delete icon and arms its click; the actual deletion
            // goes through the confirm dialog in doDeletePhote.
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    Intent intent = new Intent(OrderEvaActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable",false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(view, true);
            container.addView(view);
            i++;
        }
        /**
         * 最后一个加号
         */
        View view = View.inflate(OrderEvaActivity.this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        // At 4 selected photos the add tile refuses with a toast. Otherwise the picker is limited
        // to the remaining slots, so with 1 photo selected the picker allows 3.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("selectedPhotos.size()="+selectedPhotos.size());
                if(selectedPhotos.size()>=4){
                    ToastUtil.DisplayToast(OrderEvaActivity.this,"图片数量已达上限");
                }else{
                    PhotoPickerIntent intent = new PhotoPickerIntent(OrderEvaActivity.this);
                    intent.setPhotoCount(4-selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

        });
        // The add tile is added last, so it always sits at the end of the strip.
        container.addView(view);
    }

    /**
     * Shows a confirm dialog; only its ok button removes the path and rebuilds the strip.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(OrderEvaActivity.this, R.layout.dialog_middle_login, null);
        // The window content is replaced after show(), because the dialog builds its own layout
        // when shown and would otherwise overwrite this view.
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
                // remove(Object) drops only the first equal path, so a file picked twice keeps one
                // copy.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }

    /**
     * Every tile is sized wrap_content, and the flag adds the horizontal_spacing dimension as a
     * right margin; each caller in refreshView passes true.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) (getResources().getDimension(R.dimen.horizontal_spacing));
        }
        view.setLayoutParams(params);
    }


    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Runs on the worker thread that confirm starts.
     */
    private void uploadImages() {
        LogsUtil.error("OrderEvaActivity.uploadImages");
        // URLs are collected in the order the server returns them, and that order carries into the
        // submitted picture string.
        final List<String> picUrlList = new ArrayList<String>();
        if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_ORDER_REVIEW, OrderEvaActivity.this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean entity, int type) {
                    // Only a reply of type REQUEST_TYPE_UPLOAD_PICS with a non-null entity and
                    // data reaches submit. Any other type shows the retry toast, and a null entity
                    // or data leads to nothing further.
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (entity != null) {
                            LogsUtil.normal("图片_上传成功");
                            if (entity.getData() != null) {
                                for (int i = 0; i < entity.getData().size(); i++) {
                                    LogsUtil.normal(i + "=>" + entity.getData().get(i).getData());
                                    picUrlList.add(entity.getData().get(i).getData());
                                }
                                submit(picUrlList);
                            }
                        }
                    } else {
                        ToastUtil.DisplayToast(OrderEvaActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        } else {
            // With no photos selected, the review is submitted with an empty picture string.
            submit(picUrlList);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
            }

            // Preview results are excluded, so coming back from PhotoPagerActivity never adds
            // photos.
            if (requestCode != REQUEST_BROWSER_CODE & photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        // A rating of 0 is sent as "1". Any other rating is sent as float text, so 3.5 becomes
        // "3.5" and 4 becomes "4.0".
        if (scoreRatinBar.getRating() == 0) {
            stars = "1";
        } else {
            stars = scoreRatinBar.getRating() + "";
        }
        // The trimmed text is both validated and sent, so input made only of whitespace counts as
        // empty.
        content = contentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {

            int length = content.length();
            // Trial orders return early with fewer than 15 UTF-16 chars or fewer than 3 photos.
            if(isFanxian){
                LogsUtil.normal("length="+length);
                if(length<15){
                    ToastUtil.DisplayToast(this,"亲,试用商品评论字数不能低于15个哦~~");
                    return;
                }
                if(selectedPhotos.size()<3){
                    ToastUtil.DisplayToast(this,"亲,试用商品请上传3~4张照片");
                    return;
                }
            }
            // This upper bound on photos applies to every order, trial or not.
            if(selectedPhotos.size()>4){
                ToastUtil.DisplayToast(this,"图片最多4张,可长按删除多余图片!");
                return;
            }
            // The upload dialog opened here is closed in getResult.
            showUploadDialog();
            // The upload starts on a new thread after a 100 ms pause; an interrupt during the
            // sleep skips the upload.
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
     * Joins the URLs with single spaces and no trailing space, so [a, b, c] gives "a b c" and an
     * empty list gives "".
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
        // Sends the rating, ids, text, pictures and spec together with the user's id and token.
        postOrderEvaInfoApiWithPicture(mUser.getmId(), mUser.getmToken(), stars, m_oId, m_gId, content, picStr,speces);
    }

    /**
     * EventBus calls this on the main thread. Only EVENT_ORDER_EVALUATION_SUCCESS is acted on: it
     * posts a refresh event for the completed list, sets RESULT_OK and closes the screen.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        if (bean.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")) {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_COMPLETED_LIST"));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The upload dialog is closed for every reply type, before the check for type 201.
        closeUploadDialog();
        //评价
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean publishbean = gson.fromJson(result, ReasultBean.class);
                // A null bean or a code other than "000" shows nothing, while a parse failure
                // shows a toast. The success dialog is given the action name that
                // onEventMainThread waits for.
                if (publishbean != null && publishbean.getCode().equals("000")) {
                    DialogUtil.showSuccessDialog(this, "评价成功!", "EVENT_ORDER_EVALUATION_SUCCESS");
                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(OrderEvaActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
