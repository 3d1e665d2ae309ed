/*
 * Models the seven weekdays from Monday to Sunday as a temporal accessor and adjuster with ISO
 * numbering, where getValue is ordinal plus one. Among ChronoFields it supports only DAY_OF_WEEK.
 * Other field types compute their values themselves, and the remaining cases fall to
 * TemporalAccessor's default methods. Used as an adjuster, it sets the day of week on another
 * temporal.
 */
package j$.time;

import java.time.DateTimeException;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.time.temporal.ValueRange;

import java.util.Locale;

public enum DayOfWeek implements TemporalAccessor, TemporalAdjuster {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * Cached result of values(), so of() can index it without building a new array on each call.
     * Its order matches the declaration.
     */
    public static final DayOfWeek[] ENUMS = values();

    /**
     * Maps 1 to 7 onto the array, so 3 gives ENUMS[2], WEDNESDAY; 0 or 8 throws DateTimeException.
     */
    public static DayOfWeek of(int dayOfWeek) {
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            throw new DateTimeException("Invalid value for DayOfWeek: " + dayOfWeek);
        }
        return ENUMS[dayOfWeek - 1];
    }

    @Override
    public final long getLong(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return (long) getValue();
        }
        // Fields outside ChronoField compute their own value from this accessor; any other
        // ChronoField is rejected below.
        if (!(temporalField instanceof ChronoField)) {
            return temporalField.getFrom(this);
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: " + temporalField);
    }

    public int getValue() {
        return ordinal() + 1;
    }

    public String getDisplayName(TextStyle textStyle, Locale locale) {
        DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        dateTimeFormatterBuilder.appendText(ChronoField.DAY_OF_WEEK, textStyle);
        // format accepts this enum because it is a TemporalAccessor that supports DAY_OF_WEEK.
        return dateTimeFormatterBuilder.toFormatter(locale).withResolverStyle(ResolverStyle.SMART).format(this);
    }

    @Override
    public final boolean isSupported(TemporalField temporalField) {
        if (temporalField == null) {
            return false;
        }
        if (temporalField instanceof ChronoField) {
            return temporalField == ChronoField.DAY_OF_WEEK;
        }
        return temporalField.isSupportedBy(this);
    }

    @Override
    public final ValueRange range(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return temporalField.range();
        }
        // The default throws UnsupportedTemporalTypeException for an unsupported ChronoField.
        return TemporalAccessor.super.range(temporalField);
    }

    @Override
    public final int get(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return getValue();
        }
        return TemporalAccessor.super.get(temporalField);
    }

    @Override
    public final Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == TemporalQueries.precision()) {
            // Reports day precision; all other queries go to the default implementation.
            return ChronoUnit.DAYS;
        }
        return TemporalAccessor.super.query(temporalQuery);
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        // For a LocalDate this moves within its Monday-based week, so FRIDAY applied to a
        // Wednesday adds two days.
        return temporal.with(ChronoField.DAY_OF_WEEK, (long) getValue());
    }
}
