package com.quanemex.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A set that counts how often each item was added. Items keep the order in which they were first
 * seen, so facets built from it list values in the order of the inventory.
 */
public class CountItemsSet<T> {

    private final Map<T, Integer> counts = new LinkedHashMap<>();

    /**
     * Adds the item with a count of 1, or adds 1 to its count when it is already there.
     */
    public void add(T item) {
        final Integer count = counts.get(item);
        counts.put(item, count == null ? 1 : count + 1);
    }

    /**
     * Registers the item with a count of 0, so it is listed even if add is never called for it.
     * An item already there keeps its count.
     */
    public void addWithoutCountIncrementIfNotExist(T item) {
        if (!counts.containsKey(item)) {
            counts.put(item, 0);
        }
    }

    /**
     * A live view of the items and their counts, in first-seen order.
     */
    public Set<Map.Entry<T, Integer>> getEntrySet() {
        return counts.entrySet();
    }

    public int size() {
        return counts.size();
    }
}
