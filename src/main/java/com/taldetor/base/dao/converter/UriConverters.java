/*
 * Stores Uri values as their string form; a null Uri becomes null, and a null or empty string
 * reads back as a null Uri.
 */
package com.taldetor.base.dao.converter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.room.TypeConverter;

public class UriConverters {
    @TypeConverter
    public static Uri fromTimestamp(String value) {
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    @TypeConverter
    public static String dateToTimestamp(Uri date) {
        return date == null ? null : date.toString();
    }
}
