/*
 * Sets the music stream's volume straight from the slider's position, through the AudioManager
 * that the owning screen (EI) fetched in its onCreate.
 */
package androidx;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The volume slider: the music volume follows its position.
 */
public final class AH implements SeekBar.OnSeekBarChangeListener {
  public final EI screen;

  public AH(EI screen) {
    this.screen = screen;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The slider's progress is passed unchanged as the stream's volume index, and flags 0 shows no
    // system volume panel.
    screen.c0.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
