/*
 * Writes enabled log records to a file as one formatted line each, followed by the stack trace of
 * any attached throwable. log filters by level, then builds the line from the thread name, the
 * timestamp as a Date, the level and the message made by substituting the parameters into the
 * pattern with SLF4J's MessageFormatter, and passes it to write. The output stream is opened on
 * the first write and kept open for later ones.
 */
package org.slf4j.impl.custom.loggers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

import org.slf4j.helpers.MessageFormatter;
import org.slf4j.impl.custom.Level;
import org.slf4j.impl.custom.LogRecord;
import org.slf4j.impl.custom.Logger;

public class FileLogger implements Logger {

    private PrintStream stream;
    private Level currentLevel;
    private final File logFile;

    private String format(LogRecord record) {
        return format(record.getPattern(), record.getParameters());
    }

    private String format(String pattern, Object... arguments) {
        return MessageFormatter.arrayFormat(pattern, arguments).getMessage();
    }

    public FileLogger(File logFile) {
        // Records whose level ordinal is below WARN's are dropped until setCurrentLevel changes
        // this.
        currentLevel = Level.WARN;
        this.logFile = logFile;
    }

    private synchronized PrintStream getStream() throws FileNotFoundException {
        if (stream == null) {
            // FileOutputStream is opened without append, so an existing file is truncated on the
            // first write.
            stream = new PrintStream(new FileOutputStream(logFile));
        }
        return stream;
    }

    @Override
    public boolean isEnabled(final String logger, final Level level) {
        // The logger name is ignored; filtering compares only enum ordinals.
        return level.ordinal() >= currentLevel.ordinal();
    }

    @Override
    public void log(LogRecord record) {
        if (!isEnabled(record.getLogger(), record.getLevel())) {
            return;
        }
        final String line = String.format("[%s][%s] %s - %s", Thread.currentThread().getName(), new Date(record.getTimestamp()).toString(), record.getLevel()
                .toString(), format(record));
        write(record.getLogger(), line, record.getThrowable());
    }

    public void setCurrentLevel(Level currentLevel) {
        this.currentLevel = currentLevel;
    }

    void write(final String logger, final String line, final Throwable throwable) {
        try {
            final PrintStream stream = getStream();
            stream.println(line);
            if (throwable != null) {
                throwable.printStackTrace(stream);
            }
            stream.flush();
        } catch (IOException e) {
            // A file that cannot be opened is reported on standard output and the record is lost.
            e.printStackTrace(System.out);
        }
    }
}
