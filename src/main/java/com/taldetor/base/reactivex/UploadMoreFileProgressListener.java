/*
 * Progress callback for uploading several files, taking three long values per report.
 */
package com.taldetor.base.reactivex;

public interface UploadMoreFileProgressListener {

    void onProgress(long currentProgress, long currentLength, long totalProgress);

}
