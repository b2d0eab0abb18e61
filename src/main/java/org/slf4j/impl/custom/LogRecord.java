/*
 * Holds one logging event: the logger name, level, timestamp, an unformatted message pattern with
 * its parameters, and an optional throwable, all set once by a constructor and read back through
 * getters.
 */
package org.slf4j.impl.custom;

public class LogRecord {

    private String logger;
    private Level level;
    private long timestamp;

    private String pattern;
    private Object[] parameters;
    private Throwable throwable;

    /**
     * Delegates with a null throwable, so getThrowable returns null for records built this way.
     */
    public LogRecord(String logger, Level level, long timestamp, String pattern, Object... parameters) {
        this(logger, level, timestamp, null, pattern, parameters);
    }

    public LogRecord(String logger, Level level, long timestamp, Throwable throwable, String pattern, Object... parameters) {
        this.logger = logger;
        this.level = level;
        this.timestamp = timestamp;
        this.pattern = pattern;
        // The varargs array is stored as passed, and getParameters hands back that same array.
        this.parameters = parameters;
        this.throwable = throwable;
    }

    public Level getLevel() {
        return level;
    }

    public String getLogger() {
        return logger;
    }

    public Object[] getParameters() {
        return parameters;
    }

    public String getPattern() {
        return pattern;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
