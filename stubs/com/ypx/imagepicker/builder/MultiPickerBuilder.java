// Stand-in for the YImagePicker library (com.ypx.imagepicker, 3.x API), which no registry serves.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

/**
 * Picks through the system's content picker (ACTION_GET_CONTENT). The system picker cannot apply
 * the selection rules, so they are applied to what it returns: each item goes through the
 * presenter's interceptItemClick and the rules below, and the whole through
 * interceptPickerCompleteClick. Preview, original and select mode belong to the picker's own
 * screens and have no effect.
 */
public class MultiPickerBuilder {

    private final IPickerPresenter mPresenter;
    private int mMaxCount = 9;
    private Set<MimeType> mMimeTypes;
    private boolean mSinglePickImageOrVideoType;
    private boolean mVideoSinglePick;
    private long mMinVideoDuration;
    private ArrayList<ImageItem> mShieldList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        mPresenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        mMimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    /**
     * One pick holds only images or only videos, of the kind picked first.
     */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        mSinglePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    /**
     * At most one video per pick.
     */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        mVideoSinglePick = videoSinglePick;
        return this;
    }

    /**
     * Videos shorter than this many milliseconds are left out.
     */
    public MultiPickerBuilder setMinVideoDuration(long minVideoDuration) {
        mMinVideoDuration = minVideoDuration;
        return this;
    }

    /**
     * Items with these paths are left out.
     */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        mShieldList = shieldList;
        return this;
    }

    /**
     * Nothing is reported when the system picker is cancelled.
     */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        Set<MimeType> mimeTypes = mMimeTypes != null ? mMimeTypes : EnumSet.allOf(MimeType.class);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
        PLauncher.init(activity).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            ArrayList<ImageItem> all = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int j = 0; j < clipData.getItemCount(); j++) {
                    all.add(ImageItem.withUri(activity, clipData.getItemAt(j).getUri(), null));
                }
            } else if (data.getData() != null) {
                all.add(ImageItem.withUri(activity, data.getData(), null));
            }
            ArrayList<ImageItem> selected = new ArrayList<>();
            for (ImageItem item : all) {
                if (selected.size() >= mMaxCount) {
                    mPresenter.overMaxCountTip(activity, mMaxCount);
                    break;
                }
                if (accepts(item, selected)
                        && !mPresenter.interceptItemClick(activity, item, selected, all, null, null, false, null)) {
                    selected.add(item);
                }
            }
            if (!mPresenter.interceptPickerCompleteClick(activity, selected, null)) {
                listener.onImagePickComplete(selected);
            }
        });
    }

    private boolean accepts(ImageItem item, ArrayList<ImageItem> selected) {
        if (item.isVideo() && item.duration < mMinVideoDuration) {
            return false;
        }
        for (ImageItem chosen : selected) {
            if (mSinglePickImageOrVideoType && chosen.isVideo() != item.isVideo()) {
                return false;
            }
            if (mVideoSinglePick && chosen.isVideo() && item.isVideo()) {
                return false;
            }
        }
        if (mShieldList != null && item.path != null) {
            for (ImageItem shielded : mShieldList) {
                if (item.path.equals(shielded.path)) {
                    return false;
                }
            }
        }
        return true;
    }
}
