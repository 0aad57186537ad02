/*
 * Interface that extends ExtendedListener and declares nothing of its own.
 */
package androidx;

public interface ExtendedCallback extends ExtendedListener {}
