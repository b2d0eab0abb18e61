package com.quanemex.api;

/**
 * Interface for classes that are zip aware
 *
 */
public interface ZipAware {
}
