/*
 * Stands in for ExoMedia's completion listener (ExoMedia is not served).
 */
package androidx;

public interface fP {

    /** The video played to its end; a listener that has no use for it keeps this one. */
    default void b() {
    }
}
