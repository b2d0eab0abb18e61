/*
 * Enumerates listing types, parses them from text and renders them as lowercase parameters.
 */
package com.quanemex.api.model;

import java.util.Locale;

public enum Type {
    NEW,
    PP,
    NEWPP,
    FUTURE,
    USED,
    CPO,
    NEWUSED,
    NEWCPO,
    USEDCPO,
    PREPROD,
    ALL;

    /**
     * Uppercases in the US locale and drops underscores, so "new_pp" gives NEWPP; null throws
     * NullPointerException and unknown names IllegalArgumentException.
     */
    public static Type fromString(String string) {
        return Type.valueOf(string.toUpperCase(Locale.US).replaceAll("[_]", ""));
    }

    public boolean isNew() {
        return NEW.equals(this) || NEWPP.equals(this) || PP.equals(this);
    }

    public boolean isUsed() {
        return USED.equals(this) || CPO.equals(this);
    }

    public String toParam() {
        return this.toString().toLowerCase(Locale.US);
    }
}
