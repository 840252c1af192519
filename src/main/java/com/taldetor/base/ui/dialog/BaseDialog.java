/*
 * Builds a dialog whose content comes from a view holder that subclasses create, sized and placed
 * from constructor arguments, with an option to go full screen whenever it gains focus. The
 * showAtLocation and showAsDropDown methods store an anchor view, a gravity and offsets, then call
 * show(). onStart then turns these into window coordinates from the anchor's on-screen position
 * and measured size. Plain show() without an anchor keeps the constructor's gravity.
 */
package com.taldetor.base.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.viewHolder.IViewHolder;
import com.taldetor.base.util.AppUtil;
import com.taldetor.base.util.UIUtil;
import com.taldetor.base.util.WidgetUtil;

/**
 * 普通对话框的基类
 */
public abstract class BaseDialog extends AppCompatDialog {

    /**
     * Created once in the constructor and returned by getViewHolder for subclasses to fill.
     */
    private final IViewHolder mViewHolder;
    /**
     * Stays null until showAtLocation sets it, and nothing clears it, so every later show() also
     * uses the last anchor.
     */
    private View anchor;
    /**
     * Matched against the gravity combinations in initLocation; a value not listed there leaves
     * the window's gravity and x/y as they are.
     */
    private int anchorGravity;
    /**
     * Offsets are added after the anchor-based position is computed. Under RIGHT or BOTTOM window
     * gravity, a positive value moves the dialog left or up.
     */
    private int anchorX;
    private int anchorY;

    public BaseDialog(Activity activity, int width, int height) {
        this(activity, width, height, Gravity.CENTER);
    }

    public BaseDialog(Activity activity, int width, int height, int gravity) {
        this(activity, width, height, gravity, 0);
    }

