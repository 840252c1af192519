/*
 * Mutable progress values for a multi-file upload, reused and reported for each step.
 */
package com.taldetor.upload.model;

public class UploadProgressInfo {

    /**
     * 当前上传的文件的索引
     */
    public int uploadFileIndex = 1;
    /**
     * 需要上传的文件总个数
     */
    public int allUploadFileCount = 1;

    /**
     * Byte counts set from the upload progress callback; current never exceeds what total reports.
     */
    public long total;
    public long current;
}
