/*
 * Abstract subclass of BaseTimelineNode that adds no members.
 */
package androidx;

public abstract class BaseTimeline extends BaseTimelineNode {}
