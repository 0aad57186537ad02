package androidx;

/**
 * The scope a script function is called from.
 */
public interface JsScope {}
