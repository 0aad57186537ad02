/*
 * Stands in for ExoMedia's VideoView (ExoMedia is not served): a view that plays one URI with
 * android.media.MediaPlayer, with only the members the app calls. "/android_asset/x" and
 * "file:///android_asset/x" are read from the app's assets.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cP;
import androidx.fP;
import androidx.iP;
import androidx.y90;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;

public class VideoView extends FrameLayout {

    /** The controls; none unless the app attaches them. */
    public y90 s;
    /** Takes the player's, the surface's and audio focus events for the view. */
    public final Delegate delegate = new Delegate();
    /** The playback. */
    public final Playback z = new Playback();

    private final SurfaceView surface;
    private final ImageView preview;
    private SurfaceHolder display;
    private Uri uri;
    private boolean playWhenReady;
    private boolean handleAudioFocus = true;
    private boolean measureBasedOnAspectRatio = true;
    private ScaleType scaleType;
    private int repeatMode;
    private int videoWidth;
    private int videoHeight;
    private cP preparedListener;
    private fP completionListener;
    private iP errorListener;

    public VideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(delegate);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        preview = new ImageView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the video (null unloads it); it plays once prepared if h() was called. */
    public void setVideoURI(Uri videoUri) {
        z.close();
        uri = videoUri;
        if (videoUri == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        z.player = player;
        player.setOnPreparedListener(delegate);
        player.setOnCompletionListener(delegate);
        player.setOnErrorListener(delegate);
        player.setOnVideoSizeChangedListener(delegate);
        player.setLooping(repeatMode != 0);
        player.setDisplay(display);
        String path = videoUri.getPath();
        try {
            if ((videoUri.getScheme() == null || "file".equals(videoUri.getScheme()))
                    && path != null && path.startsWith("/android_asset/")) {
                try (AssetFileDescriptor asset = getContext().getAssets().openFd(path.substring(15))) {
                    player.setDataSource(asset);
                }
            } else {
                player.setDataSource(getContext(), videoUri);
            }
            player.prepareAsync();
        } catch (Exception e) {
            post(() -> {
                if (z.player == player) {
                    delegate.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    public void setMeasureBasedOnAspectRatioEnabled(boolean enabled) {
        measureBasedOnAspectRatio = enabled;
        requestLayout();
    }

    public void setHandleAudioFocus(boolean handle) {
        handleAudioFocus = handle;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
        requestLayout();
    }

    public void setOnPreparedListener(cP listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(fP listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(iP listener) {
        errorListener = listener;
    }

    /** The picture shown until the video is prepared. */
    public void setPreviewImage(int resId) {
        preview.setImageResource(resId);
    }

    /** 0 plays once; any other mode plays the video over and over. */
    public void setRepeatMode(int mode) {
        repeatMode = mode;
        if (z.player != null) {
            z.player.setLooping(mode != 0);
        }
    }

    /** Starts, or starts as soon as prepared; after resetPlayer() it loads the video again. */
    public void h() {
        playWhenReady = true;
        if (z.player == null && uri != null) {
            setVideoURI(uri);
        }
        if (z.prepared) {
            play();
        }
    }

    private void play() {
        if (handleAudioFocus) {
            delegate.k();
        }
        z.player.start();
    }

    /** Pauses. */
    public void d() {
        playWhenReady = false;
        if (z.c()) {
            z.player.pause();
        }
        abandonAudioFocus();
    }

    /** Stops and lets the player go, keeping the URI for h(); true shows the preview again. */
    public void resetPlayer(boolean clearSurface) {
        playWhenReady = false;
        z.close();
        abandonAudioFocus();
        if (clearSurface) {
            i(true);
        }
    }

    /** Releases the player and forgets the video. */
    public void releasePlayer() {
        resetPlayer(false);
        uri = null;
    }

    /** Loads the video again from its start and plays it when prepared. */
    public void g() {
        if (uri != null) {
            playWhenReady = true;
            setVideoURI(uri);
        }
    }

    /** Shows or hides the preview picture. */
    public void i(boolean show) {
        preview.setVisibility(show ? VISIBLE : GONE);
    }

    private void abandonAudioFocus() {
        if (handleAudioFocus) {
            ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(delegate);
        }
    }

    /** Like ExoMedia's default, the player is released when the view leaves its window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        boolean fit = videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0;
        if (fit) {
            // The largest size with the video's proportions that fits the space.
            if (width * videoHeight > height * videoWidth) {
                width = height * videoWidth / videoHeight;
            } else {
                height = width * videoHeight / videoWidth;
            }
            if (measureBasedOnAspectRatio) {
                widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        // FIT_XY stretches the picture over the view; otherwise it keeps its proportions, centred.
        boolean stretch = !fit || scaleType == ScaleType.FIT_XY;
        LayoutParams params = (LayoutParams) surface.getLayoutParams();
        params.width = stretch ? LayoutParams.MATCH_PARENT : width;
        params.height = stretch ? LayoutParams.MATCH_PARENT : height;
        super.onMeasure(widthSpec, heightSpec);
    }

    /** The player of the video. */
    public final class Playback {

        MediaPlayer player;
        boolean prepared;

        /** Whether the video is playing. */
        public boolean c() {
            return prepared && player.isPlaying();
        }

        void close() {
            if (player != null) {
                player.release();
            }
            player = null;
            prepared = false;
        }
    }

    public final class Delegate implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
            AudioManager.OnAudioFocusChangeListener {

        /** Takes audio focus for the video. */
        public void k() {
            ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
                    .requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            z.prepared = true;
            i(false);
            if (playWhenReady) {
                play();
            }
            if (preparedListener != null) {
                preparedListener.c();
            }
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            playWhenReady = false;
            if (completionListener != null) {
                completionListener.b();
            }
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            z.prepared = false;
            if (errorListener != null) {
                errorListener.a();
            }
            return true;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            display = holder;
            if (z.player != null) {
                z.player.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            display = null;
            if (z.player != null) {
                z.player.setDisplay(null);
            }
        }

        @Override
        public void onAudioFocusChange(int change) {
            if (change == AudioManager.AUDIOFOCUS_LOSS) {
                d();
            }
        }
    }
}
