package lib.calendar.lunar.core.util.date;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * One day seen as a solar and a lunar date, converted by cn.6tail:lunar. Lunar months are 1..12
 * with a separate leap flag (the library itself writes a leap month as a negative number).
 */
public class CalendarDate {
    public Solar solar;
    public Lunar lunar;

    public CalendarDate(Lunar lunar) {
        this.lunar = lunar;
        this.solar = lunar.getSolar();
    }

    public static CalendarDate fromSolar(int year, int month, int day) {
        return new CalendarDate(Solar.fromYmd(year, month, day).getLunar());
    }

    /** A plain (not leap) lunar month. */
    public static CalendarDate fromLunar(int year, int month, int day) {
        return new CalendarDate(Lunar.fromYmd(year, month, day));
    }

    /**
     * A lunar date and time; the month is the leap one when isLeap and it is the year's leap month
     * leapMonth. Milliseconds are below the library's precision and dropped.
     */
    public static CalendarDate fromLunarDateTime(int year, int month, int day, int hour, int minute, int second,
                                                 int millis, boolean isLeap, int leapMonth) {
        int m = isLeap && month == leapMonth ? -month : month;
        return new CalendarDate(Lunar.fromYmdHms(year, m, day, hour, minute, second));
    }

    public Solar getSolar() {
        return solar;
    }

    public LunarDate getLunar() {
        return new LunarDate(lunar);
    }

    public GanZhi getGanZhi() {
        return new GanZhi(lunar);
    }

    public static class LunarDate {
        public int year, month, day;
        public boolean leap;

        public LunarDate(Lunar lunar) {
            year = lunar.getYear();
            month = Math.abs(lunar.getMonth());
            day = lunar.getDay();
            leap = lunar.getMonth() < 0;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public boolean isLeap() {
            return leap;
        }
    }

    public static class GanZhi {
        public String yearGanZhi;

        public GanZhi(Lunar lunar) {
            yearGanZhi = lunar.getYearInGanZhi();
        }

        /** The lunar year's name, e.g. 庚子 for 2020. */
        public String getYearGanZhi() {
            return yearGanZhi;
        }
    }
}
