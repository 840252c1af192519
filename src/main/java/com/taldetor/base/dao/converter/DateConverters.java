/*
 * Converts between Date and its epoch-millisecond Long for Room columns, mapping null to null in
 * both directions.
 */
package com.taldetor.base.dao.converter;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
