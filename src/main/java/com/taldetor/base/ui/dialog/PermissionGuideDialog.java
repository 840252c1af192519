/*
 * Asks the user to grant the listed permissions by showing each PermissionsItem in a vertical
 * RecyclerView. onCreate wires the open button and close icon, centres the window, stretches it to
 * full width with wrapped height, then fills the list. The outcome goes to an optional Boolean
 * listener: true from the open button, false from the close icon. In both cases the listener runs
 * first and the dialog is then dismissed.
 */
package com.taldetor.base.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.LayoutPermissionGuideDialogBinding;
import com.taldetor.base.ui.adapter.PermissionGuideAdapter;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.MyPermissionManager;

import java.util.List;

/**
 * 申请权限dialog
 */

public class PermissionGuideDialog extends FrameDialog<LayoutPermissionGuideDialogBinding> {
    private IListener.One<Boolean> mListener;
    /**
     * Kept as passed in and handed to the adapter in initInfo during onCreate.
     */
    private final List<MyPermissionManager.PermissionsItem> mPermissionsItems;

    public PermissionGuideDialog(Activity context, List<MyPermissionManager.PermissionsItem> list) {
        super(context, R.style.Theme_DefaultDialog);
        this.mPermissionsItems = list;
    }

    public IListener.One<Boolean> getListener() {
        return mListener;
    }

    public void setListener(IListener.One<Boolean> listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewBinding().btnOpenPermission.setOnClickListener(v -> onViewClicked());
        getViewBinding().imgClose.setOnClickListener(v -> close());
        // These settings run after FrameDialog's constructor called makeDialogWindow, so at
        // creation they are the last ones applied for gravity, padding and size.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initInfo();
    }

    private void initInfo() {
        // Vertical and not reversed, so items appear in list order from the top.
        getViewBinding().recyPermissions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        PermissionGuideAdapter adapter = new PermissionGuideAdapter(mPermissionsItems);
        getViewBinding().recyPermissions.setAdapter(adapter);
    }

    public void onViewClicked() {
        if (mListener != null) {
            // The listener runs before dismiss(), while the dialog is still showing.
            mListener.onListen(true);
        }
        dismiss();
    }

    public void close() {
        if (mListener != null) {
            mListener.onListen(false);
        }
        dismiss();
    }
}
