/*
 * Empty abstract base type with no members of its own.
 */
package androidx;

public abstract class BaseTimelineNode {}
