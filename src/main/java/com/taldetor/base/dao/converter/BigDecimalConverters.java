package com.taldetor.base.dao.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

/**
 * Values pass through double, so new BigDecimal(0.1) reads back as 0.1000000000000000055511...,
 * not 0.1.
 */
public class BigDecimalConverters {
    @TypeConverter
    public static BigDecimal fromTimestamp(Double value) {
        return value == null ? null : new BigDecimal(value);
    }

    @TypeConverter
    public static Double dateToTimestamp(BigDecimal date) {
        return date == null ? null : date.doubleValue();
    }
}
