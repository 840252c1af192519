package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.MyWheelView;
import com.taldetor.base.ui.dialog.BaseSimpleDialog;
import com.taldetor.base.util.IListener;
import com.wx.wheelview.adapter.SimpleWheelAdapter;
import com.wx.wheelview.common.WheelData;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * 选择年月日弹框
 * </p>
 */
public class ChooseYearMonthDayDialog extends BaseSimpleDialog {

    private final int mStartYear;
    private final int mEndYear;
    private int mChooseYear;
    private int mChooseMonth;
    private int mChooseDay;
    private IListener.Three<Integer, Integer, Integer> mOnConfirmListener;

    /**
     * Instantiates a new Choose year month day dialog.
     *
     * @param ownerActivity the owner activity
     * @param intervalYear  the interval year
     */
    public ChooseYearMonthDayDialog(Activity ownerActivity, int intervalYear, int chooseYear, int chooseMonth, int chooseDay) {
        // The year range is this year minus and plus intervalYear, inclusive. An interval of 20
        // gives 41 years.
        this(ownerActivity, Calendar.getInstance().get(Calendar.YEAR) - intervalYear,
                Calendar.getInstance().get(Calendar.YEAR) + intervalYear, chooseYear, chooseMonth, chooseDay);
    }

    /**
     * Instantiates a new Choose year month day dialog.
     *
     * @param ownerActivity the owner activity
     * @param startYear     the start year
     * @param endYear       the end year
     * @param chooseYear    the choose year
     * @param chooseMonth   the choose month
     * @param chooseDay     the choose day
     */
    public ChooseYearMonthDayDialog(Activity ownerActivity, int startYear, int endYear, int chooseYear, int chooseMonth, int chooseDay) {
        super(ownerActivity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.BottomDialogAnimation);
        mStartYear = startYear;
        mEndYear = endYear;
        mChooseYear = chooseYear;
        mChooseMonth = chooseMonth;
        // Month is expected 0-based and day 1-based, matching the wheel ids.
        mChooseDay = chooseDay;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_choose_year_month_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 构建年数据
        List<WheelData> yearData = new ArrayList<>();
        // If startYear is after endYear the list is empty, and the wheel selection falls back to
        // 0.
        for (int year = mStartYear; year <= mEndYear; year++) {
            yearData.add(new WheelData(year, year + ""));
        }
        // 构建月数据
        List<WheelData> monthData = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            // Ids are 0-based Calendar months, while labels are 1-based and padded: id 8 shows
            // "09", and id 11 shows "12".
            String s = month < 9 ? ("0" + (month + 1)) : ((month + 1) + "");
            monthData.add(new WheelData(month, s));
        }

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = ContextCompat.getColor(getContext(), R.color.backgroundColorPrimary);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.color_191f25);
        style.textColor = ContextCompat.getColor(getContext(), R.color.color_a3a5a8);
        style.selectedTextSize = 15;
        style.textSize = 15;

        MyWheelView yearView = getViewHolder().findViewById(R.id.mwv_year);
        MyWheelView monthView = getViewHolder().findViewById(R.id.mwv_month);
        MyWheelView dayView = getViewHolder().findViewById(R.id.mwv_day);

        WheelView.OnWheelItemSelectedListener<WheelData> onMonthSelected =
                (position, data) -> {
                    // The day wheel gets its data here, when a month selection arrives, at
                    // opening and after a year change. It uses the year chosen at that moment.
                    mChooseMonth = data.getId();
                    // 初始化年份对应的月份最大天数
                    int totalDay = getTotalDay(mChooseYear, mChooseMonth);
                    mChooseDay = Math.min(mChooseDay, totalDay);
                    List<WheelData> dayData = new ArrayList<>();
                    for (int day = 1; day <= totalDay; day++) {
                        String s = day < 10 ? ("0" + day) : (day + "");
                        dayData.add(new WheelData(day, s));
                    }
                    // Day ids are 1-based, so the position is mChooseDay - 1, with mChooseDay
                    // clamped to the month. Day 31 in a 30-day month becomes the last item, day 30.
                    initWheelView(dayView, style, dayData, mChooseDay - 1,
                            (position_, data_) -> mChooseDay = data_.getId());
                };
        // The year wheel position is an offset from mStartYear: start 2004 and chosen 2024 give
        // index 20.
        initWheelView(yearView, style, yearData, mChooseYear - mStartYear,
                (position, data) -> {
                    mChooseYear = data.getId();
                    onMonthSelected.onItemSelected(mChooseMonth, new WheelData(mChooseMonth, ""));
                });
        initWheelView(monthView, style, monthData, mChooseMonth, onMonthSelected);
        onMonthSelected.onItemSelected(mChooseMonth, new WheelData(mChooseMonth, ""));

        getViewHolder().setOnClickListener(R.id.tv_dialog_cancel, view -> dismiss());
        getViewHolder().setOnClickListener(R.id.tv_dialog_operation, view -> {
            dismiss();
            if (mOnConfirmListener != null) {
                // The month is reported 0-based, as Calendar uses it. The day is reported 1-based.
                mOnConfirmListener.onListen(mChooseYear, mChooseMonth, mChooseDay);
            }
        });
    }

    /**
     * 显示/隐藏年
     *
     * @param visibility the visibility
     */
    public void setYearViewVisibility(int visibility) {
        getViewHolder().setVisibility(R.id.mwv_year, visibility);
    }

    /**
     * 显示/隐藏月
     *
     * @param visibility the visibility
     */
    public void setMonthViewVisibility(int visibility) {
        getViewHolder().setVisibility(R.id.mwv_month, visibility);
    }

    /**
     * 显示/隐藏日
     *
     * @param visibility the visibility
     */
    public void setDayViewVisibility(int visibility) {
        getViewHolder().setVisibility(R.id.mwv_day, visibility);
    }

    /**
     * 初始化滚轮控件
     */
    private void initWheelView(MyWheelView wheelView, WheelView.WheelViewStyle style,
                               List<WheelData> data, int select,
                               WheelView.OnWheelItemSelectedListener<WheelData> listener) {
        wheelView.setWheelAdapter(new SimpleWheelAdapter(getContext()));
        wheelView.setWheelSize(5);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(style);
        wheelView.setLoop(false);
        wheelView.setWheelData(data);
        // Clamps the start position into the list. A selection past the end lands on the last
        // item.
        wheelView.setSelection(Math.max(0, Math.min(data.size() - 1, select)));
        wheelView.postDelayed(() -> wheelView.setOnWheelItemSelectedListener(listener), 1000);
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
        // Day is set to 1 first so the current day of month cannot roll the calendar into the next
        // month. February 2023 gives 28.
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 设置确认监听
     *
     * @param onConfirmListener the on confirm listener
     */
    public void setOnConfirmListener(IListener.Three<Integer, Integer, Integer> onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }
}
