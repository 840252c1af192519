/*
 * Resizes an activity's content while the soft keyboard is shown in windows where adjustResize
 * does not. A global layout listener on the first child of the content frame compares the bottom
 * of the visible window frame with the value from its last run. When that value changes, the
 * child's height is set to the visible height or back to the full root height. The listener holds
 * the only reference to the instance, which stays alive as long as the view tree does.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 修复全屏（或透明状态栏）界面弹出软键盘时adjustResize不生效的问题（Android issue 5497）：
 * 监听可见区域的变化，把内容视图的高度调整为键盘以上的可见高度
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mFrameLayoutParams;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Call this after setContentView; before that the frame has no child and this line fails
        // with a null reference.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        mFrameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout below triggers another global layout, and returning early on an unchanged
        // height keeps that from looping.
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // The keyboard is assumed to be up when more than a quarter of the root is hidden. With a
        // root of 2000 and a visible bottom of 1200, the difference of 800 exceeds 500, so the
        // height becomes 1200. A navigation bar hiding 100 px leaves the height at 2000.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 键盘弹出
            mFrameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // 键盘收起
            mFrameLayoutParams.height = usableHeightSansKeyboard;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // bottom is used rather than height, so a status bar at the top is still counted as usable
        // height.
        return r.bottom;
    }
}
