/*
 * A bottom-sheet dialog that shows a month calendar where the user picks dates and then a time of
 * day, and builds a list of TimeInfo entries, each pairing one chosen date with one time. The
 * constructor copies the caller's params, and every later edit works on that copy, which confirm
 * hands to mOnListener. mParams.getCurrentDate() holds the month on screen: the arrows, the title
 * picker and date clicks change it, then call refreshTitle and refreshData to rebuild the 42-cell
 * grid from getData. mChooseDate holds the picked dates and mParams.getChooseTime() holds the
 * date-time entries; refreshChooseDate prints both. Times can only be picked once dates exist, and
 * confirm needs at least one time.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.adapter.DateAdapter;
import com.taldetor.anjiaFood.ui.common.model.DateInfo;
import com.taldetor.anjiaFood.ui.common.model.TimeInfo;
import com.taldetor.anjiaFood.ui.common.param.ChooseDateTimeDialogParams;
import com.taldetor.base.model.ChoiceAdapterParams;
import com.taldetor.base.ui.dialog.BaseSimpleDialog;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日期时间选择弹框
 */
public class ChooseDateTimeDialog extends BaseSimpleDialog {

    /**
     * 已选择日期
     */
    private final List<DateInfo> mChooseDate = new ArrayList<>();
    /**
     * 当前日期
     */
    private final Calendar mNowDate = Calendar.getInstance();
    /**
     * 弹窗参数
     */
    private final ChooseDateTimeDialogParams mParams;
    /**
     * 日期 {@link RecyclerView.Adapter}
     */
    private final DateAdapter mDateAdapter;
    /**
     * 确认监听
     */
    private IListener.One<ChooseDateTimeDialogParams> mOnListener;

    /**
     * Instantiates a new Choose date time dialog.
     *
     * @param ownerActivity the owner activity
     * @param params        the params
     */
    public ChooseDateTimeDialog(Activity ownerActivity, ChooseDateTimeDialogParams params) {
        // Full-width, content-height dialog anchored to the bottom of the screen with the
        // bottom-sheet animation.
        super(ownerActivity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.BottomDialogAnimation);
        Gson gson = new Gson();
        // A Gson round trip builds new objects, so changes made inside the dialog do not reach the
        // caller's params until confirm passes this copy back.
        mParams = gson.fromJson(gson.toJson(params), ChooseDateTimeDialogParams.class);
        // Falls back to ChoiceAdapterParams(1, 1), so the max and min counts read at the end of
        // the constructor are never taken from null.
        if (mParams.getChoiceAdapterParams() == null) {
            mParams.setChoiceAdapterParams(new ChoiceAdapterParams(1, 1));
        }
        // Later code calls isEmpty, clear and addAll on this list without null checks, so it must
        // exist from here on.
        if (mParams.getChooseTime() == null) {
            mParams.setChooseTime(new ArrayList<>());
        }
        mChooseDate.clear();
        // Seeds the selected dates from the times passed in, so an existing selection shows up as
        // chosen cells when the grid first loads.
        mChooseDate.addAll(CollectionUtil.convert(mParams.getChooseTime(), TimeInfo::convert));

        ChoiceAdapterParams choiceAdapterParams = mParams.getChoiceAdapterParams();
        // The adapter enforces how many cells may be chosen, using the max and min counts from the
        // params.
        mDateAdapter = new DateAdapter(choiceAdapterParams.getMaxChooseNum(), choiceAdapterParams.getMinChooseNum());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_choose_date_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the title opens the year/month picker, and the arrows step one month back or
        // forward.
        getViewHolder()
                .setOnClickListener(R.id.tv_dialog_title, view -> showChooseYearMonthDayDialog())
                .setOnClickListener(R.id.iv_date_old, v -> previousMonth())
                .setOnClickListener(R.id.iv_date_new, v -> nextMonth())
                .setOnClickListener(R.id.iv_dialog_close, v -> dismiss())
                .setVisibility(R.id.ll_week, mParams.isShowWeek() ? View.VISIBLE : View.GONE)
                .setLayoutManager(R.id.rv_date, new GridLayoutManager(getContext(), 7))
                .setAdapter(R.id.rv_date, mDateAdapter)
                .setOnClickListener(R.id.tv_choose_time, view -> showChooseHourMinuteSecondsDialog())
                .setOnClickListener(R.id.tv_dialog_operation, view -> {
                    // Chosen dates alone are not enough; confirming needs at least one date-time
                    // entry.
                    if (mParams.getChooseTime().isEmpty()) {
                        ToastUtils.showToast(getContext(), "请选择时间");
                        return;
                    }
                    dismiss();
                    if (mOnListener != null) {
                        // Passes the edited copy, not the object given to the constructor.
                        mOnListener.onListen(mParams);
                    }
                });
        // Picking dates replaces the chosen dates. If times already exist, the time list is
        // rebuilt as every chosen date paired with every distinct existing time. For example, 3
        // dates and one time give 3 entries.
        mDateAdapter.setOnChoiceListener((holder, view, dateList, position) -> {
            mChooseDate.clear();
            mChooseDate.addAll(dateList);
            if (CollectionUtil.isNotEmpty(mParams.getChooseTime())) {
                List<TimeInfo> timeInfoList = new ArrayList<>();
                for (DateInfo dateInfo : mChooseDate) {
                    // The seen set is reset for each new date. Old entries [d1 09:00, d2 09:00, d1
                    // 10:00] and new dates [d3] give [d3 09:00, d3 10:00].
                    Set<String> seenTimes = new HashSet<>();
                    for (TimeInfo timeInfo : mParams.getChooseTime()) {
                        if (!seenTimes.add(timeInfo.getHour() + ":" + timeInfo.getMinute() + ":" + timeInfo.getSeconds())) {
                            continue;
                        }
                        TimeInfo item = new TimeInfo();
                        item.setYear(dateInfo.getYear());
                        item.setMonth(dateInfo.getMonth());
                        item.setDay(dateInfo.getDay());
                        item.setHour(timeInfo.getHour());
                        item.setMinute(timeInfo.getMinute());
                        item.setSeconds(timeInfo.getSeconds());
                        timeInfoList.add(item);
                    }
                }
                // Clears and refills the same list instance instead of replacing it.
                mParams.getChooseTime().clear();
                mParams.getChooseTime().addAll(timeInfoList);
            }
            // The calendar moves to the month of the first date in the adapter's list.
            mParams.getCurrentDate().set(dateList.get(0).getYear(), dateList.get(0).getMonth(), dateList.get(0).getDay());
            refreshTitle();
            refreshChooseDate();
        });
        refreshTitle();
        refreshData();
        refreshChooseDate();
    }

