/*
 * Declares FirebaseUtils, a final class with no fields or methods.
 */
package com.quanemex.firebase;

public final class FirebaseUtils {
}
