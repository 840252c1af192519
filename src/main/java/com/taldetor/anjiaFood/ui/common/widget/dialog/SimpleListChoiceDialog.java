/*
 * Presents a bottom-anchored list whose rows are chosen through a caller-supplied choice adapter,
 * then reports the chosen items to a confirm callback. The adapter and layout manager are fixed in
 * the constructor and attached to the list in onCreate, so the adapter already holds its data and
 * preselection when the dialog shows. The done button refuses to close while nothing is chosen;
 * cancel closes and notifies a separate listener.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.adapter.SimpleLabelAdapter;
import com.taldetor.base.ui.adapter.BaseSimpleChoiceRecycleViewAdapter;
import com.taldetor.base.ui.dialog.BaseSimpleDialog;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.ToastUtils;

import java.util.List;

/**
 * 公共的列表选择Dialog
 */
public class SimpleListChoiceDialog<T> extends BaseSimpleDialog {
    /**
     * Owns both the row data and the current selection; the done handler reads the selection
     * straight from it.
     */
    private final BaseSimpleChoiceRecycleViewAdapter<T, ?> mAdapter;
    private final RecyclerView.LayoutManager mLayoutManager;
    private final CharSequence mTitle;

    private IListener.Zero mCancelListener;
    private IListener.One<List<T>> mConfirmListener;

    /**
     * Builds a single-string picker: the adapter is filled with the options and the preselected
     * values, and the list-based confirm callback is narrowed to the first chosen entry.
     */
    public static  SimpleListChoiceDialog<String> newCommonInstance(Activity activity, CharSequence title, List<String> data, List<String> choiceData, IListener.Zero cancelListener, IListener.One<String> confirmListener) {
        SimpleLabelAdapter adapter = new SimpleLabelAdapter(1, 0);
        adapter.setData(data);
        adapter.setChooseData(choiceData);
        SimpleListChoiceDialog<String> dialog = new SimpleListChoiceDialog<String>(activity, title, adapter, new LinearLayoutManager(activity));
        dialog.setCancelListener(cancelListener);
        dialog.setConfirmListener(list -> {
            if (confirmListener != null) {
                // Index 0 is always present here because the done handler returns early on an
                // empty or null selection.
                confirmListener.onListen(list.get(0));
            }
        });

        return dialog;
    }

    public SimpleListChoiceDialog(Activity activity, CharSequence title, BaseSimpleChoiceRecycleViewAdapter<T, ?> adapter, RecyclerView.LayoutManager layoutManager) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.BottomDialogAnimation);
        mTitle = title;
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_simple_list_choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //取消
        getViewHolder().setOnClickListener(R.id.tv_dialog_cancel, v -> {
            // The cancel button closes and then notifies the cancel listener; the done button
            // never calls it.
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onListen();
            }
        });

        //标题
        getViewHolder().setText(R.id.tv_dialog_title, mTitle);

        //完成
        getViewHolder().setOnClickListener(R.id.tv_dialog_operation, v -> {

            // With no selection, a toast asks the user to choose and the dialog stays open, so the
            // confirm listener never receives an empty list.
            if (CollectionUtil.isEmptyOrNull(mAdapter.getChooseData())) {
                ToastUtils.showToast(getContext(), "请选择");
                return;
            }

            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onListen(mAdapter.getChooseData());
            }
        });

        //列表
        getViewHolder().setLayoutManager(R.id.rv_list, mLayoutManager);
        getViewHolder().setAdapter(R.id.rv_list, mAdapter);

    }

    public void setCancelListener(IListener.Zero cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setConfirmListener(IListener.One<List<T>> confirmListener) {
        mConfirmListener = confirmListener;
    }
}
