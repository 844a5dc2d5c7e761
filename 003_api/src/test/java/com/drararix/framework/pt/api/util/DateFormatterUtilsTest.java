/*
 * Checks date parsing from slash or dash strings, rendering in the Chinese year-month-day style or
 * the slash style, and spelling a day count as years, months and days.
 */
package com.drararix.framework.pt.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class DateFormatterUtilsTest {

    @Test
    void parsesSlashAndDashDatesStrictly() {
        assertEquals(LocalDate.of(2023, 1, 5), DateFormatterUtils.convert(" 2023/01/05 "));
        assertEquals(LocalDate.of(2023, 1, 5), DateFormatterUtils.convert("2023-01-05"));
        // Parsing is strict: an impossible February day or a dotted layout yields null instead of
        // a rolled-over date or an exception.
        assertNull(DateFormatterUtils.convert("2023/02/30"));
        assertNull(DateFormatterUtils.convertToDate("05.01.2023"));
    }

    @Test
    void rendersChineseOrSlashForm() {
        assertEquals("2023年1月5日", DateFormatterUtils.convertNYR("2023-01-05", null));
        assertEquals("2023年1月5日", DateFormatterUtils.convertNYR("2023-01-05", "1"));
        assertEquals("2023/1/5", DateFormatterUtils.convertNYR("2023-01-05", "2"));
        // A null or unknown style code gives the Chinese form; text that isn't a date, and the
        // empty string, come back as given.
        assertEquals("2023年1月5日", DateFormatterUtils.convertNYR("2023/01/05", "9"));
        assertEquals("not a date", DateFormatterUtils.convertNYR("not a date", "2"));
        assertEquals("", DateFormatterUtils.convertNYR("", "2"));
    }

    @Test
    void spellsCompanyAgeInYearsMonthsAndDays() {
        // The expectations fit 365-day years and 30-day months: 400 is 365 plus 30 plus 5. Units
        // that are zero are left out, null and zero give 0天, and a negative count gives an empty
        // string.
        assertEquals("1年1月5天", DateFormatterUtils.transferCompanyAge(400));
        assertEquals("2年", DateFormatterUtils.transferCompanyAge(730));
        assertEquals("1月", DateFormatterUtils.transferCompanyAge(30));
        assertEquals("0天", DateFormatterUtils.transferCompanyAge(null));
        assertEquals("0天", DateFormatterUtils.transferCompanyAge(0));
        assertEquals("", DateFormatterUtils.transferCompanyAge(-3));
    }
}
