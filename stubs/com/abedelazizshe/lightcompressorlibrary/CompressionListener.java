// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary), which no registry serves.
package com.abedelazizshe.lightcompressorlibrary;

/**
 * index is the position of the video in the list given to VideoCompressor.start.
 */
public interface CompressionListener {
    void onStart(int index);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    /**
     * percent runs from 0 to 100.
     */
    void onProgress(int index, float percent);

    void onCancelled(int index);
}
