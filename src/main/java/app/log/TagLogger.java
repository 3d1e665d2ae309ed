/*
 * Writes Android log messages under one fixed tag, adding an optional bracketed prefix built from
 * the constructor's tokens and filling in format arguments. The constructor checks once for the
 * lowest priority the tag allows. Debug and verbose consult that cached level, while the other
 * methods always write.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public class TagLogger {
    private final String tag;
    private final String prefix;
    private final GmsLogger gmsLogger;
    private final int level;

    public TagLogger(@NonNull String tag, @NonNull String... prefixTokens) {
        int prefixLen = prefixTokens.length;
        if (prefixLen == 0) {
            prefix = "";
        } else {
            // Tokens are joined with commas inside brackets, so tokens "a" and "b" give the prefix
            // "[a,b] ". A comma is added only once something follows the opening bracket.
            StringBuilder sb = new StringBuilder();
            sb.append('[');

            for(int i = 0; i < prefixLen; ++i) {
                String token = prefixTokens[i];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(token);
            }

            this.prefix = sb.append("] ").toString();
        }

        this.tag = tag;
        this.gmsLogger = new GmsLogger(tag);

        // Scans priorities 2 (verbose) through 7 (assert) and keeps the first one the tag accepts.
        // If none is accepted the loop ends at 8, so isLoggable returns false for every priority.
        int level = 2;

        while(level <= 7) {
            if (Log.isLoggable(this.tag, level)) {
                break;
            }

            ++level;
        }

        this.level = level;
    }

    public void debug(@NonNull String format, @NonNull Object... params) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, this.formatMessage(format, params));
        }
    }

    public void errorWithThrowable(@NonNull String format, @NonNull Throwable throwable, @NonNull Object... params) {
        Log.e(this.tag, this.formatMessage(format, params), throwable);
    }

    public void error(@NonNull String format, @NonNull Object... params) {
        Log.e(this.tag, this.formatMessage(format, params));
    }

    @NonNull
    protected String formatMessage(@NonNull String format, @NonNull Object... params) {
        // Formatting runs only when arguments are given, so a message without arguments passes
        // through unchanged even if it contains a percent sign. Locale.US keeps number output
        // independent of the device locale.
        String msg = params != null && params.length > 0 ? String.format(Locale.US, format, params) : format;
        return this.prefix.concat(msg);
    }

    public void info(@NonNull String format, @NonNull Object... params) {
        Log.i(this.tag, this.formatMessage(format, params));
    }

    public boolean isLoggable(int level) {
        return this.level <= level;
    }

    public void verbose(@NonNull String format, @NonNull Object... params) {
        if (this.isLoggable(2)) {
            Log.v(this.tag, this.formatMessage(format, params));
        }

    }

    public void warn(@NonNull String format, @NonNull Object... params) {
        Log.w(this.tag, this.formatMessage(format, params));
    }

    public void wtfWithThrowable(@NonNull String format, @NonNull Throwable throwable, @NonNull Object... params) {
        Log.wtf(this.tag, this.formatMessage(format, params), throwable);
    }

    public void wtf(@NonNull Throwable throwable) {
        Log.wtf(this.tag, throwable);
    }
}
