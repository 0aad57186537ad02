/*
 * Stands in for ExoMedia's video controls view (ExoMedia is not served): one play/pause button.
 */
package androidx;

import android.content.Context;
import android.widget.ImageButton;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class w90 extends ImageButton implements y90 {

    public w90(Context context) {
        super(context);
    }

    /** A click pauses the video while it plays and starts it otherwise; null detaches the button. */
    public void setVideoView(VideoView videoView) {
        setOnClickListener(videoView == null ? null : v -> {
            if (videoView.z.c()) {
                videoView.d();
            } else {
                videoView.h();
            }
        });
    }

    @Override
    public void a() {
        setVisibility(VISIBLE);
    }

    /** Shows pause while the video plays and play otherwise. */
    public void e(boolean playing) {
        setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
