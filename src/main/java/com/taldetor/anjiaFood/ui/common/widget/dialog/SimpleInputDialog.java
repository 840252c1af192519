/*
 * Prompts for one line of text and hands the typed string to an optional callback when confirm is
 * pressed; cancel only closes the dialog.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.dialog.BaseSimpleDialog;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.UIUtil;

public class SimpleInputDialog extends BaseSimpleDialog {

    private IListener.One<String> confirmListener;

    public SimpleInputDialog(Activity activity) {
        // Width is the screen width minus 80dp, e.g. a 1080px screen at density 3 gives 1080 - 240
        // = 840px; height wraps the content.
        super(activity, UIUtil.getScreenWidth(activity) - UIUtil.dip2px(activity, 80f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_simple_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewHolder().setOnClickListener(R.id.tv_dialog_cancel, v -> {
            dismiss();
        });

        getViewHolder().setOnClickListener(R.id.tv_dialog_confirm, v -> {
            dismiss();

            if (confirmListener != null) {
                // The field is read after dismiss, and only when a listener exists; an empty field
                // is passed on as an empty string without any check.
                EditText editText = getViewHolder().findViewById(R.id.et_input);
                confirmListener.onListen(editText.getText().toString());
            }
        });

    }

    public void setConfirmListener(IListener.One<String> confirmListener) {
        this.confirmListener = confirmListener;
    }

}
