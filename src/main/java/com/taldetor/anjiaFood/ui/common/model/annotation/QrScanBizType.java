/*
 * Marker annotation with no members, kept only in source code.
 */
package com.taldetor.anjiaFood.ui.common.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QrScanBizType {
}
