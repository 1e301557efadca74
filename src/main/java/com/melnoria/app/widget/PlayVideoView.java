/*
 * Builds a 200dp black frame that stacks a video surface, a cover image and a centred play/pause
 * icon, all driven by one MediaPlayer. The first tap prepares the player asynchronously and
 * onPrepared starts playback; later taps pause or resume. When an error occurs, the player goes
 * back to its data source unprepared, so the next tap prepares it again. The mPreparing and
 * mPrepared flags are the state that taps, preparing and the error handler share.
 */
package com.melnoria.app.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;

import java.io.IOException;

/**
 * A player for a course's media URL: the cover image with a play/pause button over a video
 * surface (audio keeps the cover). The owner adds getVideoView() and releases mediaPlayer when
 * it is destroyed.
 */
public class PlayVideoView {
    /**
     * The surface callbacks and toggle skip their work when this is null.
     */
    public MediaPlayer mediaPlayer;

    private final FrameLayout mRoot;
    private final ImageView mCover;
    private final ImageView mPlay;
    /**
     * True once prepareAsync has finished since the last reset; mPreparing is true while a
     * prepareAsync is in flight, and taps are ignored during that time.
     */
    private boolean mPrepared;
    private boolean mPreparing;

    public PlayVideoView(Context context, String url, String coverUrl) {
        // Example: at density 3 this is 600px, and the play icon gets a quarter of it, a 150px
        // square.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        mRoot = new FrameLayout(context);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mRoot.setBackgroundColor(0xff000000);

        final SurfaceView surface = new SurfaceView(context);
        mRoot.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRoot.addView(mCover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(coverUrl)) {
            ViewTransformUtil.glideImageView(context, coverUrl, mCover, R.mipmap.flower_placeholder);
        }
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        mRoot.addView(mPlay, new FrameLayout.LayoutParams(height / 4, height / 4, Gravity.CENTER));

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface may appear before or after preparing; attaching it here covers both
                // orders.
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPreparing = false;
                mPrepared = true;
                // Playback starts as soon as preparing ends, so the first tap both prepares and
                // plays.
                play();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // A source with no video reports a 0x0 size, so the cover stays up for audio.
                mCover.setVisibility(width > 0 && height > 0 ? View.GONE : View.VISIBLE);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player stays prepared after completion, so the next tap calls play(), which
                // starts again from the beginning.
                mPlay.setImageResource(android.R.drawable.ic_media_play);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPreparing = false;
                mPrepared = false;
                mPlay.setImageResource(android.R.drawable.ic_media_play);
                // reset returns the player to idle, so the source and display have to be set again
                // before the next tap can prepare it.
                mp.reset();
                try {
                    mp.setDataSource(url);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                // Only a surface that still exists is reattached; otherwise surfaceCreated
                // attaches it later.
                if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
                    mp.setDisplay(surface.getHolder());
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            }
        });
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public View getVideoView() {
        return mRoot;
    }

    private void toggle() {
        // Taps during an asynchronous prepare are dropped so prepareAsync is not called twice.
        if (mediaPlayer == null || mPreparing) {
            return;
        }
        if (!mPrepared) {
            mPreparing = true;
            try {
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                mPreparing = false;
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mPlay.setImageResource(android.R.drawable.ic_media_play);
        } else {
            play();
        }
    }

    private void play() {
        mediaPlayer.start();
        mPlay.setImageResource(android.R.drawable.ic_media_pause);
    }
}
