/*
 * Runs the main player screen: a looping background video from assets, animated images,
 * now-playing text and album views, and a vertical volume bar tied to the music stream. onCreate
 * checks for app updates through the Play Core AppUpdateManager, connects the MediaBrowserCompat
 * in V to MediaService, binds the views and starts a TIME_TICK receiver. Playback state and
 * controls come from the inherited fields U and T, which onActivityResult and onBackPressed read.
 * Every view reference and animation is looked up from the current layout, so a layout rebuild
 * must be followed by setupViews and onStart.
 */
package brahma.virtues.ag.appradio.pro.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.AH;
import androidx.EI;
import androidx.JC;
import androidx.ReceiverRegistrar;
import androidx.SM;
import androidx.jd;
import androidx.lS;
import androidx.u80;
import androidx.v80;
import androidx.yH;
import androidx.zH;

import brahma.virtues.ag.appradio.pro.service.MediaService;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public class MainActivity
        extends EI {

    public VideoView videoView;
    public lS timeTickReceiver;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. An accepted result for request 100 replaces this screen with a fresh
        // instance.
        if (requestCode == 100 && resultCode == -1) {
            this.finish();
            this.startActivity(new Intent(this, MainActivity.class));
        }
        // For request 99, play is sent only when both controller and state exist and the state is
        // not already STATE_PLAYING.
        if (requestCode == 99 && resultCode == -1 && this.T != null && this.U != null && this.U.getState() != PlaybackStateCompat.STATE_PLAYING) {
            this.T.getTransportControls().play();
        }
    }

    @Override
    public final void onBackPressed() {
        // While playing, back only moves the task behind others and keeps this activity alive;
        // otherwise the default back handling runs.
        if (this.U != null && this.U.getState() == PlaybackStateCompat.STATE_PLAYING) {
            this.moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // The new layout replaces every view, so setupViews rebinds them and onStart is
                // called directly to restart the video and animations on the new views.
                setContentView(brahma.virtues.ag.appradio.pro.R.layout.activity_main);
                setupViews();
                this.onStart();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setContentView(brahma.virtues.ag.appradio.pro.R.layout.activity_main);
                setupViews();
                this.onStart();
                break;
            default:

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SM.v(this).z(
                Events.PRINCIPAL, Events.ACTIVITY, Events.ABRIR);


        // The update check is asynchronous: v80 is registered on the manager, and u80 receives the
        // completion of the update info task on the main thread.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(new v80(appUpdateManager));
        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        u80 updateCompleteListener = new u80(appUpdateManager, this);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, updateCompleteListener);

        this.setContentView(brahma.virtues.ag.appradio.pro.R.layout.activity_main);

        // zH(this, 0) receives the connection callbacks. connect() returns at once, and the
        // connection to MediaService completes later.
        this.V = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class), new zH(this, 0), null);
        this.V.connect();

        this.setupViews();
        try {
            // The receiver is created once per instance and kept in a field so onDestroy can
            // unregister it.
            if (this.timeTickReceiver == null) {
                this.timeTickReceiver = new lS(new jd(4, this));
            }
            if (Build.VERSION.SDK_INT >= 33) {
                // Apps targeting API 33+ must declare whether a runtime receiver is exported, so
                // registration goes through ReceiverRegistrar there.
                ReceiverRegistrar.registerReceiver(this, this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"), null, null, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
            }
            // TIME_TICK is sent only once a minute, so onReceive is called directly with a null
            // intent to run the update now instead of up to a minute later.
            this.timeTickReceiver.onReceive(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Errors from logging, releasing the player or unregistering are swallowed so
        // super.onDestroy always runs.
        try {
            SM.v(this).z(Events.PRINCIPAL, Events.ACTIVITY, Events.FECHAR);
            if (this.videoView != null) {
                this.videoView.releasePlayer();
            }
            if (this.timeTickReceiver != null) {
                this.unregisterReceiver(this.timeTickReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.d0 != null) {
            // Stream 3 is STREAM_MUSIC. The bar is resynced on each resume because the volume may
            // have changed while the screen was hidden.
            this.d0.setProgress(this.c0.getStreamVolume(3));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart pairs with onStop: the video gets h() here when videoView.z.c() is false and d()
        // there when it is true. Most views started with JC.E here get a JC.D call in onStop with
        // the same still drawable.
        if (this.videoView != null && !this.videoView.z.c()) {
            this.videoView.h();
        }
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.line1_anim), brahma.virtues.ag.appradio.pro.R.drawable.lines1_anim, brahma.virtues.ag.appradio.pro.R.drawable.lines1);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.line2_anim), brahma.virtues.ag.appradio.pro.R.drawable.lines1_anim, brahma.virtues.ag.appradio.pro.R.drawable.lines1);
        // The sun icon runs a view animation rather than an animated drawable, so onStop stops it
        // with clearAnimation.
        this.findViewById(brahma.virtues.ag.appradio.pro.R.id.ic_sol_anim).startAnimation(AnimationUtils.loadAnimation(this, brahma.virtues.ag.appradio.pro.R.anim.rotation));
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.lines3_anim), brahma.virtues.ag.appradio.pro.R.drawable.lines2_anim, brahma.virtues.ag.appradio.pro.R.drawable.lines2);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.imageView_anim), brahma.virtues.ag.appradio.pro.R.drawable.circle_yellow_anim, brahma.virtues.ag.appradio.pro.R.drawable.circle_yellow);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_facebook), brahma.virtues.ag.appradio.pro.R.drawable.bt_facebook_anim, brahma.virtues.ag.appradio.pro.R.drawable.bt_facebook);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_instagram), brahma.virtues.ag.appradio.pro.R.drawable.bt_instagram_anim, brahma.virtues.ag.appradio.pro.R.drawable.bt_instagram);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_youtube), brahma.virtues.ag.appradio.pro.R.drawable.bt_youtube_anim, brahma.virtues.ag.appradio.pro.R.drawable.bt_youtube);
        JC.E((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_whatsapp), brahma.virtues.ag.appradio.pro.R.drawable.bt_whatsapp_anim, brahma.virtues.ag.appradio.pro.R.drawable.bt_whatsapp);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.videoView != null && this.videoView.z.c()) {
            this.videoView.d();
        }
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.line1_anim), brahma.virtues.ag.appradio.pro.R.drawable.lines1);
        this.findViewById(brahma.virtues.ag.appradio.pro.R.id.ic_sol_anim).clearAnimation();
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.lines3_anim), brahma.virtues.ag.appradio.pro.R.drawable.lines2);
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.imageView_anim), brahma.virtues.ag.appradio.pro.R.drawable.circle_yellow);
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_facebook), brahma.virtues.ag.appradio.pro.R.drawable.bt_facebook);
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_instagram), brahma.virtues.ag.appradio.pro.R.drawable.bt_instagram);
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_youtube), brahma.virtues.ag.appradio.pro.R.drawable.bt_youtube);
        JC.D((ImageView) this.findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_whatsapp), brahma.virtues.ag.appradio.pro.R.drawable.bt_whatsapp);
    }

    public final void setupViews() {
        // Display setup
        final int rotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        // Video setup
        videoView = (VideoView) findViewById(brahma.virtues.ag.appradio.pro.R.id.video_view);
        // The video is read from the app's assets folder under the file name held in the video_dir
        // string resource.
        videoView.setVideoURI(Uri.parse("file:///android_asset/" + getString(brahma.virtues.ag.appradio.pro.R.string.video_dir)));
        // With aspect-ratio measuring off and FIT_XY scaling, the video is stretched to fill the
        // view whatever its own proportions.
        videoView.setMeasureBasedOnAspectRatioEnabled(false);
        // The background video leaves audio focus to MediaService, which requests it in
        // onStartCommand.
        videoView.setHandleAudioFocus(false);
        videoView.setScaleType(ScaleType.FIT_XY);
        videoView.setOnPreparedListener(new yH(videoView, 0));
        videoView.setPreviewImage(brahma.virtues.ag.appradio.pro.R.drawable.main_background);
        videoView.setRepeatMode(1);
        videoView.setOnCompletionListener(new yH(videoView, 1));
        videoView.h();

        // Other widgets
        S = (ProgressBar) findViewById(brahma.virtues.ag.appradio.pro.R.id.progress_bar);
        playButton = (ImageView) findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_play);
        Z = (TextView) findViewById(brahma.virtues.ag.appradio.pro.R.id.textView_artist);
        Y = (TextView) findViewById(brahma.virtues.ag.appradio.pro.R.id.textView_music);
        a0 = (ImageView) findViewById(brahma.virtues.ag.appradio.pro.R.id.imageView_album);

        // Both volume buttons send long clicks to this activity, which is therefore a
        // View.OnLongClickListener through EI.
        findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_volume_down).setOnLongClickListener(this);
        findViewById(brahma.virtues.ag.appradio.pro.R.id.bt_volume_up).setOnLongClickListener(this);
        d0 = (VerticalSeekBar) findViewById(brahma.virtues.ag.appradio.pro.R.id.volume);
        // c0 must already be set when setupViews runs. The bar ranges from 0 to the music stream's
        // maximum index, so each step equals one volume step.
        d0.setMax(c0.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        d0.setProgress(c0.getStreamVolume(AudioManager.STREAM_MUSIC));
        d0.setOnSeekBarChangeListener(new AH(this));
    }
}
