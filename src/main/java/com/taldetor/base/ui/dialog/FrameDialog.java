/*
 * Generic dialog base that creates the subclass's VB binding through ViewBindingCreator and
 * exposes it through getViewBinding. The themed constructors call DialogCompat.makeDialogWindow,
 * then place the binding inside an empty container layout. The cancelable constructor passes a 30
 * dp value to makeDialogWindow and uses the binding's own root as the content view.
 */
package com.taldetor.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.ActivityEmptyBinding;
import com.taldetor.base.ui.viewHolder.ViewBindingCreator;
import com.taldetor.base.util.DialogCompat;
import com.taldetor.base.util.UIUtil;

public class FrameDialog<VB extends ViewBinding> extends AppCompatDialog {

    private VB viewBinding;

    public FrameDialog(@NonNull Context context) {
        this(context, R.style.DefaultDialog);
    }

    public FrameDialog(@NonNull Context context, int theme) {
        super(context, theme);
        DialogCompat.makeDialogWindow(this);
        ActivityEmptyBinding activityEmptyBinding = ActivityEmptyBinding.inflate(LayoutInflater.from(context));
        // getClass() resolves to the concrete subclass, so its type argument picks the binding;
        // with attach true it is added into flContainer.
        viewBinding = ViewBindingCreator.createViewBinding(getClass(), LayoutInflater.from(context), activityEmptyBinding.flContainer, true);
        setContentView(activityEmptyBinding.getRoot());
    }

    public FrameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // 30 dp is converted to pixels for the device's density before it is passed on.
        DialogCompat.makeDialogWindow(this, UIUtil.dip2px(context, 30.0F));
        // Uses the dialog's own inflater and no container layout, unlike the themed constructors.
        viewBinding = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        setContentView(viewBinding.getRoot());
    }

    public VB getViewBinding() {
        return viewBinding;
    }
}
