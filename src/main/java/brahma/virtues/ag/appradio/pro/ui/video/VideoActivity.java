/*
 * Plays the first radio's video stream in a SimpleVideoView, keeping the screen on and hiding the
 * system bars while the window has focus. The activity is the view's s90 callback: c shows an
 * error message in errorView, start hides and clears it, and b does nothing. When there is no
 * stream URL, the view's error dialog is shown instead of starting playback. The player is torn
 * down in onDestroy.
 */
package brahma.virtues.ag.appradio.pro.ui.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.SM;
import androidx.Te;
import androidx.appcompat.app.AppCompatActivity;
import androidx.s90;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;
import brahma.virtues.ag.appradio.pro.view.video.SimpleVideoView;

public class VideoActivity extends AppCompatActivity implements
    s90 {

    public TextView errorView;

    public SimpleVideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video);
        SM.v(this).z(Events.VIDEO, Events.ACTIVITY,
            Events.ABRIR);
        errorView = (TextView) findViewById(R.id.textViewError);
        videoView = (SimpleVideoView)
            findViewById(R.id.simpleVideoView);
        videoView.setCallback(this);
        // Only the first entry of Te.b.radios is read, and its url_stream_video decides between
        // showing the error and starting playback.
        if (Te.b.radios.get (0).url_stream_video == null) {
            videoView.showErrorDialog();
        } else {
            videoView.initVideo(Te.b.radios.get (0).url_stream_video);
            videoView.h();
        }
    }

    @Override
    public final void onDestroy() {
        SM.v(this).z(Events.VIDEO, Events.ACTIVITY,
            Events.FECHAR);
        super.onDestroy();
        SimpleVideoView view = videoView;
        // A step that throws skips the steps after it. For example, unregistering a receiver that
        // is not registered raises IllegalArgumentException, and the player is then neither reset
        // nor released. The catch only keeps destruction from crashing.
        try {
            view.getContext().unregisterReceiver(view.screenReceiver);
            view.resetPlayer(true);
            view.setVideoURI(null);
            view.releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        videoView.resetPlayer(true);
        // The result must be set before super finishes the activity, or the caller would not
        // receive RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged (hasFocus);
        View decorView = getWindow().getDecorView();
        // The flags are reapplied each time focus comes back. Losing focus leaves them unchanged.
        if (hasFocus) {
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    @Override
    public final void c(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    @Override
    public final void start() {
        errorView.setVisibility(View.GONE);
        errorView.setText (null);
    }

    @Override
    public final void b() {
    }
}
