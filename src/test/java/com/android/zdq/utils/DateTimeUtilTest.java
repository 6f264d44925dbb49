/*
 * Plain JUnit checks of DateTimeUtil: relative time text, weekday names and numbers, formatting of
 * millisecond, second and wrapped /Date(ms)/ values, and comparing and parsing date-time text. The
 * default time zone is pinned per test and restored afterward, because the expected strings depend
 * on the zone used for formatting.
 */
package com.android.zdq.utils;

import static com.android.zdq.utils.DateTimeUtil.*;
import static org.junit.Assert.*;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Plain JUnit: DateTimeUtil only needs TextUtils.isEmpty. 1500000000000 ms = 2017-07-14 10:40:00 (Fri) in Shanghai. */
public class DateTimeUtilTest {
    /**
     * T is a fixed instant in epoch milliseconds, and DAY is the number of milliseconds in one
     * day.
     */
    private static final long T = 1500000000000L, DAY = 86400_000L;
    private TimeZone old;

    @Before
    public void zone() {
        old = TimeZone.getDefault();
        // The zone is changed JVM-wide, so restore must put it back for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(old);
    }

    @Test
    public void timeAgoStepsAtEachBoundaryAndScalesNon13DigitSeconds() {
        // Relative text is measured from the current time, and a time in the future also counts as
        // just now.
        long now = getCurrentTime();
        assertEquals("刚刚", getTimeFormat(now));
        assertEquals("刚刚", getTimeFormat(now + 60_000));
        assertEquals("59秒前", getTimeFormat(now - 59_000));
        assertEquals("1分钟前", getTimeFormat(now - 60_000));
        assertEquals("59分钟前", getTimeFormat(now - 3599_000));
        assertEquals("1小时前", getTimeFormat(now - 3600_000));
        // Each unit changes exactly at its boundary: a day minus one second is still 23 hours, and
        // a full day gives 1 day. Weeks work the same way up to four weeks.
        assertEquals("23小时前", getTimeFormat(now - DAY + 1000));
        assertEquals("1天前", getTimeFormat(now - DAY));
        assertEquals("6天前", getTimeFormat(now - 7 * DAY + 1000));
        assertEquals("1周前", getTimeFormat(now - 7 * DAY));
        assertEquals("3周前", getTimeFormat(now - 28 * DAY + 1000));
        // T is far more than four weeks old, so the full date and time is printed instead of
        // relative text.
        assertEquals("2017年07月14日 10:40:00", getTimeFormat(T));
        // A value that is not 13 digits long is taken as seconds and scaled by 1000. T/1000 has 10
        // digits and gives the same text as T, and now/1000 minus 120 gives two minutes ago.
        assertEquals("2017年07月14日 10:40:00", getTimeFormat(T / 1000));
        assertEquals("2分钟前", getTimeFormat(now / 1000 - 120));
    }

    @Test
    public void weekdaysFromMillisSecondsAndWrappedDate() {
        assertEquals("周五", getWeekdays(T));
        assertEquals("周五", getWeekdays(T / 1000));
        assertEquals("周日", getWeekdays(T + 2 * DAY));
        // The wrapped /Date(ms)/ form is unwrapped to its milliseconds before the weekday is
        // found.
        assertEquals("周六", getWeekdays("/Date(" + (T + DAY) + ")/"));
        // From T the numbers run 6, then 8 two days on, then 2 three days on, so the day two days
        // after T is numbered 8 rather than 1.
        assertEquals(6, getWeekdayint(T));
        assertEquals(8, getWeekdayint(T + 2 * DAY));
        assertEquals(2, getWeekdayint(T + 3 * DAY));
    }

    @Test
    public void wrappedMillisAndSecondsStringsFormatOrGiveEmpty() {
        String wrapped = "/Date(" + T + ")/";
        assertEquals("2017-07-14 10:40:00", getStringDateWithHour(wrapped));
        assertEquals("2017-07-14", getStringDate(wrapped));
        assertEquals(T, subDate(wrapped));
        // null and a wrapped value with too few digits both give an empty string, and subDate
        // gives -1.
        for (String bad : new String[]{null, "/Date(150000)/"}) {
            assertEquals("", getStringDateWithHour(bad));
            assertEquals("", getStringDate(bad));
            assertEquals(-1, subDate(bad));
        }
        assertEquals("07月14日 10:40:00", getMyStringDate("" + T));
        assertEquals("", getMyStringDate(null));
        // These helpers take 10-digit second strings, and they return an empty string on empty or
        // null input.
        assertEquals("2017-07-14 10:40:00", 十位时间戳字符串转年月("1500000000"));
        assertEquals("2017-07-14", getFormatDateWithYMD("1500000000"));
        assertEquals("07月14日 10:40", formatDate3("1500000000"));
        assertEquals("", 十位时间戳字符串转年月(""));
        assertEquals("", getFormatDateWithYMD(null));
        assertEquals("", formatDate3(""));
        assertEquals("2017-07-14 10:40", formatDate(T));
        assertEquals("2017年07月14日", formatDate2(T));
    }

    @Test
    public void compareAndParseDateTimeText() {
        // Only a strictly later first time gives true. Equal times, null, empty or unparseable
        // text give false.
        assertTrue(isDateOneBigger("2017-07-14 10:40:01", "2017-07-14 10:40:00"));
        assertFalse(isDateOneBigger("2017-07-14 10:40:00", "2017-07-14 10:40:01"));
        assertFalse(isDateOneBigger("2017-07-14 10:40:00", "2017-07-14 10:40:00"));
        assertFalse(isDateOneBigger(null, "2017-07-14 10:40:00"));
        assertFalse(isDateOneBigger("2017-07-14 10:40:01", ""));
        assertFalse(isDateOneBigger("2017-07-14 10:40:01", "14/07/2017"));
        // dataOne parses the text to a millisecond string and gives "0" when the text is empty or
        // cannot be parsed.
        assertEquals("" + T, dataOne("2017-07-14 10:40:00"));
        assertEquals("0", dataOne(""));
        assertEquals("0", dataOne("14/07/2017"));
    }
}
