/*
 * Static helpers that parse, format, compare and shift dates given as strings, Date objects or
 * epoch milliseconds, mostly through a fresh SimpleDateFormat per call in the default locale and
 * time zone. Parse failures are caught and turned into a fallback: the input string, 0, null or
 * false, depending on the method. Several methods build on others here: getStringDateMonth goes
 * through convert, diffNow through diff, and String2Double through getDate and Date2Double.
 * Relative-time display and server-time lookup are handed to DateTimeHelper and ReactivexCompat.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.taldetor.base.reactivex.ReactivexCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 比较两个日期（yyyy-MM-dd）
     * @return 大于 1，小于 -1，等于或解析失败 0
     */
    public static int compare_date(String DATE1, String DATE2) {

        // A new formatter is made on each call because SimpleDateFormat keeps mutable parse state.
        // Catching Exception means a null argument also ends in the 0 result.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Comparison is on epoch milliseconds, so two strings for the same day always give 0.
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 字符串时间相加n天
     */
    public static String getDateStr(String day
            ,int dayAddNum ){
        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sft.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable input comes back unchanged rather than as null.
            return day;
        }
        //2. 加n天
           date = new Date(date.getTime()+  (1000L * 60 * 60 * 24)*dayAddNum );
        //3. 把日期转换为字符串
        day = sft.format(date);
        return day;
    }

    /**
     * 给date 减去n天
     */
    public static String getDateStrBefore(Date date
            ,int dayAddNum ){
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DATE below 1 relies on the lenient Calendar rolling back into the previous
        // month. For example, day 3 minus 5 sets DATE to -2, which resolves to a day near the end
        // of the prior month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - dayAddNum);
        date = calendar.getTime();
        String day = sf.format(date);
        return day;
    }

    /**
     * 给date 加n月后再减一天
     */
    public static Date getAddMonthTime(Date date,int monthAddNum){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps to the last valid day. Adding one month to the 31st lands on the
        // 30th of a 30-day month, and the next line turns that into the 29th.
        calendar.add(Calendar.MONTH, monthAddNum);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }



    /**
     * 计算两日期相差天数
     */
    public static int getDifferDate(String DATE1, String DATE2) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(DATE1);
            Date d2 = sdf.parse(DATE2);

            // Positive when DATE2 is later. The division truncates toward zero, and 86,400,000
            // still fits in int before the long subtraction is divided.
            long diff = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
            return (int) diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 日期转换成 yyyy年MM月dd日
     * @param time （yyyy-MM-dd）
     */
    public static String getStringDate(String time) {
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = formatter1.parse(time);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日");
            return formatter2.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the original string is returned so callers can still show something.
        return time;
    }
    /**
     * 日期转换成 MM月dd日
     * @param time （yyyy-MM-dd）
     */
    public static String getStringDateMonth(String time) {
        return convert(time, "yyyy-MM-dd", "MM月dd日");
    }

    /**
     * Parses str with currentPattern and reformats it with targetPattern. Any exception, including
     * a null string or an invalid pattern, returns str unchanged.
     */
    public static String convert(String str, String currentPattern, String targetPattern) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(currentPattern);
            Date date = sdf.parse(str);
            sdf = new SimpleDateFormat(targetPattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 结束时间 减去现在时间的long值
     *
     * @param endTimeStr 结束时间
     * @param pattern    字符串日期格式，例如 yyyy-MM-dd HH:mm:ss
     * @return 它们之间的毫秒数
     */
    public static long diffNow(String endTimeStr, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // The current time is first formatted with the same pattern and then reparsed in diff, so
        // any precision the pattern lacks is dropped. With a pattern that has no seconds, the
        // seconds of now are ignored.
        String currentDate = formatter.format(new Date());
        return diff(currentDate, pattern, endTimeStr, pattern);
    }

    /**
     * 计算两个时间之间的毫秒数
     *
     * @param startTimeStr       开始时间，类型为String
     * @param startTimePattern   开始时间的日期格式，例如 yyyy-MM-dd HH:mm:ss
     * @param endTimeStr         结束时间，类型为String
     * @param endTimePattern     结束时间的日期格式，例如 yyyy-MM-dd HH:mm:ss
     * @return 它们之间的毫秒数
     */
    public static long diff(String startTimeStr,
                            String startTimePattern,
                            String endTimeStr,
                            String endTimePattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(startTimePattern);
            Date beginDate = formatter.parse(startTimeStr);
            formatter = new SimpleDateFormat(endTimePattern);
            Date endDate = formatter.parse(endTimeStr);
            // Positive when the end is later, negative when it is earlier. 0 is returned both for
            // equal times and for any parse failure.
            return endDate.getTime() - beginDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The divisors treat mss as seconds. Only the largest non-zero unit is reported, and for days,
     * hours and minutes it is raised by one. For example, 90000 gives days 1, shown as "2天"; 3700
     * gives hours 1, shown as "2小时"; 45 gives "45秒"; 0 gives an empty string.
     */
    public static String formatDuring(long mss) {
        long days = mss / (60 * 60 * 24);
        if(days > 0)
            return (days+1) + "天";
        long hours = (mss % (60 * 60 * 24)) / (60 * 60);
        if(hours > 0)
            return (hours+1) + "小时";
        long minutes = (mss % (60 * 60)) / 60;
        if(minutes > 0)
            return (minutes+1) + "分钟";
        long seconds = mss % 60;
        if(seconds > 0) {
            return seconds + "秒";
        } else {
            return "";
        }
    }

    /**
     * 当前时间是否在8点之前或21点之后
     */
    public static boolean checkTime() {
        long nowTime = System.currentTimeMillis();
        Date d = new Date(nowTime);
        // Uses the device's local hour from 0 to 23. The check is true for hours 0 through 7 and
        // 22 through 23, so 21:xx returns false.
        int hours = d.getHours();
        if (hours < 8 || hours > 21 ) {
            return true;
        }
        return false;
    }

    public static long getTimestamp(String pattern, String timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = dateFormat.parse(timestamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // 0L marks a failed parse, so callers can't tell it apart from the epoch itself.
            return 0L;
        }
    }

    public static String getDateString(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    /**
     * 字符串按照格式转换成Date类型
     */
    public static Date getDate(String formater, String str) {
        Date date = null;
        // Returns null when either argument is null or when parsing fails. Callers such as
        // String2Double check for that null.
        if (str != null && formater != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(formater);
            try {
                date = sdf.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Date 转换为以天为单位的序列值（Excel 日期格式）
     */
    public static double Date2Double(Date date){
        //获取时间总偏移量,毫秒
        long l = date.getTimezoneOffset() * 1000 * 60;
        // Subtracting the offset (minutes, negative east of UTC) moves the value to local
        // wall-clock time. It is then divided into days and shifted by the constant 25569 into the
        // serial-day scale the doc comment names.
        double d2 = (((double) (date.getTime()-l))/(1000*3600.0*24.0)+25569);
        // Locale.US forces a '.' decimal separator, so Double.valueOf can parse the rounded text
        // whatever the device locale is. The value is rounded to ten decimals.
        DecimalFormat decimalFormat = new DecimalFormat("#.0000000000", DecimalFormatSymbols.getInstance(Locale.US));
        String b = decimalFormat.format(d2);

        return Double.valueOf(b);
    }

    /**
     * 将字符串转换成double类型
     */
    public static double String2Double(String formater,String dateString){
        if(TextUtils.isEmpty(dateString)){
            return 0f;
        }
        // An empty pattern falls back to yyyy-MM-dd HH:mm:ss. Both an empty string and an
        // unparseable one give 0.
        Date date = getDate(TextUtils.isEmpty(formater)?"yyyy-MM-dd HH:mm:ss":formater, dateString);
        if(date==null){
            return 0f;
        }
        return Date2Double(date);
    }

    /**
     * 时间（yyyy-MM-dd HH:mm:ss）在当前时间往前的24小时内时显示相对时间，否则原样返回
     * @param strDate 时间的字符串形式
     */
    public static String getHourBefore(String strDate) {
        try {
            Date date = DateTimeHelper.parseToDate(strDate, "yyyy-MM-dd HH:mm:ss");
            Date current = new Date();

            double difference = DateTimeHelper.getHoursOfTwoDate(current, date);
            // Below 24 the string is replaced with DateTimeHelper's relative text. Otherwise, and
            // on a ParseException, the input is returned as given.
            if (difference < 24) {
                strDate = DateTimeHelper.getInfoTimeRelativeSystime(date);
            }

        } catch (ParseException e) {}
        return strDate;
    }

    /**
     * 从当前时间往前的24小时内显示相对时间，其他的按照年月日显示
     * @param strDate 时间的字符串形式
     * @param format 时间的格式
     */
    public static String getHourBefore(String strDate, String format){
        try {
            Date date = DateTimeHelper.parseToDate(strDate, format);
            Date current = new Date();

            double difference = DateTimeHelper.getHoursOfTwoDate(current, date);
            if (difference < 24)
                strDate = DateTimeHelper.getInfoTimeRelativeSystime(date);
            else
                strDate = strDate.substring(0,strDate.length()-9);
        } catch (ParseException e) {}
        return strDate;
    }


    /**
     * 判断时间是否在时间段内
     */
    public static boolean isEffectiveDate(Date nowTime, Date beginTime, Date endTime) {
        // The equality check makes both ends inclusive, because Calendar.after and before are
        // strict.
        if (nowTime.getTime() == beginTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 秒转换为x小时x分钟
     */
    public static String secondToHouMin(long second) {

        long hour = 0;
        long min = 0;
        // Leftover seconds are computed but never shown in the result. For example, 3725 gives
        // hour 1, ss 125, min 2, so the result is "1小时2分".
        long ss = second % 3600;
        if(second >= 3600) {
            hour = second / 3600;
            if(ss == 0) {

            } else {
                min = ss / 60;
                second = ss % 60;

            }
        } else {
            min = second / 60;
            second = second % 60;
        }

        String strTime = hour + "小时" + min + "分";

        return strTime;

    }

    /**
     * 获取当前时间是否在工作时间
     */
    public static boolean getWorkStatus(Context mContext) {
        Calendar calendar = java.util.Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int dayAMPM = calendar.get(java.util.Calendar.AM_PM);
        boolean flag = false;
        // In 24-hour mode the window is 9:00 to 17:59. In 12-hour mode the branches accept AM
        // hours 9 to 11, and PM with HOUR from 0 to 6, which covers 12:00 through 18:59.
        if(DateFormat.is24HourFormat(mContext)){
            if (hour>=9 && hour<18){
                flag = true;
            }
        }else {
            if (dayAMPM == Calendar.AM && hour >= 9) {
                flag = true;
            } else if (dayAMPM == Calendar.PM && calendar.get(Calendar.HOUR) <= 6) {
                flag = true;
            }
        }
        return flag;
    }

    public static String strToStr(String format ,String time_str) {
        if (TextUtils.isEmpty(time_str)) {
            return "";
        }
        Date now = null;
        try {
            now = new SimpleDateFormat(format).parse(time_str);
        } catch (ParseException e) {
            e.printStackTrace();
            return time_str;
        }
        // Parses and reformats with the same pattern, which normalises the text. A month written
        // as "1" comes back as "01". Empty input gives an empty string, and a parse failure
        // returns the input.
        return new SimpleDateFormat(format).format(now);
    }

    public static int getDay(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    public static int getMonth(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months start at 0, so 1 is added to give January as 1.
        return calendar.get(Calendar.MONTH)+1;
    }
    public static int getYear(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);

    }
    public static int getDaysOfMonth(int year,int month){
        Calendar now = Calendar.getInstance();
        // The month is taken as 1-based and turned into Calendar's 0-based value. The day is set
        // to 1 so the month can't roll over before the maximum is read; February of a leap year
        // gives 29.
        now.set(year, month - 1, 1);
        return now.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean calDiffMonthDay(String startTime, String endTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            startDate = formatter.parse(startTime);  //开始时间
            Date endDate = formatter.parse(endTime);        //结束时间
            Calendar beforeTime = Calendar.getInstance();
            Calendar afterTime = Calendar.getInstance();
            beforeTime.setTime(startDate);
            afterTime.setTime(endDate);
            beforeTime.add(Calendar.MONTH, 3);
            // True only when the end day is strictly before the start plus three months. An end
            // exactly three months later gives false, and so does a parse failure.
            return endDate.before(beforeTime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getCurrentTimeMillis(){
        // When ReactivexCompat.serverTime is set, it is parsed by DateTimeHelper and used as the
        // current time; otherwise the device clock is used.
        if(!TextUtils.isEmpty(ReactivexCompat.serverTime))
        return DateTimeHelper.parseToDate(ReactivexCompat.serverTime).getTime();
        return System.currentTimeMillis();
    }
}
