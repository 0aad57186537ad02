/*
 * Stands in for ExoMedia's prepared listener (ExoMedia is not served).
 */
package androidx;

public interface cP {

    /** The video is ready to play. */
    void c();
}