    /**
     * 刷新标题
     */
    private void refreshTitle() {
        Calendar currentDate = mParams.getCurrentDate();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        // Month is 0-based, so the title shows month + 1 and pads it with a leading zero below 10.
        // MONTH 8 shows "09", MONTH 9 shows "10".
        getViewHolder()
                .setText(R.id.tv_dialog_title, year + "年" +
                        (month < 9 ? "0" + (month + 1) : (month + 1)) + "月");
    }

    /**
     * 上个月
     */
    private void previousMonth() {
        /*
         向左移动,上一个月.YEAR-1,MONTH 11
         MONTH为0-11的12个数字,日期中显示的月份为MONTH+1
         当月份为0即1月时向左移动上个月时,需要改变年份和月份
         */
        Calendar currentDate = mParams.getCurrentDate();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        Calendar startDate = mParams.getStartDate();
        // Stops when the shown month is already the start month or earlier, comparing year
        // first, then month. A null startDate means no lower limit.
        if (startDate != null && (startDate.get(Calendar.YEAR) > year ||
                startDate.get(Calendar.YEAR) == year && startDate.get(Calendar.MONTH) >= month)) {
            // 不能小于开始日期
            return;
        }

        // The day is set to 1 first, so moving back from, say, March 31 cannot land on a day
        // February lacks and roll over into March.
        currentDate.set(Calendar.DAY_OF_MONTH, 1);
        // January wraps to December of the previous year, for example January 2024 becomes
        // December 2023.
        currentDate.set(Calendar.YEAR, month == Calendar.JANUARY ? year - 1 : year);
        currentDate.set(Calendar.MONTH, month == Calendar.JANUARY ? Calendar.DECEMBER : month - 1);
        refreshTitle();
        refreshData();
    }

