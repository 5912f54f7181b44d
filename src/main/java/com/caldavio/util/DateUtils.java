/*
 * Parses and formats dates. Each call makes a new SimpleDateFormat because that class is not
 * thread-safe.
 */
package com.caldavio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A blank text gives null; a text that does not match the pattern throws
     * IllegalArgumentException.
     */
    public static Date formatString2DateByPattern(String pattern, String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误:" + text, e);
        }
    }

    /**
     * Uses DEFAULT_PATTERN. Callers pass a non-null date; XmlDateTimeAdapter checks for null
     * before it calls this.
     */
    public static String formatDate2String(Date date) {
        return new SimpleDateFormat(DEFAULT_PATTERN).format(date);
    }
}
