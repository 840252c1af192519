/*
 * Builds the option lists for a day/hour/minute booking picker, and formats or parses timestamps.
 * getWholeDay picks which day labels are offered for the current hour and minute, and getWholeHour
 * and getWholeMin then build the matching hour and minute columns. They rely on getHour,
 * getWholeDayMin and getMin, which keep slots between 8:30 and 16:30 and roughly 20 minutes after
 * the current time, rounded down to a ten-minute mark. The remaining methods split millisecond
 * durations into days, hours, minutes and seconds, and label dates relative to local midnight.
 * They also parse "yyyy-MM-dd HH:mm:ss" strings in the default time zone, and those parsers return
 * 0 when parsing fails.
 */
package com.taldetor.base.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 整体显示日期
     */

    public static ArrayList<String> getWholeDay(int hour, int minute) {
        // The labels are 现在 (now), 今天 (today), 明天 (tomorrow) and 后天 (day after tomorrow); tomorrow
        // and the day after are added on every path.
        ArrayList<String> wholeDayList=new ArrayList<>();
        // After 16:30 only future days remain; between 16:21 and 16:30 the code falls through both
        // checks below and gives the same two-entry result.
        if(hour>16||(hour==16&&minute>30)){
            wholeDayList.add("明天");
            wholeDayList.add("后天");
            return wholeDayList;
        }
        // Now is offered from 8:30 through 16:20. For example, 10:15 gives [now, today, tomorrow,
        // day after] while 8:00 gives [today, tomorrow, day after].
        if((hour>=9&&hour<16)||(hour==8&&minute>=30)||(hour==16&&minute<=20)){
            wholeDayList.add("现在");
        }
        // Today stays available from midnight until 16:20, even before booking hours start.
        if((hour>=0&&hour<16)||(hour==16&&minute<=20)){
            wholeDayList.add("今天");
        }
        wholeDayList.add("明天");
        wholeDayList.add("后天");

        return wholeDayList;
    }

    /**
     * 整体显示时
     */
    public static ArrayList<ArrayList<String>> getWholeHour(ArrayList<String> dayList, int hour, int minute) {
        // Builds one hour column per entry of dayList, with extra columns inserted before the
        // first: a "--" placeholder when dayList starts with now, and the current day's remaining
        // hours when getHour does not return null. For example, at 10:15 the day list has four
        // entries and this returns six columns: "--", 10点 to 16点, then 8点 to 16点 four times.
        ArrayList<ArrayList<String>> wholeHourList=new ArrayList<>();
        ArrayList<String> currentHour = getHour(hour, minute);
        // Passing 7:00 hits the before-8:20 branch of getHour, giving the full 8点 to 16点 list; the
        // same list object is added for every day, so mutating one column changes them all.
        ArrayList<String> wholeDayHour = getHour(7, 0);
        for(int i=0;i<dayList.size();i++){
            if("现在".equals(dayList.get(0))&&i==0){
                ArrayList<String> hourTmp=new ArrayList<>();
                hourTmp.add("--");
                wholeHourList.add(hourTmp);
            }
            if(currentHour!=null&&i==0){
                wholeHourList.add(currentHour);
            }
            wholeHourList.add(wholeDayHour);
        }
        return wholeHourList;
    }

    /**
     * 整体显示分钟
     */
    public static ArrayList<ArrayList<ArrayList<String>>> getWholeMin(ArrayList<String> dayList, ArrayList<ArrayList<String>> hourList, int hour, int minute) {
        // Mirrors getWholeHour but loops over hourList.size(). At index 0 it may add a "--"
        // placeholder and the current-day minute table, and it adds the full-day table once per
        // hour-list entry.
        ArrayList<ArrayList<ArrayList<String>>> wholeMinList=new ArrayList<>();
        ArrayList<ArrayList<String>> currentMin = getWholeDayMin(hour, minute);
        // 7:00 selects the before-8:10 branch, so this holds minute columns for every hour from 8
        // through 16; like the hour column, it is shared by reference across all entries.
        ArrayList<ArrayList<String>> wholeDayMin = getWholeDayMin(7, 0);
        for(int i=0;i<hourList.size();i++){
            if("现在".equals(dayList.get(0))&&i==0){
                ArrayList<ArrayList<String>> tmpMin=new ArrayList<>();
                ArrayList<String> minItem=new ArrayList<>();
                minItem.add("--");
                tmpMin.add(minItem);
                wholeMinList.add(tmpMin);
            }
            // currentMin is null from 16:50, an empty list from 16:21 to 16:49, and [[]] from
            // 17:00 on (for example, 17:10, where getMin returns an empty list for hour 17); these
            // two checks keep all of those out.
            if(currentMin!=null&&currentMin.size()!=0){
                if(i==0&&currentMin.get(0).size()!=0){
                    wholeMinList.add(currentMin);
                }
            }
            wholeMinList.add(wholeDayMin);
        }
        return wholeMinList;
    }


    /**
     * 获取每天的时间间隔（全天的,不管每天的前20分钟不可选）
     *
     * @param hour
     * @param minute
     */
    public static ArrayList<ArrayList<String>> getWholeDayMin(int hour, int minute) {
        // Returns one minute column per remaining hour up to 16, starting from the first hour that
        // still has a slot. Hours whose slots are gone are dropped rather than added empty, except
        // past 16 o'clock, where a single empty column comes back.
        ArrayList<ArrayList<String>> list=new ArrayList<>();
        ArrayList<String> curMinList;
        // Before 8:10 every hour is open: hour 8 gives 30分 to 50分, hours 9 to 15 give 0分 to 50分,
        // and hour 16 gives 0分 to 30分, nine columns in all.
        if(hour<8||(hour==8&&minute<10)){
            for(int i=8;i<17;i++){
                curMinList=getMin(true,i,0);
                if(curMinList!=null){
                    list.add(curMinList);
                }
            }
            return list;
        }
        // From minute 50 the current hour is gone, so the next hour is requested with minute-60
        // (-10 to -1), which getMin turns into a start index of 1, offering slots from 10分. For
        // example, 10:55 gives [10分 to 50分] for hour 11 and full columns for hours 12 through 16,
        // while at 15:5x the next hour, 16, gives 10分 to 30分.
        if(minute>=50){
            if(hour==16){
                // At 16:50 or later nothing is left today, so null is returned instead of an empty
                // list.
                return null;
            }
            curMinList=getMin(false,hour+1,minute-60);
            if(curMinList!=null){
                list.add(curMinList);
            }
            // getMin with all set to true never returns null, so these columns are added without a
            // check.
            for(int i=hour+2;i<17;i++){
                list.add(getMin(true,i,0));
            }
            return list;
        }
        // In hour 8 (minutes 10 to 49) the first column starts 20 minutes on, rounded down: 8:15
        // gives 30分 to 50分, 8:25 gives 40分 and 50分, and from 8:40 getMin returns null, so the
        // column is skipped.
        if(hour==8){
            curMinList=getMin(false,8,minute);
            if(curMinList!=null){
                list.add(curMinList);
            }
            for(int i=9;i<17;i++){
                curMinList=getMin(true,i,0);
                if(curMinList!=null){
                    list.add(curMinList);
                }
            }
            return list;
        }
        // Hour 16 has no later hours: 16:05 gives [20分, 30分], and from 16:21 the result is an
        // empty list.
        if(hour==16){
            curMinList=getMin(false,16,minute);
            if(curMinList!=null){
                list.add(curMinList);
            }
            return list;
        }
        // Covers hours 9 to 15 and any hour after 16. For example, 10:15 gives [30分, 40分, 50分]
        // followed by full columns for hours 11 through 16, while 10:45 skips hour 10 entirely.
        curMinList=getMin(false,hour,minute);
        if(curMinList!=null){
            list.add(curMinList);
        }
        for(int i=hour+1;i<17;i++){
            curMinList=getMin(true,i,0);
            if(curMinList!=null){
                list.add(curMinList);
            }
        }
        return list;
    }


    /**
     * 获取每天的时间间隔（当前时以前以及16:20以后的时不可选）
     *
     * @param hour
     * @param minute
     */
    public static ArrayList<String> getHour(int hour, int minute) {
        ArrayList<String> list=new ArrayList<>();
        // After 16:20 no hour is bookable and null is returned, which getWholeHour tests for.
        if(hour>16||(hour==16&&minute>20)){
            return null;
        }
        // Before 8:20 the whole range from 8点 to 16点 is returned.
        if(hour<8||(hour==8&&minute<20)){
            for(int i=8;i<=16;i++){
                list.add(i+"点");
            }
            return list;
        }
        // From minute 40 the current hour has no slot 20 minutes ahead, so the list starts at the
        // next hour: 9:45 gives 10点 to 16点, 9:30 gives 9点 to 16点, and 16:10 gives just 16点.
        if(minute+20>=60){
            for(int i=hour+1;i<=16;i++){
                list.add(i+"点");
            }
        }else{
            for(int i=hour;i<=16;i++){
                list.add(i+"点");
            }
        }
        return list;
    }

    /**
     * 获取每天的时间间隔（当前时以前以及整时20分前，16:20以后的时不可选）
     *
     * @param hour
     * @param minute
     */
    public static ArrayList<String> getMin(boolean all,int hour, int minute) {
        // Returns labels from ((minute+20)/10)*10 up to the hour's last slot, or every slot when
        // all is true. Null means the hour has no slot left, while an hour outside 8 to 16 yields
        // an empty list.
        ArrayList<String> list=new ArrayList<>();
        if(hour<=8||hour>=16){
            // Hour 8 opens at 30分. Before minute 10 all three slots stay; 8:20 gives 40分 and 50分,
            // 8:35 gives 50分, and from minute 40 the result is null.
            if(hour==8){
                if(all){
                    for(int i=3;i<6;i++){
                        list.add((i*10)+"分");
                    }
                }else{
                    if(minute<40){
                        if(minute<10){
                            for(int i=3;i<6;i++){
                                list.add((i*10)+"分");
                            }
                        }else{
                            int i=(minute+20)/10;
                            for(;i<6;i++){
                                list.add((i*10)+"分");
                            }
                        }
                    }else{
                        return null;
                    }
                }
            }else if(hour==16){
                // Hour 16 closes at 30分. Minute 0 gives 20分 and 30分, minute 20 gives an empty list
                // rather than null, and any minute above 20 gives null.
                if(all){
                    for(int i=0;i<4;i++){
                        list.add((i*10)+"分");
                    }
                }else{
                    if(minute<=20){
                        int i=(minute+20)/10;
                        for(;i<4;i++){
                            list.add((i*10)+"分");
                        }
                    }else{
                        return null;
                    }
                }
            }
            return list;
        }
        if(all){//不考虑时间
            for(int i=0;i<6;i++){
                list.add((i*10)+"分");
            }
        }else{
            // For hours 9 to 15, 10:15 starts at 30分 and 10:39 at 50分; a negative minute from
            // getWholeDayMin starts at 10分.
            if(minute<40){
                int i=(minute+20)/10;
                for(;i<6;i++){
                    list.add((i*10)+"分");
                }
            }else{
                return null;
            }
        }
        return list;
    }

    /**
     * Splits a millisecond count by integer division into {days, hours, minutes, seconds, 0}; for
     * example, 90061000 gives {1, 1, 1, 1, 0}. Leftover milliseconds are dropped, and a negative
     * input truncates toward zero, so every part comes out zero or negative.
     */
    public static long[] getTimeDifference(long time){
        long days =  time/ (1000 * 60 * 60 * 24);
        long hours = (time-days*(1000 * 60 * 60 * 24))/ (1000* 60 * 60);
        long minutes = (time-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long seconds=(time-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/1000;
        long[] time1={days,hours,minutes,seconds,0};
        return time1;
    }

    /**
     * Uses the same split as getTimeDifference, but leading zero units are left out while seconds
     * always appear: 61000 gives 1分1秒, 3600000 gives 1时0分0秒, and 0 gives 0秒.
     */
    public static String getTimeStr(long time){

            long days =  time/ (1000 * 60 * 60 * 24);
            long hours = (time-days*(1000 * 60 * 60 * 24))/ (1000* 60 * 60);
            long minutes = (time-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        long seconds=(time-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/1000;

        StringBuilder sb=new StringBuilder();
        if(days!=0){
            sb.append(days).append("天");
        }
        if(days!=0|| hours!=0){
            sb.append(hours).append("时");
        }
        if(days!=0|| hours!=0||minutes!=0){
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");

        return sb.toString();


    }


    public static String getTimeShowString(long time) {
        Date reviewTime=new Date(time);
        Calendar cal=Calendar.getInstance();
        // Clearing the time fields of the current Calendar gives today's local midnight;
        // tomorrowDate is that instant minus 24 hours, and dayBeforeYesterdayDate is that instant
        // minus 48 hours.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date todayDate = cal.getTime();
        Date tomorrowDate=new Date(todayDate.getTime()-1000*60*60*24);
        Date dayBeforeYesterdayDate=new Date(tomorrowDate.getTime()-1000*60*60*24);
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm", Locale.getDefault());
        String dateString = sdf.format(reviewTime);
        // Anything from today's midnight on, including future times, shows only HH:mm. The
        // previous day shows 昨天 and the day before shows 前天, each with a trailing space and no
        // time, and older times show MM-dd.
        if(reviewTime.before(todayDate)){//今天的不显示昨天
            if(!reviewTime.before(tomorrowDate)){
                dateString="昨天 ";
            }else{
                if(!reviewTime.before(dayBeforeYesterdayDate)){
                    dateString="前天 ";
                }else {
                    SimpleDateFormat sdf_=new SimpleDateFormat("MM-dd", Locale.getDefault());
                    dateString=sdf_.format(reviewTime);
                }
            }
        }

        return dateString;
    }

    public static String getTimeShowStringForTaskReview(long time) {
        Date reviewTime=new Date(time);
        Calendar cal=Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date todayDate = cal.getTime();
        Date tomorrowDate=new Date(todayDate.getTime()-1000*60*60*24);
        Date dayBeforeYesterdayDate=new Date(tomorrowDate.getTime()-1000*60*60*24);
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm", Locale.getDefault());
        String dateString = sdf.format(reviewTime);
        // Every label here keeps the time: today or later gives 今天 HH:mm, the previous day gives
        // 昨天 HH:mm, and anything older gives MM月dd日 HH:mm, with two days back not singled out.
        if(!reviewTime.before(todayDate)){//今天的不显示昨天
            dateString="今天 "+dateString;
        }else{
            if(!reviewTime.before(tomorrowDate)){
                dateString="昨天 "+dateString;
            }else{
                    SimpleDateFormat sdf_=new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    dateString=sdf_.format(reviewTime)+" "+dateString;
            }
        }
        return dateString;
    }

    public static String getTimeShowStringHHMM(long time) {
        Date reviewTime=new Date(time);
        Calendar cal=Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date todayDate = cal.getTime();
        Date tomorrowDate=new Date(todayDate.getTime()-1000*60*60*24);
        Date dayBeforeYesterdayDate=new Date(tomorrowDate.getTime()-1000*60*60*24);
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm", Locale.getDefault());
        String dateString = sdf.format(reviewTime);
        // Follows the same rules as getTimeShowStringForTaskReview, except that older dates use
        // MM-dd, as in 09-16 12:00.
        if(!reviewTime.before(todayDate)){//今天的不显示昨天
                dateString="今天 "+dateString;
        }else{
            if(!reviewTime.before(tomorrowDate)){
                dateString="昨天 "+dateString;
            }else{
                SimpleDateFormat sdf_=new SimpleDateFormat("MM-dd", Locale.getDefault());
                dateString=sdf_.format(reviewTime)+" "+dateString;
            }
        }
        return dateString;
    }

    /*
     * 将时间转换为时间戳
     */
    public  static long dateToLong(String time) {
        Date date = null;
        // The pattern is applied in the default locale and time zone; a string that does not match
        // makes parse throw, which is caught so that the method returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }

    /**
     * yyyy-MM-dd 时间戳转换
     *
     * @param time 2018-09-16 12:00:00
     */
    public static String dateToTimestamp(String time) {
        String timeStr = "";
        if (!TextUtils.isEmpty(time)) {
            // Splits on '-' and takes the month plus the part of the third field before the first
            // space, so 2018-09-16 12:00:00 gives 09月16日. Input with fewer than two dashes throws
            // ArrayIndexOutOfBoundsException, while null or empty input returns an empty string.
            String[] timeArr = time.split("-");
            timeStr = String.format(Locale.getDefault(), "%s月%s日", timeArr[1], timeArr[2].split(" ")[0]);
        }
        return timeStr;
    }

    /**
     * 将时间转换为时间戳
     */
    public static long dateToTimeStamp(String format) {
        // Behaves the same as dateToLong: the same pattern, with 0 returned on a parse failure.
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }

    /**
     * Catches every Exception, so an unparsable date, a null string or an invalid pattern all
     * return 0, the same value as the epoch instant.
     */
    public static long date2TimeStamp(String date_str, String format) {
        long t = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            t = sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Returns the milliseconds from now until endTime, clamped to 0; an empty, past or unparsable
     * end time (which date2TimeStamp turns into 0) gives 0.
     */
    public static long getTimeDifference(String endTime){
        //先获取当前的时间，
        if(TextUtils.isEmpty(endTime)){
            return 0;
        }
        long currenTime =System.currentTimeMillis();
        long aftertTime=TimeUtils.date2TimeStamp(endTime,"yyyy-MM-dd HH:mm:ss");
        long time=aftertTime-currenTime;
        if(time>0){
            return time;
        }
        return 0;
    }

    /**
     * 两个时间相减，返回中文时间差 如：19天4小时48分钟
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return
     */
    public static String getTwoDateTime(String start, String end) {
        // Relies on DateTimeHelper for parsing and for the day, hour and minute differences, and
        // takes absolute values so the order of start and end does not matter.
        Date startDate = DateTimeHelper.parseToDate(start);
        Date endDate = DateTimeHelper.parseToDate(end);
        //Data类型进行比较
        //相差天数
        double day = Math.abs(DateTimeHelper.getDaysOfTwoDate(endDate, startDate));
        //相差小时
        double hour = Math.abs(DateTimeHelper.getHoursOfTwoDate(endDate, startDate));
        //相差分钟
        double minute = Math.abs(DateTimeHelper.getMinutesOfTwoDate(endDate, startDate));
        StringBuilder builder = new StringBuilder();
        //向下取整
        int dDay = (int) Math.floor(day);
        // Each unit subtracts the larger units already counted, with hours rounded down and
        // minutes rounded up. If the helper gave 19.2 days, 460.8 hours and 27648 minutes, this
        // yields 19, 460-456=4 and 27648-27600=48, which is 19天4小时48分钟.
        if (dDay > 0) {
            //拼接天数
            builder.append(dDay + "天");
        }
        //向下取整
        int dHour = (int) (Math.floor(hour) - dDay * 24);
        if (dHour > 0) {
            //拼接小时
            builder.append(dHour + "小时");
        }
        //向上取整
        int dMinuts = (int) (Math.ceil(minute) - (dDay * 24 + dHour) * 60);
        if (dMinuts > 0) {
            //拼接分钟
            builder.append(dMinuts + "分钟");
        }
        // Units that come out zero are skipped, so when every unit is zero the result is an empty
        // string.
        return TextUtils.isEmpty(builder) ? "" : builder.toString();
    }
}
