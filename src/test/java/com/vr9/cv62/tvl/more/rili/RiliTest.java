package com.vr9.cv62.tvl.more.rili;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.itheima.wheelpicker.WheelPicker;
import com.nlf.calendar.Lunar;
import com.vr9.cv62.tvl.PhotoTest;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RiliTest {
    RiliActivity a;
    SelectTimeLunarView v;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(RiliActivity.class).setup().get();
        v = a.selectTimeView;
    }

    String click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a.tv_time.getText().toString();
    }

    /** Drags the wheel until it settles on position. */
    static void pick(WheelPicker wheel, int position) {
        long t = SystemClock.uptimeMillis();
        float dy = -(position - wheel.getSelectedItemPosition()) * wheel.getItemHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void showsTodayInBothCalendars() {
        String today = new SimpleDateFormat("yyyy年M月d日").format(new Date());
        assertEquals(today, click(R.id.btn_get_time));
        click(R.id.btn_lunar);
        String year = Lunar.fromDate(new Date()).getYearInGanZhi() + "年";
        assertEquals(year, v.yearPicker.getData().get(v.yearPicker.getSelectedItemPosition()));
        assertEquals("二十", v.dayPicker.getData().get(19));
        assertEquals(today, click(R.id.btn_get_time));
        // the lunar toast names the year that the wheel shows
        assertEquals(year, PhotoTest.toastText().substring(0, 3));
        click(R.id.btn_solar);
        assertEquals(today, click(R.id.btn_get_time));

        // opened in a shorter month, the day wheel has that month's days
        SelectTimeLunarView.monthFormat = new SimpleDateFormat("'2'");
        try {
            SelectTimeLunarView february = new SelectTimeLunarView(a, null);
            assertEquals(YearMonth.of(february.currentYear, 2).lengthOfMonth(), february.dayPicker.getData().size());
        } finally {
            SelectTimeLunarView.monthFormat = new SimpleDateFormat("MM");
        }
    }

    @Test
    public void solarLunarRoundTripAroundLeapMonths() {
        // before, in and after the leap month of 2020 (闰四月) and 2023 (闰二月)
        String[][] cases = {{"2020年5月1日", "四月"}, {"2020年6月1日", "闰四月"}, {"2020年7月1日", "五月"},
                {"2023年3月1日", "二月"}, {"2023年4月1日", "闰二月"}, {"2023年5月1日", "三月"}};
        for (String[] c : cases) {
            v.setTime(c[0]);
            assertEquals(c[0], v.getTime());
            v.switchToLunar();
            assertEquals(c[0], c[1], v.monthPicker.getData().get(v.monthPicker.getSelectedItemPosition()));
            assertEquals(c[0], v.getTime());
            v.switchToSolar();
            assertEquals(c[0], v.getTime());
        }
        // a day that matches no label keeps the last day's position, within the shorter month
        v.setTime("2024年1月31日");
        v.setTime("2024年2月05日");
        assertEquals("2024年2月29日", v.getTime());
        v.setTime("2024年05月31日");
        assertEquals("2024年2月29日", v.getTime());
    }

    @Test
    public void lunarWheelsGiveSolarDate() {
        v.switchToLunar();
        // year, month position (the leap month follows its namesake), day position -> solar date
        Object[][] cases = {{2020, 3, 0, "2020年4月23日"}, {2020, 4, 0, "2020年5月23日"}, {2020, 5, 14, "2020年7月5日"},
                {2023, 1, 0, "2023年2月20日"}, {2023, 2, 14, "2023年4月5日"}, {2023, 3, 0, "2023年4月20日"}};
        for (Object[] c : cases) {
            pick(v.yearPicker, (Integer) c[0] - v.minYear);
            pick(v.monthPicker, (Integer) c[1]);
            pick(v.dayPicker, (Integer) c[2]);
            assertEquals(c[3], v.getTime());
            v.switchToSolar();
            assertEquals(c[3], v.getTime());
            v.switchToLunar();
            assertEquals(c[3], v.getTime());
        }
        // a day or month the next choice lacks falls back to its last one
        pick(v.yearPicker, 2020 - v.minYear);
        pick(v.monthPicker, 3);
        pick(v.dayPicker, 29);
        pick(v.monthPicker, 4);
        assertEquals("2020年6月20日", v.getTime());
        // switching puts the wheels on the lunar date: 2021-1-20 is 2020's 十二月初八, the 13th entry
        v.switchToSolar();
        v.setTime("2021年1月20日");
        v.switchToLunar();
        pick(v.yearPicker, 2021 - v.minYear);
        assertEquals("2022年1月10日", v.getTime());
        // 2020-4-30 is 四月初八
        v.switchToSolar();
        v.setTime("2020年4月30日");
        v.switchToLunar();
        pick(v.monthPicker, 4);
        assertEquals("2020年5月30日", v.getTime());
    }
}
