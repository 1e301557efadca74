package com.melnoria.app.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the statistics and record screens show them: days "yyyy-MM-dd", months "yyyy-MM"
 * (the income tabs "yyyy年MM月"), years "yyyy年". Parsing reads the numbers in order, so every
 * one of these forms is accepted.
 */
public class Helper {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private Helper() {
    }

    /**
     * 1 when the first day is later than the second, 0 when they are the same day, -1 otherwise.
     */
    public static int timeCompare(String first, String second) {
        int result = toCalendar(first).compareTo(toCalendar(second));
        return result > 0 ? 1 : (result == 0 ? 0 : -1);
    }

    /** The day days after date, as "yyyy-MM-dd". */
    public static String setAddCertainDay(String date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    public static Calendar setCalendar(String date) {
        return toCalendar(date);
    }

    public static Calendar setCalendarDay(String date) {
        return toCalendar(date);
    }

    public static Calendar setMonthCalendar(String month) {
        return toCalendar(month);
    }

    public static Calendar setYearCalendar(String year) {
        return toCalendar(year);
    }

    public static String getYearMonthDay() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getFirstDayOfThisMonth() {
        return format("yyyy-MM-01", new Date());
    }

    public static String getCurrentYearMonth() {
        return format("yyyy-MM", new Date());
    }

    public static String getCurrentYear() {
        return format("yyyy年", new Date());
    }

    public static String getCurrentMonth() {
        return format("yyyy年MM月", new Date());
    }

    public static String getMonth() {
        return format("MM", new Date());
    }

    public static String getCurrentDay() {
        return format("dd", new Date());
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Year, month and day from the numbers in text; a missing month or day is the first. Text
     * without a year gives today.
     */
    private static Calendar toCalendar(String text) {
        List<Integer> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        while (matcher.find() && numbers.size() < 3) {
            numbers.add(Integer.valueOf(matcher.group()));
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!numbers.isEmpty()) {
            year = numbers.get(0);
            month = numbers.size() > 1 ? numbers.get(1) - 1 : 0;
            day = numbers.size() > 2 ? numbers.get(2) : 1;
        }
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
