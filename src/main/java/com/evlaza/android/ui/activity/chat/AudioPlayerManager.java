/*
 * Plays audio through one shared ExoPlayer, one URL at a time, and tracks which URL is current and
 * whether it is paused. Callers drive it with loadAndPlay, pause, resume and stop, which are
 * synchronized on the manager. Both those calls and player events report to keyed
 * AudioPlaybackListener objects, and every report is posted to the main thread. The player is
 * built lazily and is rebuilt on demand after release or a failed build.
 */
package com.evlaza.android.ui.activity.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.ConcurrentHashMap;

public class AudioPlayerManager {

    private static final String TAG = "AudioPlayerManager";
    /**
     * volatile so the unlocked first check in getInstance cannot see a half-built manager.
     */
    private static volatile AudioPlayerManager instance;
    /**
     * Only the application context is kept, so the singleton does not keep an activity alive.
     */
    private Context context;
    private ExoPlayer player;
    private String currentPlayingUrl;
    /**
     * ExoPlayer reports isPlaying false both when paused and when idle, so this flag tells the two
     * apart. Only pause sets it; resume, a new load, stop, end, error and release clear it.
     */
    private boolean isPaused = false;

    /**
     * Keyed so an owner can replace or remove its own listener. The concurrent map lets a posted
     * notification iterate while other threads add or remove listeners.
     */
    private final ConcurrentHashMap<String, AudioPlaybackListener> listeners;
    private final Handler mainHandler;

    public interface AudioPlaybackListener {
        void onPlaybackStarted(String url);

        void onPlaybackCompleted(String url);

        void onPlaybackPaused(String url);

        void onPlaybackStopped(String url);

        void onPlaybackError(String url, String error);
    }

    private AudioPlayerManager(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listeners = new ConcurrentHashMap<>();
        initializePlayer();
    }

    /**
     * The first caller's context is used; context arguments on later calls are ignored.
     */
    public static AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager(context);
                }
            }
        }
        return instance;
    }

    private synchronized void initializePlayer() {
        if (player == null) {
            try {
                player = new ExoPlayer.Builder(context).build();
                setupPlayerListener();
            } catch (Exception e) {
                Log.e(TAG, "Error initializing player", e);
            }
        }
    }

    private void setupPlayerListener() {
        if (player != null) {
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_READY:
                            // READY is also reached while paused, when playWhenReady is false, so
                            // only requested playback counts as a start.
                            if (player.getPlayWhenReady()) {
                                notifyListeners(listener ->
                                        listener.onPlaybackStarted(currentPlayingUrl));
                            }
                            break;
                        case Player.STATE_ENDED:
                            // Copied before resetPlaybackState clears the field, because the
                            // posted notification runs later.
                            String completedUrl = currentPlayingUrl;
                            notifyListeners(listener ->
                                    listener.onPlaybackCompleted(completedUrl));
                            resetPlaybackState();
                            break;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    String errorMessage = error.getMessage() != null ?
                            error.getMessage() : "Unknown playback error";
                    Log.e(TAG, "Player error: " + errorMessage);
                    String failedUrl = currentPlayingUrl;
                    notifyListeners(listener ->
                            listener.onPlaybackError(failedUrl, errorMessage));
                    resetPlaybackState();
                }
            });
        }
    }

    private interface ListenerAction {
        void execute(AudioPlaybackListener listener);
    }

    /**
     * Each listener gets its own try, so one that throws does not stop the rest from being told.
     */
    private void notifyListeners(ListenerAction action) {
        mainHandler.post(() -> {
            for (AudioPlaybackListener listener : listeners.values()) {
                try {
                    action.execute(listener);
                } catch (Exception e) {
                    Log.e(TAG, "Error notifying listener", e);
                }
            }
        });
    }

    public synchronized void loadAndPlay(String url) {
        if (!isPlayerInitialized() || url == null || url.trim().isEmpty()) {
            return;
        }

        try {
            // If the same URL is already playing, it restarts from zero instead of reloading. If
            // the same URL is only paused, it is not playing, so it falls through and is reloaded
            // from the start.
            if (isPlaying() && url.equals(currentPlayingUrl)) {
                player.seekTo(0);
                return;
            }

            // Stopping first sends onPlaybackStopped for the old URL before currentPlayingUrl
            // changes.
            if (isPlaying() || isPaused) {
                stop();
            }

            currentPlayingUrl = url;
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
            isPaused = false;

        } catch (Exception e) {
            Log.e(TAG, "Error loading and playing audio", e);
            notifyListeners(listener ->
                    listener.onPlaybackError(url, e.getMessage()));
        }
    }

    public synchronized void stop() {
        // Does nothing when neither playing nor paused, so onPlaybackStopped is sent only for
        // audio that was actually playing or paused.
        if (!isPlayerInitialized() || !(player.isPlaying() || isPaused)) {
            return;
        }

        try {
            String lastPlayingUrl = currentPlayingUrl;
            player.stop();
            notifyListeners(listener ->
                    listener.onPlaybackStopped(lastPlayingUrl));
            resetPlaybackState();
        } catch (Exception e) {
            Log.e(TAG, "Error stopping player", e);
        }
    }

    public synchronized void pause() {
        if (!isPlayerInitialized() || !player.isPlaying()) {
            return;
        }

        try {
            player.pause();
            isPaused = true;
            notifyListeners(listener ->
                    listener.onPlaybackPaused(currentPlayingUrl));
        } catch (Exception e) {
            Log.e(TAG, "Error pausing player", e);
        }
    }

    public synchronized void resume() {
        if (!isPlayerInitialized() || !isPaused) {
            return;
        }

        try {
            player.play();
            isPaused = false;
            notifyListeners(listener ->
                    listener.onPlaybackStarted(currentPlayingUrl));
        } catch (Exception e) {
            Log.e(TAG, "Error resuming player", e);
        }
    }

    public synchronized void release() {
        try {
            if (player != null) {
                // With player null, the next call that needs a player builds a new one. Listeners
                // are cleared as well, so owners must add theirs again.
                player.release();
                player = null;
            }
            resetPlaybackState();
            listeners.clear();
        } catch (Exception e) {
            Log.e(TAG, "Error releasing player", e);
        }
    }

    private void resetPlaybackState() {
        currentPlayingUrl = null;
        isPaused = false;
    }

    private boolean isPlayerInitialized() {
        // Every caller holds the manager lock, and initializePlayer locks the same object, which
        // Java allows to reenter.
        if (player == null) {
            initializePlayer();
        }
        return player != null;
    }

    public synchronized boolean isPlaying() {
        return isPlayerInitialized() && player.isPlaying();
    }

    public synchronized boolean isPaused() {
        return isPaused;
    }

    public synchronized String getCurrentPlayingUrl() {
        return currentPlayingUrl;
    }

    /**
     * True only while that URL is actually playing. For the same URL while paused, this is false
     * and isPausedUrl is true.
     */
    public synchronized boolean isPlayingUrl(String url) {
        return url != null && url.equals(currentPlayingUrl) && isPlaying();
    }

    public synchronized boolean isPausedUrl(String url) {
        return url != null && url.equals(currentPlayingUrl) && isPaused;
    }

    public void addListener(String key, AudioPlaybackListener listener) {
        // Nulls are dropped here because the concurrent map would reject them; reusing a key
        // replaces that key's listener.
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }
}
