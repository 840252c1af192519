/*
 * Opens the picture viewer from a Flutter page with a list of URLs, a start position and the title
 * Room. It then checks the pager's count and current item, the title the viewer builds from them,
 * and that a tap on a picture closes the viewer.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.fragment.WebFragmentTest;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.Collections;

/**
 * The picture viewer: the pictures it is given, the one it opens at, the title it counts with.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LookBigPictureActivityTest {

    private static LookBigPictureActivity viewer(java.util.List<String> pictures, int position) {
        FrameFlutterActivity from = WebFragmentTest.flutterPage();
        // The Intent comes from the viewer's own navigateToLookBigPictureActivity, so the test
        // needs no knowledge of its extra keys.
        from.startActivity(LookBigPictureActivity.navigateToLookBigPictureActivity(from, true, pictures, position, "Room"));
        return WebFragmentTest.opened(from, LookBigPictureActivity.class);
    }

    @Test
    public void picturesOpenAtTheGivenOneAndATapCloses() {
        LookBigPictureActivity screen = viewer(Arrays.asList(
                "https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"), 1);
        ViewPager pager = screen.findViewById(R.id.pager_house_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The count is 1-based: position 1 of 3 pictures shows as (2/3), and moving to item 2
        // shows (3/3).
        assertEquals("Room(2/3)", screen.getTitle().toString());

        pager.setCurrentItem(2);
        assertEquals("Room(3/3)", screen.getTitle().toString());
        pager.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void singlePictureAtTheStartIsTitledWithoutACount() {
        LookBigPictureActivity screen = viewer(Collections.singletonList("https://img.example/1.jpg"), 0);
        // With a single picture the title is just Room, without a (1/1) count.
        assertEquals("Room", screen.getTitle().toString());
    }
}
