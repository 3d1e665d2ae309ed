/*
 * Supplies time as milliseconds since the device booted, including deep sleep.
 */
package app.clock;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getTime() {
        // elapsedRealtime: 系统已经启动，包括深度睡眠的时长
        return SystemClock.elapsedRealtime();
    }
}
