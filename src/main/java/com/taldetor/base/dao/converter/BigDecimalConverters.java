package com.taldetor.base.dao.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

/**
 * Values pass through double and are read back through their shortest decimal string,
 * so 0.1 reads back as 0.1.
 */
public class BigDecimalConverters {
    @TypeConverter
    public static BigDecimal fromTimestamp(Double value) {
        return value == null ? null : BigDecimal.valueOf(value);
    }

    @TypeConverter
    public static Double dateToTimestamp(BigDecimal date) {
        return date == null ? null : date.doubleValue();
    }
}
