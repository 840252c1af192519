/*
 * Base PopupWindow that inflates a subclass layout, optionally wraps it in a full-screen mask, and
 * reacts to the soft keyboard. The constructor builds the view holder from getContentLayoutId,
 * applies window settings, then calls onCreateView. In mask mode, showAsDropDown resizes the
 * window to cover the screen below the anchor and, unless isNeedAdjustPan is true, registers
 * onGlobalLayout. onGlobalLayout then resizes the top spacer of the mask as the visible window
 * height changes, and dismiss removes that listener.
 */
package com.taldetor.base.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.viewHolder.ViewHolder;
import com.taldetor.base.util.UIUtil;
import com.taldetor.base.util.WidgetUtil;

/**
 * PopupWindow基类
 */
public abstract class BasePopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity mActivity;
    /**
     * Last visible height seen by onGlobalLayout; 0 means no baseline has been recorded yet.
     */
    private int mWindowHeight = 0;
    private final ViewHolder mViewHolder;

    /**
     * 初始化
     */
    public BasePopupWindow(Activity activity, int width, int height) {
        this(activity, width, height, 0);
    }

    /**
     * 初始化
     */
    public BasePopupWindow(Activity activity, int width, int height, int animationStyle) {
        super(activity);

        mActivity = activity;
        // getContentLayoutId, isNeedShowMask and later onCreateView are overridable methods called
        // from this constructor, so they run before any field initializers of the subclass.
        mViewHolder = onCreateViewHolder(activity, width, height, getContentLayoutId());

        setContentView(mViewHolder.getView());
        setWidth(width);
        setHeight(height);
        // 0 is the value the three-argument constructor passes, and it keeps the platform default
        // animation.
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // When isNeedAdjustPan returns true the window resizes for the keyboard; otherwise the
        // window is left as is and onGlobalLayout resizes the mask's spacer in mask mode.
        setSoftInputMode(isNeedAdjustPan() ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        onCreateView();
    }

    protected ViewHolder onCreateViewHolder(Context context, int width, int height, int viewLayoutId) {
        View layout = View.inflate(context, viewLayoutId, null);
        if (isNeedShowMask()) {
            // In mask mode the holder's root is the wrapping LinearLayout, not the inflated
            // layout.
            return new ViewHolder(getWindowBackground(context, layout, width, height));
        }
        return new ViewHolder(layout);
    }

    private LinearLayout getWindowBackground(Context context, View layout, int width, int height) {
        LinearLayout windowBackground = new LinearLayout(context);
        windowBackground.setGravity(Gravity.CENTER);
        windowBackground.setLayoutParams(new WindowManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        windowBackground.setOrientation(LinearLayout.VERTICAL);

        View topLayout = new View(context);
        topLayout.setOnClickListener(v -> dismiss());
        // The top spacer starts at 0 height and is the child at index 0 that onGlobalLayout
        // resizes when the keyboard is shown.
        LinearLayout.LayoutParams topLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        windowBackground.addView(topLayout, topLayoutParam);

        windowBackground.addView(layout, new LinearLayout.LayoutParams(width, height));

        View bottomLayout = new View(context);
        bottomLayout.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams bottomLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Weight 1 lets the translucent bottom area take all height left below the content, and a
        // tap there dismisses the popup.
        bottomLayoutParam.weight = 1;
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_80000000));
        windowBackground.addView(bottomLayout, bottomLayoutParam);
        return windowBackground;
    }

    protected boolean isNeedShowMask() {
        return false;
    }

    protected boolean isNeedAdjustPan() {
        return false;
    }

    protected abstract int getContentLayoutId();

    protected abstract void onCreateView();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (isNeedShowMask()) {
            int[] locations = WidgetUtil.getLocationOnScreen(anchor);
            int[] measure = WidgetUtil.measure(anchor);
            // The width is set to the full screen width, and the height is the screen space under
            // the anchor, e.g. screen 2000, anchor top 300, anchor height 100, yoff 0 gives 1600;
            // Math.max keeps it at 0 if the anchor sits lower than that.
            int screenWidth = UIUtil.getScreenWidth(mActivity);
            int screenHeight = UIUtil.getScreenHeight(mActivity);
            setWidth(screenWidth);
            setHeight(Math.max(0, screenHeight - locations[1] - measure[1] - yoff));
            if (!isNeedAdjustPan()) {
                // Removing before adding keeps a single registration when the popup is shown more
                // than once.
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }

        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        if (isNeedShowMask()) {
            if (!isNeedAdjustPan()) {
                // Mask taps also go through this override, so the layout listener is removed
                // however the popup closes.
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        super.dismiss();
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int windowHeight = r.height();
        // A 0 height is ignored so it never becomes the baseline.
        if (windowHeight == 0) {
            return;
        }
        if (mWindowHeight == 0) {
            mWindowHeight = windowHeight;
        } else {
            if (mWindowHeight != windowHeight) {
                // visible height grew: the soft keyboard was hidden
                boolean isHiddenKeyboard = windowHeight > mWindowHeight;
                mWindowHeight = windowHeight;
                // The cast holds because the listener is only registered in mask mode, where the
                // content view is the wrapping LinearLayout.
                LinearLayout linearLayout = (LinearLayout) getContentView();
                View layout = linearLayout.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                int screenHeight = UIUtil.getScreenHeight(mActivity);
                int statusBarHeight = UIUtil.getStatusBarHeight(mActivity);
                // When the keyboard is shown the spacer takes the height above the popup, e.g.
                // screen 2000, popup height 1200, status bar 60 gives 740; when the keyboard is
                // hidden it returns to 0.
                layoutParams.height = isHiddenKeyboard ? 0 : screenHeight - getHeight() - statusBarHeight;
                layout.setLayoutParams(layoutParams);
            }
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ViewHolder getViewHolder() {
        return mViewHolder;
    }
}
