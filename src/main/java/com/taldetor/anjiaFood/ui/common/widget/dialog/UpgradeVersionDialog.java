/*
 * Shows a centred upgrade prompt with the app logo, a version title and a list of change notes,
 * and reports the upgrade tap to a listener. The force flag, set at construction, hides the close
 * icon and turns off cancelling by back press and outside touch. Notes come from setContent, which
 * splits one string into adapter rows.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.LayoutUpgradeDialogBinding;
import com.taldetor.anjiaFood.ui.common.adapter.UpgradeVersionAdapter;
import com.taldetor.base.ui.dialog.FrameDialog;
import com.taldetor.base.util.GlideLoadUtils;

import java.util.Arrays;
import java.util.List;

public class UpgradeVersionDialog extends FrameDialog<LayoutUpgradeDialogBinding> {


    /**
     * Created together with the dialog, so setContent can fill it before or after onCreate
     * attaches it to the list.
     */
    private UpgradeVersionAdapter adapter = new UpgradeVersionAdapter();

    private OnSelectListener listener;

    private boolean force;

    public UpgradeVersionDialog(Context context, boolean force) {
        super(context, R.style.DefaultDialog);
        this.force = force;

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // With force true, both calls receive false, so neither tapping outside nor the back key
        // closes the dialog.
        setCanceledOnTouchOutside(!force);
        setCancelable(!force);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlideLoadUtils.loadRound(getViewBinding().ivLogo, R.drawable.ic_launcher, 4);

        if (force) {
            getViewBinding().imgClose.setVisibility(View.GONE);
        } else {
            getViewBinding().imgClose.setVisibility(View.VISIBLE);
        }

        getViewBinding().btnUpgrade.setOnClickListener(v -> {
            // The upgrade tap does not dismiss; the dialog stays up unless the listener or caller
            // closes it.
            if (listener != null) {
                listener.onSelectedOk();
            }
        });

        getViewBinding().imgClose.setOnClickListener(v -> {
            dismiss();
        });

        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewBinding().recyclerView.setAdapter(adapter);
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Notes are separated by the full-width semicolon, e.g. "a；b" yields rows "a" and "b"; a
        // string made only of separators splits to an empty array and leaves the list untouched.
        String[] array = content.split("；");

        if (array.length == 0) {
            return;
        }

        List<String> list = Arrays.asList(array);

        adapter.setList(list);

    }

    public void setVersion(String versionName) {
        // For input "1.2" the title reads "V1.2版本升级".
        getViewBinding().tvVersion.setText("V" + versionName + "版本升级");

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {

        void onSelectedOk();
    }



}
