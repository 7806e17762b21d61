package com.jalrarex.aimath.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with the patterns of DatePattern.
 */
public class DateUtil {

    public enum DatePattern {
        /** e.g. 2019-06-01 */
        ONLY_DAY("yyyy-MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Today's date in the given pattern.
     */
    public static String getNowDate(DatePattern pattern) {
        return dateToString(new Date(), pattern);
    }

    /**
     * Parses text written in the given pattern. Text that does not parse gives null.
     */
    public static Date stringToDate(String date, DatePattern pattern) {
        try {
            return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date date, DatePattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(date);
    }
}
