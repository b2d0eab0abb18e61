/*
 * Lists five condition levels, each holding a string equal to its own constant name, and exposes
 * them both through getCondition and as a Kotlin EnumEntries list in declaration order.
 */
package com.quanemex.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TMVCondition {
    OUTSTANDING("OUTSTANDING"),
    CLEAN("CLEAN"),
    AVERAGE("AVERAGE"),
    ROUGH("ROUGH"),
    DAMAGED("DAMAGED");

    /**
     * Built once from values() when the enum loads, so getEntries returns the same shared list on
     * every call.
     */
    private static final EnumEntries<TMVCondition> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    TMVCondition(String str) {
        this.condition = str;
    }

    @NotNull
    public static EnumEntries<TMVCondition> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
