package com.pelvera.opengllib_androidx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation grouping int codes for template picture kinds; it is discarded after
 * compilation and checks nothing at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TempPicType {
    int HOUSE_NAME = 1; //楼盘名称
    int HOUSE_INFO = 2; //楼盘信息
    int HOUSE_TAG = 3;  //楼盘标签
    int HOUSE_PHONE = 4;//楼盘电话
    int GIF_PIC = 5;    //GIF图
}
