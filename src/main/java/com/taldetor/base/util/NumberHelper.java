package com.taldetor.base.util;

import java.text.DecimalFormat;

/**
 * 数字帮助类
 */
public class NumberHelper {

    private NumberHelper() {
    }

    /**
     * 按格式格式化数字
     *
     * @param value   数字
     * @param pattern DecimalFormat格式，例如 ##0.##
     */
    public static String formatNumber(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
