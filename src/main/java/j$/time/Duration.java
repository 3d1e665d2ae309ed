/*
 * Represents an amount of time as whole seconds plus a nanosecond part. The factory methods
 * normalize so that nanos stays in 0 to 999,999,999 and any sign sits in seconds. It adds to and
 * subtracts from temporals in seconds, then nanos, and formats itself as an ISO-8601 duration such
 * as PT1H30M. Serialization goes through a Ser delegate produced by writeReplace, and readObject
 * rejects any stream that holds the class directly.
 */
package j$.time;

import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalUnit;
import java.time.temporal.UnsupportedTemporalTypeException;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public final class Duration implements TemporalAmount, Comparable, Serializable {
    private static final long serialVersionUID = 3078945930695997490L;
    /**
     * Shared zero value: create returns this instance for zero seconds and zero nanos, and
     * toString checks for it by identity.
     */
    public static final Duration ZERO = new Duration(0, 0);
    /**
     * May be negative: -1.5 seconds is stored as seconds -2 and nanos 500,000,000.
     */
    public final long seconds;
    public final int nanos;

    static {
        BigInteger.valueOf(1000000000L);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floorDiv and floorMod move whole seconds out of the adjustment and keep the rest
        // non-negative, so (3, -1) becomes seconds 2, nanos 999,999,999. addExact throws
        // ArithmeticException on overflow.
        return create(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, (long) 1000000000));
    }

    public static Duration ofMillis(long millis) {
        long secs = millis / 1000;
        int milli = (int) (millis % 1000);
        // Java's % keeps the dividend's sign, so a negative remainder borrows a second: -1500 ms
        // gives secs -1 and milli -500, then milli 500 and secs -2.
        if (milli < 0) {
            milli += 1000;
            secs--;
        }
        return create(secs, milli * 1000000);
    }

    public static Duration ofNanos(long nanos) {
        long secs = nanos / 1000000000;
        int nano = (int) (nanos % 1000000000);
        // Same borrow as in ofMillis: -1 ns becomes seconds -1 and nano 999,999,999.
        if (nano < 0) {
            nano = (int) (nano + 1000000000L);
            secs--;
        }
        return create(secs, nano);
    }

    public static Duration create(long seconds, int nanos) {
        // The OR is zero only when both parts are zero.
        if ((((long) nanos) | seconds) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanos);
    }

    /**
     * Stores its arguments as given, so callers must pass nanos already in range, as the factories
     * do.
     */
    public Duration(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long getSeconds() {
        return this.seconds;
    }

    public int getNano() {
        return this.nanos;
    }

    @Override
    public final Temporal addTo(Temporal temporal) {
        // Zero parts are skipped, so the temporal is only asked to handle a unit that is actually
        // needed.
        long seconds = this.seconds;
        if (seconds != 0) {
            temporal = temporal.plus(seconds, ChronoUnit.SECONDS);
        }
        int nanos = this.nanos;
        return nanos != 0 ? temporal.plus((long) nanos, ChronoUnit.NANOS) : temporal;
    }

    @Override
    public long get(TemporalUnit unit) {
        if (unit == ChronoUnit.SECONDS) {
            return this.seconds;
        }
        if (unit == ChronoUnit.NANOS) {
            return this.nanos;
        }
        throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
    }

    @Override
    public List<TemporalUnit> getUnits() {
        return Arrays.asList(ChronoUnit.SECONDS, ChronoUnit.NANOS);
    }

    @Override
    public Temporal subtractFrom(Temporal temporal) {
        if (this.seconds != 0) {
            temporal = temporal.minus(this.seconds, ChronoUnit.SECONDS);
        }
        return this.nanos != 0 ? temporal.minus((long) this.nanos, ChronoUnit.NANOS) : temporal;
    }

    /**
     * Truncates seconds toward zero and ignores nanos, so 5400 seconds gives 1 hour.
     */
    public long toHours() {
        return this.seconds / 3600;
    }

    public long toMinutes() {
        return this.seconds / 60;
    }

    public long toMillis() {
        long seconds = this.seconds;
        int signum = (seconds > 0 ? 1 : (seconds == 0 ? 0 : -1));
        long nanoPart = (long) this.nanos;
        // A negative duration moves one second into a negative nano part so that dividing by
        // 1,000,000 truncates toward zero. For example, -1 ns (seconds -1, nanos 999,999,999)
        // becomes 0 + 0 = 0 ms. The Exact calls throw ArithmeticException on overflow.
        if (signum < 0) {
            seconds++;
            nanoPart -= 1000000000;
        }
        return Math.addExact(Math.multiplyExact(seconds, 1000L), nanoPart / 1000000);
    }

    @Override
    public final int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compare = Long.compare(this.seconds, duration.seconds);
        // Subtracting nanos cannot overflow because both values lie in 0 to 999,999,999. A
        // non-Duration argument fails the cast with ClassCastException.
        return compare != 0 ? compare : this.nanos - duration.nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        if (this.seconds != duration.seconds || this.nanos != duration.nanos) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long seconds = this.seconds;
        return this.nanos * 51 + ((int) (seconds ^ (seconds >>> 32)));
    }

    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long effectiveSeconds = this.seconds;
        // A negative value with a fraction moves one second toward zero so that the H, M and S
        // parts show truncated magnitudes: -1.5 s (seconds -2) uses -1.
        if (effectiveSeconds < 0 && this.nanos > 0) {
            effectiveSeconds++;
        }
        long hours = effectiveSeconds / 3600;
        int minutes = (int) ((effectiveSeconds % 3600) / 60);
        int secs = (int) (effectiveSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // A whole number of hours or minutes leaves out the seconds field, so 3600 s gives PT1H.
        if (secs == 0 && this.nanos == 0 && sb.length() > 2) {
            return sb.toString();
        }
        if (this.seconds < 0 && this.nanos > 0) {
            // When the truncated seconds are zero the minus sign would be lost, so -0.5 s (seconds
            // -1) is written as PT-0.5S.
            if (secs == 0) {
                sb.append("-0");
            } else {
                sb.append(secs);
            }
        } else {
            sb.append(secs);
        }
        long nanoValue = this.nanos;
        if (nanoValue > 0) {
            int length = sb.length();
            // Append the fraction with a leading digit, strip trailing zeros, then turn the leading digit into the point
            if (this.seconds < 0) {
                // A positive 250,000,000 becomes 1250000000. A negative value's nanos of
                // 500,000,000 become 1500000000, whose digits after the 1 are 1,000,000,000 -
                // nanos.
                sb.append(2000000000 - nanoValue);
            } else {
                sb.append(nanoValue + 1000000000);
            }
            // The leading 1 stops the loop, so it never strips past the fraction.
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            // Turns that leading 1 into the point, so "125" becomes ".25", giving PT0.25S.
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }

    private Object writeReplace() {
        // Serialized as a Ser carrying type byte 1 and this duration, in place of the fields.
        return new Ser((byte) 1, this);
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Rejects streams that contain a Duration directly, so only the Ser delegate can rebuild
        // one.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    public static Duration ofMinutes(long minutes) {
        // multiplyExact throws ArithmeticException on overflow. 90 minutes gives 5400 seconds,
        // printed as PT1H30M.
        return create(Math.multiplyExact(minutes, 60L), 0);
    }
}
