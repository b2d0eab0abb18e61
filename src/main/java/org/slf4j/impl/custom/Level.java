package org.slf4j.impl.custom;

/**
 * Log levels, declared from least to most severe, so a level passes a threshold when its ordinal
 * is at least the threshold's ordinal.
 */
public enum Level {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
