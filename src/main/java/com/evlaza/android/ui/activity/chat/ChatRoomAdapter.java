/*
 * Shows a chat conversation in a RecyclerView, drawing each message as a right bubble when its
 * sender ID equals the current user ID and as a left bubble otherwise. Text, image, video, voice
 * and call rows are chosen from the message content. The adapter owns one ExoPlayer for inline
 * video and listens to the shared AudioPlayerManager for voice. Both feed per-position play-state
 * maps, which are written on the main thread and read back when notifyItemChanged rebinds the
 * affected row. Scrolling pauses media whose row has left the screen, and changes that shift
 * positions stop the video and clear the maps, because the maps are keyed by position.
 * setCurrentUserId must be called before rows bind.
 */
package com.evlaza.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.ChatRoomResponse;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenActivity;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elyeproj.loaderviewlibrary.LoaderImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance both renders rows and receives audio playback events, and the inner ViewHolder
 * reads and writes the outer fields below directly.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter<BaseViewHolder> implements AudioPlayerManager.AudioPlaybackListener  {
    private Callback mCallback;
    private List<ChatRoomResponse.Data> chatList;
    private ExoPlayer currentVideoPlayer;
    private PlayerView currentPlayerView;
    /**
     * Adapter position of the row whose video the current player holds. -1 means no video is
     * loaded, and the value goes back to -1 whenever the player is released.
     */
    private int currentVideoPosition = -1;
    private String currentPlayingVideoUrl;
    private Activity activity;
    private AudioPlayerManager audioPlayerManager;
    /**
     * Handler on the main looper. Play-state updates are posted through it, so the list, the maps
     * and the notify calls are touched on the main thread whatever thread the event comes from.
     */
    private Handler mainHandler;
    private RecyclerView recyclerView; 
    private String currentUserId;


    public String getCurrentUserId() {
        return currentUserId;
    }
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * The list passed in is kept as the same object, so addItems and the other mutators change the
     * caller's list too. The audio listener is registered under the key "ChatRoomAdapter", which
     * releasePlayer later removes by the same key.
     */
    public ChatRoomAdapter(Activity activity, List<ChatRoomResponse.Data> chatResponseList) {
        this.chatList = chatResponseList;
        this.activity = activity;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.audioPlayerManager = AudioPlayerManager.getInstance(activity);
        audioPlayerManager.addListener("ChatRoomAdapter", this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Runs on every scroll delta, so the visibility check fires many times during one fling. It
     * only pauses media and never resumes it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            checkVisibilityAndPauseMedia();
        }
    };

    /**
     * Pauses inline video and voice playback whose row lies outside the first-to-last visible
     * range. The layout manager is cast to LinearLayoutManager, so the RecyclerView must use that
     * class or a subclass of it.
     */
    private void checkVisibilityAndPauseMedia() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Eğer oynatılan video artık görünmüyorsa durdur
                if (currentVideoPosition != -1 && currentVideoPlayer != null) {
                    // Example: with rows 3 to 9 visible and a video at position 12, 12 > 9, so the
                    // video is paused and a button update is posted for position 12. On an empty
                    // list both bounds come back as -1, so any loaded video at position 0 or above
                    // is paused.
                    if (currentVideoPosition < firstVisible || currentVideoPosition > lastVisible) {
                        pauseCurrentVideo();
                    }
                }

                // Eğer oynatılan ses artık görünmüyorsa durdur
                if (audioPlayerManager.isPlaying()) {
                    // The playing URL is matched against URLs rebuilt from each visible row's
                    // message with the same voice upload prefix that displayMessageTypeSound uses.
                    // The two must stay identical for a visible clip to be found.
                    String currentlyPlaying = audioPlayerManager.getCurrentPlayingUrl();
                    boolean found = false;
                    for (int i = firstVisible; i <= lastVisible; i++) {
                        // Skips indexes outside the list, such as the -1 both bounds return when
                        // nothing is laid out. If no valid index matches, found stays false and
                        // the audio is paused.
                        if (i >= 0 && i < chatList.size()) {
                            String itemUrl = "https://media.example/upload/voice/" + chatList.get(i).getMessage();
                            if (itemUrl.equals(currentlyPlaying)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    // Example: a clip from row 4 is playing while rows 10 to 20 show. No visible
                    // row builds its URL, so the manager is paused.
                    if (!found) {
                        audioPlayerManager.pause();
                    }
                }
            }
        }
    }

    public interface Callback {
        void onItemClick(FeedResponse.Data data);
        void onRetryClick();
    }
    public void setCallback(ChatRoomAdapter.Callback callback) {
        mCallback = callback;
    }

    // Ses ve video oynatma durumları (pozisyon -> oynuyor mu)
    private final ConcurrentHashMap<Integer, Boolean> audioPlayingStates = new ConcurrentHashMap<>();
    /**
     * Both maps are keyed by adapter position, so any insert or removal above a row would leave
     * its entry pointing at a different row, which is why list changes clear them. A missing entry
     * reads as not playing when a row binds.
     */
    private final ConcurrentHashMap<Integer, Boolean> videoPlayingStates = new ConcurrentHashMap<>();
    
    
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both the left and the right bubble;
        // binding decides which one shows.
        return new ChatRoomAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_room, parent, false));
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    public void addItems(List<ChatRoomResponse.Data> chatResponseList) {
        // Releases the player before the list changes, because its stored position would otherwise
        // refer to whatever message lands at that index. The whole list is then replaced and every
        // row rebinds.
        stopAllVideos();
        chatList.clear();
        chatList.addAll(chatResponseList);
        //Video ve ses oynatma durumlarını temizle
        audioPlayingStates.clear();
        videoPlayingStates.clear();
        notifyDataSetChanged();
    }

    /**
     * Older history goes above the rows already shown. Positions move, so a playing video stops
     * as it does when the list is replaced.
     */
    public void addOlderItems(List<ChatRoomResponse.Data> olderList) {
        stopAllVideos();
        // stopAllVideos has already emptied the video map, and the audio map is cleared here
        // because every existing position grows by olderList.size(). Example: inserting 20 older
        // messages moves a row at 3 to 23, and an entry left at 3 would mark the wrong row as
        // playing.
        audioPlayingStates.clear();
        chatList.addAll(0, olderList);
        notifyItemRangeInserted(0, olderList.size());
    }

    public void addItem(String meid, String userId, String message) {
        // Geçici id (-1) ve şu anki tarih ile yerel mesaj ekle
        String _messagId = "-1";
        // The local timestamp uses the device locale and a dotted year-month-day layout.
        // calculatorTimeDifference later receives it as this row's creation date.
        String dateString = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(new Date());
        chatList.add(new ChatRoomResponse.Data(_messagId, meid, userId, message, String.valueOf(dateString)));
        // Appending at the end shifts no existing position, so the play-state maps stay valid; the
        // whole list is still redrawn.
        notifyDataSetChanged();
    }

    public void addItemObject(ChatRoomResponse.Data data) {
        chatList.add(data);
        notifyItemInserted(chatList.size() - 1);
    }

    public void removeLastItem() {
        if (chatList.size() > 0) {
            chatList.remove(chatList.size() - 1);
            notifyDataSetChanged();
        }
    }

    //Player Lifecycle Temizleme Metotları
    public void releasePlayer() {
        // Stops the inline video, unregisters this adapter from AudioPlayerManager under the
        // constructor's key, and empties both maps. The shared audio manager itself is neither
        // paused nor released here.
        stopAllVideos();
        if (audioPlayerManager != null) {
            audioPlayerManager.removeListener("ChatRoomAdapter");
        }
        audioPlayingStates.clear();
        videoPlayingStates.clear();
    }

    /**
     * Releasing the player frees its resources. Nulling the fields and resetting the position to
     * -1 lets a later click on any row start a fresh player. The video map is cleared even when no
     * player exists.
     */
    private void stopAllVideos() {
        if (currentVideoPlayer != null) {
            currentVideoPlayer.stop();
            currentVideoPlayer.release();
            currentVideoPlayer = null;
            currentPlayingVideoUrl = null;
            currentVideoPosition = -1;
            currentPlayerView = null;
        }
        videoPlayingStates.clear(); 
    }

    /**
     * Acts only while the player is actually playing; a paused or ended player is left as it is.
     */
    private void pauseCurrentVideo() {
        if (currentVideoPlayer != null && currentVideoPlayer.isPlaying()) {
            currentVideoPlayer.pause();
            updateVideoPlayButton(currentVideoPosition, true, false);
        }
    }
    // Play butonunu güncellemek için yardımcı metod
    private void updateVideoPlayButton(int position, boolean isPlayEnabled, boolean isReplay) {
        // The position check runs when the posted task executes, not when it is posted: if another
        // video started in between, currentVideoPosition has moved and the update is dropped.
        // Example: pausing position 5 stores !true && !false = false under key 5 and rebinds row 5
        // with a play button.
        mainHandler.post(() -> {
            if (position == currentVideoPosition) {
                // Video oynatma durumunu güncelle
                videoPlayingStates.put(position, !isPlayEnabled && !isReplay);
                // Sadece bu item'ı güncelle
                notifyItemChanged(position);
            }
        });
    }

    //Metot implementasyonları
    @Override
    public void onPlaybackStarted(String url) {
        // All five playback callbacks funnel into updateAudioStatesForUrl. Only a start marks the
        // row as playing; pause, stop, completion and error all mark it not playing, which brings
        // back the play icon.
        updateAudioStatesForUrl(url, true);
    }
    @Override
    public void onPlaybackPaused(String url) {
        updateAudioStatesForUrl(url, false);
    }
    @Override
    public void onPlaybackStopped(String url) {
        updateAudioStatesForUrl(url, false);
    }
    @Override
    public void onPlaybackCompleted(String url) {
        updateAudioStatesForUrl(url, false);
    }
    @Override
    public void onPlaybackError(String url, String error) {
        updateAudioStatesForUrl(url, false);
    }
    private void updateAudioStatesForUrl(String url, boolean isPlaying) {
        mainHandler.post(() -> {
            // Hangi pozisyondaki URL'nin çalınmakta olduğunu bul
            for (int i = 0; i < chatList.size(); i++) {
                // The URL is rebuilt the same way displayMessageTypeSound builds it. The scan
                // stops at the first matching row, so when several rows carry the same message
                // only the earliest one changes. When no row matches, nothing is stored or
                // redrawn.
                if (("https://media.example/upload/voice/" + chatList.get(i).getMessage()).equals(url)) {
                    // sadece bu pozisyonu güncelle
                    audioPlayingStates.put(i, isPlaying);
                    notifyItemChanged(i);
                    break;
                }
            }
        });
    }
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Stopping here keeps the shared player from staying tied to a PlayerView that is about to
        // show another message.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).cleanup();
        }
    }

    /**
     * Every position reports the same view type, so all rows share one holder class and one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    /**
     * Holds both bubble sides of one row. Holders are reused for other messages, so each bind
     * first resets every view to defaults and then reveals only the side and content needed.
     */
    public class ViewHolder extends BaseViewHolder {
        // ====== //
        // General
        // ====== //
        @BindView(R.id.chat_left_container) CardView leftFrameView;
        @BindView(R.id.chat_left_message_text) TextView leftMessageText;
        @BindView(R.id.chat_left_creation_date) TextView leftCreationDate;
        @BindView(R.id.chat_left_message_image) LoaderImageView leftMessageImage;
        @BindView(R.id.chat_left_player_view) PlayerView leftPlayerView;
        /**
         * Bound to the left layout's full-screen control; setupFullScreenButton gives it a click
         * handler whenever a video starts from either side.
         */
        @BindView(R.id.chat_left_full_screen) TextView fullscreenButton;
        @BindView(R.id.chat_right_container) CardView rightFrameView;
        @BindView(R.id.chat_right_message_text) TextView rightMessageText;
        @BindView(R.id.chat_right_creation_date) TextView rightCreationDate;
        @BindView(R.id.chat_right_message_image) LoaderImageView rightMessageImage;
        @BindView(R.id.chat_right_player_view) PlayerView rightPlayerView;
        @BindView(R.id.chat_left_video_play_button) ImageView leftVideoPlayButton;
        @BindView(R.id.chat_left_video_label) TextView leftVideoPlayLabel;
        @BindView(R.id.chat_right_video_play_button) ImageView rightVideoPlayButton;
        @BindView(R.id.chat_right_video_label) TextView rightVideoPlayLabel;
        @BindView(R.id.chat_left_video_container) View leftVideoContainer;
        @BindView(R.id.chat_right_video_container) View rightVideoContainer;
        /**
         * Position from the last onBind call, which cleanup uses to tell whether the playing video
         * belongs to this holder; -1 before the first bind.
         */
        private int currentPosition = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {
            cleanup();
        }

        public void cleanup() {
            // Ana metod: Item'in temizlenmesi gerektiğinde çağrılır
            if (currentVideoPosition == currentPosition && currentVideoPlayer != null) {
                // Compares against the position from the last bind, not the current adapter
                // position. When they match, the single shared player is stopped and released.
                stopAllVideos();
            }
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            currentPosition = position;
            // Varsayılan durumlar
            defaultItemProps();
            // Data
            ChatRoomResponse.Data data = chatList.get(position);
            // Type of message
            String messageType = CommonUtils.getMessageType(data.getMessage());
            // Sender or current user missing: show error message
            if (data.getMeID() == null || getCurrentUserId() == null) {
                // This check comes before any display method because each display method calls
                // equals on the sender ID, which would throw on null.
                displayMessageTypeError();
                return;
            }
            // Message type
            switch (messageType) {
                // The type comes from CommonUtils.getMessageType on the message content.
                // "callVideo" and "callVoice" share one display method, and any other value,
                // including unknown types, is shown as plain text.
                case "image":
                    displayMessageTypeImage(data);
                    return;
                case "video":
                    displayMessageTypeVideo(data, position);
                    return;
                case "sound":
                    displayMessageTypeSound(data, position);
                    return;
                case "callVideo":
                case "callVoice":
                    displayMessageTypeCall(data, messageType);
                    return;
                default: //text
                    displayMessageTypeText(data);
                    break;
            }
        }

        /**
         * Writes the message to the chosen side's text view. The date text is set from
         * calculatorTimeDifference even when the raw date is null or empty, but in that case the
         * date view stays hidden.
         */
        void displayMessageTypeText(ChatRoomResponse.Data data) {
            // Data
            String meid = data.getMeID();
            String message = data.getMessage();
            String creationDate = data.getCreationDate();
            // Message me or another user
            if (meid.equals(getCurrentUserId())) {
                // Right message
                rightFrameView.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.GONE);
                // Set message string
                rightMessageText.setText(message);
                // Set creation date
                String rightCD = CommonUtils.calculatorTimeDifference(creationDate);
                rightCreationDate.setText(rightCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    rightCreationDate.setVisibility(View.VISIBLE);
                } else {
                    rightCreationDate.setVisibility(View.GONE);
                }
            } else {
                // Left message
                rightFrameView.setVisibility(View.GONE);
                leftFrameView.setVisibility(View.VISIBLE);
                // Set message string
                leftMessageText.setText(message);
                // Set creation date
                String leftCD = CommonUtils.calculatorTimeDifference(creationDate);
                leftCreationDate.setText(leftCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    leftCreationDate.setVisibility(View.VISIBLE);
                } else {
                    leftCreationDate.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows a downsized thumbnail and opens the full image on tap. The thumbnail URL joins the
         * image upload prefix, the MEDIUM folder type and the WebP name derived from the message;
         * the tap passes the prefix plus the raw message to ZoomActivity.
         */
        void displayMessageTypeImage(ChatRoomResponse.Data data) {
            // Data
            String meid = data.getMeID();
            String message = data.getMessage();
            String creationDate = data.getCreationDate();
            // Message me or another user
            if (meid.equals(getCurrentUserId())) {
                // Right message
                rightMessageText.setVisibility(View.GONE);
                rightMessageImage.setVisibility(View.VISIBLE);
                rightFrameView.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.GONE);
                String rightCD = CommonUtils.calculatorTimeDifference(creationDate);
                rightCreationDate.setText(rightCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    rightCreationDate.setVisibility(View.VISIBLE);
                } else {
                    rightCreationDate.setVisibility(View.GONE);
                }

                // Load image to container rightMessageImage
                String imageURL = "https://media.example/upload/images/" +
                        AppConstants.ImagesFolder.MEDIUM.getType() +
                        CommonUtils.getWebpImageName(message);
                // Image big
                String imageURLBig = "https://media.example/upload/images/" + message;
                // Glide caches both the source and the transformed image on disk, shows the
                // placeholder while loading, and sizes the result to 500 by 800 pixels.
                Glide.with(itemView)
                        .load(imageURL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_image_placeholder)
                        .apply(new RequestOptions().override(500, 800))
                        .into(rightMessageImage);
                // Image big
                rightFrameView.setOnClickListener(v -> {
                    Intent intent = ZoomActivity.getStartIntent(activity);
                    intent.putExtra("imageUrl", imageURLBig);

                    // The image view is the shared element under the name galleryImageTransition,
                    // so the opened screen must use that same transition name for the animation to
                    // connect.
                    Pair<View, String> sharedView = Pair.create(rightMessageImage, "galleryImageTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(activity, sharedView);

                    activity.startActivity(intent, options.toBundle());
                });
            } else {
                // Left message
                leftMessageText.setVisibility(View.GONE);
                leftMessageImage.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.VISIBLE);
                rightFrameView.setVisibility(View.GONE);
                String leftCD = CommonUtils.calculatorTimeDifference(creationDate);
                leftCreationDate.setText(leftCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    leftCreationDate.setVisibility(View.VISIBLE);
                } else {
                    leftCreationDate.setVisibility(View.GONE);
                }
                // Load image to container leftMessageImage
                String imageURL = "https://media.example/upload/images/" +
                        AppConstants.ImagesFolder.MEDIUM.getType() +
                        CommonUtils.getWebpImageName(message);
                //Image big
                String imageURLBig = "https://media.example/upload/images/" + message;
                Glide.with(itemView)
                        .load(imageURL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_image_placeholder)
                        .apply(new RequestOptions().override(500, 800))
                        .into(leftMessageImage);
                //Image big
                leftFrameView.setOnClickListener(v -> {
                    Intent intent = ZoomActivity.getStartIntent(activity);
                    intent.putExtra("imageUrl", imageURLBig);

                    Pair<View, String> sharedView = Pair.create(leftMessageImage, "galleryImageTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(activity, sharedView);

                    activity.startActivity(intent, options.toBundle());
                });
            }
        }

        void displayMessageTypeVideo(ChatRoomResponse.Data data, int position) {
            // Data
            String meid = data.getMeID();
            String message = data.getMessage();
            String creationDate = data.getCreationDate();
            // Video URL oluştur
            String videoURL = "https://media.example/upload/video/" + message;
            Boolean isVideoPlaying = videoPlayingStates.get(position);
            boolean shouldShowPause = isVideoPlaying != null && isVideoPlaying;

            // Own messages use the right player and button, others the left; the final flag tells
            // setupVideoMessage which side's views to reveal.
            if (meid.equals(getCurrentUserId())) {
                // Right message
                setupVideoMessage(rightFrameView, rightPlayerView, rightVideoPlayButton, creationDate, videoURL, position, shouldShowPause, false);
            } else {
                // Left message
                setupVideoMessage(leftFrameView, leftPlayerView, leftVideoPlayButton, creationDate, videoURL, position, shouldShowPause, true);
            }
        }

        void displayMessageTypeCall(ChatRoomResponse.Data data, String messageType) {
            // Data
            String meid = data.getMeID();
            String message = data.getMessage();
            String creationDate = data.getCreationDate();
            // Fonts
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.sf_pro_regullar);
            // Message me or another user
            if (meid.equals(getCurrentUserId())) {
                // Right message
                rightFrameView.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.GONE);

                // The call background replaces the side's normal color. defaultItemProps restores
                // the normal color on the next bind, so a reused holder does not keep it.
                rightFrameView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.chat_call_bg));
                // onBind routes only "callVideo" and "callVoice" here, so anything that is not
                // "callVideo" gets the voice-call label.
                String text = messageType.equals("callVideo") ?
                        "✆  Görüntülü Arama Çağrısı" : "✆  Sesli Arama Çağrısı";
                rightMessageText.setText(text);
                rightMessageText.setTypeface(typeface);
                rightMessageText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rightMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                String rightCD = CommonUtils.calculatorTimeDifference(creationDate);
                rightCreationDate.setText(rightCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    rightCreationDate.setVisibility(View.VISIBLE);
                } else {
                    rightCreationDate.setVisibility(View.GONE);
                }
            } else {
                // Left message
                rightFrameView.setVisibility(View.GONE);
                leftFrameView.setVisibility(View.VISIBLE);

                // No text color is set on this side, so the left text keeps the black that
                // defaultItemProps gave it.
                leftFrameView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.chat_call_bg));
                String text = messageType.equals("callVideo") ?
                        "✆  Görüntülü Arama Çağrısı" : "✆  Sesli Arama Çağrısı";
                leftMessageText.setText(text);
                leftMessageText.setTypeface(typeface);
                leftMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                String leftCD = CommonUtils.calculatorTimeDifference(creationDate);
                leftCreationDate.setText(leftCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    leftCreationDate.setVisibility(View.VISIBLE);
                } else {
                    leftCreationDate.setVisibility(View.GONE);
                }
            }
        }
        
        /**
         * Used when the sender ID or the current user ID is null. The row shows a fixed string
         * resource as an incoming message, with no date.
         */
        void displayMessageTypeError() {
            rightFrameView.setVisibility(View.GONE);
            leftFrameView.setVisibility(View.VISIBLE);
            leftMessageText.setText(R.string.chat_room_message_error);
            leftCreationDate.setVisibility(View.GONE);
        }

        /**
         * The caller picks the container, player view and button from one side; isLeft selects
         * which side's text, image, container and date views are changed.
         */
        private void setupVideoMessage(FrameLayout container, PlayerView playerView, ImageView playButton, String creationDate, String videoUrl, int position, boolean shouldShowPause, boolean isLeft) {
            if (isLeft) {
                leftMessageText.setVisibility(View.GONE);
                leftMessageImage.setVisibility(View.GONE);
                leftPlayerView.setVisibility(View.VISIBLE);
                leftVideoContainer.setVisibility(View.VISIBLE);
                rightFrameView.setVisibility(View.GONE);
                leftFrameView.setVisibility(View.VISIBLE);
                leftVideoPlayLabel.setVisibility(View.VISIBLE);
                leftCreationDate.setText(CommonUtils.calculatorTimeDifference(creationDate));
                if (creationDate != null && !creationDate.isEmpty()) {
                    leftCreationDate.setVisibility(View.VISIBLE);
                } else {
                    leftCreationDate.setVisibility(View.GONE);
                }
            } else {
                rightMessageText.setVisibility(View.GONE);
                rightMessageImage.setVisibility(View.GONE);
                rightVideoContainer.setVisibility(View.VISIBLE);
                rightPlayerView.setVisibility(View.VISIBLE);
                rightFrameView.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.GONE);
                rightVideoPlayLabel.setVisibility(View.VISIBLE);
                rightCreationDate.setText(CommonUtils.calculatorTimeDifference(creationDate));
                if (creationDate != null && !creationDate.isEmpty()) {
                    rightCreationDate.setVisibility(View.VISIBLE);
                } else {
                    rightCreationDate.setVisibility(View.GONE);
                }
            }
            // Video oynarken buton gizli, duraklatıldığında play butonu
            boolean isVideoPlaying = (position == currentVideoPosition &&
                    currentVideoPlayer != null &&
                    currentVideoPlayer.isPlaying());
            // Duraklatılmış video için play butonu göster
            boolean isVideoReplay = (position == currentVideoPosition &&
                    currentVideoPlayer != null &&
                    !currentVideoPlayer.isPlaying());

            // Three button states: hidden while this row's video plays; the play arrow when this
            // row holds the player but it is not playing (paused, buffering or ended); and the
            // filled play circle for rows without the player. Example: after the video at position
            // 5 is paused, row 5 rebinds with the arrow and row 6 with the circle.
            if (isVideoPlaying) {
                playButton.setVisibility(View.GONE);
            } else if (isVideoReplay) {
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            } else {
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_play_circle_filled);
            }
            // Container ve play button'a aynı click listener'ı ekle
            View.OnClickListener videoClickListener = v -> {
                // getAdapterPosition is read at click time because the row may have moved since it
                // was bound; the bound position is used only when that returns NO_POSITION.
                int adapterPos = getAdapterPosition();
                handleVideoClick(playerView, videoUrl, adapterPos == RecyclerView.NO_POSITION ? position : adapterPos, playButton);
            };
            container.setOnClickListener(videoClickListener);
            playButton.setOnClickListener(videoClickListener);
        }

        private void handleVideoClick(PlayerView playerView, String videoUrl, int position, ImageView playButton) {
            // A click on the row that owns the player toggles it. A click on any other row starts
            // a new player there, which releases the old one.
            if (position == currentVideoPosition && currentVideoPlayer != null) {
                //REPLAY
                if (currentVideoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                    // Video bitmişse başa sar ve oynat
                    currentVideoPlayer.seekTo(0);
                    // STATE_ENDED is checked before isPlaying, because an ended player also
                    // reports not playing and would otherwise fall into the plain resume branch
                    // without rewinding to the start.
                    currentVideoPlayer.play();
                    playButton.setVisibility(View.GONE);
                    return;
                }
                if (currentVideoPlayer.isPlaying()) {
                    currentVideoPlayer.pause();
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }else {
                    // Covers the paused and buffering states. The button is hidden at once rather
                    // than waiting for a player state change.
                    currentVideoPlayer.play();
                    playButton.setVisibility(View.GONE);
                }
            } else {
                // Yeni video başlat
                playVideoWithExoPlayer(playerView, videoUrl, position, playButton);
            }
        }

        private void playVideoWithExoPlayer(PlayerView playerView, String videoUrl, int position, ImageView playButton) {
            // Any exception while building or starting the player is printed and not rethrown, so
            // a failed start does not propagate out of the click handler.
            try {
                //Önce tüm videoları durdur ve temizle
                stopAllVideos();
                //Yeni player oluştur
                currentVideoPlayer = new ExoPlayer.Builder(activity).build();
                // Attaching the new player to this row's PlayerView makes the frames appear here.
                // stopAllVideos has just released the old player, so at most one player is
                // referenced at a time.
                playerView.setPlayer(currentVideoPlayer);
                //Referansları güncelle
                currentPlayerView = playerView;
                // The position is stored before playback starts, so cleanup, the scroll check and
                // the next click recognise this row as the owner.
                currentVideoPosition = position;
                currentPlayingVideoUrl = videoUrl;
                //Media kaynağını ayarla
                MediaItem mediaItem = MediaItem.fromUri(videoUrl);
                currentVideoPlayer.setMediaItem(mediaItem);
                //Listener ekle
                currentVideoPlayer.addListener(new Player.Listener() {
                    // The listener captures this row's position and button. READY while playing
                    // marks the row playing and hides the button; ENDED marks it not playing and
                    // shows the replay icon; other states change nothing.
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        switch (state) {
                            case Player.STATE_READY:
                                if (currentVideoPlayer.isPlaying()) {
                                    // Sadece bu video için durumu güncelle
                                    videoPlayingStates.put(position, true);
                                    playButton.setVisibility(View.GONE);
                                }
                                break;
                            case Player.STATE_ENDED:
                                // Sadece bu video için durumu güncelle
                                videoPlayingStates.put(position, false);
                                playButton.setVisibility(View.VISIBLE);
                                playButton.setImageResource(R.drawable.ic_replay);
                                break;
                        }
                    }
                });
                //Fullscreen buton
                setupFullScreenButton(videoUrl);
                //Oynat
                currentVideoPlayer.prepare();
                // prepare must come before play so the media item loads; play then starts as soon
                // as the player is ready.
                currentVideoPlayer.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setupFullScreenButton(String videoUrl){
            // Fullscreen butonuna click listener ekle
            if (fullscreenButton != null) {
                // The click reads the shared player when it happens, not when the listener was
                // attached, so it acts on whichever video is loaded then. With no player, the
                // full-screen view opens from position 0.
                fullscreenButton.setOnClickListener(v -> {
                    // Mevcut pozisyonu al
                    long currentPos = 0;
                    if (currentVideoPlayer != null) {
                        currentPos = currentVideoPlayer.getCurrentPosition();
                        // Player'ı duraklat
                        currentVideoPlayer.pause();
                    }
                    // Fullscreen activity'yi aç
                    Intent intent = VideoFullScreenActivity.getStartIntent(activity, videoUrl, currentPos);
                    // The millisecond position from getCurrentPosition goes to the full-screen
                    // screen, and the activity gets its result back under request code 1001.
                    activity.startActivityForResult(intent, 1001);

                }); //LISTENER
            }
        }

        /**
         * Builds the clip URL from the voice upload prefix plus the message, the same form the
         * scroll check and updateAudioStatesForUrl rebuild for matching. It also reads this
         * position's audio flag to choose the play or pause icon.
         */
        void displayMessageTypeSound(ChatRoomResponse.Data data, int position) {
            String meid = data.getMeID();
            String message = data.getMessage();
            String creationDate = data.getCreationDate();
            String audioURL = "https://media.example/upload/voice/" + message;
            Boolean isAudioPlaying = audioPlayingStates.get(position);
            boolean shouldShowPause = isAudioPlaying != null && isAudioPlaying;
            // Container ve text referansları
            if (meid.equals(getCurrentUserId())) {
                // Right message
                setupAudioMessage(rightFrameView, rightMessageText, creationDate, audioURL, position, shouldShowPause, false);
            } else {
                // Left message
                setupAudioMessage(leftFrameView, leftMessageText, creationDate, audioURL, position, shouldShowPause, true);
            }
        }

        private void setupAudioMessage(FrameLayout container, TextView textView, String creationDate, String audioURL, int position, boolean shouldShowPause, boolean isLeft) {
            if (isLeft) {
                rightFrameView.setVisibility(View.GONE);
                leftFrameView.setVisibility(View.VISIBLE);
                String leftCD = CommonUtils.calculatorTimeDifference(creationDate);
                leftCreationDate.setText(leftCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    leftCreationDate.setVisibility(View.VISIBLE);
                } else {
                    leftCreationDate.setVisibility(View.GONE);
                }
            } else {
                rightFrameView.setVisibility(View.VISIBLE);
                leftFrameView.setVisibility(View.GONE);
                String rightCD = CommonUtils.calculatorTimeDifference(creationDate);
                rightCreationDate.setText(rightCD);
                if (creationDate != null && !creationDate.isEmpty()) {
                    rightCreationDate.setVisibility(View.VISIBLE);
                } else {
                    rightCreationDate.setVisibility(View.GONE);
                }
            }
            //Text ayarları
            textView.setText(" Ses Kaydını Dinle ");
            // These styles override the defaults from defaultItemProps, which resets color,
            // gravity and drawables on the next bind.
            textView.setTextColor(Color.parseColor("#4CAF50"));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(35, 20, 60, 20);
            textView.setMinWidth(180);
            //Play/Pause ikonu
            int leftIcon = R.drawable.ic_baseline_mic_none_24; //Sol ikon
            // The right icon shows pause when the map says this row is playing, and play
            // otherwise; a 0 in a slot leaves that side without a drawable.
            int rightIcon = shouldShowPause ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24; //Sağ ikon
            textView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, rightIcon, 0);
            textView.setCompoundDrawablePadding(8);
            //Click listener
            container.setOnClickListener(v -> handleAudioClick(audioURL, position));
        }

        private void handleAudioClick(String audioURL, int position) {            
            // Şu anda çalan ses varsa kontrol et
            String currentUrl = audioPlayerManager.getCurrentPlayingUrl();
            // Example: tapping the current clip's row pauses it while it plays, resumes it while
            // it is paused, and loads it again in any other state. Tapping any other row loads and
            // plays that clip. The icons change only later, through the playback callbacks.
            if (audioURL.equals(currentUrl)) {
                // Aynı ses için play/pause toggle
                if (audioPlayerManager.isPlaying()) {
                    audioPlayerManager.pause();
                } else if (audioPlayerManager.isPaused()) {
                    audioPlayerManager.resume();
                } else {
                    audioPlayerManager.loadAndPlay(audioURL);
                }
            } else {
                // Yeni ses başlat
                audioPlayerManager.loadAndPlay(audioURL);
            }
        }


        /**
         * Resets everything a display method may change, so no state from the previously shown
         * message survives this bind. Media views and dates are hidden, and text views are shown
         * with the normal font, size, color and gravity and no drawables. Card colors are
         * restored, click listeners removed and video views hidden.
         */
        void defaultItemProps() {
            // General
            rightMessageImage.setVisibility(View.GONE);
            leftMessageImage.setVisibility(View.GONE);
            rightPlayerView.setVisibility(View.GONE);
            leftPlayerView.setVisibility(View.GONE);
            leftCreationDate.setVisibility(View.GONE);
            rightCreationDate.setVisibility(View.GONE);

            leftMessageText.setVisibility(View.VISIBLE);
            rightMessageText.setVisibility(View.VISIBLE);

            Typeface typeface = ResourcesCompat.getFont(activity, R.font.sf_pro_regullar);
            rightFrameView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.chat_right_background));
            leftFrameView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.chat_left_background));
            rightMessageText.setTypeface(typeface);
            leftMessageText.setTypeface(typeface);

            rightMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            leftMessageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

            rightMessageText.setTextColor(Color.parseColor("#FFFFFF"));
            leftMessageText.setTextColor(Color.parseColor("#000000"));

            rightMessageText.setGravity(Gravity.START);
            leftMessageText.setGravity(Gravity.START);

            leftMessageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rightMessageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Removing the listeners keeps a text row from opening an image or starting playback
            // that was set up for an earlier message.
            rightFrameView.setOnClickListener(null);
            leftFrameView.setOnClickListener(null);
            
            //VİDEO MESAJLARI İÇİN
            if (leftVideoContainer != null) leftVideoContainer.setVisibility(View.GONE);
            if (rightVideoContainer != null) rightVideoContainer.setVisibility(View.GONE);
            if (leftVideoPlayButton != null) leftVideoPlayButton.setVisibility(View.GONE);
            if (rightVideoPlayButton != null) rightVideoPlayButton.setVisibility(View.GONE);
            if (leftVideoPlayLabel != null) leftVideoPlayLabel.setVisibility(View.GONE);
            if (rightVideoPlayLabel != null) rightVideoPlayLabel.setVisibility(View.GONE);
        }
    }
}
