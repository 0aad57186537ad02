/*
 * Marker interface with no methods to implement.
 */
package androidx;

public interface ExtendedListener {}
