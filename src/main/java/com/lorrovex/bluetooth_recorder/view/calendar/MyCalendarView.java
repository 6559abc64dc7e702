/*
 * A date-range picker view with day, month and year tabs plus a custom range dialog; every range
 * it chooses is published as a CalendarTime message under TOKEN_CALENDAR_SELECT_TIME. Every path
 * ends in loadInfo, which stores the range bounds in timeForm and timeTo and sends the message.
 * The tab handlers read timeForm back to decide which day, month or year to show, so a tab switch
 * expects a range to have been loaded already. The day tab uses the embedded CalendarView, whose
 * select listener loads a single day. The month and year tabs hide that calendar and fill a
 * horizontal RecyclerView of TimeAdapter.CheckInfo items, and clicking an item loads that whole
 * month or year.
 */
package com.lorrovex.bluetooth_recorder.view.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lq.mytoolslibrary.view.FlycoTabLayout.listener.OnTabSelectListener;
import com.lq.mytoolslibrary.view.MyRecycleView;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.model.CalendarTime;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRange;
import com.lorrovex.bluetooth_recorder.view.dialog.TimeRangeDialog;
import com.lorrovex.bluetooth_recorder.view.tablayout.SegmentTabLayout;

import me.goldze.mvvmhabit.bus.Messenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCalendarView extends LinearLayout {
    private Context mContext;
    private SegmentTabLayout mTabLayout;
    private ImageView moreImg;
    private TextView startText, endText;
    private int year, month;
    private TextView currentText;
    private boolean firstLoad = true;

    /**
     * Start of the last loaded range. The builders in this class use the layout "yyyy-MM-dd
     * HH:mm:ss", and tab switches parse it by splitting on "-" and then on a space.
     */
    private String timeForm;
    private String timeTo;
    private TimeRangeDialog timeRangeDialog;

    private MyRecycleView mRecycleView;
    private TimeAdapter timeAdapter;

    private CalendarView calendarChild;
    private CalendarLayout calendarLayout;

    public static final String TOKEN_CALENDAR_SELECT_TIME = "TOKEN_CALENDAR_SELECT_TIME";

    public MyCalendarView(Context context) {
        this(context, null);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LogUtils.e();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_calendar, this, true);
        // A single dialog instance is created here and reused: moreImg shows it and onTimeRange
        // dismisses it.
        timeRangeDialog = new TimeRangeDialog(mContext);

        mTabLayout = rootView.findViewById(R.id.tab_layout);
        moreImg = rootView.findViewById(R.id.more_img);
        startText = rootView.findViewById(R.id.start_text);
        endText = rootView.findViewById(R.id.end_text);
        currentText = rootView.findViewById(R.id.current_text);
        mRecycleView = rootView.findViewById(R.id.calendar2Layout);
        calendarLayout = rootView.findViewById(R.id.calendarLayout);
        calendarChild = rootView.findViewById(R.id.calendarView);

        // The titles are in the order day, month, year, which matches positions 0, 1 and 2 in
        // onTabSelect.
        String[] mTitles = {mContext.getResources().getString(R.string.day), mContext.getResources().getString(R.string.month), mContext.getResources().getString(R.string.year)};
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(llm);
        timeAdapter = new TimeAdapter(mContext);
        timeAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(timeAdapter);
        mTabLayout.setTabData(mTitles);

        moreImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                timeRangeDialog.show();
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab switch hides the custom start and end lines shown by onTimeRange and
                // shows the single current label instead.
                startText.setVisibility(GONE);
                endText.setVisibility(GONE);
                currentText.setVisibility(VISIBLE);
                switch (position) {
                    case 0://日
                        calendarLayout.setVisibility(VISIBLE);
                        calendarChild.closeYearSelectLayout();

                        // Splitting "yyyy-MM-dd HH:mm:ss" on "-" gives the year, the month and "dd
                        // HH:mm:ss"; splitting that third part on a space isolates the day.
                        // Integer.valueOf then drops leading zeros, so "03" reaches the calendar
                        // as 3.
                        String[] dayTabDate = timeForm.split("-");
                        String[] dayAndTime = dayTabDate[2].split(" ");
                        currentText.setText(String.format("%s年%s月%s日", dayTabDate[0], dayTabDate[1], dayAndTime[0]));

                        calendarChild.scrollToCalendar(Integer.valueOf(dayTabDate[0]), Integer.valueOf(dayTabDate[1]),
                                Integer.valueOf(dayAndTime[0]), false, false);
                        break;
                    case 1://月
                        calendarLayout.setVisibility(GONE);
                        // The list is cleared before it is refilled, so the month items do not
                        // pile up on top of earlier month or year items.
                        timeAdapter.clear();
                        String[] monthTabDate = timeForm.split("-");
                        year = Integer.valueOf(monthTabDate[0]);
                        month = Integer.valueOf(monthTabDate[1]);
                        currentText.setText(String.format("%s年%s月", monthTabDate[0], monthTabDate[1]));

                        // The month is parsed and padded back to two digits, so 3 becomes "03" and
                        // 12 stays "12". The range end always uses day 31.
                        loadInfo(String.format("%s-%s-01 00:00:00", monthTabDate[0], Integer.valueOf(monthTabDate[1]) < 10 ? "0" + Integer.valueOf(monthTabDate[1]) : Integer.valueOf(monthTabDate[1])),
                                String.format("%s-%s-31 23:59:59", monthTabDate[0], Integer.valueOf(monthTabDate[1]) < 10 ? "0" + Integer.valueOf(monthTabDate[1]) : Integer.valueOf(monthTabDate[1])), false);

                        // Adds months 1 through 12 and checks the one equal to the parsed month;
                        // for example, month 3 checks the third item.
                        for (int i = 0; i < 12; i++) {
                            TimeAdapter.CheckInfo checkInfo = new TimeAdapter.CheckInfo();
                            checkInfo.setInfo(i + 1);
                            timeAdapter.add(checkInfo);
                            if (month == checkInfo.getInfo()) {
                                checkInfo.setCheck(true);
                            }
                        }
                        timeAdapter.notifyDataSetChanged();
                        // A new listener is set each time this tab is selected; it captures this
                        // call's monthTabDate.
                        timeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<RecyclerView.ViewHolder>() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView, int position) {
                                //置空,选择一个
                                for (int i = 0; i < timeAdapter.getList().size(); i++) {
                                    TimeAdapter.CheckInfo checkInfo = (TimeAdapter.CheckInfo) timeAdapter.get(i);
                                    checkInfo.setCheck(false);
                                }
                                TimeAdapter.CheckInfo picked = (TimeAdapter.CheckInfo) timeAdapter.get(position);
                                // After the loop every item is unchecked, so this toggle always
                                // leaves exactly the tapped item checked.
                                picked.setCheck(!picked.getCheck());
                                timeAdapter.notifyDataSetChanged();

                                // monthTabDate is captured from when the tab was selected, so the year
                                // stays fixed while months are tapped.
                                currentText.setText(String.format("%s年%s月", monthTabDate[0], picked.getInfo()));

                                // The tapped month is padded the same way, so item 9 gives "09",
                                // inside the year captured when the tab was selected.
                                loadInfo(String.format("%s-%s-01 00:00:00", monthTabDate[0], (picked.getInfo() < 10 ? "0" + picked.getInfo() : picked.getInfo())),
                                        String.format("%s-%s-31 23:59:59", monthTabDate[0], (picked.getInfo() < 10 ? "0" + picked.getInfo() : picked.getInfo())), false);
                            }
                        });
                        break;
                    case 2://年
                        calendarLayout.setVisibility(GONE);

                        timeAdapter.clear();
                        String[] yearTabDate = timeForm.split("-");
                        // The parsed year decides which list item is checked below.
                        year = Integer.valueOf(yearTabDate[0]);

                        int currentYear = Integer.valueOf(TimeUtil.getYear());

                        month = Integer.valueOf(yearTabDate[1]);
                        currentText.setText(String.format("%s年", yearTabDate[0]));
                        loadInfo(String.format("%s-01-01 00:00:00", yearTabDate[0]),
                                String.format("%s-12-31 23:59:59", yearTabDate[0]), false);
                        // The list covers eleven years centred on the current one. This loop adds
                        // currentYear-5 up to currentYear-1 (i=0 gives c-5, i=4 gives c-1), the
                        // block after it adds the current year, and the last loop adds
                        // currentYear+1 up to currentYear+5. A year outside that span leaves no
                        // item checked.
                        for (int i = 0; i < 5; i++) {
                            TimeAdapter.CheckInfo checkInfo = new TimeAdapter.CheckInfo();
                            checkInfo.setInfo(currentYear - (5 - i));
                            if (checkInfo.getInfo() == year) {
                                checkInfo.setCheck(true);
                            }
                            timeAdapter.add(checkInfo);
                        }
                        TimeAdapter.CheckInfo checkInfo = new TimeAdapter.CheckInfo();
                        checkInfo.setInfo(currentYear);
                        if (checkInfo.getInfo() == year) {
                            checkInfo.setCheck(true);
                        }
                        timeAdapter.add(checkInfo);
                        for (int i = 0; i < 5; i++) {
                            TimeAdapter.CheckInfo laterYear = new TimeAdapter.CheckInfo();
                            laterYear.setInfo(currentYear + i + 1);
                            if (laterYear.getInfo() == year) {
                                laterYear.setCheck(true);
                            }
                            timeAdapter.add(laterYear);
                        }

                        timeAdapter.notifyDataSetChanged();
                        timeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<RecyclerView.ViewHolder>() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView, int position) {
                                //置空,选择一个
                                for (int i = 0; i < timeAdapter.getList().size(); i++) {
                                    TimeAdapter.CheckInfo checkInfo = (TimeAdapter.CheckInfo) timeAdapter.get(i);
                                    checkInfo.setCheck(false);
                                }
                                TimeAdapter.CheckInfo picked = (TimeAdapter.CheckInfo) timeAdapter.get(position);
                                // The same clear-then-toggle as in the month list, so only the
                                // tapped year ends up checked, and the load covers that year from
                                // its first day to its last.
                                picked.setCheck(!picked.getCheck());
                                timeAdapter.notifyDataSetChanged();

                                currentText.setText(String.format("%s年", picked.getInfo()));

                                loadInfo(String.format("%s-01-01 00:00:00", picked.getInfo()),
                                        String.format("%s-12-31 23:59:59", picked.getInfo()), false);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab only restores the label visibility; it reloads nothing.
                startText.setVisibility(GONE);
                endText.setVisibility(GONE);
                currentText.setVisibility(VISIBLE);
            }
        });

        // Selecting a date, by a tap or by scrolling to it, loads it as a single-day range.
        calendarChild.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Month and day are zero-padded to two digits so the stored range matches the
                // layout the tab handlers later split; for example, day 7 becomes "07".
                String month;
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = calendar.getMonth() + "";
                }
                String day;
                if (calendar.getDay() < 10) {
                    day = "0" + calendar.getDay();
                } else {
                    day = calendar.getDay() + "";
                }
                loadInfo(String.format("%s-%s-%s 00:00:00", calendar.getYear(), month, day),
                        String.format("%s-%s-%s 23:59:59", calendar.getYear(), month, day), true);

                // The label uses the unpadded numbers, unlike the range strings above.
                currentText.setText(String.format("%s年%s月%s日", calendar.getYear(), calendar.getMonth(),
                        calendar.getDay()));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so onTimeRange gets events only while the
        // view is attached, and the unregister on detach keeps the default bus from still holding
        // this view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a TimeRange posted on the default EventBus. No threadMode is given, so it runs on
     * the thread that posts.
     */
    @Subscribe
    public void onTimeRange(TimeRange timeRange) {
        LogUtils.e();
        // A range missing either end is ignored, and the labels and the stored range stay as they
        // were.
        if (TextUtils.isEmpty(timeRange.getStartTime())
                || TextUtils.isEmpty(timeRange.getEndTime()))
            return;

        startText.setVisibility(VISIBLE);
        endText.setVisibility(VISIBLE);
        startText.setText(String.format("%s：%s", mContext.getResources().getString(R.string.开始时间), timeRange.getStartTime()));
        endText.setText(String.format("%s：%s", mContext.getResources().getString(R.string.结束时间), timeRange.getEndTime()));
        // Unlike the tab paths, the custom bounds are passed on exactly as given, so afterwards
        // timeForm holds whatever format the TimeRange carries.
        loadInfo(timeRange.getStartTime(), timeRange.getEndTime(), true);
        if (timeRangeDialog.isShowing())
            timeRangeDialog.dismiss();
    }

    /**
     * All range changes in this view pass through here. The method is synchronized on this view,
     * and it overwrites the range that later tab switches parse.
     */
    private synchronized void loadInfo(final String timeForm, final String timeTo, boolean isLoad) {
        this.timeForm = timeForm;
        this.timeTo = timeTo;
        LogUtils.e("timeForm " + this.timeForm);
        LogUtils.e("timeTo " + this.timeTo);
        // Receivers registered for TOKEN_CALENDAR_SELECT_TIME get both bounds together in one
        // CalendarTime.
        Messenger.getDefault().send(new CalendarTime(this.timeForm, this.timeTo), MyCalendarView.TOKEN_CALENDAR_SELECT_TIME);
    }

    public String getTimeForm() {
        return timeForm;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public CalendarView getCalendarChild() {
        return calendarChild;
    }
}
