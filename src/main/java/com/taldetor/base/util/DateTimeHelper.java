/*
 * Parses date strings in the server's pattern and turns the differences between two dates into
 * fractional days, hours or minutes, or into relative Chinese text such as "5分钟前". Parsing uses
 * the default locale.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间帮助类
 */
public class DateTimeHelper {

    /**
     * 默认的时间格式，服务器时间也是这个格式
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateTimeHelper() {
    }

    /**
     * 按默认格式（yyyy-MM-dd HH:mm:ss）解析时间
     *
     * @return 解析失败时为null
     */
    public static Date parseToDate(String s) {
        try {
            // A null input also ends here, because the two-argument form throws ParseException for
            // it.
            return parseToDate(s, DEFAULT_PATTERN);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按指定格式解析时间
     */
    public static Date parseToDate(String s, String pattern) throws ParseException {
        if (s == null) {
            throw new ParseException("null", 0);
        }
        // SimpleDateFormat is not thread-safe, so each call makes a new one. parse(String) reads
        // from the start and ignores any trailing text.
        return new SimpleDateFormat(pattern, getLocale()).parse(s);
    }

    /**
     * 时间戳（毫秒）
     */
    public static long getTime(Date date) {
        return date.getTime();
    }

    /**
     * 两个时间相差的天数（date1 - date2）
     */
    public static double getDaysOfTwoDate(Date date1, Date date2) {
        // Signed and fractional: 36 hours apart gives 1.5, and a date1 earlier than date2 gives a
        // negative value.
        return (date1.getTime() - date2.getTime()) / (24d * 60 * 60 * 1000);
    }

    /**
     * 两个时间相差的小时数（date1 - date2）
     */
    public static double getHoursOfTwoDate(Date date1, Date date2) {
        return (date1.getTime() - date2.getTime()) / (60d * 60 * 1000);
    }

    /**
     * 两个时间相差的分钟数（date1 - date2）
     */
    public static double getMinutesOfTwoDate(Date date1, Date date2) {
        return (date1.getTime() - date2.getTime()) / (60d * 1000);
    }

    /**
     * 相对当前系统时间的描述：刚刚、N分钟前、N小时前、N天前
     */
    public static String getInfoTimeRelativeSystime(Date date) {
        // The cast truncates toward zero, so 59.9 minutes shows as "59分钟前". A future date gives a
        // negative count and shows "刚刚".
        long minutes = (long) getMinutesOfTwoDate(new Date(), date);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        // Integer division: 1500 minutes gives 25 hours, which shows as "1天前".
        return hours / 24 + "天前";
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * 应用当前配置的语言
     */
    public static Locale getLocale(Context context) {
        // API 24 added a locale list and deprecated the single locale field used below; the first
        // locale in the list is the preferred one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }
}
