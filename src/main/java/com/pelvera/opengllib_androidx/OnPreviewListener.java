package com.pelvera.opengllib_androidx;

/**
 * Callbacks for preparation, progress, completion and loaded frame pictures.
 */
public interface OnPreviewListener {
    void onPrepared();

    void onProgressChange(long time);

    void onComplete();

    void onFramePictureLoad(String path);
}
