/*
 * Builds the media screen and routes its buttons. onCreate sets up three things in order. It
 * starts a looping background VideoView from an app asset. It points the view with id player_view
 * at the video stream URL of the first radio and registers this activity as its callback. It opens
 * a MediaBrowserCompat connection to MediaService. The s90 overrides start(), b() and c(String)
 * are called back from that player view, and they show or hide the play button and the video
 * animation. onStart and onStop run matching drawable and rotation steps on the same views, and
 * onClick handles playback, back, share, fullscreen and retry.
 */
package brahma.virtues.ag.appradio.pro.ui.media;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.EI;
import androidx.JC;
import androidx.SM;
import androidx.Te;
import androidx.s90;
import androidx.w90;
import androidx.y90;
import androidx.yH;
import androidx.zH;
import androidx.core.content.ContextCompat;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.service.MediaService;
import brahma.virtues.ag.appradio.pro.ui.video.VideoActivity;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class MediaActivity extends EI implements s90
{
  public VideoView videoView;
  @Override
  public final void onCreate(Bundle savedInstance)
  {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_media);
    SM.v(this).z(Events.VIDEO,Events.ACTIVITY,Events.ABRIR );

    videoView = findViewById(R.id.video_view);
    // The path is resolved inside the APK assets folder, so R.string.video_dir must name a file
    // under assets.
    String uriPath = "file:///android_asset/"+getString(R.string.video_dir);
    videoView.setVideoURI(Uri.parse(uriPath));
    // With aspect-ratio measuring off and FIT_XY scaling, the video stretches to fill the view and
    // ignores its own proportions.
    videoView.setMeasureBasedOnAspectRatioEnabled(false);
    // Audio focus handling is off, so this background video does not request focus from other
    // playback.
    videoView.setHandleAudioFocus(false);
    videoView.setScaleType(ScaleType.FIT_XY);
    videoView.setOnPreparedListener(new yH(videoView, 2));
    videoView.setPreviewImage(R.drawable.main_background);
    videoView.setRepeatMode(1);
    videoView.setOnCompletionListener(new yH(videoView, 3));
    videoView.h();

    e0= findViewById(R.id.player_view);
    e0.setPreviewImage(R.drawable.video);
    e0.setCallback(this);
    // Te.b.radios must hold at least one entry, or get(0) throws and onCreate fails before the
    // media browser is created.
    e0.initVideo(Te.b.radios.get(0).url_stream_video);
    Y    = findViewById(R.id.textView_music);
    Z   = findViewById(R.id.textView_artist);
    a0 = findViewById(R.id.imageView_album);
    JC.E(findViewById(R.id.video_anim),R.drawable.video_anim,R.drawable.video2 );
    // connect() returns before the connection is made, and the result arrives later through the zH
    // callback built with this activity.
    V = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class),new zH(this,1), null);
    V.connect();
  }

    @Override
    public final void onDestroy()
    {
        SM.v(this).z(Events.VIDEO,Events.ACTIVITY,Events.FECHAR );
        super.onDestroy();
    }


    /**
     * Resets back, share and fullscreen to a white tint with no background, then tints the tapped
     * view with colorBar3 and gives it bar_media2, so only one button looks selected. p must be an
     * ImageView, or the cast throws.
     */
    public final void tintButtons(View p)
  {
    ImageView back      = this.findViewById(R.id.bt_back);
    ImageView share     = this.findViewById(R.id.bt_share);
    ImageView full      = this.findViewById(R.id.bt_fullscreen);
    back.setColorFilter (ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.MULTIPLY);
    share.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.MULTIPLY);
    full.setColorFilter (ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.MULTIPLY);
    back.setBackground(null);
    share.setBackground(null);
    full.setBackground(null);
    ((ImageView)p).setColorFilter(ContextCompat.getColor(this, R.color.colorBar3), PorterDuff.Mode.MULTIPLY);
    p.setBackgroundResource(R.drawable.bar_media2);
  }

    @Override
    public final void onStart()
    {
        super.onStart();
        // onStop reverses these four steps on the same views: it clears both rotations and passes
        // the same still drawables to JC.D.
        JC.E(this.findViewById(R.id.line1_anim ),R.drawable.lines1_anim,R.drawable.lines1);
        this.findViewById(R.id.ic_sol_anim).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation));
        this.findViewById(R.id.start_anim).startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_rotation));
        JC.E(this.findViewById(R.id.site_anim   ),R.drawable.site_anim,R.drawable.site);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        JC.D(this.findViewById(R.id.line1_anim ), R.drawable.lines1);
        this.findViewById(R.id.ic_sol_anim).clearAnimation();
        this.findViewById(R.id.start_anim ).clearAnimation();
        JC.D(this.findViewById(R.id.site_anim   ), R.drawable.site);
    }


  @Override
  public final void start()
  {
    // Any exception is swallowed. If the pause call throws, the play button and animation stay visible.
    try
    {
        if(T != null)T.getTransportControls().pause();
            // The button and animation are hidden even when T is null, because only the pause call
            // is guarded.
            this.findViewById(R.id.bt_play_video).setVisibility(View.GONE);
            ((ImageView) this.findViewById(R.id.video_anim)).setImageDrawable(null);
            this.findViewById(R.id.video_anim).setVisibility(View.GONE);
    }
    catch (Exception ignored){}

  }

  @Override
  public final void b()
  {
    // Undoes the hiding done in start() by restoring the play icon and showing the button again.
    // Any exception leaves the button as it was.
    try
    {
        ((ImageView) this.findViewById(R.id.bt_play_video)).setImageResource(R.drawable.bt_play_video);
        this.findViewById(R.id.bt_play_video).setVisibility(View.VISIBLE);
    }
    catch (Exception ignored){}
  }

  @Override
  public final void c(String s)
  {
    try
    {
        // The string argument is not used. When e0.s is set, it gets a() and then, after a cast to
        // w90, e(false). A failed cast is swallowed like any other exception.
        e0.d();
        y90 impl = e0.s;
        if (impl != null)
        {
            impl.a();
            ((w90) e0.s).e(false);
        }
    }
    catch (Exception ignored){}
  }

  @Override
  public void onClick(View view)
  {
      // The base class sees every click before the ids below are matched.
      super.onClick(view);
    switch (view.getId())
    {
      case R.id.bt_play_video:
      case R.id.video_anim:
              // The play button and the animation share one toggle: when e0.z.c() is false, h()
              // runs, otherwise d() runs.
              if (!e0.z.c())e0.h();
              else e0.d();
        break;
      case R.id.bt_back:
        tintButtons(view);
        onBackPressed();
        break;
      case R.id.bt_share:
        tintButtons(view);
        break;
      case R.id.bt_fullscreen:
              tintButtons(view);
              // Same pause call as in start(), made before VideoActivity opens.
              if (T != null)T.getTransportControls().pause();
              // Request code 99 tags the result that comes back from VideoActivity.
              startActivityForResult(new Intent(this, VideoActivity.class), 99);
              break;
      case R.id.btTryAgain:
        {
            // The retry button hides itself before e0.g() runs, so it stays hidden until other
            // code makes it visible again.
            view.setVisibility(View.GONE);
            e0.g();
        }
        break;
    }
  }


}
