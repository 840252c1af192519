/*
 * Numbers watermark positions: 1 to 4 run clockwise around the corners from top left, and 5 is the
 * center; source retention only.
 */
package com.taldetor.base.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WaterMarkPositionType {
    int POSITION_LEFT_TOP =  1;
    int POSITION_RIGHT_TOP =  2;
    int POSITION_RIGHT_BOTTOM =  3;
    int POSITION_LEFT_BOTTOM =  4;
    int POSITION_CENTER =  5;

}
