/*
 * Measures a file's length, or for a directory the summed lengths of all files found by recursive
 * listing, then converts the byte count by dividing by powers of 1024. A unit code other than 2, 3
 * or 4 returns plain bytes.
 */
package com.taldetor.base.util;

import java.io.File;

/**
 * 文件大小帮助类
 */
public class FileSizeUtils {

    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    private FileSizeUtils() {
    }

    /**
     * 获取文件或文件夹（包含子文件夹）的大小
     *
     * @param filePath 文件路径
     * @param sizeType 单位：1 B，2 KB，3 MB，4 GB
     * @return 指定单位的大小，路径为空或不存在时为0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        File file = new File(filePath);
        long size = file.isDirectory() ? getFilesSize(file) : file.length();
        switch (sizeType) {
            case SIZETYPE_KB:
                // For example, 3,145,728 bytes with sizeType 3 gives 3145728 / 1048576 = 3.0.
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null when the directory cannot be listed, and that branch counts as 0.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFilesSize(file) : file.length();
        }
        return size;
    }
}
