package lib.calendar.lunar.core.util.date;

import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.util.LunarUtil;

/**
 * Lunar calendar facts, handed on to cn.6tail:lunar. Months are 1..12; a year's leap month is
 * asked for apart.
 */
public class LunarCalendarHelper {

    /** Name in the 60-year cycle; 0 is 甲子, so ganZhiName(year - 4) names a year (1984 甲子). */
    public static String ganZhiName(int index) {
        return LunarUtil.GAN[index % 10 + 1] + LunarUtil.ZHI[index % 12 + 1];
    }

    /** Days (29 or 30) of the plain lunar month in a lunar year. */
    public static int daysInMonth(int year, int month) {
        return LunarMonth.fromYm(year, month).getDayCount();
    }

    /** Days of the year's leap month, 0 when it has none. */
    public static int daysInLeapMonth(int year) {
        int leap = leapMonthOf(year);
        return leap == 0 ? 0 : LunarMonth.fromYm(year, -leap).getDayCount();
    }

    /** The month the leap month follows (4 for 2020), 0 when the year has none. */
    public static int leapMonthOf(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }
}
