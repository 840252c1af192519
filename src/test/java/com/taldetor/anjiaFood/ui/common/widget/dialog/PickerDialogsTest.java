/*
 * Shows the app's pickers and dialogs on a bare FrameActivity subclass and drives them through
 * their own views. Taps go through performClick followed by an idle, and wheels through
 * MyWheelView.setSelection with looper time allowed before and after. Grid and list items are
 * reached as RecyclerView children. Results are read from lists the listeners fill and from the
 * dialogs' text views. Nested pickers, for time or year and month, are taken from
 * ShadowDialog.getLatestDialog and, once confirmed, write back into the dialog that opened them.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityEmptyBinding;
import com.taldetor.anjiaFood.ui.common.model.TimeInfo;
import com.taldetor.anjiaFood.ui.common.param.ChooseDateTimeDialogParams;
import com.taldetor.anjiaFood.ui.common.widget.MyWheelView;
import com.taldetor.base.ui.activity.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The pickers and small dialogs as a screen of the app opens them: shown on one of its
 * activities, chosen through their own views, and read back from their listeners.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickerDialogsTest {

    /** A screen of the app with no content of its own. */
    public static class Host extends FrameActivity<ActivityEmptyBinding> {
    }

    public static Activity host() {
        // The app is started before the host activity is built.
        AppHarness.start();
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static Calendar day(int year, int month, int day) {
        // month is a zero-based Calendar constant. Only the date is set, so the hour and minute
        // stay at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // Idles after the click, so work posted by the click has run before the next assertion.
        view.performClick();
        AppHarness.idle();
    }

    private static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** Lets time pass on the main looper: the wheels settle and report after delays. */
    private static void waitMs(int ms) {
        // Advances the main looper's clock by ms and runs what comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Turns a wheel until the item at index stops in the middle row. */
    private static void turn(Dialog dialog, int wheelId, int index) {
        ((MyWheelView) dialog.findViewById(wheelId)).setSelection(index);
    }

    private static String cell(RecyclerView grid, int index) {
        return ((TextView) grid.getChildAt(index).findViewById(R.id.tv_date)).getText().toString();
    }

    @Test
    public void dateTimePickerHandsBackTheChosenDayAndTime() {
        Activity activity = host();
        ChooseDateTimeDialogParams params = new ChooseDateTimeDialogParams(day(2024, Calendar.FEBRUARY, 10), 1);
        ChooseDateTimeDialog dialog = new ChooseDateTimeDialog(activity, params);
        List<ChooseDateTimeDialogParams> answers = new ArrayList<>();
        dialog.setOnListener(answers::add);
        dialog.show();
        AppHarness.idle();

        assertEquals("2024年02月", text(dialog, R.id.tv_dialog_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_week).getVisibility());
        // 1 February 2024 is a Thursday: the Sunday-first grid runs from 28 January to 9 March.
        RecyclerView grid = dialog.findViewById(R.id.rv_date);
        // 42 cells are six rows of seven days.
        assertEquals(42, grid.getChildCount());
        assertEquals("28", cell(grid, 0));
        assertEquals("1", cell(grid, 4));
        // 2024 is a leap year: 1 February sits at index 4, 29 February at index 32, and 1 March at
        // index 33, so index 41 is 9 March.
        assertEquals("9", cell(grid, 41));

        // Confirming without a time shows one toast, and asking for a time before a date shows
        // another. The dialog stays up through both.
        tap(dialog, R.id.tv_dialog_operation);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tap(dialog, R.id.tv_choose_time);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());

        // Index 17 is 13 cells after 1 February at index 4, which is 14 February.
        tap(grid.getChildAt(17));
        assertEquals("2024-02-14", text(dialog, R.id.tv_choose_date));

        tap(dialog, R.id.tv_choose_time);
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time instanceof ChooseHourMinuteSecondsDialog);
        // The wheels are given time to settle before they are turned, and again before confirming.
        waitMs(1000);
        // Wheel indices equal the values, so 9, 30 and 5 read back zero-padded as 09:30:05.
        turn(time, R.id.mwv_hour, 9);
        turn(time, R.id.mwv_minute, 30);
        turn(time, R.id.mwv_seconds, 5);
        waitMs(1000);
        tap(time, R.id.tv_dialog_operation);
        assertFalse(time.isShowing());
        assertEquals("09:30:05", text(dialog, R.id.tv_choose_time));

        tap(dialog, R.id.tv_dialog_operation);
        assertFalse(dialog.isShowing());
        assertEquals(1, answers.size());
        // One chosen time that joins the picked day and time.
        List<TimeInfo> chosen = answers.get(0).getChooseTime();
        assertEquals(1, chosen.size());
        assertEquals("2024-02-14 09:30:05", chosen.get(0).getShowDateTime());
        // The params passed in stay unchanged, so the listener receives a separate object.
        assertNull(params.getChooseTime());
    }

    @Test
    public void monthsTurnOverTheYearAndJumpThroughTheYearMonthPicker() {
        Activity activity = host();
        // Constructor without the second argument used above; the week header shows only after
        // setShowWeek(true).
        ChooseDateTimeDialogParams params = new ChooseDateTimeDialogParams(day(2024, Calendar.DECEMBER, 20));
        params.setShowWeek(true);
        ChooseDateTimeDialog dialog = new ChooseDateTimeDialog(activity, params);
        dialog.show();
        AppHarness.idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_week).getVisibility());
        RecyclerView grid = dialog.findViewById(R.id.rv_date);

        // The next-month arrow moves from December 2024 to January 2025. 1 January 2025 is a
        // Wednesday at index 3, so the grid starts on 29 December.
        tap(dialog, R.id.iv_date_new);
        assertEquals("2025年01月", text(dialog, R.id.tv_dialog_title));
        assertEquals("29", cell(grid, 0));
        assertEquals("1", cell(grid, 3));
        // Two steps back from January 2025 cross the year again, to November 2024.
        tap(dialog, R.id.iv_date_old);
        tap(dialog, R.id.iv_date_old);
        assertEquals("2024年11月", text(dialog, R.id.tv_dialog_title));

        tap(dialog, R.id.tv_dialog_title);
        Dialog yearMonth = ShadowDialog.getLatestDialog();
        assertTrue(yearMonth instanceof ChooseYearMonthDayDialog);
        // The year-month picker hides its day wheel.
        assertEquals(View.GONE, yearMonth.findViewById(R.id.mwv_day).getVisibility());
        // The year wheel runs from 20 years before this year.
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 20;
        waitMs(1000);
        // The year wheel's index is the year minus the first year, so 2026 is picked relative to
        // the current year.
        turn(yearMonth, R.id.mwv_year, 2026 - firstYear);
        // Calendar.JUNE is 5, which reads as month 06.
        turn(yearMonth, R.id.mwv_month, Calendar.JUNE);
        waitMs(1000);
        tap(yearMonth, R.id.tv_dialog_operation);
        assertFalse(yearMonth.isShowing());
        assertEquals("2026年06月", text(dialog, R.id.tv_dialog_title));
        // 1 June 2026 is a Monday at index 1, so the grid starts on 31 May.
        assertEquals("31", cell(grid, 0));
        assertEquals("1", cell(grid, 1));
    }

    @Test
    public void inputDialogHandsBackWhatWasTypedEvenWhenEmpty() {
        Activity activity = host();
        List<String> answers = new ArrayList<>();
        SimpleInputDialog dialog = new SimpleInputDialog(activity);
        dialog.setConfirmListener(answers::add);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("3号楼2单元");
        // Confirm hands the typed text to the listener and closes the dialog.
        tap(dialog, R.id.tv_dialog_confirm);
        assertFalse(dialog.isShowing());

        SimpleInputDialog empty = new SimpleInputDialog(activity);
        empty.setConfirmListener(answers::add);
        empty.show();
        // Confirming an empty field still calls the listener, with "".
        tap(empty, R.id.tv_dialog_confirm);

        SimpleInputDialog cancelled = new SimpleInputDialog(activity);
        cancelled.setConfirmListener(answers::add);
        cancelled.show();
        // Cancel closes the dialog without calling the listener, so only two answers are recorded.
        tap(cancelled, R.id.tv_dialog_cancel);
        assertFalse(cancelled.isShowing());
        assertEquals(Arrays.asList("3号楼2单元", ""), answers);
    }

    @Test
    public void dialogShownAgainAtAnAnchorTakesTheNewPlace() {
        Activity activity = host();
        View anchor = activity.findViewById(android.R.id.content);
        SimpleInputDialog dialog = new SimpleInputDialog(activity);
        dialog.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, 10, 20);
        // x after the first placement, used as the base for the second.
        int x = dialog.getWindow().getAttributes().x;
        dialog.dismiss();
        dialog.showAtLocation(anchor, Gravity.BOTTOM, 50, 20);
        // The second placement keeps LEFT with the new BOTTOM, and x moves by the 40 between the
        // two offsets.
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(x + 40, dialog.getWindow().getAttributes().x);
    }

    @Test
    public void listChoiceDialogAsksForAChoiceThenHandsItBack() {
        Activity activity = host();
        List<String> answers = new ArrayList<>();
        int[] cancels = new int[1];
        List<String> versions = Arrays.asList("体验版(测试环境)", "测试版（暂时不用）", "正式版（灰度和正式环境）");
        // null means nothing is preselected. The runnable counts cancels and the last argument
        // receives the choice.
        SimpleListChoiceDialog<String> dialog = SimpleListChoiceDialog.newCommonInstance(activity, "小程序版本",
                versions, null, () -> cancels[0]++, answers::add);
        dialog.show();
        AppHarness.idle();
        assertEquals("小程序版本", text(dialog, R.id.tv_dialog_title));
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        assertEquals(3, list.getChildCount());

        // Confirming with no choice shows a toast and keeps the dialog open.
        tap(dialog, R.id.tv_dialog_operation);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Tapping item 2 and then item 1 leaves only item 1 chosen, which is the single answer
        // handed back.
        tap(list.getChildAt(2));
        tap(list.getChildAt(1));
        tap(dialog, R.id.tv_dialog_operation);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("测试版（暂时不用）"), answers);

        SimpleListChoiceDialog<String> again = SimpleListChoiceDialog.newCommonInstance(activity, "小程序版本",
                versions, Arrays.asList("正式版（灰度和正式环境）"), () -> cancels[0]++, answers::add);
        again.show();
        tap(again, R.id.tv_dialog_cancel);
        assertFalse(again.isShowing());
        assertEquals(1, cancels[0]);
        assertEquals(1, answers.size());
    }
}
