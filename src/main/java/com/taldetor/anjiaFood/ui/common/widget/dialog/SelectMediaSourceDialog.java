/*
 * Shows a full-width bottom sheet offering camera, album and cancel choices, and reports the pick
 * through two optional no-argument callbacks. Listeners are set with the setters, and each choice
 * button closes the sheet first and then runs its listener if one is set.
 */
package com.taldetor.anjiaFood.ui.common.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.dialog.BaseSimpleDialog;
import com.taldetor.base.util.IListener;

public class SelectMediaSourceDialog extends BaseSimpleDialog {

    private IListener.Zero mCameraListener;
    private IListener.Zero mAlbumListener;

    /**
     * Width matches the parent, height wraps the layout, and the window sits at the bottom with
     * the bottom-dialog animation style.
     */
    public SelectMediaSourceDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.BottomDialogAnimation);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_select_media_source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //拍照
        getViewHolder().setOnClickListener(R.id.tv_camera, v->{
            // Dismissal comes before the callback, so the sheet is already closing when the camera
            // flow starts; with a null listener the tap only closes it.
            dismiss();
            if (mCameraListener != null) {
                mCameraListener.onListen();
            }
        });

        //相册
        getViewHolder().setOnClickListener(R.id.tv_album, v -> {
            dismiss();
            if (mAlbumListener != null) {
                mAlbumListener.onListen();
            }
        });

        //取消
        getViewHolder().setOnClickListener(R.id.tv_dialog_cancel, v -> {
            dismiss();
        });

    }

    public void setCameraListener(IListener.Zero mCameraListener) {
        this.mCameraListener = mCameraListener;
    }

    public void setAlbumListener(IListener.Zero mAlbumListener) {
        this.mAlbumListener = mAlbumListener;
    }

}
