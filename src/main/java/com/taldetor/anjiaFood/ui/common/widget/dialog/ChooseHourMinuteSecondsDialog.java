/*
 * A bottom-sheet dialog with three non-looping wheels for hour (0–23), minute (0–59) and second
 * (0–59). Each wheel item's id is its numeric value and its text is zero-padded. The constructor
 * sets the starting values, which default to the current time. Wheel selection callbacks overwrite
 * mChooseHour, mChooseMinute and mChooseSeconds. The operation button closes the dialog and passes
 * the three values to the confirm listener, the clear button closes it and fires the cancel
 * listener, and the cancel button only closes it.
 */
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
 * 选择时分秒弹框
 * </p>
 */
public class ChooseHourMinuteSecondsDialog extends BaseSimpleDialog {

    private int mChooseHour;
    private int mChooseMinute;
    private int mChooseSeconds;
    private IListener.Zero mOnCancelListener;
    private IListener.Three<Integer, Integer, Integer> mOnConfirmListener;

    public ChooseHourMinuteSecondsDialog(Activity ownerActivity) {
        // Defaults to the current hour, minute and second.
        this(ownerActivity, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE), Calendar.getInstance().get(Calendar.SECOND));
    }

    public ChooseHourMinuteSecondsDialog(Activity ownerActivity, int chooseHour, int chooseMinute, int chooseSeconds) {
        super(ownerActivity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.BottomDialogAnimation);
        mChooseHour = chooseHour;
        mChooseMinute = chooseMinute;
        mChooseSeconds = chooseSeconds;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_choose_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 构建时数据
        List<WheelData> hourData = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            // Zero-pads single digits, so 7 shows as "07" while the id stays 7.
            hourData.add(new WheelData(hour, hour < 10 ? "0" + hour : ("" + hour)));
        }
        // 构建分、秒数据
        List<WheelData> minuteData = new ArrayList<>();
        List<WheelData> secondsData = new ArrayList<>();
        for (int minute = 0; minute < 60; minute++) {
            // Minutes and seconds share the same 0–59 ids and padded labels.
            String s = minute < 10 ? ("0" + minute) : (minute + "");
            minuteData.add(new WheelData(minute, s));
            secondsData.add(new WheelData(minute, s));
        }

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = ContextCompat.getColor(getContext(), R.color.backgroundColorPrimary);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.color_191f25);
        style.textColor = ContextCompat.getColor(getContext(), R.color.color_a3a5a8);
        style.selectedTextSize = 15;
        style.textSize = 15;

        MyWheelView hourView = getViewHolder().findViewById(R.id.mwv_hour);
        MyWheelView minuteView = getViewHolder().findViewById(R.id.mwv_minute);
        MyWheelView secondsView = getViewHolder().findViewById(R.id.mwv_seconds);

        // Since each list starts at id 0, a value is also its wheel position, and data.getId()
        // gives the value directly.
        initWheelView(hourView, style, hourData, mChooseHour,
                (position, data) -> mChooseHour = data.getId());
        initWheelView(minuteView, style, minuteData, mChooseMinute,
                (position, data) -> mChooseMinute = data.getId());
        initWheelView(secondsView, style, secondsData, mChooseSeconds,
                (position, data) -> mChooseSeconds = data.getId());

        // Clear differs from cancel by also firing the cancel listener, which the date-time dialog
        // uses to drop all time entries.
        getViewHolder().setOnClickListener(R.id.tv_dialog_clear, view -> {
            dismiss();
            if (mOnCancelListener != null) {
                mOnCancelListener.onListen();
            }
        });
        getViewHolder().setOnClickListener(R.id.tv_dialog_cancel, view -> dismiss());
        getViewHolder().setOnClickListener(R.id.tv_dialog_operation, view -> {
            // The dialog is closed before the listener runs, so the listener sees the last values
            // the wheels reported.
            dismiss();
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onListen(mChooseHour, mChooseMinute, mChooseSeconds);
            }
        });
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
        // Clamps the starting position to the list, so 75 selects the last item (59) and -3
        // selects the first.
        wheelView.setSelection(Math.max(0, Math.min(data.size() - 1, select)));
        // The listener is attached only after 1000 ms. Until then, wheel changes do not update the
        // fields, and the constructor values are what confirm reports.
        wheelView.postDelayed(() -> wheelView.setOnWheelItemSelectedListener(listener), 1000);
    }

    /**
     * 显示/隐藏时
     *
     * @param visibility the visibility
     */
    public void setHourViewVisibility(int visibility) {
        // Hiding a wheel does not reset its value; confirm still reports the stored hour.
        getViewHolder().setVisibility(R.id.mwv_hour, visibility);
    }

    /**
     * 显示/隐藏分
     *
     * @param visibility the visibility
     */
    public void setMinuteViewVisibility(int visibility) {
        getViewHolder().setVisibility(R.id.mwv_minute, visibility);
    }

    /**
     * 显示/隐藏秒
     *
     * @param visibility the visibility
     */
    public void setSecondsViewVisibility(int visibility) {
        getViewHolder().setVisibility(R.id.mwv_seconds, visibility);
    }

    /**
     * 设置取消监听
     *
     * @param onCancelListener the on cancel listener
     */
    public void setOnCancelListener(IListener.Zero onCancelListener) {
        mOnCancelListener = onCancelListener;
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
