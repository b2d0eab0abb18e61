/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.quanemex.api.messenger;

final public class EmptyMarker {

}
