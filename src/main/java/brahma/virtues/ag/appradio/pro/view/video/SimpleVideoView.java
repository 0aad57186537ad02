/*
 * Video view that plays one stream and retries on failure. initVideo wires the listeners, a screen
 * on/off receiver and the stream URI once, and setCallback supplies the controller; both must come
 * before h(), which registers that receiver and loads the URI. d() unregisters it, and a() counts
 * attempts that c() resets to zero.
 */
package brahma.virtues.ag.appradio.pro.view.video;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import androidx.F3;
import androidx.G8;
import androidx.cP;
import androidx.fP;
import androidx.iP;
import androidx.s90;
import androidx.w90;
import androidx.ReceiverRegistrar;
import androidx.appcompat.app.AlertDialog;

import brahma.virtues.ag.appradio.pro.R;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class SimpleVideoView extends VideoView implements iP, fP, cP {

    public static final int BASE_VALUE = 0;
    public F3 screenReceiver;
    public IntentFilter screenFilter;

    public int attemptCount = BASE_VALUE;

    public Uri videoUri;
    public s90 playerController;

    public SimpleVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Retries playback up to three times before reporting the failure.
    @Override
    public final void a() {

        // With attemptCount starting at 0, the first three calls raise it to 1, 2 and 3 and call
        // g(); the fourth reports the error string, resets the count and shows the dialog.
        if (attemptCount < 3) {

            attemptCount++;
            g();
            return;
        }

        playerController.c(getContext().getString(R.string.string_attempts));
        // Reset before the dialog so a later run gets three fresh retries.
        attemptCount = BASE_VALUE;
        showErrorDialog();
    }

    @Override
    public final void c() {
        attemptCount = BASE_VALUE;
        playerController.start();
    }

    @Override
    public final void d() {

        resetPlayer(false);
        playerController.b();
        if (s != null) {
            ((w90) s).e(false);
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if d() runs twice or h() never ran; the catch only logs it.
        try {
            getContext().unregisterReceiver(screenReceiver);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void h() {

        // From API 33 the receiver is registered with the not-exported flag; older versions use
        // the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverRegistrar.registerReceiver(getContext(), screenReceiver, screenFilter, null, null, Context.RECEIVER_NOT_EXPORTED);

        } else {
            getContext().registerReceiver(screenReceiver, screenFilter);
        }

        i(true);
        // videoUri is the value parsed by the first initVideo call and is null if initVideo never
        // ran.
        setVideoURI(null);
        setVideoURI(videoUri);
        playerController.start();
        if (s != null) {
            ((w90) s).e(false);
        }

        super.h();
    }

    public final void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.alert_ops);
        builder.setCancelable(false);
        builder.setMessage(R.string.alert_video);
        builder.setPositiveButton(android.R.string.ok, new G8(4));
        builder.create().show();
    }

    public final void initVideo(String videoUrl) {

        // screenReceiver doubles as an init flag, so only the first call sets listeners and the
        // URI; a later call with a different URL leaves videoUri unchanged.
        if (screenReceiver == null) {

            setOnPreparedListener(this);
            setOnErrorListener(this);
            setOnCompletionListener(this);

            screenReceiver = new F3(4, this);
            screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            videoUri = Uri.parse(videoUrl);
        }

        if (s != null) {
            ((w90) s).e(false);
        }
    }

    public void setCallback(s90 playerController) {
        this.playerController = playerController;
    }
}
