/*
 * Puts a download progress view in a framed dialog. The constructor hides the confirm button and
 * the viewH view, which leaves only cancel. Callers drive the returned progress bar and text view
 * directly.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldetor.anjiaFood.databinding.LayoutProgressDialogBinding;
import com.taldetor.base.ui.dialog.FrameDialog;

/**
 * 下载进度弹框：进度条、进度文字和一个取消按钮
 */
public class ShowProgressDialog extends FrameDialog<LayoutProgressDialogBinding> {

    public ShowProgressDialog(Context context) {
        super(context);
        // 只有取消按钮，没有确认按钮
        getViewBinding().tvConfirm.setVisibility(View.GONE);
        // viewH is hidden together with tvConfirm so the two disappear as a pair.
        getViewBinding().viewH.setVisibility(View.GONE);
    }

    public ProgressBar getProgressBar() {
        return getViewBinding().progressDownload;
    }

    public TextView getContent() {
        return getViewBinding().tvContent;
    }

    public void setNegativeButtonText(String text) {
        getViewBinding().tvCancel.setText(text);
    }

    /**
     * A new listener replaces any earlier one. Nothing here dismisses the dialog, so the listener
     * must do that if it is needed.
     */
    public void setNegativeButtonOnClickListener(View.OnClickListener listener) {
        getViewBinding().tvCancel.setOnClickListener(listener);
    }
}
