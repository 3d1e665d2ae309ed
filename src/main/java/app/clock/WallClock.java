/*
 * Supplies wall-clock time as milliseconds since the Unix epoch.
 */
package app.clock;

public class WallClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
