package org.slf4j.impl.custom;

/**
 * A destination for log records besides the Android log, set with
 * {@link NativeLoggerAdapter#setLogger(Logger)}.
 */
public interface Logger {

    /**
     * Asked before a record is built, so a disabled level costs no formatting.
     */
    boolean isEnabled(String logger, Level level);

    void log(LogRecord record);
}
