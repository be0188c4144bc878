/*
 * A LinearLayout date picker, with optional hour and minute wheels, that switches between
 * Gregorian and lunar display and always reports the chosen date as Gregorian text. Wheel
 * positions are mirrored into shared fields: the selected* numbers, the *Text labels, and dayIndex
 * and monthIndex. Every listener and rebuild method reads and writes these fields. A change on the
 * year or month wheel rebuilds the day list through populateDays or populateLunarDays, and the day
 * position is clamped to fit the new month. switchToLunar and switchToSolar convert the current
 * selection through CalendarDate and rebuild all three date wheels. getTime turns a lunar
 * selection back into Gregorian text, while setTime only acts in Gregorian mode.
 */
package com.vr9.cv62.tvl.more.rili;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.vr9.cv62.tvl.R;

import lib.calendar.lunar.core.util.date.CalendarDate;
import lib.calendar.lunar.core.util.date.LunarCalendarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeLunarView extends LinearLayout {
    /**
     * The five wheels come from the inflated view_select_time layout. The hour and minute wheels
     * are filled, styled, shown and given listeners only when showTime is true.
     */
    public WheelPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    /**
     * Each holds the label at its wheel's current selection, kept in step by the listeners and the
     * rebuild methods, and getTime joins them. hourText and minuteText stay null when showTime is
     * false, since every assignment to them sits behind that flag.
     */
    public String yearText, monthText, dayText, hourText, minuteText;
    public List<String> yearItems;          // 选择的年
    public List<String> monthItems;         // 选择的月
    public List<String> dayItems;           // 选择的日
    /**
     * Position in the day wheel, carried across year and month changes. populateDays clamps it to
     * the new month's length and derives selectedDay from it. populateLunarDays does the same, but
     * only sets selectedDay when it actually clamps.
     */
    public int dayIndex;
    public List<String> hourItems;          // 选择的时
    public List<String> minuteItems;        // 选择的分
    /**
     * Position in the month wheel. A lunar year with a leap month has 13 entries, so from the leap
     * entry on, this position is one greater than the month's number. populateMonths lowers it
     * when a year with fewer entries is loaded.
     */
    public int monthIndex;
    /**
     * The year wheel runs from minYear to maxYear inclusive in both modes, so position p always
     * stands for year minYear + p. The year listener and every year lookup rely on this mapping.
     */
    public int minYear = 1900;
    public int maxYear = 2100;
    /**
     * Today's date and time, re-read from the system clock on each initPickers call. syncPickers
     * and the two restore methods select these values on the wheels.
     */
    public int currentYear, currentMonth, currentDay, currentHour, currentMinute;
    /**
     * Each format pulls one field of the current moment in the default time zone. Integer.parseInt
     * then drops any zero padding, so "05" becomes 5 before labels such as "5月" are matched.
     */
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
    /**
     * Read from the stv_show_time attribute in readAttributes. It decides whether the hour and
     * minute wheels are filled, and whether getTime and setTime include time parts.
     */
    public boolean showTime = false;
    /**
     * True while the wheels show the lunar calendar. Only switchToLunar and switchToSolar change
     * it; the listeners, getTime and setTime branch on it.
     */
    public boolean lunarSelected = false;

    /**
     * Set by populateLunarDays. It is true when the selected position is the leap entry, or any
     * entry after it, in a 13-month list. switchToSolar and getTime use it to subtract one from
     * selectedMonth to get the real month number.
     */
    public boolean leapMonth = false;



    /* 当前选中的公历或农历年月日 */
    public int selectedYear;   // 如 2024 或 农历年
    /**
     * In lunar mode this holds the month wheel position + 1, so in a leap year it can reach 13 and
     * is read together with leapMonth.
     */
    public int selectedMonth;  // 1-12
    public int selectedDay;    // 1-31
    /**
     * Order matters here. The wheels are looked up before readAttributes styles them, and showTime
     * is known before the hour and minute lists are built. The day list exists before syncPickers
     * selects today's date, and setListeners runs last, once all wheel data is in place.
     */
    public SelectTimeLunarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_time, this);
        yearPicker = findViewById(R.id.whellpicker_one);
        monthPicker = findViewById(R.id.whellpicker_two);
        dayPicker = findViewById(R.id.whellpicker_threed);
        hourPicker = findViewById(R.id.whellpicker_four);
        minutePicker = findViewById(R.id.whellpicker_five);
        readAttributes(context, attrs);
        // 在initPickers()之前
        selectedYear = minYear;
        // January of minYear gives the first populateDays call, made inside syncPickers, a valid
        // 31-day month before today is looked up.
        selectedMonth = 1;
        selectedDay = 1;
        // The view always starts in Gregorian mode, because lunarSelected starts false.
        initPickers(false); //true为农历
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        // Labels carry no leading zero ("5点", "5分"), which matches the unpadded integers that
        // syncPickers and setTime build their lookups from. Both branches add the same form.
        if (showTime) {
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    minuteItems.add(i + "分");
                } else {
                    minuteItems.add(i + "分");
                }
            }
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourItems.add(i + "点");
                } else {
                    hourItems.add(i + "点");
                }
            }
            hourPicker.setData(hourItems);
            minutePicker.setData(minuteItems);
            // Position 0 is only a starting point; syncPickers then moves both wheels to the
            // current hour and minute.
            hourPicker.setSelectedItemPosition(0);
            hourText = hourItems.get(0);
            minutePicker.setSelectedItemPosition(0);
            minuteText = minuteItems.get(0);
        }
        // lunarSelected is still false here, so this selects today in Gregorian form.
        syncPickers(lunarSelected);
        setListeners();
    }

    /**
     * Applies the SelectTimeView styleable attributes to the wheels. Colors are resource IDs
     * resolved through getColor, and the text size default of 12 is in pixels, as
     * getDimensionPixelSize returns. The hour and minute wheels are styled and made visible only
     * when showTime is set.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTimeView);
        showTime = typedArray.getBoolean(R.styleable.SelectTimeView_stv_show_time, false);
        String style = typedArray.getString(R.styleable.SelectTimeView_stv_font_family);
        // Without a font family attribute, every wheel keeps its default typeface.
        if (style != null) {
            Typeface typeface = Typeface.create(style, Typeface.NORMAL);
            yearPicker.setTypeface(typeface);
            monthPicker.setTypeface(typeface);
            dayPicker.setTypeface(typeface);
            if (showTime) {
                hourPicker.setTypeface(typeface);
                minutePicker.setTypeface(typeface);
            }
        }
        int colorNormal = typedArray.getResourceId(R.styleable.SelectTimeView_stv_text_color, R.color.color_000000_40);
        int colorSelected = typedArray.getResourceId(R.styleable.SelectTimeView_stv_text_color_selected, R.color.color_000000_100);
        int textSize = typedArray.getDimensionPixelSize(R.styleable.SelectTimeView_stv_text_size, 12);
        boolean cyclic = typedArray.getBoolean(R.styleable.SelectTimeView_stv_cyclic, false);
        yearPicker.setItemTextSize(textSize);
        monthPicker.setItemTextSize(textSize);
        dayPicker.setItemTextSize(textSize);
        monthPicker.setCyclic(cyclic);
        yearPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
        yearPicker.setItemTextColor(context.getResources().getColor(colorNormal));
        monthPicker.setItemTextColor(context.getResources().getColor(colorNormal));
        dayPicker.setItemTextColor(context.getResources().getColor(colorNormal));
        yearPicker.setSelectedItemTextColor(context.getResources().getColor(colorSelected));
        monthPicker.setSelectedItemTextColor(context.getResources().getColor(colorSelected));
        dayPicker.setSelectedItemTextColor(context.getResources().getColor(colorSelected));
        if (showTime) {
            hourPicker.setVisibility(VISIBLE);
            minutePicker.setVisibility(VISIBLE);
            hourPicker.setCyclic(cyclic);
            minutePicker.setCyclic(cyclic);
            hourPicker.setItemTextSize(textSize);
            minutePicker.setItemTextSize(textSize);
            hourPicker.setItemTextColor(context.getResources().getColor(colorNormal));
            minutePicker.setItemTextColor(context.getResources().getColor(colorNormal));
            hourPicker.setSelectedItemTextColor(context.getResources().getColor(colorSelected));
            minutePicker.setSelectedItemTextColor(context.getResources().getColor(colorSelected));
        }
        // The TypedArray is recycled after the last read, so no attribute can be read past this
        // point.
        typedArray.recycle();
    }
    /**
     * Selects today's date on the wheels in the requested mode, and today's hour and minute when
     * showTime is set. The day list is first built from selectedYear and selectedMonth, so each
     * restore method has a list to search; restoreSolarSelection rebuilds it again once today's
     * month is chosen.
     */
    public final void syncPickers(boolean lunar) {
        // 先按公历填充日
        populateDays();
        dayPicker.setData(dayItems);

        if (lunar) {
            restoreLunarSelection();
        } else {
            restoreSolarSelection();
        }

        // Each loop stops at the first label equal to the current hour or minute; without a match
        // the wheel keeps its position.
        if (showTime) {
            if (hourItems != null && hourItems.size() != 0) {
                for (int i = 0; i < hourItems.size(); i++) {
                    if (hourItems.get(i).equals(currentHour + "点")) {
                        hourText = hourItems.get(i);
                        hourPicker.setSelectedItemPosition(i);
                        break;
                    }
                }
            }
            if (minuteItems != null && minuteItems.size() != 0) {
                for (int i = 0; i < minuteItems.size(); i++) {
                    if (minuteItems.get(i).equals(currentMinute + "分")) {
                        minuteText = minuteItems.get(i);
                        minutePicker.setSelectedItemPosition(i);
                        break;
                    }
                }
            }
        }
    }
    /**
     * Works in two stages. First, today's Gregorian year, month and day are found in the Gregorian
     * lists to fill selectedYear, selectedMonth and selectedDay. Then that date is converted with
     * CalendarDate.fromSolar and the wheels are rebuilt with lunar labels. It expects the lists
     * from initPickers(false) on entry and leaves lunarSelected unchanged. The second stage
     * follows switchToLunar step for step.
     */
    public final void restoreLunarSelection() {
        // 年
        if (yearItems != null && yearItems.size() != 0) {
            // A year position maps back to a year as minYear + i, the same rule the year listener
            // uses.
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).equals(currentYear + "年")) {
                    yearText = yearItems.get(i);
                    selectedYear = minYear + i;
                    yearPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }

        // 月
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).equals(currentMonth + "月")) {
                    monthText = monthItems.get(i);
                    selectedMonth = i + 1;
                    monthPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }

        // 日
        if (dayItems != null && dayItems.size() != 0) {
            for (int i = 0; i < dayItems.size(); i++) {
                if (dayItems.get(i).equals(currentDay + "日")) {
                    dayText = dayItems.get(i);
                    selectedDay = i + 1;
                    dayIndex = i;
                    dayPicker.setSelectedItemPosition(i);
                    break;



                }
            }
        }
        // Converts the Gregorian date just selected to its lunar date; every step below reads the
        // lunar year, month, day and leap flag from it.
        CalendarDate lunarDate = CalendarDate.fromSolar(selectedYear, selectedMonth, selectedDay);
        // Replaces the year list with ganZhiName labels and leaves the month list empty, so
        // populateMonths must run before any month lookup.
        initPickers(true);
        yearPicker.setData(yearItems);
        if (yearItems != null && yearItems.size() != 0) {
            for (int i = 0; i < yearItems.size(); i++) {
                // The same label may occur at several positions, so the position must also equal
                // the lunar year.
                if (yearItems.get(i).equals(lunarDate.getGanZhi().getYearGanZhi() + "年") && (minYear + i) == lunarDate.getLunar().getYear()) {
                    yearText = yearItems.get(i);
                    yearPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
        // For dates before the lunar new year, the lunar year is one less than the Gregorian year,
        // so the year is taken from the conversion.
        selectedYear = lunarDate.getLunar().getYear();
        populateMonths(lunarDate.getLunar().getYear());
        monthPicker.setData(monthItems);
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                // chineseNumeral takes a zero-based index, so lunar month 4 is looked up as
                // chineseNumeral(3) + "月", which is "四月". For a leap month the index then steps to
                // the next entry: with leap month 4 it goes from position 3 to position 4, "闰四月".
                if (monthItems.get(i).equals(chineseNumeral((lunarDate.getLunar().getMonth() - 1)) + "月")) {
                    if (lunarDate.getLunar().isLeap()) {
                        // 闰月排在同名月份之后
                        i++;
                    }
                    monthText = monthItems.get(i);
                    monthPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        // As in switchToLunar, selectedMonth is the position + 1.
        monthIndex = monthItems.indexOf(monthText);
        // populateLunarDays reads this selectedMonth to pick the month length.
        selectedMonth = monthIndex + 1;
        // Only a year with a leap month yields 13 entries, so the size tells populateLunarDays
        // whether to scan for the leap entry.
        if (monthItems.size() == 13) {
            populateLunarDays(true);
        } else {
            populateLunarDays(false);
        }
        dayPicker.setData(dayItems);
        // Lunar days are labelled in order, so day n sits at position n - 1.
        selectedDay = lunarDate.getLunar().getDay();
        if (dayItems != null && dayItems.size() != 0) {
            dayText = dayItems.get(lunarDate.getLunar().getDay() - 1);
            dayIndex = lunarDate.getLunar().getDay() - 1;
            dayPicker.setSelectedItemPosition(lunarDate.getLunar().getDay()-1);

        }
    }

    /**
     * Rebuilds the year list for the given mode, resets the year and month wheels to position 0
     * and refreshes the current* fields from the clock. In lunar mode the month list is left empty
     * for populateMonths, and monthText keeps its old value. The day list is emptied but not
     * handed to the day wheel. selectedYear, selectedMonth, selectedDay and both indexes are left
     * untouched.
     */
    public final void initPickers(boolean lunar) {
        yearItems = new ArrayList<>();
        monthItems = new ArrayList<>();
        dayItems = new ArrayList<>();
        currentYear = Integer.parseInt(yearFormat.format(new java.util.Date()));
        currentMonth = Integer.parseInt(monthFormat.format(new java.util.Date()));
        currentDay = Integer.parseInt(dayFormat.format(new java.util.Date()));
        currentHour = Integer.parseInt(hourFormat.format(new java.util.Date()));
        currentMinute = Integer.parseInt(minuteFormat.format(new java.util.Date()));
        if (lunar) {
            for (int i = minYear; i <= maxYear; i++) {
                // Lunar mode keeps the same range and order and changes only the labels, so
                // position i is year minYear + i in both modes.
                yearItems.add(LunarCalendarHelper.ganZhiName(i - 4) + "年");
            }
        } else {
            for (int i = minYear; i <= maxYear; i++) {
                yearItems.add(i + "年");
            }
            // Gregorian months are labelled 1月 to 12月, and position i holds month i + 1.
            for (int i = 1; i < 13; i++) {
                monthItems.add(i + "月");
            }
        }
        yearPicker.setData(yearItems);
        monthPicker.setData(monthItems);
        yearPicker.setSelectedItemPosition(0);
        yearText = yearItems.get(0);
        monthPicker.setSelectedItemPosition(0);
        if (monthItems.size() != 0) {
            monthText = monthItems.get(0);
        }
    }
    /**
     * Selects today's Gregorian date and sets selectedYear, selectedMonth and selectedDay to
     * match. Each lookup compares against unpadded labels and stops at the first match; with no
     * match, that wheel and its fields stay as they were.
     */
    public final void restoreSolarSelection() {
        if (yearItems != null && yearItems.size() != 0) {
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).equals(currentYear + "年")) {
                    yearText = yearItems.get(i);
                    selectedYear = minYear + i;
                    yearPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).equals(currentMonth + "月")) {
                    monthText = monthItems.get(i);
                    selectedMonth = i + 1;
                    monthPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
        // The day list is rebuilt for today's month before today is looked up in it.
        populateDays();
        if (dayItems != null && dayItems.size() != 0) {
            for (int i = 0; i < dayItems.size(); i++) {
                if (dayItems.get(i).equals(currentDay + "日")) {
                    dayText = dayItems.get(i);
                    selectedDay = i + 1;
                    dayIndex = i;
                    dayPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
    }
    /**
     * Gregorian month length for a 1-based month. February follows the leap-year rule: divisible
     * by 4 but not by 100, or divisible by 400. 1900, the minYear, is divisible by 100 but not by
     * 400, so its February gets 28 days. A month outside 1 to 12 yields 0.
     */
    public static int getDaysInMonth(int year, int month) {
        int daysInMonth;
        if (month == 2) {
            daysInMonth = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        } else {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    daysInMonth = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    daysInMonth = 30;
                    break;
                default:
                    daysInMonth = 0;
                    break;
            }
        }
        return daysInMonth;
    }
    /**
     * Maps a zero-based index to the numeral for index + 1: 0 gives 一, 3 gives 四 and 11 gives 十二.
     * Any value outside 1 to 11, including 0 and negatives, falls to the default 一. populateMonths
     * uses it for month names and populateLunarDays for day names.
     */
    public static String chineseNumeral(int num) {
        switch (num) {
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "七";
            case 7:
                return "八";
            case 8:
                return "九";
            case 9:
                return "十";
            case 10:
                return "十一";
            case 11:
                return "十二";
            default:
                return "一";
        }
    }

    /* ---------------- 公历日期填充 ---------------- */
    public final void populateDays() {
        // Rebuilds the day list for selectedYear and selectedMonth and hands it to the day wheel.
        // It then clamps dayIndex to the new length and sets dayText and selectedDay from it, but
        // does not move the wheel itself. Example: dayIndex 30 (the 31st) becomes 29 in a 30-day
        // month, and 27 in a 28-day February.
        dayItems = new ArrayList<>();
        int maxDay = getDaysInMonth(selectedYear, selectedMonth);
        for (int i = 1; i < maxDay + 1; i++) {
            dayItems.add(i + "日");
        }
        dayPicker.setData(dayItems);
        // These clamps cover every length below 31, which are the only other lengths
        // getDaysInMonth returns for months 1 to 12.
        if (maxDay == 30 && dayIndex > 29) {
            dayIndex = 29;
        } else if (maxDay == 29 && dayIndex > 28) {
            dayIndex = 28;
        } else if (maxDay == 28 && dayIndex > 27) {
            dayIndex = 27;
        }
        dayText = dayItems.get(dayIndex);
        selectedDay = dayIndex + 1;
    }

    /**
     * Builds the lunar month names for a lunar year: 一月 to 十二月, with a "闰" entry inserted right
     * after the month that leapMonthOf reports. With leap month 4 the list reads 一, 二, 三, 四, 闰四, 五
     * … 十二, giving 13 entries with the leap entry at position 4. A leapMonthOf result of 0 adds no
     * entry. The list is not handed to the month wheel; callers follow with setData.
     */
    public final void populateMonths(int year) {
        monthItems = new ArrayList<>();
        // This local shadows the leapMonth field, which this method leaves alone.
        int leapMonth = LunarCalendarHelper.leapMonthOf(year);
        for (int i = 0; i < 12; i++) {
            monthItems.add(chineseNumeral(i) + "月");
            if (leapMonth != 0 && i + 1 == leapMonth) {
                // 是闰月则追加一个闰月月份
                monthItems.add("闰" + chineseNumeral(i) + "月");
            }
        }
        // monthIndex is carried over from the previous year. A position of 12 in a 13-month year
        // becomes 11 when the new year has only 12 months, and selectedMonth follows it.
        if (monthIndex > monthItems.size() - 1) {
            monthIndex = monthItems.size() - 1;
            selectedMonth = monthIndex + 1;
        }
        // monthText follows the possibly lowered position, so it can name a different month than
        // before the rebuild.
        monthText = monthItems.get(monthIndex);
    }
    /**
     * Wires each wheel to the shared fields. Year and month changes rebuild the day list for the
     * new combination, lunar or Gregorian according to lunarSelected. The day, hour and minute
     * wheels only record their selection. In lunar mode a year change also rebuilds the month
     * list, since the leap month depends on the year.
     */
    public final void setListeners() {
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // A position maps to a year as minYear + position in both modes.
                selectedYear = minYear + position;
                yearText = yearItems.get(position);
                if (lunarSelected) {
                    selectedYear = minYear + position;
                    // The month wheel's position is not reset here; populateMonths keeps
                    // monthIndex and only lowers it when the new year has fewer entries.
                    populateMonths(minYear + position);
                    monthPicker.setData(monthItems);
                    if (monthItems.size() == 13) {
                        populateLunarDays(true);
                    } else {
                        populateLunarDays(false);
                    }
                    dayPicker.setData(dayItems);
                } else {
                    // In Gregorian mode the year only matters for February's length.
                    populateDays();
                }
                dayPicker.setData(dayItems);
            }
        });
        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // In lunar mode this is position + 1, not the month number; populateLunarDays and
                // the conversions correct it using leapMonth.
                selectedMonth = position + 1;
                monthText = monthItems.get(position);
                monthIndex = position;
                if (lunarSelected) {
                    if (monthItems.size() == 13) {

                        populateLunarDays(true);
                    } else {
                        populateLunarDays(false);
                    }
                    dayPicker.setData(dayItems);
                } else {
                    populateDays();
                }
                dayPicker.setData(dayItems);
            }
        });
        dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // dayIndex stays in step so that later rebuilds clamp from the day the user chose.
                selectedDay = position + 1;
                dayText = dayItems.get(position);
                dayIndex = position;


            }
        });
        // The hour and minute wheels only record labels and never touch the date fields.
        if (showTime) {
            hourPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    hourText = hourItems.get(position);
                }
            });
            minutePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    minuteText = minuteItems.get(position);
                }
            });
        }
    }
    /**
     * hasLeapMonth is true when monthItems has 13 entries, meaning the year has a leap month. Walking
     * the list, isLeap turns 1 at the "闰" entry. With leap month 4, the list is 一, 二, 三, 四, 闰四, 五…
     * Position 5 (闰四) uses daysInLeapMonth, and position 6 (五) uses daysInMonth(year, 5). Either
     * way leapMonth becomes true for the leap entry and everything after it.
     */
    public final void populateLunarDays(boolean hasLeapMonth) {
        // Unlike populateDays, this does not hand the list to the day wheel, so callers follow
        // with setData. Month lengths come from LunarCalendarHelper, with selectedYear read as a
        // lunar year.
        dayItems = new ArrayList<>();
        int dayCount = 0;
        // 判断是否选中闰月
        if (hasLeapMonth) {
            int isLeap = 0;
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).contains("闰")) {
                    isLeap = 1;
                }
                // The scan stops at the selected position, so the leap flag reflects only the
                // entries up to it. Before the leap entry, position + 1 is the month number
                // itself.
                if (isLeap == 0 && i == (selectedMonth - 1)) {
                    //正常月份
                    Log.e("32134123", "getLunarDay: 111111");
                    dayCount = LunarCalendarHelper.daysInMonth(selectedYear, selectedMonth);
                    leapMonth = false;
                    break;
                } else if (isLeap != 0 && i == (selectedMonth - 1)) {
                    //闰月
                    if (monthItems.get(i).contains("闰")) {
                        Log.e("32134123", "getLunarDay: 222222");
                        // A year has at most one leap month, so daysInLeapMonth needs only the
                        // year.
                        dayCount = LunarCalendarHelper.daysInLeapMonth(selectedYear);
                    } else {
                        Log.e("32134123", "getLunarDay: 3333333");
                        dayCount = LunarCalendarHelper.daysInMonth(selectedYear, (selectedMonth - 1));
                    }
                    leapMonth = true;
                    break;
                }
            }

        } else {
            leapMonth = false;
            // Without a leap month, position + 1 is already the month number.
            dayCount = LunarCalendarHelper.daysInMonth(selectedYear, selectedMonth);

        }
        Log.e("32134123", "getLunarDay: " + selectedYear + "/" + selectedMonth);
        //设置农历天数
        for (int i = 0; i < dayCount; i++) {
            // Labels day i + 1 using chineseNumeral's zero-based input. Indexes 0 to 9 give 初一 to
            // 初十, 10 to 18 give 十一 to 十九, 19 gives 二十, 20 to 28 give 廿一 to 廿九, and 29 gives 三十.
            if (i < 10) {
                dayItems.add("初" + chineseNumeral(i));
            } else if (i < 19) {
                dayItems.add("十" + chineseNumeral(i - 10));
            } else if (i == 19) {
                dayItems.add("二十");
            } else if (i == 29) {
                dayItems.add("三十");
            } else {
                dayItems.add("廿" + chineseNumeral(i - 20));
            }
        }
        //防止出现当前位置大于数据源
        if (dayIndex > dayCount - 1) {
            // Example: dayIndex 29 (三十) becomes 28 (廿九) in a 29-day month. selectedDay and dayText
            // change here only when clamping; otherwise they keep the values the caller set.
            dayIndex = dayCount - 1;
            selectedDay = dayIndex + 1;
            dayText = dayItems.get(dayIndex);
        }

    }


    /**
     * Converts the current Gregorian selection to the lunar calendar and rebuilds the three date
     * wheels with lunar labels; a call while already in lunar mode does nothing. The order is:
     * convert, build the year list and select the year, build that year's months and select the
     * month, then build and select the days.
     */
    public void switchToLunar() {
        if (lunarSelected) return;
        lunarSelected = true;

        // selectedYear, selectedMonth and selectedDay must still hold Gregorian values here; the
        // code below overwrites them with lunar ones.
        CalendarDate d = CalendarDate.fromSolar(selectedYear, selectedMonth, selectedDay);
        initPickers(true);
        yearPicker.setData(yearItems);
        if (yearItems != null && yearItems.size() != 0) {
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).equals(d.getGanZhi().getYearGanZhi() + "年") && (minYear + i) == d.getLunar().getYear()) {
                    yearText = yearItems.get(i);
                    yearPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        // From here selectedYear is a lunar year, which populateMonths and populateLunarDays
        // expect.
        selectedYear = d.getLunar().getYear();
        populateMonths(d.getLunar().getYear());
        monthPicker.setData(monthItems);
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).equals(chineseNumeral((d.getLunar().getMonth() - 1)) + "月")) {
                    if (d.getLunar().isLeap()) {
                        // 闰月排在同名月份之后
                        i++;
                    }
                    monthText = monthItems.get(i);
                    monthPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        // As in the month wheel's listener, selectedMonth is the position + 1: from the leap entry
        // on it is one above the month's number, which populateLunarDays and getTime make up for.
        monthIndex = monthItems.indexOf(monthText);
        selectedMonth = monthIndex + 1;
        if (monthItems.size() == 13) {
            populateLunarDays(true);
        } else {
            populateLunarDays(false);
        }
        dayPicker.setData(dayItems);
        // The clamp inside populateLunarDays ran with the old dayIndex. These lines then set
        // selectedDay, dayIndex and the wheel from the converted day.
        selectedDay = d.getLunar().getDay();
        if (dayItems != null && dayItems.size() != 0) {
            dayText = dayItems.get(d.getLunar().getDay() - 1);
            dayIndex = d.getLunar().getDay() - 1;
            dayPicker.setSelectedItemPosition(d.getLunar().getDay() - 1);
        }
    }
    /**
     * Converts the lunar selection back to a Gregorian date and rebuilds the wheels with Gregorian
     * labels; a call in Gregorian mode does nothing.
     */
    public void switchToSolar() {
        // selectedMonth and selectedYear must hold the solar values before populateDays runs,
        // since it sizes the day list from them. initPickers does not touch the selected fields,
        // so they survive the rebuild. dayIndex still holds the lunar position here; populateDays
        // clamps it to the new month, and the loop below then overwrites it and selectedDay.
        if (!lunarSelected) return;
        lunarSelected = false;
        CalendarDate d;
        // The month number is recovered from the wheel position. With leap month 4, 闰四月 at
        // position 4 gives selectedMonth 5 and converts as month 4 with the leap flag. 五月 at
        // position 5 gives selectedMonth 6 with leapMonth true, so month 5. 三月 at position 2 gives
        // selectedMonth 3 with leapMonth false, so month 3.
        if (monthText.contains("闰")) {
            // 闰月：按闰月转换（位置比月份大一）
            d = CalendarDate.fromLunarDateTime(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0, 0, true, selectedMonth - 1);
        } else {
            d = CalendarDate.fromLunar(selectedYear, leapMonth ? selectedMonth - 1 : selectedMonth, selectedDay);
        }

        selectedMonth = d.getSolar().getMonth();
        initPickers(false);
        yearPicker.setData(yearItems);
        monthPicker.setData(monthItems);
        selectedYear = d.getSolar().getYear();
        populateDays();
        dayPicker.setData(dayItems);
        // initPickers reset the wheels to position 0, so each one is moved to the converted date's
        // label.
        if (yearItems != null && yearItems.size() != 0) {
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).equals(d.getSolar().getYear() + "年")) {
                    yearText = yearItems.get(i);
                    yearPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).equals(d.getSolar().getMonth() + "月")) {
                    monthText = monthItems.get(i);
                    monthPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
        // The day list was built for the converted year and month, so the converted day has a
        // label in it.
        if (dayItems != null && dayItems.size() != 0) {
            for (int i = 0; i < dayItems.size(); i++) {
                if (dayItems.get(i).equals(d.getSolar().getDay() + "日")) {
                    dayText = dayItems.get(i);
                    selectedDay = i + 1;
                    dayIndex = i;
                    dayPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
    }
    /**
     * Returns the selected date as Gregorian text in the form year年month月day日, with the hour and
     * minute labels appended when showTime is set. In Gregorian mode the wheel labels are joined
     * as they stand. In lunar mode the selection is converted through CalendarDate, the lunar
     * labels are shown in a long toast, and the converted Gregorian numbers are returned instead.
     */
    public String getTime() {
        String timeText = "";

        if (!lunarSelected) {//公历
            if (showTime) {
                timeText = yearText + monthText + dayText + hourText + minuteText;
            } else {
                timeText = yearText + monthText + dayText;
            }

        } else {//农历
             CalendarDate d;

            // 该年有闰月
            if (monthItems.size() == 13) {
                // 当前是闰月，选中月份文本里包含"闰"
                if (leapMonth && monthText.contains("闰")) {
                    // 把闰月名转成整数月份再标记闰月
                    d = CalendarDate.fromLunarDateTime(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0, 0, true, selectedMonth - 1);
                } else {
                    // 普通月份：闰月之后的位置比月份大一，之前的等于月份
                    d = CalendarDate.fromLunar(selectedYear, leapMonth ? selectedMonth - 1 : selectedMonth, selectedDay);
                }
            } else {
                // 该年无闰月
                if (!leapMonth) {
                    // Without a leap month, position + 1 is already the month number.
                    d = CalendarDate.fromLunar(selectedYear, selectedMonth, selectedDay);
                } else {
                    d = CalendarDate.fromLunar(selectedYear, selectedMonth - 1, selectedDay);
                }
            }
            // 拼接选中的文本
            if (showTime) {
                timeText = yearText + monthText + dayText + hourText + minuteText;
            } else {
                timeText = yearText + monthText + dayText;
            }

            // The lunar labels appear only in this toast; timeText is then replaced below with the
            // Gregorian form.
            ToastUtils.showLong(timeText);


                // The Gregorian parts are unpadded integers, the same form setTime parses back.
                if (showTime) {
                    timeText = d.getSolar().getYear() + "年" + d.getSolar().getMonth() + "月" + d.getSolar().getDay() + "日" + hourText + minuteText;
                } else {
                    timeText = d.getSolar().getYear() + "年" + d.getSolar().getMonth() + "月" + d.getSolar().getDay() + "日";
                }

        }
        return timeText;
    }




    /**
     * Moves the wheels to a Gregorian date string in the form getTime returns. It acts only in
     * Gregorian mode and only when the number of fields fits showTime. A year, month, hour or
     * minute with no matching label leaves that wheel and its fields unchanged.
     */
    public void setTime(String time) {
        if (lunarSelected) return;
        if (time.isEmpty()) return;
        // For example, "2024年5月1日" becomes "2024-5-1-", and split drops the trailing empty part,
        // leaving 3 fields. "2024年5月1日8点30分" becomes "2024-5-1-8-30", leaving 5. Fields are
        // matched against unpadded labels, so "05" finds no month and the wheel keeps its own,
        // which the day list follows.
        time = time.replace("年", "-").replace("月", "-").replace("日", "-").replace("点", "-").replace("分", "");
        String[] dateTime = time.split("-");
        // A string with the wrong number of parts, such as a date without a time while showTime is
        // set, is ignored entirely.
        if (dateTime.length != (showTime ? 5 : 3)) return;
        if (yearItems != null && yearItems.size() != 0) {
            for (int i = 0; i < yearItems.size(); i++) {
                if (yearItems.get(i).equals(dateTime[0] + "年")) {
                    yearText = yearItems.get(i);
                    selectedYear = minYear + i;
                    yearPicker.setSelectedItemPosition(i);
                    break;

                }
            }
        }
        if (monthItems != null && monthItems.size() != 0) {
            for (int i = 0; i < monthItems.size(); i++) {
                if (monthItems.get(i).equals(dateTime[1] + "月")) {
                    monthText = monthItems.get(i);
                    selectedMonth = i + 1;
                    monthPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        // The day list is rebuilt for the new year and month before the day is looked up;
        // otherwise a 31st would not be found after moving from a 30-day month.
        populateDays();
        if (dayItems != null && dayItems.size() != 0) {
            for (int i = 0; i < dayItems.size(); i++) {
                if (dayItems.get(i).equals(dateTime[2] + "日")) {
                    dayText = dayItems.get(i);
                    selectedDay = i + 1;
                    dayIndex = i;
                    dayPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }
        // If no day label matched, the previous dayIndex is reused, which populateDays kept inside
        // the new month.
        dayText = dayItems.get(dayIndex);
        dayPicker.setSelectedItemPosition(dayIndex);
        // dateTime[3] and dateTime[4] hold the hour and minute numbers, matched against unpadded
        // labels such as "8点".
        if (showTime && dateTime.length > 3) {
            if (hourItems != null && hourItems.size() != 0) {
                for (int i = 0; i < hourItems.size(); i++) {
                    if (hourItems.get(i).equals(dateTime[3] + "点")) {
                        hourText = hourItems.get(i);
                        hourPicker.setSelectedItemPosition(i);
                        break;
                    }
                }
            }
            if (minuteItems != null && minuteItems.size() != 0) {
                for (int i = 0; i < minuteItems.size(); i++) {
                    if (minuteItems.get(i).equals(dateTime[4] + "分")) {
                        minuteText = minuteItems.get(i);
                        minutePicker.setSelectedItemPosition(i);
                        break;
                    }
                }
            }
        }
    }
}
