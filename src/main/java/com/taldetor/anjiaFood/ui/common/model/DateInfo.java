/*
 * Holds one calendar day along with its text color resource and a today marker. Equality and hash
 * use only year, month and day, so a day matches in sets and lookups whatever its color or marker.
 */
package com.taldetor.anjiaFood.ui.common.model;

/**
 * 日历中的一天
 * month与Calendar一致从0开始，显示时加1
 */
public class DateInfo {
    private int year;//年
    private int month;//月
    private int day;//日
    private int textColor;//文字颜色（颜色资源id）
    private boolean isShowPoint;//含点的（今天）

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isShowPoint() {
        return isShowPoint;
    }

    public void setShowPoint(boolean showPoint) {
        isShowPoint = showPoint;
    }

    /**
     * 显示的日期，例如 2024-03-05
     */
    public String getShowDate() {
        // month is stored from 0, so month < 9 means the shown month is 9 or less and gets a
        // leading zero. For example, year 2024, month 2, day 5 gives 2024-03-05, and month 10, day
        // 12 gives 2024-11-12.
        return year + "-" + (month < 9 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day);
    }

    /**
     * 只比较年月日，选中状态按日期匹配，与颜色、是否今天无关
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateInfo dateInfo = (DateInfo) o;

        return year == dateInfo.year && month == dateInfo.month && day == dateInfo.day;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual multiplier of 31, so equal
        // dates always hash alike.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        return result;
    }
}
