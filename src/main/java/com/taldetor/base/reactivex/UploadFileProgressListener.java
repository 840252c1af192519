/*
 * Callback that reports an upload's current progress against its total.
 */
package com.taldetor.base.reactivex;

public interface UploadFileProgressListener {

    void onProgress(long currentProgress, long totalProgress);

}