    /**
     * 下个月
     */
    private void nextMonth() {
        Calendar currentDate = mParams.getCurrentDate();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        Calendar endDate = mParams.getEndDate();
        // Stops when the shown month is already the end month or later. A null endDate
        // means no upper limit.
        if (endDate != null && (endDate.get(Calendar.YEAR) < year ||
                endDate.get(Calendar.YEAR) == year && endDate.get(Calendar.MONTH) <= month)) {
            // 不能大于结束日期
            return;
        }
        /*
         向右移动,下一个月,YEAR+1,MONTH 0
         当月份为11即12月时向右移动下个月时,需要改变年份和月份
         */
        currentDate.set(Calendar.DAY_OF_MONTH, 1);
        // December wraps to January of the next year, with the day already reset to 1 for the same
        // rollover reason as when moving back.
        currentDate.set(Calendar.YEAR, month == Calendar.DECEMBER ? year + 1 : year);
        currentDate.set(Calendar.MONTH, month == Calendar.DECEMBER ? Calendar.JANUARY : month + 1);

        refreshTitle();
        refreshData();
    }

    /**
     * 刷新已选日期和时间
     */
    private void refreshChooseDate() {
        // Lists the chosen dates and then every date-time entry, each joined with "、", in the
        // order they are stored.
        CharSequence chooseDate = CollectionUtil.join(mChooseDate, DateInfo::getShowDate, "、", "");
        getViewHolder().setText(R.id.tv_choose_date, chooseDate);
        CharSequence chooseTime = CollectionUtil.join(mParams.getChooseTime(), TimeInfo::getShowTime, "、", "");
        getViewHolder().setText(R.id.tv_choose_time, chooseTime);
    }

