/*
 * Holds a single final class that declares no members.
 */
package com.quanemex.dagger;

public final class EmptyPlaceholder { }
