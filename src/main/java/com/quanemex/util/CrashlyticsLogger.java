package com.quanemex.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.slf4j.helpers.MessageFormatter;
import org.slf4j.impl.custom.Level;
import org.slf4j.impl.custom.LogRecord;
import org.slf4j.impl.custom.Logger;

/**
 * Sends log records from INFO up to Crashlytics as log lines, so a crash report shows what the
 * app logged before it. An ERROR record with a throwable is also recorded as a non-fatal
 * exception.
 */
public class CrashlyticsLogger implements Logger {

    /**
     * TRACE and DEBUG are too frequent for the limited log that Crashlytics keeps per report.
     */
    private static final Level MIN_LEVEL = Level.INFO;

    private String format(LogRecord record) {
        return MessageFormatter.arrayFormat(record.getPattern(), record.getParameters()).getMessage();
    }

    @Override
    public boolean isEnabled(String logger, Level level) {
        // The logger name is ignored; only the level decides.
        return level.ordinal() >= MIN_LEVEL.ordinal();
    }

    @Override
    public void log(LogRecord record) {
        if (!isEnabled(record.getLogger(), record.getLevel())) {
            return;
        }
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        final Throwable throwable = record.getThrowable();

        // Example line: "WARN/NetworkService: Canceling Network Requests".
        String line = record.getLevel() + "/" + record.getLogger() + ": " + format(record);
        if (throwable != null && record.getLevel() != Level.ERROR) {
            // Below ERROR the throwable is only named in the line, not recorded.
            line = line + " (" + throwable + ")";
        }
        crashlytics.log(line);

        if (throwable != null && record.getLevel() == Level.ERROR) {
            crashlytics.recordException(throwable);
        }
    }
}
