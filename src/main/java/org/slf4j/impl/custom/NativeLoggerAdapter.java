/*
 * Routes every slf4j level method into one private log that writes to two places: the Android log,
 * gated by Log.isLoggable on a tag cut from the logger name, and the process-wide custom logger,
 * gated by that logger's own isEnabled. Methods without a Throwable parameter go through the
 * varargs log, which checks both gates before any formatting. Methods taking a Throwable check
 * isEnabled themselves and then call the three-argument log. Both paths end in the four-argument
 * log, which formats once for the Android line and passes the raw pattern and arguments on in a
 * LogRecord.
 */
package org.slf4j.impl.custom;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * The slf4j logger handed out by LoggerFactory. Each message goes to the Android log under the
 * logger's name, and to the custom logger set with setLogger when that logger wants its level.
 */
public class NativeLoggerAdapter extends MarkerIgnoringBase {

    /**
     * Android rejects longer tags in isLoggable on older releases, so names are cut to this length.
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * One logger for the whole process. Null until setLogger is called, and then records go to the
     * Android log only.
     */
    private static volatile Logger customLogger;

    private final String tag;

    public NativeLoggerAdapter(String name) {
        this.name = name;
        // Example: a 30-character name gives its first 23 characters as the tag, and a null name
        // gives an empty tag, while the custom logger is always told the full name, null included.
        this.tag = name == null ? "" : name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static void setLogger(Logger logger) {
        customLogger = logger;
    }

    private static int toPriority(Level level) {
        switch (level) {
            case TRACE:
                return Log.VERBOSE;
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARN:
                return Log.WARN;
            // ERROR falls through to this default.
            default:
                return Log.ERROR;
        }
    }

    private boolean isNativeEnabled(Level level) {
        return Log.isLoggable(tag, toPriority(level));
    }

    private boolean isCustomEnabled(Level level) {
        final Logger logger = customLogger;
        return logger != null && logger.isEnabled(name, level);
    }

    /**
     * A level is on if either destination wants it; for example, with the Android log set above
     * DEBUG and CrashlyticsLogger installed, debug calls are dropped while info calls still reach
     * Crashlytics.
     */
    private boolean isEnabled(Level level) {
        return isNativeEnabled(level) || isCustomEnabled(level);
    }

    /**
     * The pattern and arguments go to the custom logger unformatted; it formats them itself. A
     * throwable as the last argument is taken as the record's throwable, as slf4j does.
     */
    private void log(Level level, String pattern, Object[] arguments, Throwable throwable) {
        // Formatting happens here even when only the custom logger is on, because the tuple is
        // what reveals a trailing throwable among the arguments.
        final FormattingTuple tuple = MessageFormatter.arrayFormat(pattern, arguments);
        // An explicit throwable wins over one that MessageFormatter finds as the last argument.
        final Throwable cause = throwable != null ? throwable : tuple.getThrowable();

        if (isNativeEnabled(level)) {
            String message = tuple.getMessage();
            if (cause != null) {
                // Log.println takes no throwable of its own, so the stack trace is appended to the
                // message text.
                message = message + '\n' + Log.getStackTraceString(cause);
            }
            Log.println(toPriority(level), tag, message);
        }

        if (isCustomEnabled(level)) {
            // The record carries the full logger name and the current time, not the shortened tag.
            customLogger.log(new LogRecord(name, level, System.currentTimeMillis(), cause, pattern, arguments));
        }
    }

    private void log(Level level, String message, Throwable throwable) {
        // With an empty argument array, only the explicit throwable can become the cause.
        log(level, message, new Object[0], throwable);
    }

    /**
     * Single-argument calls land here too: trace(format, arg) with a Throwable as arg passes it as
     * an argument, and it becomes the cause in the four-argument log.
     */
    private void log(Level level, String format, Object... arguments) {
        // The check comes first so that a disabled level never formats its arguments.
        if (isEnabled(level)) {
            log(level, format, arguments, null);
        }
    }

    @Override
    public boolean isTraceEnabled() {
        return isEnabled(Level.TRACE);
    }

    @Override
    public void trace(String msg) {
        log(Level.TRACE, msg);
    }

    @Override
    public void trace(String format, Object arg) {
        log(Level.TRACE, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        log(Level.TRACE, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        log(Level.TRACE, format, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        // The three-argument log has no gate of its own, so each method taking a Throwable must
        // check isEnabled before calling it.
        if (isEnabled(Level.TRACE)) {
            log(Level.TRACE, msg, t);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return isEnabled(Level.DEBUG);
    }

    @Override
    public void debug(String msg) {
        log(Level.DEBUG, msg);
    }

    @Override
    public void debug(String format, Object arg) {
        log(Level.DEBUG, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        log(Level.DEBUG, format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        log(Level.DEBUG, format, arguments);
    }

    @Override
    public void debug(String msg, Throwable t) {
        if (isEnabled(Level.DEBUG)) {
            log(Level.DEBUG, msg, t);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        return isEnabled(Level.INFO);
    }

    @Override
    public void info(String msg) {
        log(Level.INFO, msg);
    }

    @Override
    public void info(String format, Object arg) {
        log(Level.INFO, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        log(Level.INFO, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        log(Level.INFO, format, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        if (isEnabled(Level.INFO)) {
            log(Level.INFO, msg, t);
        }
    }

    @Override
    public boolean isWarnEnabled() {
        return isEnabled(Level.WARN);
    }

    @Override
    public void warn(String msg) {
        log(Level.WARN, msg);
    }

    @Override
    public void warn(String format, Object arg) {
        log(Level.WARN, format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        log(Level.WARN, format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object... arguments) {
        log(Level.WARN, format, arguments);
    }

    @Override
    public void warn(String msg, Throwable t) {
        if (isEnabled(Level.WARN)) {
            log(Level.WARN, msg, t);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return isEnabled(Level.ERROR);
    }

    @Override
    public void error(String msg) {
        log(Level.ERROR, msg);
    }

    @Override
    public void error(String format, Object arg) {
        log(Level.ERROR, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        log(Level.ERROR, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        log(Level.ERROR, format, arguments);
    }

    @Override
    public void error(String msg, Throwable t) {
        // Here the throwable is the explicit cause, so CrashlyticsLogger, when installed, records
        // it as an exception rather than only naming it in the line.
        if (isEnabled(Level.ERROR)) {
            log(Level.ERROR, msg, t);
        }
    }
}
