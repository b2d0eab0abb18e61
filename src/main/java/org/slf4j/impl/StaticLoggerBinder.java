package org.slf4j.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.impl.custom.NativeLoggerAdapter;
import org.slf4j.spi.LoggerFactoryBinder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Binds slf4j's LoggerFactory to {@link NativeLoggerAdapter}. slf4j-api 1.7 finds this class by
 * its name and calls getSingleton on the first getLogger.
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {

    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    /**
     * Read by LoggerFactory's version check. It must not be final, or the compiler would inline
     * it into slf4j-api's own check.
     */
    public static String REQUESTED_API_VERSION = "1.6.99";

    private final ILoggerFactory loggerFactory = new NativeLoggerFactory();

    private StaticLoggerBinder() {
    }

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public String getLoggerFactoryClassStr() {
        return NativeLoggerFactory.class.getName();
    }

    /**
     * Hands out one logger per name, so repeated getLogger calls return the same instance.
     */
    private static class NativeLoggerFactory implements ILoggerFactory {

        private final ConcurrentMap<String, Logger> loggers = new ConcurrentHashMap<>();

        @Override
        public Logger getLogger(String name) {
            Logger logger = loggers.get(name);
            if (logger == null) {
                final Logger newLogger = new NativeLoggerAdapter(name);
                logger = loggers.putIfAbsent(name, newLogger);
                if (logger == null) {
                    logger = newLogger;
                }
            }
            return logger;
        }
    }
}
