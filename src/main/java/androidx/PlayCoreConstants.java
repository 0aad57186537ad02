package androidx;

public final class PlayCoreConstants {
    /** The version of app-update in the pom, 2.1.0. */
    public static final int VERSION = 20100;
}
