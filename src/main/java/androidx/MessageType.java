package androidx;

/**
 * A typed message for a MessageSink.
 */
public interface MessageType {}
