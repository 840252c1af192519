/*
 * Exercises TimeUtils.getTwoDateTime, DateUtils.getHourBefore and DateUtils.getCurrentTimeMillis,
 * using fixed date strings and times built relative to the device clock so that results do not
 * depend on when the test runs.
 */
package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;

import com.taldetor.AppTestRunner;
import com.taldetor.base.reactivex.ReactivexCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date and time rules that rest on DateTimeHelper: spans in words, "how long ago" for the
 * last 24 hours, and the clock that follows the back end's time.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DateTimeHelperTest {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats the moment millis before now in PATTERN, the form getHourBefore parses.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat(PATTERN).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void spanBetweenTwoTimesIsToldInDaysHoursAndStartedMinutes() {
        // From 08:00:00 to 12:47:30 nineteen days later is 19 days, 4 hours and 47.5 minutes; the
        // started minute counts, giving 48, and swapping the two arguments gives the same text.
        assertEquals("19天4小时48分钟", TimeUtils.getTwoDateTime("2024-01-01 08:00:00", "2024-01-20 12:47:30"));
        assertEquals("19天4小时48分钟", TimeUtils.getTwoDateTime("2024-01-20 12:47:30", "2024-01-01 08:00:00"));
        // Zero days and zero minutes are left out, and crossing midnight still counts 2 hours;
        // equal times give an empty string.
        assertEquals("2小时", TimeUtils.getTwoDateTime("2024-03-01 23:00:00", "2024-03-02 01:00:00"));
        assertEquals("", TimeUtils.getTwoDateTime("2024-03-01 23:00:00", "2024-03-01 23:00:00"));
    }

    @Test
    public void timesOfTheLastDayAreToldAsHowLongAgo() {
        assertEquals("刚刚", DateUtils.getHourBefore(ago(10_000)));
        assertEquals("5分钟前", DateUtils.getHourBefore(ago(5 * 60_000)));
        // Three hours and one minute is told in whole hours, 3.
        assertEquals("3小时前", DateUtils.getHourBefore(ago(3 * 3600_000 + 60_000)));
        String twoDaysAgo = ago(2 * 24 * 3600_000L);
        // Beyond a day the input comes back unchanged, or cut to its first ten characters, the
        // date, when the pattern is passed.
        assertEquals(twoDaysAgo, DateUtils.getHourBefore(twoDaysAgo));
        assertEquals(twoDaysAgo.substring(0, 10), DateUtils.getHourBefore(twoDaysAgo, PATTERN));
        // Text that does not parse as a date is returned as it was given.
        assertEquals("昨天下午", DateUtils.getHourBefore("昨天下午"));
    }

    @Test
    public void clockFollowsTheTimeTheBackEndLastSent() throws Exception {
        // getCurrentTimeMillis must return this back-end time exactly, not the device clock.
        ReactivexCompat.serverTime = "2024-02-10 12:30:00";
        assertEquals(new SimpleDateFormat(PATTERN).parse("2024-02-10 12:30:00").getTime(),
                DateUtils.getCurrentTimeMillis());
    }
}
