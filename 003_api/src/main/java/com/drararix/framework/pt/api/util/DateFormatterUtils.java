/*
 * Date helpers that parse yyyy/MM/dd or yyyy-MM-dd text into LocalDate or Date, render dates in
 * Chinese or slash form, and spell out a day count as years, months and days. convertNYR builds on
 * convert, which builds on date2LocalDate. Every call creates its own formatter, so no state is
 * shared between calls.
 */
package com.drararix.framework.pt.api.util;

import cn.hutool.core.util.ObjectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateFormatterUtils {

    public static DateTimeFormatter getUUUUMMddHHmmss() {
        return DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss");
    }

    public static DateTimeFormatter getUUUMMdd() {
        return DateTimeFormatter.ofPattern("uuuu-MM-dd");
    }

    public static LocalDate convert(String str) {
        // The slash pattern is tried first, and the dash pattern only after a ParseException;
        // non-lenient parsing rejects dates like 2023/02/30.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            format.setLenient(false);
            return date2LocalDate(format.parse(str.trim()));
        } catch (ParseException e) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

            try {
                format1.setLenient(false);
                return date2LocalDate(format1.parse(str.trim()));
            } catch (ParseException e1) {
                // Null means neither pattern matched; DateFormat.parse reads from the start of the
                // text and may ignore trailing characters.
                return null;
            }
        }
    }

    public static Date convertToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            format.setLenient(false);
            return  format.parse(str.trim());
        } catch (ParseException e) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

            try {
                format1.setLenient(false);
                return format1.parse(str.trim());
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    private static LocalDate date2LocalDate(Date date) {
        if (null == date) {
            return null;
        }
        // Parsing used the default time zone, so converting back with the same zone keeps the same
        // calendar day.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static String convertNYR(String str,String flag) {
        //为空直接返回
        if (ObjectUtil.isEmpty(str)) {
            return str;
        }
        //yyyy/mm/dd
        //yyyy-mm-dd
        LocalDate now = convert(str);
        // Unparseable input comes back unchanged rather than as null.
        if (ObjectUtil.isEmpty(now)) {
            return str;
        }
        if (ObjectUtil.isEmpty(flag)) {
            return  now.getYear() + "年" + now.getMonthValue() + "月" + now.getDayOfMonth() + "日";
        }else {
            if ("1".equals(flag)) {
                return  now.getYear() + "年" + now.getMonthValue() + "月" + now.getDayOfMonth() + "日";

            } else if ("2".equals(flag)) {
                // Flag 2 turns 2023-01-05 into 2023/1/5, with no zero padding; any other flag, or
                // none, gives 2023年1月5日.
                return  now.getYear() + "/" + now.getMonthValue() + "/" + now.getDayOfMonth();
            }
            return  now.getYear() + "年" + now.getMonthValue() + "月" + now.getDayOfMonth() + "日";
        }
    }

    /**
     * 根据工龄/司龄天数转换成中文的格式
     * 一年=365  一月=30天
     */
    public static String transferCompanyAge(Integer companyAge) {
        // Null or zero yields 0天; a negative count passes none of the branches below and yields an
        // empty string.
        if (companyAge != null && companyAge != 0) {
            String year = "";
            String month = "";
            String day = "";
            //大于一年的
            if (companyAge >= 365) {
                int yearInt = companyAge / 365;
                year = yearInt + "年";
            }
            int afterMinYear = companyAge % 365;
            if (afterMinYear >= 30) {
                int monthInt = afterMinYear/30;
                month = monthInt + "月";
            }
            //计算剩余的
            int afterMinMonth = afterMinYear % 30;
            if (afterMinMonth > 0) {
                day = afterMinMonth + "天";
            }
            return year + month + day;
        }
        return "0天";
    }


}
