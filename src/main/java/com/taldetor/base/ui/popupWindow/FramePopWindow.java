/*
 * PopupWindow whose content is a ViewBinding inflated from the given Context, with the binding
 * type resolved from the concrete subclass by ViewBindingCreator. The no-argument constructor
 * creates no binding, so getViewBinding returns null and no content is set.
 */
package com.taldetor.base.ui.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.taldetor.base.ui.viewHolder.ViewBindingCreator;

public class FramePopWindow<VB extends ViewBinding> extends PopupWindow {
    private VB viewBinding;

    public FramePopWindow() {
    }

    public FramePopWindow(Context context) {
        viewBinding = ViewBindingCreator.createViewBinding(getClass(), LayoutInflater.from(context));
        setContentView(viewBinding.getRoot());
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
