/*
 * Stands in for ExoMedia's error listener (ExoMedia is not served).
 */
package androidx;

public interface iP {

    /** The video could not be played. */
    void a();
}
