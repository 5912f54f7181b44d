/*
 * Converts between Date fields and yyyy-MM-dd HH:mm:ss text when JAXB reads or writes the OA XML.
 */
package com.caldavio.third.commons;

import com.caldavio.util.DateUtils;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes the dates of the OA requests as yyyy-MM-dd HH:mm:ss.
 */
public class XmlDateTimeAdapter extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) {
        // A blank text gives null; other text that does not match the pattern throws.
        return DateUtils.formatString2DateByPattern(DateUtils.DEFAULT_PATTERN, value);
    }

    @Override
    public String marshal(Date value) {
        return value == null ? null : DateUtils.formatDate2String(value);
    }
}