    /**
     * 刷新日期
     */
    private void refreshData() {
        Calendar currentDate = mParams.getCurrentDate();
        List<DateInfo> data = getData(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH));
        // The new month's cells are set first, and the selection is then applied to them, so
        // chosen dates stay marked after changing month.
        mDateAdapter.setData(data);
        mDateAdapter.setChooseData(mChooseDate);
    }

    /**
     * 获取指定年份月份的总日历数据
     *
     * @param year  年
     * @param month 月
     * @return 日历数据
     */
    private List<DateInfo> getData(int year, int month) {
        // The grid always has 42 cells. At most 6 leading days plus 31 days is 37, so the trailing
        // fill below always runs and tops the grid up.
        List<DateInfo> data = new ArrayList<>();
        //先去获取当前月份的第一天是星期几因为星期日是第一个位置而月份的第一天不一定是星期天所以需要处理
        int weekIndex = getWeekIndex(year, month, 1);
        // 1.需要加上上个月后几天的日历
        if (weekIndex > 0) {
            //获取上一个月份的总天数
            int lYear = (month == Calendar.JANUARY ? year - 1 : year);
            int lMonth = (month == Calendar.JANUARY ? Calendar.DECEMBER : month - 1);
            // Leading cells are the last weekIndex days of the previous month. For a month
            // starting on Wednesday (index 3) after a 30-day month, preCount is 27, giving days
            // 28, 29 and 30.
            int preMonthMax = getTotalDay(lYear, lMonth);

            //计算出需要的前一个月份的日历天数
            int preCount = preMonthMax - weekIndex;
            for (int day = preCount + 1; day <= preMonthMax; day++) {
                DateInfo info = new DateInfo();
                info.setYear(lYear);
                info.setMonth(lMonth);
                info.setDay(day);
                info.setTextColor(mParams.getOtherMonthTextColor());
                data.add(info);
            }
        }
        // 2.添加当月的日历数据
        //获取当前月份的总天数
        int emCount = getTotalDay(year, month);
        // Only cells of the shown month get the current-month colour and the today marker; leading
        // and trailing cells use the other-month colour.
        for (int day = 1; day <= emCount; day++) {
            DateInfo info = new DateInfo();
            info.setTextColor(mParams.getCurrentMonthTextColor());
            info.setYear(year);
            info.setMonth(month);
            info.setDay(day);
            info.setShowPoint(isToday(year, month, day));
            data.add(info);
        }
        // 3.添加月份后几天的日历数据
        if (data.size() < 42) {
            // Fills up to 6 rows of 7 from day 1 of the next month. For example, 3 leading days
            // and 31 days make 34 cells, so 8 more are added.
            int nCount = 7 * 6 - data.size();
            //获取下一个月份的年和月
            int nYear = month == Calendar.DECEMBER ? year + 1 : year;
            int nMonth = month == Calendar.DECEMBER ? Calendar.JANUARY : month + 1;
            for (int day = 1; day <= nCount; day++) {
                DateInfo info = new DateInfo();
                info.setYear(nYear);
                info.setMonth(nMonth);
                info.setDay(day);
                info.setTextColor(mParams.getOtherMonthTextColor());
                data.add(info);
            }
        }
        return data;
    }

    /**
     * 判断是不是今天
     *
     * @param year  the year
     * @param month the month
     * @param day   the day
     * @return true 今天 boolean
     */
    private boolean isToday(int year, int month, int day) {
        // Compares against mNowDate, which is taken once at construction, so "today" does not
        // change while the dialog stays open.
        return mNowDate.get(Calendar.YEAR) == year && mNowDate.get(Calendar.MONTH) == month &&
                mNowDate.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * 获取月份某天在本周中的下标位置
     * 周日为第一天
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 日期在本周中的位置下标 从 0- 6
     */
    private int getWeekIndex(int year, int month, int day) {
        // Only the weekday of the given date is read, so the time-of-day left over from
        // getInstance does not matter; Sunday maps to 0 and Saturday to 6.
        Calendar ca = Calendar.getInstance();
        ca.set(year, month, day);
        switch (ca.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return 0;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * 获取某月份的总天数
     *
     * @param year  年
     * @param month 月(月份从0-11)
     * @return 月总天数
     */
    private int getTotalDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Uses day 1 so the date is valid in every month before asking for that month's length,
        // such as 29 for February 2024.
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 选择年月日弹框
     */
    private void showChooseYearMonthDayDialog() {
        Calendar currentDate = mParams.getCurrentDate();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        // The year wheel spans 20 years either side of the current year, and the day wheel is
        // hidden because only the year and month choose which grid is shown.
        ChooseYearMonthDayDialog chooseYearMonthDayDialog = new ChooseYearMonthDayDialog(getOwnerActivity(), 20,
                year, month, day);
        chooseYearMonthDayDialog.setDayViewVisibility(View.GONE);
        chooseYearMonthDayDialog.setOnConfirmListener((year1, month1, day1) -> {
            // Only the shown month changes here; the chosen dates and times stay as they were.
            currentDate.set(year1, month1, day1);
            refreshTitle();
            refreshData();
        });
        chooseYearMonthDayDialog.show();
    }

    /**
     * 显示时间选择框
     */
    private void showChooseHourMinuteSecondsDialog() {
        // Each date-time entry is built from a chosen date, so with no dates there is nothing to
        // attach a time to.
        if (mChooseDate.isEmpty()) {
            ToastUtils.showToast(getContext(), "请选择日期");
            return;
        }
        ArrayList<TimeInfo> chooseTime = mParams.getChooseTime();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);
        // The time wheels start at the first existing entry's time, or at the current time when
        // there are no entries.
        if (CollectionUtil.isNotEmpty(chooseTime)) {
            TimeInfo timeInfo = chooseTime.get(0);
            hour = timeInfo.getHour();
            minute = timeInfo.getMinute();
            seconds = timeInfo.getSeconds();
        }
        ChooseHourMinuteSecondsDialog chooseHourMinuteSecondsDialog = new ChooseHourMinuteSecondsDialog(getOwnerActivity(), hour, minute, seconds);
        // The time picker's clear action removes every date-time entry but keeps the chosen dates.
        chooseHourMinuteSecondsDialog.setOnCancelListener(() -> {
            mParams.getChooseTime().clear();
            refreshChooseDate();
        });
        chooseHourMinuteSecondsDialog.setOnConfirmListener((hour1, minute1, seconds1) -> {
            // Each chosen date gets the confirmed hour, minute and second, so 3 dates give 3 new
            // entries.
            List<TimeInfo> timeInfoList = CollectionUtil.convert(mChooseDate, dateInfo -> {
                TimeInfo t = new TimeInfo();
                t.setYear(dateInfo.getYear());
                t.setMonth(dateInfo.getMonth());
                t.setDay(dateInfo.getDay());
                t.setHour(hour1);
                t.setMinute(minute1);
                t.setSeconds(seconds1);
                return t;
            });
            // 单选的情况先清空以保存单个结果
            if (mParams.getChoiceAdapterParams().getMaxChooseNum() == 1) {
                mParams.getChooseTime().clear();
            }
            mParams.getChooseTime().addAll(timeInfoList);
            refreshChooseDate();
        });
        chooseHourMinuteSecondsDialog.show();
    }

    /**
     * 设置确认监听
     *
     * @param onListener the on listener
     */
    public void setOnListener(IListener.One<ChooseDateTimeDialogParams> onListener) {
        // Called with the edited params copy after confirm has closed the dialog.
        mOnListener = onListener;
    }
}
