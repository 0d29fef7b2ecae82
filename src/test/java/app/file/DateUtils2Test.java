package app.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtils2Test {

    @Test
    public void shiftsDaysAndMonthsAcrossBoundaries() throws Exception {
        assertEquals("20240229", DateUtils2.monthEnd("20240210"));
        assertEquals("20240101", DateUtils2.nextDay("20231231"));
        assertEquals("202312", DateUtils2.prevMonth("20240115"));
        assertEquals("20250310", DateUtils2.addMonths("20241010", 5));
        assertEquals("20240228", DateUtils2.shiftDateString("20240301", -2));
        assertEquals("20240101000100", DateUtils2.addSecondsTimestamp("20231231235930", 90));
    }

    @Test
    public void weeksStartOnMonday() throws Exception {
        // 2024-01-01 is a Monday; Sunday the 7th stays in the same week
        assertEquals("2024012024010120240107", DateUtils2.weekRangeMonday("20240103"));
        assertEquals("2024012024010120240107", DateUtils2.weekRangeMonday("20240107"));
        assertEquals(7, DateUtils2.dayOfWeek("20240107"));
        assertEquals(0, DateUtils2.dayOfWeek("no date"));
    }

    @Test
    public void measuresDifferences() throws Exception {
        assertEquals(366, DateUtils2.daysBetween("20250101", "20240101"));
        assertEquals(4, DateUtils2.monthsBetween("20240315", "20231101"));
        assertEquals(2, DateUtils2.differenceIn("20240101000000", "20240101000130", "m"));
        assertEquals(-2, DateUtils2.differenceIn("20240101000130", "20240101000000", "m"));
    }

    @Test
    public void rejectsBadDates() {
        assertTrue(DateUtils2.isValidDate("20240229"));
        assertFalse(DateUtils2.isValidDate("20230229"));
        assertFalse(DateUtils2.isValidDate("2023-1-1"));
        assertTrue(DateUtils2.isValidTime("235959"));
        assertFalse(DateUtils2.isValidTime("240000"));
        assertNull(DateUtils2.parseDate("notadate"));
        assertNull(DateUtils2.shiftDateString("bad", 1));
    }
}
