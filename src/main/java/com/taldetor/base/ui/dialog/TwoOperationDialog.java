/*
 * Confirmation dialog with an optional title, a content text and up to two action labels, laid out
 * from dialog_two_operation. Its width is the screen width minus a dp margin on each side (60 by
 * default), and its height wraps the content. The texts are stored at construction and bound in
 * onCreate; an empty title or label hides its view. Each action dismisses the dialog, then calls
 * its optional listener.
 */
package com.taldetor.base.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.UIUtil;

public class TwoOperationDialog extends BaseSimpleDialog {

    /**
     * Final, so the texts cannot change after construction; a different text needs a new dialog.
     */
    private final CharSequence mTitle;
    private final CharSequence mContent;
    private final CharSequence mLeft;
    private final CharSequence mRight;

    private IListener.Zero mLeftListener;
    private IListener.Zero mRightListener;

    public TwoOperationDialog(Activity activity, CharSequence content) {
        // Without a title, the title view is hidden in onCreate; the two labels default to cancel
        // and confirm.
        this(activity, null, content, "取消", "确定");
    }

    public TwoOperationDialog(Activity activity, CharSequence title, CharSequence content) {
        this(activity, title, content, "取消", "确定");
    }

    public TwoOperationDialog(Activity activity, CharSequence title, CharSequence content, CharSequence left, CharSequence right) {
        this(activity, 60, title, content, left, right);
    }

    public TwoOperationDialog(Activity activity, int margin, CharSequence title, CharSequence content, CharSequence left, CharSequence right) {
        // Example: if dip2px gives 180 px for 60 dp, a 1080 px screen gives a width of 1080 - 360
        // = 720 px.
        super(activity, UIUtil.getScreenWidth(activity) - UIUtil.dip2px(activity, margin) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mTitle = title;
        this.mContent = content;
        this.mLeft = left;
        this.mRight = right;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_two_operation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.isEmpty treats both null and "" as empty. The divider v_line shows only when
        // both labels are non-empty, so one label alone gets no separator.
        this.getViewHolder()
                .setText(R.id.tv_dialog_title, mTitle).setVisibility(R.id.tv_dialog_title, TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_dialog_content, mContent)
                .setText(R.id.tv_dialog_operation_left, mLeft)
                .setText(R.id.tv_dialog_operation_right, mRight)
                .setVisibility(R.id.tv_dialog_operation_left, TextUtils.isEmpty(mLeft) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.tv_dialog_operation_right, TextUtils.isEmpty(mRight) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.v_line, TextUtils.isEmpty(mLeft) || TextUtils.isEmpty(mRight) ? View.GONE : View.VISIBLE)
                .setOnClickListener(R.id.tv_dialog_operation_left, v -> {
                    // dismiss() comes before the listener call, so the listener runs while the
                    // dialog is already closing and may show another dialog.
                    dismiss();
                    if (mLeftListener != null) mLeftListener.onListen();
                })
                .setOnClickListener(R.id.tv_dialog_operation_right, v -> {
                    dismiss();
                    if (mRightListener != null) mRightListener.onListen();
                });
    }

    /**
     * When no listener is set, the left action only dismisses.
     */
    public void setLeftListener(IListener.Zero leftListener) {
        this.mLeftListener = leftListener;
    }

    public void setRightListener(IListener.Zero rightListener) {
        this.mRightListener = rightListener;
    }
}
