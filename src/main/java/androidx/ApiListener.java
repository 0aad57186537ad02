package androidx;

/**
 * A listener whose registration on an ApiClient changed.
 */
public interface ApiListener {}
