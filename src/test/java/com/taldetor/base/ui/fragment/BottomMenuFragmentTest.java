/*
 * Opens BottomMenuFragment through its Builder on a host activity and checks the shown sheet. The
 * test checks the title, the cancel icon, the number of rows and the color of the chosen row. It
 * then taps a row and checks what the listeners received. The tapped text must reach the select
 * listener, the dismiss listener must fire once and the fragment must leave the manager.
 */
package com.taldetor.base.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.dialog.PickerDialogsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bottom menu as a screen opens it through its Builder: the rows, the one marked as chosen,
 * and the tapped row handed back before the sheet closes.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BottomMenuFragmentTest {

    @Test
    public void menuHandsBackTheTappedItemAndCloses() {
        FragmentManager fragments = ((FragmentActivity) PickerDialogsTest.host()).getSupportFragmentManager();
        List<String> picked = new ArrayList<>();
        // The one-element array is a counter that the lambda can change.
        int[] closed = new int[1];
        new BottomMenuFragment.Builder(fragments)
                .setMenuTitle("上传照片")
                .setMenuItem(Arrays.asList("拍照", "从相册选择"))
                .setSelectedItem("从相册选择")
                .showDivider()
                .setSelectItemListener(picked::add)
                .setDialogDismissListener(() -> closed[0]++)
                .show();
        // The builder's show commits a fragment transaction, so the main looper must run before
        // the fragment can be found.
        AppHarness.idle();

        // The builder adds the fragment under the tag "BottomSheetDialog".
        BottomMenuFragment menu = (BottomMenuFragment) fragments.findFragmentByTag("BottomSheetDialog");
        Dialog sheet = menu.getDialog();
        assertTrue(sheet.isShowing());
        assertEquals("上传照片", ((TextView) sheet.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.img_cancel).getVisibility());
        RecyclerView rows = sheet.findViewById(R.id.recycler_bottom_menu);
        assertEquals(2, rows.getChildCount());
        Button chosen = (Button) rows.getChildAt(1);
        assertEquals("从相册选择", chosen.getText().toString());
        // Only the row that matches setSelectedItem gets the chosen color.
        assertEquals(Color.parseColor("#388cff"), chosen.getCurrentTextColor());

        rows.getChildAt(0).performClick();
        AppHarness.idle();
        // The tapped row's text is handed back before the sheet closes.
        assertEquals(Arrays.asList("拍照"), picked);
        assertFalse(sheet.isShowing());
        assertEquals(1, closed[0]);
        // Closing also removes the fragment, so the tag no longer resolves.
        assertNull(fragments.findFragmentByTag("BottomSheetDialog"));
    }
}
