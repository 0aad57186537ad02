/*
 * Video view for the splash screen: the x field of splashRef must hold the SplashActivity, which
 * a() and b() both use to launch MainActivity in a new task. c() switches the video to stretch
 * over the whole view before calling h().
 */
package brahma.virtues.ag.appradio.pro.view.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.cP;
import androidx.fP;
import androidx.iP;
import androidx.jd;

import brahma.virtues.ag.appradio.pro.ui.main.MainActivity;
import brahma.virtues.ag.appradio.pro.ui.splash.SplashActivity;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class IntroVideoView extends VideoView implements fP, iP, cP {

    /**
     * Must be set before a() or b() runs; a null reference, or an x that is not a SplashActivity,
     * throws.
     */
    public jd splashRef;

    public IntroVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Leaves the intro and opens the main screen.
    @Override
    public final void a() {
        Context context = (SplashActivity) this.splashRef.x;
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void b() {
        Context context = (SplashActivity) this.splashRef.x;
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void c() {
        setMeasureBasedOnAspectRatioEnabled(false);
        setScaleType(ScaleType.FIT_XY);
        h();
    }
}
