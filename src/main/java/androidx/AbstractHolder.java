/*
 * Empty abstract base class that declares no members of its own.
 */
package androidx;

public abstract class AbstractHolder {}
