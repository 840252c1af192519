/*
 * Checks that subclasses of the frame dialog classes show their layouts. The sheet, the dialog
 * fragment and the pop-up window each name only their binding type, and the test checks that the
 * view found on screen is the binding's own view. A BasePopupWindow subclass gives a layout id and
 * turns on the mask. Tapping the mask must dismiss the pop-up. All four are shown on the host
 * activity from PickerDialogsTest.
 */
package com.taldetor.base.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.DialogSimpleInputBinding;
import com.taldetor.anjiaFood.ui.common.widget.dialog.PickerDialogsTest;
import com.taldetor.base.ui.fragment.FrameDialogFragment;
import com.taldetor.base.ui.popupWindow.BasePopupWindow;
import com.taldetor.base.ui.popupWindow.FramePopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The frame dialogs, sheets and pop-ups as a screen subclasses them: each shows the layout its
 * binding type names, and the masked pop-up closes on a tap beside it.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FrameDialogTest {

    /**
     * Only the type argument picks the layout. The subclass adds nothing but a constructor.
     */
    public static class InputSheet extends FrameBottomSheetDialog<DialogSimpleInputBinding> {
        public InputSheet(Context context) {
            super(context);
        }
    }

    /**
     * The fragment needs no constructor, as the fragment manager creates and shows it.
     */
    public static class InputDialogFragment extends FrameDialogFragment<DialogSimpleInputBinding> {
    }

    public static class InputPopWindow extends FramePopWindow<DialogSimpleInputBinding> {
        public InputPopWindow(Context context) {
            super(context);
        }
    }

    /**
     * Unlike the binding-based classes, it gives a layout id and fills views through
     * getViewHolder.
     */
    public static class MaskedPopupWindow extends BasePopupWindow {
        public MaskedPopupWindow(Activity activity) {
            // The pop-up is full width and as tall as its content.
            super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected int getContentLayoutId() {
            return R.layout.dialog_simple_input;
        }

        @Override
        protected void onCreateView() {
            // The text is set when the view is created, and the test reads it back after showing.
            getViewHolder().setText(R.id.et_input, "备注");
        }

        @Override
        protected boolean isNeedShowMask() {
            // Returning true adds the mask that closes the pop-up on a tap.
            return true;
        }
    }

    @Test
    public void subclassesShowTheirBindingAndTheMaskClosesThePopup() {
        FragmentActivity activity = (FragmentActivity) PickerDialogsTest.host();

        InputSheet sheet = new InputSheet(activity);
        sheet.show();
        assertTrue(sheet.isShowing());
        assertSame(sheet.getViewBinding().etInput, sheet.findViewById(R.id.et_input));

        InputDialogFragment fragment = new InputDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "input");
        // Fragment transactions commit asynchronously, so the dialog exists only after idling.
        AppHarness.idle();
        assertTrue(fragment.getDialog().isShowing());
        assertSame(fragment.getViewBinding().etInput, fragment.getDialog().findViewById(R.id.et_input));

        View anchor = activity.findViewById(android.R.id.content);
        InputPopWindow pop = new InputPopWindow(activity);
        pop.showAsDropDown(anchor);
        assertTrue(pop.isShowing());
        // The pop-up's content view is the binding's root.
        assertSame(pop.getViewBinding().getRoot(), pop.getContentView());

        MaskedPopupWindow masked = new MaskedPopupWindow(activity);
        masked.showAsDropDown(anchor, 0, 0, Gravity.START);
        // The masked pop-up finishes its setup on the main looper before its views are read.
        AppHarness.idle();
        assertTrue(masked.isShowing());
        assertEquals("备注", ((TextView) masked.getContentView().findViewById(R.id.et_input)).getText().toString());
        ((ViewGroup) masked.getContentView()).getChildAt(2).performClick();
        assertFalse(masked.isShowing());
    }
}
