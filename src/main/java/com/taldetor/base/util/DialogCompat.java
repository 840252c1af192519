/*
 * Sets up a dialog's window for custom content: a transparent background, no decor padding,
 * content height and centered. The width is either full screen or the screen width minus equal
 * margins on each side.
 */
package com.taldetor.base.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框窗口设置
 */
public class DialogCompat {

    private DialogCompat() {
    }

    /**
     * Full screen width, content height, centered, on a transparent background.
     */
    public static void makeDialogWindow(Dialog dialog) {
        makeDialogWindow(dialog, 0);
    }

    /**
     * Same as {@link #makeDialogWindow(Dialog)}, but leaves horizontalMargin pixels free on each
     * side.
     */
    public static void makeDialogWindow(Dialog dialog, int horizontalMargin) {
        Window window = dialog.getWindow();
        // Returns without changes when the dialog has no window.
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without this, the decor view's theme padding would inset the content even at
        // MATCH_PARENT.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With a screen 1080 px wide and a margin of 40, the width is 1000. A margin of 0 or below
        // uses MATCH_PARENT.
        lp.width = horizontalMargin > 0
                ? UIUtil.getScreenWidth(dialog.getContext()) - horizontalMargin * 2
                : WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
