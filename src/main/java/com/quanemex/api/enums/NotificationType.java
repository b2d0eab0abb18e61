/*
 * Declares the two kinds of notification; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.quanemex.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationType {

    NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION,

    PRICE_DROP_NOTIFICATION;

    private static final EnumEntries<NotificationType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NotificationType> getEntries() {
        return ENTRIES;
    }

}
