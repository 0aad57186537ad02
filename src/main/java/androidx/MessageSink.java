/*
 * Contract for a message sink that can dispatch messages, log text and report whether it is
 * enabled.
 */
package androidx;

public interface MessageSink {
  void dispatch(MessageType... messages);

  boolean isEnabled();

  void log(String logMessage);
}
