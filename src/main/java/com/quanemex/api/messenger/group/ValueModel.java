package com.quanemex.api.messenger.group;

/**
 * Response can be inserted in this value model and it will be returned
 */
public interface ValueModel<T> {
    /**
     * Class of the value this model is meant to hold.
     */
    Class getType();

    void setValue(T value);

    T getValue();
}
