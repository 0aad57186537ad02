/*
 * Screens built on this class fetch the AudioManager in onCreate and drop the media-browser
 * connection in onDestroy. Every click goes through one switch: play or pause through the session
 * controller, the current radio's social links, and the menu, weather and media screens. The play,
 * pause and link clicks are also logged through SM. A long press on a volume button jumps the
 * volume to an end and moves slider d0 to match.
 */
package androidx;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.media.MediaActivity;
import brahma.virtues.ag.appradio.pro.ui.menu.MenuActivity;
import brahma.virtues.ag.appradio.pro.ui.weather.WeatherActivity;
import brahma.virtues.ag.appradio.pro.utils.Events;
import brahma.virtues.ag.appradio.pro.utils.Intents$Social;
import brahma.virtues.ag.appradio.pro.view.video.SimpleVideoView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

/**
 * The base of the screens that play the radio (MainActivity, MediaActivity): their views, the
 * connection to MediaService's session (zH) and the clicks their layouts give to onClick. A view
 * that a screen does not have stays null.
 */
public abstract class EI extends AppCompatActivity
    implements View.OnClickListener, View.OnLongClickListener {
  /** The session's controller, set once the browser V has connected. */
  public MediaControllerCompat T;
  /** The session's last playback state. */
  public PlaybackStateCompat U;
  /**
   * Browser connected to the media service; onDestroy disconnects it only when it was set.
   */
  public MediaBrowserCompat V;
  public ImageView playButton;
  public ProgressBar S;
  public TextView Y;
  public TextView Z;
  public ImageView a0;
  public AudioManager c0;
  public VerticalSeekBar d0;
  public SimpleVideoView e0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fetched before any click or slider event can read it; AH and onLongClick both use c0.
    c0 = (AudioManager) getSystemService(AUDIO_SERVICE);
  }

  @Override
  public void onDestroy() {
    if (V != null) {
      V.disconnect();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    // A view whose id has no case here, such as a volume button, falls through and does nothing.
    switch (view.getId()) {
      case R.id.bt_play:
        // A null controller means the browser has not connected yet, so a play click is ignored.
        if (T == null) {
          break;
        }
        // Only a known PLAYING state pauses; a null, buffering, paused or stopped state sends
        // play. For example, a click while BUFFERING sends play again.
        if (U != null && U.getState() == PlaybackStateCompat.STATE_PLAYING) {
          T.getTransportControls().pause();
          SM.v(this).z(Events.PLAYER, Events.STREAMING, Events.PAUSE);
        } else {
          T.getTransportControls().play();
          SM.v(this).z(Events.PLAYER, Events.STREAMING, Events.PLAY);
        }
        break;
      case R.id.bt_whatsapp:
        // Te.a indexes the station list read from radios.json, and the current station's link
        // field is passed to aj.a along with the network.
        aj.a(this, Intents$Social.WHATSAPP, Te.b.radios.get(Te.a).whatsapp);
        SM.v(this).z(Events.LINK, Events.WHATSAPP, Events.ACESSO);
        break;
      case R.id.bt_instagram:
        aj.a(this, Intents$Social.INSTAGRAM, Te.b.radios.get(Te.a).instagram);
        SM.v(this).z(Events.LINK, Events.INSTAGRAM, Events.ACESSO);
        break;
      case R.id.bt_youtube:
        aj.a(this, Intents$Social.YOUTUBE, Te.b.radios.get(Te.a).youtube);
        SM.v(this).z(Events.LINK, Events.YOUTUBE, Events.ACESSO);
        break;
      case R.id.bt_facebook:
        aj.a(this, Intents$Social.FACEBOOK, Te.b.radios.get(Te.a).facebook);
        SM.v(this).z(Events.LINK, Events.FACEBOOK, Events.ACESSO);
        break;
      case R.id.bt_menu:
        startActivity(new Intent(this, MenuActivity.class));
        break;
      case R.id.bt_weather:
        startActivity(new Intent(this, WeatherActivity.class));
        break;
      case R.id.bt_media:
        startActivity(new Intent(this, MediaActivity.class));
        break;
    }
  }

  /** A long press on a volume button turns the music all the way down or up. */
  @Override
  public boolean onLongClick(View view) {
    // Any id other than bt_volume_up gives 0. With a maximum of 15, for example, volume up sets 15
    // and volume down sets 0.
    int volume = view.getId() == R.id.bt_volume_up ? c0.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    c0.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    // Keeps the slider's position in step with the volume just set.
    d0.setProgress(volume);
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
