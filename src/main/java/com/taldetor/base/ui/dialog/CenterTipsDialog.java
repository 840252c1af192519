/*
 * Shows a tip dialog with a title, one or two lines of content and up to two buttons, built on
 * FrameDialog's view binding. Chainable setters change texts, colours and visibility, and can be
 * called before show() because the binding exists from the constructor on. onCreate wires both
 * buttons to onClick, which hands the choice to an optional OnSelectWhichListener without
 * dismissing, so the listener decides when to close. mContext is kept only to resolve colour
 * resources.
 */
package com.taldetor.base.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.CenterTipsDialogBinding;
import com.taldetor.base.util.DialogCompat;

public class CenterTipsDialog extends FrameDialog<CenterTipsDialogBinding> {

    /**
     * When this is null, button clicks do nothing.
     */
    private OnSelectWhichListener listener;
    private Context mContext;

    public void onClick(View v) {
        if (this.listener == null) {
            return;
        }
        // Clicks from any other view id are ignored.
        int id = v.getId();
        if (id == R.id.dialog_negative) {
            this.listener.onSelectedCancel();
        } else if (id == R.id.dialog_positive) {
            this.listener.onSelectedOk();
        }
    }

    public CenterTipsDialog setContents2(String contents) {
        getViewBinding().dialogContens2.setText(contents);
        // Setting the second content line also makes it visible; nothing in this class hides it
        // again.
        getViewBinding().dialogContens2.setVisibility(View.VISIBLE);
        return this;
    }

    public CenterTipsDialog setContents(String contents) {
        getViewBinding().dialogContens.setText(contents);
        return this;
    }

    public CenterTipsDialog setContents(String contents, int gravity) {
        getViewBinding().dialogContens.setText(contents);
        getViewBinding().dialogContens.setGravity(gravity);
        return this;
    }

    public CenterTipsDialog setContents(CharSequence contents) {
        getViewBinding().dialogContens.setText(contents);
        return this;
    }

    public CenterTipsDialog setNegative(String negative_text) {
        getViewBinding().dialogNegative.setText(negative_text);
        return this;
    }

    public CenterTipsDialog setPositive(String positive_tetx, boolean isChangeColor) {
        getViewBinding().dialogPositive.setText(positive_tetx);

        // true uses colorPrimary and false uses black, so either call overwrites any earlier
        // button colour.
        if (isChangeColor)
            getViewBinding().dialogPositive.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        else
            getViewBinding().dialogPositive.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        return this;
    }

    public CenterTipsDialog setPositive(String positiveText, int ColroType) {
        getViewBinding().dialogPositive.setText(positiveText);

        // Only colour type 1 changes the colour; any other value keeps the button's current
        // colour.
        if (ColroType == 1) {
            getViewBinding().dialogPositive.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue_4));
        }
        return this;
    }

    public CenterTipsDialog setNegative(String negativeText, int ColroType) {
        getViewBinding().dialogNegative.setText(negativeText);

        if (ColroType == 1) {
            getViewBinding().dialogNegative.setTextColor(ContextCompat.getColor(mContext, R.color.bg_blue_4));
        }
        return this;
    }

    /**
     * The divider shows only when both buttons do. For example, (true, false) hides the positive
     * button and the line.
     */
    public CenterTipsDialog setVisible(boolean negative, boolean positive) {
        getViewBinding().dialogNegative.setVisibility(negative ? View.VISIBLE : View.GONE);
        getViewBinding().dialogPositive.setVisibility(positive ? View.VISIBLE : View.GONE);
        getViewBinding().viewCenterLine.setVisibility(positive && negative ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The value goes straight to setTextColor, so it must be a resolved colour value, not a
     * resource id; the same holds for setDialogTitleColor.
     */
    public void setDialogTitle(String title, int color) {
        getViewBinding().dialogTitle.setVisibility(View.VISIBLE);
        getViewBinding().dialogTitle.setText(title);
        getViewBinding().dialogTitle.setTextColor(color);
    }

    public void hideTitle() {
        getViewBinding().dialogTitle.setVisibility(View.GONE);
    }

    public void setContentCenter() {
        getViewBinding().linearContent.setGravity(Gravity.CENTER);
        getViewBinding().dialogContens.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public CenterTipsDialog(Context context) {
        this(context, R.style.Theme_DefaultDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached in onCreate, which runs when the dialog is first shown, after any
        // setters called on the new instance.
        getViewBinding().dialogPositive.setOnClickListener(this::onClick);
        getViewBinding().dialogNegative.setOnClickListener(this::onClick);
    }

    public CenterTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // Called after super(), once FrameDialog's constructor has already set up the binding and
        // content view.
        DialogCompat.makeDialogWindow(this);

    }

    public void setDialogTitle(String title) {
        getViewBinding().dialogTitle.setVisibility(View.VISIBLE);
        getViewBinding().dialogTitle.setText(title);
    }

    public void setDialogTitleColor(int colorId) {
        getViewBinding().dialogTitle.setVisibility(View.VISIBLE);
        getViewBinding().dialogTitle.setTextColor(colorId);
    }

    public void hideNegativeVisible(boolean visible) {
        // true shows both the negative button and the divider, and false hides both; the positive
        // button is left alone.
        getViewBinding().dialogNegative.setVisibility(visible ? View.VISIBLE : View.GONE);
        getViewBinding().viewCenterLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContensSize(int size) {
        // The int is widened to float, and TextView.setTextSize(float) reads it in sp.
        getViewBinding().dialogContens.setTextSize(size);
    }

    public interface OnSelectWhichListener {
        void onSelectedCancel();

        void onSelectedOk();
    }

    public void setOnSelectListener(OnSelectWhichListener listener) {
        this.listener = listener;
    }
}
