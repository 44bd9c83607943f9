/*
 * Plays one video from a URL in a full-screen activity and hands the playback position back to the
 * caller. The caller starts it with getStartIntent, which packs the URL and a start position.
 * setUp reads them back, and initializePlayer builds an ExoPlayer, seeks to that position and
 * starts playback while a player listener toggles the progress bar. Leaving by back or by the
 * close button returns the player's current position as the activity result, and lifecycle
 * callbacks pause, resume and finally release the player.
 */
package com.evlaza.android.ui.activity.user.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;

import javax.inject.Inject;

public class VideoFullScreenActivity extends BaseActivity implements VideoFullScreenMvpView {

    @Inject
    VideoFullScreenMvpPresenter<VideoFullScreenMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.fullscreen_player_view)
    PlayerView fullscreenPlayerView;
    @BindView(R.id.fullscreen_progress_bar)
    ProgressBar progressBar;

    private ExoPlayer exoPlayer;
    private String videoUrl;
    private long playbackPosition = 0;

    /**
     * The extra keys "videoUrl" and "playbackPosition" must match the keys setUp reads; the
     * position is in milliseconds, as ExoPlayer.seekTo takes it.
     */
    public static Intent getStartIntent(Context context, String videoUrl, long playbackPosition) {
        Intent intent = new Intent(context, VideoFullScreenActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("playbackPosition", playbackPosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full_screen);
        // Injection and binding come before setUp, which needs the bound close button, player view
        // and progress bar.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupFullScreen();
        mPresenter.onAttach(this);
        setUp();
    }

    private void setupFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them only
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // If the player was never built, as when the URL is missing, the result position is 0.
        resultIntent.putExtra("playbackPosition",
                exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    protected void setUp() {
        videoUrl = getIntentStringData("videoUrl");
        playbackPosition = getIntent().getLongExtra("playbackPosition", 0L);

        if (videoUrl != null && !videoUrl.isEmpty()) {
            initializePlayer();
        } else {
            // A null or empty URL closes the screen at once and reports position 0.
            onBackPressed();
        }

        toolbarCloseButton.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void initializePlayer() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            exoPlayer = new ExoPlayer.Builder(this).build();
            fullscreenPlayerView.setPlayer(exoPlayer);

            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            exoPlayer.setMediaItem(mediaItem);

            // A position of 0 or less starts from the beginning without a seek.
            if (playbackPosition > 0) {
                exoPlayer.seekTo(playbackPosition);
            }

            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        progressBar.setVisibility(View.GONE);
                    } else if (state == Player.STATE_BUFFERING) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (state == Player.STATE_ENDED) {
                        progressBar.setVisibility(View.GONE);
                        exoPlayer.seekTo(0L);
                        exoPlayer.pause();
                    }
                }
            });

            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();
        }
    }

    private void releasePlayer() {
        if (exoPlayer != null) {
            playbackPosition = exoPlayer.getCurrentPosition();
            // Releasing the player and nulling the field make the null checks in onPause, onResume
            // and onBackPressed skip the player afterwards.
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null) {
            exoPlayer.play();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        mPresenter.onDetach();
        super.onDestroy();
    }
}
