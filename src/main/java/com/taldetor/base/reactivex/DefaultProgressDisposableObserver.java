/*
 * Gives DefaultDisposableObserver an empty multi-file progress callback that subclasses can
 * override.
 */
package com.taldetor.base.reactivex;

//带进度的Observer
public class DefaultProgressDisposableObserver<T> extends DefaultDisposableObserver<T> implements UploadMoreFileProgressListener {

    @Override
    public void onProgress(long start, long current, long total) {

    }
}
