/*
 * Wraps a list of Dma entries that starts empty; getFirstId returns the first entry's id, or null
 * when the list is empty rather than throwing.
 */
package com.quanemex.api.model;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class DmaResponseHolder {

    private ArrayList<Dma> regionsHolder = Lists.newArrayList();

    public String getFirstId() {
        if ( regionsHolder.isEmpty() ) {
            return null;
        }

        return regionsHolder.get(0).getId();
    }

    public ArrayList<Dma> getRegionsHolder() {
        return regionsHolder;
    }
}
