// Stand-in for the com.zrh.video compressor, which no registry serves.
package com.zrh.video;

import java.io.File;

public interface VideoCompressCallback {
    void onComplete(File file);

    /**
     * progress runs from 0 to 100.
     */
    void onProgress(float progress);

    void onError(int code, String msg);
}
