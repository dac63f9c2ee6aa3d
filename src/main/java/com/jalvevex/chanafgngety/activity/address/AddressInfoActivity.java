/*
 * Booking screen that collects an address, a time slot and a remark, then submits a reservation
 * for the category named in the launching intent. Address values come from the saved address at
 * startup or from MyAddressActivity through onActivityResult, and are held in the m_ fields that
 * the later requests read. Tapping the time row calls getBookingTimeApi; getResult's type-212
 * branch turns the reply into three day tabs and slot lists shown in a bottom popup. Confirming
 * calls getCurrentTimeApi; the type-213 branch checks the chosen slot against the server's current
 * time before posting, and type 201 shows the outcome.
 */
package com.jalvevex.chanafgngety.activity.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.base.BaseActivity;
import com.jalvevex.chanafgngety.activity.base.Constant;
import com.jalvevex.chanafgngety.adpter.TimeSelectGvAdapter;
import com.jalvevex.chanafgngety.bean.AddressBean;
import com.jalvevex.chanafgngety.bean.BookingTimeBean;
import com.jalvevex.chanafgngety.bean.EventBean;
import com.jalvevex.chanafgngety.bean.ReasultBean;
import com.jalvevex.chanafgngety.bean.User;
import com.jalvevex.chanafgngety.util.DateUtil;
import com.jalvevex.chanafgngety.util.DialogUtil;
import com.jalvevex.chanafgngety.util.LogsUtil;
import com.jalvevex.chanafgngety.util.SharePreferenceUtils;
import com.jalvevex.chanafgngety.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddressInfoActivity extends BaseActivity {

    @InjectView(R.id.booking_address_linear)
    LinearLayout booking_address_linear;
    @InjectView(R.id.booking_address_linear2)
    LinearLayout booking_address_linear2;
    @InjectView(R.id.booking_other_et)
    EditText booking_other_et;
    @InjectView(R.id.booking_person_tv)
    TextView booking_person_tv;
    @InjectView(R.id.booking_phone_tv)
    TextView booking_phone_tv;
    @InjectView(R.id.booking_address_tv)
    TextView booking_address_tv;
    @InjectView(R.id.booking_time_tv)
    TextView booking_time_tv;

    /**
     * The string fields start as "" rather than null, and TextUtils.isEmpty treats null and ""
     * alike, so a missing intent extra counts as unset.
     */
    private AddressBean.DataEntity.DatasEntity mAddress = null;
    private User mUser = null;
    private String m_aid = "";
    private String m_name = "";
    private String m_phone = "";
    private String m_address = "";
    private String m_lat = "";
    private String m_lng = "";
    private String m_cid = "";
    /**
     * Holds the time row's text, of the form "MM月dd日 HH:mm-HH:mm" after a pick, or "" while the
     * placeholder tip is still shown.
     */
    private String m_time = "";
    private String m_remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes_booking);
        // Injection has to come before initView, which writes to the injected TextViews and
        // LinearLayouts.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread only fires while the
        // activity is alive.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.main_bg);
        initView();
        initBaseView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void loadIntent() {
        // m_cid serves twice: as the title prefix here and as the category sent with the
        // reservation.
        m_cid = getIntent().getStringExtra(Constant.CONFIG_INTENT_CATEGORY_NAME);
        LogsUtil.normal("m_cid=" + m_cid);
        setBaseTitle(m_cid + "预约", 0);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mAddress = SharePreferenceUtils.getInstance(this).getAddress();
        // With a saved address the empty prompt row is hidden and the filled row shown; without
        // one, m_lat and m_lng stay "" and confirmBooking refuses to proceed until an address is
        // picked.
        if (mAddress != null) {
            booking_address_linear.setVisibility(View.GONE);
            booking_address_linear2.setVisibility(View.VISIBLE);
            booking_person_tv.setText(mAddress.getName());
            booking_phone_tv.setText(mAddress.getMobile());
            booking_address_tv.setText(mAddress.getAddress());
            m_name = mAddress.getName();
            m_phone = mAddress.getMobile();
            m_address = mAddress.getAddress();
            m_aid = mAddress.getId();
            m_lat = mAddress.getLat();
            m_lng = mAddress.getLng();
        }
    }

    @OnClick(R.id.booking_address_linear)
    public void jumpToAddress() {
        // Only the empty-address row checks login; the filled row in jumpToAddress2 skips it,
        // since it is only visible once an address is present.
        if (checkLogin(this)) {
            Intent intent = new Intent(this, MyAddressActivity.class);
            startActivityForResult(intent, 133);
        }
    }

    @OnClick(R.id.booking_address_linear2)
    public void jumpToAddress2() {
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivityForResult(intent, 133);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 133 matches both picker launches; a cancelled picker leaves the previous
        // address and visibility unchanged.
        if (requestCode == 133 && resultCode == RESULT_OK) {
            booking_address_linear.setVisibility(View.GONE);
            booking_address_linear2.setVisibility(View.VISIBLE);
            m_aid = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
            m_name = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
            m_phone = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
            m_address = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
            m_lat = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_LAT);
            m_lng = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_LNG);
            booking_person_tv.setText(m_name);
            booking_phone_tv.setText(m_phone);
            booking_address_tv.setText(m_address);
        }
    }

    @OnClick(R.id.clothes_booking_btn)
    public void confirmBooking() {
        if (checkLogin(this)) {
            // m_time and m_remark are captured here so getResult can build the reservation once
            // the time reply arrives.
            m_time = booking_time_tv.getText().toString();
            m_remark = booking_other_et.getEditableText().toString().trim();
            // If the row still shows the placeholder tip, no slot was chosen; m_time becomes "",
            // and getResult then posts without the time check.
            if (m_time.equals(getResources().getString(R.string.booking_time_tip))) {
                m_time = "";
            }
            // Both coordinates are required; a name and address alone are not enough to submit.
            if (!TextUtils.isEmpty(m_lat) && !TextUtils.isEmpty(m_lng)) {
                getCurrentTimeApi();
            } else {
                ToastUtil.DisplayToast(this, "地址尚未选择!");
            }

        }
    }

    @OnClick(R.id.booking_time_rl)
    public void jumpToTime() {
        // The progress dialog is closed at the start of getResult's type-212 branch, before
        // parsing, so it closes even when parsing fails.
        showProcessDialog();
        getBookingTimeApi();
    }

    private void showTimeSelectDialog(Context context, String[] threeDay, List<String> todayList, final List<String> normalList) {
        // Dims the activity to 0.7 alpha behind the popup; cancel, confirm and the dismiss
        // listener each restore it to 1.0.
        setBackgroundAlpha(0.7f);
         LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_booking_time, null);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);// 设置要求输入法可用
        pop.setTouchable(true); // 设置popupwindow可点击
        pop.setOutsideTouchable(false); // 设置popupwindow外部不可点击
        pop.setFocusable(true); // 获取焦点

        ColorDrawable dw = new ColorDrawable(0x7DC0C0C0);
        pop.setBackgroundDrawable(dw);
        pop.setAnimationStyle(R.style.toastdig);// 为PopupWindow设置popup出入动画
        pop.setBackgroundDrawable(new BitmapDrawable());// 响应返回键
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final TextView cancel_tv = (TextView) view.findViewById(R.id.time_cancel_tv);
        final TextView confirm_tv = (TextView) view.findViewById(R.id.time_confirm_tv);
        final TextView time_left_tv = (TextView) view.findViewById(R.id.time_left_tv);
        final TextView time_mid_tv = (TextView) view.findViewById(R.id.time_middle_tv);
        final TextView time_right_tv = (TextView) view.findViewById(R.id.time_right_tv);
        time_left_tv.setTextColor(getResources().getColor(R.color.main_bg));
        time_left_tv.setText(threeDay[0]);
        time_mid_tv.setText(threeDay[1]);
        time_right_tv.setText(threeDay[2]);
        final GridView time_gv = (GridView) view.findViewById(R.id.time_gv);
        time_gv.setSelector(new ColorDrawable(Color.RED));
        List<String> emptyList = new ArrayList<String>();
        // The adapter starts empty and is filled with today's list because the left (today) tab is
        // the one colored as selected on open.
        final TimeSelectGvAdapter timeSelectGvAdapter = new TimeSelectGvAdapter(this, emptyList);
        time_gv.setAdapter(timeSelectGvAdapter);
        timeSelectGvAdapter.addAll(todayList);

        // A one-element array lets the anonymous listeners share and change the chosen slot, since
        // captured locals must be final.
        final String[] time = new String[1];

        time_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the slot text and highlights that cell; the chosen value is only applied
                // to the screen when confirm is tapped.
                time[0] = timeSelectGvAdapter.getSelectedItem(position);
                timeSelectGvAdapter.setSelection(position);
                timeSelectGvAdapter.notifyDataSetChanged();
            }
        });

        time_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_left_tv.setTextColor(getResources().getColor(R.color.main_bg));
                time_mid_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                time_right_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                // Switching day clears the highlight and time[0], so a slot must be picked again
                // on the new day.
                time[0] = null;
                timeSelectGvAdapter.setSelection(-1);
                timeSelectGvAdapter.clearAll();
                timeSelectGvAdapter.addAll(todayList);
            }
        });
        // Tomorrow and the day after always show the full normalList; only today's list can have
        // past slots blanked out.
        time_mid_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_left_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                time_mid_tv.setTextColor(getResources().getColor(R.color.main_bg));
                time_right_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                time[0] = null;
                timeSelectGvAdapter.setSelection(-1);
                timeSelectGvAdapter.clearAll();
                timeSelectGvAdapter.addAll(normalList);
            }
        });
        time_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_left_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                time_mid_tv.setTextColor(getResources().getColor(R.color.text_font_black));
                time_right_tv.setTextColor(getResources().getColor(R.color.main_bg));
                time[0] = null;
                timeSelectGvAdapter.setSelection(-1);
                timeSelectGvAdapter.clearAll();
                timeSelectGvAdapter.addAll(normalList);
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1.0f);
                pop.dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1.0f);
                String date = "";
                // The selected day is read back from the tab colors: whichever tab is colored
                // main_bg wins, and if neither left nor middle is, the right tab is used.
                if (time_left_tv.getCurrentTextColor() == getResources().getColor(R.color.main_bg)) {
                    date = time_left_tv.getText().toString();
                } else {
                    if (time_mid_tv.getCurrentTextColor() == getResources().getColor(R.color.main_bg)) {
                        date = time_mid_tv.getText().toString();
                    } else {
                        date = time_right_tv.getText().toString();
                    }
                }
                // With no slot picked, the popup still closes but the time row keeps its earlier
                // text.
                if (!TextUtils.isEmpty(time[0])) {
                    booking_time_tv.setText(date + " " + time[0]);
                }
                Log.i("TTSS", "date=" + date + ",time=" + time[0]);
                pop.dismiss();
            }
        });

        // Covers closes by the back key or other paths, so the window never stays dimmed.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which is what produces the dim behind the
     * popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        // The success branch of getResult passes this same action string to
        // DialogUtil.showSuccessDialog.
        if (bean.getAction().equals("EVENT_CLOSE_WASH_CLOTH")) {
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 213) {
            try {
                Gson gson = new Gson();
                BookingTimeBean data = gson.fromJson(result, BookingTimeBean.class);
                if (data != null) {
                    String curTime = data.getData().getCurTime();
                    int space = data.getData().getSpace();
                    // Takes the year from curTime's first token, e.g. "YYYY-MM-DD HH:mm" gives the
                    // YYYY part.
                    int current_year = Integer.parseInt(curTime.trim().split(" ")[0].split("-")[0]);
                    if (!TextUtils.isEmpty(m_time)) {
                        // A slot in an earlier month than curTime's lies in the next year.
                        if (Integer.parseInt(m_time.substring(0, 2)) < Integer.parseInt(curTime.trim().split("-")[1])) {
                            current_year++;
                        }
                        // Uses the slot's end time: "MM月dd日 08:00-10:00" becomes year + "年MM月dd日
                        // 10:00", matching the pattern parsed on the next line.
                        String bookTime = current_year + "年" + m_time.split(" ")[0] + " " + m_time.split(" ")[1].split("-")[1];
                        long timeDifference = DateUtil.compareMin(DateUtil.stringToDate(curTime, "yyy-MM-dd HH:mm"), DateUtil.stringToDate(bookTime, "yyy年MM月dd日 HH:mm"));
                        LogsUtil.normal("当前时间:" + curTime);
                        LogsUtil.normal("预约时间:" + bookTime);
                        LogsUtil.normal("时间差:" + timeDifference);
                        // The slot is rejected when DateUtil.compareMin returns less than space ×
                        // 50; with space 2 the threshold is 100.
                        if (timeDifference < space * 50) {
                            DialogUtil.showFailureDialog(this, "预约时间已过,请重新预约!");
                        } else {
                            // The posted time is the full range with the year prefixed, e.g. year
                            // + "年MM月dd日 08:00-10:00".
                            postReserverInfoApi(mUser.getmId(), mUser.getmToken(), m_name, m_phone, m_address, m_lat, m_lng, m_cid, current_year + "年" + m_time, m_remark, m_aid);
                        }
                    } else {
                        // No slot was chosen, so the reservation is posted with m_time as "".
                        postReserverInfoApi(mUser.getmId(), mUser.getmToken(), m_name, m_phone, m_address, m_lat, m_lng, m_cid, m_time, m_remark, m_aid);
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
                e.printStackTrace();
            }
        }
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // Only code "000" counts as success; the server's data field becomes the dialog
                // text in both outcomes.
                if (data != null && data.getCode().equals("000")) {
                    DialogUtil.showSuccessDialog(this, "" + data.getData(), "EVENT_CLOSE_WASH_CLOTH");
                } else {
                    DialogUtil.showFailureDialog(this, "" + data.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
                e.printStackTrace();
            }
        }
        if (type == 212) {
            closeProcessDialog();
            try {
                Gson gson = new Gson();
                BookingTimeBean data = gson.fromJson(result, BookingTimeBean.class);
                if (data != null) {
                    String curTime = data.getData().getCurTime();
                    String begTime = data.getData().getBeginTime();
                    String endTime = data.getData().getEndTime();
                    int space = data.getData().getSpace();
                    // Hours are taken from the second token of "yyyy-MM-dd HH:mm" strings; minutes
                    // are dropped, so 10:30 counts as hour 10.
                    int current_hour = Integer.parseInt(curTime.trim().split(" ")[1].split(":")[0]);
                    int begin_hour = Integer.parseInt(begTime.trim().split(" ")[1].split(":")[0]);
                    int end_hour = Integer.parseInt(endTime.trim().split(" ")[1].split(":")[0]);

                    // Counts whole slots: 8 to 20 with space 2 gives 6. A space of 0 throws
                    // ArithmeticException, which the catch below reports, so no time dialog appears.
                    int interval = (end_hour - begin_hour) / space;

                    String[] threeDay = new String[3];
                    for (int i = 0; i < threeDay.length; i++) {
                        // Day tabs are curTime plus 0, 1 and 2 days in milliseconds, formatted as
                        // "MM月dd日".
                        Date newDate = new Date(DateUtil.stringToDate(curTime, "yyyy-MM-dd HH:mm").getTime() + i * 24 * 60 * 60 * 1000);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                        threeDay[i] = sdf.format(newDate);
                    }
                    // interval slots need interval + 1 boundaries: with begin 8, end 20 and space
                    // 2 this gives "08:00", "10:00" … "20:00", seven entries.
                    String[] sixTime = new String[interval + 1];
                    for (int i = 0; i < sixTime.length; i++) {
                        Date newTime = new Date(DateUtil.stringToDate(begTime, "yyyy-MM-dd HH:mm").getTime() + i * space * 60 * 60 * 1000);
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sixTime[i] = sdf.format(newTime);
                    }

                    // Adjacent boundaries are paired into slot labels, e.g. "08:00-10:00" through
                    // "18:00-20:00", six entries.
                    List<String> normal = new ArrayList<String>();
                    for (int i = 0; i < interval; i++) {
                        normal.add(sixTime[i] + "-" + sixTime[i + 1]);
                    }
                    List<String> today = new ArrayList<>();

                    // Before opening, today is the full list; after closing or within one space of
                    // closing, every slot is blank; otherwise the remaining hours are rebuilt from
                    // the current time.
                    if (current_hour < begin_hour) {
                        today = normal;
                    } else {
                        if (current_hour > end_hour) {
                            for (int i = 0; i < normal.size(); i++) {
                                today.add("");
                            }
                        } else {
                            // E.g. current hour 18, space 2, end 20: 18 + 2 >= 20, so nothing
                            // bookable is left today.
                            if (current_hour + space >= end_hour) {
                                for (int i = 0; i < normal.size(); i++) {
                                    today.add("");
                                }
                            } else {
                                // The first of today's slots starts at the exact current time
                                // including minutes, e.g. "10:30".
                                String today_start_time = curTime.trim().split(" ")[1];
                                List<Integer> todayHour = new ArrayList<>();
                                int tatal = current_hour;
                                todayHour.add(tatal);
                                Boolean isFirst = true;
                                while (tatal < end_hour) {
                                    LogsUtil.normal("tatal=" + tatal + ",end_hour=" + end_hour);
                                    if (isFirst) {
                                        isFirst = false;
                                        // The first slot ends space + 1 hours after the current
                                        // hour: at hour 10 with space 2 it ends at 13.
                                        tatal = current_hour + space + 1;
                                    } else {
                                        tatal = tatal + space;
                                    }
                                    if (tatal > end_hour) {
                                        tatal = end_hour;
                                    }
                                    // A remainder shorter than space is merged into the last slot:
                                    // from 17 with space 2, 19 would leave 1 hour, so the slot
                                    // runs to 20 instead.
                                    if (end_hour - tatal < space) {
                                        tatal = end_hour;
                                    }
                                    todayHour.add(tatal);
                                }
                                for (int i = 0; i < todayHour.size(); i++) {
                                    LogsUtil.normal(i + "=>" + String.valueOf(todayHour.get(i)));
                                }
                                if (todayHour.size() > 0) {
                                    // Worked case for current 10:30, space 2, end 20: todayHour is
                                    // [10, 13, 15, 17, 20], giving "10:30-13:00", "13:00-15:00",
                                    // "15:00-17:00", "17:00-20:00".
                                    today.add(today_start_time + "-" + String.valueOf(todayHour.get(1)) + ":00");
                                    if (todayHour.size() > 2) {
                                        for (int i = 2; i < todayHour.size(); i++) {
                                            today.add(String.valueOf(todayHour.get(i - 1)) + ":00-" + String.valueOf(todayHour.get(i)) + ":00");
                                        }
                                    }
                                    // Pads with blanks so today has as many cells as normal: six
                                    // minus four slots adds two "" entries in the case above.
                                    for (int i = 0; i < normal.size() - (todayHour.size() - 1); i++) {
                                        today.add("");
                                    }
                                } else {
                                    for (int i = 0; i < normal.size(); i++) {
                                        today.add("");
                                    }
                                }
                            }
                        }
                    }
                    // The context argument is unused by the dialog, which inflates through the
                    // activity itself.
                    showTimeSelectDialog(this, threeDay, today, normal);
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
