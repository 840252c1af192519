/*
 * String helpers: emptiness checks, number parsing that falls back to zero instead of throwing,
 * and random letter-and-digit strings drawn from one shared Random.
 */
package com.taldetor.base.util;

import java.util.Random;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final String CHARS_AND_NUMBERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        // Whitespace counts as content here, so " " is not empty; isNullOrEmpty treats it as
        // empty.
        return value == null || value.length() == 0;
    }

    /**
     * Blank text counts as empty as well.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Null, blank or unparsable text gives 0, so the result can be unboxed safely.
     */
    public static int parseInteger(String value) {
        if (isNullOrEmpty(value)) return 0;
        try {
            // Trimming lets " 42 " parse to 42. Out-of-range text such as "3000000000" throws
            // NumberFormatException and so yields 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        if (isNullOrEmpty(value)) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static double parseDouble(String value) {
        if (isNullOrEmpty(value)) return 0D;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * 随机生成指定长度的字母数字串
     */
    public static String getCharAndNumr(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked from the 62 in CHARS_AND_NUMBERS. A length of 0 gives "",
            // and a negative length makes the StringBuilder constructor throw.
            builder.append(CHARS_AND_NUMBERS.charAt(RANDOM.nextInt(CHARS_AND_NUMBERS.length())));
        }
        return builder.toString();
    }
}
