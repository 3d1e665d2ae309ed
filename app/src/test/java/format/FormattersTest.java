/*
 * Robolectric tests of the Formatters helpers under the Italian default locale, which @Before sets
 * and @After puts back so that later tests in the same JVM keep theirs. The amount cases cover
 * cents with and without a unit, trimmed whole values, a double with a thousands dot, cents from a
 * double and null; the date cases cover ISO timestamps with and without an offset.
 */
package format;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * How amounts in cents and backend dates read on the app's (Italian) screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    /**
     * Holds the locale found before each test; restore depends on italian having run first to fill
     * it.
     */
    Locale saved;

    @Before
    public void italian() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.ITALY);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void centAmountsShowWithDecimalCommaAndMissingOnesAsDashes() {
        assertEquals("19,99 €", Formatters.formatCentsWithUnit(1999, "€"));
        assertEquals("123,45", Formatters.formatCentsWithComma(12345));
        assertEquals("50", Formatters.formatCentsTrimmed(5000));
        assertEquals("0,50", Formatters.formatCentsTrimmed(50));
        assertEquals("1.234,50 €", Formatters.formatItalianAmount(1234.5, "€"));
        assertEquals(1999, Formatters.toCents(19.99));
        assertEquals("--", Formatters.formatCentsWithUnit(null, "€"));
    }

    @Test
    public void isoDatesShowAsDayMonthYearAndTime() {
        assertEquals("31/01/2024", Formatters.formatDateFromIso("2024-01-31T10:05:00"));
        assertEquals("31/01/2024 - 10:05", Formatters.formatDateTimeFromIso("2024-01-31T10:05:00"));
        assertEquals("10:05", Formatters.formatTimeFromIsoString("2024-01-31T10:05:00+0100"));
    }
}
