/*
 * Bottom-sheet dialog that inflates an empty container layout and lets ViewBindingCreator build
 * the subclass's VB binding inside its frame. The container root becomes the content view.
 */
package com.taldetor.base.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldetor.anjiaFood.databinding.ActivityEmptyBinding;
import com.taldetor.base.ui.viewHolder.ViewBindingCreator;

public class FrameBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialog {

    private VB viewBinding;

    public FrameBottomSheetDialog(@NonNull Context context) {
        // Style 0 passes no explicit theme, so BottomSheetDialog resolves its own default.
        this(context, 0);
    }

    public FrameBottomSheetDialog(@NonNull Context context, int style) {
        super(context, style);
        ActivityEmptyBinding activityEmptyBinding = ActivityEmptyBinding.inflate(LayoutInflater.from(context));
        // getClass() is the runtime subclass, whose generic type argument decides which binding is
        // created; attach true adds it into flContainer.
        viewBinding = ViewBindingCreator.createViewBinding(getClass(), LayoutInflater.from(context), activityEmptyBinding.flContainer, true);
        setContentView(activityEmptyBinding.getRoot());
    }

    public VB getViewBinding() {
        return viewBinding;
    }
}