    public BaseDialog(Activity activity, int width, int height, int gravity, int animation) {
        super(activity, R.style.DefaultDialog);
        setOwnerActivity(activity);
        // Subclass hook called from inside this constructor, so it runs before any subclass field
        // initialisers or constructor bodies and must not rely on them.
        mViewHolder = this.onCreateViewHolder(activity);
        this.setContentView(mViewHolder.getView());
        Window window = getWindow();
        // Without a window, the size, gravity and animation steps are all skipped.
        if (null == window) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(width, height);
        window.setGravity(gravity);
        // An animation of 0 keeps the theme's window animation.
        if (0 != animation)
            window.setWindowAnimations(animation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus gain, because other windows may have changed the system bars in
        // between; subclasses opt in by overriding isFullScreen.
        if (hasFocus && isFullScreen()) {
            AppUtil.fullScreen(getWindow());
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected abstract IViewHolder onCreateViewHolder(Context context);

    public IViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An anchor exists only after showAtLocation, so plain show() keeps the constructor's
        // gravity and size. onStart runs on every show, so a later anchor or gravity is applied too.
        if (null != anchor) initLocation();
    }

    private void initLocation() {
        Window window = getWindow();
        if (null == window) return;
        window.setDimAmount(0.0f);// 去除默认的半透明背景
        window.setBackgroundDrawableResource(R.color.transparent);
        int screenWidth = UIUtil.getScreenWidth(getContext());
        int screenHeight = UIUtil.getScreenHeight(getContext());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Returns width at index 0 and height at index 1, the same layout used for the content
        // view below.
        int[] measureAnchor = WidgetUtil.measure(anchor);
        int anchorWidth = measureAnchor[0];
        int anchorHeight = measureAnchor[1];
        int[] upLocation = WidgetUtil.getLocationOnScreen(anchor);
        int anchorLeft = upLocation[0];
        int anchorTop = upLocation[1];
        // The dialog's own size is needed only by the centring cases, so MATCH_PARENT and
        // WRAP_CONTENT are turned into pixel values first.
        int width = lp.width, height = lp.height;
        if (width == WindowManager.LayoutParams.MATCH_PARENT) width = screenWidth;
        if (width == WindowManager.LayoutParams.WRAP_CONTENT)
            width = WidgetUtil.measure(getViewHolder().getView())[0];
        if (height == WindowManager.LayoutParams.MATCH_PARENT) height = screenHeight;
        if (height == WindowManager.LayoutParams.WRAP_CONTENT)
            height = WidgetUtil.measure(getViewHolder().getView())[1];
        // Example: CENTER_HORIZONTAL|TOP with an anchor at left 100 and width 200, a dialog width
        // of 400 and xOff 0 gives x = 100 + 100 - 200 + 0 = 0, so the two centres line up.
        switch (anchorGravity) {
            case Gravity.LEFT:
            case Gravity.START:
            case Gravity.TOP:
            case Gravity.LEFT | Gravity.TOP:
            case Gravity.START | Gravity.TOP:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = anchorLeft + anchorX;
                lp.y = anchorTop + anchorY;
                break;
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = anchorLeft + anchorWidth / 2 - width / 2 + anchorX;
                lp.y = anchorTop + anchorY;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
            case Gravity.TOP | Gravity.RIGHT:
            case Gravity.TOP | Gravity.END:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                // Under RIGHT gravity, x is counted from the right screen edge. With a 1080
                // screen, an anchor at left 800 and width 200, x = 80, which lines up the right
                // edges.
                lp.x = screenWidth - anchorWidth - anchorLeft + anchorX;
                lp.y = anchorTop + anchorY;
                break;
            case Gravity.CENTER_VERTICAL:
            case Gravity.CENTER_VERTICAL | Gravity.LEFT:
            case Gravity.CENTER_VERTICAL | Gravity.START:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = anchorLeft + anchorX;
                lp.y = anchorTop + anchorHeight / 2 - height / 2 + anchorY;
                break;
            case Gravity.CENTER_VERTICAL | Gravity.RIGHT:
            case Gravity.CENTER_VERTICAL | Gravity.END:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.x = screenWidth - anchorLeft - anchorWidth + anchorX;
                lp.y = anchorTop + anchorHeight / 2 - height / 2 + anchorY;
                break;
            case Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = anchorLeft + anchorWidth / 2 - width / 2 + anchorX;
                lp.y = anchorTop + anchorHeight / 2 - height / 2 + anchorY;
                break;
            case Gravity.BOTTOM:
            case Gravity.LEFT | Gravity.BOTTOM:
            case Gravity.START | Gravity.BOTTOM:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.x = anchorLeft + anchorX;
                // Under BOTTOM gravity, y is counted from the bottom edge. A 2000 screen with an
                // anchor at top 1500 and height 100 gives y = 400, so the bottom edges line up.
                lp.y = screenHeight - anchorTop - anchorHeight + anchorY;
                break;
            case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.x = anchorLeft + anchorWidth / 2 - width / 2 + anchorX;
                lp.y = screenHeight - anchorTop - anchorHeight + anchorY;
                break;
            case Gravity.BOTTOM | Gravity.RIGHT:
            case Gravity.BOTTOM | Gravity.END:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.x = screenWidth - anchorWidth - anchorLeft + anchorX;
                lp.y = screenHeight - anchorTop - anchorHeight + anchorY;
                break;
        }
        // Centring over a small anchor near an edge can give a negative offset, for example 50 +
        // 20 - 200. The clamp pins the window to the screen edge instead.
        lp.x = Math.max(0, lp.x);
        lp.y = Math.max(0, lp.y);
        window.setAttributes(lp);
    }

    /**
     * This only records the placement. The position is computed in onStart during show().
     */
    public void showAtLocation(View anchor, int gravity, int xOff, int yOff) {
        // Calling this again replaces the earlier placement; the anchor's position is read when
        // onStart runs, not at this point.
        this.anchor = anchor;
        this.anchorGravity = gravity;
        this.anchorX = xOff;
        this.anchorY = yOff;
        this.show();
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // The anchor's height is added to yOff, so under TOP gravity the dialog's top sits at the
        // anchor's bottom edge. An anchor 120 tall with yOff 10 gives y = anchorTop + 130.
        this.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.TOP, xOff, WidgetUtil.measure(anchor)[1] + yOff);
    }
}
