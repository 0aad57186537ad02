/*
 * Single-constant enum, so exactly one provider value exists.
 */
package androidx;

public enum ServiceProvider {
    INSTANCE
}
