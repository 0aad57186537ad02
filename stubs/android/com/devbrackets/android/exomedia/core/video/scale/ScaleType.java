/*
 * Stands in for ExoMedia's ScaleType (ExoMedia is not served): how the picture fills the VideoView.
 */
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    /** Stretches the picture over the whole view, whatever its proportions. */
    FIT_XY
}
