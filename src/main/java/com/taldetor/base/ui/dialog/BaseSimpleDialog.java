/*
 * Supplies BaseDialog's view holder by inflating a layout resource chosen by the subclass and
 * wrapping it in a ViewHolder.
 */
package com.taldetor.base.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.taldetor.base.ui.viewHolder.IViewHolder;
import com.taldetor.base.ui.viewHolder.ViewHolder;

/**
 * 使用初始化View的方式，比BaseDialog稍简单点
 */
public abstract class BaseSimpleDialog extends BaseDialog {

    public BaseSimpleDialog(Activity activity, int width, int height) {
        this(activity, width, height, Gravity.CENTER);
    }

    public BaseSimpleDialog(Activity activity, int width, int height, int gravity) {
        this(activity, width, height, gravity, 0);
    }

    public BaseSimpleDialog(Activity activity, int width, int height, int gravity, int animation) {
        super(activity, width, height, gravity, animation);
    }

    @Override
    protected IViewHolder onCreateViewHolder(Context context) {
        // This runs from inside BaseDialog's constructor, so getContentLayoutId must return a
        // constant rather than read subclass fields. A null parent means the layout root's own
        // layout params are dropped.
        View view = View.inflate(context, getContentLayoutId(), null);
        return new ViewHolder(view);
    }

    // 需要inflate出来的布局id
    @LayoutRes
    protected abstract int getContentLayoutId();

}
