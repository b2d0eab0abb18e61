/*
 * Represents a named inventory facet with a count, where identity is the name alone, because
 * equals and hashCode ignore count. findByName and mergeFacets rely on that name equality to look
 * facets up, and CountDescComparator orders facets by count from highest to lowest.
 */
package com.quanemex.api.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class InventoryFacet implements Serializable {

    public static final int EMPTY_COUNT = -1;

    private String name;
    private int    count;

    public InventoryFacet() {
        // A facet built without arguments reports -1 until a count is set, which keeps it distinct
        // from a real zero count.
        count = EMPTY_COUNT;
    }

    public InventoryFacet(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public static InventoryFacet findByName(List<InventoryFacet> facets, String name) {
        for(InventoryFacet facet : facets) {
            // TextUtils.equals treats two nulls as equal, so a null name finds a facet whose name
            // is null; the first match wins, and null means no match.
            if(TextUtils.equals(facet.getName(), name)) {
                return facet;
            }
        }
        return null;
    }

    static int countOf(InventoryFacet facet) {
        return facet.count;
    }

    public static List<InventoryFacet> mergeFacets(List<InventoryFacet> counts, List<InventoryFacet> names) {
        List<InventoryFacet> result = new ArrayList<>();
        for(InventoryFacet emptyFacet : names) {
            int count = 0;
            // contains and indexOf match by name only, so each names entry takes the count of the
            // same-named counts entry; for example, names [A, B] with counts [A:4] gives [A:4,
            // B:0], in the order of names.
            if(counts.contains(emptyFacet)) {
                count = counts.get(counts.indexOf(emptyFacet)).getCount();
            }
            result.add(new InventoryFacet(emptyFacet.getName(), count));
        }

        return result;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof InventoryFacet)) return false;

        InventoryFacet facet = (InventoryFacet) o;

        return name != null ? name.equals(facet.name) : facet.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public static class CountDescComparator implements Comparator<InventoryFacet> {

        @Override
        public int compare(InventoryFacet one, InventoryFacet two) {
            // The comparison is reversed to give descending order: counts 5 and 3 return -1, which
            // puts 5 first.
            if(InventoryFacet.countOf(two) < InventoryFacet.countOf(one)) {
                return -1;
            } else if(InventoryFacet.countOf(two) == InventoryFacet.countOf(one)) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
