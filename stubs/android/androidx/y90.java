/*
 * Stands in for ExoMedia's video controls (ExoMedia is not served).
 */
package androidx;

public interface y90 {

    /** Shows the controls. */
    void a();
}
